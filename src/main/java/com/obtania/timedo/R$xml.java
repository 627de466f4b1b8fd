package com.obtania.timedo;

/**
 * XML resource IDs, type byte 0x05. device_admin is entry 0.
 */
public final class R$xml {
    public static final int device_admin=0x7f050000;
}
