/*
 * Maps a purchased product ID to a credit amount, adds that amount to the shared money store from
 * Cuc.GetData() and confirms the purchase in an OK dialog.
 */
package com.synoza.garage;

import com.synoza.crazy_slots.Cuc;
import com.synoza.resource.strings.Strings;

public class Products {
    public void HandlePurchase(String productID)
    {
        // The amount stays 0 for any ID that matches none of the constants; each ID is matched by
        // exact string equality.
        int amount = 0;
        if (productID.equals(CREDITS_2000))         
            amount = 2000;
        else if (productID.equals(CREDITS_5000_1000))  
            amount = 6000;
        else if (productID.equals(CREDITS_10000_8000)) 
            amount = 18000;
        else if (productID.equals(CREDITS_25000_35000)) 
            amount = 60000;
        else if (productID.equals(CREDITS_50000_100000))
            amount = 150000;
        else if (productID.equals(CREDITS_100000_300000))
            amount = 400000;
       
        // Unrecognized IDs credit nothing and show no dialog.
        if (amount>0)
        {
            Cuc.GetData().money.Add(amount);
            // The message is the localized "you-have-bought" text, a space, then the credited
            // amount.
            Cuc.Dialogs().ShowOkDialog(Strings.Get("you-have-bought")+ " "+amount);
        }
    }
    
    public static final String  CREDITS_2000 = "com.synoza.garage.v3.credits_2000"; //credits 2000
    public static final String  CREDITS_5000_1000 = "com.synoza.garage.v3.credits_5000_1000"; //credits 5000 bonus 1000
    public static final String  CREDITS_10000_8000 = "com.synoza.garage.v3.credits_10000_8000"; //credits 10000 bonus 8000
    public static final String  CREDITS_25000_35000 = "com.synoza.garage.v3.credits_25000_35000"; //credits 25000 bonus 35000
    public static final String  CREDITS_50000_100000 = "com.synoza.garage.v3.credits_50000_100000"; //credits 50000 bonus 100000
    public static final String  CREDITS_100000_300000 = "com.synoza.garage.v3.credits_100000_300000"; //credits 100000 bonus 300000
}
