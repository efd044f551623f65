/*
 * Routes RxJava consumer and mapper calls and LiveData observer updates through one class, with
 * the int kind chosen at construction selecting each call's behaviour and the target object cast
 * to whatever that behaviour needs. accept and apply treat the target as a Kotlin Function1 and
 * pass the value through it, and apply casts the result for kinds 0 to 4. onChanged instead treats
 * the target as a fragment: kinds 0 and 1 act on a bill fragment, either showing a payment
 * confirmation dialog or refreshing its view model, and any other kind tracks a profile action
 * code and builds a fragment for it. Kind and target never change after construction, so one
 * instance always takes the same branch of each method, and a target of the wrong type for the
 * method called fails with a ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.main.MainActivity;

import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.FragmentFactory;

import pk.com.onic.R;

/** Shared consumer, mapper and observer; kind selects which behaviour each call runs. */
public final class CallbackAdapter implements Consumer, Observer, Function {
    /**
     * One instance uses the same kind in all three methods, so kind 2, for example, forwards in
     * accept, casts to Boolean in apply and runs the profile branch in onChanged.
     */
    public final int kind;
    /**
     * Untyped because its real type depends on the method and kind: a Function1 for accept and
     * apply, an IntlBillFragment for onChanged kinds 0 and 1, and an IntlProfileFragment for every
     * other onChanged kind.
     */
    public final Object target;

