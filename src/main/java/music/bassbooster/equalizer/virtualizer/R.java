package music.bassbooster.equalizer.virtualizer;

public final class R {

    public static final class anim {
        public static final int load_animation = 2130968576;
        public static final int loading = 2130968577;
        public static final int newcount_in = 2130968578;
        public static final int push_top_in2 = 2130968579;
        public static final int push_top_out2 = 2130968580;
        public static final int volume_tv_dismis = 2130968581;
        public static final int volume_tv_show = 2130968582;
    }

    public static final class array {
        public static final int preset_valune = 2131165184;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int circleCrop = 2130771973;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
    }

    public static final class color {
        public static final int appwidget_text = 2131361792;
        public static final int driver = 2131361793;
        public static final int eq_bar_bg = 2131361794;
        public static final int exit_text_defaust = 2131361795;
        public static final int exit_text_select = 2131361796;
        public static final int expanding_child_background = 2131361797;
        public static final int green = 2131361798;
        public static final int list_text = 2131361799;
        public static final int list_text_light = 2131361800;
        public static final int loading_bg = 2131361801;
        public static final int main_head_black__light_bg = 2131361802;
        public static final int main_head_black_bg = 2131361803;
        public static final int pagercolor = 2131361804;
        public static final int rate_bg = 2131361805;
        public static final int rate_text_color = 2131361806;
        public static final int seekbar_defaut = 2131361807;
        public static final int seekbar_seek = 2131361808;
        public static final int seekbar_seekbass = 2131361809;
        public static final int seekbar_seekeq = 2131361810;
        public static final int seekbar_seekvolume = 2131361811;
        public static final int transparent = 2131361812;
        public static final int transparent_black = 2131361813;
        public static final int yellow = 2131361814;
    }

    public static final class dimen {
        public static final int main_marginBottom = 2131230720;
        public static final int main_marginLeft = 2131230721;
        public static final int main_marginRight = 2131230722;
        public static final int main_marginTop = 2131230723;
        public static final int main_paddingBottom = 2131230724;
        public static final int main_paddingLeft = 2131230725;
        public static final int main_paddingRight = 2131230726;
        public static final int main_paddingTop = 2131230727;
        public static final int seekbar_Paddingtop = 2131230728;
        public static final int seekbar_verticalPadding = 2131230729;
    }

