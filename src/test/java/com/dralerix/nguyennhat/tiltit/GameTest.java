/*
 * Robolectric tests of the tilt game. Each starts the real MainActivity with a shadow
 * accelerometer, then sends tilt events and runs update and draw by hand. They check the hero's
 * steering and bounce, enemy spawning, catches, hits on the player and the hp they cost, and the
 * levels kept through DatabaseHandler.
 */
package com.dralerix.nguyennhat.tiltit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import com.dralerix.nguyennhat.tiltit.GameThing.Enemy;
import com.dralerix.nguyennhat.tiltit.database.DatabaseHandler;
import com.dralerix.nguyennhat.tiltit.database.leveldata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * A 768 by 1280 dp screen, matching the layout GamePanel scales its sizes from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w768dp-h1280dp")
public class GameTest {
    private SensorManager sensors;
    private Sensor accelerometer;
    private MainActivity activity;
    private GamePanel panel;

    @Before
    public void start() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before setup so that the activity's onResume has a default accelerometer to
        // register the panel on.
        shadowOf(sensors).addSensor(accelerometer);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        panel = panelOf(activity);
    }

    private static GamePanel panelOf(MainActivity activity) {
        // The panel is the single child of the content frame that setContentView filled.
        return (GamePanel) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void tilt(float x, float y) {
        // The event reaches every panel registered as a listener; z carries gravity and is not
        // read by the panel.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, y, 9.8f}).setTimestamp(1).build());
    }

    private void play(int updates) {
        // Does what one MainThread pass does, update then draw, but on the test thread and onto an
        // off-screen canvas the size of the screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap((int) GamePanel.WIDTH, (int) GamePanel.HEIGHT, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < updates; i++) {
            panel.update();
            panel.draw(canvas);
        }
    }

    private Enemy hitPlayer(int damage) {
        Enemy enemy = new Enemy(activity);
        enemy.setDamage(damage);
        // Lines the enemy's centre up with the player's centre, each being top-left plus radius,
        // so one update registers the hit.
        enemy.setX(panel.player.getX() + panel.player.getRadius() - enemy.getRadius());
        enemy.setY(panel.player.getY() + panel.player.getRadius() - enemy.getRadius());
        panel.enemies.add(enemy);
        panel.update();
        return enemy;
    }

    @Test
    public void startShowsPanelFullScreenAndSurfaceRunsTheLoop() throws Exception {
        assertEquals(GamePanel.WIDTH, panel.getWidth(), 0);
        assertEquals(GamePanel.HEIGHT, panel.getHeight(), 0);
        assertEquals(GamePanel.WIDTH / 2, panel.player.getX() + panel.player.getRadius(), 1);
        assertEquals(GamePanel.HEIGHT / 2, panel.player.getY() + panel.player.getRadius(), 1);
        assertEquals(10, panel.hero.getX());
        assertEquals(10, panel.hero.getY());

        tilt(-5, 0);
        panel.surfaceCreated(panel.getHolder());
        assertTrue(panel.thread.isAlive());
        // Lets the real thread run for about 300 ms. Once surfaceDestroyed has joined it, the hero
        // must have moved right of its starting 10.
        Thread.sleep(300);
        panel.surfaceDestroyed(panel.getHolder());
        assertFalse(panel.thread.isAlive());
        assertTrue(panel.hero.getX() > 10);
    }

    @Test
    public void tiltSteersTheHeroAndTheEdgeBouncesIt() {
        tilt(-5, 5);
        play(20);
        assertTrue(panel.hero.getX() > 10 && panel.hero.getY() > 10);
        boolean bounced = false;
        for (int i = 0; i < 200; i++) {
            play(1);
            // dx turning negative is the bounce off the right edge, and the check below keeps the
            // hero's right side, x + 2 * radius, within the screen on each update.
            bounced |= panel.hero.getDx() < 0;
            assertTrue(panel.hero.getX() + 2 * panel.hero.getRadius() <= GamePanel.WIDTH);
        }
        assertTrue(bounced);
    }

    @Test
    public void enemiesComeEverySecondFromAnEdgeTowardTheCentre() {
        // Parks the hero far off screen so that it catches nothing.
        panel.hero.setX(-10000);
        for (int i = 0; i < 59; i++) panel.update();
        assertEquals(0, panel.enemies.size());
        panel.update();
        assertEquals(1, panel.enemies.size());
        Enemy enemy = panel.enemies.get(0);
        int x = enemy.getX(), y = enemy.getY();
        // The spawn point lies within 5 px of some screen edge.
        assertTrue(Math.min(Math.min(Math.abs(x), Math.abs(GamePanel.WIDTH - x)),
                Math.min(Math.abs(y), Math.abs(GamePanel.HEIGHT - y))) <= 5);
        for (int i = 0; i < 60; i++) panel.update();
        assertEquals(2, panel.enemies.size());
        float centreX = GamePanel.WIDTH / 2 - enemy.getRadius(), centreY = GamePanel.HEIGHT / 2 - enemy.getRadius();
        // Over those 60 updates the first enemy closes more than 30 px on its centred position.
        assertTrue(Math.hypot(enemy.getX() - centreX, enemy.getY() - centreY) < Math.hypot(x - centreX, y - centreY) - 30);
    }

    @Test
    public void circleTouchingTheHeroFadesAndIsRemoved() {
        Enemy enemy = new Enemy(activity);
        // Overlapping the hero, so the next update marks the enemy destroyed.
        enemy.setX(panel.hero.getX());
        enemy.setY(panel.hero.getY());
        panel.enemies.add(enemy);
        panel.update();
        assertTrue(enemy.isDestroyed());
        play(45);
        assertFalse(panel.enemies.contains(enemy));
        // hp is still 6: catching an enemy costs the player nothing.
        assertEquals(6, panel.player.getHp());
    }

    @Test
    public void circleReachingThePlayerShrinksInAndCostsOnlyItsDamage() throws Exception {
        Enemy enemy = hitPlayer(2);
        assertTrue(enemy.isGettingin());
        // 6 - 2 = 4: only the enemy's damage is taken.
        assertEquals(4, panel.player.getHp());
        for (int i = 0; i < 40; i++) {
            Thread.sleep(12);
            play(1);
        }
        // hp is still 4 after 40 more updates, with about 480 ms of real time passed: an enemy
        // already getting in is not charged again, and by now it is gone.
        assertEquals(4, panel.player.getHp());
        assertFalse(panel.enemies.contains(enemy));
        hitPlayer(4);
        // 4 - 4 leaves exactly 0.
        assertEquals(0, panel.player.getHp());
        List<Enemy> before = new ArrayList<Enemy>(panel.enemies);
        play(120);
        // With hp at 0 no enemies are added, so after 120 updates every enemy left was already
        // there.
        assertTrue(before.containsAll(panel.enemies));
    }

    @Test
    public void hpIsHeldAtZero() {
        panel.player.setHp(1);
        // 1 - 5 would be -4; Math.max in update holds it at 0.
        hitPlayer(5);
        assertEquals(0, panel.player.getHp());
    }

    @Test
    public void firstStartStoresLevelOneAndTheGameTakesItsSensitivity() {
        DatabaseHandler db = new DatabaseHandler(activity);
        leveldata level = db.getLevel("1");
        assertTrue(level.is_unlocked());
        assertEquals(0, level.get_star());
        assertEquals(5, level.get_sensitive());
        // Sensitivity 5 makes this ddx 5 * 5 / 50 = 0.5.
        tilt(-5, 0);
        float ddx = panel.hero.getDdx();

        level.set_sensitive(10);
        db.updateContact(level);
        // This panel's constructor finds level "1" and reads sensitivity 10 instead of storing a
        // new level.
        GamePanel second = panelOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        tilt(-5, 0);
        // 10 * 5 / 50 = 1.0, twice the earlier 0.5.
        assertEquals(2 * ddx, second.hero.getDdx(), 1e-4);
        assertEquals(1, db.getAllLevel().size());
    }

    @Test
    public void databaseHandlerAddsFindsAndUpdatesLevels() {
        DatabaseHandler db = new DatabaseHandler(activity);
        // Values unlike level "1"'s, so each field read back can be told apart.
        db.addLevel(new leveldata("2", false, 3, 7));
        leveldata two = db.getLevel("2");
        assertFalse(two.is_unlocked());
        assertEquals(3, two.get_star());
        assertEquals(7, two.get_sensitive());
        // getContact finds the same row by its id.
        leveldata byId = db.getContact(two.get_id());
        assertEquals("2", byId.get_levelName());
        assertEquals(3, byId.get_star());

        two.set_star(1);
        two.set_unlocked(true);
        // updateContact returns 1 here, for the one level named "2".
        assertEquals(1, db.updateContact(two));
        assertEquals(1, db.getLevel("2").get_star());
        assertTrue(db.getLevel("2").is_unlocked());
        List<leveldata> all = db.getAllLevel();
        assertEquals(2, all.size());
        // Level "1" from the first start is listed first.
        assertEquals("1", all.get(0).get_levelName());
        // An unstored name gives null, the case GamePanel's constructor tests before adding level
        // "1".
        assertNull(db.getLevel("3"));
    }
}
