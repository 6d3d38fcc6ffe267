package syvilin.squareninja;

public final class R {
    public static final class attr {
        public static final int vserv_abBackground=0x7f01001e;
        public static final int vserv_abBackgroundStacked=0x7f01001f;
        public static final int vserv_abCustomNavigationLayout=0x7f010020;
        public static final int vserv_abDisplayOptions=0x7f010016;
        public static final int vserv_abDivider=0x7f01001d;
        public static final int vserv_abHeight=0x7f010021;
        public static final int vserv_abHomeLayout=0x7f010022;
        public static final int vserv_abIcon=0x7f01001b;
        public static final int vserv_abIndeterminateProgressStyle=0x7f010024;
        public static final int vserv_abItemPadding=0x7f010026;
        public static final int vserv_abLogo=0x7f01001c;
        public static final int vserv_abNavigationMode=0x7f010015;
        public static final int vserv_abProgressBarPadding=0x7f010025;
        public static final int vserv_abProgressBarStyle=0x7f010023;
        public static final int vserv_abSubtitle=0x7f010018;
        public static final int vserv_abSubtitleTextStyle=0x7f01001a;
        public static final int vserv_abTitle=0x7f010017;
        public static final int vserv_abTitleTextStyle=0x7f010019;
        public static final int vserv_actionBarSize=0x7f010007;
        public static final int vserv_actionBarTabBarStyle=0x7f010003;
        public static final int vserv_actionBarTabStyle=0x7f010002;
        public static final int vserv_actionBarTabTextStyle=0x7f010004;
        public static final int vserv_actionButtonStyle=0x7f010001;
        public static final int vserv_actionDropDownStyle=0x7f010000;
        public static final int vserv_actionHomeButtonStyle=0x7f010006;
        public static final int vserv_actionMenuTextAppearance=0x7f010008;
        public static final int vserv_actionMenuTextColor=0x7f010009;
        public static final int vserv_actionModeBackground=0x7f01000b;
        public static final int vserv_actionModeCloseButtonStyle=0x7f01000a;
        public static final int vserv_actionModeCloseDrawable=0x7f01000c;
        public static final int vserv_actionOverflowButtonStyle=0x7f010005;
        public static final int vserv_actionSpinnerItemStyle=0x7f010012;
        public static final int vserv_dropDownListViewStyle=0x7f01000f;
        public static final int vserv_dropdownListPreferredItemHeight=0x7f010011;
        public static final int vserv_homeAsUpIndicator=0x7f01000d;
        public static final int vserv_popupMenuStyle=0x7f010010;
        public static final int vserv_selectableItemBackground=0x7f01000e;
        public static final int vserv_windowActionBar=0x7f010013;
        public static final int vserv_windowActionModeOverlay=0x7f010014;
    }
    public static final class color {
        public static final int vserv_abs__item_bg=0x7f090001;
        public static final int vserv_abs__item_focused=0x7f090000;
        public static final int vserv_abs__tab_text_color_dark=0x7f090002;
        public static final int vserv_abs__tab_text_color_light=0x7f090003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int aboutusbut=0x7f020000;
        public static final int aboutusscreen=0x7f020001;
        public static final int back=0x7f020002;
        public static final int blue=0x7f020003;
        public static final int blueglow=0x7f020004;
        public static final int blueout=0x7f020005;
        public static final int close=0x7f020006;
        public static final int crossmark=0x7f020007;
        public static final int crown=0x7f020008;
        public static final int eoxyslogo=0x7f020009;
        public static final int fbpage=0x7f02000a;
        public static final int gameover=0x7f02000b;
        public static final int heart=0x7f02000c;
        public static final int heartblast=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int info=0x7f020010;
        public static final int infobut=0x7f020011;
        public static final int infoscreen=0x7f020012;
        public static final int level1=0x7f020013;
        public static final int level2=0x7f020014;
        public static final int level3=0x7f020015;
        public static final int levelbg=0x7f020016;
        public static final int levelcompleted=0x7f020017;
        public static final int life=0x7f020018;
        public static final int menu=0x7f020019;
        public static final int moregames=0x7f02001a;
        public static final int number=0x7f02001b;
        public static final int ok=0x7f02001c;
        public static final int pink=0x7f02001d;
        public static final int pinkglow=0x7f02001e;
        public static final int pinkout=0x7f02001f;
        public static final int playbut=0x7f020020;
        public static final int pro=0x7f020021;
        public static final int progress=0x7f020022;
        public static final int retry=0x7f020023;
        public static final int scoreheader=0x7f020024;
        public static final int skull=0x7f020025;
        public static final int soundbut=0x7f020026;
        public static final int soundoff=0x7f020027;
        public static final int taptoplay=0x7f020028;
        public static final int trans=0x7f020029;
        public static final int ut=0x7f02002a;
        public static final int vserv_abs__ab_stacked_transparent_dark_holo=0x7f02002b;
        public static final int vserv_abs__ab_stacked_transparent_light_holo=0x7f02002c;
        public static final int vserv_abs__action_item_divider=0x7f02002d;
        public static final int vserv_abs__cab_background_holo_dark=0x7f02002e;
        public static final int vserv_abs__cab_background_holo_light=0x7f02002f;
        public static final int vserv_abs__cab_ic_close_focused_holo=0x7f020030;
        public static final int vserv_abs__cab_ic_close_holo=0x7f020031;
        public static final int vserv_abs__cab_ic_close_normal_holo=0x7f020032;
        public static final int vserv_abs__cab_ic_close_pressed_holo=0x7f020033;
        public static final int vserv_abs__ic_ab_back_holo_dark=0x7f020034;
        public static final int vserv_abs__ic_ab_back_holo_light=0x7f020035;
        public static final int vserv_abs__item_background_holo_dark=0x7f020036;
        public static final int vserv_abs__item_background_holo_light=0x7f020037;
        public static final int vserv_abs__list_focused_holo=0x7f020038;
        public static final int vserv_abs__list_longpressed_holo=0x7f020039;
        public static final int vserv_abs__list_pressed_holo_dark=0x7f02003a;
        public static final int vserv_abs__list_pressed_holo_light=0x7f02003b;
        public static final int vserv_abs__list_selector_background_transition_holo_dark=0x7f02003c;
        public static final int vserv_abs__list_selector_background_transition_holo_light=0x7f02003d;
        public static final int vserv_abs__list_selector_disabled_holo_dark=0x7f02003e;
        public static final int vserv_abs__list_selector_disabled_holo_light=0x7f02003f;
        public static final int vserv_abs__spinner_background_holo_dark=0x7f020040;
        public static final int vserv_abs__spinner_background_holo_light=0x7f020041;
        public static final int vserv_abs__spinner_default_holo_dark=0x7f020042;
        public static final int vserv_abs__spinner_default_holo_light=0x7f020043;
        public static final int vserv_abs__spinner_disabled_holo_dark=0x7f020044;
        public static final int vserv_abs__spinner_disabled_holo_light=0x7f020045;
        public static final int vserv_abs__spinner_focused_holo_dark=0x7f020046;
        public static final int vserv_abs__spinner_focused_holo_light=0x7f020047;
        public static final int vserv_abs__spinner_pressed_holo_dark=0x7f020048;
        public static final int vserv_abs__spinner_pressed_holo_light=0x7f020049;
        public static final int vserv_abs__tab_indicator_holo=0x7f02004a;
        public static final int vserv_abs__tab_selected_focused_holo=0x7f02004b;
        public static final int vserv_abs__tab_selected_holo=0x7f02004c;
        public static final int vserv_abs__tab_selected_pressed_focused_holo=0x7f02004d;
        public static final int vserv_abs__tab_selected_pressed_holo=0x7f02004e;
        public static final int vserv_abs__tab_unselected_focused_holo=0x7f02004f;
        public static final int vserv_abs__tab_unselected_holo=0x7f020050;
        public static final int vserv_abs__tab_unselected_pressed_focused_holo=0x7f020051;
        public static final int vserv_abs__tab_unselected_pressed_holo=0x7f020052;
        public static final int vserv_browser_bkgrnd=0x7f020053;
        public static final int vserv_browser_close=0x7f020054;
        public static final int vserv_browser_leftarrow=0x7f020055;
        public static final int vserv_browser_refresh=0x7f020056;
        public static final int vserv_browser_rightarrow=0x7f020057;
        public static final int vserv_browser_unrightarrow=0x7f020058;
        public static final int vserv_ic_menu_cancel=0x7f020059;
        public static final int vserv_ic_menu_exit=0x7f02005a;
        public static final int vserv_ic_menu_skip=0x7f02005b;
    }
    public static final class id {
        public static final int abs__action_bar=0x7f08001b;
        public static final int abs__action_bar_container=0x7f08001a;
        public static final int abs__action_bar_subtitle=0x7f080019;
        public static final int abs__action_bar_title=0x7f080018;
        public static final int abs__actions=0x7f08000a;
        public static final int abs__content=0x7f08001c;
        public static final int abs__custom=0x7f08000d;
        public static final int abs__home=0x7f080010;
        public static final int abs__home_wrapper=0x7f080009;
        public static final int abs__iprogress=0x7f08000b;
        public static final int abs__item_custom=0x7f080014;
        public static final int abs__item_icon=0x7f080012;
        public static final int abs__item_text=0x7f080013;
        public static final int abs__nav_list=0x7f08000c;
        public static final int abs__nav_tabs=0x7f08000e;
        public static final int abs__nav_tabs_layout=0x7f080011;
        public static final int abs__tab=0x7f080016;
        public static final int abs__tab_custom=0x7f080017;
        public static final int abs__tab_icon=0x7f080015;
        public static final int abs__up=0x7f08000f;
        public static final int homeAsUp=0x7f080006;
        public static final int listMode=0x7f080002;
        public static final int menu_settings=0x7f08001d;
        public static final int normal=0x7f080001;
        public static final int showCustom=0x7f080008;
        public static final int showHome=0x7f080005;
        public static final int showTitle=0x7f080007;
        public static final int tabMode=0x7f080003;
        public static final int useLogo=0x7f080004;
        public static final int wrap_content=0x7f080000;
    }
    public static final class integer {
        public static final int vserv_abs__max_action_buttons=0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_game_screen=0x7f030000;
        public static final int activity_help_screen=0x7f030001;
        public static final int activity_square_ninja=0x7f030002;
        public static final int vserv_abs__action_bar=0x7f030003;
        public static final int vserv_abs__action_bar_home=0x7f030004;
        public static final int vserv_abs__action_bar_inline=0x7f030005;
        public static final int vserv_abs__action_bar_item_layout=0x7f030006;
        public static final int vserv_abs__action_bar_tab_layout=0x7f030007;
        public static final int vserv_abs__action_bar_title_item=0x7f030008;
        public static final int vserv_abs__screen_action_bar=0x7f030009;
        public static final int vserv_abs__screen_action_bar_inline=0x7f03000a;
        public static final int vserv_abs__screen_action_bar_inline_overlay=0x7f03000b;
        public static final int vserv_abs__screen_action_bar_overlay=0x7f03000c;
        public static final int vserv_abs__screen_simple=0x7f03000d;
        public static final int vserv_abs__simple_spinner_item=0x7f03000e;
    }
    public static final class menu {
        public static final int activity_game_screen=0x7f0b0000;
        public static final int activity_help_screen=0x7f0b0001;
        public static final int activity_square_ninja=0x7f0b0002;
    }
    public static final class raw {
        public static final int bg=0x7f040000;
        public static final int negative=0x7f040001;
        public static final int oppcolor=0x7f040002;
        public static final int positive=0x7f040003;
        public static final int samecolor=0x7f040004;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_game_screen=0x7f060004;
        public static final int title_activity_help_screen=0x7f060003;
        public static final int vserv_abs__tab_under_ab_tag=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int Vserv_Internal_Widget_Sherlock_ActionBar=0x7f07001e;
        public static final int Vserv_Internal_Widget_Sherlock_Light_ActionBar=0x7f07001f;
        public static final int Vserv_TextAppearance_Widget_Subtitle=0x7f07001d;
        public static final int Vserv_TextAppearance_Widget_Title=0x7f07001c;
        public static final int Vserv_Theme_Sherlock=0x7f070002;
        public static final int Vserv_Theme_Sherlock_Light=0x7f07000f;
        public static final int Vserv_Widget_Sherlock_ActionBar_TabBar=0x7f070003;
        public static final int Vserv_Widget_Sherlock_ActionBar_TabText=0x7f070005;
        public static final int Vserv_Widget_Sherlock_ActionBar_TabView=0x7f070004;
        public static final int Vserv_Widget_Sherlock_ActionButton=0x7f070006;
        public static final int Vserv_Widget_Sherlock_ActionButton_CloseMode=0x7f070008;
        public static final int Vserv_Widget_Sherlock_ActionButton_Home=0x7f070009;
        public static final int Vserv_Widget_Sherlock_ActionButton_Overflow=0x7f07000a;
        public static final int Vserv_Widget_Sherlock_Light_ActionBar_TabBar=0x7f070010;
        public static final int Vserv_Widget_Sherlock_Light_ActionBar_TabText=0x7f070012;
        public static final int Vserv_Widget_Sherlock_Light_ActionBar_TabView=0x7f070011;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton=0x7f070013;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton_CloseMode=0x7f070018;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton_Home=0x7f070014;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton_Overflow=0x7f070015;
        public static final int Vserv_Widget_Sherlock_Light_ListPopupWindow=0x7f07001a;
        public static final int Vserv_Widget_Sherlock_Light_ListView_DropDown=0x7f070019;
        public static final int Vserv_Widget_Sherlock_Light_PopupMenu=0x7f07001b;
        public static final int Vserv_Widget_Sherlock_Light_Spinner=0x7f070017;
        public static final int Vserv_Widget_Sherlock_Light_TextView_SpinnerItem_ActionBar=0x7f070016;
        public static final int Vserv_Widget_Sherlock_ListPopupWindow=0x7f07000c;
        public static final int Vserv_Widget_Sherlock_ListView_DropDown=0x7f07000d;
        public static final int Vserv_Widget_Sherlock_PopupMenu=0x7f07000e;
        public static final int Vserv_Widget_Sherlock_Spinner=0x7f070007;
        public static final int Vserv_Widget_Sherlock_TextView_SpinnerItem_ActionBar=0x7f07000b;
    }
    public static final class styleable {
        public static final int[] Vserv_SherlockTheme = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025, 0x7f010026
        };
        public static final int Vserv_SherlockTheme_vserv_abBackground = 30;
        public static final int Vserv_SherlockTheme_vserv_abBackgroundStacked = 31;
        public static final int Vserv_SherlockTheme_vserv_abCustomNavigationLayout = 32;
        public static final int Vserv_SherlockTheme_vserv_abDisplayOptions = 22;
        public static final int Vserv_SherlockTheme_vserv_abDivider = 29;
        public static final int Vserv_SherlockTheme_vserv_abHeight = 33;
        public static final int Vserv_SherlockTheme_vserv_abHomeLayout = 34;
        public static final int Vserv_SherlockTheme_vserv_abIcon = 27;
        public static final int Vserv_SherlockTheme_vserv_abIndeterminateProgressStyle = 36;
        public static final int Vserv_SherlockTheme_vserv_abItemPadding = 38;
        public static final int Vserv_SherlockTheme_vserv_abLogo = 28;
        public static final int Vserv_SherlockTheme_vserv_abNavigationMode = 21;
        public static final int Vserv_SherlockTheme_vserv_abProgressBarPadding = 37;
        public static final int Vserv_SherlockTheme_vserv_abProgressBarStyle = 35;
        public static final int Vserv_SherlockTheme_vserv_abSubtitle = 24;
        public static final int Vserv_SherlockTheme_vserv_abSubtitleTextStyle = 26;
        public static final int Vserv_SherlockTheme_vserv_abTitle = 23;
        public static final int Vserv_SherlockTheme_vserv_abTitleTextStyle = 25;
        public static final int Vserv_SherlockTheme_vserv_actionBarSize = 7;
        public static final int Vserv_SherlockTheme_vserv_actionBarTabBarStyle = 3;
        public static final int Vserv_SherlockTheme_vserv_actionBarTabStyle = 2;
        public static final int Vserv_SherlockTheme_vserv_actionBarTabTextStyle = 4;
        public static final int Vserv_SherlockTheme_vserv_actionButtonStyle = 1;
        public static final int Vserv_SherlockTheme_vserv_actionDropDownStyle = 0;
        public static final int Vserv_SherlockTheme_vserv_actionHomeButtonStyle = 6;
        public static final int Vserv_SherlockTheme_vserv_actionMenuTextAppearance = 8;
        public static final int Vserv_SherlockTheme_vserv_actionMenuTextColor = 9;
        public static final int Vserv_SherlockTheme_vserv_actionModeBackground = 11;
        public static final int Vserv_SherlockTheme_vserv_actionModeCloseButtonStyle = 10;
        public static final int Vserv_SherlockTheme_vserv_actionModeCloseDrawable = 12;
        public static final int Vserv_SherlockTheme_vserv_actionOverflowButtonStyle = 5;
        public static final int Vserv_SherlockTheme_vserv_actionSpinnerItemStyle = 18;
        public static final int Vserv_SherlockTheme_vserv_dropDownListViewStyle = 15;
        public static final int Vserv_SherlockTheme_vserv_dropdownListPreferredItemHeight = 17;
        public static final int Vserv_SherlockTheme_vserv_homeAsUpIndicator = 13;
        public static final int Vserv_SherlockTheme_vserv_popupMenuStyle = 16;
        public static final int Vserv_SherlockTheme_vserv_selectableItemBackground = 14;
        public static final int Vserv_SherlockTheme_vserv_windowActionBar = 19;
        public static final int Vserv_SherlockTheme_vserv_windowActionModeOverlay = 20;
    }
}
