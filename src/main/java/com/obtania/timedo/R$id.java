package com.obtania.timedo;

/**
 * View and item IDs, type byte 0x07, with 246 entries from 0x0000 to 0x00f5. Fields are listed by
 * name, but the numbers follow a different order, so neighbours in this list are not neighbours in
 * value: MusicControl_1 is 0x0052 and action_button is 0x00d7. findViewById only needs an ID to be
 * unique within one view tree, yet every value here is unique across the app.
 */
public final class R$id {
    /**
     * The MusicControl_ fields sort ahead of the lowercase names because uppercase letters come
     * first in character order. Each group n has a container, an _iv and a _btn entry numbered x,
     * x+1 and x+2. For example, MusicControl_1 is 0x52, MusicControl_1_iv is 0x53 and
     * MusicControl_1_btn is 0x54.
     */
    public static final int MusicControl_1=0x7f070052;
    public static final int MusicControl_1_btn=0x7f070054;
    public static final int MusicControl_1_iv=0x7f070053;
    public static final int MusicControl_2=0x7f070055;
    public static final int MusicControl_2_btn=0x7f070057;
    public static final int MusicControl_2_iv=0x7f070056;
    public static final int MusicControl_3=0x7f070058;
    public static final int MusicControl_3_btn=0x7f07005a;
    public static final int MusicControl_3_iv=0x7f070059;
    public static final int MusicControl_4=0x7f07005b;
    public static final int MusicControl_4_btn=0x7f07005d;
    public static final int MusicControl_4_iv=0x7f07005c;
    public static final int MusicControl_5=0x7f07005e;
    public static final int MusicControl_5_btn=0x7f070060;
    public static final int MusicControl_5_iv=0x7f07005f;
    public static final int MusicControl_icon=0x7f070061;
    public static final int MusicControl_icon_btn=0x7f070062;
    public static final int MusicControl_setting_down=0x7f070064;
    public static final int MusicControl_setting_middle=0x7f070065;
    public static final int MusicControl_setting_up=0x7f070063;
    public static final int action_button=0x7f0700d7;
    public static final int app_checkbox=0x7f070003;
    public static final int app_detail_action_area=0x7f0700ea;
    public static final int app_detail_app_sub_title=0x7f0700ef;
    public static final int app_detail_app_title=0x7f0700ee;
    public static final int app_detail_description_area=0x7f0700f2;
    public static final int app_detail_icon=0x7f0700ec;
    public static final int app_detail_image_gallery=0x7f0700f1;
    public static final int app_detail_install_button=0x7f0700eb;
    public static final int app_icon=0x7f070001;
    public static final int app_label=0x7f070004;
    /**
     * app_name as a view ID is 0x7f070000. The string of the same name is R$string.app_name at
     * 0x7f090001.
     */
    public static final int app_name=0x7f070000;
    public static final int app_radiobutton=0x7f070002;
    public static final int app_title_content=0x7f0700ed;
    public static final int app_widget_description=0x7f0700e6;
    public static final int app_widget_empty_view=0x7f0700e9;
    public static final int app_widget_icon=0x7f0700e3;
    public static final int app_widget_install_button=0x7f0700e8;
    public static final int app_widget_next_button=0x7f0700e7;
    public static final int app_widget_sub_title=0x7f0700e5;
    public static final int app_widget_title=0x7f0700e4;
    public static final int badge=0x7f0700db;
    public static final int button_add_group=0x7f070078;
    public static final int button_add_task=0x7f07007c;
    public static final int button_back=0x7f07000b;
    public static final int button_cancel=0x7f07000c;
    public static final int button_confirm=0x7f07000d;
    public static final int button_datepicker=0x7f07000e;
    public static final int button_ok=0x7f07000f;
    public static final int button_reset=0x7f070010;
    public static final int button_save=0x7f070011;
    public static final int button_selectall=0x7f070012;
    public static final int button_timepicker=0x7f070013;
    public static final int camera_layout=0x7f070068;
    public static final int camera_view=0x7f070069;
    public static final int circle_details=0x7f07006a;
    public static final int circle_details_buttonConfirm=0x7f07006c;
    public static final int circle_details_every_pre=0x7f07006d;
    public static final int circle_details_every_type=0x7f07006f;
    public static final int circle_details_every_value=0x7f07006e;
    public static final int circle_details_list=0x7f07006b;
    public static final int circle_type=0x7f070070;
    public static final int config_layout=0x7f0700b2;
    public static final int contact_checkbox=0x7f070014;
    public static final int contact_list=0x7f070015;
    public static final int contact_name=0x7f070016;
    public static final int contact_phone_number=0x7f070017;
    public static final int contact_radiobutton=0x7f070018;
    public static final int container=0x7f0700d5;
    public static final int description=0x7f0700d9;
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
    public static final int download_progress=0x7f0700de;
    public static final int download_speed=0x7f0700dd;
    public static final int download_status=0x7f0700dc;
    public static final int edittext_search_contact=0x7f070021;
    public static final int empty_view=0x7f0700df;
    public static final int gesture_screen_textview1=0x7f070071;
    public static final int gesture_screen_textview2=0x7f070072;
    /**
     * This view ID, 0x7f0700d6, is separate from the drawable R$drawable.icon at 0x7f02002c.
     */
    public static final int icon=0x7f0700d6;
    public static final int info=0x7f07007f;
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
    public static final int listgroup_listview=0x7f070077;
    public static final int listview=0x7f070030;
    public static final int listview_container=0x7f070079;
    public static final int listview_emptyview=0x7f07007b;
    public static final int listviewmain=0x7f07007a;
    /**
     * main as a view ID is 0x7f070073, while R$layout.main is 0x7f030007. Passing one to
     * setContentView and the other to findViewById must not be swapped.
     */
    public static final int main=0x7f070073;
    public static final int main_analogclock=0x7f070081;
    public static final int main_btn_app_recommend=0x7f070075;
    public static final int main_nextTaskPanel=0x7f070074;
    public static final int menu=0x7f070076;
    public static final int mutiphonenumber=0x7f070031;
    public static final int nav_bar_title=0x7f070032;
    public static final int nexttask_panel_firsttime=0x7f070084;
    public static final int nexttask_panel_firsttime_unit=0x7f070085;
    public static final int nexttask_panel_nexttask=0x7f070082;
    public static final int nexttask_panel_secondtime=0x7f070086;
    public static final int nexttask_panel_secondtime_unit=0x7f070087;
    /**
     * nexttast_panel_time sorts apart from the nexttask_panel_ fields. Its value, 0x83, still lies
     * between nexttask_panel_nexttask (0x82) and nexttask_panel_firsttime (0x84).
     */
    public static final int nexttast_panel_time=0x7f070083;
    public static final int notification_processbar=0x7f07008a;
    public static final int notification_processbar_description=0x7f070089;
    public static final int notification_processbar_icon=0x7f070088;
    public static final int other_fake_phone_btn_card=0x7f070091;
    public static final int other_fake_phone_btn_dial=0x7f07008f;
    public static final int other_fake_phone_btn_end=0x7f070090;
    public static final int other_fake_phone_btn_no=0x7f07008d;
    public static final int other_fake_phone_btn_yes=0x7f07008c;
    public static final int other_fake_phone_contact_info=0x7f070092;
    public static final int other_fake_phone_contact_name=0x7f070093;
    public static final int other_fake_phone_contact_number=0x7f070094;
    public static final int other_fake_phone_end_layout=0x7f07008e;
    public static final int other_fake_phone_yes_no_layout=0x7f07008b;
    public static final int progress=0x7f0700f3;
    public static final int scrollView1=0x7f0700a5;
    public static final int scroll_gallery=0x7f0700f0;
    public static final int search_contact=0x7f070033;
    public static final int sliding_layout=0x7f070051;
    public static final int stringPicker=0x7f070034;
    public static final int sub_title=0x7f0700d8;
    public static final int switchtb=0x7f070080;
    public static final int tag=0x7f0700da;
    /**
     * If these are used as keys for View.setTag(int, Object), the platform accepts only resource
     * IDs and rejects keys whose top byte is 0x00 or 0x01. The 0x7f prefix meets that rule.
     */
    public static final int tag_key_ads_item_downloading=0x7f070067;
    public static final int tag_key_ads_item_position=0x7f070066;
    public static final int task_exception_buttonConfirm=0x7f070096;
    public static final int task_exception_list=0x7f070095;
    public static final int task_help_body=0x7f070098;
    public static final int task_help_titlebar=0x7f070097;
    public static final int task_list_titlebar=0x7f07009a;
    public static final int task_listview=0x7f07009c;
    public static final int task_log_body=0x7f07009e;
    public static final int task_log_titlebar=0x7f07009d;
    public static final int task_parameters=0x7f07009f;
    public static final int task_parameters_button_save=0x7f0700a2;
    public static final int task_parameters_container=0x7f0700a1;
    public static final int task_parameters_scrollview=0x7f0700a0;
    public static final int task_set=0x7f0700a3;
    public static final int task_set_body=0x7f0700a6;
    public static final int task_set_button_save=0x7f0700ad;
    public static final int task_set_container=0x7f0700ab;
    public static final int task_set_item_add_task=0x7f0700ac;
    public static final int task_set_item_cycle=0x7f0700a9;
    public static final int task_set_item_exception=0x7f0700aa;
    public static final int task_set_item_name=0x7f0700a8;
    public static final int task_set_time_container=0x7f0700a7;
    public static final int task_set_titlebar=0x7f0700a4;
    public static final int task_set_widget_task_item_delete_button=0x7f0700b1;
    public static final int task_set_widget_task_item_edit_button=0x7f0700b0;
    public static final int task_set_widget_task_item_name=0x7f0700af;
    public static final int task_set_widget_task_item_order=0x7f0700ae;
    public static final int taskgroup_listview=0x7f07009b;
    public static final int tasklist=0x7f070099;
    public static final int tasktime=0x7f07007d;
    public static final int textview_nav_bar_title=0x7f070035;
    public static final int title=0x7f07007e;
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
    public static final int umeng_common_app=0x7f0700b3;
    public static final int umeng_common_appIcon=0x7f0700b4;
    public static final int umeng_common_description=0x7f0700b8;
    public static final int umeng_common_notification=0x7f0700b6;
    public static final int umeng_common_progress_bar=0x7f0700b9;
    public static final int umeng_common_progress_text=0x7f0700b5;
    public static final int umeng_common_title=0x7f0700b7;
    public static final int umeng_fb_age_spinner=0x7f0700d1;
    public static final int umeng_fb_atomLinearLayout=0x7f0700ba;
    public static final int umeng_fb_atom_left_margin=0x7f0700bb;
    public static final int umeng_fb_atom_right_margin=0x7f0700bf;
    public static final int umeng_fb_atomtxt=0x7f0700bd;
    public static final int umeng_fb_bottom_sub=0x7f0700c1;
    public static final int umeng_fb_btnSendFb=0x7f0700c3;
    public static final int umeng_fb_bubble=0x7f0700bc;
    public static final int umeng_fb_content=0x7f0700d0;
    public static final int umeng_fb_conversation_title=0x7f0700c0;
    public static final int umeng_fb_dev_reply=0x7f0700c7;
    public static final int umeng_fb_editTxtFb=0x7f0700c2;
    public static final int umeng_fb_exitBtn=0x7f0700cb;
    public static final int umeng_fb_feedbackpreview=0x7f0700c6;
    public static final int umeng_fb_gender_spinner=0x7f0700d2;
    public static final int umeng_fb_goback_btn=0x7f0700ce;
    public static final int umeng_fb_imgBtn_submitFb=0x7f0700c4;
    public static final int umeng_fb_new_dev_reply_box=0x7f0700ca;
    public static final int umeng_fb_new_reply_alert_title=0x7f0700c9;
    public static final int umeng_fb_new_reply_notifier=0x7f0700c5;
    public static final int umeng_fb_rootId=0x7f0700cd;
    public static final int umeng_fb_see_detail_btn=0x7f0700cc;
    public static final int umeng_fb_see_list_btn=0x7f0700cf;
    public static final int umeng_fb_stateOrTime=0x7f0700be;
    public static final int umeng_fb_state_or_date=0x7f0700c8;
    public static final int umeng_fb_submit=0x7f0700d3;
    public static final int view_appcomponentpicker_layout=0x7f070046;
    public static final int view_apppicker_layout=0x7f070045;
    public static final int view_directorypicker_layout=0x7f070047;
    public static final int view_mediapicker_layout=0x7f070044;
    public static final int volume_item_title=0x7f070049;
    public static final int volume_item_volumedisplay=0x7f070048;
    public static final int wdj_ads_title_bar=0x7f0700d4;
    public static final int wdj_ads_widget_view=0x7f0700e1;
    public static final int wdj_app_widget_content_view=0x7f0700e2;
    public static final int wdj_apps_list=0x7f0700e0;
    public static final int widget_analogclock_clock=0x7f0700f4;
    public static final int widget_analogclock_second_img=0x7f0700f5;
    public static final int widget_quickaction_arrow_down=0x7f07004c;
    public static final int widget_quickaction_arrow_up=0x7f07004b;
    public static final int widget_quickaction_icon=0x7f07004e;
    public static final int widget_quickaction_item_layout=0x7f070050;
    public static final int widget_quickaction_scroller=0x7f07004a;
    public static final int widget_quickaction_title=0x7f07004f;
    public static final int widget_quickaction_tracks=0x7f07004d;
}
