/*
 * Typed view binding for the activity_monster layout. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id and keeps a direct reference to each one. The root
 * LinearLayout is both the binding root and layoutDetail. When any child is missing, bind throws a
 * NullPointerException that names the missing id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.monstervoice.prank.sound.scary.horror.R;

/**
 * Callers such as MonsterDetailActivity reach the screen's views through these fields instead of
 * calling findViewById.
 */
public final class ActivityMonsterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutDetail;

  public final Button btnBack;

  public final Button btnSettings;

  public final ImageView ivAdsLoop;

  public final ImageView ivMonster;

  public final SeekBar seekBarVolume;

  public final SwitchCompat switchLoop;

  public final TextView tvName;

  public final TextView tvPlayState;

  public final TextView tvTimer;

  /**
   * Private and called only from bind, after every lookup has succeeded, so none of the public
   * fields is null.
   */
  private ActivityMonsterBinding(LinearLayout rootView, LinearLayout layoutDetail, Button btnBack, Button btnSettings, ImageView ivAdsLoop, ImageView ivMonster, SeekBar seekBarVolume, SwitchCompat switchLoop, TextView tvName, TextView tvPlayState, TextView tvTimer) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.ivAdsLoop = ivAdsLoop;
    this.ivMonster = ivMonster;
    this.seekBarVolume = seekBarVolume;
    this.switchLoop = switchLoop;
    this.tvName = tvName;
    this.tvPlayState = tvPlayState;
    this.tvTimer = tvTimer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a parent.
   */
  public static ActivityMonsterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMonsterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so bind receives the layout's own
    // root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMonsterBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // and the code after the block reports that id.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.iv_ads_loop;
      ImageView ivAdsLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsLoop == null) {
        break missingId;
      }

      id = R.id.iv_monster;
      ImageView ivMonster = ViewBindings.findChildViewById(rootView, id);
      if (ivMonster == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.switch_loop;
      SwitchCompat switchLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchLoop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as layoutDetail; both casts need the
      // layout root to be a LinearLayout.
      return new ActivityMonsterBinding((LinearLayout) rootView, (LinearLayout) rootView, btnBack, btnSettings, ivAdsLoop, ivMonster, seekBarVolume, switchLoop, tvName, tvPlayState, tvTimer);
    }
    // getResourceName turns the numeric id back into its full resource name for the message, for
    // example one ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
