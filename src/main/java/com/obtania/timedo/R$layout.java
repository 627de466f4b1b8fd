package com.obtania.timedo;

/**
 * Layout IDs, type byte 0x03. The 67 entries run 0x0000 to 0x0042 in alphabetical order with no
 * gaps, so adding or removing a layout renumbers every later one. These values go to
 * setContentView or LayoutInflater.inflate; an R$id value passed there fails to load.
 */
public final class R$layout {
    public static final int alertwindow_layout=0x7f030000;
    public static final int camera_activity=0x7f030001;
    public static final int circle_details=0x7f030002;
    public static final int circle_details_every=0x7f030003;
    public static final int circle_type=0x7f030004;
    public static final int demo_titlebar=0x7f030005;
    public static final int gesture_screen=0x7f030006;
    /**
     * This layout ID, 0x7f030007, shares its name with the view ID R$id.main at 0x7f070073.
     */
    public static final int main=0x7f030007;
    public static final int main_item=0x7f030008;
    public static final int main_nexttask_panel=0x7f030009;
    public static final int music_control=0x7f03000a;
    public static final int notification_download_processbar=0x7f03000b;
    public static final int other_fake_phone_income=0x7f03000c;
    public static final int reboot_activity=0x7f03000d;
    public static final int refresh_screen=0x7f03000e;
    /**
     * These two are this app's own layouts (prefix 0x7f). They are not the platform's
     * android.R.layout.simple_list_item_1, whose ID begins with 0x01.
     */
    public static final int simple_list_item_1=0x7f03000f;
    public static final int simple_list_item_activated_1=0x7f030010;
    public static final int splash_screen=0x7f030011;
    public static final int task_exception=0x7f030012;
    public static final int task_help=0x7f030013;
    public static final int task_list=0x7f030014;
    public static final int task_log=0x7f030015;
    public static final int task_parameters=0x7f030016;
    public static final int task_set=0x7f030017;
    public static final int task_set_widget_task_item=0x7f030018;
    public static final int timer_android_config=0x7f030019;
    public static final int umeng_common_download_notification=0x7f03001a;
    public static final int umeng_fb_atom=0x7f03001b;
    public static final int umeng_fb_conversation=0x7f03001c;
    public static final int umeng_fb_conversation_item=0x7f03001d;
    public static final int umeng_fb_conversations=0x7f03001e;
    public static final int umeng_fb_conversations_item=0x7f03001f;
    public static final int umeng_fb_list_item=0x7f030020;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030021;
    public static final int umeng_fb_send_feedback=0x7f030022;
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
    public static final int wdj_activity_app_wall=0x7f03002e;
    public static final int wdj_activity_app_widget_container=0x7f03002f;
    public static final int wdj_app_item_in_ads_view=0x7f030030;
    public static final int wdj_app_list_view=0x7f030031;
    public static final int wdj_app_widget_view=0x7f030032;
    public static final int wdj_fragment_ads_detail=0x7f030033;
    public static final int wdj_load_more_list_footer=0x7f030034;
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
}
