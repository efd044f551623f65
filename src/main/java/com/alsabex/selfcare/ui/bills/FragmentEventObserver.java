/*
 * Runs one of two unrelated observer behaviours, chosen by kind. Kind 0 treats the owner as an
 * IntlBillFragment and shows an error dialog for error UI states. Any other kind treats the owner
 * as a CategoriesFragment and applies an Integer as its progress bar's visibility. The owner is
 * stored as a plain Object and cast in onChanged, so kind must match the fragment type passed in,
 * or the cast throws ClassCastException.
 */
package com.alsabex.selfcare.ui.bills;

import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.dialog.CommonDialogFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentEventObserver implements Observer {
    public final int kind;
    public final Object owner;

    public FragmentEventObserver(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object p1) {
        switch (this.kind) {
            case 0: {
                final IntlBillFragment fragment = (IntlBillFragment) this.owner;
                // Only ErrorState produces a dialog; every other UI state passes through
                // untouched.
                final BillsViewModel.UiState state = (BillsViewModel.UiState) p1;
                final int zero = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (state instanceof BillsViewModel.UiState.ErrorState) {
                    final CommonDialogFragment dialog = CommonDialog.builder.create(new ErrorDialogConfigurer(state));
                    final FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                    final CommonDialog.CommonDialogBuilder builder = CommonDialog.builder;
                    dialog.show(parentFragmentManager, CommonDialog.TAG);
                }
                return;
            }
            default: {
                final CategoriesFragment categoriesFragment = (CategoriesFragment) this.owner;
                // The Integer is passed straight to setVisibility, so it must be View.VISIBLE (0),
                // View.INVISIBLE (4) or View.GONE (8); null is ignored.
                final Integer n = (Integer) p1;
                final CategoriesFragment.Companion companion = CategoriesFragment.Companion;
                Intrinsics.checkNotNullParameter(categoriesFragment, "this$0");
                if (n != null) {
                    final int intValue = n;
                    final ProgressBar progressBar = categoriesFragment.progressBar;
                    // progressBar is a late-initialised property; reading it before it is set
                    // throws UninitializedPropertyAccessException instead of returning null.
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(intValue);
                }
                return;
            }
        }
    }
}
