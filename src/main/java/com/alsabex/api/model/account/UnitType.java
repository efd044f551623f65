/*
 * Units an addon amount can be measured in.
 */
package com.alsabex.api.model.account;

public enum UnitType {
	none,
	seconds,
	kilobyte,
	gigabyte,
	sms,
	minutes,
	price,
	rides
}
