/*
 * Handles clicks for many screens in one class: referral codes, tiles, bills, update dialogs,
 * rewards, the help center, line selection and tax certificates. The integer kind picks one
 * branch, and the two untyped fields are cast to that branch's owner and argument types. Most
 * branches hand an Action or a selected item to the owner's handler, listener or view model. The
 * help-center branches also write static fields of SupportSessionState, which the FAQ flow shares.
 * The order of the owner and argument types differs between kinds. Kind 13, for example, takes the
 * item as owner and the adapter as argument.
 */
package app.quilt.tiles;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import addon.sections.BaseSection;
import addon.sections.StubSectionQ;
import app.analytics2.Analytics2;
import app.api.action.ActionListener;
import app.bills.BillsPayNowItem;
import app.cards.DualButtonCard;
import app.cards.EmptyTitleCard;
import app.cards.IconCard;
import app.cards.TitleActionCard2;
import app.data.content.Category;
import app.help.article.ZendeskArticle;
import app.helpcenter.ArticlePageHolder;
import app.helpcenter.SectionItem;
import app.helpcenter.SupportSessionState;
import app.holder.ValueHolder;
import app.shop.ui.LineSelectionAdapter;
import app.ui.adapter.BaseViewHolder;
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity;
import com.alsabex.api.model.common.Action;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.modules.login.api.model.user.TelcoInfo;
import com.alsabex.quilt.repo.model.etc.ReferralOption;
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.OutstandingBillDialogFragment;
import com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment;
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel;
import com.alsabex.selfcare.v2.quiltV2.view.dialog.MultiLineBottomSheetDialog;
import device.DeviceStore;
import faq.CategoriesAdapter;
import faq.ExpandableAdapter;
import referral.ReferralAdapter;
import app.prefs.ServerSettings;
import quilt.widget.HorizontalListDelegate;
import calvevia.TaxCertificateAdapter;
import viewmodel.QuiltViewModel2;

public final class ClickHandlerListener implements View.OnClickListener {

    public final int kind;

    public final Object owner;
    public final Object argument;

