package melmemex;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.PopupWindow;

import adapters.MonsterAdapter;
import app.databinding.ActivityMonsterBinding;
import app.model.Monster;
import app.settings.SettingsHelper;
import com.monstervoice.prank.sound.scary.horror.R;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

import java.util.ArrayList;

/**
 * Generic two-object click handler. For actions 0 and 1, first is a MonsterDetailActivity and
 * second its timer PopupWindow. For any other action, first is a MonsterAdapter and second the
 * Monster of the clicked row. Wrong types throw ClassCastException on click.
 */
public final class TimerOptionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public TimerOptionClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Object obj = this.second;
                Object obj2 = this.first;
                MonsterDetailActivity monsterDetailActivity = (MonsterDetailActivity) obj2;
                PopupWindow popupWindow = (PopupWindow) obj;
                int i2 = MonsterDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(monsterDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popup");
                ActivityMonsterBinding activityMonsterBinding = monsterDetailActivity.binding;
                ActivityMonsterBinding activityMonsterBinding2 = null;
                if (activityMonsterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMonsterBinding = null;
                }
                // This is the "off" option. The label is always reset, but the countdown is
                // cancelled and dropped only if one is running.
                activityMonsterBinding.tvTimer.setText(monsterDetailActivity.getString(R.string.off));
                if (monsterDetailActivity.isTimerRunning) {
                    monsterDetailActivity.isTimerRunning = false;
                    CountDownTimer countDownTimer = monsterDetailActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    monsterDetailActivity.countDownTimer = null;
                }
                ActivityMonsterBinding activityMonsterBinding3 = monsterDetailActivity.binding;
                if (activityMonsterBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMonsterBinding3 = null;
                }
                // The loop switch is enabled again but also unchecked, so looping is off after the
                // timer is turned off.
                activityMonsterBinding3.switchLoop.setEnabled(true);
                monsterDetailActivity.timerState.setValue(Boolean.FALSE);
                ActivityMonsterBinding activityMonsterBinding4 = monsterDetailActivity.binding;
                if (activityMonsterBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityMonsterBinding2 = activityMonsterBinding4;
                }
                activityMonsterBinding2.switchLoop.setChecked(false);
                popupWindow.dismiss();
                return;
            case 1:
                MonsterDetailActivity monsterDetailActivity2 = (MonsterDetailActivity) this.first;
                PopupWindow popupWindow2 = (PopupWindow) this.second;
                int i3 = MonsterDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(monsterDetailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popup");
                ActivityMonsterBinding activityMonsterBinding5 = monsterDetailActivity2.binding;
                if (activityMonsterBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMonsterBinding5 = null;
                }
                // The label and the duration are written separately, so "1 Min" must be kept in
                // step with 60 seconds.
                activityMonsterBinding5.tvTimer.setText("1 Min");
                monsterDetailActivity2.startTimer(60);
                popupWindow2.dismiss();
                return;
            default:
                Object obj3 = this.first;
                MonsterAdapter monsterAdapter = (MonsterAdapter) obj3;
                Monster monster = (Monster) this.second;
                Intrinsics.checkNotNullParameter(monsterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(monster, "$monster");
                // The row listener is notified first. KEY_GUIDE_HOME is then cleared, and
                // notifyDataSetChanged rebinds every row after the flag has changed.
                monsterAdapter.getListener().onMonsterSelected(monster);
                ArrayList<String> arrayList = SettingsHelper.history;
                Context context = monsterAdapter.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("KEY_GUIDE_HOME", false).apply();
                monsterAdapter.notifyDataSetChanged();
                return;
        }
    }
}
