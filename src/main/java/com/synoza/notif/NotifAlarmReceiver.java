/*
 * On each broadcast, checks whether three days have passed since the stored bonus time and, if so,
 * posts the daily-bonus notification with id 1.
 */
package com.synoza.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.synoza.garage.R;

public class NotifAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("NOTIF","NotifAlarmReceiver");
        // Any exception is swallowed, so a failure never escapes onReceive.
        try
        {
            Process(context);
        }
        catch(Exception e)
        {            
        }
    }
 
    private void Process(Context context)
    {
        // Reads the preferences file named "GarageActivity" rather than any activity-scoped
        // preferences.
        SharedPreferences prefs = context.getSharedPreferences("GarageActivity", Context.MODE_PRIVATE);
        
        if (CheckBonus(prefs))
        {
            Notif.SendNotif(context, 1, Notif.TICKER, Notif.TITLE, context.getString(R.string.get_daily_bonus), false);            
        }
    }
    
    /**
     * 60 * 60 * 24 * 3 = 259200 seconds, i.e. three days.
     */
    private static final long BONUS_DELAY_TIME = 60 * 60 * 24 * 3;
    
    private boolean CheckBonus(SharedPreferences prefs)
    {
        long lastBonusTime = prefs.getLong("bonus_time", 0);
        // Converted to seconds to match BONUS_DELAY_TIME; an absent bonus_time defaults to 0,
        // which makes the delta huge and the bonus due.
        long currentTime = System.currentTimeMillis()/1000;
        long delta = currentTime - lastBonusTime;
        long left = BONUS_DELAY_TIME - delta;
        
        // Example: a delta of 200000 leaves 59200, so no notification; any delta of 259200 or more
        // returns true.
        return left <= 0;
        
    }
}
