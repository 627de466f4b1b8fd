package com.obtania.timedo;

/**
 * Dimension IDs, type byte 0x0b. Resolve them through Resources; the ints are not pixel sizes.
 */
public final class R$dimen {
    public static final int screenshot_height=0x7f0b0001;
    public static final int screenshot_width=0x7f0b0000;
    public static final int wallpaper_divider_width=0x7f0b0002;
}
