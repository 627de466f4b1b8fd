package com.obtania.util;

/**
 * Drawable resource IDs, with type byte 0x02. Each field is a compile-time constant, so javac
 * copies the number into every class that reads it. Changing a value here without recompiling
 * those classes leaves them pointing at the old resource.
 */
public final class R$drawable {
    /**
     * The first index in this list is 7, so nothing can assume the entries start at 0x7f020000.
     */
    public static final int es_folder48_=0x7f020007;
    public static final int es_folder72_=0x7f020008;
    public static final int es_folder_yellow_=0x7f020009;
    public static final int etouch_btn_trans_bg=0x7f02000a;
    public static final int etouch_btn_trans_sel=0x7f02000b;
    public static final int etouch_button_2_bg=0x7f02000c;
    public static final int etouch_button_2_bg_sel=0x7f02000d;
    public static final int etouch_button_bg=0x7f02000e;
    public static final int etouch_button_bg_sel=0x7f02000f;
    public static final int etouch_dialog_details_bg=0x7f020010;
    public static final int etouch_dialog_details_title=0x7f020011;
    public static final int etouch_nav_btn_back_bg=0x7f020012;
    public static final int etouch_nav_btn_back_sel=0x7f020013;
    public static final int etouch_rec_rounded_bg=0x7f020014;
    public static final int etouch_rec_rounded_sel=0x7f020015;
    public static final int etouch_rectangle_bg=0x7f020016;
    public static final int etouch_s_btn_back=0x7f020017;
    public static final int etouch_selector_btn=0x7f020018;
    public static final int etouch_selector_btn_2=0x7f020019;
    public static final int etouch_selector_btn_trans=0x7f02001a;
    public static final int etouch_top_nav_1_bg=0x7f02001b;
    public static final int etouch_top_nav_bg=0x7f02001c;
    /**
     * Never compute one ID from another by arithmetic. This value is 0x7f02001e, while the field
     * listed just before it is 0x7f02001c.
     */
    public static final int go_add_icon_selected=0x7f02001e;
    public static final int go_add_icon_selector=0x7f02001f;
    public static final int go_add_icon_unselected=0x7f020020;
    public static final int go_contact_add=0x7f020021;
    public static final int icon=0x7f02002c;
    public static final int lbe_accept=0x7f020030;
    public static final int lbe_arrow=0x7f020031;
    public static final int lbe_bb_background=0x7f020032;
    public static final int lbe_box_rect=0x7f020033;
    public static final int lbe_btn_green=0x7f020034;
    public static final int lbe_btn_green_default=0x7f020035;
    public static final int lbe_btn_green_pressed=0x7f020036;
    public static final int lbe_btn_header=0x7f020037;
    public static final int lbe_btn_header_default=0x7f020038;
    public static final int lbe_btn_header_pressed=0x7f020039;
    public static final int lbe_btn_header_segment_left=0x7f02003a;
    public static final int lbe_btn_header_segment_right=0x7f02003b;
    public static final int lbe_btn_normal=0x7f02003c;
    public static final int lbe_btn_normal_default=0x7f02003d;
    public static final int lbe_btn_normal_pressed=0x7f02003e;
    public static final int lbe_btn_radio_checked=0x7f02003f;
    public static final int lbe_btn_radio_default=0x7f020040;
    public static final int lbe_btn_seg_hdr_left_default=0x7f020041;
    public static final int lbe_btn_seg_hdr_left_pressed=0x7f020042;
    public static final int lbe_btn_seg_hdr_right_default=0x7f020043;
    public static final int lbe_btn_seg_hdr_right_pressed=0x7f020044;
    public static final int lbe_btn_segment_left=0x7f020045;
    public static final int lbe_btn_segment_mid=0x7f020046;
    public static final int lbe_btn_segment_right=0x7f020047;
    public static final int lbe_btn_switch=0x7f020048;
    public static final int lbe_btn_widget_l=0x7f020049;
    public static final int lbe_btn_widget_l_normal=0x7f02004a;
    public static final int lbe_btn_widget_l_pressed=0x7f02004b;
    public static final int lbe_btn_widget_m=0x7f02004c;
    public static final int lbe_btn_widget_m_normal=0x7f02004d;
    public static final int lbe_btn_widget_m_pressed=0x7f02004e;
    public static final int lbe_btn_widget_r=0x7f02004f;
    public static final int lbe_btn_widget_r_normal=0x7f020050;
    public static final int lbe_btn_widget_r_pressed=0x7f020051;
    public static final int lbe_btn_yellow=0x7f020052;
    public static final int lbe_btn_yellow_default=0x7f020053;
    public static final int lbe_btn_yellow_pressed=0x7f020054;
    public static final int lbe_check_correct=0x7f020055;
    public static final int lbe_check_correct_rect=0x7f020056;
    public static final int lbe_check_error=0x7f020057;
    public static final int lbe_check_error_rect=0x7f020058;
    public static final int lbe_check_rect_correct_checked=0x7f020059;
    public static final int lbe_check_rect_correct_default=0x7f02005a;
    public static final int lbe_check_rect_correct_pressed=0x7f02005b;
    public static final int lbe_check_rect_error_checked=0x7f02005c;
    public static final int lbe_check_rect_error_default=0x7f02005d;
    public static final int lbe_check_rect_error_pressed=0x7f02005e;
    public static final int lbe_check_rect_minus_checked=0x7f02005f;
    public static final int lbe_check_rect_minus_default=0x7f020060;
    public static final int lbe_check_rect_minus_pressed=0x7f020061;
    public static final int lbe_check_slash=0x7f020062;
    public static final int lbe_check_slash_rect=0x7f020063;
    public static final int lbe_chk_correct_checked=0x7f020064;
    public static final int lbe_chk_correct_default=0x7f020065;
    public static final int lbe_chk_correct_pressed=0x7f020066;
    public static final int lbe_chk_error_checked=0x7f020067;
    public static final int lbe_chk_error_default=0x7f020068;
    public static final int lbe_chk_error_pressed=0x7f020069;
    public static final int lbe_chk_slash_checked=0x7f02006a;
    public static final int lbe_chk_slash_default=0x7f02006b;
    public static final int lbe_chk_slash_pressed=0x7f02006c;
    public static final int lbe_edit_default=0x7f02006d;
    public static final int lbe_edit_focused=0x7f02006e;
    public static final int lbe_editbox=0x7f02006f;
    public static final int lbe_embed_button=0x7f020070;
    public static final int lbe_embed_frame=0x7f020071;
    public static final int lbe_list_divider=0x7f020072;
    public static final int lbe_list_divider_v=0x7f020073;
    public static final int lbe_list_header=0x7f020074;
    public static final int lbe_list_selector=0x7f020075;
    public static final int lbe_list_selector_background=0x7f020076;
    public static final int lbe_menu_below_selector_background=0x7f020077;
    public static final int lbe_progress_bar_bg=0x7f020078;
    public static final int lbe_progress_bar_blue=0x7f020079;
    public static final int lbe_progress_bar_green=0x7f02007a;
    public static final int lbe_progress_bar_orange=0x7f02007b;
    public static final int lbe_progress_bar_purple=0x7f02007c;
    public static final int lbe_progress_h_blue=0x7f02007d;
    public static final int lbe_progress_h_green=0x7f02007e;
    public static final int lbe_progress_h_notificatioin=0x7f02007f;
    public static final int lbe_progress_h_orange=0x7f020080;
    public static final int lbe_progress_h_purple=0x7f020081;
    public static final int lbe_radio=0x7f020082;
    public static final int lbe_radio_divider=0x7f020083;
    public static final int lbe_radio_vert_bg=0x7f020084;
    public static final int lbe_radio_vert_bg_checked=0x7f020085;
    public static final int lbe_radio_vert_bg_default=0x7f020086;
    public static final int lbe_round_rect=0x7f020087;
    public static final int lbe_sb_left_checked=0x7f020088;
    public static final int lbe_sb_left_default=0x7f020089;
    public static final int lbe_sb_mid_checked=0x7f02008a;
    public static final int lbe_sb_mid_default=0x7f02008b;
    public static final int lbe_sb_right_checked=0x7f02008c;
    public static final int lbe_sb_right_default=0x7f02008d;
    public static final int lbe_seek_bg=0x7f02008e;
    public static final int lbe_seek_fg=0x7f02008f;
    public static final int lbe_seek_thumb=0x7f020090;
    public static final int lbe_seekbar=0x7f020091;
    public static final int lbe_separator=0x7f020092;
    public static final int lbe_spinner=0x7f020093;
    /**
     * These eight values happen to run consecutively from 0x7f020094 to 0x7f02009b. Stepping
     * through them by adding 1 relies on the build keeping that order, so an explicit array of the
     * fields is the dependable form.
     */
    public static final int lbe_spinner_1=0x7f020094;
    public static final int lbe_spinner_2=0x7f020095;
    public static final int lbe_spinner_3=0x7f020096;
    public static final int lbe_spinner_4=0x7f020097;
    public static final int lbe_spinner_5=0x7f020098;
    public static final int lbe_spinner_6=0x7f020099;
    public static final int lbe_spinner_7=0x7f02009a;
    public static final int lbe_spinner_8=0x7f02009b;
    public static final int lbe_switch_off=0x7f02009c;
    public static final int lbe_switch_on=0x7f02009d;
    public static final int lbe_tb_background=0x7f02009e;
    public static final int lbe_toggle_button=0x7f02009f;
    public static final int master_head_background=0x7f0200a1;
    public static final int master_quickaction_action_item_btn=0x7f0200a2;
    public static final int master_quickaction_action_item_selected=0x7f0200a3;
    public static final int master_quickaction_arrow_down=0x7f0200a4;
    public static final int master_quickaction_arrow_up=0x7f0200a5;
    public static final int master_quickaction_popup=0x7f0200a6;
    public static final int master_quickaction_popup_divider=0x7f0200a7;
    public static final int miui_highlight_disabled=0x7f0200a8;
    public static final int miui_highlight_pressed=0x7f0200a9;
    public static final int miui_highlight_selected=0x7f0200aa;
    public static final int miui_menu_background=0x7f0200ab;
    public static final int miui_menu_background_fill_parent_width=0x7f0200ac;
    public static final int miui_menu_divider_vertical=0x7f0200ad;
    public static final int miui_menu_selector=0x7f0200ae;
    public static final int miui_menu_separator=0x7f0200af;
    public static final int miui_menu_submenu_background=0x7f0200b0;
    public static final int miui_menuitem_background_focus=0x7f0200b1;
    public static final int miui_menuitem_background_pressed=0x7f0200b2;
    public static final int miui_menuitem_background_solid_focused=0x7f0200b3;
    public static final int miui_menuitem_background_solid_pressed=0x7f0200b4;
    public static final int miui_menuitem_checkbox_on=0x7f0200b5;
    public static final int naive_app_recommend=0x7f0200b6;
    public static final int naive_app_recommend_pressed=0x7f0200b7;
    public static final int naive_btn_app_recommend=0x7f0200b8;
    public static final int naive_clock_dial=0x7f0200b9;
    public static final int naive_clock_hourhand=0x7f0200ba;
    public static final int naive_clock_minutehand=0x7f0200bb;
    public static final int naive_clock_secondhand=0x7f0200bc;
    public static final int naive_file=0x7f0200bd;
    /**
     * These run consecutively from 0x7f0200d8 to 0x7f0200dc, which is entry index 216 to 220.
     * Looping over them by arithmetic carries the same dependence on the build order as the
     * spinner entries.
     */
    public static final int uc_divider_1=0x7f0200d8;
    public static final int uc_divider_2=0x7f0200d9;
    public static final int uc_divider_3=0x7f0200da;
    public static final int uc_divider_4=0x7f0200db;
    public static final int uc_divider_5=0x7f0200dc;

    /**
     * Instances hold no state, because every member is a static constant.
     */
    public R$drawable() {
    }
}
