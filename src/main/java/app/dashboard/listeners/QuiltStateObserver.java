/*
 * Renders dashboard view states for the quilt fragment. An Ok state binds each page widget to the
 * fragment's view, expands cards in sections tagged with the fragment's pending tag, pushes the
 * widget list into the adapter and reports the response; a Maintenance state is turned into error
 * dialog data and shows or hides the fragment's error dialog. Any other state is ignored. The
 * fragment's current tag and its stored dialog are shared state that this observer reads and
 * resets.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.cards.ExpandableCard;
import addon.sections.BaseSection;
import app.ui.adapter.MultiTypeAdapter;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.quilt.repo.model.QuiltErrorData;
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import dashboard.error.DashboardErrorData;
import dashboard.error.DashboardErrorDialog;
import kotlin.jvm.internal.Intrinsics;
import tags.SectionTag;
import quilt.model.SanitizedQuiltResponse;
import viewmodel.QuiltViewModel2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuiltStateObserver implements Observer {
    public final QuiltV2Fragment fragment;
    public final MultiTypeAdapter adapter;

    public QuiltStateObserver(QuiltV2Fragment quiltV2Fragment, MultiTypeAdapter multiTypeAdapter) {
        this.fragment = quiltV2Fragment;
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        DashboardErrorData dashboardErrorData;
        QuiltV2Fragment quiltV2Fragment = this.fragment;
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // The cast assumes the observed LiveData only emits QuiltViewModel2.ViewState values.
        QuiltViewModel2.ViewState viewState = (QuiltViewModel2.ViewState) obj;
        int i = QuiltV2Fragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(quiltV2Fragment, "this$0");
        Intrinsics.checkNotNullParameter(multiTypeAdapter, "$adapter");
        QuiltErrorData.OverlayScreen overlayScreen = null;
        if (viewState instanceof QuiltViewModel2.ViewState.Ok) {
            SanitizedQuiltResponse response = ((QuiltViewModel2.ViewState.Ok) viewState).getResponse();
            // Page widgets bind against the fragment's root view rather than through the adapter;
            // requireView throws if the fragment has no view yet, so this must only run while the
            // view exists.
            Iterator it = response.getPageWidgets().iterator();
            while (it.hasNext()) {
                BaseSection baseSection = (BaseSection) it.next();
                View requireView = quiltV2Fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                baseSection.bindView(requireView, quiltV2Fragment.getCallback());
            }
            // widgetList, not pageWidgets, is what the adapter shows and what card expansion acts
            // on.
            List<BaseSection> widgetList = response.getWidgetList();
            // Only the sections whose tag matches the fragment's current tag get their cards expanded
            ArrayList<BaseSection> taggedSections = new ArrayList<>();
            for (BaseSection section : widgetList) {
                SectionTag meta = section.getTag();
                // A section without a tag compares as null, so when the current tag is null every
                // untagged section matches and has its cards expanded.
                if (Intrinsics.areEqual(meta != null ? meta.getValue() : null, quiltV2Fragment.getCurrentTag())) {
                    taggedSections.add(section);
                }
            }
            for (BaseSection baseSection2 : taggedSections) {
                BaseSection.Header header = baseSection2.getHeader();
                if (header != null) {
                    Iterable components = header.getComponents();
                    if (components != null) {
                        // Only ExpandableCard components of the header are touched; other
                        // component types are skipped, and cards with null data stay as they are.
                        ArrayList<ExpandableCard> expandableCards = new ArrayList<>();
                        for (Object component : components) {
                            if (component instanceof ExpandableCard) {
                                expandableCards.add((ExpandableCard) component);
                            }
                        }
                        for (ExpandableCard expandableCard : expandableCards) {
                            ExpandableCard.Data data = expandableCard.getData();
                            if (data != null) {
                                // Expansion changes the card data in place, so the data is already
                                // expanded when the list is handed to the adapter.
                                data.setExpanded(true);
                            }
                        }
                    }
                }
            }
            // Clearing the tag makes the expansion a one-time response to the tag request; later
            // Ok states no longer match the old tag.
            quiltV2Fragment.setCurrentTag(null);
            multiTypeAdapter.updateData(widgetList);
            Bundle arguments = quiltV2Fragment.getArguments();
            if (arguments != null) {
                // The position saved under arg_pos is posted to the pager view model; postValue
                // delivers it on the main thread, and a missing key yields 0.
                quiltV2Fragment.getDashboardPagerViewModel().getSelectedPosition().postValue(Integer.valueOf(arguments.getInt("arg_pos")));
            }
            // Reporting happens after the UI update, once per Ok state.
            ClevertapUtils.INSTANCE.trackDashboardResponse(response);
        } else if (viewState instanceof QuiltViewModel2.ViewState.Maintenance) {
            QuiltViewModel2.ViewState.Maintenance maintenance = (QuiltViewModel2.ViewState.Maintenance) viewState;
            QuiltErrorData component1 = maintenance.getErrorData();
            Number component2 = maintenance.getCode();
            // No error data gives empty title and subtitle with a NONE action.
            if (component1 == null) {
                CardAction cardAction = new CardAction(CardAction.Type.NONE, null, null, null, null, null, null);
                dashboardErrorData = new DashboardErrorData("", "", cardAction);
            } else {
                String title = component1.getTitle();
                if (title == null) {
                    title = "";
                }
                String subtitle = component1.getSubtitle();
                if (subtitle == null) {
                    subtitle = "";
                }
                QuiltErrorData.Action action = component1.getAction();
                String type2 = action == null ? null : action.getType();
                CardAction.Type type;
                // Null, empty or unknown type strings map to NONE; for example "popup" maps to
                // POPUP and "banner" to NONE.
                if (type2 == null || type2.length() == 0) {
                    type = CardAction.Type.NONE;
                } else {
                    switch (type2) {
                        case "overlay_screen":
                            type = CardAction.Type.OVERLAY;
                            break;
                        case "popup":
                            type = CardAction.Type.POPUP;
                            break;
                        case "share_on_ig":
                            type = CardAction.Type.SHARE_ON_IG;
                            break;
                        case "deeplink":
                            type = CardAction.Type.DEEP_LINK;
                            break;
                        case "webview":
                            type = CardAction.Type.WEB_VIEW;
                            break;
                        default:
                            type = CardAction.Type.NONE;
                            break;
                    }
                }
                dashboardErrorData = null;
                // dashboardErrorData stays null unless an overlay action carries an overlay
                // screen, in which case the overlay details are attached.
                if (type == CardAction.Type.OVERLAY) {
                    QuiltErrorData.Action action2 = component1.getAction();
                    QuiltErrorData.Data data;
                    QuiltErrorData.OverlayScreen screen;
                    if (action2 != null && (data = action2.getActionData()) != null) {
                        screen = data.getOverlayScreen();
                    } else {
                        screen = null;
                    }
                    if (screen != null) {
                        QuiltErrorData.Action action3 = component1.getAction();
                        Intrinsics.checkNotNull(action3);
                        QuiltErrorData.Data actionData = action3.getActionData();
                        if (actionData != null) {
                            overlayScreen = actionData.getOverlayScreen();
                        }
                        String imageUrl;
                        if (overlayScreen == null || (imageUrl = overlayScreen.getImageUrl()) == null) {
                            imageUrl = "";
                        }
                        String dismissibleValue;
                        boolean dismissible;
                        // Dismissible only for the exact string "true"; "True" or a missing value
                        // give false, since equals is case-sensitive.
                        if (overlayScreen != null && (dismissibleValue = overlayScreen.getDismissible()) != null) {
                            dismissible = dismissibleValue.equals("true");
                        } else {
                            dismissible = false;
                        }
                        // The deeplink URL falls back to an empty string when any step of the
                        // screen, action, data, deeplink, url chain is null.
                        String deeplinkUrl = "";
                        if (overlayScreen != null) {
                            QuiltErrorData.ScreenAction action4 = overlayScreen.getAction();
                            if (action4 != null) {
                                QuiltErrorData.ScreenData actionData2 = action4.getData();
                                if (actionData2 != null) {
                                    QuiltErrorData.Deeplink deeplink = actionData2.getDeeplink();
                                    if (deeplink != null) {
                                        String url = deeplink.getUrl();
                                        if (url != null) {
                                            deeplinkUrl = url;
                                        }
                                    }
                                }
                            }
                        }
                        CardAction.OverlayData overlayData = new CardAction.OverlayData(imageUrl, deeplinkUrl, dismissible);
                        CardAction cardAction2 = new CardAction(type, null, null, null, null, null, overlayData);
                        dashboardErrorData = new DashboardErrorData(title, subtitle, cardAction2);
                    }
                }
                // Any other case, including an overlay type with no overlay screen, gets a plain
                // CardAction of the resolved type without overlay data.
                if (dashboardErrorData == null) {
                    CardAction cardAction3 = new CardAction(type, null, null, null, null, null, null);
                    dashboardErrorData = new DashboardErrorData(title, subtitle, cardAction3);
                }
            }
            DialogFragment currentDialog = quiltV2Fragment.getAnalyticsTracker();
            Dialog dialog;
            boolean isShowing;
            // isShowing is true only if the stored dialog exists, has a Dialog and that Dialog is
            // currently on screen.
            if (currentDialog != null && (dialog = currentDialog.getDialog()) != null) {
                isShowing = dialog.isShowing();
            } else {
                isShowing = false;
            }
            // An overlay error shows a new dialog unless one is already showing, which keeps
            // repeated Maintenance states from stacking dialogs.
            if (dashboardErrorData.getCardAction().getType() == CardAction.Type.OVERLAY) {
                if (!isShowing) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("dialog_data_key", dashboardErrorData);
                    // The code is added only when present, so the bundle may lack the code key.
                    if (component2 != null) {
                        bundle.putInt("code", component2.intValue());
                    }
                    DashboardErrorDialog dashboardErrorDialog = new DashboardErrorDialog();
                    // The new dialog is stored on the fragment before the activity check, so it
                    // becomes the tracked dialog even if it is never added.
                    quiltV2Fragment.setAnalyticsTracker(dashboardErrorDialog);
                    dashboardErrorDialog.setArguments(bundle);
                    if (quiltV2Fragment.isActivityAlive()) {
                        DashboardErrorDialog dashboardErrorDialog2 = quiltV2Fragment.getAnalyticsTracker();
                        if (dashboardErrorDialog2 != null) {
                            FragmentActivity activity = quiltV2Fragment.getActivity();
                            if (activity != null) {
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    // commitAllowingStateLoss lets the add go through after the
                                    // activity has saved its state, where a plain commit would
                                    // throw; the dialog may then be lost on restore.
                                    supportFragmentManager.beginTransaction().add(dashboardErrorDialog2, "DashboardErrorDialog").commitAllowingStateLoss();
                                }
                            }
                        }
                    }
                }
            } else if (isShowing) {
                // A non-overlay error closes any overlay dialog still showing, again allowing
                // state loss.
                DialogFragment shownDialog = quiltV2Fragment.getAnalyticsTracker();
                if (shownDialog != null) {
                    shownDialog.dismissAllowingStateLoss();
                }
            }
        }
    }
}
