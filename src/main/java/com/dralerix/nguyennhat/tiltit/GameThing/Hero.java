/*
 * Loads the hero drawable, scales it to the screen against a 768 by 1280 reference, and moves it
 * by adding ddx and ddy to its speed on each update, bouncing off the screen edges. getBitmap,
 * called by the constructor, must run before draw or update because both read the scaled bitmap.
 * The hero starts at rest at (10, 10).
 */
package com.dralerix.nguyennhat.tiltit.GameThing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.dralerix.nguyennhat.tiltit.Animation;
import com.dralerix.nguyennhat.tiltit.GameObject;
import com.dralerix.nguyennhat.tiltit.GamePanel;

public class Hero extends GameObject {
    private Context context;

    private Animation animation;
    private Bitmap[] sprite;
    private final int frames = 1;
    private Bitmap facial;

    private int radius = (int)(50 * GamePanel.WIDTH / 768);

    public Hero(Context context) {
        this.context = context;
        sprite = new Bitmap[frames];
        getBitmap();
        setX(10);
        setY(10);
        setDx(0);
        setDy(0);
        setDdx(0);
        setDdy(0);
    }

    public void getBitmap(){
        int imageResource = context.getResources().getIdentifier("hero", "drawable", context.getPackageName());
        Resources res = context.getResources();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        facial = BitmapFactory.decodeResource(res, imageResource, options);
        float height = facial.getHeight();
        float width = facial.getWidth();
        // Width and height are scaled separately, so a 100 by 100 image on a 1536 by 2560 screen
        // becomes 200 by 200.
        facial = Bitmap.createScaledBitmap(facial, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);

        for (int i = 0; i < sprite.length; i++){
            sprite[i] = Bitmap.createBitmap(facial, facial.getWidth() / frames * i, 0, facial.getWidth() / frames, facial.getHeight());
        }

        animation = new Animation();
        animation.setFrames(sprite);
        animation.setDelay(4);
    }

    public void draw(Canvas canvas){
        canvas.drawBitmap(facial, getX(), getY(), null);
    }

    public void update(){
        animation.update();
        setDx(getDx() + getDdx());
        setDy(getDy() + getDdy());
        // A step is taken only if the whole bitmap stays on screen. Otherwise the position stays
        // put and the speed reverses at half its size, so dx 8 at the right edge becomes -4. The
        // new position is truncated to int.
        if (getX() + getDx() >= 0 && getX() + getDx() + facial.getWidth() <= GamePanel.WIDTH) setX((int)(getX() + getDx()));
        else setDx(getDx() * -0.5f);
        if (getY() + getDy() >= 0 && getY() + getDy() + facial.getHeight() <= GamePanel.HEIGHT) setY((int)(getY() + getDy()));
        else setDy(getDy() * -0.5f);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
