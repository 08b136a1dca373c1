package melmemex;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdManager;
import app.databinding.ActivityMonsterBinding;
import app.model.Monster;
import app.settings.RatingDialogListener;
import app.settings.RatingThresholdListener;
import app.settings.SettingsHelper;
import ratingdialog.RatingDialog;
import com.monstervoice.prank.sound.scary.horror.R;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

import java.util.ArrayList;

/**
 * Handles two actions on the monster detail screen. Action 0 passes a DetailStopListener to
 * AdManager.showAppOpenAd, and any other value toggles playback.
 */
public final class MonsterDetailClickListener implements View.OnClickListener {
    public final int action;
    public final MonsterDetailActivity activity;

    public MonsterDetailClickListener(MonsterDetailActivity monsterDetailActivity, int i) {
        this.action = i;
        this.activity = monsterDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MonsterDetailActivity monsterDetailActivity4 = this.activity;
                int i2 = MonsterDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(monsterDetailActivity4, "this$0");
                adholders.AdFormat adFormat = AdManager.interstitialHolder;
                AdManager.showAppOpenAd(monsterDetailActivity4, new DetailStopListener(monsterDetailActivity4), adFormat);
                return;
            default:
                MonsterDetailActivity monsterDetailActivity5 = this.activity;
                int i3 = MonsterDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(monsterDetailActivity5, "this$0");
                ActivityMonsterBinding activityMonsterBinding = monsterDetailActivity5.binding;
                if (activityMonsterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMonsterBinding = null;
                }
                ImageView imageView = activityMonsterBinding.ivMonster;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivMonster");
                // The image animates on every tap, whether that tap pauses or starts playback.
                MonsterDetailActivity.animateView(imageView);
                // Pausing runs the same three steps as MonsterDetailCompletionListener, so a
                // manual pause and a clip that finished leave the screen in the same state.
                if (monsterDetailActivity5.getMediaPlayer().isPlaying()) {
                    monsterDetailActivity5.getMediaPlayer().pause();
                    monsterDetailActivity5.stopFlashing();
                    monsterDetailActivity5.updatePlayState();
                } else {
                    monsterDetailActivity5.startPlayback();
                    // Only starting playback can lead to the rating prompt, and only while the
                    // stored rate is below 2.
                    int rate = SettingsHelper.getRate(monsterDetailActivity5);
                    if (rate < 2) {
                        ArrayList<String> arrayList = SettingsHelper.history;
                        Monster monster = monsterDetailActivity5.monster;
                        Intrinsics.checkNotNull(monster);
                        // Rating prompt: at most three times per session, once per monster
                        if (!arrayList.contains(monster.name) && SettingsHelper.selectedIndex < 3) {
                            // The rate is read again here. If it is no longer below 2, no dialog
                            // appears, but the session counter and history below still advance for
                            // this monster.
                            if (SettingsHelper.getRate(monsterDetailActivity5) < 2) {
                                String string = monsterDetailActivity5.getString(R.string.app_name);
                                RatingDialog.Builder rateDialogBuilder = new RatingDialog.Builder(monsterDetailActivity5);
                                rateDialogBuilder.threshold = 1;
                                rateDialogBuilder.r = 0;
                                rateDialogBuilder.title = string;
                                rateDialogBuilder.icon = R.drawable.app_logo;
                                rateDialogBuilder.feedbackMail = "feedback@mail.example";
                                rateDialogBuilder.thresholdClearedListener = new RatingThresholdListener(monsterDetailActivity5);
                                rateDialogBuilder.b = true;
                                rateDialogBuilder.c = true;
                                rateDialogBuilder.negativeText = "Maybe later";
                                rateDialogBuilder.ratingListener = new RatingDialogListener(monsterDetailActivity5);
                                rateDialogBuilder.color = Color.parseColor("#004BBB");
                                RatingDialog rateDialog = new RatingDialog(monsterDetailActivity5, rateDialogBuilder);
                                // A tap outside does not close the dialog; it has to be answered
                                // or postponed through its own buttons.
                                rateDialog.setCanceledOnTouchOutside(false);
                                rateDialog.show();
                            }
                            SettingsHelper.selectedIndex++;
                            Monster playedMonster = monsterDetailActivity5.monster;
                            Intrinsics.checkNotNull(playedMonster);
                            arrayList.add(playedMonster.name);
                        }
                    }
                }
                return;
        }
    }
}
