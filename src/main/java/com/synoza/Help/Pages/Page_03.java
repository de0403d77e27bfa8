/*
 * Paytable page for symbol 9, with five prize strings for the rows from top to bottom.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_03 extends SlotPrizePage
{
    public Page_03(ResourceManager res) {
        super(res, new String[]{
            "5000", "500", "500", "100", "100"
        }, 9);
    }
}
