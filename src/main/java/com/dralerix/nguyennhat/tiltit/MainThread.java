/*
 * Game thread: while running is set, it calls GamePanel.update, draws the panel onto a canvas
 * locked from the holder and posts it. It then sleeps out the rest of a 1000 / FPS ms frame.
 */
package com.dralerix.nguyennhat.tiltit;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: updates and draws the panel about FPS times a second until stopped.
 */
public class MainThread extends Thread {
    private static final int FPS = 60;
    private final SurfaceHolder surfaceHolder;
    private final GamePanel gamePanel;
    /**
     * volatile, as setRunning is called from a thread other than the one reading it in run.
     */
    private volatile boolean running;

    public MainThread(SurfaceHolder surfaceHolder, GamePanel gamePanel) {
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        // 1000 / 60 truncates to 16 ms, a little over 60 frames a second.
        long targetTime = 1000 / FPS;
        while (running) {
            long startTime = System.nanoTime();
            gamePanel.update();
            Canvas canvas = surfaceHolder.lockCanvas();
            // lockCanvas may return null while the surface isn't ready; that frame is then not
            // drawn, though the update has already happened.
            if (canvas != null) {
                gamePanel.draw(canvas);
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
            // Elapsed nanoseconds are turned into ms: a 10 ms pass leaves 6 ms to sleep, and a
            // pass over 16 ms skips the sleep.
            long waitTime = targetTime - (System.nanoTime() - startTime) / 1000000;
            if (waitTime > 0) {
                try {
                    sleep(waitTime);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop at once, as if running had been cleared.
                    return;
                }
            }
        }
    }
}
