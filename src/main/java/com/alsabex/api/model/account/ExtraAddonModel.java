/*
 * Immutable, serializable addon with an id, type, amount, unit, price, date, payment type and
 * recurrence flag. Instances order by their numeric value, smallest first.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;
import java.util.Date;

public class ExtraAddonModel implements Comparable, Serializable
{
	private final Date mDate;
	private final PaymentType mPaymentType;
	private final String mAddonId;
	private final boolean mIsRecurrent;
	private final AddonType mAddonType;
	private final PriceModel mPrice;
	private final UnitType mUnitType;
	private final double mValue;
	private static final long serialVersionUID = 1534204800L;

	public ExtraAddonModel(
			final String inAddonId,
			final AddonType addonType,
			final double value,
			final UnitType unitType,
			final PriceModel priceModel,
			final Date date,
			final PaymentType paymentType,
			final boolean isRecurrent)
	{
		mAddonId = inAddonId;
		mAddonType = addonType;
		// NaN becomes 0, so getValue and compareTo never see NaN; a NaN input therefore sorts as
		// 0.0.
		mValue = Double.isNaN(value) ? 0 : value;
		mUnitType = unitType;
		mPrice = priceModel;
		mDate = date;
		mPaymentType = paymentType;
		mIsRecurrent = isRecurrent;
	}

	public String getAddonId() {
		return mAddonId;
	}

	public AddonType getAddonType()
	{
		return mAddonType;
	}

	public PaymentType getPaymentType()
	{
		return mPaymentType;
	}

	public PriceModel getPrice()
	{
		return mPrice;
	}

	public UnitType getUnitType()
	{
		return mUnitType;
	}

	public double getValue()
	{
		return mValue;
	}

	@Override
	public int compareTo(Object object) {
		ExtraAddonModel arg = (ExtraAddonModel) object;
		// Ascending by value: 1.5 against 3.0 gives -1. Because == treats -0.0 and 0.0 as equal,
		// those values compare as 0.
		return mValue == arg.mValue ? 0 : (mValue < arg.mValue ? -1 : 1);
	}
}
