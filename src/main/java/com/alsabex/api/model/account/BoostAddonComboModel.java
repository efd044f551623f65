/*
 * Immutable once built; being Serializable, it can go in a Bundle, which needs AddonType and
 * UnitType to be serializable as well.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * One part of a combo boost: its addon type, amount and unit.
 */
public class BoostAddonComboModel implements Serializable {
	private final AddonType mAddonType;
	private final double mValue;
	private final UnitType mUnitType;

	public BoostAddonComboModel(final AddonType addonType, final double value, final UnitType unitType) {
		mAddonType = addonType;
		mValue = value;
		mUnitType = unitType;
	}

	public AddonType getAddonType() {
		return mAddonType;
	}

	public double getValue() {
		return mValue;
	}

	public UnitType getUnitType() {
		return mUnitType;
	}
}
