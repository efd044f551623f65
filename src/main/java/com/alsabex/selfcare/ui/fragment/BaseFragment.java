/*
 * Base class for the app's fragments: it keeps a params bundle across recreation, wires an
 * optional toolbar, wraps content in a shared base layout, and shows or hides an offline banner.
 * In onViewCreated it finds the toolbar views, runs the onAfterToolbarSetup hook, defaults
 * navigation to ARROW, applies setupToolbar, then sets toolbar visibility, opens any link URL and
 * wires the banner's network buttons. Subclasses supply getScreenName and getLinkUrl and may
 * override the title, badge, subtitle, menu and navigation hooks. Toolbar steps catch their errors
 * and print them instead of throwing. The main-thread handler's pending work is dropped in onStop.
 */
package com.alsabex.selfcare.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.data.local.user.UserPreferences;

import util.FragmentUtils;
import app.ui.UiUtils;
import app.ui2.HomeViewHolder;
import com.bumptech.glide.Glide;
import app.support.ui.ErrorDialogClickListener;
import app.support.ui.PaddingAnimatorListener;
import app.support.ui.RetryDialogClickListener;
import logging.Logger2;
import app.navigation.FragmentFactory;

import java.net.HttpURLConnection;

import org.koin.java.KoinJavaComponent;

import pk.com.onic.R;
import app.analytics.EventTracker;

public abstract class BaseFragment extends BaseFragmentKt {

    public static final String TAG = BaseFragment.class.getSimpleName();
    public HomeViewHolder baseLayout;

    /**
     * Starts as Bundle.EMPTY and is saved and restored under the "params" key; after a restore
     * without that key it can be null, which getArgumentsOrEmpty covers.
     */
    public Bundle params = Bundle.EMPTY;

    public Handler handler = new Handler(Looper.getMainLooper());

    public ToolbarHolder toolbarHolder = new ToolbarHolder();
    /**
     * Gates hideOfflineBanner; set once the show animations start and cleared as soon as the hide
     * animations start.
     */
    public boolean offlineBannerShown = false;

