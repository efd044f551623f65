package app.ui.click;

import android.view.View;

import card.CreditCardClickListener;

import io.Unit;

/**
 * Adapts a view click into the presenter's click callback; the view itself is not passed on, only
 * Unit.INSTANCE.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final CreditCardClickListener listener;

    public ClickForwarder(CreditCardClickListener presenter) {
        this.listener = presenter;
    }

    @Override
    public final void onClick(View view) {
        CreditCardClickListener creditCardClickListener = this.listener;
        creditCardClickListener.onClicked(Unit.INSTANCE);
    }
}
