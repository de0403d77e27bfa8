/*
 * Paytable page for symbol 3, with five prize strings for the rows from top to bottom.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_09 extends SlotPrizePage
{
    public Page_09(ResourceManager res) {
        super(res, new String[]{
                "10", "3", "3", "2", "2"
        }, 3);
    }
}
