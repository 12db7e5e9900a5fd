package tv.athena.thirdparty.impl.google;

public final class R {

    public static final class attr {
        public static final int buttonSize = 2130903171;
        public static final int circleCrop = 2130903224;
        public static final int colorScheme = 2130903256;
        public static final int font = 2130903436;
        public static final int fontProviderAuthority = 2130903438;
        public static final int fontProviderCerts = 2130903439;
        public static final int fontProviderFetchStrategy = 2130903440;
        public static final int fontProviderFetchTimeout = 2130903441;
        public static final int fontProviderPackage = 2130903442;
        public static final int fontProviderQuery = 2130903443;
        public static final int fontStyle = 2130903444;
        public static final int fontWeight = 2130903446;
        public static final int imageAspectRatio = 2130903485;
        public static final int imageAspectRatioAdjust = 2130903486;
        public static final int scopeUris = 2130903740;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034279;
        public static final int common_google_signin_btn_text_dark_default = 2131034280;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034281;
        public static final int common_google_signin_btn_text_dark_focused = 2131034282;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034283;
        public static final int common_google_signin_btn_text_light = 2131034284;
        public static final int common_google_signin_btn_text_light_default = 2131034285;
        public static final int common_google_signin_btn_text_light_disabled = 2131034286;
        public static final int common_google_signin_btn_text_light_focused = 2131034287;
        public static final int common_google_signin_btn_text_light_pressed = 2131034288;
        public static final int common_google_signin_btn_tint = 2131034289;
        public static final int notification_action_color_filter = 2131034454;
        public static final int notification_icon_bg_color = 2131034455;
        public static final int notification_material_background_media_default_color = 2131034456;
        public static final int primary_text_default_material_dark = 2131034461;
        public static final int ripple_material_light = 2131034467;
        public static final int secondary_text_default_material_dark = 2131034470;
        public static final int secondary_text_default_material_light = 2131034471;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099744;
        public static final int compat_button_inset_vertical_material = 2131099745;
        public static final int compat_button_padding_horizontal_material = 2131099746;
        public static final int compat_button_padding_vertical_material = 2131099747;
        public static final int compat_control_corner_material = 2131099748;
        public static final int notification_action_icon_size = 2131100006;
        public static final int notification_action_text_size = 2131100007;
        public static final int notification_big_circle_margin = 2131100008;
        public static final int notification_content_margin_start = 2131100009;
        public static final int notification_large_icon_height = 2131100010;
        public static final int notification_large_icon_width = 2131100011;
        public static final int notification_main_column_padding_top = 2131100012;
        public static final int notification_media_narrow_margin = 2131100013;
        public static final int notification_right_icon_size = 2131100014;
        public static final int notification_right_side_padding_top = 2131100015;
        public static final int notification_small_icon_background_padding = 2131100016;
        public static final int notification_small_icon_size_as_large = 2131100017;
        public static final int notification_subtext_size = 2131100018;
        public static final int notification_top_pad = 2131100019;
        public static final int notification_top_pad_large_text = 2131100020;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165382;
        public static final int common_google_signin_btn_icon_dark = 2131165383;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165384;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165385;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165386;
        public static final int common_google_signin_btn_icon_disabled = 2131165387;
        public static final int common_google_signin_btn_icon_light = 2131165388;
        public static final int common_google_signin_btn_icon_light_focused = 2131165389;
        public static final int common_google_signin_btn_icon_light_normal = 2131165390;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165391;
        public static final int common_google_signin_btn_text_dark = 2131165392;
        public static final int common_google_signin_btn_text_dark_focused = 2131165393;
        public static final int common_google_signin_btn_text_dark_normal = 2131165394;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165395;
        public static final int common_google_signin_btn_text_disabled = 2131165396;
        public static final int common_google_signin_btn_text_light = 2131165397;
        public static final int common_google_signin_btn_text_light_focused = 2131165398;
        public static final int common_google_signin_btn_text_light_normal = 2131165399;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165400;
        public static final int googleg_disabled_color_18 = 2131165533;
        public static final int googleg_standard_color_18 = 2131165534;
        public static final int notification_action_background = 2131165663;
        public static final int notification_bg = 2131165664;
        public static final int notification_bg_low = 2131165665;
        public static final int notification_bg_low_normal = 2131165666;
        public static final int notification_bg_low_pressed = 2131165667;
        public static final int notification_bg_normal = 2131165668;
        public static final int notification_bg_normal_pressed = 2131165669;
        public static final int notification_icon_background = 2131165670;
        public static final int notification_template_icon_bg = 2131165671;
        public static final int notification_template_icon_low_bg = 2131165672;
        public static final int notification_tile_bg = 2131165673;
        public static final int notify_panel_notification_icon_bg = 2131165674;
    }

