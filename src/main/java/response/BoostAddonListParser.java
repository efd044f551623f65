/*
 * Turns a JSON array of boost add-on objects into BoostAddonModel entries in boostAddons, one
 * entry per array position. For each object it reads the flat fields with the org.json opt getters
 * and converts the type, unit, payment and date strings through JsonFields. It also collects ids
 * from the nested "free"."list" array and entries from "combo", and parses "price" through
 * ModelJson. All of these values go into the model constructor. An array position that is not an
 * object becomes a null entry, so indexes match the input.
 */
package response;

import com.alsabex.api.model.account.AddonType;
import com.alsabex.api.model.account.AppType;
import com.alsabex.api.model.account.BoostAddonComboModel;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.api.model.account.UnitType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.ArrayUtils;

public class BoostAddonListParser extends ArrayUtils {
    public final List<BoostAddonModel> boostAddons;

    public BoostAddonListParser(JSONArray jsonArray) {
        // The list is filled in input order, and an empty array gives an empty list.
        this.boostAddons = new ArrayList<>();        
        for(int index = 0; index < jsonArray.length(); ++index) {
            JSONObject boostAddon = jsonArray.optJSONObject(index);
            if (boostAddon != null) {
                String id = boostAddon.optString("id");
                // A missing "value" gives NaN from optDouble. A missing "order_id" gives 0,
                // missing booleans give false and missing strings give an empty string.
                double value = boostAddon.optDouble("value");
                String unit = boostAddon.optString("unit");
                JSONObject price = boostAddon.optJSONObject("price");
                String payment = boostAddon.optString("payment");
                String type = boostAddon.optString("type");
                String date = boostAddon.optString("date");
                int orderId = boostAddon.optInt("order_id");
                boolean recurrent = boostAddon.optBoolean("recurrent");
                String app = boostAddon.optString("app");
                boolean auto = boostAddon.optBoolean("auto");
                String image = JsonFields.optString(boostAddon, "boost_image_url");
                String descriptionShort = JsonFields.optString(boostAddon, "description_short");
                Date dateOfBoost = JsonFields.parseUtcDate(date);
                AddonType addonType = JsonFields.addonType(type);
                UnitType unitType;
                unitType = JsonFields.unitType(unit);
                PaymentType paymentType = JsonFields.paymentType(payment);
                AppType appType = AppType.gentwo;
                if (app != null && app.equalsIgnoreCase("gentwo")) {
                    appType = AppType.gentwo;
                }
                
                List<String> conflictingAddonsList = new ArrayList();
                // Ids from the "free" object's "list" array become the model's
                // conflictingAddonsList. For example, {"free":{"list":[{"id":"a"},7,{"id":"b"}]}}
                // yields ["a","b"], because the non-object 7 is skipped.
                JSONObject conflictingAddons = boostAddon.optJSONObject("free");
                if (conflictingAddons != null) {
                    JSONArray conflictingAddonsJAList = conflictingAddons.optJSONArray("list");
                    if (conflictingAddonsJAList != null) {
                        for(int i = 0; i < conflictingAddonsJAList.length(); ++i) {
                            JSONObject conflicting= conflictingAddonsJAList.optJSONObject(i);
                            if (conflicting == null) {
                                continue;
                            }
                            String _id = conflicting.optString("id");
                            conflictingAddonsList.add(_id);
                        }
                    }
                }

                // Each object in "combo" becomes a BoostAddonComboModel of type, value and unit.
                // Non-object entries are skipped, and a missing "combo" leaves comboList empty
                // rather than null.
                JSONArray combo = boostAddon.optJSONArray("combo");
                List<BoostAddonComboModel> comboList = new ArrayList<>();
                if (combo != null) {
                    for(int i = 0; i < combo.length(); ++i) {
                        JSONObject comboJson= combo.optJSONObject(i);
                        if (comboJson != null) {
                            String sType = comboJson.optString("type");
                            double dValue = comboJson.optDouble("value");
                            String sUnit = comboJson.optString("unit");

                            comboList.add(new BoostAddonComboModel(JsonFields.addonType(sType), dValue, JsonFields.unitType(sUnit)));
                        }
                    }
                } 

                // price is null when "price" is absent or is not an object, and
                // ModelJson.parsePrice receives it as is.
                PriceModel priceModel= ModelJson.parsePrice(price);
                BoostAddonModel boostAddonModel = new BoostAddonModel(id,
                        addonType,
                        value,
                        unitType,
                        priceModel,
                        dateOfBoost,
                        paymentType,
                        orderId,
                        recurrent,
                        appType,
                        auto,
                        conflictingAddonsList,
                        image,
                        descriptionShort,
                        JsonFields.optString(boostAddon, "title"),
                        JsonFields.optString(boostAddon, "subtitle"),
                        ModelJson.optBooleanFlag(boostAddon, "unlimited"),
                        ModelJson.optBooleanFlag(boostAddon, "disabled"),
                        ModelJson.optBooleanFlag(boostAddon, "charged_upfront"),
                        comboList);
                this.boostAddons.add(boostAddonModel);
            } else {
                // A non-object element, such as a number or a JSON null, adds a null entry so that
                // boostAddons.get(i) always corresponds to element i of jsonArray.
                BoostAddonModel boostAddonModel = null;
                this.boostAddons.add(boostAddonModel);
            }
        }
    }

    @Override
    public String toString() {
        return "";
    }
}
