/*
 * Reacts to a LiveData event for an IntlBillFragment by asking that fragment's listener to create
 * a new fragment.
 */
package app.adapters;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.ui.bills.IntlBillFragment;

import app.navigation.FragmentFactory;

public final class IntlBillActionObserver implements Observer {
    public final IntlBillFragment fragment;

    public IntlBillActionObserver(IntlBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IntlBillFragment fragment = this.fragment;
        FragmentFactory fragmentFactory = fragment.listener;
        // With no listener the event is ignored, and the observed value is never read.
        if (fragmentFactory != null) {
            fragmentFactory.newFragment(2057, false);
        }
    }
}
