package com.obtania.timedo;

/**
 * Animation resource IDs. Every value has the prefix 0x7f04: 0x7f marks the application's own
 * package and 0x04 the animation type. The low 16 bits run from 0x0000 to 0x0017, one per field,
 * so there are 24 entries with no gaps. Each value must match the packaged resource table, or
 * loading the animation fails.
 */
public final class R$anim {
    public static final int cycle_7=0x7f040000;
    public static final int fade_in=0x7f040001;
    public static final int fade_out=0x7f040002;
    public static final int push_left_in=0x7f040003;
    public static final int push_right_out=0x7f040004;
    public static final int push_up_in=0x7f040005;
    public static final int push_up_out=0x7f040006;
    public static final int scale_out=0x7f040007;
    public static final int shake=0x7f040008;
    /**
     * The widget_quickaction_ entries fill 0x0009 to 0x0017 in name order, right after shake at
     * 0x0008.
     */
    public static final int widget_quickaction_disappear=0x7f040009;
    public static final int widget_quickaction_grow_from_bottom=0x7f04000a;
    public static final int widget_quickaction_grow_from_bottomleft_to_topright=0x7f04000b;
    public static final int widget_quickaction_grow_from_bottomright_to_topleft=0x7f04000c;
    public static final int widget_quickaction_grow_from_top=0x7f04000d;
    public static final int widget_quickaction_grow_from_topleft_to_bottomright=0x7f04000e;
    public static final int widget_quickaction_grow_from_topright_to_bottomleft=0x7f04000f;
    public static final int widget_quickaction_pump_bottom=0x7f040010;
    public static final int widget_quickaction_pump_top=0x7f040011;
    public static final int widget_quickaction_shrink_from_bottom=0x7f040012;
    public static final int widget_quickaction_shrink_from_bottomleft_to_topright=0x7f040013;
    public static final int widget_quickaction_shrink_from_bottomright_to_topleft=0x7f040014;
    public static final int widget_quickaction_shrink_from_top=0x7f040015;
    public static final int widget_quickaction_shrink_from_topleft_to_bottomright=0x7f040016;
    public static final int widget_quickaction_shrink_from_topright_to_bottomleft=0x7f040017;
}
