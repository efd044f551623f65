/*
 * Click listener with three behaviours selected by kind. Kind 0 reports a support help item and
 * its position to the help adapter's onItemClick. Kind 1 handles the update choice in an
 * app-update dialog: it dismisses the dialog, records analytics, stores a false device flag and
 * opens the app's store page. Every other kind handles a tap on a reward. Customer-redeemable
 * rewards are redeemed through the view model and logged; other rewards open an add-ons bottom
 * sheet for that reward.
 */
package app.help;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.Analytics2;
import app.credentials.CredentialsPreferences;
import app.databinding.RewardsDetailBinding;
import app.dialog.BaseBottomSheetFragment;
import app.instrumentation.EventInstrumentation;
import app.prefs.ServerSettings;
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity;

import com.alsabex.selfcare.data.repository.emum.RedemptionEvent;
import com.alsabex.selfcare.model.HelpSectionItems;
import com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment;
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.RewardDetailsViewModel;
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment;

import device.DeviceStore;

import kotlin.Unit;

import java.util.Objects;

import kotlin.Pair;

import pk.com.onic.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import reward.RewardDetail;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The types expected in first, second and third differ for each kind and must match the casts
     * in onClick.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HelpAdapter helpAdapter = (HelpAdapter) this.first;
                HelpSectionItems item = (HelpSectionItems) this.second;
                RecyclerView.ViewHolder holder = (HelpAdapter.SupportViewHolder) this.third;
                Intrinsics.checkNotNullParameter(helpAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                helpAdapter.getOnItemClick().invoke(item, holder.getBindingAdapterPosition());
                return;
            case 1:
                BaseFragmentActivity updateDialog = (BaseFragmentActivity) this.first;
                Context context = (Context) this.second;
                Dialog dialog = (Dialog) this.third;
                int staticInit = BaseFragmentActivity.NO_VALUE;
                Objects.requireNonNull(updateDialog);
                // The dialog may be null or already closed; it is dismissed only while it is still
                // showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Analytics2.AnalyticsTrackerImpl.INSTANCE.trackAppUpdateDialog(true, ServerSettings.getInstance().getLatestAppVersion());
                // The flag is written before any intent is started, so it is saved even if neither
                // store intent can be launched.
                DeviceStore.getInstance().putBoolean("can_show_update_app_dialog", false);
                String packageName = context.getPackageName();
                try {
                    // The market scheme needs an installed store app. If no activity handles it,
                    // the ActivityNotFoundException leads to the web page for the same package id
                    // instead. If that also fails, the exception propagates.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            default:
                RewardDetailsViewModel.ViewItem.RewardItem rewardItem = (RewardDetailsViewModel.ViewItem.RewardItem) this.first;
                final RewardsDetailFragment fragment = (RewardsDetailFragment) this.second;
                final RewardsDetailBinding binding = (RewardsDetailBinding) this.third;
                int defaultIndex = RewardsDetailFragment.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(rewardItem, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                RewardDetail rewardDetail = rewardItem.getEntity();
                // Only rewards whose redemption event is CUSTOMER_REDEEM are redeemed here; every
                // other event, including null, falls through to the bottom-sheet branch.
                if (rewardDetail.getRedemptionEvent() == RedemptionEvent.CUSTOMER_REDEEM) {
                    // The reward id is stored on the fragment and the loading view is shown before
                    // the redeem action is dispatched.
                    fragment.setLastRedeemedRewardId(rewardDetail.getId());
                    binding.loadingView.setVisibility(View.VISIBLE);
                    Function1<RewardDetailsViewModel.Action, Unit> actionHandler = fragment.getViewModel().getActionHandler();
                    String rewardId = rewardItem.getEntity().getId();
                    RewardDetailsViewModel viewModel = fragment.getViewModel();
                    Iterable<RewardDetail.IncentiveInfo> incentiveList = rewardItem.getEntity().getIncentiveInfoList();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(incentiveList, "incentiveList");
                    // counts the incentives that are not used up yet
                    int pendingCount = 0;
                    // Example: incentives with attempts against maximums of 1/3, 2/2 and 0/1 give
                    // pendingCount 2, because 2 is not less than 2.
                    for (RewardDetail.IncentiveInfo incentive : incentiveList) {
                        if (incentive.getTotalRedemptionAttempt() < incentive.getMaxRedemptionCount()) {
                            pendingCount++;
                        }
                    }
                    // The view model receives the reward id and the pending count. The event
                    // logged next carries the device type, screen name, customer id and voucher
                    // title.
                    actionHandler.invoke(new RewardDetailsViewModel.Action.RedeemedReward(rewardId, pendingCount));
                    ((EventInstrumentation) fragment.getDataService()).logEvent(R.string.voucher_redeem_click, kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("device_type", "Android"), new Pair("screen_name", "voucher_redeem_click"), new Pair("customer_id", ((CredentialsPreferences) fragment.getCacheService()).getUserId()), new Pair("voucher_name", rewardItem.getEntity().getTitle())}));
                    return;
                } else {
                    String rewardsUri = rewardDetail.getId();
                    // A reward without an id opens nothing.
                    if (rewardsUri != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("PromotionDetailFragmentBundleRewardsUri", rewardsUri);
                        AddOnsForPromotionBottomSheetFragment addOnsForPromotionBottomSheetFragment = new AddOnsForPromotionBottomSheetFragment();
                        addOnsForPromotionBottomSheetFragment.setArguments(bundle);
                        // The sheet is stored on the fragment first and then read back through
                        // getAddOnsBottomSheet. If the fragment has no activity, the click ends
                        // with the sheet created but not shown.
                        fragment.setAddOnsBottomSheet(addOnsForPromotionBottomSheetFragment);
                        FragmentActivity activity = fragment.getActivity();
                        if (activity == null) {
                            return;
                        }
                        BaseBottomSheetFragment bottomSheet = fragment.getAddOnsBottomSheet();
                        // When the getter returns null, Kotlin's uninitialized-property exception
                        // is thrown instead of showing the sheet.
                        if (bottomSheet != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
                            bottomSheet.show(supportFragmentManager, "AddOnsForPromotionBottomSheetFragment");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("addOnsForPromotionBottomSheetFragment");
                        throw null;
                    }
                    return;
                }
        }
    }
}
