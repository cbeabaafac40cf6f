/*
 * Starts the game. It puts the display's pixel size into GamePanel's static WIDTH and HEIGHT,
 * builds the panel and makes it the entire content view. The panel is registered for accelerometer
 * events in onResume and unregistered in onPause, so it only gets tilt while the activity is
 * resumed.
 */
package com.dralerix.nguyennhat.savemesenpai;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Launcher entry: sizes the game to the screen, shows the panel and feeds it the accelerometer
 * while resumed.
 */
public class MainActivity extends Activity {
    private GamePanel gamePanel;
    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        GamePanel.WIDTH = metrics.widthPixels;
        GamePanel.HEIGHT = metrics.heightPixels;
        // Built after WIDTH and HEIGHT are set; the tests compare those two values against the
        // panel's laid-out size.
        gamePanel = new GamePanel(this);
        setContentView(gamePanel);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME asks for a rate suited to games, and each reading reaches the panel's
        // onSensorChanged.
        sensorManager.registerListener(gamePanel, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(gamePanel);
    }
}