    /**
     * Kind comes last among the arguments. It is kept apart from the casts so that one class can
     * serve every branch.
     */
    public ClickHandlerListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 14 have their own branches. Any other value falls through to the
        // tax-certificate branch.
        switch (this.kind) {
            case 0: {
                BaseViewHolder holder = (BaseViewHolder.BindingHolder) this.owner;
                String referralCode = (String) this.argument;
                Context context = holder.getContext();
                // The system service can be null, so the clip is set only when the service exists.
                ClipboardManager systemService = ContextCompat.getSystemService(context, ClipboardManager.class);

                ClipData clipData = ClipData.newPlainText("Referral Code", referralCode);
                if (systemService != null) {
                    systemService.setPrimaryClip(clipData);
                }
                // The toast appears even when no clipboard service was found and nothing was
                // copied.
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                SectionNonExpanderDelegate delegate = (SectionNonExpanderDelegate) this.owner;
                TitleActionCard2 item = (TitleActionCard2) this.argument;
                delegate.getEventHandler().handleAction(item.getAction());
                return;
            }
            case 2: {
                CreditCardTileDelegate delegate = (CreditCardTileDelegate) this.owner;
                IconCard item = (IconCard) this.argument;
                delegate.getRequestManager().handleAction(item.getAction());
                return;
            }
            case 3: {
                NotificationDelegate delegate = (NotificationDelegate) this.owner;
                DualButtonCard.Data tile = (DualButtonCard.Data) this.argument;
                QuiltViewModel2 quiltViewModel2 = delegate.host;
                // This branch always uses the secondary button. A card without one sends a null
                // action to the view model.
                DualButtonCard.Data.Button buttonData = tile.getSecondaryButton();
                quiltViewModel2.handleAction(buttonData != null ? buttonData.getAction() : null);
                return;
            }
            case 4: {
                HorizontalListDelegate delegate = (HorizontalListDelegate) this.owner;
                BaseSection section = (StubSectionQ) this.argument;
                BaseSection.Header header = section.getHeader();
                // A section without a header still triggers the callback, with a null action.
                delegate.getCallback().handleAction(header != null ? header.getAction() : null);
                return;
            }
            case 5: {
                ActionListener actionListener = (ActionListener) this.owner;
                EmptyTitleCard card = (EmptyTitleCard) this.argument;
                // A null listener makes the click a no-op, while card.getAction is still needed
                // when a listener exists.
                if (actionListener != null) {
                    // The second argument of dispatch is passed as null.
                    actionListener.dispatch(card.getAction(), null);
                    return;
                }
                return;
            }
            case 6: {
                ReferralAdapter adapter = (ReferralAdapter) this.owner;
                ReferralOption item = (ReferralOption) this.argument;
                adapter.getOnItemClick().invoke(item);
                return;
            }
            case 7:
                // Download handling lives in the activity's companion. The clicked view is
                // forwarded along with the file Uri.
                BillPDFViewActivity.Companion.onDownloadClicked((BillPDFViewActivity) this.owner, (Uri) this.argument, view);
                return;
            case 8: {
                BillsAdapter adapter = (BillsAdapter) this.owner;
                BillsPayNowItem data = (BillsPayNowItem) this.argument;
                BillsViewModel viewModel = adapter.getBillsViewModel();
                Action action = data.getAction();
                // The bill's action is posted to the view model's carrier-billing holder rather
                // than handled here. Observers of that holder act on it.
                viewModel.getCarrierBillingAction().setValue(action);
                return;
            }
            case 9:
                // The pay handling lives in the dialog fragment, which receives the loading text
                // view so it can reflect progress.
                OutstandingBillDialogFragment.onPayClick((OutstandingBillDialogFragment) this.owner, (LoadingTextView) this.argument, view);
                return;
            case 10: {
                BaseFragmentActivity helper = (BaseFragmentActivity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                // A dialog that is null or already hidden is left alone. The tracking and the
                // stored flag below still run in both cases.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // The event is tracked with false, together with the latest app version from the
                // server settings.
                Analytics2.AnalyticsTrackerImpl.INSTANCE.trackAppUpdateDialog(false, ServerSettings.getInstance().getLatestAppVersion());
                // Storing false in the device store under this key records that the update dialog
                // may not be shown again.
                DeviceStore.getInstance().putBoolean("can_show_update_app_dialog", false);
                return;
            }
            case 11: {
                RewardsDetailFragment fragment = (RewardsDetailFragment) this.owner;
                String identifier = (String) this.argument;
                fragment.copyToClipboard(identifier);
                return;
            }
            case 12: {
                CategoriesAdapter adapter = (CategoriesAdapter) this.owner;
                Category item = (Category) this.argument;
                FaqViewModel viewModel = adapter.viewModel;
                long categoryId = item.getId();
                String catName = item.getName();
                // The category id is emitted first, and the shared subtitle is updated next. Then
                // analytics receives the same id and name.
                viewModel.categorySelected.onNext(categoryId);
                // SupportSessionState.subtitle is static, so the chosen category name stays
                // visible to any later reader in the support flow.
                SupportSessionState.subtitle = catName;
                viewModel.analytics.onCategoryClicked(categoryId, catName);
                return;
            }
            case 13: {
                // In this kind the item is the owner and the adapter is the argument, the reverse
                // of most other kinds.
                SectionItem item = (SectionItem) this.owner;
                ExpandableAdapter adapter = (ExpandableAdapter) this.argument;
                ZendeskArticle article = item.zdArticle;
                // Items without a linked article do nothing on click.
                if (article != null) {
                    FaqViewModel viewModel = adapter.viewModel;
                    long articleId = item.id;
                    String articleName = item.text;
                    // The page holder bundles the item id, the item text and the article for
                    // subscribers of articleSelected.
                    viewModel.articleSelected.onNext(new ArticlePageHolder(articleId, articleName, article));
                    // The shared session state receives the same name and id that are emitted and
                    // tracked.
                    SupportSessionState.message = articleName;
                    SupportSessionState.timestamp = articleId;
                    viewModel.analytics.onArticleClicked(articleId, articleName);
                    return;
                }
                return;
            }
            case 14: {
                LineSelectionAdapter adapter = (LineSelectionAdapter) this.owner;
                ValueHolder item = (ValueHolder) this.argument;
                MultiLineBottomSheetDialog.OnTelcoLineSelectedListener listener = adapter.getListener();
                if (listener != null) {
                    // The holder's value must be a TelcoInfo, otherwise the cast throws. A null
                    // listener skips the call.
                    listener.onTelcoLineSelected((TelcoInfo) item.getValue());
                    return;
                }
                return;
            }
            default: {
                TaxCertificateAdapter adapter = (TaxCertificateAdapter) this.owner;
                String item = (String) this.argument;
                // The tax certificate string is handed to the adapter's listener for emailing. The
                // listener itself is not checked for null.
                adapter.getListener().sendEmail(item);
                return;
            }
        }
    }
}
