/*
 * Routes a click on a tile to the action handler of the object that built it, with the branch
 * picked by the integer kind given at construction. The owner and argument are stored untyped and
 * cast only inside the chosen branch, so each kind needs its own pair of types. Passing the wrong
 * pair makes onClick throw a ClassCastException. In every branch the handler finally receives an
 * Action, which may be null.
 */
package app.quilt.tiles;

import android.view.View;

import app.ui.adapter.ViewBindingDelegateAdapter;
import app.cards.BannerCard;
import app.cards.ProfileCard;
import com.alsabex.api.model.common.Action;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.quilt.adapter.cadapters.TileNavRightElevatedCardComponentAdapter;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActionClickListener2(ViewBindingDelegateAdapter viewBindingDelegateAdapter, Object obj, int i) {
        this.kind = i;
        this.owner = viewBindingDelegateAdapter;
        this.argument = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 each have their own branch. Any other value, including a negative one,
        // reaches the default branch.
        switch (this.kind) {
            case 0: {
                DealTileDelegate delegate = (DealTileDelegate) this.owner;
                Action action = (Action) this.argument;
                // The action is passed on unchanged. Nothing here checks it for null.
                delegate.getRequestManager().handleAction(action);
                return;
            }
            case 1: {
                PlanTileInfoAdapter adapter = (PlanTileInfoAdapter) this.owner;
                Action.Button button = (Action.Button) this.argument;
                // The button must not be null here, because getAction is called on it directly.
                adapter.getRequestManager().handleAction(button.getAction());
                return;
            }
            case 2: {
                TextTileCardDelegate delegate = (TextTileCardDelegate) this.owner;
                String str = (String) this.argument;
                // The string is localized before it is wrapped, so the copied text is the
                // translated one rather than the raw argument.
                Action.CopyClipboard clipboard = new Action.CopyClipboard(LocalizationSdkKt.localize(str));
                // every other field of the data keeps its default value
                delegate.getImageLoader().handleAction(new Action("copy_clipboard", new Action.Data(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, clipboard, null, null)));
                return;
            }
            case 3: {
                TileNavRightElevatedCardComponentAdapter adapter = (TileNavRightElevatedCardComponentAdapter) this.owner;
                BannerCard.Button buttonData = (BannerCard.Button) this.argument;
                // A null button is not skipped. It sends a null action to the handler.
                adapter.getImageLoader().handleAction((buttonData != null ? buttonData.getAction() : null));
                return;
            }
            default: {
                TelcoProfileAdapter adapter = (TelcoProfileAdapter) this.owner;
                ProfileCard item = (ProfileCard) this.argument;
                // Any kind not listed above lands here, and the owner must then be a
                // TelcoProfileAdapter.
                adapter.getRequestManager().handleAction(item.getAction());
                return;
            }
        }
    }
}
