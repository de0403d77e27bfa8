/*
 * Scores one spin of a five-wheel slot. The caller fills the five wheels with Add, each as a
 * string of that wheel's visible symbols, then calls Check for paylines and the bonus checks for
 * scatter counts. Each of the nine paylines picks one row per wheel. For every line the scene
 * reports as colored, the symbols on that path are scored from the left and from the right, with
 * key symbols taking the value of the nearest non-key symbol, and the larger nonzero prize goes to
 * scene.Wins. Prizes come from a table indexed by the symbol's digit and the run length.
 */
package com.synoza.Slot;

import java.util.Hashtable;

public class LinePatterns {
    private final int WHEELS_NUM = 5;
    private final int PATTERNS_NUM = 9;
    private final int PRIZES_NUM = 9;
    
    private int currentWheel = 0;
    private final String wheels[] = new String[WHEELS_NUM];
    
    private int currentPattern = 0;
    /**
     * Each row holds, for each wheel, the row index (0 to 2) to read from that wheel's string. Row
     * r of this table is reported to the scene as line r+1.
     */
    private final int patterns[][] = new int[PATTERNS_NUM][WHEELS_NUM];
    private final char checkPattern[] = new char[WHEELS_NUM];
    
    /**
     * Indexed by symbol digit; slot 0 is created empty. Each map sends a run length of 3, 4 or 5
     * to the prize passed to scene.Wins.
     */
    private final Hashtable<Integer, Integer> prizes[] = new Hashtable[PRIZES_NUM + 1];
    
    /**
     * Counts from the latest bonus checks; they stay 0 until those checks are called.
     */
    private int firstBonusSymbolsNum = 0;
    private int secondBonusSymbolsNum = 0;
    
    private int arrayForDefineSymbol[] = new int[100];
    private char currentCheckPattern[] = new char[WHEELS_NUM];
    
    public LinePatterns() {
        AddPattern(1, 1, 1 ,1, 1);
        AddPattern(0, 0, 0 ,0, 0);
        AddPattern(2, 2, 2 ,2, 2);
        AddPattern(0, 1, 2, 1, 0);
        AddPattern(2, 1, 0, 1, 2);
        AddPattern(0, 0, 1, 0, 0);
        AddPattern(2, 2, 1, 2, 2);
        AddPattern(1, 0, 0, 0, 1);
        AddPattern(1, 2, 2, 2, 1);
        
        SetPrizes();
    }
    
    /**
     * Setting up the prizes for all symbols 
     */
    
    private void SetPrizes() {
        for(int i = 0; i <= PRIZES_NUM; i++) {
            prizes[i] = new Hashtable<Integer, Integer>();
        }
        
        // Symbols 1 and 2 have entries but pay 0, so a run of them alone never reaches scene.Wins.
        prizes[1].put(3, 0);
        prizes[1].put(4, 0);
        prizes[1].put(5, 0);
        
        prizes[2].put(3, 0);
        prizes[2].put(4, 0);
        prizes[2].put(5, 0);
        
        prizes[3].put(3, 2);
        prizes[3].put(4, 3);
        prizes[3].put(5, 10);
        
        prizes[4].put(3, 3);
        prizes[4].put(4, 5);
        prizes[4].put(5, 20);
        
        prizes[5].put(3, 5);
        prizes[5].put(4, 10);
        prizes[5].put(5, 50);
        
        prizes[6].put(3, 10);
        prizes[6].put(4, 30);
        prizes[6].put(5, 100);
        
        prizes[7].put(3, 20);
        prizes[7].put(4, 50);
        prizes[7].put(5, 200);
        
        prizes[8].put(3, 50);
        prizes[8].put(4, 200);
        prizes[8].put(5, 1000);
        
        prizes[9].put(3, 100);
        prizes[9].put(4, 500);
        prizes[9].put(5, 5000);
    }
    
    /**
     * Transforms symbols to index
     */
    
    private int SymbolToIndex(char symbol) {
        // Symbols are digit characters, and the digit is the index into prizes; a non-digit makes
        // parseInt throw.
        return Integer.parseInt(new Character(symbol).toString());
    }
    
    /**
     * Adds a pattern to the patterns array
     */
    
    public void AddPattern(int x0, int x1, int x2, int x3, int x4) {
        // Only the first nine calls are stored. The constructor already uses all nine, so later
        // calls change nothing.
        if(currentPattern < PATTERNS_NUM) {
            patterns[currentPattern][0] = x0;
            patterns[currentPattern][1] = x1;
            patterns[currentPattern][2] = x2;
            patterns[currentPattern][3] = x3;
            patterns[currentPattern][4] = x4;
            currentPattern++;
        }
    }
    
    /**
     * Clears all wheels and resets the current wheel
     */

    public void Reset() {
        // Empties every wheel and rewinds the write index, so the next five Add calls refill
        // wheels 0 to 4 in order. All five must be added before Check, since charAt on an empty
        // wheel throws.
        for(int i=0; i<WHEELS_NUM; i++) wheels[i] = "";
        currentWheel = 0;
    }
    
    /**
     * Sets the symbols of the next wheel
     */

    public void Add(String symbols) {
        // Calls past the fifth wheel are ignored until Reset.
        if(currentWheel < wheels.length) {
            wheels[currentWheel] = symbols;
            currentWheel++;
        }
    }
    
    /**
     * Checking all colored lines. 
     */

    public void Check(SlotScene scene) {
        for(int pattern=0; pattern<patterns.length; pattern++) {
            // IsLineColored takes the 1-based line number, hence pattern+1.
            if(scene.numbers.IsLineColored(pattern+1)) {
                // Reads one char per wheel at the row the pattern names, so each wheel string
                // needs at least three chars.
                for(int wheel=0; wheel<wheels.length; wheel++)
                    checkPattern[wheel] = wheels[wheel].charAt(patterns[pattern][wheel]);
                
                CheckPattern(pattern, scene);
            }
        }
    }
    
