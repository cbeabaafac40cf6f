/*
 * Shows the main character at the screen centre, with a look chosen by hp: a still image at 6, a
 * six-frame animation for each hp from 5 down to 1, a final image at 0, and nothing outside 0 to
 * 6. getBitmap loads and scales all seven images and cuts the five sheets into frames. setHp
 * stores hp and sets the update and shake flags. update then clears shake after half a second and
 * plays the current stage's animation until it reaches its last frame.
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

public class MainPlayer extends GameObject {
    private Context context;
    private Bitmap facial, finalstate;
    private Bitmap[] spriteSheet2 = new Bitmap[6];
    private Bitmap[] spriteSheet3 = new Bitmap[6];
    private Bitmap[] spriteSheet4 = new Bitmap[6];
    private Bitmap[] spriteSheet5 = new Bitmap[6];
    private Bitmap[] spriteSheet6 = new Bitmap[6];
    private Animation ani2, ani3, ani4, ani5, ani6;
    /**
     * hp starts at 6, the full state that is drawn with the still image; the constructor sets it
     * again after loading.
     */
    private int hp = 6;
    private int radius = (int)(75 * GamePanel.WIDTH / 768);
    /**
     * Set by setHp and cleared by update once the current stage's animation shows frame 5.
     */
    private boolean update = false;
    private boolean shake = false;
    /**
     * shake is set, along with shaketime, by setHp and cleared by update more than 0.5 s later,
     * measured in System.nanoTime units.
     */
    private long shaketime = 0;

    public MainPlayer(Context context) {
        this.context = context;
        // getBitmap must run first because the centring below uses the size of the scaled full-hp
        // image; on a 768 by 1280 screen, a 150 by 150 image lands at (309, 565).
        getBitmap();
        setX((int) (GamePanel.WIDTH / 2 - facial.getWidth() / 2));
        setY((int) (GamePanel.HEIGHT / 2 - facial.getHeight() / 2));
        hp = 6;
    }
    public void getBitmap(){
        Resources res = context.getResources();
        // One Options object with inMutable set is reused for all seven decodes.
        BitmapFactory.Options my_options = new BitmapFactory.Options();
        int imageResource1 = context.getResources().getIdentifier("state1", "drawable", context.getPackageName());
        int imageResource2 = context.getResources().getIdentifier("state2", "drawable", context.getPackageName());
        int imageResource3 = context.getResources().getIdentifier("state3", "drawable", context.getPackageName());
        int imageResource4 = context.getResources().getIdentifier("state4", "drawable", context.getPackageName());
        int imageResource5 = context.getResources().getIdentifier("state5", "drawable", context.getPackageName());
        int imageResource6 = context.getResources().getIdentifier("state6", "drawable", context.getPackageName());
        int imageResource7 = context.getResources().getIdentifier("state7", "drawable", context.getPackageName());
        my_options.inMutable = true;
        facial = BitmapFactory.decodeResource(res, imageResource1, my_options);
        Bitmap temp2 = BitmapFactory.decodeResource(res, imageResource2, my_options);
        Bitmap temp3 = BitmapFactory.decodeResource(res, imageResource3, my_options);
        Bitmap temp4 = BitmapFactory.decodeResource(res, imageResource4, my_options);
        Bitmap temp5 = BitmapFactory.decodeResource(res, imageResource5, my_options);
        Bitmap temp6 = BitmapFactory.decodeResource(res, imageResource6, my_options);
        finalstate = BitmapFactory.decodeResource(res, imageResource7, my_options);
        float height = facial.getHeight();
        float width = facial.getWidth();
        // Each image is scaled by screen size against a 768 by 1280 reference, with width and
        // height handled separately: on a 1536 by 2560 screen, a 120 by 90 image becomes 240 by
        // 180.
        facial = Bitmap.createScaledBitmap(facial, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);
        height = temp2.getHeight();
        width = temp2.getWidth();
        temp2 = Bitmap.createScaledBitmap(temp2, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);
        height = temp3.getHeight();
        width = temp3.getWidth();
        temp3 = Bitmap.createScaledBitmap(temp3, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);
        height = temp4.getHeight();
        width = temp4.getWidth();
        temp4 = Bitmap.createScaledBitmap(temp4, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);
        height = temp5.getHeight();
        width = temp5.getWidth();
        temp5 = Bitmap.createScaledBitmap(temp5, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);
        height = temp6.getHeight();
        width = temp6.getWidth();
        temp6 = Bitmap.createScaledBitmap(temp6, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);
        height = finalstate.getHeight();
        width = finalstate.getWidth();
        finalstate = Bitmap.createScaledBitmap(finalstate, (int)(GamePanel.WIDTH * width / 768), (int)(GamePanel.HEIGHT * height / 1280), true);

        for (int i = 0; i < spriteSheet2.length; i++){
            // Each sheet is split into six equal frames side by side: a 900 pixel wide sheet gives
            // 150 pixel frames starting at x 0, 150 and so on up to 750, and integer division
            // drops any leftover columns.
            spriteSheet2[i] = Bitmap.createBitmap(temp2, temp2.getWidth() / 6 * i, 0, temp2.getWidth() / 6, temp2.getHeight());
            spriteSheet3[i] = Bitmap.createBitmap(temp3, temp3.getWidth() / 6 * i, 0, temp3.getWidth() / 6, temp3.getHeight());
            spriteSheet4[i] = Bitmap.createBitmap(temp4, temp4.getWidth() / 6 * i, 0, temp4.getWidth() / 6, temp4.getHeight());
            spriteSheet5[i] = Bitmap.createBitmap(temp5, temp5.getWidth() / 6 * i, 0, temp5.getWidth() / 6, temp5.getHeight());
            spriteSheet6[i] = Bitmap.createBitmap(temp6, temp6.getWidth() / 6 * i, 0, temp6.getWidth() / 6, temp6.getHeight());
        }

        ani2 = new Animation();
        ani3 = new Animation();
        ani4 = new Animation();
        ani5 = new Animation();
        ani6 = new Animation();
        ani2.setFrames(spriteSheet2);
        ani3.setFrames(spriteSheet3);
        ani4.setFrames(spriteSheet4);
        ani5.setFrames(spriteSheet5);
        ani6.setFrames(spriteSheet6);
        ani2.setDelay(10);
        ani3.setDelay(10);
        ani4.setDelay(10);
        ani5.setDelay(10);
        ani6.setDelay(10);
    }
    public void draw(Canvas canvas){
        // hp above 6 or below 0 falls into this empty branch, so nothing is drawn; because hp is
        // an int, each range below matches exactly one value.
        if (hp > 6 || hp < 0);
        else if (hp == 6) canvas.drawBitmap(facial, getX(), getY(), null);
        else if (5 <= hp && hp < 6) canvas.drawBitmap(ani2.getImage(), getX(), getY(), null);
        else if (4 <= hp && hp < 5) canvas.drawBitmap(ani3.getImage(), getX(), getY(), null);
        else if (3 <= hp && hp < 4) canvas.drawBitmap(ani4.getImage(), getX(), getY(), null);
        else if (2 <= hp && hp < 3) canvas.drawBitmap(ani5.getImage(), getX(), getY(), null);
        else if (1 <= hp && hp < 2) canvas.drawBitmap(ani6.getImage(), getX(), getY(), null);
        else if (hp == 0) canvas.drawBitmap(finalstate, getX(), getY(), null);
    }
    public void update(){
        // The nanosecond difference is turned into seconds, so shake lasts just over half a second
        // after the last setHp call.
        if ((System.nanoTime() - shaketime) / 1000000000.0f > 0.5) shake = false;
        // setHp starts the current stage's animation. When it reaches frame 5, the last of six,
        // update turns off, so the stage stays on that frame until the next setHp call.
        if (update){
            // Only the branch for the current hp runs; at hp 6 or 0 no branch matches, so update
            // stays set.
            if (5 <= hp && hp < 6){
                ani2.update();
                if (ani2.getFrame() == 5) update = false;
            }
            if (4 <= hp && hp < 5){
                ani3.update();
                if (ani3.getFrame() == 5) update = false;
            }
            if (3 <= hp && hp < 4){
                ani4.update();
                if (ani4.getFrame() == 5) update = false;
            }
            if (2 <= hp && hp < 3){
                ani5.update();
                if (ani5.getFrame() == 5) update = false;
            }
            if (1 <= hp && hp < 2){
                ani6.update();
                if (ani6.getFrame() == 5) update = false;
            }
        }
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        // hp is stored without bounds checks, and every call turns stage playback back on and
        // restarts the shake timer, even if hp is unchanged.
        this.hp = hp;
        update = true;
        shake = true;
        shaketime = System.nanoTime();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
