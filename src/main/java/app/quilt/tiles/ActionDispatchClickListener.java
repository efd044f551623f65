/*
 * Dispatches a click to one of seven handlers selected by kind, casting the stored owner and data
 * objects to the pair each case expects. Some cases only forward an Action. Others first change or
 * build one: they stamp an OTT subscription action with the card title and an activated flag,
 * choose between two view-model values, log and track an analytics event before notifying a dialog
 * listener, or pack a Base64-encoded OTP into a bundle before dispatching. In cases 1, 2 and 5 the
 * roles are swapped: owner holds the item and data holds the delegate or fragment, as the
 * null-check labels show.
 */
package app.quilt.tiles;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import x5.AnalyticsManager;
import app.api.action.ActionListener;
import app.bills.BillsEmailItem;
import app.cards.GaugeTile;
import app.databinding.OtpDialogBinding;
import app.loyalty3.LoyaltyDialogFragment;
import app.loyalty3.LoyaltyOnboardingInfo;
import logging.Logger;
import bundles.BundlesKt;
import kotlin.jvm.internal.Intrinsics;

import com.alsabex.api.model.common.Action;
import com.alsabex.quilt.adapter.cadapters.AddonTileComponentAdapter;
import com.alsabex.quilt.adapter.cadapters.UserBaseCardUsageComponentAdapter;
import com.alsabex.quilt.repo.model.components.SubscriptionCardComponent;
import com.alsabex.quilt.repo.model.components.TileRewardTracker;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.menu.BillsEnum;
import com.alsabex.selfcare.v2.user.view.OttDialogFragment;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import app.analytics.EventTracker;