    public static final class id {
        public static final int action0 = 2131230775;
        public static final int action_container = 2131230784;
        public static final int action_divider = 2131230786;
        public static final int action_image = 2131230787;
        public static final int action_text = 2131230793;
        public static final int actions = 2131230794;
        public static final int adjust_height = 2131230800;
        public static final int adjust_width = 2131230801;
        public static final int async = 2131230809;
        public static final int auto = 2131230810;
        public static final int blocking = 2131230821;
        public static final int cancel_action = 2131230830;
        public static final int chronometer = 2131230848;
        public static final int dark = 2131230880;
        public static final int end_padder = 2131230938;
        public static final int forever = 2131231000;
        public static final int icon = 2131231058;
        public static final int icon_group = 2131231060;
        public static final int icon_only = 2131231062;
        public static final int info = 2131231070;
        public static final int italic = 2131231073;
        public static final int light = 2131231098;
        public static final int line1 = 2131231099;
        public static final int line3 = 2131231100;
        public static final int media_actions = 2131231365;
        public static final int none = 2131231408;
        public static final int normal = 2131231409;
        public static final int notification_background = 2131231417;
        public static final int notification_main_column = 2131231479;
        public static final int notification_main_column_container = 2131231480;
        public static final int right_icon = 2131231567;
        public static final int right_side = 2131231568;
        public static final int standard = 2131231638;
        public static final int status_bar_latest_event_content = 2131231641;
        public static final int text = 2131231684;
        public static final int text2 = 2131231685;
        public static final int time = 2131231702;
        public static final int title = 2131231703;
        public static final int wide = 2131231800;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296267;
        public static final int status_bar_notification_info_maxnum = 2131296280;
    }

    public static final class layout {
        public static final int notification_action = 2131427548;
        public static final int notification_action_tombstone = 2131427549;
        public static final int notification_media_action = 2131427560;
        public static final int notification_media_cancel_action = 2131427561;
        public static final int notification_template_big_media = 2131427654;
        public static final int notification_template_big_media_custom = 2131427655;
        public static final int notification_template_big_media_narrow = 2131427656;
        public static final int notification_template_big_media_narrow_custom = 2131427657;
        public static final int notification_template_custom_big = 2131427658;
        public static final int notification_template_icon_group = 2131427659;
        public static final int notification_template_lines_media = 2131427660;
        public static final int notification_template_media = 2131427661;
        public static final int notification_template_media_custom = 2131427662;
        public static final int notification_template_part_chronometer = 2131427663;
        public static final int notification_template_part_time = 2131427664;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131820662;
        public static final int common_google_play_services_enable_text = 2131820663;
        public static final int common_google_play_services_enable_title = 2131820664;
        public static final int common_google_play_services_install_button = 2131820665;
        public static final int common_google_play_services_install_text = 2131820666;
        public static final int common_google_play_services_install_title = 2131820667;
        public static final int common_google_play_services_notification_channel_name = 2131820668;
        public static final int common_google_play_services_notification_ticker = 2131820669;
        public static final int common_google_play_services_unknown_issue = 2131820670;
        public static final int common_google_play_services_unsupported_text = 2131820671;
        public static final int common_google_play_services_update_button = 2131820672;
        public static final int common_google_play_services_update_text = 2131820673;
        public static final int common_google_play_services_update_title = 2131820674;
        public static final int common_google_play_services_updating_text = 2131820675;
        public static final int common_google_play_services_wear_update_text = 2131820676;
        public static final int common_open_on_phone = 2131820677;
        public static final int common_signin_button_text = 2131820678;
        public static final int common_signin_button_text_long = 2131820679;
        public static final int status_bar_notification_info_overflow = 2131821074;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886467;
        public static final int TextAppearance_Compat_Notification_Info = 2131886468;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886469;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886470;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886471;
        public static final int TextAppearance_Compat_Notification_Media = 2131886472;
        public static final int TextAppearance_Compat_Notification_Time = 2131886473;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886474;
        public static final int TextAppearance_Compat_Notification_Title = 2131886475;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886476;
        public static final int Widget_Compat_NotificationActionContainer = 2131886705;
        public static final int Widget_Compat_NotificationActionText = 2131886706;
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130903445, R.attr.fontWeight, 2130903940};
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }
}
