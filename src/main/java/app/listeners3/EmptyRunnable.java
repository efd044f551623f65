package app.listeners3;

import com.alsabex.selfcare.ui.activity.HomeIntroScreen;

/**
 * A Runnable that does nothing except read HomeIntroScreen.defaultCode; one shared instance is
 * used.
 */
public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable instance = new EmptyRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        int i = HomeIntroScreen.defaultCode;
    }
}
