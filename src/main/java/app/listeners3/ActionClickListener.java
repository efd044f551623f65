/*
 * Routes a view click to one of nine handlers, chosen by the integer classId given at
 * construction, while target holds the screen or dialog that the handler acts on. Each id fixes
 * the type that target is cast to, so pairing an id with the wrong object fails with
 * ClassCastException on click, not at construction. The handlers open a plan flow, sheets or
 * dialogs, dismiss dialogs, forward clicks to view models, or start SIM activation. Ids outside 0
 * to 7 fall to the default branch, which dismisses a TelsaDexDialogFragment.
 */
package app.listeners3;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alsabex.api.model.common.Action;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.ui.activity.HomeIntroScreen;
import com.alsabex.selfcare.ui.activity.SimActivationActivity;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.v2.dashboard.reward.ActiveRewardListFragment;
import com.alsabex.selfcare.v2.dashboard.reward.AddRewardBottomSheet;
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;

import app.api.action.ActionListener;
import app.helpcenter.ContactUsResp;
import app.helpcenter.FooterLabel;
import app.loyalty3.LoyaltyDialogFragment;
import app.telsadex.TelsaDexDialogFragment;
import app.remoteconfig.LoginConfig;

import pk.com.onic.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler on every click: 0 to 7 each pick a case, and any other value runs the
     * default branch.
     */
    public final int classId;
    /**
     * Screen, dialog or fragment the chosen handler acts on; its expected type depends on classId.
     */
    public final Object target;

    /**
     * The object comes first and the id second, the same order as in the other listeners of this
     * package.
     */
    public ActionClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                HomeIntroScreen homeIntroScreen = (HomeIntroScreen) this.target;
                // Throws at once if target is null; the other branches do the same check before
                // using target.
                Intrinsics.checkNotNullParameter(homeIntroScreen, "this$0");
                // Passes null as the only argument.
                homeIntroScreen.openBuyPlan(null);
                return;
            }
            case 1: {
                CommonActionDialog dialog = (CommonActionDialog) this.target;
                // Preconditions are checked only when the dialog data carries a callback; without
                // one the click does nothing.
                if (dialog.dialogData.callback != null) {
                    dialog.checkPreconditions();
                }
                return;
            }
            case 2: {
                DialogFragment dialog = (LoyaltyDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 3: {
                Fragment fragment = (ActiveRewardListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity is null once the fragment is detached, and then no sheet is shown.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // A new sheet is built on each click and shown under the tag
                        // AddRewardBottomSheet in the activity's manager.
                        new AddRewardBottomSheet().show(supportFragmentManager, "AddRewardBottomSheet");
                    }
                }
                return;
            }
            case 4: {
                CommonBottomDialog dialog = (CommonBottomDialog) this.target;
                CommonBottomDialog.Companion companion = CommonBottomDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The positive listener is optional; the dialog below is dismissed whether or not
                // a listener was set and ran.
                CommonBottomDialog.PositiveButtonListener listener = dialog.getPositiveListener();
                if (listener != null) {
                    listener.onClick();
                }
                dialog.dismiss();
                return;
            }
            case 5: {
                ArticleHtmlFragment fragment = (ArticleHtmlFragment) this.target;
                int ignored = ArticleHtmlFragment.initMarker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Back is handled by the view model, not by direct navigation.
                fragment.getViewModel().onBackClicked();
                return;
            }
            case 6: {
                ContactUsFragment fragment = (ContactUsFragment) this.target;
                ContactUsFragment.Companion companion = ContactUsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The card, its footer label and the label's action can each be null; the click
                // does nothing unless all three exist.
                ContactUsResp value = fragment.getViewModel().getContactUsCard().getValue();
                if (value != null) {
                    FooterLabel footer = value.getFooterLabel();
                    if (footer != null) {
                        Action action = footer.getAction();
                        if (action != null) {
                            ActionListener actionListener = fragment.getActionHandler();
                            if (actionListener != null) {
                                // The action is dispatched only when a handler is set, but
                                // onFooterClicked still runs whenever an action exists.
                                actionListener.dispatch(action, null);
                            }
                            fragment.getViewModel().onFooterClicked();
                        }
                    }
                }
                return;
            }
            case 7: {
                LoginSignupMVVMFragment fragment = (LoginSignupMVVMFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Newer devices use the in-app activation screen, older ones an external browser
                    if (Build.VERSION.SDK_INT > 23) {
                        LoginConfig loginConfig = fragment.getLoginConfig();
                        Intrinsics.checkNotNullParameter(loginConfig, "loginRC");
                        Intent intent = new Intent(activity, SimActivationActivity.class);
                        String url = loginConfig.getActivateSimFlowV2().getActivateSimUrl();
                        // A null or empty configured URL falls back to the localized string
                        // circles_activate_sim_url, and the URL travels to the activity under the
                        // extra key x-url.
                        intent.putExtra("x-url", url == null || url.length() == 0
                                ? LocalizationSdkKt.getString("circles_activate_sim_url") : url);
                        activity.startActivity(intent);
                    } else {
                        String url = fragment.getLoginConfig().getActivateSimFlowV2().getActivateSimUrl();
                        // Here the fallback is the packaged string resource, and every occurrence
                        // of the localized webview parameter is removed, so the browser gets the
                        // URL without it.
                        String browserUrl = (url == null || url.length() == 0
                                ? fragment.getString(R.string.circles_activate_sim_url) : url)
                                .replace(LocalizationSdkKt.getString("circles_activate_sim_url_webview_param"), "");
                        // Stays false if startActivity throws, for example
                        // ActivityNotFoundException when no app handles VIEW for this URL; the
                        // alert below then tells the user.
                        boolean opened = false;
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(browserUrl));
                            activity.startActivity(intent);
                            opened = true;
                        } catch (Exception e) {
                        }
                        if (!opened) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            String message = LocalizationSdkKt.getString("circles_webpage_no_browser_installed");
                            builder.setMessage(message);
                            builder.setCancelable(false);
                            // The alert can't be cancelled, so OK is the only way out;
                            // FinishOrBackClickListener with id 1 calls onBackPressed on the
                            // fragment's activity.
                            builder.setPositiveButton(LocalizationSdkKt.getString("ok"), new FinishOrBackClickListener(fragment, 1));
                            builder.show();
                        }
                    }
                }
                return;
            }
            default: {
                DialogFragment dialog = (TelsaDexDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Allows state loss, so the dismissal goes ahead even after the activity has saved
                // its state.
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