    public static final class drawable {
        public static final int ad_close = 2130837504;
        public static final int ad_close_on = 2130837505;
        public static final int back = 2130837506;
        public static final int back_btn = 2130837507;
        public static final int back_button_selector = 2130837508;
        public static final int back_on = 2130837509;
        public static final int background = 2130837510;
        public static final int bass_off = 2130837511;
        public static final int bass_on = 2130837512;
        public static final int button01_bg = 2130837513;
        public static final int button01_bg_on = 2130837514;
        public static final int button_check = 2130837515;
        public static final int button_check_on = 2130837516;
        public static final int button_close_ad = 2130837517;
        public static final int button_close_intersitialad = 2130837518;
        public static final int button_no = 2130837519;
        public static final int button_no_on = 2130837520;
        public static final int button_off = 2130837521;
        public static final int button_off_on = 2130837522;
        public static final int button_ok_intersitialad = 2130837523;
        public static final int button_return = 2130837524;
        public static final int button_return_on = 2130837525;
        public static final int button_yes = 2130837526;
        public static final int button_yes_on = 2130837527;
        public static final int close_btn = 2130837528;
        public static final int close_button = 2130837529;
        public static final int close_button_on = 2130837530;
        public static final int dialog_btn = 2130837531;
        public static final int dialog_close_btn = 2130837532;
        public static final int eq_bar_graduate = 2130837533;
        public static final int eq_bar_graduate_left = 2130837534;
        public static final int eq_bar_graduate_right = 2130837535;
        public static final int eq_bar_layout_bg = 2130837536;
        public static final int eq_btn = 2130837537;
        public static final int eq_button = 2130837538;
        public static final int eq_button_on = 2130837539;
        public static final int eq_off = 2130837540;
        public static final int eq_on = 2130837541;
        public static final int exit = 2130837542;
        public static final int exit_text_selecter = 2130837543;
        public static final int exitdlg_button_close = 2130837544;
        public static final int exitdlg_button_no = 2130837545;
        public static final int exitdlg_button_yes = 2130837546;
        public static final int gift_default_icon = 2130837547;
        public static final int icon = 2130837548;
        public static final int icon_gift = 2130837549;
        public static final int icon_gift_1 = 2130837550;
        public static final int icon_gift_2 = 2130837551;
        public static final int icon_gift_3 = 2130837552;
        public static final int icon_gift_4 = 2130837553;
        public static final int icon_gift_5 = 2130837554;
        public static final int icon_gift_6 = 2130837555;
        public static final int icon_gift_7 = 2130837556;
        public static final int icon_gift_8 = 2130837557;
        public static final int icon_gift_9 = 2130837558;
        public static final int icon_hdpi = 2130837559;
        public static final int icon_people = 2130837560;
        public static final int icon_star03 = 2130837561;
        public static final int icon_xhdpi = 2130837562;
        public static final int list02_bg = 2130837563;
        public static final int list03_bg = 2130837564;
        public static final int listview_arrow = 2130837565;
        public static final int loading = 2130837566;
        public static final int loading_bg = 2130837567;
        public static final int new_icon = 2130837568;
        public static final int newcount_bg = 2130837569;
        public static final int notification_close = 2130837570;
        public static final int notification_close_on = 2130837571;
        public static final int pay = 2130837572;
        public static final int pay_btn = 2130837573;
        public static final int pay_on = 2130837574;
        public static final int play = 2130837575;
        public static final int play_button = 2130837576;
        public static final int play_button_on = 2130837577;
        public static final int pop_up_bg = 2130837578;
        public static final int pop_up_button01 = 2130837579;
        public static final int pop_up_button01_on = 2130837580;
        public static final int pop_up_button02 = 2130837581;
        public static final int pop_up_button02_on = 2130837582;
        public static final int pop_up_input_box = 2130837583;
        public static final int pop_up_top = 2130837584;
        public static final int preset = 2130837585;
        public static final int preset_btn = 2130837586;
        public static final int preset_on = 2130837587;
        public static final int press_bg = 2130837588;
        public static final int progress_bar_bg_off = 2130837589;
        public static final int progress_bar_bg_on = 2130837590;
        public static final int rate_bg = 2130837591;
        public static final int score_button_radio = 2130837592;
        public static final int score_button_radio_on = 2130837593;
        public static final int score_button_star = 2130837594;
        public static final int score_button_star_on = 2130837595;
        public static final int seekbar_bg = 2130837596;
        public static final int seekbar_bg_off = 2130837597;
        public static final int seekbar_bg_on = 2130837598;
        public static final int seekbar_progressdrawable = 2130837599;
        public static final int seekbar_thumb = 2130837600;
        public static final int settings = 2130837601;
        public static final int settings_btn = 2130837602;
        public static final int settings_on = 2130837603;
        public static final int state_notify = 2130837604;
        public static final int thumb = 2130837605;
        public static final int thumb_off = 2130837606;
        public static final int tips_bg = 2130837607;
        public static final int top_bg = 2130837608;
        public static final int top_recomand_bg = 2130837609;
        public static final int update_background = 2130837610;
        public static final int update_button01 = 2130837611;
        public static final int update_button01_on = 2130837612;
        public static final int update_button02 = 2130837613;
        public static final int update_button02_on = 2130837614;
        public static final int update_button_cacel = 2130837615;
        public static final int update_button_ok = 2130837616;
        public static final int view_detail = 2130837617;
        public static final int volume = 2130837618;
        public static final int volume_level = 2130837619;
        public static final int volume_level_defalt = 2130837620;
        public static final int volume_thumb = 2130837621;
        public static final int volume_thumb_null = 2130837622;
    }

