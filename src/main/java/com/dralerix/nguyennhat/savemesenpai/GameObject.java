package com.dralerix.nguyennhat.savemesenpai;

/**
 * Base of every game thing; the position, velocity and acceleration are Tilt It's, as the two
 * games move things alike.
 */
public abstract class GameObject extends com.dralerix.nguyennhat.tiltit.GameObject {
}
