package com.obtania.util;

/**
 * Each int[] lists attribute IDs, and each matching _name constant is that attribute's position in
 * the array. For example, slidingLayout_leftLayoutShow is 0 because slidingLayout[0] holds
 * 0x7f010000. The array and its index constants must change together.
 */
public final class R$styleable {
    /**
     * Attributes that can be used with a slidingLayout.
     * 
     * @see #slidingLayout_leftLayoutShow
     */
    public static final int[] slidingLayout={
            0x7f010000
    };
    /**
     * <p>This symbol is the offset where the {@link com.obtania.util.R$attr#leftLayoutShow}
     * attribute's value can be found in the {@link #slidingLayout} array.
     * 
     * @attr name com.obtania.util:leftLayoutShow
     */
    public static final int slidingLayout_leftLayoutShow=0;

    public R$styleable() {
    }
}
