/*
 * Paytable page for symbol 7, with five prize strings for the rows from top to bottom.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_05 extends SlotPrizePage
{
    public Page_05(ResourceManager res) {
        super(res, new String[]{
            "200", "50", "50", "20", "20"
        }, 7);
    }
}
