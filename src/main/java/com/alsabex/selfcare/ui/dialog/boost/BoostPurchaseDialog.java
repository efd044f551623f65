/*
 * Activity dialog that lists boost add-ons and reacts to picks and purchases. onCreate sizes the
 * layout, builds the HomeViewHolder, attaches loadCallback to the cache source and calls
 * refreshContent. refreshContent shows progress before the first successful load and adds a
 * payment-methods request to disposables. When loadCallback receives boost add-ons, it either
 * shows an error page chosen by HTTP status, or clears the progress, error and empty views, sets
 * loaded and posts a BoostDialogTask with the list. Picking a row posts a BoostSelectionTask and
 * finishes the activity, while notificationTapRunnable reports the purchase of selectedBoost.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import account.popup.listener.PopupListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.ExtraAddonModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.core.controller.internal.InternalLayerException;

import app.analytics2.Analytics2;
import app.ui.ViewAnimations;
import app.onboarding.FragmentClickListener;
import app.onboarding.ActionClickListener;
import app.account.listeners.DataSourceProvider;
import io.reactivex.disposables.CompositeDisposable;
import listing.AddonComparator;
import listing.BaseListAdapter;
import app.ui2.HomeViewHolder;
import app.dialog4.DialogContent;
import app.dialog4.PromoDialogActivity;
import providers.InternalOperationResult;
import tasks.BoostDialogTask;
import app.tracking.AddonsProvider;
import app.ui.UiUtils;
import app.widget.EmptyStateView;

import pk.com.onic.R;

import java.util.Collections;
import java.util.List;
import app.analytics.EventTracker;

public class BoostPurchaseDialog extends PromoDialogActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set to 0 in the static initializer below and read by BoostAddonAdapter for each row.
     */
    public static final int DEFAULT_STATE;

    /**
     * Read once, when the dialog object is built, so setting BoostDialogConfig.instance later does
     * not affect this dialog. Every getter below accepts null here and falls back to its default.
     */
    public final BoostDialogConfig config = BoostDialogConfig.instance;

    /**
     * Created with the activity, so it posts to the creating thread's looper. It delays the
     * selection and list tasks and is also passed to attachListener together with loadCallback.
     */
    public final Handler handler = new Handler();
    public HomeViewHolder views;
    /**
     * False until the first successful load. While it is false, a failure shows the error page and
     * refreshContent shows the progress view; once it is true, neither happens.
     */
    public boolean loaded;
    public BoostAddonModel selectedBoost;

    public final HomeViewHolder.Listener emptyListener = new PurchaseListener(this);

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final BoostItemListener itemListener = new BoostItemListener() {
        @Override
        public void onBoostSelected(BoostAddonModel boost) {
            // The task is posted 400 ms ahead and the activity finishes at once. onDestroy removes
            // no handler callbacks, so the task still runs after finish.
            handler.postDelayed(new BoostSelectionTask(BoostPurchaseDialog.this, boost), 400L);
            finish();
        }
    };

    public final Runnable notificationTapRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs once a purchase succeeded (the confirmation's completion callback). Tracking
            // only happens when a boost was selected, but the boost event below is sent even when
            // selectedBoost is null.
            ExtraAddonModel addOnPackModel = selectedBoost;
            if (addOnPackModel != null) {
                Analytics2.Companion companion = Analytics2.Companion;
                // The boost tracker gets the price value and the add-on value. The event gets the
                // price in hundredths, truncated: a price value of 1.999 gives 199. An add-on
                // value of 2.0 is sent as "2.0".
                PriceModel price = addOnPackModel.getPrice();
                double addonValue = addOnPackModel.getValue();
                String addOnName = addOnPackModel.getAddonId();
                double amount = price.getValue();
                companion.getDEFAULT().getBoostTracker().trackBoost(amount, (float) addonValue, addOnName);
                EventTracker.trackEvent("notificationItemTapAction", "Notification", "Boost Purchase",
                        String.valueOf((float) addOnPackModel.getValue()), (int) (price.getValue() * 100));
            }
            // Marks selectedBoost as toggled on in the pending preference source.
            DataSourceProvider.instance.getPreferenceSource().getPending().onBoostAddonToggled(selectedBoost, true);
        }
    };

    /**
     * Attached in onCreate and removed in onDestroy. It handles the boost add-on result for both
     * the first load and every refresh.
     */
    public final PopupListener loadCallback = new PopupListener.PopupListenerAdapter() {
        @Override
        public void onBoostAddonsLoaded(InternalOperationResult loadResult, List<BoostAddonModel> addOnPacks) {
            final HomeViewHolder localViews = views;
            final HomeViewHolder.Listener emptyListener = BoostPurchaseDialog.this.emptyListener;
            final View pageView = localViews.baseRefreshLayout;
            final View progressLayout = localViews.progressLayout;
            final View errorLayout = localViews.errorLayout;
            final View errorFooter = localViews.errorFooter;
            final SwipeRefreshLayout refreshLayout = localViews.refreshLayout;
            final TextView errorTitle = localViews.errorTitle;
            final TextView errorBody = localViews.errorBody;
            final ImageView errorImage = localViews.errorImage;
            final View emptyLayout = localViews.emptyLayout;

            // The swipe spinner is stopped for both outcomes before anything else runs.
            refreshLayout.setRefreshing(false);
            if (!loadResult.success) {
                // data load error handling
                if (!loaded) {
                    if (errorLayout != null) {
                        // Starting at alpha 0 lets the fade at the end of this block bring the
                        // error page in from transparent.
                        errorLayout.setAlpha(0.0f);
                    }
                    if (errorLayout != null) {
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    String errorImageUrl = "";
                    String errorTitleText = "";
                    int statusCode = 0;
                    String errorMessageText = "";
                    // Without an exception, the texts stay empty and the status stays 0. That
                    // falls through to the last branch, with the no-internet title.
                    InternalLayerException exception = loadResult.exception;
                    if (exception != null) {
                        errorImageUrl = exception.getErrorImg();
                        errorTitleText = exception.getErrorTitle();
                        errorMessageText = exception.getErrorMessage();
                        statusCode = exception.getHttpCode();
                    }

                    if (localViews.listener != null) {
                        if (errorImage != null) {
                            if (errorImage.isAttachedToWindow()) {
                                // Runs only when there is a listener and errorImage is attached.
                                // An empty URL is passed as null rather than as an empty string,
                                // so only the error or placeholder drawable set here can appear.
                                localViews.listener.load(
                                        TextUtils.isEmpty(errorImageUrl) ? null : errorImageUrl)
                                        .error(R.drawable.ic_loading_error_page_image)
                                        .placeholder(R.drawable.ic_loading_error_page_image)
                                        .into(localViews.errorImage);
                            }
                        }
                    }

                    // Server texts that are blank or only whitespace count as missing and are
                    // replaced with localized defaults below.
                    final boolean isErrorMessageVisible = !TextUtils.isEmpty(errorMessageText.trim());
                    final boolean isErrorTitleVisible = !TextUtils.isEmpty(errorTitleText.trim());
                    // Status 500 keeps the page view, hides the footer and uses the retry texts.
                    // Status 503 hides the page view and shows the footer. Any other status,
                    // including 0, keeps the page view, hides the footer and shows only a title,
                    // with the body hidden.
                    if (statusCode == 500) {
                        if (pageView != null) {
                            pageView.setVisibility(View.VISIBLE);
                        }
                        if (errorFooter != null) {
                            errorFooter.setVisibility(View.GONE);
                        }
                        if (errorTitle != null) {
                            String titleText = errorTitleText;
                            if (!isErrorTitleVisible) {
                                titleText = LocalizationSdkKt.getString("data_loading_error_retry_message_title");
                            }
                            errorTitle.setText(titleText);
                        }
                        if (errorBody != null) {
                            String bodyText = errorMessageText;
                            if (!isErrorMessageVisible) {
                                bodyText = LocalizationSdkKt.getString("data_loading_error_retry_message_body");
                            }
                            errorBody.setText(bodyText);
                        }
                    } else if (statusCode == 503) {
                        if (pageView != null) {
                            pageView.setVisibility(View.GONE);
                        }
                        if (errorFooter != null) {
                            errorFooter.setVisibility(View.VISIBLE);
                        }
                        if (errorTitle != null) {
                            String titleText = errorTitleText;
                            if (!isErrorTitleVisible) {
                                titleText = LocalizationSdkKt.getString("data_loading_error_message_title");
                            }
                            errorTitle.setText(titleText);
                        }
                        if (errorBody != null) {
                            String bodyText = errorMessageText;
                            if (!isErrorMessageVisible) {
                                bodyText = LocalizationSdkKt.getString("data_loading_error_message_body");
                            }
                            errorBody.setText(bodyText);
                        }
                    } else {
                        if (pageView != null) {
                            pageView.setVisibility(View.VISIBLE);
                        }
                        if (errorFooter != null) {
                            errorFooter.setVisibility(View.GONE);
                        }
                        if (errorTitle != null) {
                            String titleText = errorTitleText;
                            if (!isErrorTitleVisible) {
                                titleText = LocalizationSdkKt.getString("data_loading_error_no_internet_message_title");
                            }
                            errorTitle.setText(titleText);
                        }
                        if (errorBody != null) {
                            errorBody.setVisibility(View.GONE);
                        }
                    }

                    if (refreshLayout != null) {
                        // Swipe refresh stays off while the error page is shown. refreshContent or
                        // a later successful load turns it back on.
                        refreshLayout.setEnabled(false);
                    }
                    if (errorLayout != null) {
                        // The error page fades in after a 140 ms delay, over 700 ms.
                        ViewPropertyAnimator animator = errorLayout.animate();
                        if (animator != null) {
                            ViewPropertyAnimator delayedAnimator = animator.setStartDelay(140L);
                            if (delayedAnimator != null) {
                                ViewPropertyAnimator timedAnimator = delayedAnimator.setDuration(700L);
                                if (timedAnimator != null) {
                                    timedAnimator.alpha(1.0F);
                                }
                            }
                        }
                    }
                }
                // On every failure, progress fades out over 200 ms and is set to GONE once that
                // time has passed.
                if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
                    ViewPropertyAnimator progressAnimator = progressLayout.animate();
                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                    }
                    ViewAnimations.animateAlpha(progressLayout, 200L, 0.0F);
                    progressLayout.postDelayed(() -> progressLayout.setVisibility(View.GONE), 200L);
                }

                // Both listeners are replaced on every failure. emptyListener is the
                // PurchaseListener for this dialog.
                if (pageView != null) {
                    pageView.setOnClickListener(new ActionClickListener(emptyListener, 5));
                }
                if (errorFooter != null) {
                    errorFooter.setOnClickListener(new FragmentClickListener(localViews, 2));
                }
            } else {
                // data load success handling

                if (progressLayout != null ? progressLayout.getVisibility() == View.VISIBLE : false) {
                    progressLayout.animate().cancel();
                    ViewAnimations.animateAlpha(progressLayout, 160L, 0.0F);
                    progressLayout.postDelayed(() -> progressLayout.setVisibility(View.GONE), 160L);
                }
                if (errorLayout != null ? errorLayout.getVisibility() == View.VISIBLE : false) {
                    ViewAnimations.animateAlpha(errorLayout, 200L, 0.0F);
                    // The error page is set to GONE straight away, so its 200 ms fade is never
                    // seen. Swipe refresh is turned back on with it.
                    errorLayout.setVisibility(View.GONE);
                    if (refreshLayout != null) {
                        refreshLayout.setEnabled(true);
                    }
                }
                if (emptyLayout != null ? emptyLayout.getVisibility() == View.VISIBLE : false) {
                    // The test above has just found the view visible, so this always yields GONE
                    // and the empty view is hidden.
                    emptyLayout.setVisibility(!(emptyLayout.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
                }

                // Set before the task is posted, so from now on failures skip the error page and
                // refreshContent skips the progress view.
                loaded = true;
                // The list reaches the screen 400 ms later, through BoostDialogTask.
                handler.postDelayed(new BoostDialogTask(BoostPurchaseDialog.this, addOnPacks, 0), 400L);
            }
        }
    };

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public String getDescription() {
        // Each text getter prefers a non-empty config value. Otherwise the description falls back
        // to "", and the subtitle and title fall back to localized strings.
        return (config != null && !TextUtils.isEmpty(config.description))
                ? config.description
                : "";
    }

    @Override
    public String getSubtitle() {
        return (config != null && !TextUtils.isEmpty(config.subtitle))
                ? config.subtitle
                : LocalizationSdkKt.getString("boost_dialog_subtitle");
    }

    @Override
    public String getDialogTitle() {
        return (config != null && !TextUtils.isEmpty(config.title))
                ? config.title
                : LocalizationSdkKt.getString("generic_boost_dialog_title");
    }

    @Override
    public int getToolbarBackgroundColor() {
        // Returns config.iconResId when it is positive, otherwise the default toolbar colour
        // resource.
        return (config != null && config.iconResId > 0)
                ? config.iconResId
                : R.color.ncl_toolbar_bg_color;
    }

    @Override
    public boolean isNotificationBadgeEnabled() {
        return config != null && config.notificationBadgeEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wraps the content root with a Glide manager tied to the application context.
        views = new HomeViewHolder(findViewById(android.R.id.content),
                Glide.with(getApplicationContext()));
        views.toolbar.setVisibility(View.GONE);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.base_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // The base layout is fixed at 202 dp tall with an 8 dp bottom margin, converted to pixels
        // for this screen.
        params.height = UiUtils.dpToPx(getApplicationContext(), 202.0F);
        params.bottomMargin = UiUtils.dpToPx(getApplicationContext(), 8.0F);
        views.errorImage.setVisibility(View.GONE);
        layout.setLayoutParams(params);
        layout.setBackgroundResource(R.color.white);

        views.homeList.layoutReady = true;
        views.refreshLayout.setOnRefreshListener(this);
        views.refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // super.views is the parent class's views field, not the HomeViewHolder field of the same
        // name declared here.
        View descriptionLayout = super.views.descriptionLayout;
        if (!TextUtils.isEmpty(getDescription())) {
            descriptionLayout.setVisibility(View.VISIBLE);
            // Only the bottom padding is set to zero; the other three sides keep their values.
            descriptionLayout.setPadding(descriptionLayout.getPaddingLeft(), descriptionLayout.getPaddingTop(), descriptionLayout.getPaddingRight(), 0);
        } else {
            descriptionLayout.setVisibility(View.GONE);
        }

        // Added once here. Later loads only show or hide emptyLayout.
        EmptyStateView emptyStateView = new EmptyStateView(getApplicationContext(), 0, R.string.boost_not_available_message, 0, 0);
        views.emptyLayout.addView(emptyStateView);

        // The listener is attached with handler before the first refreshContent call and detached
        // in onDestroy.
        AmApplication.getInstance().getUserSession().getConfigProvider().getCacheSource().attachListener(loadCallback, handler);
        refreshContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching keeps the cache source from calling into this destroyed activity.
        AmApplication.getInstance().getUserSession().getConfigProvider().getCacheSource().removeListener(loadCallback);
        if (disposables != null) {
            // onStop's clear empties the container, so after a stop the size check skips dispose.
            if (disposables.size() > 0 && !disposables.isDisposed()) {
                disposables.dispose();
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshContent();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes pending requests but keeps the container usable, so refreshContent can
        // add to it again after a restart.
        disposables.clear();
    }

    public final void refreshContent() {
        final HomeViewHolder localViews = views;
        final boolean alreadyLoaded = loaded;
        final View errorLayout = localViews.errorLayout;
        final View progressLayout = localViews.progressLayout;
        final View emptyLayout = localViews.emptyLayout;
        final SwipeRefreshLayout refreshLayout = localViews.refreshLayout;

        // The same hide as in the success path: a visible empty view always becomes GONE.
        if (emptyLayout != null ? emptyLayout.getVisibility() == View.VISIBLE : false) {
            emptyLayout.setVisibility(!(emptyLayout.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        }

        // A visible error page is hidden and swipe refresh is turned back on before the new
        // request.
        if (errorLayout != null ? errorLayout.getVisibility() == View.VISIBLE : false) {
            ViewAnimations.animateAlpha(errorLayout, 200L, 0.0F);
            errorLayout.setVisibility(View.GONE);
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        }
        // Progress appears only before the first successful load. After that, the swipe spinner is
        // the only sign of a refresh.
        if (!alreadyLoaded) {
            if (progressLayout != null) {
                progressLayout.setAlpha(0.0f);
            }
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
            // Any running animation is cancelled, then the view fades from 0 to 1 over 100 ms.
            if (progressLayout != null) {
                ViewPropertyAnimator animator = progressLayout.animate();
                if (animator != null) {
                    animator.cancel();
                }
            }
            if (progressLayout != null) {
                ViewPropertyAnimator animator = progressLayout.animate();
                if (animator != null) {
                    ViewPropertyAnimator timedAnimator = animator.setDuration(100L);
                    if (timedAnimator != null) {
                        timedAnimator.alpha(1.0F);
                    }
                }
            }
        }
        // The returned disposable is kept so that onStop and onDestroy can cancel it.
        disposables.add(AmApplication.getInstance().getUserSession().getAuthProvider().getAuthProvider().getPaymentMethods());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_layout;
    }

    /**
     * Sorts addonPacks in place with AddonComparator, which changes the caller's list, then wraps
     * each pack in a BoostListItem using the injected AddonsProvider. Items that items.contains
     * already reports are skipped. A null list leaves the adapter empty.
     */
    public class BoostAddonAdapter extends BaseListAdapter {
        public BoostAddonAdapter(Context context, final List<BoostAddonModel> addonPacks,
                                 final BoostItemListener listener) {
            super(context);

            if (addonPacks != null) {
                Collections.sort(addonPacks, new AddonComparator());

                for (BoostAddonModel addonPack : addonPacks) {
                    int state = BoostPurchaseDialog.DEFAULT_STATE;
                    final AddonsProvider addonsInterface = (AddonsProvider) BoostPurchaseDialog.this.getInjected();
                    final BoostListItem item = new BoostListItem(context, addonsInterface, addonPack, listener);
                    if (!items.contains(item)) {
                        items.add(item);
                    }
                }
            }
        }

        @Override
        public boolean isEmpty() {
            // Empty exactly when getCount is zero, for example after a null or empty list.
            return getCount() == 0;
        }
    }

    /**
     * Supplies the texts, the icon value and the badge flag. instance has to be set before a
     * BoostPurchaseDialog is built, because config copies it at that point.
     */
    public static class BoostDialogConfig extends DialogContent {
        public static BoostDialogConfig instance;

        public boolean notificationBadgeEnabled;
    }

    /**
     * Called with the boost of a tapped row. The dialog's implementation posts the selection and
     * closes the dialog.
     */
    public interface BoostItemListener {
        void onBoostSelected(BoostAddonModel boost);
    }

    /**
     * Listener of the error page: a tap there reloads the list through onPurchaseSuccess. The
     * dialog is kept in this$0, the field the shared click dispatcher reads.
     */
    public static class PurchaseListener implements HomeViewHolder.Listener {
        public final BoostPurchaseDialog this$0;

        public PurchaseListener(BoostPurchaseDialog dialog) {
            this.this$0 = dialog;
        }
    }

    /**
     * Loads the boost list again, after a purchase or from the error page.
     */
    public void onPurchaseSuccess() {
        refreshContent();
    }
}
