package billing;

import com.alsabex.api.model.account.ExtraAddonModel;
import com.alsabex.api.model.account.PriceModel;

import java.util.Date;

public class PlanSubscription {
    public PlanSubscription(DateRange planSystemCode, PriceInfo gbIncludedinPlan, Date recurringFeeAmount, int roaming, Date endDate, boolean active, String extraAddons, String note, AddonSet extraAddonModels) {
    }

    public static class AddonSet {
        public AddonSet(ExtraAddonModel extraAddonModel, ExtraAddonModel extraAddon2Model, ExtraAddonModel extraAddon3Model) {
            
        }
    }

    public static class PriceInfo {
        public PriceInfo(PriceModel priceModel) {

        }
    }

    public static class DateRange {
        public DateRange(Date extraGBValidityPeriod, Date roamingPassValidityPeriod, Object state) {

        }
    }
}
