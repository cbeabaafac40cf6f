package com.dralerix.nguyennhat.savemesenpai;

/**
 * Frame stepping, the same as Tilt It's.
 */
public class Animation extends com.dralerix.nguyennhat.tiltit.Animation {
}
