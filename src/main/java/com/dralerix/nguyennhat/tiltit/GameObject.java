/*
 * Holds the state every moving thing shares: a whole-pixel position and a float velocity and
 * acceleration, each read and written through its own getter and setter.
 */
package com.dralerix.nguyennhat.tiltit;

/**
 * Base of every game thing: integer position and float velocity and acceleration.
 */
public abstract class GameObject {
    /**
     * GamePanel.touches treats x and y as the top-left corner, with the centre at x + radius, y +
     * radius.
     */
    private int x, y;
    private float dx, dy, ddx, ddy;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public float getDx() {
        return dx;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public float getDdx() {
        return ddx;
    }

    public void setDdx(float ddx) {
        this.ddx = ddx;
    }

    public float getDdy() {
        return ddy;
    }

    public void setDdy(float ddy) {
        this.ddy = ddy;
    }
}