    /**
     * Stores both values with no checks; a null or wrongly typed target only shows up when a
     * method casts or checks it.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kinds 0 to 17 all forward the value to a Function1 target; any other kind does nothing.
     */
    public void accept(Object obj) {
        // Each case runs the same steps: cast the target to Function1, reject a null target,
        // invoke it with the value and discard the return; a kind outside 0 to 17 falls out of the
        // switch and the value is dropped.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                // Throws, naming the checked parameter, when the target is null, so the callback
                // is never skipped silently.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The callback's result is ignored because Consumer returns nothing.
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.target;
                int i5 = BillPDFViewActivity.PASSWORD_DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = (Function1) this.target;
                CategoriesFragment.Companion companion = CategoriesFragment.Companion;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = (Function1) this.target;
                int i6 = SendEmailTicketFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = (Function1) this.target;
                int i7 = MainActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
        }
    }

    /**
     * Every kind maps the value through a Function1.
     */
    public Object apply(Object obj) {
        // Kinds 0 and 1 need the callback to return an RxJava MaybeSource or ObservableSource, and
        // kinds 2 to 4 need a Boolean; a result of another type throws ClassCastException, while
        // null passes every cast and is returned as null.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (MaybeSource) function1.invoke(obj);
            case 1:
                Function1 function12 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (ObservableSource) function12.invoke(obj);
            case 2:
                Function1 function13 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (Boolean) function13.invoke(obj);
            case 3:
                Function1 function14 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (Boolean) function14.invoke(obj);
            case 4:
                Function1 function15 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (Boolean) function15.invoke(obj);
            // Kinds 5 and above, and negative kinds, return the result uncast, so any result type
            // is accepted.
            default:
                Function1 function16 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return function16.invoke(obj);
        }
    }

    /**
     * Kinds 0 and 1 expect a String value and every other kind an Integer action code; a value of
     * another type throws ClassCastException.
     */
    public void onChanged(Object obj) {
        // Shared flag for kinds 0 and 1: it starts at 1, a condition may clear it to 0, and it is
        // then read as a boolean.
        int i = 1;
        switch (this.kind) {
            case 0:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                String str = (String) obj;
                int i2 = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // A null value, or a fragment whose isActivityAlive reports false, shows no
                // dialog.
                if (str == null || !intlBillFragment.isActivityAlive()) {
                    return;
                }
                CustomDialog.DialogConfig dialogConfig = new CustomDialog.DialogConfig();
                Activity activity = intlBillFragment.getActivity();
                String str2 = null;
                // The observed string is formatted into the title resource; with no attached
                // activity the title stays null.
                dialogConfig.title = activity != null ? activity.getString(R.string.paynow_dashboard_credit_cap_title, new Object[]{str}) : null;
                int i5 = R.color.ncl_toolbar_bg_color;
                dialogConfig.iconResId = i5;
                dialogConfig.textColor = R.color.ncl_textColorPrimary;
                dialogConfig.iconResId2 = R.drawable.ic_close_dark;
                dialogConfig.dismissible = true;
                // i stays 1 only when the stored formatted card number is empty: "" keeps i = 1
                // and picks the localized generic message, while a non-empty number sets i = 0 and
                // picks the message built from the observed string and the card number.
                if (intlBillFragment.getUserPreferences().getFormattedCreditCardNumber().length() != 0) {
                    i = 0;
                }
                if (i != 0) {
                    str2 = LocalizationSdkKt.getString("payment_immediate_info");
                } else {
                    Context context = intlBillFragment.getContext();
                    if (context != null) {
                        // With no attached context the description stays null.
                        str2 = context.getString(R.string.pay_now_confirmation_message, new Object[]{str, intlBillFragment.getUserPreferences().getFormattedCreditCardNumber()});
                    }
                }
                dialogConfig.description = str2;
                dialogConfig.primaryButtonText = LocalizationSdkKt.getString("pay_now_confirmation_button_title");
                // The payment runs only when the primary button is pressed; building and launching
                // the dialog does not start it.
                dialogConfig.primaryAction = () -> IntlBillFragment.doCreditCapPayment(intlBillFragment);
                dialogConfig.launch(intlBillFragment.getContext());
                return;
            case 1:
                IntlBillFragment intlBillFragment2 = (IntlBillFragment) this.target;
                String str3 = (String) obj;
                int i6 = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(intlBillFragment2, "this$0");
                // i is cleared only for a non-empty string: null or "" keeps i = 1 and returns
                // without refreshing, while "x" sets i = 0 and refreshes the view model.
                if (!(str3 == null || str3.length() == 0)) {
                    i = 0;
                }
                if (i == 0) {
                    intlBillFragment2.getViewModel().refresh();
                    return;
                }
                return;
            default:
                IntlProfileFragment intlProfileFragment = (IntlProfileFragment) this.target;
                Integer num = (Integer) obj;
                int i7 = IntlProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(intlProfileFragment, "this$0");
                // A null action code does nothing: no tracking and no fragment.
                if (num != null) {
                    int intValue = num.intValue();
                    // Codes 1007 and 3001 and codes 2004 to 2006 each log one tracking event; any
                    // other code, such as 2007, logs nothing but still reaches the fragment
                    // building below.
                    if (intValue != 1007) {
                        if (intValue != 3001) {
                            switch (intValue) {
                                case 2004:
                                    intlProfileFragment.getRequestTracker().trackEditBillAddress();
                                    break;
                                case 2005:
                                    intlProfileFragment.getRequestTracker().trackEditPersonalDetails();
                                    break;
                                case 2006:
                                    intlProfileFragment.getRequestTracker().trackEditCardDetails();
                                    break;
                            }
                        } else {
                            intlProfileFragment.getRequestTracker().trackChangeNumber();
                        }
                    } else {
                        intlProfileFragment.getRequestTracker().trackSettingsClick();
                    }
                    // The arguments hold the profile image URL and nickname current at this
                    // moment, each added only when non-null, so the new fragment sees a missing
                    // key rather than a null value.
                    Bundle bundle = new Bundle();
                    String value = intlProfileFragment.getProfileViewModel().profileImageUrl.getValue();
                    if (value != null) {
                        bundle.putString("profile_image_url", value);
                    }
                    String value2 = intlProfileFragment.getProfileViewModel().nickname.getValue();
                    if (value2 != null) {
                        bundle.putString("profile_nickname", value2);
                    }
                    // Without a fragment provider, nothing past the tracking step runs.
                    FragmentFactory fragmentProvider = intlProfileFragment.fragmentProvider;
                    if (fragmentProvider != null) {
                        // The action code itself selects the fragment, with false as the second
                        // argument; a null result ends the call.
                        Fragment newFragmentWithArguments = fragmentProvider.newFragmentWithArguments(intValue, false, bundle);
                        if (newFragmentWithArguments != null) {
                            // Links the new fragment back to the profile fragment with request
                            // code 2000; this method only sets the target and does not add or show
                            // the fragment.
                            newFragmentWithArguments.setTargetFragment(intlProfileFragment, 2000);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
