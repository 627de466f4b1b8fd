package com.obtania.util;

/**
 * Style IDs, with type byte 0x06. An underscore in a field name stands for a dot in the style
 * name, so Animations_PopDownMenu_Center refers to the style Animations.PopDownMenu.Center.
 */
public final class R$style {
    public static final int Animations=0x7f060053;
    public static final int Animations_PopDownMenu=0x7f060054;
    public static final int Animations_PopDownMenu_Center=0x7f060055;
    public static final int Animations_PopDownMenu_Left=0x7f060056;
    /**
     * Reflect is 0x7f060058 while Right, listed after it, is 0x7f060057. Field order is
     * alphabetical, so neighbouring fields need not have adjacent or ascending values.
     */
    public static final int Animations_PopDownMenu_Reflect=0x7f060058;
    public static final int Animations_PopDownMenu_Right=0x7f060057;
    public static final int Animations_PopUpMenu=0x7f060059;
    public static final int Animations_PopUpMenu_Center=0x7f06005a;
    public static final int Animations_PopUpMenu_Left=0x7f06005b;
    public static final int Animations_PopUpMenu_Reflect=0x7f06005d;
    public static final int Animations_PopUpMenu_Right=0x7f06005c;
    /**
     * The Button family starts at 0x2a with Button_Green at 0x2b, but Button_Header is 0x2d and
     * Button_Yellow is 0x2c. Values cannot be derived from a parent style's ID.
     */
    public static final int Button=0x7f06002a;
    public static final int Button_Green=0x7f06002b;
    public static final int Button_Header=0x7f06002d;
    public static final int Button_Yellow=0x7f06002c;
    public static final int CheckMark=0x7f060040;
    public static final int CheckMark_Correct=0x7f060046;
    public static final int CheckMark_Correct_Rect=0x7f060047;
    public static final int CheckMark_Error=0x7f060044;
    public static final int CheckMark_Error_Rect=0x7f060045;
    public static final int CheckMark_Minus=0x7f060042;
    public static final int CheckMark_Minus_Rect=0x7f060043;
    public static final int CheckMark_Switch=0x7f060041;
    public static final int CheckedTextView=0x7f060032;
    public static final int CompoundButton_CheckBox=0x7f060033;
    public static final int CompoundButton_RadioButton=0x7f060034;
    public static final int CompoundButton_RadioButton_TabHost=0x7f060035;
    public static final int CompoundButton_RadioButton_Vertical=0x7f060036;
    public static final int DialogWindowTitle=0x7f060052;
    public static final int EditText=0x7f06002e;
    public static final int EmbedPanel=0x7f060051;
    public static final int FullTransparent=0x7f060061;
    public static final int ImageButton=0x7f06002f;
    public static final int ImageButton_Embedded=0x7f060030;
    public static final int ImageButton_Embedded_Accept=0x7f060031;
    public static final int LBE_Theme=0x7f06005f;
    public static final int ListView=0x7f060037;
    public static final int ListView_White=0x7f060038;
    public static final int PopupAnimation=0x7f06005e;
    public static final int ProgressBar=0x7f060039;
    public static final int ProgressBar_Horizontal=0x7f06003a;
    public static final int SeekBar=0x7f06003b;
    public static final int SegmentButton=0x7f06004a;
    public static final int SegmentButton_Header=0x7f06004e;
    public static final int SegmentButton_Header_Left=0x7f06004f;
    public static final int SegmentButton_Header_Right=0x7f060050;
    public static final int SegmentButton_Left=0x7f06004b;
    public static final int SegmentButton_Middle=0x7f06004c;
    public static final int SegmentButton_Right=0x7f06004d;
    public static final int SegmentGroup=0x7f060049;
    public static final int Separator=0x7f060048;
    /**
     * TextAppearance entries start at 0x17, but Large is 0x1c while Red is 0x1b. Name order and
     * value order differ here as well.
     */
    public static final int TextAppearance=0x7f060017;
    public static final int TextAppearance_Blue=0x7f060018;
    public static final int TextAppearance_Brown=0x7f060019;
    public static final int TextAppearance_Green=0x7f06001a;
    public static final int TextAppearance_Large=0x7f06001c;
    public static final int TextAppearance_Large_Green=0x7f06001e;
    public static final int TextAppearance_Large_Inverse=0x7f06001d;
    public static final int TextAppearance_Medium=0x7f06001f;
    public static final int TextAppearance_Medium_Inverse=0x7f060020;
    public static final int TextAppearance_Red=0x7f06001b;
    public static final int TextAppearance_Separator=0x7f060024;
    public static final int TextAppearance_Small=0x7f060021;
    public static final int TextAppearance_Small_Blue=0x7f060022;
    public static final int TextAppearance_Small_Brown=0x7f060023;
    public static final int TextAppearance_Widget=0x7f060025;
    public static final int TextAppearance_Widget_Button=0x7f060026;
    public static final int TextAppearance_Widget_Button_Green=0x7f060028;
    public static final int TextAppearance_Widget_Button_Small=0x7f060027;
    public static final int TextAppearance_Widget_Button_Yellow=0x7f060029;
    public static final int TextView=0x7f06003c;
    public static final int TextView_ListSeparator=0x7f06003f;
    public static final int TextView_Shadowed=0x7f06003d;
    public static final int TextView_Shadowed_Inverse=0x7f06003e;
    public static final int Theme_IOSched=0x7f060015;
    public static final int Theme_Translucent=0x7f060016;
    public static final int Transparent=0x7f060060;
    public static final int WallPaper=0x7f060062;
    public static final int button_1_style=0x7f060009;
    public static final int button_2_style=0x7f060008;
    public static final int button_nav_style=0x7f06000f;
    public static final int button_section_style=0x7f060014;
    public static final int details_small_grey=0x7f060007;
    public static final int form_text=0x7f060002;
    public static final int grey_mid=0x7f060001;
    public static final int list_style=0x7f06000c;
    public static final int my_dialog=0x7f06000a;
    public static final int nav_text_style=0x7f060011;
    public static final int navbar_style=0x7f060010;
    public static final int null_text_style=0x7f060013;
    public static final int orange_title_style=0x7f06000e;
    public static final int padding5_10_style=0x7f06000d;
    public static final int shadow_text_style=0x7f060012;
    public static final int title_big_grey=0x7f060006;
    public static final int title_big_orange=0x7f060004;
    public static final int title_small_orange=0x7f060005;
    public static final int title_small_ym=0x7f060003;
    public static final int white_big=0x7f060000;
    public static final int widget_text_shadow=0x7f06000b;

    /**
     * Instances hold no state, because every member is a static constant.
     */
    public R$style() {
    }
}
