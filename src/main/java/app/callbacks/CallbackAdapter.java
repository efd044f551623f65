package app.callbacks;

import messages.MessageData;
import messages.MessageEnvelope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.j1_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alsabex.localization.LocalizationSdk;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.main.MainActivity;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import messagedisplay.DisplayHolder;

import reactive.ValueConsumer;
import reactive.ValueMapper;

import checks.NullChecks;

import functions.Callback1;

import messagecallbacks.DisplayedMessage;
import messagecallbacks.MessageContent;

import streams.EventStream;

import navigation.FragmentProvider;

import pk.com.onic.R;

/** Shared consumer, mapper and observer; kind selects which behaviour each call runs. */
public final class CallbackAdapter implements ValueConsumer, Observer, ValueMapper {
    /**
     * The kinds are numbered separately in each method: kind 2 in accept is not the same behaviour
     * as kind 2 in apply or onChanged.
     */
    public final int kind;
    /**
     * The runtime type of target must match what the chosen method expects for this kind, or the
     * cast there throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kinds 0 to 17 all forward the value to a Callback1 target; any other kind shows an in-app
     * message.
     */
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Callback1 function1 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Callback1 function12 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Callback1 function13 = (Callback1) this.target;
                // The constant read here is unused; each case's behaviour comes from the callback
                // alone.
                int i5 = BillPDFViewActivity.DEFAULT_FLAGS;
                NullChecks.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Callback1 function14 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Callback1 function15 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Callback1 function16 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Callback1 function17 = (Callback1) this.target;
                CategoriesFragment.Companion companion = CategoriesFragment.Companion;
                NullChecks.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Callback1 function18 = (Callback1) this.target;
                int i6 = SendEmailTicketFragment.DEFAULT_STATE;
                NullChecks.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Callback1 function19 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Callback1 function110 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Callback1 function111 = (Callback1) this.target;
                int i7 = MainActivity.ZERO_CODE;
                NullChecks.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Callback1 function112 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Callback1 function113 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Callback1 function114 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Callback1 function115 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Callback1 function116 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Callback1 function117 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Callback1 function118 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            default:
                // In this branch the target must be a DisplayHolder and the value a
                // MessageEnvelope.
                DisplayHolder displayHolder = (DisplayHolder) this.target;
                MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = displayHolder.display;
                // With no display attached the message is dropped silently, not queued for later.
                if (firebaseInAppMessagingDisplay == null) {
                    return;
                }
                MessageData messageData = messageEnvelope.message;
                MessageContent messageContent = displayHolder.content;
                String str = messageEnvelope.messageKey;
                // The DisplayedMessage gets the content holder's collaborators plus this
                // envelope's message and key, so impressions, rate limits and metrics apply to
                // this message.
                firebaseInAppMessagingDisplay.displayMessage(messageData, new DisplayedMessage(messageContent.impressionStorage, messageContent.clock, messageContent.schedulers, messageContent.rateLimiter, messageContent.campaignCache, messageContent.rateLimit, messageContent.metricsLogger, messageContent.dataCollection, messageData, str));
                return;
        }
    }

    /**
     * Kinds 0 to 4 map the value through a Callback1; any other kind ignores the value and returns
     * the ThickContent target.
     */
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Callback1 function1 = (Callback1) this.target;
                // Kind 0 hands the callback and value to the localization SDK rather than invoking
                // the callback directly.
                return LocalizationSdk.castToMaybe(function1, obj);
            case 1:
                Callback1 function12 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function12, "$tmp0");
                // The casts in kinds 1 to 4 check the callback's result type at runtime, so a
                // callback returning another type fails here, not downstream.
                return (EventStream) function12.invoke(obj);
            case 2:
                Callback1 function13 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function13, "$tmp0");
                return (Boolean) function13.invoke(obj);
            case 3:
                Callback1 function14 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function14, "$tmp0");
                return (Boolean) function14.invoke(obj);
            case 4:
                Callback1 function15 = (Callback1) this.target;
                NullChecks.checkNotNullParameter(function15, "$tmp0");
                return (Boolean) function15.invoke(obj);
            default:
                CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) this.target;
                // The Boolean input is only cast, which still throws if a non-Boolean arrives; the
                // same content is returned whatever its value.
                Boolean bool = (Boolean) obj;
                return campaignProto$ThickContent;
        }
    }

    public void onChanged(Object obj) {
        // Used as a flag for "empty" in kinds 0 and 1; it starts at 1 and is cleared when the
        // tested string has content.
        int i = 1;
        switch (this.kind) {
            case 0:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                String str = (String) obj;
                int i2 = IntlBillFragment.ZERO;
                NullChecks.checkNotNullParameter(intlBillFragment, "this$0");
                // A null amount or a fragment whose activity is gone shows no dialog.
                if (str == null || !intlBillFragment.isActivityAlive()) {
                    return;
                }
                CustomDialog.DialogConfig dialogConfig = new CustomDialog.DialogConfig();
                Activity activity = intlBillFragment.getActivity();
                String str2 = null;
                // The title stays null when the fragment is detached from its activity.
                dialogConfig.title = activity != null ? activity.getString(R.string.paynow_dashboard_credit_cap_title, new Object[]{str}) : null;
                int i5 = R.color.ncl_toolbar_bg_color;
                dialogConfig.headerBackgroundColor = i5;
                dialogConfig.titleTextColor = R.color.ncl_textColorPrimary;
                dialogConfig.closeIcon = R.drawable.ic_close_dark;
                dialogConfig.closeIconVisible = true;
                // With no saved card number the flag stays 1 and the generic localized message is
                // used instead of the card-specific one.
                if (intlBillFragment.getUserPreferences().getFormattedCreditCardNumber().length() != 0) {
                    i = 0;
                }
                if (i != 0) {
                    str2 = LocalizationSdkKt.getString("payment_immediate_info");
                } else {
                    Context context = intlBillFragment.getContext();
                    // Without a context the message stays null while the dialog is still
                    // configured and launched.
                    if (context != null) {
                        str2 = context.getString(R.string.pay_now_confirmation_message, new Object[]{str, intlBillFragment.getUserPreferences().getFormattedCreditCardNumber()});
                    }
                }
                dialogConfig.message = str2;
                dialogConfig.positiveButtonText = LocalizationSdkKt.getString("pay_now_confirmation_button_title");
                dialogConfig.positiveButtonVisible = true;
                dialogConfig.positiveClickListener = new j1_2(intlBillFragment, 2);
                dialogConfig.launch(intlBillFragment.getContext());
                return;
            case 1:
                IntlBillFragment intlBillFragment2 = (IntlBillFragment) this.target;
                String str3 = (String) obj;
                int i6 = IntlBillFragment.ZERO;
                NullChecks.checkNotNullParameter(intlBillFragment2, "this$0");
                // A null or empty string leaves the flag at 1, so only a non-empty value triggers
                // a refresh.
                if (!(str3 == null || str3.length() == 0)) {
                    i = 0;
                }
                if (i == 0) {
                    intlBillFragment2.getViewModel().refresh();
                    return;
                }
                return;
            default:
                // In this branch the value is a request code; null does nothing.
                IntlProfileFragment intlProfileFragment = (IntlProfileFragment) this.target;
                Integer num = (Integer) obj;
                int i7 = IntlProfileFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(intlProfileFragment, "this$0");
                if (num != null) {
                    int intValue = num.intValue();
                    // Codes 1007, 3001 and 2004 to 2006 are reported to the request tracker first;
                    // any other code skips tracking but still builds the fragment.
                    if (intValue != 1007) {
                        if (intValue != 3001) {
                            switch (intValue) {
                                case 2004:
                                    intlProfileFragment.getRequestTracker().onRequest2004();
                                    break;
                                case 2005:
                                    intlProfileFragment.getRequestTracker().onRequest2005();
                                    break;
                                case 2006:
                                    intlProfileFragment.getRequestTracker().onRequest2006();
                                    break;
                            }
                        } else {
                            intlProfileFragment.getRequestTracker().onRequest3001();
                        }
                    } else {
                        intlProfileFragment.getRequestTracker().onRequest1007();
                    }
                    // Only non-null profile values are put in the bundle, so the new fragment must
                    // handle missing keys.
                    Bundle bundle = new Bundle();
                    String value = intlProfileFragment.getProfileViewModel().profileImageUrl.getValue();
                    if (value != null) {
                        bundle.putString("profile_image_url", value);
                    }
                    String value2 = intlProfileFragment.getProfileViewModel().nickname.getValue();
                    if (value2 != null) {
                        bundle.putString("profile_nickname", value2);
                    }
                    FragmentProvider fragmentProvider = intlProfileFragment.fragmentProvider;
                    if (fragmentProvider != null) {
                        Fragment newFragmentWithArguments = fragmentProvider.newFragmentWithArguments(intValue, false, bundle);
                        if (newFragmentWithArguments != null) {
                            // The profile fragment becomes the target with request code 2000; the
                            // new fragment is not shown from here.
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
