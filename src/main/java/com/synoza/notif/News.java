/*
 * Fetches a news message for the device language in the background and shows it in a dialog only
 * when its number beats the one stored in the activity's preferences and also exceeds a fixed
 * floor. CheckNews reads the stored number and starts CheckServer. CheckServer reads two response
 * lines, a number and then a text, and on the UI thread saves the new number before opening the
 * dialog. The go button opens the app page, and the close button reposts the news as a
 * notification that opens the market URL.
 */
package com.synoza.notif;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.synoza.crazy_slots.Cuc;
import com.synoza.garage.R;
import com.synoza.resource.strings.Strings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class News {
    
    public News(Activity c)
    {
        context = c;
    }
    
    public void CheckNews()
    {
        // These are the activity's own preferences; the stored number defaults to 0, so on first
        // run any number above the floor qualifies.
        SharedPreferences prefs = context.getPreferences(Context.MODE_PRIVATE);

        Locale locale = context.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        Strings.CheckLanguageSupport(lang);
       
        // The language code is appended to the request URL.
        new CheckServer(context, lang, prefs.getLong(PARAM_NEWS_NUMBER, 0), prefs).execute();
    }
    
    private class CheckServer extends AsyncTask<Void, Void, String> {
     
        public CheckServer(Context c, String _lang, long _newsNumber, SharedPreferences p)
        {
            context = c;
            lang = _lang;
            newsNumber = _newsNumber;
            prefs = p;
        }
        
        protected String doInBackground(Void... params) {
         
            // If the request or parsing fails, currentNewsNumber stays 0, so the check below
            // rejects any text that was read.
            String news = "";
            
            try
            {
                HttpClient client = new DefaultHttpClient();

                HttpGet httpGet = new HttpGet(UPDATE_URL+lang);
                HttpResponse httpResponse = client.execute(httpGet);
                HttpEntity entity = httpResponse.getEntity();                
                BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent())); 

                // Only two lines are read: the news number, then the message text.
                String _newsNumber = reader.readLine();
                news = reader.readLine();
                reader.close();
                currentNewsNumber = Integer.parseInt(_newsNumber);
            }
            catch(Exception e)
            {
                Log.i("DEBUG", "News ex: "+e.getMessage());
            }
            
            Log.i("DEBUG", "Numbers: "+currentNewsNumber+" "+newsNumber);
            
            // Example: stored 5 and server 7 shows the news, server 5 does not; with stored 0,
            // server 4 still fails because it must exceed NEWS_NUMBER (4). A missing or empty
            // second line yields null.
            if (currentNewsNumber>newsNumber && currentNewsNumber>NEWS_NUMBER && news!=null && news.length()>0)
            {
                // The new number is written to preferences only later, in onPostExecute.
                newsNumber = currentNewsNumber;
                return news;
            }
            
            return null;
        }
          
        protected void onPostExecute(String news) {
        
            if (news==null)
                return;
            
            try
            {
                // The number is committed before the dialog opens, so if showing the dialog
                // throws, that news is still recorded as seen.
                prefs.edit().putLong(PARAM_NEWS_NUMBER, newsNumber).commit();

                // Показываем диалог с новостью
                ShowNewsDialog(news);  
            }
            catch(Exception e)
            {
                Log.i("DEBUG", "News::onPostExecute ex: "+e.getMessage());
            }
        }
        
        private Context context;
        private String lang;
        private long newsNumber;
        private long currentNewsNumber;
        private SharedPreferences prefs;
    }
    
    public void ShowNewsDialog(final String news)
    {
        final Dialog dialog = new Dialog(context,R.style.CucBannerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.google_play_dialog);
        
        Button buttonGoto = (Button)dialog.findViewById(R.id.go_button);
        Button buttonClose = (Button)dialog.findViewById(R.id.close_button);
        TextView tv = (TextView)dialog.findViewById(R.id.news);
        // Multi-line mode lets long news text wrap.
        tv.setSingleLine(false);
        tv.setText(news);
        
        buttonGoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try
                {
                    dialog.dismiss();
                    // The dialog is dismissed before navigating; any exception is swallowed.
                    Cuc.Market().GoToAppPage();
                }
                catch(Exception e)
                {
                }
            }
        });
        
        buttonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try
                {
                    dialog.dismiss();
                    // Closing keeps the news by posting it as notification id 0 with market set,
                    // which replaces any earlier id 0 notification.
                    SendNewsNotif(context, news);
                }
                catch(Exception e)
                {
                }
            }
        });
        
        dialog.show();
    }

    private void SendNewsNotif(Context context, String news)
    {
        Notif.SendNotif(context, 0, TICKER, TITLE, news, true);                    
    }
    
    private Activity context;
     
    // Ссылка с которой необходимо брать новые сообщения
    private static final String UPDATE_URL = "http://news.example/news?lang=";
    
    // Номер новости, выше которого новость показывается
    private static final int NEWS_NUMBER = 4;
    
    // То как сообщение отображается на панели уведомлений
    public static final CharSequence TICKER = "Garage Slot Machine!"; 
    
    // Заголовок
    public static final CharSequence TITLE = "Garage Slot Machine."; 

    /**
     * Preference key holding the number of the last news shown.
     */
    private static final String PARAM_NEWS_NUMBER = "news_number";
}
