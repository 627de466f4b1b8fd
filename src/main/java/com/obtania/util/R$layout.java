package com.obtania.util;

/**
 * Layout resource IDs, with type byte 0x03. For example, widget_titlebar (0x7f030042) is entry 66.
 * Indices are not dense (demo_titlebar is 5 and view_appcomponentpicker is 35), so the range
 * cannot be used to count layouts.
 */
public final class R$layout {
    public static final int demo_titlebar=0x7f030005;
    public static final int view_appcomponentpicker=0x7f030023;
    public static final int view_appcomponentpicker_item=0x7f030024;
    public static final int view_apppicker=0x7f030025;
    public static final int view_apppicker_item=0x7f030026;
    public static final int view_apppicker_mutli_item=0x7f030027;
    public static final int view_contactpicker=0x7f030028;
    public static final int view_contactpicker_multi_item=0x7f030029;
    public static final int view_contactpicker_single_item=0x7f03002a;
    public static final int view_directorypicker=0x7f03002b;
    public static final int view_directorypicker_item=0x7f03002c;
    public static final int view_mediapicker=0x7f03002d;
    public static final int widget_analogclock=0x7f030035;
    public static final int widget_custom_dialog=0x7f030036;
    public static final int widget_divider=0x7f030037;
    public static final int widget_item_boolean=0x7f030038;
    public static final int widget_item_button=0x7f030039;
    public static final int widget_item_oneinput=0x7f03003a;
    public static final int widget_item_twoinput=0x7f03003b;
    public static final int widget_item_twoline=0x7f03003c;
    public static final int widget_item_volume=0x7f03003d;
    public static final int widget_quickaction_divider=0x7f03003e;
    public static final int widget_quickaction_item=0x7f03003f;
    public static final int widget_quickaction_popup=0x7f030040;
    public static final int widget_string_picker_dialog=0x7f030041;
    public static final int widget_titlebar=0x7f030042;

    /**
     * Instances hold no state, because every member is a static constant.
     */
    public R$layout() {
    }
}
