/*
 * Posts a status-bar notification stamped with the current time; tapping it either opens the
 * market URL or launches GarageActivity.
 */
package com.synoza.notif;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.synoza.garage.GarageActivity;
import com.synoza.garage.R;

public class Notif {

    // То как сообщение отображается на панели уведомлений
    public static final CharSequence TICKER = "Garage Slot Machine!";

    // Заголовок
    public static final CharSequence TITLE = "Garage Slot Machine.";

    /**
     * The id decides replacement: posting again with the same id replaces the earlier
     * notification. News uses 0 and the bonus receiver uses 1, so the two never overwrite each
     * other.
     */
    public static void SendNotif(Context context, int id, CharSequence ticker, CharSequence title, String message, boolean market)
    {
        long when = System.currentTimeMillis();
        
        // Получаем нотификшн менеджер, для того чтобы послать нотификшн.
        NotificationManager manager =  (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        // Обьявляем нотификшн, билдим с помощью объекта contentIntent
        Notification.Builder builder = new Notification.Builder(context);
        
        Intent intent;
        // With market true, the tap sends an ACTION_VIEW intent for the market URL; otherwise it
        // sends an explicit intent for GarageActivity.
        if (market)    
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GarageActivity.URL_FOR_MARKET));
        else
            intent = new Intent(context, GarageActivity.class);    
        
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // The chained builder sets the icon, ticker, timestamp, tap action, title and message
        // text.
        builder.setSmallIcon(R.drawable.icon).setTicker(ticker).setWhen(when).setContentIntent(contentIntent).setContentTitle(title).setContentText(message);
        
        // Отсылаем нотификшн
        manager.notify(id, builder.build());           
    }
}
