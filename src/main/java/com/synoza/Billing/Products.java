/*
 * Holds five string product IDs for credit packs, one constant per pack size, for billing code to
 * refer to.
 */
package com.synoza.Billing;

public class Products {

	public static final String CREDITS_10000 = "com.synoza.garage.credits10000";
	public static final String CREDITS_5000 = "com.synoza.garage.credits5000";
	public static final String CREDITS_3000 = "com.synoza.garage.credits3000";
	public static final String CREDITS_1500 = "com.synoza.garage.credits1500";
	public static final String CREDITS_500 = "com.synoza.garage.credits500";
	
}
