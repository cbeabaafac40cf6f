/*
 * Spawns an enemy at a random point on one screen edge, with a random StaticPic picture and random
 * damage from 1 to 5, then moves it toward the screen centre a little on each update. The
 * fractional part of each step is carried in restX and restY, so slow speeds still move. Once
 * destroyed or gettingin is set, update lowers transparent and draw paints with that alpha. When
 * the alpha reaches zero, draw clears alive, so callers can drop the enemy by checking isAlive.
 */
package com.dralerix.nguyennhat.savemesenpai.GameThing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dralerix.nguyennhat.savemesenpai.GameObject;
import com.dralerix.nguyennhat.savemesenpai.GamePanel;
import com.dralerix.nguyennhat.savemesenpai.database.StaticPic;

import java.util.Random;

public class Enemy extends GameObject{
    private Context context;
    private int radius;
    private Bitmap bitmap;
    private int damage;
    boolean alive;
    boolean gettingin = false;
    boolean destroyed = false;
    int scale = 30;
    int transparent = 255;
    private float restX, restY;
    private Paint paint;

    public Enemy(Context context){
        this.context = context;
        alive = true;//we want to draw enemy
        Random rd = new Random();
        damage = rd.nextInt(5) + 1;//random damage caused by enemy
        paint = new Paint();
        // Scaled from a 768-wide layout: on a 1080-wide screen this is 60*1080/768 = 84.
        radius = (int)(60 * GamePanel.WIDTH /768);

        // Index 0 to 13 matches the 14 bitmaps StaticPic loads; getInstance returns null until a
        // StaticPic has been constructed.
        bitmap = StaticPic.getInstance().getBitmap(rd.nextInt(14));

        int turn = rd.nextInt(2);//turn = 0 => left right, = 1 => up down
        if(turn == 0) {
            // nextInt(2) is 0 or 1, so x is either the left edge 0 or the right edge WIDTH.
            setX(rd.nextInt(2) * (int) GamePanel.WIDTH);//left to right
            setY(rd.nextInt((int) GamePanel.HEIGHT));
        }
        else{
            setX(rd.nextInt((int) GamePanel.WIDTH));//up to down
            setY(rd.nextInt(2) * (int) GamePanel.HEIGHT);
        }
        float time = rd.nextFloat() % 2 + 3;

        // The distance to where the top-left sits radius before the centre, split over time*60
        // updates. For example, WIDTH 768, x 0, radius 60 and time 3.5 give (0-60+384)/210 ≈ 1.54
        // per update.
        setDx((-getX() - radius + GamePanel.WIDTH/2)/(time*60));//output 3 to 4 sec to get into center
        setDy((-getY() - radius + GamePanel.HEIGHT/2)/(time*60));
    }

    public void draw(Canvas canvas){
        if(!gettingin && !destroyed) {//draw normaly
            canvas.drawBitmap(this.bitmap, getX(), getY(), null);
        }
        else if(destroyed ){
            if(transparent > 0) {
                paint.setAlpha(transparent);
                canvas.drawBitmap(this.bitmap, getX(), getY(), paint);
            }
            else
                alive = false;
        }
        else {
            if(transparent > 0) {
                paint.setAlpha(transparent);
                canvas.drawBitmap(this.bitmap, getX(), getY(), paint);
            }
            else
                alive = false;
        }
    }
    public void update(){
        if(!destroyed && !gettingin) {//ready to cause damage
            // The fraction of each step is kept and added once it makes a whole pixel.
            restX += getDx();
            restY += getDy();
            setX(getX() + (int) restX);
            setY(getY() + (int) restY);
            // Only the fractional part stays. The int cast truncates toward zero, so a negative
            // total such as -1.3 moves -1 and keeps -0.3.
            restX -= (int) restX;
            restY -= (int) restY;
        }
        else{//getting damage, chage alpha bitmap
            // Starting from 255, 43 updates bring it to -3, after which draw stops painting and
            // clears alive.
            transparent -= 6;
        }
    }
    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }
    public boolean isGettingin() {
        return gettingin;
    }

    public void setGettingin(boolean gettingin) {
        this.gettingin = gettingin;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }
}
