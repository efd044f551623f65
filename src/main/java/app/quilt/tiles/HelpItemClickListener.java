/*
 * Serves clicks for three help and notification views, with kind choosing how owner, value and
 * extra are cast. Kind 0 toggles a section expander between expanded and collapsed, redraws its
 * text and caret from the holder's binding, then reports the new state. Kind 1 forwards the tapped
 * help item and the holder's current adapter position to the adapter's click callback. Any other
 * kind handles a tap in a foreground notification dialog: it opens a web view for loyalty point
 * updates or navigates otherwise, and then it dismisses the dialog.
 */
package app.quilt.tiles;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.account.NotificationType;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.model.HelpSectionItems;

import app.api.action.ActionListener;
import app.cards.ExpandableCard;
import app.help.HelpAdapter;
import app.navigation.FragmentFactory;
import app.notification.foreground.ForegroundNotificationDialog;
import app.ui.adapter.BaseViewHolder;
import app.binding.MaterialCardImageBinding;
import quilt.widget.SelectionListener;
import kotlin.text.StringsKt;

public final class HelpItemClickListener implements View.OnClickListener {
    public final Object owner;

    public final Object value;

    public final Object extra;
    /**
     * Values other than 0 and 1 all reach the notification dialog branch.
     */
    public final int kind;

    public HelpItemClickListener(Object owner, Object value, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SectionExpanderDelegate delegate = (SectionExpanderDelegate) this.owner;
                BaseViewHolder.BindingHolder holder = (BaseViewHolder.BindingHolder) this.value;
                ExpandableCard item = (ExpandableCard) this.extra;
                // The state is flipped before redrawing, so updateExpanded and the listener
                // both see the new state.
                delegate.setExpandState(delegate.getExpandState() instanceof SectionExpanderDelegate.ExpandState.ExpandedState
                        ? SectionExpanderDelegate.ExpandState.CollapsedState.INSTANCE
                        : SectionExpanderDelegate.ExpandState.ExpandedState.INSTANCE);
                // The holder's binding must be a MaterialCardImageBinding; updateExpanded redraws
                // its text and image views.
                TextView text = ((MaterialCardImageBinding) holder.getBinding()).text;
                ImageView caret = ((MaterialCardImageBinding) holder.getBinding()).image;
                delegate.updateExpanded(text, caret, item);
                SelectionListener expandListener = delegate.getExpandListener();
                if (expandListener != null) {
                    // The first argument is true only when this tap just expanded the section; the
                    // second is always false from this path.
                    expandListener.onVisibilityChanged(delegate.getExpandState() instanceof SectionExpanderDelegate.ExpandState.ExpandedState, false);
                }
                break;
            }
            case 1: {
                HelpAdapter adapter = (HelpAdapter) this.owner;
                HelpSectionItems item = (HelpSectionItems) this.value;
                RecyclerView.ViewHolder holder = (HelpAdapter.SearchViewHolder) this.extra;
                // The position is read at click time rather than at bind time, so it reflects
                // later inserts or removals; it is RecyclerView.NO_POSITION (-1) if the holder is
                // no longer bound.
                adapter.getOnItemClick().invoke(item, holder.getBindingAdapterPosition());
                break;
            }
            default: {
                NotificationType type = (NotificationType) this.owner;
                String url = (String) this.value;
                ForegroundNotificationDialog notificationDialog = (ForegroundNotificationDialog) this.extra;
                // The name match ignores case, so a constant named UPDATE_LOYALTY_POINTS also
                // qualifies; a null url sends even that type to the navigation branch.
                if (StringsKt.equals(type.name(), "update_loyalty_points", true) && url != null) {
                    // Builds a web_view action whose only set data field is a WebView carrying
                    // url; every other Action.Data field is null.
                    Action action = new Action("web_view",
                            new Action.Data(null, new Action.WebView(null, url, null, Boolean.TRUE, Boolean.FALSE, true), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                    ActionListener actionListener = notificationDialog.getActivityListener();
                    if (actionListener != null) {
                        // With no activity listener the action is dropped, but the dialog is still
                        // dismissed below.
                        actionListener.dispatch(action, null);
                    }
                } else {
                    FragmentFactory navigator = notificationDialog.getContextListener();
                    if (navigator != null) {
                        // Navigation is likewise skipped when the dialog has no context listener.
                        navigator.newFragment(2002, false);
                    }
                }
                // Dismissal runs on both paths, after the action or navigation has been
                // dispatched.
                Dialog dialog = notificationDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
