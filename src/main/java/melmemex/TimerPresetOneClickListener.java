/*
 * Two timer presets on the detail screen, chosen by action. Action 0 labels the timer "15s" and
 * starts 15 seconds; any other value labels it "2 Min" and starts 120 seconds. Both then dismiss
 * the picker popup.
 */
package melmemex;

import android.view.View;
import android.widget.PopupWindow;

import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

public final class TimerPresetOneClickListener implements View.OnClickListener {
    public final int action;
    public final MonsterDetailActivity activity;
    public final PopupWindow popup;

    /**
     * Here action is the third argument, unlike TimerOptionClickListener where it comes first.
     */
    public TimerPresetOneClickListener(MonsterDetailActivity monsterDetailActivity, PopupWindow popupWindow, int action) {
        this.action = action;
        this.activity = monsterDetailActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.binding.tvTimer.setText("15s");
                this.activity.startTimer(15);
                this.popup.dismiss();
                return;
            default:
                this.activity.binding.tvTimer.setText("2 Min");
                this.activity.startTimer(120);
                this.popup.dismiss();
                return;
        }
    }
}
