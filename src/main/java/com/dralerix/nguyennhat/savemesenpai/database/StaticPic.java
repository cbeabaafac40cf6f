/*
 * Loads the drawables pervert1 to pervert14 once, scales each from a 768 by 1280 layout to the
 * screen, and keeps them for reuse. The constructor stores itself as the shared instance, so
 * getInstance returns null until one is built and the latest one after that.
 */
package com.dralerix.nguyennhat.savemesenpai.database;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dralerix.nguyennhat.savemesenpai.GamePanel;

public class StaticPic {
    private Bitmap[] perver = new Bitmap[14];
    private static StaticPic instance;
    public static StaticPic getInstance(){
        return instance;
    }
    public StaticPic(Context context){
        Resources res = context.getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        for(int i = 0 ; i < 14 ; i++){
            int drawableId = context.getResources().getIdentifier("pervert" + (i+1) ,"drawable", context.getPackageName());
            Bitmap perver1 = BitmapFactory.decodeResource(res, drawableId,opts);
            float mHeight = perver1.getHeight();
            float mWidth = perver1.getWidth();
            perver1 = Bitmap.createScaledBitmap(perver1,(int)(( GamePanel.WIDTH * mWidth/768)), (int) ( GamePanel.HEIGHT * mHeight/1280), true);
            perver[i] = perver1;
        }
        instance = this;
    }
    /**
     * k must be 0 to 13; slot k holds drawable pervert(k+1).
     */
    public Bitmap getBitmap(int k){
        return perver[k];
    }
}
