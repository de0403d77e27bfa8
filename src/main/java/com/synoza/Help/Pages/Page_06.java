/*
 * Paytable page for symbol 6, with five prize strings for the rows from top to bottom.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_06 extends SlotPrizePage
{
    public Page_06(ResourceManager res) {
        super(res, new String[]{
            "100", "30", "30", "10", "10"
        }, 6);
    }
}
