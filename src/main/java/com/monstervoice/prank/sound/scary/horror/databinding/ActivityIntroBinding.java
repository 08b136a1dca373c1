/*
 * View binding for the activity_intro layout. inflate builds the view tree, and bind finds the
 * Next button and the ViewPager2 below the LinearLayout root and keeps them as final fields. If
 * the layout lacks either view, bind throws a NullPointerException that names the missing id, so
 * holders of this binding can use its fields without null checks.
 */
package com.monstervoice.prank.sound.scary.horror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.monstervoice.prank.sound.scary.horror.R;

public final class ActivityIntroBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnNext;

  public final ViewPager2 viewPager;

  private ActivityIntroBinding(LinearLayout rootView, Button btnNext, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand, so every path ends in bind; passing
   * attachToParent true with a null parent throws.
   */
  public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroBinding bind(View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIntroBinding((LinearLayout) rootView, btnNext, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
