/*
 * View binding for item_native_ads_holder: a FrameLayout root with one required FrameLayout child,
 * fr_native. bind throws a NullPointerException naming fr_native when that child is missing;
 * otherwise both frames are kept as final fields.
 */
package com.monstervoice.prank.sound.scary.horror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.monstervoice.prank.sound.scary.horror.R;

public final class ItemNativeAdsHolderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frNative;

  private ItemNativeAdsHolderBinding(FrameLayout rootView, FrameLayout frNative) {
    this.rootView = rootView;
    this.frNative = frNative;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemNativeAdsHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so the parent only lends layout params; the root is added to the parent
   * afterwards when attachToParent is true.
   */
  public static ItemNativeAdsHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ads_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNativeAdsHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      // Unlike the list-row bindings, the inner frame is a separate child found by id rather than
      // the root itself, and the root must be a FrameLayout for the cast.
      return new ItemNativeAdsHolderBinding((FrameLayout) rootView, frNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
