/*
 * Drives the man's idle animation as a loop. Smoke, Drink and Sleep each play their frames at 5
 * fps and, through the end callback, start the next, so the order runs Smoke, Drink, Sleep and
 * back to Smoke. The constructor starts the loop with Smoke. Cheers replaces whatever is playing
 * and, when it ends, returns to Smoke rather than to the step it interrupted.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class Man extends Animation {
    private Sprite smoke[];
    private Sprite sleep[];
    private Sprite drink[];
    private Sprite cheers[];
    
     /**
      * Constructor for creating man's class
      * @param resources - resource manager
      */
     
    public Man(ResourceManager resources) {
        // Built with no frames; the four frame sets are loaded next, and Smoke picks the first one
        // to play.
        super(null);
        
        smoke = resources.GetAnimation(Animations.MAN_SMOKE);
        sleep = resources.GetAnimation(Animations.MAN_SLEEP);
        drink = resources.GetAnimation(Animations.MAN_DRINK);
        cheers = resources.GetAnimation(Animations.MAN_CHEERS);
        
        Smoke();
    }
    
     /**
      * Method for setting a new animation 
      */

    public void Smoke () {
        SetFPS(5.0F);
        SetNewAnimation(smoke);
        SetEndCallback(true, new ItemCallback() {
            @Override public void Event(long value) {
                Drink();
            }
        });
    }
    
     /**
      * Method for setting a new animation 
      */

    public void Drink () {
        SetFPS(5.0F);
        SetNewAnimation(drink);
        SetEndCallback(true, new ItemCallback() {
            @Override public void Event(long value) {
                Sleep();
            }
        });
    }
    
     /**
      * Method for setting a new animation 
      */

    public void Sleep () {
        SetFPS(5.0F);
        SetNewAnimation(sleep);
        SetEndCallback(true, new ItemCallback() {
            @Override public void Event(long value) {
                Smoke();
            }
        });
    }
    
     /**
      * Method for setting a new animation (watching player wins)
      */

    public void Cheers () {
        SetFPS(5.0F);
        SetNewAnimation(cheers);
        SetEndCallback(true, new ItemCallback() {
            @Override public void Event(long value) {
                Smoke();
            }
        });
    }
}
