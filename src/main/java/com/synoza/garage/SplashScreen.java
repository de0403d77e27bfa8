/*
 * Builds a full-screen title image and a looping three-frame progress animation on the given
 * RelativeLayout, then starts it and later tears it down. Show must run first, because Play and
 * Remove both use the animation and views it creates. Remove sets a stop flag so later Play calls
 * do nothing, and detaches both views on the UI thread.
 */
package com.synoza.garage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SplashScreen
{
     /**
      * Only keeps the layout and activity; no views exist until Show is called.
      */
     public SplashScreen(RelativeLayout layout, Activity context) 
     {
         this.layout = layout;
         this.context = context;
     }
     
     public void Show()
     {
         final DisplayMetrics metrics = new DisplayMetrics();
         context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                   
         // Scale factors are relative to a 960x640 reference layout, e.g. a 1920x1080 screen gives
         // scaleX 2.0 and scaleY 1.6875.
         float scaleX = (float) metrics.widthPixels / 960;
         float scaleY = (float) metrics.heightPixels / 640;
         
         background = new ImageView(context);
         background.setBackgroundResource(R.drawable.title);
         
         BitmapFactory.Options options = new BitmapFactory.Options();  
         
         // The background is added before the progress view, so the progress bar draws on top of
         // it.
         layout.addView(background, new RelativeLayout.LayoutParams(
                 RelativeLayout.LayoutParams.FILL_PARENT, 
                 RelativeLayout.LayoutParams.FILL_PARENT));        
             
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
         // A margin of 250 reference pixels is scaled by height, e.g. 250 * 1.6875 = 421.875,
         // truncated to 421 px.
         params.bottomMargin = (int)(scaleY*250);
         params.addRule(RelativeLayout.CENTER_HORIZONTAL);
         params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
             
         progress = new ImageView(context);
             
         Bitmap tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.bar1, options);         
         // Each frame is scaled to 345x41 reference pixels, e.g. 690x69 on a 1920x1080 screen (41
         // * 1.6875 = 69.19, truncated).
         BitmapDrawable res1 = new BitmapDrawable(Bitmap.createScaledBitmap(tmp, (int)(scaleX*345), (int)(scaleY*41), true));
         
         tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.bar2, options);
         BitmapDrawable res2 = new BitmapDrawable(Bitmap.createScaledBitmap(tmp, (int)(scaleX*345), (int)(scaleY*41), true));
         
         tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.bar3, options);
         BitmapDrawable res3 = new BitmapDrawable(Bitmap.createScaledBitmap(tmp, (int)(scaleX*345), (int)(scaleY*41), true));
         
         anim = new AnimationDrawable();
         // Each frame shows for 100 ms, so one cycle takes 300 ms and repeats because one-shot is
         // off.
         anim.addFrame(res1, 100);
         anim.addFrame(res2, 100);
         anim.addFrame(res3, 100);
         
         anim.setOneShot(false);
         progress.setBackgroundDrawable(anim);         
         layout.addView(progress, params);  
     }
     
     public void Play()
     {
         // Once Remove has set stop, Play never restarts the animation.
         if (!stop)
             anim.start();
     }
     
     public void Remove()
     {
         // The flag is set at once on the calling thread, before the posted UI work runs.
         stop = true;
         // Stopping the animation and removing the views is posted to the UI thread, so Remove may
         // be called from any thread.
         context.runOnUiThread(new Runnable() {
            public void run() {
                anim.stop();
                progress.clearAnimation();           
                // Прячем прогрессбар-бар
                ((RelativeLayout)progress.getParent()).removeView(progress);
                ((RelativeLayout)background.getParent()).removeView(background);
            }
        });          
     }

     // UI внутри контекста активити
     private RelativeLayout layout;
     
     // Активити контекст
     private Activity context;
     
     // Анимация активности
     private AnimationDrawable anim;
     
     // Вью анимации
     private ImageView progress;
     
     // Вью фона
     private ImageView background;
     
     // Флаг остановки анимации
     private boolean stop = false;
}
