/*
 * Lists the five credit packs by title. Tapping one starts billing for that pack's product id and
 * closes the list.
 */
package com.synoza.garage;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.synoza.Billing.Products;
import com.synoza.Garage;

public class PurchaseList extends ListActivity {
	/**
	 * Kept in the same order as TITLES, because the clicked position indexes both arrays.
	 */
	private static final String[] PRODUCT_IDS = {
		Products.CREDITS_500,
		Products.CREDITS_1500,
		Products.CREDITS_3000,
		Products.CREDITS_5000,
		Products.CREDITS_10000
	};
	private static final String[] TITLES = {
		"500 credits",
		"1500 credits",
		"3000 credits",
		"5000 credits",
		"10000 credits"
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item, TITLES));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		Garage.market.StartBilling(PRODUCT_IDS[position]);
		// The list closes right after billing starts and does not wait for the result.
		finish();
	}
}
