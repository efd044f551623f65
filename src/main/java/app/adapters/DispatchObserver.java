/*
 * Routes two kinds of callback through one class: as a LiveData Observer it reacts to bill-list
 * updates, bill load errors or help-list updates, and as an RxJava Consumer it forwards values to
 * a Kotlin function. The int kind chooses the branch on every call and target is cast to whatever
 * that branch needs, so the pair set in the constructor decides the behaviour. The bill branches
 * refresh the fragment's adapter, save a payment title and start a list animation, or show an
 * error dialog and record the exception. The help branch pushes the list through an adapter
 * transformer whose subscription the fragment's disposables hold.
 */
package app.adapters;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;

import app.bills.BillsItem;
import app.bills.BillsPaymentItem;
import app.databinding.ListBaseBinding;

import io.reactivex.functions.Consumer;

import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.v2.widgets.AdapterTransformer;

import app.ui.DialogFactory;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import app.help.HelpAdapter;
import app.help.HelpListLayoutAnimationRunnable;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import app.core.NetworkUtils;

import pk.com.onic.R;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class DispatchObserver implements Observer, Consumer {
    /**
     * Selects the branch. Its meaning depends on the interface called: in onChanged, 0 and 1
     * expect a bill fragment and any other value a help fragment; in accept, 0 to 23 expect a
     * Function1.
     */
    public final int kind;
    /**
     * Cast on every call to the type the kind's branch expects; a kind paired with the wrong
     * target type fails with ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Each branch returns on its own; a null value is ignored in every branch, and in the
     * bill-list branch an empty list is ignored too.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Assigned only in the bill-list branch; it stays null when the binding is gone, which
        // skips setting the animation.
        ViewGroup viewGroup = null;
        switch (this.kind) {
            case 0: {
                // Kind 0: the value is the bill list to show.
                IntlBillFragment billFragment = (IntlBillFragment) this.target;
                List list = (List) obj;
                // Throws before any list handling if the observer was built without a target.
                Intrinsics.checkNotNullParameter(billFragment, "this$0");
                // A null or empty list returns at once, so the adapter keeps its previous items
                // and no preference is written.
                if (list != null && !list.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // First payment entry in the bill list, if any
                    Iterator iterator = list.iterator();
                    Object found;
                    // Stops at the first BillsPaymentItem; for [bill, payment P, payment Q] found
                    // ends as P, and with no payment entry the iterator runs out and found is
                    // null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!(found instanceof BillsPaymentItem));
                    // found is either null or a BillsPaymentItem at this point, so this cast and
                    // the BillsPaymentItem cast below hold.
                    BillsItem billsItem = (BillsItem) found;
                    if (billsItem != null) {
                        String cardNumber = ((BillsPaymentItem) billsItem).getPaymentType().getTitle();
                        if (cardNumber != null) {
                            // Saves the title of the first payment's type; a null title writes
                            // nothing and leaves any earlier stored value.
                            billFragment.getUserPreferences().putString("formatted_credit_card_number", cardNumber, false);
                        }
                    }
                    // With no adapter yet, the list is not shown, but the animation steps below
                    // still run.
                    BillsAdapter adapter = billFragment.adapter;
                    if (adapter != null) {
                        // The whole list, payment entries included, replaces the adapter's items,
                        // and every row is redrawn.
                        adapter.setItems(list);
                        adapter.notifyDataSetChanged();
                    }
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(billFragment.getContext(),
                            R.anim.layout_animation_rise_up);
                    ListBaseBinding binding = billFragment.binding;
                    if (binding != null) {
                        viewGroup = binding.listContainer;
                    }
                    if (viewGroup != null) {
                        // The controller must be set before scheduleLayoutAnimation below, or the
                        // scheduled run would use whatever controller the container had before.
                        viewGroup.setLayoutAnimation(controller);
                    }
                    ListBaseBinding binding2 = billFragment.binding;
                    if (binding2 != null) {
                        ViewGroup container = binding2.listContainer;
                        if (container != null) {
                            // Runs the animation on the next layout pass, so the rows set above
                            // rise into place.
                            container.scheduleLayoutAnimation();
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Kind 1: the value is an error pair whose second element is the Throwable.
                IntlBillFragment billFragment = (IntlBillFragment) this.target;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(billFragment, "this$0");
                if (pair != null) {
                    // Chooses the message: with a network the dialog shows a titled generic error,
                    // without one an untitled no-internet message.
                    if (NetworkUtils.isNetworkAvailable(billFragment.requireContext())) {
                        DialogFactory.createWithMessage(billFragment.getActivity(), LocalizationSdkKt.getString("dialog_error_title"),
                                LocalizationSdkKt.getString("dialog_error_message_unknown")).show();
                    } else {
                        DialogFactory.createWithMessage(billFragment.getActivity(), "",
                                LocalizationSdkKt.getString("data_loading_error_no_internet_message_banner_no_internet"))
                                .show();
                    }
                    // Recorded after the dialog in both cases; a second element that is not a
                    // Throwable fails at this cast.
                    billFragment.getTracker().trackExceptionRecord("IntlBillFragment", (Throwable) pair.getSecond());
                }
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here and expects a help fragment.
                IntlHelpFragment helpFragment = (IntlHelpFragment) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(helpFragment, "this$0");
                if (list != null) {
                    CompositeDisposable disposables = helpFragment.disposables;
                    // Wraps the list in a one-item stream so it can go through the adapter
                    // transformer.
                    Observable observable = Observable.just(list);
                    HelpAdapter twHelpAdapter = helpFragment.twHelpAdapter;
                    // An adapter not yet assigned throws UninitializedPropertyAccessException
                    // instead of subscribing.
                    if (twHelpAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("twHelpAdapter");
                        throw null;
                    }
                    // The subscription is added to the fragment's disposables, so disposing them
                    // stops this work; the layout animation runnable runs only once the stream
                    // completes.
                    disposables.add(
                            observable.compose(new AdapterTransformer(twHelpAdapter)).doOnComplete(new HelpListLayoutAnimationRunnable(helpFragment))
                            .subscribe());
                }
                return;
            }
        }
    }

    /**
     * Kinds 0 to 23 all pass the value to the Function1 target; any other kind does nothing.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 function = (Function1) this.target;
                // Throws if the target is null; otherwise the function's return value is
                // discarded.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 9: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 13: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 15: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 16: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 17: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 18: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 19: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 20: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 21: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 22: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DispatchObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