public final class ActionDispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;



    public ActionDispatchClickListener(Object owner, Object data, int i) {
        this.kind = i;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // A working value shared by the cases; it starts null and stays null unless a case assigns
        // it, which the null tests in case 4 and the default case depend on.
        Action action = null;
        String str = null;
        // Assigned only in case 1, and only when the card's action carries data with an OTT
        // subscription action.
        Action.OTTSubscriptionAction ottSubscriptionAction = null;
        switch (kind) {
            case 0:
                AddonTileComponentAdapter owner0 = (AddonTileComponentAdapter) this.owner;
                Action data0 = (Action) this.data;
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                Intrinsics.checkNotNullParameter(data0, "$action");
                owner0.getPresenter().handleAction(data0);
                break;
            case 1:
                SubscriptionCardComponent owner1 = (SubscriptionCardComponent) this.owner;
                SubscriptionDelegate data1 = (SubscriptionDelegate) this.data;
                Intrinsics.checkNotNullParameter(owner1, "$item");
                Intrinsics.checkNotNullParameter(data1, "this$0");
                Action action2 = owner1.getAction();
                Action.Data data2;
                // Walks from the action to its data and then to the OTT subscription action,
                // yielding null if any link is missing.
                Action.OTTSubscriptionAction ottSubscriptionAction2 = (action2 == null || (data2 = action2.getData()) == null) ? null : data2.getOttSubscriptionAction();
                if (ottSubscriptionAction2 != null) {
                    SubscriptionCardComponent.Data data3 = owner1.getData();
                    // The title is copied from the card's data, or set to null when the card has
                    // no data.
                    ottSubscriptionAction2.setPageTitle(data3 != null ? data3.getTitle() : null);
                }
                // The chain is read again here, and whatever OTT subscription action it returns is
                // marked activated before the card action is handed on.
                Action action3 = owner1.getAction();
                Action.Data data4;
                if (action3 != null && (data4 = action3.getData()) != null) {
                    ottSubscriptionAction = data4.getOttSubscriptionAction();
                }
                if (ottSubscriptionAction != null) {
                    ottSubscriptionAction.setActivated(Boolean.TRUE);
                }
                // The card action goes to the delegate's handler carrying the title and activated
                // flag set above, when an OTT subscription action was present.
                data1.getImageLoader().handleAction(owner1.getAction());
                break;
            case 2:
                TileRewardTracker owner2 = (TileRewardTracker) this.owner;
                RewardTrackerTileDelegate data5 = (RewardTrackerTileDelegate) this.data;
                Intrinsics.checkNotNullParameter(owner2, "$item");
                Intrinsics.checkNotNullParameter(data5, "this$0");
                Action action4 = owner2.getAction();
                // A tile without an action ignores the click.
                if (action4 != null) {
                    data5.getRequestManager().handleAction(action4);
                    break;
                }
                break;
            case 3:
                UserBaseCardUsageComponentAdapter owner3 = (UserBaseCardUsageComponentAdapter) this.owner;
                GaugeTile.Data.DetailsButton data6 = (GaugeTile.Data.DetailsButton) this.data;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Intrinsics.checkNotNullParameter(data6, "$detailsButton");
                owner3.getViewModel().handleAction(data6.getAction());
                break;
            case 4:
                BillsAdapter owner4 = (BillsAdapter) this.owner;
                BillsEmailItem data7 = (BillsEmailItem) this.data;
                int i = BillsEnum.EMAIL_ITEM.ordinal();
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Intrinsics.checkNotNullParameter(data7, "$data");
                BillsViewModel viewModel = owner4.getBillsViewModel();
                Action action5 = data7.getEmail().getAction();
                if (action5 != null) {
                    action = action5;
                }
                // No email action means the email request opens; otherwise the action goes to
                // carrier billing.
                if (action == null) {
                    viewModel.getEmailRequestState().setValue(Boolean.TRUE);
                } else {
                    viewModel.getCarrierBillingAction().setValue(action);
                }
                break;
            case 5:
                LoyaltyOnboardingInfo owner5 = (LoyaltyOnboardingInfo) this.owner;
                LoyaltyDialogFragment data8 = (LoyaltyDialogFragment) this.data;
                int i2 = LoyaltyDialogFragment.UNSET;
                Intrinsics.checkNotNullParameter(owner5, "$info");
                Intrinsics.checkNotNullParameter(data8, "this$0");
                // Analytics are recorded before the listener runs; the loyalty action's type is
                // used as the event name, or null when the info has no action.
                AnalyticsManager analytics = AnalyticsManager.getInstance();
                Action menuAction = owner5.getLoyaltyAction();
                if (menuAction != null) {
                    str = menuAction.getType();
                }
                // Throws NullPointerException if the analytics manager has no common tracker, and
                // then nothing below runs for this click.
                Objects.requireNonNull(analytics.getCommon());
                Logger.tag("AnalyticsManagerCommon").debug("trackLoyaltyTutorialTryButtonClicked: name=" + str);
                Bundle params = new Bundle();
                params.putString("device_type", "Android");
                // The event carries a bundle whose only entry sets device_type to Android.
                EventTracker.trackEvent("loyalty_try_it_now_btn", "Loyalty", "Try It Now Click", str, params);
                Action menuAction2 = owner5.getLoyaltyAction();
                if (menuAction2 != null) {
                    // The listener is optional; without a loyalty action or a listener nothing is
                    // notified, but the dialog is still dismissed below.
                    LoyaltyDialogFragment.LoyaltyActionListener onActionSelected = data8.getListener();
                    if (onActionSelected != null) {
                        onActionSelected.actionSelected(menuAction2);
                    }
                }
                data8.dismiss();
                break;
            default:
                OttDialogFragment owner6 = (OttDialogFragment) this.owner;
                OtpDialogBinding data9 = (OtpDialogBinding) this.data;
                OttDialogFragment.Companion companion = OttDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                Intrinsics.checkNotNullParameter(data9, "$this_with");
                // The action to run is read from the fragment arguments under x_pos_action;
                // missing arguments, or a value that is not an Action, leave action null and skip
                // dispatch.
                Bundle arguments = owner6.getArguments();
                Serializable serializable;
                if (arguments != null) {
                    serializable = arguments.getSerializable("x_pos_action");
                } else {
                    serializable = null;
                }
                if (serializable instanceof Action) {
                    action = (Action) serializable;
                }
                if (action != null) {
                    // Without an action listener nothing is dispatched, but the dialog still
                    // closes below.
                    ActionListener actionListener = owner6.actionListener;
                    if (actionListener != null) {
                        Bundle arguments1 = owner6.getArguments();
                        Bundle bundle;
                        // Uses the x_bundle from the arguments when there is one, else starts from
                        // an empty bundle, and the OTT entries are then put into it.
                        if (arguments1 == null || (bundle = arguments1.getBundle("x_bundle")) == null) {
                            bundle = BundlesKt.emptyBundle();
                        }
                        bundle.putString("x_security_option_type", "OTT");
                        // The OTT request id comes from the fragment's current OTT request.
                        bundle.putString("x_ott_request_od", owner6.getOttRequest().requestId);
                        String otpText = data9.otpView.getOTPText();
                        Intrinsics.checkNotNullParameter(otpText, "<this>");
                        // The OTP text becomes UTF-8 bytes and is Base64 encoded with flag 2,
                        // Base64.NO_WRAP, so no line breaks are added; for example 1234 becomes
                        // MTIzNA==.
                        String charsetName = StandardCharsets.UTF_8.name();
                        Intrinsics.checkNotNullExpressionValue(charsetName, "UTF_8.name()");
                        Charset forName = Charset.forName(charsetName);
                        Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
                        byte[] bytes = otpText.getBytes(forName);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        String encoded = Base64.encodeToString(bytes, 2);
                        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(\n        \u2026     Base64.NO_WRAP\n    )");
                        bundle.putString("x_ott", encoded);
                        bundle.putBoolean("x_is_ott", true);
                        // The bundle now holds the four entries added here plus anything x_bundle
                        // already held.
                        actionListener.dispatch(action, bundle);
                    }
                }
                // Dismissing after the fragment manager has saved its state would throw
                // IllegalStateException, so in that case the dialog is left open.
                if (!owner6.getParentFragmentManager().isStateSaved()) {
                    owner6.dismiss();
                    break;
                }
                break;
        }
    }
}
