/*
 * Credit card brands, including NONE and DEFAULT options.
 */
package com.alsabex.api.model.account;

public enum CreditCardType {
	NONE,
	VISA,
	MASTERCARD,
	AMERICAN_EXPRESS,
	DEFAULT
}
