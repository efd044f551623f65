/*
 * Routes a click to one of several unrelated handlers, picked by the integer kind fixed at
 * construction, and casts owner and payload to the pair of types that kind expects. Kinds 0 to 4
 * pass an Action, either given directly or read from the payload, to the owner's action handler.
 * Kind 5 hands the click to BillsAdapter.onPayNowClicked, and kind 6 opens the maintenance URL
 * from the splash activity. Any other kind asks the tax certificate adapter's listener to send an
 * email. Each kind must be paired with matching owner and payload types, or the casts throw
 * ClassCastException on click.
 */
package app.quilt.tiles;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alsabex.api.model.common.Action;
import com.alsabex.quilt.adapter.cadapters.TilePlanCardComponentAdapter;
import com.alsabex.quilt.repo.model.components.TilePlanCard;
import com.alsabex.selfcare.v2.splash.SplashActivity;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import app.bills.BillsPayNowItem;

import addon.sections.BaseSection;
import addon.sections.StubSectionO;
import viewmodel.QuiltViewModel2;
import app.cards.IconActionTile;
import app.remoteconfig.MaintenanceInfo;
import quilt.widget.TitledCarouselDelegate;
import calvevia.TaxCertificateAdapter;

public final class ActionClickListener3 implements View.OnClickListener {
    public final Object owner;

    public final Object payload;
    /**
     * Picks the branch in onClick; any value outside 0 to 6, negative ones included, reaches the
     * email branch.
     */
    public final int kind;

    public ActionClickListener3(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                LastAddonShopTileDelegate delegate = (LastAddonShopTileDelegate) this.owner;
                Action action = (Action) this.payload;
                delegate.getEventHandler().handleAction(action);
                break;
            }
            case 1: {
                TelcoDetailDelegate delegate = (TelcoDetailDelegate) this.owner;
                Action action = (Action) this.payload;
                delegate.getImageLoader().handleAction(action);
                break;
            }
            case 2: {
                DeleteRightDelegate delegate = (DeleteRightDelegate) this.owner;
                IconActionTile item = (IconActionTile) this.payload;
                // Only the tile's action is used; the rest of the IconActionTile is ignored here.
                delegate.getImageLoader().handleAction(item.getAction());
                break;
            }
            case 3: {
                TilePlanCardComponentAdapter adapter = (TilePlanCardComponentAdapter) this.owner;
                TilePlanCard.ExploreDeal exploreDeal = (TilePlanCard.ExploreDeal) this.payload;
                adapter.getImageLoader().handleAction(exploreDeal.getAction());
                break;
            }
            case 4: {
                TitledCarouselDelegate delegate = (TitledCarouselDelegate) this.owner;
                // The payload must be a StubSectionO, but only its BaseSection header is read.
                BaseSection item = (StubSectionO) this.payload;
                QuiltViewModel2 handler = delegate.getCallbacks();
                BaseSection.Header header = item.getHeader();
                // A section without a header passes null to handleAction.
                handler.handleAction(header != null ? header.getAction() : null);
                break;
            }
            case 5:
                // The clicked view is passed on as well, so onPayNowClicked can use it.
                BillsAdapter.onPayNowClicked((BillsAdapter) this.owner, (BillsPayNowItem) this.payload, v);
                break;
            case 6: {
                // Here the roles are swapped: the owner holds the data, the maintenance URL, and
                // the payload is the activity that starts the ACTION_VIEW intent.
                MaintenanceInfo maintenanceInfo = (MaintenanceInfo) this.owner;
                Activity activity = (SplashActivity) this.payload;
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(maintenanceInfo.getActionUrl())));
                break;
            }
            default: {
                // The payload string is passed unchanged as the sendEmail argument.
                TaxCertificateAdapter adapter = (TaxCertificateAdapter) this.owner;
                String item = (String) this.payload;
                adapter.getListener().sendEmail(item);
            }
        }
    }
}
