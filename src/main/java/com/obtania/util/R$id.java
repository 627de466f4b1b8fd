package com.obtania.util;

/**
 * View and item IDs, with type byte 0x07. They are sorted by name, so value order differs:
 * app_name is 0x7f070000 even though it is listed fourth.
 */
public final class R$id {
    public static final int app_checkbox=0x7f070003;
    public static final int app_icon=0x7f070001;
    public static final int app_label=0x7f070004;
    public static final int app_name=0x7f070000;
    public static final int app_radiobutton=0x7f070002;
    public static final int button_back=0x7f07000b;
    public static final int button_cancel=0x7f07000c;
    public static final int button_confirm=0x7f07000d;
    public static final int button_datepicker=0x7f07000e;
    public static final int button_ok=0x7f07000f;
    public static final int button_reset=0x7f070010;
    public static final int button_save=0x7f070011;
    public static final int button_selectall=0x7f070012;
    public static final int button_timepicker=0x7f070013;
    public static final int contact_checkbox=0x7f070014;
    public static final int contact_list=0x7f070015;
    public static final int contact_name=0x7f070016;
    public static final int contact_phone_number=0x7f070017;
    public static final int contact_radiobutton=0x7f070018;
    public static final int dialog_body=0x7f070019;
    public static final int dialog_body_bottom_divider=0x7f07001a;
    public static final int dialog_bottom_buttons=0x7f07001b;
    public static final int dialog_content=0x7f07001c;
    public static final int dialog_edittext=0x7f07001d;
    public static final int dialog_imagebutton=0x7f07001e;
    public static final int dialog_title=0x7f07001f;
    public static final int dialog_title_layout=0x7f070020;
    public static final int directory_dir=0x7f070006;
    public static final int directory_dir_layout=0x7f070005;
    public static final int directory_dir_radiobutton=0x7f070007;
    public static final int directory_icon=0x7f070009;
    public static final int directory_name=0x7f070008;
    public static final int directory_radiobutton=0x7f07000a;
    public static final int edittext_search_contact=0x7f070021;
    public static final int item_boolean_layout=0x7f070022;
    public static final int item_boolean_textview=0x7f070023;
    public static final int item_boolean_togglebutton=0x7f070024;
    public static final int item_button_button1=0x7f070027;
    public static final int item_button_button2=0x7f070028;
    public static final int item_button_button3=0x7f070029;
    public static final int item_button_button4=0x7f07002a;
    public static final int item_button_layout=0x7f070025;
    public static final int item_button_textview=0x7f070026;
    public static final int item_twoinput_input1=0x7f07002d;
    public static final int item_twoinput_input2=0x7f07002e;
    public static final int item_twoinput_layout=0x7f07002b;
    public static final int item_twoinput_textview=0x7f07002c;
    public static final int item_volume_seekbar=0x7f07002f;
    public static final int listview=0x7f070030;
    public static final int mutiphonenumber=0x7f070031;
    public static final int nav_bar_title=0x7f070032;
    public static final int search_contact=0x7f070033;
    /**
     * The value 0x7f070051 sits above the surrounding 0x7f07003x to 0x7f07004x values. Position in
     * this list says nothing about the value.
     */
    public static final int sliding_layout=0x7f070051;
    public static final int stringPicker=0x7f070034;
    public static final int textview_nav_bar_title=0x7f070035;
    public static final int titlebar=0x7f070036;
    public static final int titlebar_left_button_back=0x7f070037;
    public static final int titlebar_left_layout=0x7f070038;
    public static final int titlebar_left_textview=0x7f070039;
    public static final int titlebar_middle_layout=0x7f07003a;
    public static final int titlebar_middle_textview=0x7f07003b;
    public static final int titlebar_right_button_1=0x7f07003c;
    public static final int titlebar_right_button_2=0x7f07003d;
    public static final int titlebar_right_button_3=0x7f07003e;
    public static final int titlebar_right_layout=0x7f07003f;
    public static final int titlebar_right_textview=0x7f070040;
    public static final int twoline_item_firstline=0x7f070041;
    public static final int twoline_item_layout=0x7f070042;
    public static final int twoline_item_secondline=0x7f070043;
    public static final int view_appcomponentpicker_layout=0x7f070046;
    public static final int view_apppicker_layout=0x7f070045;
    public static final int view_directorypicker_layout=0x7f070047;
    public static final int view_mediapicker_layout=0x7f070044;
    public static final int volume_item_title=0x7f070049;
    public static final int volume_item_volumedisplay=0x7f070048;
    /**
     * The entry index here is 0xf4, which is 244. A table indexed by the low 16 bits of these IDs
     * would therefore need at least 246 slots, even though far fewer IDs are listed.
     */
    public static final int widget_analogclock_clock=0x7f0700f4;
    public static final int widget_analogclock_second_img=0x7f0700f5;
    public static final int widget_quickaction_arrow_down=0x7f07004c;
    public static final int widget_quickaction_arrow_up=0x7f07004b;
    public static final int widget_quickaction_icon=0x7f07004e;
    public static final int widget_quickaction_item_layout=0x7f070050;
    public static final int widget_quickaction_scroller=0x7f07004a;
    public static final int widget_quickaction_title=0x7f07004f;
    public static final int widget_quickaction_tracks=0x7f07004d;

    public R$id() {
    }
}
