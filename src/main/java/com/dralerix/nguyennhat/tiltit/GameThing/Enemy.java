/*
 * Spawns a circle at a random point on a screen edge, with a random colour and a damage of 1 to 5
 * that also sets its size, then moves it toward the screen centre. update moves it while carrying
 * fractional steps, or lowers its alpha once it is destroyed. draw paints it normally, fading when
 * destroyed or shrinking when gettingin, and clears alive when either effect finishes. destroyed
 * is checked before gettingin in both methods, and a gettingin enemy keeps moving while it
 * shrinks.
 */
package com.dralerix.nguyennhat.tiltit.GameThing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dralerix.nguyennhat.tiltit.GameObject;
import com.dralerix.nguyennhat.tiltit.GamePanel;

import java.util.Random;

public class Enemy extends GameObject {
    private int radius;
    private int damage;
    private Paint paint;
    private Context context;
    boolean alive;
    boolean gettingin = false;
    boolean destroyed = false;
    int scale = 30;
    int transparent = 255;
    private float restX, restY;

    public Enemy(Context context) {
        this.context = context;
        alive = true;
        Random rd = new Random();
        damage = rd.nextInt(5) + 1;
        // Radius grows with damage and scales with screen width against 768: at width 768, damage
        // 1 gives 30 and damage 5 gives 90.
        radius = (int) (15 * GamePanel.WIDTH / 768 + damage * 15 * GamePanel.WIDTH / 768);
        paint = new Paint();
        paint.setARGB(255, rd.nextInt(255), rd.nextInt(255), rd.nextInt(255));
        // turn 0 puts the enemy on the left or right edge (x is 0 or WIDTH); otherwise it goes on
        // the top or bottom edge.
        int turn = rd.nextInt(2);
        if (turn == 0) {
            setX(rd.nextInt(2) * (int)GamePanel.WIDTH);
            setY(rd.nextInt((int) GamePanel.HEIGHT));
        } else {
            setX(rd.nextInt((int)GamePanel.WIDTH));
            setY(rd.nextInt(2) * (int)GamePanel.HEIGHT);
        }
        // time is in [3, 4). The step aims the circle's centre at the screen centre after
        // time*60 updates: with x 0, radius 60, WIDTH 768 and time 3, dx = 324/180 = 1.8.
        float time = rd.nextFloat() % 2 + 3;
        setDx((-getX() - radius + GamePanel.WIDTH / 2) / (time * 60));
        setDy((-getY() - radius + GamePanel.HEIGHT / 2) / (time * 60));
    }

    public void draw(Canvas canvas) {
        if (!gettingin && !destroyed){
            canvas.drawCircle(getX() + radius, getY() + radius, radius, paint);
        }else if (destroyed){
            // transparent drops by 6 per update from 255, so it is -3 after 43 updates, and the
            // next draw marks the enemy dead instead of painting it.
            if (transparent > 0){
                paint.setAlpha(transparent);
                canvas.drawCircle(getX() + radius, getY() + radius, radius, paint);
            }else alive = false;
        }else {
            // scale counts down once per draw, not per update, so the circle loses a thirtieth of
            // its radius each frame and alive clears on the 31st draw.
            if (scale > 0) {
                canvas.drawCircle(getX() + radius, getY() + radius, radius * scale / 30, paint);
                scale--;
            }
            else alive = false;
        }
    }

    public void update() {
        if (destroyed){
            transparent -= 6;
        }else {
            // The fraction of each step is kept, so dx 1.8 moves 1.8 pixels a step on average.
            restX += getDx();
            restY += getDy();
            setX(getX() + (int) restX);
            setY(getY() + (int) restY);
            restX -= (int) restX;
            restY -= (int) restY;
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
