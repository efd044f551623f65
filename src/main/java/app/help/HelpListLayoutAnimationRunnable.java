/*
 * RxJava Action that sets the rise-up layout animation on the help fragment's settings list and
 * schedules it, so the list's children animate on the next layout pass.
 */
package app.help;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.alsabex.selfcare.help.IntlHelpFragment;

import io.reactivex.functions.Action;

import pk.com.onic.R;

import kotlin.jvm.internal.Intrinsics;

public final class HelpListLayoutAnimationRunnable implements Action {
    public final IntlHelpFragment fragment;

    public HelpListLayoutAnimationRunnable(IntlHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        IntlHelpFragment helpFragment = this.fragment;
        int placeholder = IntlHelpFragment.placeholderId;
        Intrinsics.checkNotNullParameter(helpFragment, "this$0");
        ViewGroup recyclerView = helpFragment.helpSettingsList;
        // The list field must be assigned before this runs; otherwise Kotlin's
        // uninitialized-property exception is thrown naming rvHelpSettingsList.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvHelpSettingsList");
            throw null;
        }
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_rise_up));
        // Setting the animation alone does not start it; scheduling makes it play on the next
        // layout.
        recyclerView.scheduleLayoutAnimation();
    }
}
