/*
 * Forwards each View click as Unit to a coroutine channel through offer, which never suspends. A
 * click the channel cannot take at once is lost.
 */
package app.ui.click;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.Unit;

public final class ClickForwarder implements View.OnClickListener {
    public final SendChannel<Unit> listener;

    public ClickForwarder(SendChannel<Unit> presenter) {
        this.listener = presenter;
    }

    @Override
    public final void onClick(View view) {
        SendChannel<Unit> creditCardClickListener = this.listener;
        creditCardClickListener.offer(Unit.INSTANCE);
    }
}
