package com.obtania.util;

/**
 * String resource IDs, with type byte 0x09. The int only names a string. The localized text comes
 * from resolving it through Resources or Context.getString, so the number itself must never be
 * shown as text.
 */
public final class R$string {
    public static final int app_name=0x7f090001;
    public static final int cancel=0x7f090013;
    public static final int demo=0x7f090016;
    public static final int dialog_button_cancel=0x7f09001e;
    public static final int dialog_button_ok=0x7f09001d;
    public static final int dialog_title=0x7f09001c;
    public static final int forder_unavailable=0x7f090010;
    public static final int hello=0x7f090000;
    public static final int off=0x7f09001b;
    public static final int ok=0x7f090012;
    public static final int on=0x7f09001a;
    public static final int placeholder=0x7f090018;
    public static final int reset=0x7f090014;
    public static final int search_contact=0x7f090011;
    public static final int select_all=0x7f090015;
    public static final int up=0x7f090019;
    public static final int util_cancel=0x7f090020;
    public static final int util_string_set=0x7f09001f;
    public static final int view_appcomponentpicker_label=0x7f090009;
    public static final int view_appcomponentpicker_mainactivity=0x7f09000a;
    public static final int view_apppicker_autochoose=0x7f090007;
    public static final int view_apppicker_choose=0x7f090008;
    public static final int view_apppicker_label=0x7f090006;
    public static final int view_contactpicker_label=0x7f090002;
    public static final int view_directorypicker_current_dir=0x7f09000c;
    public static final int view_directorypicker_label=0x7f09000d;
    public static final int view_directorypicker_label_file=0x7f09000f;
    public static final int view_directorypicker_label_forder=0x7f09000e;
    public static final int view_directorypicker_top_path=0x7f09000b;
    public static final int view_mediapicker_audition=0x7f090005;
    public static final int view_mediapicker_label_music=0x7f090003;
    public static final int view_mediapicker_label_video=0x7f090004;
    public static final int volume=0x7f090017;

    /**
     * Instances hold no state, because every member is a static constant.
     */
    public R$string() {
    }
}
