/*
 * View binding for one item_language row: the LinearLayout root also serves as layoutLanguage, and
 * bind looks up an icon ImageView and a name TextView beneath it. A missing icon or name makes
 * bind throw a NullPointerException that names that id; the icon is checked first.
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

public final class ItemLanguageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutLanguage;

  public final ImageView languageIcon;

  public final TextView languageName;

  private ItemLanguageBinding(LinearLayout rootView, LinearLayout layoutLanguage, ImageView languageIcon, TextView languageName) {
    this.rootView = rootView;
    this.layoutLanguage = layoutLanguage;
    this.languageIcon = languageIcon;
    this.languageName = languageName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLanguageBinding bind(View rootView) {
    // id keeps the id of the lookup in progress, so the message after a break names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // layoutLanguage is not looked up; it is the root itself, cast twice, so a layout with
      // another root type fails here with a ClassCastException.
      return new ItemLanguageBinding((LinearLayout) rootView, (LinearLayout) rootView, languageIcon, languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
