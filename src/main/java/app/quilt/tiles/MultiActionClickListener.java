/*
 * Serves as a shared click listener for deal, subscription, copy, profile help, add-on header,
 * bill footer and notification rows. The kind chosen at construction selects the branch and fixes
 * how the untyped owner and argument are cast. Most branches look up an optional Action through
 * null-safe chains and give it to a handler or view model. A null action is passed on rather than
 * dropped. The subscription branch changes the card's action in place before dispatching it. The
 * notification branch checks the holder's position first.
 */
package app.quilt.tiles;

import android.view.View;

import addon.sections.StubSectionC;
import addon.sections.BaseSection;
import app.bills.CurrentFooterItem;
import app.cards.HelpIcon;
import app.cards.ProfileCard;
import app.notifications.NotificationAdapter;
import com.alsabex.api.model.common.Action;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.quilt.repo.model.components.SubscriptionCardComponent;
import com.alsabex.selfcare.data.model.notification.NotificationModel2;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import quilt.widget.AddonListDelegate;
import viewmodel.QuiltViewModel2;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;

    public final Object owner;
    public final Object argument;

    public MultiActionClickListener(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 have their own branches. Any other value is treated as a notification row.
        switch (this.kind) {
            case 0: {
                DealLastTileDelegate delegate = (DealLastTileDelegate) this.owner;
                Action action = (Action) this.argument;
                delegate.getViewModel().handleAction(action);
                return;
            }
            case 1: {
                SubscriptionCardComponent subs = (SubscriptionCardComponent) this.owner;
                SubscriptionDelegate delegate = (SubscriptionDelegate) this.argument;
                Action.Data data;
                Action subsAction = subs.getAction();
                // The OTT sub-action is found through the action and its data. It stays null if
                // either is missing, and then no field is set.
                Action.OTTSubscriptionAction ottAction = (subsAction == null || (data = subsAction.getData()) == null) ? null : data.getOttSubscriptionAction();
                if (ottAction != null) {
                    SubscriptionCardComponent.Data subsData = subs.getData();
                    // The page title is copied from the card's own data onto the shared action
                    // object. A card without data sets a null title.
                    ottAction.setPageTitle(subsData != null ? subsData.getTitle() : null);
                }
                Action action = subs.getAction();
                Action.OTTSubscriptionAction ottAction1 = (action == null || (data = action.getData()) == null) ? null : data.getOttSubscriptionAction();
                // The action is read again from the card. Because it is the same object, both
                // changes are present on the action dispatched below.
                if (ottAction1 != null) ottAction1.setActivated(false);
                delegate.getImageLoader().handleAction(subs.getAction());
                return;
            }
            case 2: {
                TextTileCardDelegate delegate = (TextTileCardDelegate) this.owner;
                String str = (String) this.argument;
                // The text is localized before the copy_clipboard action is built, so the
                // clipboard receives the translated string.
                Action.CopyClipboard clipboard = new Action.CopyClipboard(LocalizationSdkKt.localize(str));
                // every other field of the data keeps its default value
                delegate.getImageLoader().handleAction(new Action("copy_clipboard", new Action.Data(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, clipboard, null, null)));
                return;
            }
            case 3: {
                TelcoProfileAdapter adapter = (TelcoProfileAdapter) this.owner;
                ProfileCard item = (ProfileCard) this.argument;
                QuiltViewModel2 quiltViewModel2 = adapter.getRequestManager();
                ProfileCard.Data data = item.getData();
                HelpIcon helpIcon;
                // The help icon's action is used, not the card's own action. A missing data block
                // or icon yields null.
                quiltViewModel2.handleAction((data == null || (helpIcon = data.getHelpIcon()) == null) ? null : helpIcon.getAction());
                return;
            }
            case 4: {
                AddonListDelegate delegate = (AddonListDelegate) this.owner;
                BaseSection section = (StubSectionC) this.argument;
                BaseSection.Header header = section.getHeader();
                // A section without a header still calls the handler, with a null action.
                delegate.getActionHandler().handleAction(header != null ? header.getAction() : null);
                return;
            }
            case 5: {
                BillsAdapter adapter = (BillsAdapter) this.owner;
                CurrentFooterItem data = (CurrentFooterItem) this.argument;
                BillsViewModel viewModel = adapter.getBillsViewModel();
                CurrentFooterItem.FooterDataHolder footer = data.getFooter();
                // The footer object itself is posted, so observers of creditCapState get the full
                // footer holder.
                viewModel.creditCapState.setValue(footer);
                return;
            }
            default: {
                NotificationAdapter.NotificationViewHolder holder = (NotificationAdapter.NotificationViewHolder) this.owner;
                NotificationAdapter adapter = (NotificationAdapter) this.argument;
                int adapterPosition = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound to an item
                // or is being removed. Such clicks are ignored.
                if (adapterPosition != -1) {
                    NotificationModel2 notificationModel = holder.getNotification();
                    if (notificationModel != null) {
                        // Both the model and its current position go to the callback. A holder
                        // with no notification does nothing.
                        adapter.getOnItemAction().invoke(notificationModel, adapterPosition);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
