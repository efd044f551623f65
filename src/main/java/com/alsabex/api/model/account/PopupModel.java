/*
 * Serializable popup content whose title, message, button title and deeplink are fixed at
 * construction. productId is the only mutable field; it starts null and is assigned afterwards.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;

public class PopupModel implements Serializable
{
	public final String title;
	public final String message;
	public final String buttonTitle;
	public final String deeplink;
	public String productId;

	public PopupModel(String title, String message, String buttonTitle, String deeplink)
	{
		this.title = title;
		this.message = message;
		this.buttonTitle = buttonTitle;
		this.deeplink = deeplink;
		this.productId = null;
	}

	private static final long serialVersionUID = 1534204800L;
}
