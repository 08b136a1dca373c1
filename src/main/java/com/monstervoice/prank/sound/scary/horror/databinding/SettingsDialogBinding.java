/*
 * View binding for settings_dialog: two TextViews, tv_flash and tv_vibration, under a LinearLayout
 * root, found by bind and kept as final fields. The detail tests click tv_flash in the shown
 * dialog and expect the flash setting to switch off and playback to pause. bind throws a
 * NullPointerException naming whichever id it fails to find first.
 */
package com.monstervoice.prank.sound.scary.horror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.monstervoice.prank.sound.scary.horror.R;

public final class SettingsDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvFlash;

  public final TextView tvVibration;

  private SettingsDialogBinding(LinearLayout rootView, TextView tvFlash, TextView tvVibration) {
    this.rootView = rootView;
    this.tvFlash = tvFlash;
    this.tvVibration = tvVibration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only allowed while attachToParent is false; otherwise addView is called on
   * null.
   */
  public static SettingsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsDialogBinding bind(View rootView) {
    // tv_flash is checked before tv_vibration, and id is left at whichever lookup failed.
    int id;
    missingId: {
      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      return new SettingsDialogBinding((LinearLayout) rootView, tvFlash, tvVibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
