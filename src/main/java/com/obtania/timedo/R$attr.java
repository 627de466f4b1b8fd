package com.obtania.timedo;

/**
 * Attribute ID 0x7f010000. R$styleable.slidingLayout holds this same value at index 0.
 */
public final class R$attr {
    public static final int leftLayoutShow=0x7f010000;
}
