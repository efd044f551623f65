/*
 * Serves clicks for tile, search, reward and product views, with first and second cast according
 * to kind. Kinds 0 and 3 pass a ready Action to the delegate's handler, kind 1 wraps a link URL in
 * a deeplink action, and kind 2 uses the tile's primary button action. Kind 4 shares a bill PDF,
 * and kind 5 reports an article id to the holder's listener. Kind 6 submits a non-blank promo code
 * while the button shows loading. Any other kind moves the product selection in the group adapter.
 */
package app.quilt.tiles;

import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.v2.dashboard.reward.AddRewardBottomSheet;
import com.alsabex.selfcare.v2.dashboard.reward.AddRewardViewModel;
import com.alsabex.selfcare.v2.dashboard.reward.model.AddPromoCodeRequest;

import java.util.List;

import viewmodel.QuiltViewModel2;
import app.cards.DualButtonCard;
import app.databinding.LoadingButtonFormBinding;
import kotlin.jvm.functions.Function1;
import app.help.article.ArticleSearchResult;
import app.log.Logger2;
import app.shop.ui.GroupProductAdapter;
import search.ArticleSearchAdapter;
import app.ui.viewholder.TileViewHolder;
import kotlin.text.StringsKt;

import kotlin.UninitializedPropertyAccessException;

public final class ViewClickListener implements View.OnClickListener {
    public final Object first;

    public final Object second;
    /**
     * Values outside 0 to 6 all reach the product selection branch.
     */
    public final int kind;

    public ViewClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ReferralDelegate delegate = (ReferralDelegate) this.first;
                Action action = (Action) this.second;
                delegate.getImageLoader().handleAction(action);
                break;
            }
            case 1: {
                TextTileCardDelegate delegate = (TextTileCardDelegate) this.first;
                String linkUrl = (String) this.second;
                QuiltViewModel2 handler = delegate.getImageLoader();
                // Builds a deeplink action whose only set field is a DeepLink holding linkUrl with
                // an empty first argument.
                Action.Data data = new Action.Data(null, null, null, null, null, null, new Action.DeepLink("", linkUrl), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                handler.handleAction(new Action("deeplink", data));
                break;
            }
            case 2: {
                NotificationDelegate delegate = (NotificationDelegate) this.first;
                DualButtonCard.Data tile = (DualButtonCard.Data) this.second;
                // The host field is used directly here, while the other delegate branches go
                // through getImageLoader.
                QuiltViewModel2 handler = delegate.host;
                DualButtonCard.Data.Button button = tile.getPrimaryButton();
                // A tile without a primary button passes null to handleAction.
                handler.handleAction(button != null ? button.getAction() : null);
                break;
            }
            case 3: {
                TileTextCenterDelegate delegate = (TileTextCenterDelegate) this.first;
                Action action = (Action) this.second;
                delegate.getImageLoader().handleAction(action);
                break;
            }
            case 4:
                // The clicked view is passed on with the activity and the bill Uri.
                BillPDFViewActivity.Companion.onShareBillClicked((BillPDFViewActivity) this.first, (Uri) this.second, v);
                break;
            case 5: {
                ArticleSearchAdapter.ArticleViewHolder holder = (ArticleSearchAdapter.ArticleViewHolder) this.first;
                ArticleSearchResult item = (ArticleSearchResult) this.second;
                Logger2.tag("SupportFragment").debug("adapter onHelpItemClick");
                // The article id, not the whole search result, is what the listener receives.
                holder.listener.onArticleClick(item.getId());
                break;
            }
            case 6: {
                LoadingButtonFormBinding binding = (LoadingButtonFormBinding) this.first;
                AddRewardBottomSheet sheet = (AddRewardBottomSheet) this.second;
                Editable text = binding.txtPromoCode.getText();
                // Null, empty or whitespace-only text does nothing and shows no message. Otherwise
                // the button switches to loading before the request is sent, and nothing in this
                // branch clears that state.
                if (text != null && !StringsKt.isBlank(text)) {
                    binding.btnApply.setLoading(true, true);
                    AddRewardViewModel viewModel = (AddRewardViewModel) sheet.getViewModelDelegate().getValue();
                    String promoCode = binding.txtPromoCode.getText().toString();
                    // The request holds the raw, untrimmed text and false as its second value.
                    AddPromoCodeRequest request = new AddPromoCodeRequest(promoCode, false);
                    viewModel.handleAction(new AddRewardViewModel.Action.AddPromoCodeAction(request));
                }
                break;
            }
            default: {
                GroupProductAdapter adapter = (GroupProductAdapter) this.first;
                RecyclerView.ViewHolder holder = (TileViewHolder) this.second;
                // Tapping the row that is already selected does nothing, so onItemClick fires only
                // when the selection changes.
                if (adapter.selectedIndex != holder.getBindingAdapterPosition()) {
                    adapter.selectedIndex = holder.getBindingAdapterPosition();
                    Function1 onItemClicked = adapter.getOnItemClick();
                    List items = adapter.items;
                    if (items == null) {
                        throw new UninitializedPropertyAccessException("lateinit property items has not been initialized");
                    }
                    // The position is read at click time and used as the index into items. For
                    // example, tapping row 2 while selectedIndex is 0 sets it to 2 and passes
                    // items.get(2).
                    onItemClicked.invoke(items.get(holder.getBindingAdapterPosition()));
                    // Every row is rebound, so the row at the previous index is redrawn along with
                    // the new one.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