    public static final class id {
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int adview = 2131492946;
        public static final int audio_layout = 2131492873;
        public static final int back = 2131492868;
        public static final int back_btn = 2131492895;
        public static final int bar1_bottom_tv = 2131492900;
        public static final int bar1_layout = 2131492898;
        public static final int bar1_top_tv = 2131492899;
        public static final int bar2_bottom_tv = 2131492904;
        public static final int bar2_layout = 2131492902;
        public static final int bar2_top_tv = 2131492903;
        public static final int bar3_bottom_tv = 2131492908;
        public static final int bar3_layout = 2131492906;
        public static final int bar3_top_tv = 2131492907;
        public static final int bar4_bottom_tv = 2131492912;
        public static final int bar4_layout = 2131492910;
        public static final int bar4_top_tv = 2131492911;
        public static final int bar5_bottom_tv = 2131492916;
        public static final int bar5_layout = 2131492914;
        public static final int bar5_top_tv = 2131492915;
        public static final int bassRotatView = 2131492921;
        public static final int bass_layout = 2131492918;
        public static final int bassboot_level = 2131492920;
        public static final int bassboot_level_bg = 2131492919;
        public static final int bottom_layout = 2131492884;
        public static final int cancel = 2131492887;
        public static final int cancel_rate = 2131492935;
        public static final int close = 2131492891;
        public static final int close_btn = 2131492876;
        public static final int delete = 2131492889;
        public static final int dialog_view = 2131492942;
        public static final int dialogmessage = 2131492960;
        public static final int driver = 2131492953;
        public static final int eq_bar1 = 2131492901;
        public static final int eq_bar2 = 2131492905;
        public static final int eq_bar3 = 2131492909;
        public static final int eq_bar4 = 2131492913;
        public static final int eq_bar5 = 2131492917;
        public static final int eq_btn = 2131492875;
        public static final int eq_off_on_btn = 2131492897;
        public static final int eq_switch = 2131492948;
        public static final int equalizer_layout = 2131492893;
        public static final int equalizer_top_layout = 2131492894;
        public static final int exit_adview = 2131492892;
        public static final int gift = 2131492956;
        public static final int giftTitle = 2131492869;
        public static final int icon = 2131492947;
        public static final int img = 2131492943;
        public static final int intersitialad_adview = 2131492963;
        public static final int iv_gift_icon = 2131492939;
        public static final int iv_gift_loading = 2131492872;
        public static final int lvGift = 2131492871;
        public static final int main_layout = 2131492945;
        public static final int myRotatView = 2131492881;
        public static final int negativeButton = 2131492961;
        public static final int new_icon = 2131492940;
        public static final int newcount_tv = 2131492957;
        public static final int no = 2131492938;
        public static final int none = 2131492866;
        public static final int noshowagain = 2131492933;
        public static final int noshowagain_layout = 2131492932;
        public static final int noshowagain_tv = 2131492934;
        public static final int notification_context = 2131492950;
        public static final int notification_title = 2131492949;
        public static final int pay_btn = 2131492886;
        public static final int play = 2131492883;
        public static final int positiveButton = 2131492962;
        public static final int preset_list = 2131492954;
        public static final int preset_name = 2131492951;
        public static final int preset_tv = 2131492896;
        public static final int promotion_icon = 2131492955;
        public static final int quittitle = 2131492936;
        public static final int rate_star_img1 = 2131492927;
        public static final int rate_star_img2 = 2131492928;
        public static final int rate_star_img3 = 2131492929;
        public static final int rate_star_img4 = 2131492930;
        public static final int rate_star_img5 = 2131492931;
        public static final int rename_etv = 2131492888;
        public static final int replace = 2131492958;
        public static final int save = 2131492890;
        public static final int save_user = 2131492952;
        public static final int select = 2131492964;
        public static final int settings_btn = 2131492885;
        public static final int shadow = 2131492926;
        public static final int tipTextView = 2131492944;
        public static final int tips = 2131492870;
        public static final int title = 2131492959;
        public static final int title_layout = 2131492867;
        public static final int top_layout = 2131492874;
        public static final int tv_gift_title = 2131492941;
        public static final int tv_layout = 2131492925;
        public static final int virtualizerRotatView = 2131492924;
        public static final int virtualizer_level = 2131492923;
        public static final int virtualizer_level_bg = 2131492922;
        public static final int visualizer = 2131492877;
        public static final int volume_level = 2131492879;
        public static final int volume_level_bg = 2131492878;
        public static final int volume_thumb = 2131492880;
        public static final int volume_tv = 2131492882;
        public static final int yes = 2131492937;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int activity_gift = 2130903040;
        public static final int audio_layout = 2130903041;
        public static final int edit_preset = 2130903042;
        public static final int enterad = 2130903043;
        public static final int equalizer_layout = 2130903044;
        public static final int exit_rate_layout = 2130903045;
        public static final int exitad = 2130903046;
        public static final int grid_view_gift_item = 2130903047;
        public static final int loading_dialog = 2130903048;
        public static final int main_layout = 2130903049;
        public static final int notification = 2130903050;
        public static final int preset_item = 2130903051;
        public static final int preset_list_layout = 2130903052;
        public static final int promotion_icon_layout = 2130903053;
        public static final int rate_layout = 2130903054;
        public static final int replace_preset = 2130903055;
        public static final int save_preset = 2130903056;
        public static final int show_exit = 2130903057;
        public static final int show_interstitialad = 2130903058;
    }

