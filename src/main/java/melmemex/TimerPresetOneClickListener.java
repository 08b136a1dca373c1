package melmemex;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

import app.databinding.ActivityMonsterBinding;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

/**
 * Two timer presets from the popup: action 0 sets 15 seconds, and any other value sets 2 minutes.
 * Each one sets the label, starts the timer with the seconds, then dismisses the popup.
 */
public final class TimerPresetOneClickListener implements View.OnClickListener {
    public final int action;
    public final MonsterDetailActivity activity;
    public final PopupWindow popup;

    public TimerPresetOneClickListener(MonsterDetailActivity monsterDetailActivity, PopupWindow popupWindow, int i) {
        this.action = i;
        this.activity = monsterDetailActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MonsterDetailActivity monsterDetailActivity = this.activity;
                PopupWindow popupWindow = this.popup;
                int i2 = MonsterDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(monsterDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popup");
                ActivityMonsterBinding activityMonsterBinding = monsterDetailActivity.binding;
                if (activityMonsterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMonsterBinding = null;
                }
                // The label text and the startTimer argument are separate literals; "15s" must
                // stay matched to 15.
                activityMonsterBinding.tvTimer.setText("15s");
                monsterDetailActivity.startTimer(15);
                popupWindow.dismiss();
                return;
            default:
                MonsterDetailActivity monsterDetailActivity2 = this.activity;
                PopupWindow popupWindow2 = this.popup;
                int i3 = MonsterDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(monsterDetailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popup");
                ActivityMonsterBinding activityMonsterBinding2 = monsterDetailActivity2.binding;
                if (activityMonsterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMonsterBinding2 = null;
                }
                // 2 minutes = 120 seconds, the value passed to startTimer.
                activityMonsterBinding2.tvTimer.setText("2 Min");
                monsterDetailActivity2.startTimer(120);
                popupWindow2.dismiss();
                return;
        }
    }
}
