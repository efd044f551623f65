/*
 * One click listener is shared among five card types, and the stored case index tells onClick how
 * to cast the owner and payload objects. Indices 0 to 2 send an Action to a tile delegate's
 * handler. Index 3 dispatches a notification button's action to an optional listener, and any
 * other index pushes a navigate event for a settings about item. If the index does not match the
 * objects, the mismatch shows up only as a ClassCastException when the card is clicked.
 */
package app.quilt.tiles;

import android.os.Bundle;
import android.view.View;

import app.cards.ActionCard;
import app.api.action.ActionListener;
import app.cards.NotificationCard;
import com.alsabex.api.model.common.Action;
import com.alsabex.quilt.repo.model.components.TilePlanCardFullWidth;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import io.reactivex.subjects.PublishSubject;
import settings2.SettingAboutItem;
import kotlin.jvm.internal.Intrinsics;
import roaming.ui.SettingsAdapter;
import viewmodel.QuiltViewModel2;
import pk.com.onic.R;

public final class CardClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object owner;

  public final Object payload;

  public CardClickListener(Object owner, Object payload, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onClick(View v) {
     int caseIndex = this.caseIndex;
     // Starts as null, so case 0 hands null to handleAction when the card has no data.
     Action action = null;
     switch(caseIndex) {
          case 0: {
            AddressTileDelegate owner = (AddressTileDelegate) this.owner;
            ActionCard item = (ActionCard) this.payload;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            QuiltViewModel2 viewModel = owner.getRequestManager();
            ActionCard.Data content = item.getData();
            viewModel.handleAction(content != null ? content.getAction() : action);
            return;
          }
          case 1: {
            TileImageDelegate owner = (TileImageDelegate) this.owner;
            Action clickedAction = (Action) this.payload;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(clickedAction, "$action");
            owner.getImageLoader().handleAction(clickedAction);
            return;
          }
          case 2: {
            TilePlanCardFullWidthDelegate owner = (TilePlanCardFullWidthDelegate) this.owner;
            TilePlanCardFullWidth item = (TilePlanCardFullWidth) this.payload;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            owner.getRequestManager().handleAction(item.getAction());
            return;
          }
          case 3: {
            ActionListener listener = (ActionListener) this.owner;
            NotificationCard button = (NotificationCard) this.payload;
            // The button is checked before the listener, so a null button throws even when there
            // is no listener to call.
            Intrinsics.checkNotNullParameter(button, "$btn");
            // Only this case accepts a null owner; then the click does nothing.
            if (listener != null) {
              listener.dispatch(button.getAction(), null);
            }
            return;
          }
          // Every index from 4 upward lands here, on the settings about card.
          default: {
            SettingsAdapter adapter = (SettingsAdapter) this.owner;
            SettingAboutItem aboutSettings = (SettingAboutItem) this.payload;
            int layoutId = R.layout.intl_settings_about_card;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(aboutSettings, "$aboutSettings");
            SettingsViewModel viewModel = adapter.getViewModel();
            int destinationId = aboutSettings.getSettingsId();
            PublishSubject<SettingsViewModel.UiEvent> events = viewModel.getUiEventSubject();
            // The bundle marks the destination as opened from settings; the destination id comes
            // from the item's settings id.
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_SETTINGS", true);
            // The event goes out on a PublishSubject, so only subscribers present at this moment
            // receive the navigation.
            events.onNext(new SettingsViewModel.UiEvent.Navigate(destinationId, bundle));
            return;
          }
     }
  }
}
