package com.dralerix.nguyennhat.tiltit;

import android.graphics.Bitmap;

/**
 * Steps through frames, one step each time the delay (in milliseconds) has passed, and wraps
 * back to frame 0 after the last one.
 */
public class Animation {
    private Bitmap[] frames;
    private int currentFrame;
    private long startTime;
    private long delay;

    public void setFrames(Bitmap[] frames) {
        this.frames = frames;
        currentFrame = 0;
        startTime = System.nanoTime();
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void update() {
        if ((System.nanoTime() - startTime) / 1000000 > delay) {
            currentFrame = (currentFrame + 1) % frames.length;
            startTime = System.nanoTime();
        }
    }

    public Bitmap getImage() {
        return frames[currentFrame];
    }

    public int getFrame() {
        return currentFrame;
    }
}