    public BaseFragment() {
        // Resolving from Koin here needs the Koin container started and providing UserPreferences
        // before any subclass is constructed.
        UserPreferences userPreferences = KoinJavaComponent.get(UserPreferences.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Class<?> cls = getClass();
        Object[] args2 = new Object[2];
        args2[0] = cls.getSimpleName();
        args2[1] = getScreenName();
        Logger2.tree.debug("onCreate: cls=%s tag=%s", args2);

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring replaces whatever params held, so a subclass that set params before
            // super.onCreate loses them on recreation.
            params = savedInstanceState.getBundle("params");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int menuResId = getMenuResId();
        // A zero menu resource only logs a warning; the superclass call still runs.
        if (menuResId == 0) {
            Object[] args = new Object[0];
            Logger2.tree.warn("menuResId == 0; Either you made the fragment a receiver of a" +
                            "toolbar action or you really forgot to add a resId",
                    args);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarHolder.findViews(view);
        // The hook runs only when a toolbar view was found, and anything it throws is printed so
        // view creation continues.
        if (toolbarHolder.isToolbarAvailable()) {
            try {
                this.onAfterToolbarSetup();
            } catch (Exception | NoClassDefFoundError | NoSuchMethodError exception) {
                exception.printStackTrace();
            }
        }

        // This runs after onAfterToolbarSetup: ARROW is the default when that hook set no
        // navigation state, and a state it set is kept for setupToolbar.
        if (toolbarHolder.navigationState == null) toolbarHolder.setNavigationState(ToolbarNavigationState.ARROW);
        if (toolbarHolder.isToolbarAvailable()) {
            try {
                toolbarHolder.toolbar.getMenu();
                setupToolbar();
            } catch (Exception | NoClassDefFoundError | NoSuchMethodError exception) {
                exception.printStackTrace();
            }
        }
        // The toolbar stays visible unless the arguments carry SHOW_TOOLBAR set to false; with no
        // arguments it is visible.
        setToolbarVisible(getArguments() == null ||
                getArguments().getBoolean("SHOW_TOOLBAR", true));
        Logger2.tag(TAG).debug("onViewCreated: " + toString());
        // A non-empty link URL is opened as soon as the view is created.
        String url = getLinkUrl();
        if (!TextUtils.isEmpty(url)) {
            this.openUrl(url);
        }

        Context context = getContext();
        // The network buttons are wired only when the host context implements FragmentFactory:
        // roaming gets the error dialog listener and local network gets the retry listener.
        if (context instanceof FragmentFactory) {
            FragmentFactory fragmentFactory = (FragmentFactory) context;
            View view2 = getView().findViewById(R.id.btnRoamingNetwork);
            if (view2 != null) {
                view2.setOnClickListener(new ErrorDialogClickListener(fragmentFactory));
            }
            View view3 = getView().findViewById(R.id.btnLocalNetwork);
            if (view3 != null) {
                view3.setOnClickListener(new RetryDialogClickListener(fragmentFactory));
            }
        }

    }

    public abstract String getLinkUrl();

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // Passing null removes every pending callback and message, so nothing posted through
            // handler runs after the fragment stops.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        FragmentManager fm = getFragmentManager();

        // Home is handled here only when the back stack's top entry is named after this screen;
        // e.g. entries "Home" then "Settings" make a fragment whose getScreenName is "Settings"
        // the top one.
        boolean isTopFragment = false;
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            String topFragment = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            if (topFragment != null && topFragment.equals(getScreenName())) {
                isTopFragment = true;
            }
        }

        if (isTopFragment && item.getItemId() == android.R.id.home) {
            Logger2.tree.debug("R.id.home handled by %s", getScreenName());
            if (isAdded()) {
                requireActivity().onBackPressed();
            }
            // Returns true even when the fragment is not added, so the event counts as consumed
            // without navigating.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setToolbarVisible(boolean visible) {
        if (toolbarHolder.isToolbarAvailable()) {
            toolbarHolder.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FragmentActivity activity = this.getActivity();
        // The link is opened only while the activity and fragment are active.
        if (FragmentUtils.isFragmentActive(activity, this)) {
            EventTracker.openLink(activity, url);
        }
    }

    public View attachContent(LayoutInflater inflater,
                              View contentView,
                              ViewGroup container,
                              boolean hideContent,
                              LayoutListener layoutListener) {

        // The base layout is inflated once; later calls reuse it and leave the new contentView and
        // hideContent unused.
        if (this.baseLayout == null) {
            this.baseLayout = new HomeViewHolder(inflater.inflate(R.layout.fragment_base_layout,
                    container, false), Glide.with(this));

            this.baseLayout.homeList.setVisibility(View.GONE);
            this.baseLayout.refreshLayout.setVisibility(View.GONE);
            this.baseLayout.contentContainer.addView(contentView);

            if (hideContent) {
                // Hidden content is both GONE and fully transparent.
                contentView.setVisibility(View.GONE);
                contentView.setAlpha(0);
            }
        }
        // The hook runs on every call, including when the layout is reused.
        this.onContentViewReady(baseLayout);
        return baseLayout.rootView;
    }

    public void onContentViewReady(HomeViewHolder baseLayout) {

    }

    /**
     * Zero means no menu and only triggers the warning in onCreateOptionsMenu.
     */
    protected int getMenuResId() {
        return 0;
    }

    public void setupToolbar() {

        if (toolbarHolder.isToolbarAvailable()) {
            try {
                toolbarHolder.setTitle(getToolbarTitle(), getToolbarTitleBadge(), getToolbarSubtitle());
                toolbarHolder.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
                // MENU and ARROW differ only in icon and both route clicks to
                // onToolbarNavigationClick; NONE, or any other value, removes the icon and
                // listener.
                switch (toolbarHolder.navigationState) {
                    case MENU:
                        toolbarHolder.toolbar.setNavigationIcon(R.drawable.ic_action_menu_black);
                        toolbarHolder.toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick());
                        break;

                    case ARROW:
                        toolbarHolder.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                        toolbarHolder.toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick());
                        break;

                    case NONE:
                    default:
                        toolbarHolder.toolbar.setNavigationIcon(null);
                        toolbarHolder.toolbar.setNavigationOnClickListener(null);
                        break;
                }
            } catch (Exception | NoClassDefFoundError | NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null title is set as the toolbar text; null or empty badge and subtitle hide their views.
     */
    public String getToolbarTitle() {
        return null;
    }

    protected String getToolbarTitleBadge() {
        return null;
    }

    protected String getToolbarSubtitle() {
        return null;
    }

    public void onAfterToolbarSetup() {

    }

    /**
     * The toolbar's navigation icon goes back by default.
     */
    public void onToolbarNavigationClick() {
        if (isAdded()) {
            requireActivity().onBackPressed();
        }
    }

    public void onRefresh() {

    }

    public final Context getAppContext() {
        // requireContext throws when the fragment is not attached.
        return requireContext().getApplicationContext();
    }

    public void closeFragment() {
        FragmentActivity activity = this.getActivity();

        // Back is pressed only while the fragment is added to a live activity, after hiding the
        // keyboard from its view.
        if (activity != null && !activity.isFinishing() && this.isAdded()) {
            View view = this.getView();
            if (view != null) {
                UiUtils.hideKeyboard(view);
            }
            activity.onBackPressed();
        }
    }

    public boolean isActivityAlive() {
        return getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed();
    }


    /**
     * Acts only while the fragment is active and its view exists.
     */
    public void showNoConnectionBanner(View swipeLayout, int statusCode) {
        FragmentActivity activity = this.getActivity();
        if (FragmentUtils.isFragmentActive(activity, this)) {
            hideOfflineBanner(swipeLayout, false);
            if (getView() == null) {
                Logger2.tag(TAG).debug("showNoConnectionBanner. root view is null");
                return;
            }
            TextView offlineText = (TextView) getView().findViewById(R.id.fragment_base_layout_banner);
            Button btnLocalNetwork = (Button) getView().findViewById(R.id.btnLocalNetwork);
            Button btnRoamingNetwork = (Button) getView().findViewById(R.id.btnRoamingNetwork);
            btnLocalNetwork.setText(LocalizationSdkKt.getString("local_network"));
            btnRoamingNetwork.setText(LocalizationSdkKt.getString("roaming"));

            View offlineView = getView().findViewById(R.id.rlOffline);
            if (offlineView != null && offlineText != null) {
                // The height is read from the last measure pass before the banner becomes visible
                // and sets both the slide distance and the padding.
                int height = offlineView.getMeasuredHeight();
                offlineView.setVisibility(View.VISIBLE);

                // 500 picks the retry text; any other code from 401 to 599, or -1, picks the
                // no-retry text; anything else picks the offline text. For example, 503 gives
                // no-retry and 400 gives offline.
                offlineText.setText(LocalizationSdkKt.getString(statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR
                        ? "data_loading_error_no_internet_message_banner_retry"
                        : statusCode > 400 && statusCode < 600 || statusCode == -1 ?
                        "data_loading_error_no_internet_message_banner_no_retry" :
                        "data_loading_error_message_offline"));

                // Slides the banner down from its own height above into place over 400 ms while
                // the swipe layout's padding grows from 0 to that height.
                ObjectAnimator animation = ObjectAnimator.ofFloat(offlineView, "translationY",
                        -height, 0);
                animation.setDuration(400);
                animation.start();

                ValueAnimator paddingAnim = ValueAnimator.ofInt(0, height);
                paddingAnim.addUpdateListener(new PaddingAnimatorListener(swipeLayout));
                paddingAnim.setDuration(400);
                paddingAnim.start();
                offlineBannerShown = true;
            }
        }
    }

    public final void hideOfflineBanner(View swipeLayout, boolean animate) {
        FragmentActivity activity = this.getActivity();
        // Acts only while the fragment is active, the banner is marked shown and animate is true;
        // otherwise it does nothing.
        if (FragmentUtils.isFragmentActive(activity, this) && this.offlineBannerShown && animate) {
            View offlineView = getView().findViewById(R.id.rlOffline);
            int height = offlineView.getMeasuredHeight();

            ObjectAnimator anim = ObjectAnimator.ofFloat(offlineView, "translationY", 0, -height);
            anim.setDuration(400);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is hidden only after the slide-up ends, so it stays visible while
                    // moving.
                    offlineView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            anim.start();

            ValueAnimator paddingAnimation = ValueAnimator.ofInt(height, 0);
            paddingAnimation.addUpdateListener(new PaddingAnimatorListener(swipeLayout));
            paddingAnimation.setDuration(400);
            paddingAnimation.start();
            // The flag is cleared when the animations start, not when they finish.
            this.offlineBannerShown = false;
        }
    }

    public abstract String getScreenName();

    public Bundle getArgumentsOrEmpty() {
        // Returns params, or Bundle.EMPTY when params is null.
        return this.params == null ? Bundle.EMPTY : this.params;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onCreate, which reads the same "params" key back.
        outState.putBundle("params", this.params);
    }


    public class ToolbarHolder {
        public Toolbar toolbar;
        public TextView title;
        public TextView titleBadge;
        public TextView subtitle;
        public ToolbarNavigationState navigationState;

        /**
         * Any missing id leaves its field null; only toolbar is checked by isToolbarAvailable.
         */
        void findViews(View view) {
            toolbar = view.findViewById(R.id.toolbar);
            title = view.findViewById(R.id.toolbar_title);
            titleBadge = view.findViewById(R.id.toolbar_title_badge);
            subtitle = view.findViewById(R.id.toolbar_subtitle);
        }

        public void setTitle(String title, String titleBadge, String subtitle) {
            if (!isToolbarAvailable()) {
                return;
            }
            try {
                this.title.setText(title);
                // A null or empty badge or subtitle hides its view instead of showing blank text.
                if (!TextUtils.isEmpty(titleBadge)) {
                    this.titleBadge.setVisibility(View.VISIBLE);
                    this.titleBadge.setText(titleBadge);
                } else {
                    this.titleBadge.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(subtitle)) {
                    this.subtitle.setVisibility(View.VISIBLE);
                    this.subtitle.setText(subtitle);
                } else {
                    this.subtitle.setVisibility(View.GONE);
                }
            } catch (Exception | NoClassDefFoundError | NoSuchMethodError exception) {
                exception.printStackTrace();
            }
        }

        public void setNavigationState(ToolbarNavigationState state) {
            navigationState = state;
        }

        /**
         * Delegates to the fragment's onToolbarNavigationClick, so an override there also applies
         * here.
         */
        public void onNavigationClick() {
            onToolbarNavigationClick();
        }

        public boolean isToolbarAvailable() {
            return toolbar != null;
        }
    }

    public enum ToolbarNavigationState {
        ARROW,
        MENU,
        NONE;
    }

    public interface LayoutListener {

    }


}
