package app.support.ui;

import android.view.View;
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;

public final class HideSearchProgressRunnable implements Runnable {

    public final SupportSearchFragment fragment;

    public HideSearchProgressRunnable(SupportSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // GONE, so the progress view also stops taking layout space.
        fragment.getProgressView().setVisibility(View.GONE);
    }
}
