/*
 * Sets a 45-second timer on the monster detail screen: the label shows "45s", startTimer gets 45,
 * and the picker popup closes. The label text and the seconds passed are separate literals and
 * must be kept in step.
 */
package melmemex;

import android.view.View;
import android.widget.PopupWindow;

import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

public final class Timer45ClickListener implements View.OnClickListener {
    public final MonsterDetailActivity activity;
    public final PopupWindow popup;

    public Timer45ClickListener(MonsterDetailActivity monsterDetailActivity, PopupWindow popupWindow) {
        this.activity = monsterDetailActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.activity.binding.tvTimer.setText("45s");
        this.activity.startTimer(45);
        this.popup.dismiss();
    }
}
