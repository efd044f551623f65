/*
 * Callbacks for what happens while a popup is open: it is shown, dismissed, a call-to-action or
 * link is clicked, or a boost addon is checked or unchecked. Click callbacks carry the
 * Notification clicked; the adapter lets a listener handle only some of these.
 */
package account.popup.listener;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import config2.Notification;

public interface PopupActionListener {

    void onBoostAddonToggled(BoostAddonModel addonModel, boolean checked);

    void onCtaClicked(Notification notification);

    void onDismiss();

    void onLinkClicked(Notification notification);

    void onPopupShown(PopupModel popupModel);

    /**
     * Every one of the five methods has an empty body, so a subclass overrides only the callbacks
     * it needs.
     */
    public static abstract class PopupActionListenerAdapter implements PopupActionListener {
        @Override
        public void onPopupShown(PopupModel popupModel) {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onCtaClicked(Notification notification) {
        }

        @Override
        public void onBoostAddonToggled(BoostAddonModel boostAddonModel, boolean checked) {
        }

        @Override
        public void onLinkClicked(Notification notification) {
        }
    }
}
