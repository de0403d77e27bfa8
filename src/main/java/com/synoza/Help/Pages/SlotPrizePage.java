/*
 * Builds a paytable page: a frame, five rows of the same symbol sprite (5, 4, 4, 3 and 3 copies)
 * and five prize labels beside the rows. Subclasses pass the symbol index and five prize strings,
 * top row first. The rows step down by 25 from y 135, and the labels step down by 25 from y 133 at
 * x 158, so label i sits level with row i.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.ScalableItem;
import com.synoza.Items.TextItem;

public class SlotPrizePage extends ItemsContainer
{
    /**
     * One label per row, with index 0 as the top row. SetNumbers fills them in index order.
     */
    protected TextItem text[] = new TextItem[5];

    public SlotPrizePage(ResourceManager res, String[] numbers, int symb) {

        ScalableItem frame = new ScalableItem(res.GetSprite("help-frame"));
        ScalableItem line1[] = new ScalableItem[5];
        ScalableItem line2[] = new ScalableItem[4];
        ScalableItem line3[] = new ScalableItem[4];
        ScalableItem line4[] = new ScalableItem[3];
        ScalableItem line5[] = new ScalableItem[3];

        text[0] = new TextItem(res, "f");
        text[1] = new TextItem(res, "f");
        text[2] = new TextItem(res, "f");
        text[3] = new TextItem(res, "f");
        text[4] = new TextItem(res, "f");

        // Every row uses a separate ScalableItem for each copy, so each copy has its own position
        // and scale.
        line1[0] = new ScalableItem(res.GetSprite("symbol", symb));
        line1[1] = new ScalableItem(res.GetSprite("symbol", symb));
        line1[2] = new ScalableItem(res.GetSprite("symbol", symb));
        line1[3] = new ScalableItem(res.GetSprite("symbol", symb));
        line1[4] = new ScalableItem(res.GetSprite("symbol", symb));
        line2[0] = new ScalableItem(res.GetSprite("symbol", symb));
        line2[1] = new ScalableItem(res.GetSprite("symbol", symb));
        line2[2] = new ScalableItem(res.GetSprite("symbol", symb));
        line2[3] = new ScalableItem(res.GetSprite("symbol", symb));
        line3[0] = new ScalableItem(res.GetSprite("symbol", symb));
        line3[1] = new ScalableItem(res.GetSprite("symbol", symb));
        line3[2] = new ScalableItem(res.GetSprite("symbol", symb));
        line3[3] = new ScalableItem(res.GetSprite("symbol", symb));
        line4[0] = new ScalableItem(res.GetSprite("symbol", symb));
        line4[1] = new ScalableItem(res.GetSprite("symbol", symb));
        line4[2] = new ScalableItem(res.GetSprite("symbol", symb));
        line5[0] = new ScalableItem(res.GetSprite("symbol", symb));
        line5[1] = new ScalableItem(res.GetSprite("symbol", symb));
        line5[2] = new ScalableItem(res.GetSprite("symbol", symb));

        AddItem(frame);

        float offsetY = 135;
        float offsetSymbolY = 25;

        // Each call lowers offsetY by 25 first, so the rows land at y 135, 110, 85, 60 and 35.
        AddAndPlace(line1, 29, offsetY);
        AddAndPlace(line2, 29, offsetY -= offsetSymbolY);
        // Rows three and five start at x 53 and 77, one and two 24-unit steps right of x 29.
        AddAndPlace(line3, 53, offsetY -= offsetSymbolY);
        AddAndPlace(line4, 29, offsetY -= offsetSymbolY);
        AddAndPlace(line5, 77, offsetY -= offsetSymbolY);

        float x = 158, y = 133;
        for(TextItem t : text) {
            AddItem(t);
            t.x = x; t.y = y; y -=25;
        }

        SetNumbers(numbers);
    }

    /**
     * Scales each symbol to 0.55 and spaces the symbols 24 apart; for example, a five-symbol row
     * from x 29 ends at x 125.
     */
    private void AddAndPlace(ScalableItem[] set, float x, float y) {
        for (ScalableItem i : set) {
            AddItem(i);
            i.SetScale(0.55f);
            i.x = x; i.y = y;
            x +=24;
        }
    }

    /**
     * numbers needs at least five entries, or an ArrayIndexOutOfBoundsException is thrown. Any
     * entries past the fifth are ignored.
     */
    protected void SetNumbers(String[] numbers) {
        for (int i = 0; i < text.length; i++) {
            text[i].SetValue(numbers[i]);
        }
    }
}
