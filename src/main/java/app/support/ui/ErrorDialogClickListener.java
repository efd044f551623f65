/*
 * On click, asks the stored FragmentFactory for a new fragment with the fixed code 14002 and true.
 * It matches the retry listener except for that code.
 */
package app.support.ui;

import android.view.View;

import com.alsabex.selfcare.ui.fragment.BaseFragment;
import app.navigation.FragmentFactory;

public final class ErrorDialogClickListener implements View.OnClickListener {
    public final FragmentFactory callback;

    public ErrorDialogClickListener(FragmentFactory callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentFactory callback = this.callback;
        String tag = BaseFragment.TAG;
        callback.newFragment(14002, true);
    }
}
