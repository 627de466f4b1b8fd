package com.obtania.timedo;

/**
 * Array resource IDs, type byte 0x0a. There are 31 entries, 0x0000 to 0x001e. The listing order
 * does not follow the numbers: click_action_type, listed late, is 0x0000, while call_mode_type,
 * listed first, is 0x0014. No two fields here may share a value.
 */
public final class R$array {
    public static final int call_mode_type=0x7f0a0014;
    public static final int daemon_types=0x7f0a0019;
    public static final int keyguard_mode_type=0x7f0a0015;
    public static final int notification_type=0x7f0a001c;
    public static final int runtask_wakelock_types=0x7f0a001a;
    public static final int screenbright_mode_type=0x7f0a0016;
    public static final int sort_type=0x7f0a0018;
    public static final int vibrate_mode_type=0x7f0a0017;
    public static final int UMageList=0x7f0a001d;
    public static final int UMgenderList=0x7f0a001e;
    public static final int alert_before_seconds=0x7f0a001b;
    public static final int killapps_type=0x7f0a0002;
    public static final int recorder_type=0x7f0a0003;
    public static final int volume_type=0x7f0a0001;
    public static final int click_action_type=0x7f0a0000;
    public static final int camera_flash_type=0x7f0a0004;
    public static final int camera_type=0x7f0a0005;
    public static final int camera_times=0x7f0a0006;
    public static final int camera_interval=0x7f0a0007;
    public static final int fakesms_type=0x7f0a0008;
    public static final int fakesms_send_status=0x7f0a0009;
    public static final int fakesms_receive_status=0x7f0a000a;
    public static final int fakephone_contacts_type=0x7f0a000b;
    public static final int wallpaper_picker_type=0x7f0a000c;
    public static final int ringtone_picker_type=0x7f0a000d;
    public static final int music_picker_type=0x7f0a000e;
    public static final int music_picker_snoozetime=0x7f0a000f;
    public static final int music_picker_autosnooze=0x7f0a0010;
    public static final int music_picker_loop=0x7f0a0011;
    public static final int music_picker_volumebehavior=0x7f0a0012;
    public static final int ring_mode_type=0x7f0a0013;
}
