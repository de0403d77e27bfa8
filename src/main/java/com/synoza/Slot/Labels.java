/*
 * Builds a panel from one backing sprite and two text labels, Take or Risk and Bonus Game, and
 * shows exactly one of the two at a time. The constructor starts on Bonus Game, and the two
 * setters switch between them.
 */
package com.synoza.Slot;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Sprites;

public class Labels extends ItemsContainer {
    private StaticItem takeOrRisk;
    private StaticItem bonusGame;
    
    /**
     * Constructor for creating a labels class
     * @param resourceManager Resource manager
     */
    
    public Labels(ResourceManager resourceManager) {
        takeOrRisk = new StaticItem(resourceManager.GetSprite(Sprites.LABEL_TAKE_OR_RISK));
        bonusGame = new StaticItem(resourceManager.GetSprite(Sprites.LABEL_BONUS_GAME));
        StaticItem labelBack = new StaticItem(resourceManager.GetSprite(Sprites.LABELS_BACK));
        
        // The backing sprite is added first, ahead of the labels. It is not kept as a field, so
        // nothing here changes it later.
        AddItem(labelBack);
        AddItem(takeOrRisk);
        AddItem(bonusGame);
        
        takeOrRisk.x = 9f;
        takeOrRisk.y = 12f;
        
        bonusGame.x = 6f;
        bonusGame.y = 6;
        
        SetBonusGame();
    }
    
    /**
     * Setting the Take or risk label
     */

    public void SetTakeOrRisk() {
        takeOrRisk.visible = true;
        bonusGame.visible = false;
    }
    
    /**
     *  Setting the Bonus label
     */

    public void SetBonusGame() {
        takeOrRisk.visible = false;
        bonusGame.visible = true;
    }
}
