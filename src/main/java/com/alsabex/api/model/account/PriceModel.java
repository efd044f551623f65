/*
 * Serializable price made of a prefix, a numeric value, a postfix and a discount. It keeps the raw
 * value apart from the NaN-safe value that getValue returns.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;

public class PriceModel implements Serializable
{
	private static final long serialVersionUID = 1534204800L;

	private final String mPrefix;
	private final double mValue;
	private final String mPostfix;
	private final double mDiscount;

	private final double actualValue;

	public PriceModel(String inPrefix, double inValue, String inPostfix, double inDiscount)
	{
		mPrefix = inPrefix;
		// NaN is stored as 0 here, so getValue returns 0.0 for a NaN price.
		mValue = Double.isNaN(inValue) ? 0 : inValue;
		mPostfix = inPostfix;
		mDiscount = inDiscount;
		// Keeps the value as given, so a NaN input stays NaN here while mValue holds 0.
		actualValue = inValue;
	}

	public double getDiscount()
	{
		return mDiscount;
	}

	public String getPostfix()
	{
		return mPostfix;
	}

	public String getPrefix()
	{
		return mPrefix;
	}

	public double getValue()
	{
		return mValue;
	}

	@Override
	public String toString() {
		return "PriceModel{" +
				"mPrefix='" + mPrefix + '\'' +
				", mValue=" + mValue +
				", mPostfix='" + mPostfix + '\'' +
				", mDiscount=" + mDiscount +
				'}';
	}
}
