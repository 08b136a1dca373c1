/*
 * Click listener whose two Object fields mean different things for each action and are cast in
 * onClick. Actions 0 and 1 expect a MonsterDetailActivity and its timer PopupWindow: 0 turns the
 * timer off and 1 starts a 60-second timer. Any other action expects a MonsterAdapter and a
 * Monster. It reports the selection, clears the home-guide flag and refreshes the list.
 */
package melmemex;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.PopupWindow;

import adapters.MonsterAdapter;
import app.model.Monster;
import com.monstervoice.prank.sound.scary.horror.R;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

public final class TimerOptionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Wrong types for the chosen action fail with ClassCastException on click, not at
     * construction.
     */
    public final Object first;
    public final Object second;

    public TimerOptionClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MonsterDetailActivity monsterDetailActivity = (MonsterDetailActivity) this.first;
                PopupWindow popupWindow = (PopupWindow) this.second;
                monsterDetailActivity.binding.tvTimer.setText(monsterDetailActivity.getString(R.string.off));
                if (monsterDetailActivity.isTimerRunning) {
                    // The flag is cleared before cancelling, and a null timer with the flag set is
                    // tolerated.
                    monsterDetailActivity.isTimerRunning = false;
                    CountDownTimer countDownTimer = monsterDetailActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    monsterDetailActivity.countDownTimer = null;
                }
                // The loop switch is re-enabled and unchecked and timerState is set to false
                // whether or not a timer was running.
                monsterDetailActivity.binding.switchLoop.setEnabled(true);
                monsterDetailActivity.timerState.setValue(Boolean.FALSE);
                monsterDetailActivity.binding.switchLoop.setChecked(false);
                popupWindow.dismiss();
                return;
            case 1:
                MonsterDetailActivity timerActivity = (MonsterDetailActivity) this.first;
                PopupWindow timerPopup = (PopupWindow) this.second;
                timerActivity.binding.tvTimer.setText("1 Min");
                timerActivity.startTimer(60);
                timerPopup.dismiss();
                return;
            default:
                MonsterAdapter monsterAdapter = (MonsterAdapter) this.first;
                Monster monster = (Monster) this.second;
                // The selection is reported before the guide flag is cleared and the list is
                // redrawn.
                monsterAdapter.getListener().onMonsterSelected(monster);
                Context context = monsterAdapter.getContext();
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("KEY_GUIDE_HOME", false).apply();
                // notifyDataSetChanged rebinds all visible items after the preference write.
                monsterAdapter.notifyDataSetChanged();
                return;
        }
    }
}
