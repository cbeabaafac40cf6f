/*
 * Loads the hero picture, scales it from a 768 by 1280 layout to the screen, and moves it by
 * velocity plus acceleration on each update. Velocity changes only through ddx and ddy, which
 * start at zero, so callers steer the hero by setting them. The hero stays fully on screen: a step
 * that would cross an edge is not taken, and that axis's velocity flips at half size. The
 * Animation is advanced on each update, but draw paints the scaled picture directly.
 */
package com.dralerix.nguyennhat.savemesenpai.GameThing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.dralerix.nguyennhat.savemesenpai.Animation;
import com.dralerix.nguyennhat.savemesenpai.GameObject;
import com.dralerix.nguyennhat.savemesenpai.GamePanel;

public class Hero extends GameObject{


    private Bitmap facial;

    private Animation animation;
    private Context context;
    private Bitmap[] sprite;
    private final int frames = 1;
    /**
     * Computed when the object is built, so GamePanel.WIDTH must already be set; it is 50 on a
     * 768-wide screen.
     */
    private int radius = (int)(50 * GamePanel.WIDTH / 768);

    public Hero(Context context){
        this.context = context;
        sprite =new Bitmap[frames];
        getBitmap();
        setX(10);
        setY(10);
        setDx(0);
        setDy(0);
        setDdx(0);
        setDdy(0);
    }

    public void getBitmap(){
        int drawableId ;
        Resources res =context.getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inMutable = true;
        drawableId = context.getResources().getIdentifier("hero" ,"drawable",context.getPackageName());
        facial = BitmapFactory.decodeResource(res, drawableId,opts);
        float mHeight = facial.getHeight();
        float mWidth = facial.getWidth();
        // Width and height scale separately. For example, a 200 by 300 picture on a 1080 by 1920
        // screen becomes 281 by 450.
        facial = Bitmap.createScaledBitmap(facial,(int)(( GamePanel.WIDTH * mWidth/768)), (int) ( GamePanel.HEIGHT * mHeight/1280), true);
        for (int i = 0; i < sprite.length; i++)
        {
            // With frames at 1, each slice is the full picture; more frames would cut it into
            // equal-width columns.
            sprite[i] = Bitmap.createBitmap(facial, (facial.getWidth()/frames)*i, 0,facial.getWidth()/frames,facial.getHeight());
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
        // Acceleration is added before the bounds check, so the new speed is the one tested
        // against the edges.
        setDx(getDx() + getDdx());
        setDy(getDy() + getDdy());
        // bounce back at half speed when the next step would leave the screen
        if(getX() + getDx() >= 0 && getX() + getDx() + facial.getWidth() <= GamePanel.WIDTH)
            setX((int)(getX() + getDx()));
        else
            setDx(getDx()* -.5f);
        // The same rule applies vertically: a dy of 10 against the bottom becomes -5, and y stays
        // where it is for that update.
        if(getY() + getDy() >= 0 && getY() + getDy() + facial.getHeight() <= GamePanel.HEIGHT)
            setY((int)(getY() + getDy()));
        else
            setDy(getDy()* -.5f);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
