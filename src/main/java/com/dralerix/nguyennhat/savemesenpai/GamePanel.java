package com.dralerix.nguyennhat.savemesenpai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dralerix.nguyennhat.savemesenpai.GameThing.Enemy;
import com.dralerix.nguyennhat.savemesenpai.GameThing.Hero;
import com.dralerix.nguyennhat.savemesenpai.GameThing.MainPlayer;
import com.dralerix.nguyennhat.savemesenpai.database.DatabaseHandler;
import com.dralerix.nguyennhat.savemesenpai.database.StaticPic;
import com.dralerix.nguyennhat.savemesenpai.database.leveldata;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The game's surface: the girl in the centre, the tilt-steered hero and the pictures flying in.
 * Sizes are scaled from a 768x1280 layout to WIDTH and HEIGHT.
 */
public class GamePanel extends SurfaceView implements SurfaceHolder.Callback, SensorEventListener {
    public static float WIDTH, HEIGHT;
    // An enemy comes every this many updates, one second at 60 updates a second.
    private static final int ENEMY_INTERVAL = 60;
    MainThread thread;
    MainPlayer player;
    Hero hero;
    ArrayList<Enemy> enemies = new ArrayList<Enemy>();
    private leveldata level;
    private int updates = 0;

    public GamePanel(Context context) {
        super(context);
        getHolder().addCallback(this);
        DatabaseHandler db = new DatabaseHandler(context);
        if (db.getLevel("1") == null) db.addLevel(new leveldata("1", true, 0, 5));
        level = db.getLevel("1");
        player = new MainPlayer(context);
        hero = new Hero(context);
        // Enemy takes its picture from here, so it is built before any enemy.
        new StaticPic(context);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        thread = new MainThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread.setRunning(false);
        boolean retry = true;
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
                // try again until the loop has ended
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Tipping the right side down gives a negative values[0]; tipping the bottom down a
        // positive values[1].
        hero.setDdx(-event.values[0] * level.get_sensitive() / 50);
        hero.setDdy(event.values[1] * level.get_sensitive() / 50);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void update() {
        hero.update();
        player.update();
        if (player.getHp() > 0 && ++updates % ENEMY_INTERVAL == 0) enemies.add(new Enemy(getContext()));
        Iterator<Enemy> it = enemies.iterator();
        while (it.hasNext()) {
            Enemy enemy = it.next();
            enemy.update();
            if (!enemy.isAlive()) {
                it.remove();
            } else if (!enemy.isDestroyed() && !enemy.isGettingin()) {
                if (touches(enemy, enemy.getRadius(), hero, hero.getRadius())) {
                    enemy.setDestroyed(true);
                } else if (touches(enemy, enemy.getRadius(), player, player.getRadius())) {
                    enemy.setGettingin(true);
                    player.setHp(Math.max(0, player.getHp() - enemy.getDamage()));
                }
            }
        }
    }

    // Each thing's centre is at x + radius, y + radius.
    private static boolean touches(GameObject a, int radiusA, GameObject b, int radiusB) {
        float dx = a.getX() + radiusA - b.getX() - radiusB;
        float dy = a.getY() + radiusA - b.getY() - radiusB;
        return dx * dx + dy * dy < (radiusA + radiusB) * (radiusA + radiusB);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(Color.WHITE);
        player.draw(canvas);
        for (Enemy enemy : enemies) enemy.draw(canvas);
        hero.draw(canvas);
    }
}
