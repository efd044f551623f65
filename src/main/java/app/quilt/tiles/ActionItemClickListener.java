/*
 * Handles a click on a banner tile. It first reports an event carrying the action's deep link, the
 * item's id and the tile position, then passes the action to the owner's request manager, so the
 * event is recorded before the action runs.
 */
package app.quilt.tiles;

import android.view.View;

import app.cards.ImageCard2;
import com.alsabex.api.model.common.Action;
import events.EventListener;
import kotlin.jvm.internal.Intrinsics;

public final class ActionItemClickListener implements View.OnClickListener {
  public final BannerTileAdapter owner;

  public final Action action;

  public final ImageCard2 item;

  public final int position;

  public ActionItemClickListener(BannerTileAdapter owner, Action action, ImageCard2 item, int position) {
    this.owner = owner;
    this.action = action;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    BannerTileAdapter owner = this.owner;
    Action action = this.action;
    ImageCard2 item = this.item;
    int position = this.position;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(action, "$action");
    Intrinsics.checkNotNullParameter(item, "$item");
    EventListener eventListener = owner.getInstrumentation();
    Action.Data data = action.getData();
    String title = "";
    Action.DeepLink link;
    String url;
    // A gap anywhere in the chain from data to deep link to link gives an empty URL, so onEvent
    // never receives null; for example, an action with data but no deep link reports "".
    if (data == null || (link = data.getDeepLink()) == null || (url = link.getLink()) == null) {
      url = "";
    }
    ImageCard2.Data meta = item.getData();
    // The title stays empty unless both the item's data and its id are present.
    if (meta != null) {
      String metaTitle = meta.getId();
      if (metaTitle != null) {
        title = metaTitle;
      }
    }
    eventListener.onEvent(url, title, position, false);
    owner.getRequestManager().handleAction(action);
  }
}
