package com.obtania.timedo;

/**
 * slidingLayout lists the attribute IDs passed to obtainStyledAttributes.
 * slidingLayout_leftLayoutShow = 0 indexes the returned TypedArray, and element 0 is 0x7f010000,
 * the value of R$attr.leftLayoutShow.
 */
public final class R$styleable {
    public static final int[] slidingLayout={
        0x7f010000
    };
    public static final int slidingLayout_leftLayoutShow=0;
}
