/*
 * View binding for fragment_intro. bind finds an ImageView and a TextView under the LinearLayout
 * root and wraps them with that root, or throws a NullPointerException naming the first id not
 * found. Both inflate overloads go through bind, so a binding only exists when both views do.
 */
package com.monstervoice.prank.sound.scary.horror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.monstervoice.prank.sound.scary.horror.R;

public final class IntroBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView title;

  private IntroBinding(LinearLayout rootView, ImageView image, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run image first, then title, so when both are missing only image is reported.
   */
  public static IntroBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IntroBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
