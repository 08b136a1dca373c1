/*
 * View binding for item_monster: a LinearLayout root that holds one ImageView and three TextViews.
 * bind checks the four children in a fixed order and builds the binding only when all of them are
 * found. The root serves as both getRoot() and layoutMonster. Any miss throws a
 * NullPointerException that names the failed id.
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

public final class ItemMonsterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutMonster;

  public final ImageView ivMonster;

  public final TextView lavTapToPlay;

  public final TextView tvMonsterName;

  public final TextView tvPremium;

  private ItemMonsterBinding(LinearLayout rootView, LinearLayout layoutMonster, ImageView ivMonster, TextView lavTapToPlay, TextView tvMonsterName, TextView tvPremium) {
    this.rootView = rootView;
    this.layoutMonster = layoutMonster;
    this.ivMonster = ivMonster;
    this.lavTapToPlay = lavTapToPlay;
    this.tvMonsterName = tvMonsterName;
    this.tvPremium = tvPremium;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMonsterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMonsterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMonsterBinding bind(View rootView) {
    int id;
    // Order decides the message: with tv_monster_name and tv_premium both missing, the error names
    // tv_monster_name, because the first failed lookup breaks out with id still set to it.
    missingId: {
      id = R.id.iv_monster;
      ImageView ivMonster = ViewBindings.findChildViewById(rootView, id);
      if (ivMonster == null) {
        break missingId;
      }

      id = R.id.lav_tap_to_play;
      // The generic lookup casts to TextView, so the layout must give lav_tap_to_play a TextView
      // or subclass.
      TextView lavTapToPlay = ViewBindings.findChildViewById(rootView, id);
      if (lavTapToPlay == null) {
        break missingId;
      }

      id = R.id.tv_monster_name;
      TextView tvMonsterName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonsterName == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // The root is passed twice, as the binding's root and as layoutMonster, so both fields refer
      // to one view.
      return new ItemMonsterBinding((LinearLayout) rootView, (LinearLayout) rootView, ivMonster, lavTapToPlay, tvMonsterName, tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
