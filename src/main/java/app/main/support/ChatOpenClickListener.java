/*
 * Dialog button handler that, whichever button is pressed, posts a ChatOpenRunnable carrying the
 * same subject, message and activity onto the dashboard activity's handler.
 */
package app.main.support;

import android.content.DialogInterface;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class ChatOpenClickListener
implements DialogInterface.OnClickListener {
    public final String chatSubject;
    public final String chatMessage;
    public final LegacyDashboardActivity activity;

    public ChatOpenClickListener(String chatSubject, String chatMessage, LegacyDashboardActivity activity) {
        this.chatSubject = chatSubject;
        this.chatMessage = chatMessage;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The 400 ms delay means chat opens after the click callback has returned, not inside it.
        this.activity.getHandler().postDelayed(new ChatOpenRunnable(this.chatSubject, this.chatMessage, this.activity), 400L);
    }
}
