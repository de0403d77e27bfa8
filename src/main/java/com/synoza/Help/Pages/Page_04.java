/*
 * Paytable page for symbol 8, with five prize strings for the rows from top to bottom.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_04 extends SlotPrizePage
{
    public Page_04(ResourceManager res) {
        super(res, new String[]{
            "1000", "200", "200", "50", "50"
        }, 8);
    }
}
