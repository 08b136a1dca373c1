package melmemex;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import app.settings.SettingsHelper;
import com.monstervoice.prank.sound.scary.horror.R;
import com.monstervoice.prank.sound.scary.horror.activities.IntroActivity;
import com.monstervoice.prank.sound.scary.horror.activities.MainActivity;
import com.monstervoice.prank.sound.scary.horror.activities.MainActivity.SettingsCallback;
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

import java.util.ArrayList;

/**
 * One click handler shared by three screens. The action code passed at construction decides which
 * activity the holder is cast to, so pairing a code with the wrong holder throws
 * ClassCastException on the first click.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AdActivityHolder holder;

    public ActivityClickListener(AdActivityHolder adActivityHolder, int i) {
        this.action = i;
        this.holder = adActivityHolder;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 belongs to IntroActivity and 1 to MainActivity. Every other value is treated as
        // MonsterDetailActivity.
        switch (this.action) {
            case 0:
                IntroActivity introActivity = (IntroActivity) this.holder;
                int i = IntroActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                int currentItem = introActivity.getBinding().viewPager.getCurrentItem();
                // Pages 0 and 1 only advance the pager. Only the last page (2) ends the intro, and
                // any other page index does nothing.
                if (currentItem == 0) {
                    introActivity.getBinding().viewPager.setCurrentItem(1);
                    return;
                } else if (currentItem == 1) {
                    introActivity.getBinding().viewPager.setCurrentItem(2);
                    return;
                } else if (currentItem == 2) {
                    ArrayList<String> history = SettingsHelper.history;
                    // KEY_INTRO is cleared before MainActivity starts so the intro counts as seen.
                    // apply() updates the in-memory preferences at once and writes to disk later.
                    introActivity.getSharedPreferences(introActivity.getPackageName(), 0).edit()
                            .putBoolean("KEY_INTRO", false).apply();
                    Intent intent = new Intent(introActivity, MainActivity.class);
                    intent.addFlags(268468224);
                    introActivity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.holder;
                int i2 = MainActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                SettingsHelper.showSettingsDialog(mainActivity, new MainActivity.SettingsCallback());
                return;
            default:
                MonsterDetailActivity monsterDetailActivity = (MonsterDetailActivity) this.holder;
                int i3 = MonsterDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(monsterDetailActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // A new popup is built on every click and no reference to it is kept. It closes
                // only through one of its option listeners or a tap outside it.
                PopupWindow popupWindow = new PopupWindow(monsterDetailActivity);
                LayoutInflater layoutInflater = monsterDetailActivity.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.dialog_timer_picker, (ViewGroup) null, false);
                // i4 always holds the ID being looked up, so the exception below names the first
                // of the seven views missing from the layout.
                int i4 = R.id.tv_0;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_0);
                if (textView != null) {
                    i4 = R.id.tv_1;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_1);
                    if (textView2 != null) {
                        i4 = R.id.tv_2;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_2);
                        if (textView3 != null) {
                            i4 = R.id.tv_3;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_3);
                            if (textView4 != null) {
                                i4 = R.id.tv_4;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_4);
                                if (textView5 != null) {
                                    i4 = R.id.tv_5;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_5);
                                    if (textView6 != null) {
                                        i4 = R.id.tv_6;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_6);
                                        if (textView7 != null) {
                                            popupWindow.setContentView((RelativeLayout) inflate);
                                            // An empty background drawable together with
                                            // outside-touchable lets a tap outside the popup
                                            // dismiss it.
                                            popupWindow.setBackgroundDrawable(new ColorDrawable());
                                            popupWindow.setOutsideTouchable(true);
                                            popupWindow.showAsDropDown(view);
                                            // The rows map to timer options in order: tv_0 off,
                                            // tv_1 15 s, tv_2 30 s, tv_3 45 s, tv_4 1 min, tv_5 2
                                            // min, tv_6 3 min. The action numbers passed here
                                            // select those values in each listener.
                                            textView.setOnClickListener(new TimerOptionClickListener(0, monsterDetailActivity, popupWindow));
                                            textView2.setOnClickListener(new TimerPresetOneClickListener(monsterDetailActivity, popupWindow, 0));
                                            textView3.setOnClickListener(new TimerPresetTwoClickListener(monsterDetailActivity, popupWindow, 0));
                                            textView4.setOnClickListener(new Timer45ClickListener(monsterDetailActivity, popupWindow));
                                            textView5.setOnClickListener(new TimerOptionClickListener(1, monsterDetailActivity, popupWindow));
                                            textView6.setOnClickListener(new TimerPresetOneClickListener(monsterDetailActivity, popupWindow, 1));
                                            textView7.setOnClickListener(new TimerPresetTwoClickListener(monsterDetailActivity, popupWindow, 1));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of tv_0 to tv_6 is absent from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
        }
    }
}
