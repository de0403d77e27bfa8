/*
 * Shows a paged help screen as one container: the background, close button, two arrows and a page
 * counter are child items, and the selected page container is drawn over them. The arrow callbacks
 * step through the page list with wraparound and refresh the "n / total" counter. The close
 * callback hands control back through Garage.root.ExitFromHelp. SetPortrait and SetLandscape move
 * the container and its controls relative to the background's size. The constructor builds the
 * pages before the first counter update so the total shown is correct.
 */
package com.synoza.Help;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Garage;
import com.synoza.Help.Pages.Page_01;
import com.synoza.Help.Pages.Page_02;
import com.synoza.Help.Pages.Page_03;
import com.synoza.Help.Pages.Page_04;
import com.synoza.Help.Pages.Page_05;
import com.synoza.Help.Pages.Page_06;
import com.synoza.Help.Pages.Page_07;
import com.synoza.Help.Pages.Page_08;
import com.synoza.Help.Pages.Page_09;
import com.synoza.Help.Pages.Page_11;
import com.synoza.Help.Pages.Page_12;
import com.synoza.Help.Pages.Page_13;
import com.synoza.Help.Pages.Page_14;
import com.synoza.Help.Pages.Page_15;
import com.synoza.Help.Pages.Page_16;
import com.synoza.Help.Pages.Page_17;
import com.synoza.Help.Pages.Page_18;
import com.synoza.Help.Pages.Page_19;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

import java.util.ArrayList;

public class Help extends ItemsContainer
{
    /**
     * Holds the pages in display order. They are never passed to AddItem, so DrawCurrentPage draws
     * only the selected one.
     */
    private ArrayList<ItemsContainer> pages = new ArrayList<ItemsContainer>();
    /**
     * Zero-based index into pages. The counter shows it plus one.
     */
    private int currentPage = 0;
    private StaticItem background;
    private TextItem pageInfo;
    private ClickableItem closeButton;
    private ClickableItem leftArrow;
    private ClickableItem rightArrow;

    public Help(ResourceManager res)
    {
        background = new StaticItem(res.GetSprite("help-background"));

        pageInfo = new TextItem(res, "f");
        pageInfo.SetScale(0.5f);
        pageInfo.SetAlign(Align.CENTER);

        Sprite closeButtonSprite = res.GetSprite("help-close-button");
        closeButton = new ClickableItem(closeButtonSprite, new ItemCallback() {
            @Override
            public void Event(long id) {
                CloseHelp();
            }
        });

        leftArrow = new ClickableItem(res.GetSprite("left-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long id) {
                PrevPage();
            }
        });

        rightArrow = new ClickableItem(res.GetSprite("right-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long id) {
                NextPage();
            }
        });

        AddItem(background);
        AddItem(closeButton);
        AddItem(leftArrow);
        AddItem(rightArrow);
        AddItem(pageInfo);

        // The counter sits at x 130, y 5 relative to the container's origin.
        pageInfo.x = 135  - 5;
        pageInfo.y = 5;

        // The pages must exist before UpdatePageInfo runs, or the counter would read "1 / 0".
        PreparePages(res);
        UpdatePageInfo();
    }

    @Override
    public void Draw(SpriteBatch sb) {
        // The child items are drawn first, then the current page, so the page's content lands on
        // top of the background.
        super.Draw(sb);
        DrawCurrentPage(sb);
    }

    private void DrawCurrentPage(SpriteBatch sb)
    {
        // Draws nothing when the list is empty or the index is outside 0 to size-1, for example
        // after GoToPage is given an out-of-range value.
        if (pages.size() > 0 && currentPage >= 0 && currentPage < pages.size()) {
            ItemsContainer pg = pages.get(currentPage);
            // The page copies the container's origin on every frame, so it follows any position
            // change made by SetPortrait or SetLandscape.
            pg.x = x;
            pg.y = y;
            pg.Draw(sb);
        }
    }

    public void CloseHelp() {
        Garage.root.ExitFromHelp();
    }

    private void PrevPage() {
        currentPage--;
        // Wraps from the first page to the last, so with the eighteen pages built below, index 0
        // goes to 17.
        if (currentPage < 0) currentPage = pages.size() - 1;
        UpdatePageInfo();
    }

    public void GoToPage(int pageIndex) {
        // The index is stored unchecked. Callers should pass 0 to size-1, because any other value
        // leaves no page drawn while the counter still shows index+1.
        currentPage = pageIndex;
        UpdatePageInfo();
    }

    private void NextPage() {
        currentPage++;
        // Wraps from the last page back to the first, so index 17 goes to 0.
        if (currentPage >= pages.size()) currentPage = 0;
        UpdatePageInfo();
    }

    private void UpdatePageInfo() {
        // For example, currentPage 2 with eighteen pages gives "3 / 18".
        pageInfo.SetValue((currentPage + 1) + " / " + pages.size());
    }

    private void PreparePages(ResourceManager res) {
        // The order of these adds sets the page order and the counter numbering.
        pages.add(new Page_01(res));
        pages.add(new Page_02(res));
        pages.add(new Page_03(res));
        pages.add(new Page_04(res));
        pages.add(new Page_05(res));
        pages.add(new Page_06(res));
        pages.add(new Page_07(res));
        pages.add(new Page_08(res));
        pages.add(new Page_09(res));
        pages.add(new Page_11(res));
        pages.add(new Page_12(res));
        pages.add(new Page_13(res));
        pages.add(new Page_14(res));
        pages.add(new Page_15(res));
        pages.add(new Page_16(res));
        pages.add(new Page_17(res));
        pages.add(new Page_18(res));
        pages.add(new Page_19(res));
    }

    @Override
    public void SetPortrait() {
        x = 0;
        y = 120;

        // Right-aligns the close button with the background, inset 7, and places it 15 above the
        // background's height.
        closeButton.x = background.GetWidth() - closeButton.GetWidth() - 7;
        closeButton.y = background.GetHeight() + 15;

        leftArrow.x = 0;
        // In portrait the arrows sit inside the background's left and right edges, just below it
        // at y -10.
        rightArrow.x = background.GetWidth() - rightArrow.GetWidth();

        this.rightArrow.y = this.leftArrow.y = -10;
    }

    @Override
    public void SetLandscape() {
        x = 60;
        y = 60;

        // In landscape the arrows sit outside the background, 10 units to its left and right.
        leftArrow.x = -rightArrow.GetWidth() - 10;
        rightArrow.x = background.GetWidth() + 10;

        this.rightArrow.y = this.leftArrow.y = 5;

        closeButton.x = background.GetWidth() + 15;
        // The close button sits 15 to the right of the background, with its top 7 below the
        // background's top.
        closeButton.y = background.GetHeight() - closeButton.GetHeight() - 7;
    }
}
