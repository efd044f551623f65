/*
 * Reacts to one of two values from a lifecycle Observer, chosen by kind, on behalf of an
 * IntlBillFragment. Kind 0 opens the outstanding-bills payment dialog when a non-null list
 * arrives. Any other kind asks the user to confirm resending a bill to their email. Both dialogs
 * belong to the fragment: the first returns its result to it, and the second is attached to its
 * parent FragmentManager.
 */
package com.alsabex.selfcare.ui.bills;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.dialog.CommonDialogFragment;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class BillEventObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the bill list, every other value for the resend
     * prompt; it is fixed at construction.
     */
    public final int kind;
    public final IntlBillFragment owner;

    public BillEventObserver(IntlBillFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object p1) {
        switch (this.kind) {
            case 0: {
                final IntlBillFragment fragment = this.owner;
                final List list = (List) p1;
                final int zero = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list is ignored, so only a delivered value, even an empty list, opens the
                // dialog.
                if (list != null) {
                    final Intent intent = new Intent(fragment.getActivity(), PayOutstandingBillsDialog.class);
                    // Extras go through a map and are copied by type; the only entry is a Boolean,
                    // which is Serializable, so it takes the first branch and becomes a
                    // Serializable extra.
                    final LinkedHashMap map = new LinkedHashMap<>();
                    map.put("register_listener", Boolean.TRUE);
                    for (final String s : (Set<String>) map.keySet()) {
                        if (map.get(s) instanceof Serializable) {
                            intent.putExtra(s, (Serializable) map.get(s));
                        }
                        else if (map.get(s) instanceof String) {
                            intent.putExtra(s, (String) map.get(s));
                        }
                        else {
                            if (!(map.get(s) instanceof Boolean)) {
                                continue;
                            }
                            intent.putExtra(s, (Boolean) map.get(s));
                        }
                    }
                    // The result comes back to the fragment under request code 7717;
                    // PayOutstandingBillsDialog reports RESULT_OK there only when a payment went
                    // through.
                    fragment.startActivityForResult(intent, 7717);
                }
                return;
            }
            default: {
                final IntlBillFragment intlBillFragment = this.owner;
                // The Pair's contents are not used; its arrival alone triggers the prompt.
                final Pair pair = (Pair) p1;
                final int zero2 = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // No prompt is built while isUiReady() is false.
                if (!intlBillFragment.isUiReady()) {
                    return;
                }
                final String string = LocalizationSdkKt.getString("resnd_bill_dialog_message");
                final String email = intlBillFragment.getViewModel().userDetails.getEmail();
                // The message is the localized text, a space, the email and a question mark; the
                // span then underlines the last email.length() characters of that string.
                final SpannableString spannableString = new SpannableString(string + ' ' + email + '?');
                spannableString.setSpan(new UnderlineSpan(), spannableString.length() - email.length(), spannableString.length(), 0);
                // BillEmailRequestConfigurer receives the styled message and the fragment to set
                // up the dialog, which is then shown under CommonDialog.TAG.
                final CommonDialogFragment dialog = CommonDialog.builder.create(new BillEmailRequestConfigurer(spannableString, intlBillFragment));
                final FragmentManager parentFragmentManager = intlBillFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                final CommonDialog.CommonDialogBuilder builder = CommonDialog.builder;
                dialog.show(parentFragmentManager, CommonDialog.TAG);
                return;
            }
        }
    }
}
