/*
 * Application types an account can be tied to.
 */
package com.alsabex.api.model.account;

public enum AppType {
	gentwo
}
