/*
 * When run, sets the list's touchBlocked flag back to false; whoever posts or calls it decides
 * when that happens.
 */
package app.widget;

import com.alsabex.selfcare.ui.widget.HomeListView;

public class ResetLoadingFlagRunnable implements Runnable {

    public final HomeListView list;

    public ResetLoadingFlagRunnable(HomeListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.touchBlocked.set(false);
    }
}
