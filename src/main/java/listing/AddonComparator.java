/*
 * Compares two boost add-ons by their integer order id.
 */
package listing;

import com.alsabex.api.model.account.BoostAddonModel;

import java.util.Comparator;

/**
 * Orders boost add-ons by the order id the backend gives them, lowest first.
 */
public class AddonComparator implements Comparator<BoostAddonModel> {

    @Override
    public int compare(BoostAddonModel first, BoostAddonModel second) {
        // Integer.compare cannot overflow the way subtracting far-apart ids could, for example
        // MIN_VALUE against 1.
        return Integer.compare(first.getOrderId(), second.getOrderId());
    }
}
