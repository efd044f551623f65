/*
 * When and how an addon payment is charged, with or without proration.
 */
package com.alsabex.api.model.account;

public enum PaymentType {
	postponed,
	immediate,
	postponed_prorated,
	immediate_prorated
}
