/*
 * Builds the player shown at the screen centre from a randomly chosen pair of pictures. One is
 * drawn while hp is above zero and the other once hp is zero or below. hp starts at 1, so a single
 * setHp(0) switches the picture, and update does nothing, so the player never moves after
 * construction.
 */
package com.dralerix.nguyennhat.savemesenpai.GameThing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.dralerix.nguyennhat.savemesenpai.GameObject;
import com.dralerix.nguyennhat.savemesenpai.GamePanel;

import java.util.Random;

public class MainPlayer extends GameObject{
    private Context context;
    private int radius;
    private int hp = 1;
    private Bitmap facial1;//1 person include 2 pic, so need 2 facial image
    private Bitmap facial2;
    private boolean update = false;
    public MainPlayer(Context context){
        this.context = context;
        getBitmap();
        // 75 on a 768-wide screen, 105 on a 1080-wide one.
        radius = (int)(75 * GamePanel.WIDTH /768);
        // The centre is computed from facial1's scaled size, so getBitmap must run first. On a
        // 1080 by 1920 screen with a 281-wide picture, x = 540 - 140 = 400.
        setX((int)(GamePanel.WIDTH/2 - facial1.getWidth()/2));
        setY((int)(GamePanel.HEIGHT/2 - facial1.getHeight()/2));
        hp = 1;
    }
    public void getBitmap(){
        Random rd = new Random();

        // k is 2 to 7, choosing between the drawable pairs girl2a/girl2b and girl7a/girl7b.
        int k = rd.nextInt( 6 ) + 2;
        Resources res =context.getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int drawableId ;
        Log.d("kla","k "+k);
        drawableId = context.getResources().getIdentifier("girl" + k +"a" ,"drawable",context.getPackageName());
        facial1 = BitmapFactory.decodeResource(res, drawableId,opts);
        float mHeight = facial1.getHeight();
        float mWidth = facial1.getWidth();
        // Uses the same 768 by 1280 base scaling as the other sprites, applied to each picture on
        // its own, so the two pictures may end up different sizes.
        facial1 = Bitmap.createScaledBitmap(facial1,(int)(( GamePanel.WIDTH * mWidth/768)), (int) ( GamePanel.HEIGHT * mHeight/1280), true);
        drawableId = context.getResources().getIdentifier("girl" + k +"b" ,"drawable",context.getPackageName());
        facial2 = BitmapFactory.decodeResource(res, drawableId,opts);
        mHeight = facial2.getHeight();
        mWidth = facial2.getWidth();
        facial2 = Bitmap.createScaledBitmap(facial2,(int)(( GamePanel.WIDTH * mWidth/768)), (int) ( GamePanel.HEIGHT * mHeight/1280), true);
    }
    public void draw(Canvas canvas){
        if(hp > 0)
            canvas.drawBitmap(facial1, getX(), getY(), null);
        else
            canvas.drawBitmap(facial2, getX(), getY(), null);
    }
    public void update(){
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
