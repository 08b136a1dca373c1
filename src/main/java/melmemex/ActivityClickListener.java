/*
 * One click listener serves three screens. The int given at construction picks the behavior and
 * decides which activity the shared holder is cast to. Action 0 moves an intro view pager through
 * pages 0, 1 and 2. On the last page it clears the intro preference flag and starts MainActivity
 * in a fresh task. Action 1 opens the settings dialog from MainActivity, and any other action
 * shows a timer picker popup under the clicked view whose seven option views each start or stop a
 * timer on the detail activity.
 */
package melmemex;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import app.settings.SettingsHelper;
import com.monstervoice.prank.sound.scary.horror.R;
import com.monstervoice.prank.sound.scary.horror.activities.IntroActivity;
import com.monstervoice.prank.sound.scary.horror.activities.MainActivity;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 have fixed meanings, and every other value falls
     * through to the timer popup.
     */
    public final int action;
    /**
     * Cast in onClick to IntroActivity, MainActivity or MonsterDetailActivity according to action,
     * so a holder of the wrong type for its action fails with ClassCastException on click, not at
     * construction.
     */
    public final AdActivityHolder holder;

    public ActivityClickListener(AdActivityHolder adActivityHolder, int action) {
        this.action = action;
        this.holder = adActivityHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                IntroActivity introActivity = (IntroActivity) this.holder;
                // Each click moves forward one page, so leaving the intro from page 0 takes three
                // clicks: 0 to 1, 1 to 2, then the finishing branch.
                int currentItem = introActivity.getBinding().viewPager.getCurrentItem();
                if (currentItem == 0) {
                    introActivity.getBinding().viewPager.setCurrentItem(1);
                    return;
                } else if (currentItem == 1) {
                    introActivity.getBinding().viewPager.setCurrentItem(2);
                    return;
                } else if (currentItem == 2) {
                    // Writing false under KEY_INTRO in the preferences file named after the
                    // package records that the intro is done; apply writes it asynchronously.
                    introActivity.getSharedPreferences(introActivity.getPackageName(), Context.MODE_PRIVATE).edit()
                            .putBoolean("KEY_INTRO", false).apply();
                    Intent intent = new Intent(introActivity, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the intro and any other activities in the
                    // task, so Back from MainActivity does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    introActivity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.holder;
                SettingsHelper.showSettingsDialog(mainActivity, new MainActivity.SettingsCallback());
                return;
            default:
                MonsterDetailActivity monsterDetailActivity = (MonsterDetailActivity) this.holder;
                // A new popup and layout are built on every click, so each click shows a fresh
                // picker that does not depend on earlier ones.
                PopupWindow popupWindow = new PopupWindow(monsterDetailActivity);
                LayoutInflater layoutInflater = monsterDetailActivity.getLayoutInflater();
                // Inflated with a null parent and attachToRoot false, so the view stays detached
                // until setContentView below.
                View popupView = layoutInflater.inflate(R.layout.dialog_timer_picker, null, false);
                // id always holds the ID being looked up, so the exception below names the first
                // of the seven views missing from the layout.
                int id = R.id.tv_0;
                TextView tv0 = ViewBindings.findChildViewById(popupView, R.id.tv_0);
                if (tv0 != null) {
                    id = R.id.tv_1;
                    TextView tv1 = ViewBindings.findChildViewById(popupView, R.id.tv_1);
                    if (tv1 != null) {
                        id = R.id.tv_2;
                        TextView tv2 = ViewBindings.findChildViewById(popupView, R.id.tv_2);
                        if (tv2 != null) {
                            id = R.id.tv_3;
                            TextView tv3 = ViewBindings.findChildViewById(popupView, R.id.tv_3);
                            if (tv3 != null) {
                                id = R.id.tv_4;
                                TextView tv4 = ViewBindings.findChildViewById(popupView, R.id.tv_4);
                                if (tv4 != null) {
                                    id = R.id.tv_5;
                                    TextView tv5 = ViewBindings.findChildViewById(popupView, R.id.tv_5);
                                    if (tv5 != null) {
                                        id = R.id.tv_6;
                                        TextView tv6 = ViewBindings.findChildViewById(popupView, R.id.tv_6);
                                        if (tv6 != null) {
                                            popupWindow.setContentView(popupView);
                                            // Setting a background drawable together with
                                            // outside-touchable lets a tap outside the popup close
                                            // it.
                                            popupWindow.setBackgroundDrawable(new ColorDrawable());
                                            popupWindow.setOutsideTouchable(true);
                                            popupWindow.showAsDropDown(view);
                                            // Listeners are attached after showing. In order tv_0
                                            // to tv_6 they give off, 15s, 30s, 45s, 1 Min, 2 Min
                                            // and 3 Min, following each listener's own branches.
                                            tv0.setOnClickListener(new TimerOptionClickListener(0, monsterDetailActivity, popupWindow));
                                            tv1.setOnClickListener(new TimerPresetOneClickListener(monsterDetailActivity, popupWindow, 0));
                                            tv2.setOnClickListener(new TimerPresetTwoClickListener(monsterDetailActivity, popupWindow, 0));
                                            tv3.setOnClickListener(new Timer45ClickListener(monsterDetailActivity, popupWindow));
                                            tv4.setOnClickListener(new TimerOptionClickListener(1, monsterDetailActivity, popupWindow));
                                            tv5.setOnClickListener(new TimerPresetOneClickListener(monsterDetailActivity, popupWindow, 1));
                                            tv6.setOnClickListener(new TimerPresetTwoClickListener(monsterDetailActivity, popupWindow, 1));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns the last
                // id tried into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(id)));
        }
    }
}
