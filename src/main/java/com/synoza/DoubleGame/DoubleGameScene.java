/*
 * Runs a card gamble on a win: one card is dealt face up at index 0, and the player moves a cursor
 * over four hidden cards and selects one. SelectCard reveals the row, compares the chosen card
 * with the first through Stack.Compare, and then doubles the prize, keeps it on a tie, or zeroes
 * it. After a win or a tie, the cloud callback calls Start to redeal and raise the risk step.
 * After a loss, or when the close button is pressed, the scene returns to the slot game with the
 * current prize. SetPortrait and SetLandscape reposition every item for the orientation.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Game;
import com.synoza.Garage;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.Text;
import com.synoza.Resources.Animations;
import com.synoza.Slot.Labels;
import com.synoza.Slot.Man;

public class DoubleGameScene extends Scene
{
    /**
     * Index 0 holds the card to beat, and indexes 1 to 4 are the player's choices, so the cursor
     * logic never lands on 0.
     */
    private final int CARDS_NUM = 5;
    private Card[] cards = new Card[CARDS_NUM];
    Sprite backgroundSprites[] = new Sprite[2];
    Sprite backSprites[] = new Sprite[2];
    /**
     * Position of the cursor among the player's cards, kept within 1 to 4 by the wrapping in
     * PrevCard and NextCard.
     */
    private int cursorPos = 1;
    /**
     * Counts rounds in this gamble: Reset sets it to 1, and each Start after a win or tie adds
     * one.
     */
    private int riskStep = 1;
    private Game game;
    Cloud cloud;
    private BitmapFont font;
    /**
     * inputWinInfo keeps the amount brought in, while prizeWinInfo holds the stake that gets
     * doubled, zeroed or returned.
     */
    PrizeItem inputWinInfo;
    PrizeItem prizeWinInfo;

    private Text riskStepInfo;
    private StaticItem background;
    private ClickableItem leftArrow;
    private ClickableItem rightArrow;
    private ClickableItem selectButton;
    ClickableItem helpButton;
    ClickableItem closeButton;
    StaticItem cursor;
    StaticItem pickLabel;
    private Labels labels;
    private Man man;
    private Animation cat;

    public DoubleGameScene(ResourceManager resources, Game game)
    {
        super(resources);
        this.game = game;
        SetCardsResources();
        cloud = new Cloud(resources);
        font = resources.GetFont("arial-black");
        inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
        prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
        riskStepInfo = new Text(font, 0.3f);

        backgroundSprites[0] = resources.GetSprite("double-game-back-port");
        backgroundSprites[1] = resources.GetSprite("double-game-back-land");
        backSprites[0] = resources.GetSprite("back-button-port");
        backSprites[1] = resources.GetSprite("back-button-land");

        // The sprite is assigned later by SetPortrait or SetLandscape from backgroundSprites.
        background = new StaticItem(null);
        leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                PrevCard();
            }
        });
        rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                NextCard();
            }
        });
        selectButton = new ClickableItem(resources.GetSprite("select-button"), new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                SelectCard();
            }
        });
        helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                Garage.root.GoToHelp(9);
            }
        });
        // Gets its sprite from backSprites when the orientation changes.
        closeButton = new ClickableItem(null, new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                OnCloseButton();
            }
        });
        cursor = new StaticItem(resources.GetSprite("cursor"));
        pickLabel = new StaticItem(resources.GetSprite("pick-label"));
        labels = new Labels(resources);
        labels.SetTakeOrRisk();
        man = new Man(resources);
        cat = new Animation(resources.GetAnimation(Animations.CAT_SLEEP));

        AddItem(background);
        AddItem(helpButton);
        AddItem(closeButton);
        AddItem(leftArrow);
        AddItem(rightArrow);
        AddItem(selectButton);
        AddItem(pickLabel);
        AddItem(inputWinInfo);
        AddItem(prizeWinInfo);
        AddItem(riskStepInfo);
        AddItem(cloud);
        // InitCards must run before SetInputWin below, because SetInputWin calls Reset, which uses
        // every entry of cards. The cards must also be in items so that AlignCards can find them.
        InitCards();
        AddItem(cursor);
        AddItem(man);
        AddItem(cat);
        AddItem(labels);

        // Starts with nothing at stake; callers supply the real win through SetInputWin.
        SetInputWin(0);
        UpdateCursor();
        UpdateRiskStepInfo();
        pickLabel.visible = false;

        cat.SetFPS(3);
        cat.Play();
    }

    private void OnCloseButton()
    {
        // Returns the current stake, including any doubling so far, to the slot game.
        cloud.Stop();
        game.GoToSlotGame(prizeWinInfo.GetValue());
    }

    private void UpdateRiskStepInfo()
    {
        riskStepInfo.SetText(Integer.toString(riskStep));
    }

    @Override
    public void Draw(SpriteBatch batch, float parentAlpha, float tY)
    {
        super.Draw(batch, parentAlpha, tY);
    }

    /**
     * Unlike Start, leaves cursorPos unchanged, does not call UpdateCursor, and sets riskStep back
     * to 1 instead of raising it.
     */
    public void Reset()
    {
        SetFirstCard();
        riskStep = 1;
        UpdateRiskStepInfo();
        leftArrow.visible = true;
        rightArrow.visible = true;
        selectButton.visible = true;
        cursor.visible = true;
        pickLabel.visible = false;
        SetBacksForAllCards();
    }

    /**
     * Redeals after a win or a tie: a fresh first card, hidden player cards, the cursor back on
     * position 1, and the risk step raised by one.
     */
    private void Start()
    {
        SetFirstCard();
        leftArrow.visible = true;
        rightArrow.visible = true;
        selectButton.visible = true;
        cursor.visible = true;
        pickLabel.visible = false;
        cursorPos = 1;
        riskStep++;
        UpdateCursor();
        UpdateRiskStepInfo();
        SetBacksForAllCards();
    }

    /**
     * Both displays start at v, so the stake equals the input until the first win.
     */
    public void SetInputWin(long v)
    {
        inputWinInfo.SetValue(v);
        SetPrizeWin(v);
        Reset();
    }

    private void SetPrizeWin(long v)
    {
        prizeWinInfo.SetValue(v);
    }

    public long GetPrizeWin()
    {
        return prizeWinInfo.GetValue();
    }

    private void SetBacksForAllCards()
    {
        // Starts at 1 so the first card stays face up; each player card loses its face sprite and
        // has the layout for the current orientation applied again.
        for (int i = 1; i < CARDS_NUM; i++)
        {
            cards[i].SetSprite(null);
            if (isPortrait == true)
            {
                cards[i].SetPortrait();
            } else
            {
                cards[i].SetLandscape();
            }
        }
    }

    private void UpdateCursor()
    {
        // Skips index 0 and out-of-range positions. The cursor is centred on the card: a 42-wide
        // card at x 60 with a 20-wide cursor puts the cursor at x 71.
        if (cursorPos < CARDS_NUM &&  cursorPos >0)
        {
            Item card = cards[cursorPos];
            cursor.x = card.x + (card.GetWidth() - cursor.GetWidth()) / 2;
            cursor.y = card.y - 33;
            pickLabel.x = card.x + (card.GetWidth() - pickLabel.GetWidth()) / 2;
            pickLabel.y = card.y - 14;
        }
    }

    private void SelectCard()
    {
        cursor.visible = false;
        ShowCards();
        leftArrow.visible = false;
        rightArrow.visible = false;
        selectButton.visible = false;
        pickLabel.visible = true;
        // A negative result counts as a win, a positive one as a loss and zero as a tie, so the
        // order of the arguments matters.
        int result = Stack.Compare(cards[0].card, cards[cursorPos].card);
        if (result < 0)
        {
            Win();
        } else
        {
            if (result > 0)
            {
                Loss();
            } else
            {
                Tie();
            }
        }
    }

    /**
     * Keeps the stake unchanged but plays the winning sound and cheers, then redeals through
     * Start.
     */
    private void Tie()
    {
        resources.PlaySound("open-card-win");
        man.Cheers();
        cloud.ShowWin(new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                Start();
            }
        });
    }

    private void Win()
    {
        resources.PlaySound("open-card-win");
        // Doubles the stake, and repeated wins compound: 50 becomes 100, then 200.
        prizeWinInfo.SetValue(prizeWinInfo.GetValue() * 2);
        man.Cheers();
        cloud.ShowWin(new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                Start();
            }
        });
    }

    private void Loss()
    {
        resources.PlaySound("open-card");
        // Zeroes the stake before the cloud appears, so the display reads 0, matching the 0 handed
        // to the slot game.
        prizeWinInfo.SetValue(0);
        cloud.ShowLoss(new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                game.GoToSlotGame(0);
            }
        });
    }

    private void ShowCards()
    {
        // The first card drawn in this call goes to the cursor position wherever it sits; the
        // other positions are filled in index order from later draws.
        int playerCard = Stack.GetNextRandomCard();
        for (int i = 1; i < CARDS_NUM; i++)
        {
            int card;
            if (i == cursorPos)
            {
                card = playerCard;
            } else
            {
                card = Stack.GetNextRandomCard();
            }
            cards[i].SetSprite(resources.GetSprite("card", card));
            cards[i].SetCard(card);
        }
    }

    private void PrevCard()
    {
        cursorPos--;
        // Wraps to the left: moving back from 1 gives 0, which is replaced by 4.
        if (cursorPos <= 0)
        {
            cursorPos = CARDS_NUM-1;
        }
        UpdateCursor();
        resources.PlaySound("keypress");
    }

    private void NextCard()
    {
        cursorPos++;
        // Wraps to the right: moving forward from 4 gives 5, which is replaced by 1.
        if (cursorPos >= CARDS_NUM)
        {
            cursorPos = 1;
        }
        UpdateCursor();
        resources.PlaySound("keypress");
    }

    private void InitCards()
    {
        for (int i = 0; i < CARDS_NUM; i++)
        {
            cards[i] = new Card(null);
            // Cards are added straight to items in index order, and AlignCards relies on that
            // order to place cards[0] first.
            items.add(cards[i]);
        }
        SetFirstCard();
    }

    private void SetFirstCard()
    {
        // Reshuffles before each deal, so every round draws from a freshly randomized stack.
        Stack.RandomizeCards();
        int card = Stack.GetNextRandomCard();
        cards[0].SetSprite(resources.GetSprite("card", card));
        cards[0].SetCard(card);
        if (isPortrait)
        {
            cards[0].SetPortrait();
        } else
        {
            cards[0].SetLandscape();
        }
    }

    private void OnCardClick(int i)
    {

    }

    private void SetCardsResources()
    {

    }

    /**
     * Places Card items left to right in list order, with a gap of xStep after the first card and
     * xStep2 after each later one. With a start of 12, gaps of 6 and 0, and width 42, the x
     * positions are 12, 60, 102, 144 and 186.
     */
    private void AlignCards(float xStart, float y, float xStep, float xStep2)
    {
        float x = xStart;
        boolean first = true;
        // Scans all items; items that are not cards neither move nor advance x.
        for (Item item : items)
        {
            if (item instanceof Card)
            {
                item.x = x;
                item.y = y;
                if (first)
                {
                    x += item.GetWidth() + xStep;
                    first = false;
                } else
                {
                    x += item.GetWidth() + xStep2;
                }
            }
        }
    }

    public void SetCloseButtonVisibility(boolean visibility)
    {
        closeButton.visible = visibility;
    }

    @Override
    public void SetPortrait()
    {
        super.SetPortrait();

        background.SetSprite(backgroundSprites[0]);
        background.y = 5;

        closeButton.SetSprite(backSprites[0]);

        leftArrow.x = 19;
        leftArrow.y = 16;
        // The buttons chain from the left arrow with 11-unit gaps, so their positions depend on
        // the sprite widths.
        selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
        selectButton.y = leftArrow.y;
        rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
        rightArrow.y = selectButton.y;

        helpButton.x = 7;
        helpButton.y = 315;
        closeButton.x = 165;
        closeButton.y = helpButton.y + 1;

        inputWinInfo.x = 60;
        inputWinInfo.y = 72;
        prizeWinInfo.x = 180;
        prizeWinInfo.y = inputWinInfo.y;

        riskStepInfo.x = 133;
        riskStepInfo.y = 274;
        cloud.x = 100;
        cloud.y = 150;

        // Cards must be placed before UpdateCursor, which reads card positions to place the cursor
        // and label.
        AlignCards(12, 198, 6, 0);
        UpdateCursor();

        labels.x = 160;
        labels.y = 123;

        man.x = 50;
        man.y = 120;

        cat.x = 0;
        cat.y = 122;
    }

    @Override
    public void SetLandscape()
    {
        super.SetLandscape();

        background.SetSprite(backgroundSprites[1]);
        background.y = 0;

        closeButton.SetSprite(backSprites[1]);

        leftArrow.x = 79;
        leftArrow.y = 10;
        selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
        selectButton.y = leftArrow.y;
        rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
        rightArrow.y = selectButton.y;

        helpButton.x = 2;
        helpButton.y = 199;
        // Right-aligned to the base screen width with a 5-unit margin, using the width of the
        // landscape sprite set above.
        closeButton.x = Garage.BASE_SCREEN.w - closeButton.GetWidth() - 5;
        closeButton.y = 65;

        inputWinInfo.x = 37;
        inputWinInfo.y = 10;
        prizeWinInfo.x = 322;
        prizeWinInfo.y = inputWinInfo.y;

        riskStepInfo.x = 193;
        riskStepInfo.y = 214;
        cloud.x = 160;
        cloud.y = 90;

        // The same spacing as portrait, shifted: with width 42 the cards sit at x 72, 120, 162,
        // 204 and 246.
        AlignCards(72, 138, 6, 0);
        UpdateCursor();

        labels.x = 220;
        labels.y = 63;

        man.x = 110;
        man.y = 60;

        cat.x = 60;
        cat.y = 62;
    }
}
