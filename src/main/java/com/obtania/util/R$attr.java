package com.obtania.util;

/**
 * Attribute IDs, with type byte 0x01. The value of leftLayoutShow must equal the entry in
 * R$styleable.slidingLayout.
 */
public final class R$attr {
    public static final int leftLayoutShow=0x7f010000;
}
