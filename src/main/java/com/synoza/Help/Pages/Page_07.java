/*
 * Paytable page for symbol 5, with five prize strings for the rows from top to bottom.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_07 extends SlotPrizePage
{
    public Page_07(ResourceManager res) {
        super(res, new String[]{
            "50", "10", "10", "5", "5"
        }, 5);
    }
}
