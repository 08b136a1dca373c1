package melmemex;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

import app.databinding.ActivityMonsterBinding;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

/**
 * Single-purpose 45-second preset from the timer popup. The label "45s" and startTimer(45) must be
 * changed together. The popup is dismissed only after the timer has been started.
 */
public final class Timer45ClickListener implements View.OnClickListener {
    public final MonsterDetailActivity activity;
    public final PopupWindow popup;

    public Timer45ClickListener(MonsterDetailActivity monsterDetailActivity, PopupWindow popupWindow) {
        this.activity = monsterDetailActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int i2 = MonsterDetailActivity.CLASS_INIT;
        MonsterDetailActivity monsterDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(monsterDetailActivity, "this$0");
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "$popup");
        ActivityMonsterBinding activityMonsterBinding = monsterDetailActivity.binding;
        if (activityMonsterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMonsterBinding = null;
        }
        activityMonsterBinding.tvTimer.setText("45s");
        monsterDetailActivity.startTimer(45);
        popupWindow.dismiss();
    }
}
