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
import app.navigation.ScreenNavigator;
import app.notification.foreground.ForegroundNotificationDialog;
import app.ui.adapter.BaseViewHolder;
import app.binding.MaterialCardImageBinding;
import quilt.widget.ExpandListener;
import text.regex.StringUtils;

/**
 * kind picks the branch, and owner, value and extra must have the types that branch casts to.
 */
public final class HelpItemClickListener implements View.OnClickListener {
    public final Object owner;

    public final Object value;

    public final Object extra;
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
                // The state is flipped before redrawing, so updateExpandState and the listener
                // both see the new state.
                delegate.state = delegate.state instanceof SectionExpanderDelegate.State.Expanded
                        ? SectionExpanderDelegate.State.Collapsed.INSTANCE
                        : SectionExpanderDelegate.State.Expanded.INSTANCE;
                TextView text = ((MaterialCardImageBinding) holder.binding).text;
                ImageView caret = ((MaterialCardImageBinding) holder.binding).image;
                delegate.updateExpandState(text, caret, item);
                ExpandListener expandListener = delegate.expandListener;
                if (expandListener != null) {
                    // The listener receives true when the section is now expanded.
                    expandListener.onExpandChanged(delegate.state instanceof SectionExpanderDelegate.State.Expanded, false);
                }
                break;
            }
            case 1: {
                HelpAdapter adapter = (HelpAdapter) this.owner;
                HelpSectionItems item = (HelpSectionItems) this.value;
                RecyclerView.ViewHolder holder = (HelpAdapter.SearchViewHolder) this.extra;
                // The position is read at click time and is RecyclerView.NO_POSITION when the
                // holder is not currently bound.
                adapter.listener.onSectionItemClicked(item, holder.getBindingAdapterPosition());
                break;
            }
            default: {
                NotificationType type = (NotificationType) this.owner;
                String url = (String) this.value;
                ForegroundNotificationDialog notificationDialog = (ForegroundNotificationDialog) this.extra;
                // The enum name is matched without regard to case. Only loyalty-point
                // notifications that carry a URL open a web view; every other case, including a
                // null URL, opens the fixed screen.
                if (StringUtils.equals(type.name(), "update_loyalty_points", true) && url != null) {
                    Action action = new Action("web_view",
                            new Action.Data(null,
                            new Action.WebView(null, url, null, Boolean.TRUE, Boolean.FALSE, true), null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, -4, 2047));
                    // Nothing is opened if the dialog has no action listener set.
                    ActionListener actionListener = notificationDialog.actionListener;
                    if (actionListener != null) {
                        actionListener.onAction(action, null);
                    }
                } else {
                    ScreenNavigator navigator = notificationDialog.navigator;
                    if (navigator != null) {
                        navigator.openScreen(2002, false);
                    }
                }
                // The dialog closes on both paths, even when neither a listener nor a navigator
                // was available.
                Dialog dialog = notificationDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
