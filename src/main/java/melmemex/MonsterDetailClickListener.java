/*
 * Handles two clicks on the monster detail screen, chosen by the action given at construction.
 * Action 0 passes the activity, a stop listener and a shared interstitial holder to the ad
 * manager's app-open ad call. Any other action animates the monster image and toggles sound. A
 * playing player is paused, flashing is stopped and the play state refreshed; otherwise playback
 * starts, and a rating dialog may follow, with its counts kept in static SettingsHelper fields
 * shared by every listener instance.
 */
package melmemex;

import android.graphics.Color;
import android.view.View;

import app.ads.AdManager;
import app.model.Monster;
import app.settings.RatingDialogListener;
import app.settings.RatingThresholdListener;
import app.settings.SettingsHelper;
import ratingdialog.RatingDialog;
import com.monstervoice.prank.sound.scary.horror.R;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

import java.util.ArrayList;

public final class MonsterDetailClickListener implements View.OnClickListener {
    public final int action;
    public final MonsterDetailActivity activity;

    public MonsterDetailClickListener(MonsterDetailActivity monsterDetailActivity, int action) {
        this.action = action;
        this.activity = monsterDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AdManager.showAppOpenAd(this.activity, new DetailStopListener(this.activity), AdManager.interstitialHolder);
                return;
            default:
                MonsterDetailActivity monsterDetailActivity = this.activity;
                // The image animates on every toggle, whether the click pauses or plays.
                MonsterDetailActivity.animateView(monsterDetailActivity.binding.ivMonster);
                if (monsterDetailActivity.getMediaPlayer().isPlaying()) {
                    monsterDetailActivity.getMediaPlayer().pause();
                    monsterDetailActivity.stopFlashing();
                    monsterDetailActivity.updatePlayState();
                } else {
                    monsterDetailActivity.startPlayback();
                    int rate = SettingsHelper.getRate(monsterDetailActivity);
                    // A stored rate value of 2 or more skips the whole prompt block.
                    if (rate < 2) {
                        ArrayList<String> history = SettingsHelper.history;
                        Monster monster = monsterDetailActivity.monster;
                        // Rating prompt: at most three times per session, once per monster
                        if (!history.contains(monster.name) && SettingsHelper.ratePromptCount < 3) {
                            // The rate value is read again here; if it is now 2 or more the dialog
                            // is skipped, but the count and history below are still updated.
                            if (SettingsHelper.getRate(monsterDetailActivity) < 2) {
                                RatingDialog.Builder rateDialogBuilder = new RatingDialog.Builder(monsterDetailActivity);
                                rateDialogBuilder.threshold = 1;
                                rateDialogBuilder.r = 0;
                                rateDialogBuilder.title = monsterDetailActivity.getString(R.string.app_name);
                                rateDialogBuilder.icon = R.drawable.app_logo;
                                rateDialogBuilder.feedbackMail = "feedback@mail.example";
                                rateDialogBuilder.thresholdClearedListener = new RatingThresholdListener(monsterDetailActivity);
                                rateDialogBuilder.b = true;
                                rateDialogBuilder.c = true;
                                rateDialogBuilder.negativeText = "Maybe later";
                                rateDialogBuilder.ratingListener = new RatingDialogListener(monsterDetailActivity);
                                rateDialogBuilder.color = Color.parseColor("#004BBB");
                                RatingDialog rateDialog = new RatingDialog(monsterDetailActivity, rateDialogBuilder);
                                // Touching outside the dialog does not cancel it.
                                rateDialog.setCanceledOnTouchOutside(false);
                                rateDialog.show();
                            }
                            // This runs even when the inner check skipped the dialog, so such a
                            // monster still uses up one of the prompt slots.
                            SettingsHelper.ratePromptCount++;
                            history.add(monster.name);
                        }
                    }
                }
                return;
        }
    }
}
