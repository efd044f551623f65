/*
 * Packs ten unrelated click behaviours into one View.OnClickListener. The constructor stores a
 * target object and an int code, and onClick casts the target to the type that code expects and
 * acts on it. Codes 0 to 8 have their own branches, and any other value falls to the default. A
 * target that does not match its code fails with a ClassCastException only when the view is
 * clicked.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.socials.ReferralBottomSheetDialog;
import com.alsabex.selfcare.ui.activity.HomeIntroScreen;
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog;
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;

import app.dashboard.listeners.DashboardDialogFragment;
import app.quilt.tiles.LoadingTileCardDelegate;
import app.telsadex.TelsaDexDialogFragment;
import app.ui.ResultCallback;
import app.ui2.HomeViewHolder;
import app.util.BundleUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 8, negatives included, selects the default branch.
     */
    public final int type;
    /**
     * Must be of the class the chosen branch casts to; only the code-5 branch tolerates null.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // type selects which of the bundled click handlers runs for target
        switch (type) {
            case 0: {
                OnboardingAdapter adapter = (OnboardingAdapter) target;
                Function1<Object, Unit> onItemClick = adapter.onItemClick;
                // The clicked view's tag is what the adapter callback receives, so rows must set
                // their item as the tag; an untagged view passes null.
                Object tag = view.getTag();
                onItemClick.invoke(tag);
                return;
            }
            case 1: {
                LoadingTileCardDelegate delegate = (LoadingTileCardDelegate) target;
                // Asks the delegate's image loader to handle an action with that name and empty
                // data.
                delegate.getImageLoader().handleAction(new Action("!refresh_quilt_page", Action.Data.Companion.getEMPTY()));
                return;
            }
            case 2: {
                Function1 function = (Function1) target;
                function.invoke(view);
                return;
            }
            case 3: {
                ReferralBottomSheetDialog dialog = (ReferralBottomSheetDialog) target;
                // Dismisses only while the dialog is attached, so repeated clicks do nothing.
                if (dialog.isAdded()) {
                    dialog.dismiss();
                }
                return;
            }
            case 4: {
                Activity activity = (HomeIntroScreen) target;
                Intent intent = new Intent();
                // The intent is filled for the home screen, then started as a copy, and the intro
                // activity finishes so Back does not return to it.
                BundleUtilsKt.fillHomeIntent(intent, activity);
                activity.startActivity(new Intent(intent));
                activity.finish();
                return;
            }
            case 5: {
                HomeViewHolder.Listener listener = (HomeViewHolder.Listener) target;
                if (listener != null) {
                    // The listener must be a BoostPurchaseDialog.PurchaseListener; its enclosing
                    // dialog is reached through this$0 and told the purchase succeeded.
                    BoostPurchaseDialog dialog = ((BoostPurchaseDialog.PurchaseListener) listener).this$0;
                    dialog.onPurchaseSuccess();
                }
                return;
            }
            case 6: {
                CommonBottomDialog dialog = (CommonBottomDialog) target;
                CommonBottomDialog.CrossButtonListener crossButtonListener = dialog.getCrossListener();
                // The cross callback is optional and must be a ResultCallback wrapping a
                // Function0; the dialog is dismissed either way, after the callback runs.
                if (crossButtonListener != null) {
                    Function0 listener = (Function0) ((ResultCallback) crossButtonListener).receiver;
                    listener.invoke();
                }
                dialog.dismiss();
                return;
            }
            case 7: {
                LoginSignupMVVMFragment fragment = (LoginSignupMVVMFragment) target;
                fragment.setInputMode(true);
                return;
            }
            case 8: {
                DashboardDialogFragment fragment = (DashboardDialogFragment) target;
                fragment.bottomSheetDialog.dismiss();
                return;
            }
            default: {
                // Marks the good choice selected, clears the bad one and enables sending, the
                // mirror of FragmentClickListener's default.
                TelsaDexDialogFragment fragment = (TelsaDexDialogFragment) target;
                TextView goodBtnView = fragment.goodBtnView;
                goodBtnView.setSelected(true);
                View badBtnView = fragment.badBtnView;
                badBtnView.setSelected(false);
                View sendBtnView = fragment.sendBtnView;
                sendBtnView.setEnabled(true);
                return;
            }
        }
    }

}
