package com.obtania.util;

/**
 * Color resource IDs, with type byte 0x08. Fields are ordered by name, not by value, so
 * window_background (0x7f080000) sits near the end. Identify a color by its value, never by its
 * field position.
 */
public final class R$color {
    public static final int black=0x7f08000c;
    public static final int blue=0x7f080011;
    public static final int brown=0x7f08000e;
    public static final int green=0x7f080010;
    public static final int grey=0x7f080018;
    public static final int light_brown=0x7f080015;
    public static final int light_grey=0x7f080019;
    public static final int orange=0x7f08000f;
    public static final int primary_text=0x7f080025;
    public static final int radio_text=0x7f080026;
    public static final int red=0x7f080013;
    public static final int secondary_text=0x7f080027;
    public static final int splash_background=0x7f08000b;
    public static final int textcolor_blue=0x7f080002;
    public static final int textcolor_brown=0x7f080003;
    public static final int textcolor_gray=0x7f080007;
    public static final int textcolor_green=0x7f080004;
    public static final int textcolor_red=0x7f080005;
    public static final int textcolor_white=0x7f080006;
    public static final int textcolor_widget_default=0x7f080008;
    public static final int textcolor_widget_green=0x7f080009;
    public static final int textcolor_widget_yellow=0x7f08000a;
    public static final int trans=0x7f08000d;
    public static final int trans_black=0x7f080017;
    public static final int trans_white=0x7f080016;
    public static final int transparent_background=0x7f08001a;
    public static final int white=0x7f080014;
    public static final int window_background=0x7f080000;
    public static final int window_background_dark_transparent=0x7f080001;
    public static final int yellow=0x7f080012;

    public R$color() {
    }
}
