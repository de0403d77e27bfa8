/*
 * Paytable page for symbol 4, with five prize strings for the rows from top to bottom.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_08 extends SlotPrizePage
{
    public Page_08(ResourceManager res) {
        super(res, new String[]{
                "20", "5", "5", "3", "3"
        }, 4);
    }
}
