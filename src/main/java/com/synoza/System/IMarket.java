/*
 * Product list, market page and billing by product id, called from the menu and PurchaseList.
 */
package com.synoza.System;

public interface IMarket {
	public void StartProductsList();
	public void StartMarket();
	public void StartBilling(String productId);
}
