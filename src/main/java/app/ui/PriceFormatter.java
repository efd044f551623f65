/*
 * Turns PriceModel amounts and usage values into display text, using app string resources. Prices
 * get a sign, digit grouping or fixed decimals, and the model's prefix or postfix. Usage values
 * are converted by unit type into minutes or seconds, megabytes or gigabytes, SMS counts or a
 * currency amount. formatDecimal does the fixed-decimal formatting for the other methods.
 */
package app.ui;

import android.text.TextUtils;

import com.alsabex.api.model.account.PriceModel;
import com.alsabex.api.model.account.UnitType;
import com.alsabex.selfcare.AmApplication;

import java.text.DecimalFormat;

import pk.com.onic.R;

public final class PriceFormatter {

	/**
	 * A null model gives the not-available text. The sign is added apart from the absolute value:
	 * -1234.6 with the prefix first gives "-" + prefix + " 1,235", otherwise "-1,235" followed
	 * directly by the prefix.
	 */
	public static String formatPrice(PriceModel model, boolean showPrefixFirst) {
		String price = getResourceString(R.string.not_available);
		if (model != null) {
			DecimalFormat df = new DecimalFormat("#,###");
			Double dPrice = model.getValue();
			price = df.format(Math.abs(dPrice));
			String priceStr = (Double.compare(dPrice, 0) >= 0) ? "" : "-";
			if (showPrefixFirst) {
				price = priceStr + model.getPrefix() + " " + price;
			} else {
				price = priceStr + price + model.getPrefix();
			}
		}
		return price;
	}

	/**
	 * Here the sign comes from formatDecimal itself. Prefix-first output gets a trailing "*";
	 * otherwise a space and the postfix follow.
	 */
	public static String formatPriceWithDecimals(PriceModel model, boolean showPrefixFirst, int decimal) {
		String price = getResourceString(R.string.not_available);
		if (model != null) {
			Double dPrice = model.getValue();
			price = formatDecimal(dPrice, decimal);
			if (showPrefixFirst) {
				price = model.getPrefix() + price + "*";
			} else {
				price = price + " " + model.getPostfix();
			}
		}
		return price;
	}

	public static String getResourceString(int resourceId) {
		return AmApplication.getAppContext().getResources().getString(resourceId);
	}

	public static String formatUsage(double usage, UnitType unitType, boolean showUnits) {
		// A unit type with no case below returns this plain double text, e.g. "2.0".
		String valueStr = "" + usage;
		String unit = "";
		switch (unitType) {
			case seconds: {
				// Truncated to whole seconds: 150 gives "2 minutes" (2.5 truncated), 60 gives "1
				// minute", 45 gives "45 seconds" and 0 gives "0 minutes".
				int sec = (int) usage;
				int secs = sec % 60;
				int mins = sec / 60;
				if (sec == 0) {
					if (showUnits) {
						valueStr = sec + " " + getResourceString(R.string.minutes);
					} else {
						valueStr = String.valueOf(sec);
					}
				} else if (mins > 0) {
					double min = sec / 60.0;
					unit = getResourceString(R.string.minutes);
					if (min == 1) {
						unit = getResourceString(R.string.minute);
					}
					if (showUnits) {
						valueStr = (int) min + " " + unit;
					} else {
						valueStr = String.valueOf((int) min);
					}
				} else {
					if (secs > 0) {
						unit = getResourceString(R.string.seconds);
						if (secs == 1) {
							unit = getResourceString(R.string.second);
						}
						if (showUnits) {
							valueStr = secs + " " + unit;
						} else {
							// Without units, only the seconds count is shown.
							valueStr = String.valueOf(secs);
						}
					} else if (showUnits) {
						// Reached only for negative input, which is shown as zero seconds.
						valueStr = "0 " + getResourceString(R.string.second);
					} else {
						valueStr = "0";
					}
				}
				break;
			}
			case kilobyte: {
				valueStr = "0";
				unit = getResourceString(R.string.data_unit_gegabyte);
				// Input is in kilobytes: 512000 KB is 500 MB and shows "500", while 1048576 KB is
				// 1024 MB and shows "1.0" in gigabytes. Zero stays "0" with the gigabyte unit.
				double mbSize = usage / 1024;
				if (mbSize != 0) {
					unit = getResourceString(R.string.data_unit_megabyte);
					if (mbSize >= 1000) {
						unit = getResourceString(R.string.data_unit_gegabyte);
						valueStr = formatDecimal(mbSize / 1024, 1);
					} else {
						// Adding 0.5 before truncating rounds positive values to the nearest
						// megabyte.
						valueStr = String.valueOf((int) (mbSize + 0.5));
					}
				}
				if (showUnits) valueStr = valueStr + " " + unit;
				break;
			}
			case gigabyte: {
				valueStr = "0";
				unit = getResourceString(R.string.data_unit_gegabyte);
				if (usage != 0) {
					unit = getResourceString(R.string.data_unit_megabyte);
					// Both branches end with the gigabyte unit: 2.345 shows "2.3" and 0.456 shows
					// "0.46".
					if (usage >= 1) {
						unit = getResourceString(R.string.data_unit_gegabyte);
						valueStr = formatDecimal(usage, 1);
					} else {
						unit = getResourceString(R.string.data_unit_gegabyte);
						valueStr = formatDecimal(usage, 2);
					}
				}
				if (showUnits) valueStr = valueStr + " " + unit;
				break;
			}
			case sms: {
				int u = (int) usage;
				unit = "";
				// The unit is added only when requested and when the resource text is not empty.
				if (showUnits)
					unit = AmApplication.getAppContext().getResources().getString(R.string.unit_type_sms);
				if (!TextUtils.isEmpty(unit))
					valueStr = String.valueOf(u) + " " + unit;
				else
					valueStr = String.valueOf(u);
				break;
			}
			case price: {
				// Always two decimals with the currency text in front; showUnits has no effect
				// here.
				DecimalFormat df = new DecimalFormat("0.00");
				valueStr = getResourceString(R.string.currency_doller_value) + " " + df.format(usage);
				break;
			}
		}
		return valueStr;
	}

	/**
	 * Builds a pattern of "0" plus one zero per decimal, so 2 gives "0.00" and 0 gives "0". NaN is
	 * shown as zero.
	 */
	public static String formatDecimal(double number, int decimalCount) {
		StringBuilder decimalPattern = new StringBuilder("0");
		if (decimalCount > 0) {
			decimalPattern.append(".");
		}
		for (int i = 0; i < decimalCount; i++) {
			decimalPattern.append("0");
		}
		DecimalFormat df = new DecimalFormat(decimalPattern.toString());
		if (Double.isNaN(number)) number = 0;
		return df.format(number);
	}
}
