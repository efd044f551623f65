/*
 * Boost addon that extends ExtraAddonModel with an order id, app type, auto and upfront-charge
 * flags, display text, an image URL, and lists of combos and free boosts. The base fields,
 * including the NaN-to-zero value rule, are set through the superclass constructor. Everything is
 * final and fixed at construction, so changing a boost means building a new instance.
 */
package com.alsabex.api.model.account;

import java.util.Date;
import java.util.List;

public class BoostAddonModel extends ExtraAddonModel {
	public final List<BoostAddonComboModel> boostComboList;
	public final List<String> freeBoostList;
	private final boolean isDisabled;
	private final boolean isUnlimited;
	private final int mOrderId;
	private final boolean mRecurrent;
	private final AppType mAppType;
	private final boolean mIsAuto;
	private final boolean isChargedUpfront;
	private final String boostImageUrl;
	private final String shortDescription;
	private final String title;
	private final String subTitle;
	/**
	 * Fixed serialization id, so streams written by one build of this class can still be read by
	 * another as long as the fields match.
	 */
	private static final long serialVersionUID = 1536200726L;

	public BoostAddonModel(
			String boostId,
			AddonType addonType,
			double value,
			UnitType unitType,
			PriceModel priceModel,
			Date date,
			PaymentType paymentType,
			int orderId,
			boolean recurrent,
			AppType appType,
			boolean isAuto,
			List<String> freeBoostList,
			String boostImageUrl,
			String shortDescription,
			String title,
			String subTitle,
			boolean isUnlimited,
			boolean isDisabled,
			boolean isChargedUpfront,
			List<BoostAddonComboModel> boostComboList
	) {
		// The recurrent flag is both given to the superclass and kept in mRecurrent, and
		// isRecurrent reads the local copy.
		super(boostId, addonType, value, unitType, priceModel, date, paymentType, recurrent);
		mOrderId = orderId;
		mRecurrent = recurrent;
		mAppType = appType;
		mIsAuto = isAuto;
		this.isChargedUpfront = isChargedUpfront;
		this.boostComboList = boostComboList;
		this.freeBoostList = freeBoostList;
		this.boostImageUrl = boostImageUrl;
		this.shortDescription = shortDescription;
		this.title = title;
		this.subTitle = subTitle;
		this.isUnlimited = isUnlimited;
		this.isDisabled = isDisabled;
	}

	public String getBoostImageUrl() {
		return boostImageUrl;
	}

	public int getOrderId() {
		return mOrderId;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public boolean isDisabled() {
		return isDisabled;
	}

	public boolean isRecurrent() {
		return mRecurrent;
	}

	public boolean isUnlimited() {
		return isUnlimited;
	}
}