    public static final class string {
        public static final int accept = 2131099698;
        public static final int app = 2131099685;
        public static final int app_name = 2131099650;
        public static final int appturbo_promotion = 2131099649;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099699;
        public static final int auth_google_play_services_client_google_display_name = 2131099700;
        public static final int auto_start_on_boot = 2131099651;
        public static final int auto_start_on_boot_summary = 2131099652;
        public static final int bassboot = 2131099653;
        public static final int can_not_open_musicplayer = 2131099654;
        public static final int cancel = 2131099655;
        public static final int common_google_play_services_unknown_issue = 2131099648;
        public static final int content_tips = 2131099686;
        public static final int create_calendar_message = 2131099701;
        public static final int create_calendar_title = 2131099702;
        public static final int decline = 2131099703;
        public static final int delete = 2131099656;
        public static final int dlg_cancel = 2131099687;
        public static final int dlg_noshowagian = 2131099688;
        public static final int dlg_ok = 2131099689;
        public static final int edit = 2131099657;
        public static final int enable_notification = 2131099658;
        public static final int enable_notification_summary = 2131099659;
        public static final int enable_reverb = 2131099660;
        public static final int enable_reverb_summary = 2131099661;
        public static final int enable_shake = 2131099662;
        public static final int enable_shake_summary = 2131099663;
        public static final int enter_preset_name_hint = 2131099664;
        public static final int gift_name = 2131099690;
        public static final int gift_title = 2131099691;
        public static final int isHavePreset = 2131099704;
        public static final int maylike = 2131099692;
        public static final int notification_tips = 2131099665;
        public static final int pro_version = 2131099666;
        public static final int pro_version_summary = 2131099667;
        public static final int quit = 2131099693;
        public static final int rate_for_us = 2131099668;
        public static final int rate_tips = 2131099669;
        public static final int replace = 2131099670;
        public static final int save = 2131099671;
        public static final int save_user = 2131099672;
        public static final int service_start_error_button = 2131099694;
        public static final int service_start_error_msg = 2131099695;
        public static final int service_start_error_title = 2131099696;
        public static final int start_equalizer_first = 2131099673;
        public static final int start_equalizer_first_summary = 2131099674;
        public static final int start_equalizer_from_notification = 2131099675;
        public static final int start_equalizer_from_notification_summary = 2131099676;
        public static final int store_picture_message = 2131099705;
        public static final int store_picture_title = 2131099706;
        public static final int tips = 2131099677;
        public static final int tips_summary = 2131099678;
        public static final int toast_eq_occupied = 2131099679;
        public static final int toast_eq_stop = 2131099680;
        public static final int toast_isHavePreset = 2131099681;
        public static final int user = 2131099682;
        public static final int view_detail = 2131099707;
        public static final int virtualizer = 2131099683;
        public static final int volume = 2131099684;
        public static final int yes = 2131099697;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int Theme_IAPTheme = 2131296258;
        public static final int loading_dialog = 2131296259;
        public static final int popwin_anim_style = 2131296260;
        public static final int sdw_79351b = 2131296261;
        public static final int sdw_white = 2131296262;
        public static final int system_dialog = 2131296263;
        public static final int text_15_666666_sdw = 2131296264;
        public static final int text_15_ffffff_sdw = 2131296265;
        public static final int text_18_ffffff = 2131296266;
    }

    public static final class xml {
        public static final int preferences = 2131034112;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