    /**
     * Checking symbols on wheels for being a winning combination
     */
    
    private void CheckPattern(int pattern, SlotScene scene) {
        int p = CheckLeftPattern();
        int q = CheckRightPattern();
        
        // Left and right runs are scored separately, and only the larger pays. On a tie, the
        // right-hand value is used, and only if it is above 0. Example: pattern index 2 scoring 5
        // from the left and 0 from the right calls Wins(3, 5).
        if(p>q)
            scene.Wins(pattern+1, p);
        else
            if(q > 0)
                scene.Wins(pattern+1, q);
    }
    
    /**
     * Calculating possible prize for matched symbols
     */
    
    private int CalcPrize(int count, char symbol) {
        int result = 0;
        
        // Runs shorter than 3 pay 0 without a table lookup.
        if(count>=3 && count<=5) {
            int s = SymbolToIndex(symbol);
            result = prizes[s].get(count);
         }
        
        return result;
    }
    
    /**
     * Looking up the first symbol of a line that is not a key, from the chosen side
     */

    private char FindFirstNotMask(boolean reverse) {
        // Defaults to the key char, which is returned only when all five positions are keys.
        char result = SlotSymbol.CHAR_KEYS;
        
        if(reverse) {
            for(int i=checkPattern.length-1; i>=0; i--) {
                if(checkPattern[i] != SlotSymbol.CHAR_KEYS) {
                    result = checkPattern[i];
                    break;
                }
            }
        } else {
            for(int i=0; i<checkPattern.length; i++) {
                if(checkPattern[i] != SlotSymbol.CHAR_KEYS) {
                    result = checkPattern[i];
                    break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Replaces keys with the given symbol; keys don't substitute for the garage symbol
     */
    
    private void UpdateCurrentCheckPattern(char symbol) {
        for(int i=0; i<checkPattern.length; i++) {
            if(checkPattern[i] == SlotSymbol.CHAR_KEYS) {
                // When the chosen symbol is the garage, keys stay keys, so a garage run is never
                // lengthened by them.
                if (symbol == SlotSymbol.CHAR_GARAGE) {
                    currentCheckPattern[i] = SlotSymbol.CHAR_KEYS;
                } else {
                    currentCheckPattern[i] = symbol;
                }
            } else {
                currentCheckPattern[i] = checkPattern[i];
            }
        }
    }
    
    /**
     * Checking first bonus symbols (chests) on wheels
     */
    
    public boolean CheckFirstBonusSymbols() {
        firstBonusSymbolsNum = CheckBonusSymbols(SlotSymbol.CHAR_BOX);
        // Boxes trigger on 3 or more wheels.
        return firstBonusSymbolsNum >= 3;
    }
    
    /**
     * Checking second bonus symbols (locks) on wheels
     */
    
    public boolean CheckSecondBonusSymbols() {
        secondBonusSymbolsNum = CheckBonusSymbols(SlotSymbol.CHAR_LOCK);
        // Locks need only 2 wheels.
        return secondBonusSymbolsNum >= 2;
    }
    
    /**
     * Counts the wheels that show the bonus symbol
     */
    
    private int CheckBonusSymbols(char bonusSymbol) {
        int counter = 0;
        
        for(int i=0; i<wheels.length; i++) {
            // A wheel counts once however many times it shows the symbol. Every position in its
            // string counts, whether or not a colored line passes through it.
            if(wheels[i].indexOf(String.valueOf(bonusSymbol)) >=0)
                counter++;
        }
        
        return counter;
    }
    
    /**
     * Getter for chests
     */
    
    public int GetFirstBonusSymbolsNum() {
        return firstBonusSymbolsNum;
    }
    
    /**
     * Getter for locks
     */
    
    public int GetSecondBonusSymbolsNum() {
        return secondBonusSymbolsNum;
    }
    
    /**
     * Checking for win symbols combinations on wheels, called from left position
     */
    
    private int CheckLeftPattern() {
        // Example: with keys at both ends and 5,5,3 between, the first non-key from the left is 5,
        // so the keys become 5, giving 5,5,5,3,5. The run stops at index 3 with a count of 3, so
        // the prize is prizes[5].get(3) = 5.
        int counter = 1;
        char symbol = FindFirstNotMask(false);
        UpdateCurrentCheckPattern(symbol);
        
        for(int i=1; i<currentCheckPattern.length; i++) {
            if (currentCheckPattern[i] == currentCheckPattern[i-1])  {
                counter++;
            } else {
                return CalcPrize(counter, currentCheckPattern[i-1]);
            }
        }
        return  CalcPrize(counter, currentCheckPattern[currentCheckPattern.length-1]);
    }
    
    /**
     * Checking for win symbols combinations on wheels, called from right position
     */
    
    private int CheckRightPattern() {
        int counter = 1;
        char symbol = FindFirstNotMask(true);
        UpdateCurrentCheckPattern(symbol);
        
        // Mirror of the left scan. For the same line, the first non-key from the right is 3,
        // giving 3,5,5,3,3. The run from the right is 2, so this returns 0 and the left value of 5
        // pays.
        for(int i=currentCheckPattern.length-2; i>=0; i--) {
            if (currentCheckPattern[i] == currentCheckPattern[i+1])  {
                counter++;
            } else {
                return CalcPrize(counter, currentCheckPattern[i+1]);
            }
        }
        
        return CalcPrize(counter, currentCheckPattern[0]);
    }
}
