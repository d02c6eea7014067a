package com.dordevo.adx.sdk;

public final class R {

    public static final class anim {
        public static final int dordevo_dialog_enter = 2130968586;
        public static final int dordevo_dialog_exit = 2130968587;
    }

    public static final class color {
        public static final int dordevo_color_gray = 2131296347;
        public static final int dordevo_color_primary = 2131296348;
        public static final int dordevo_color_secondary = 2131296349;
        public static final int dordevo_color_tertiary = 2131296350;
    }

    public static final class drawable {
        public static final int dordevo_banner_background = 2130837656;
        public static final int dordevo_banner_close = 2130837657;
        public static final int dordevo_button_close_1 = 2130837658;
        public static final int dordevo_button_close_2 = 2130837659;
        public static final int dordevo_button_close_3 = 2130837660;
        public static final int dordevo_button_gray = 2130837661;
        public static final int dordevo_button_gray_bg = 2130837662;
        public static final int dordevo_button_gray_ing = 2130837663;
        public static final int dordevo_button_green = 2130837664;
        public static final int dordevo_button_green_bg = 2130837665;
        public static final int dordevo_button_green_ing = 2130837666;
        public static final int dordevo_button_green_install = 2130837667;
        public static final int dordevo_button_green_install_bg = 2130837668;
        public static final int dordevo_button_green_install_ing = 2130837669;
        public static final int dordevo_button_yellow = 2130837670;
        public static final int dordevo_button_yellow_bg = 2130837671;
        public static final int dordevo_button_yellow_ing = 2130837672;
        public static final int dordevo_exit_ad_bg = 2130837673;
        public static final int dordevo_exit_no_ad_bg = 2130837674;
        public static final int dordevo_fb_icon_bg = 2130837675;
        public static final int dordevo_fbnative_bg = 2130837676;
        public static final int dordevo_frame_1 = 2130837677;
        public static final int dordevo_icon_bg = 2130837678;
        public static final int dordevo_interstitial_no_image_bg = 2130837679;
        public static final int dordevo_interstitial_title_bg = 2130837680;
        public static final int dordevo_native_border = 2130837681;
        public static final int dordevo_native_button_bg_1 = 2130837682;
        public static final int dordevo_native_button_bg_2 = 2130837683;
        public static final int dordevo_placeholder = 2130837684;
        public static final int dordevo_star = 2130837685;
        public static final int dordevo_triangle_1 = 2130837686;
        public static final int dordevo_triangle_2 = 2130837687;
        public static final int dordevo_triangle_3 = 2130837688;
    }

    public static final class id {
        public static final int dordevo_bottomLayout = 2131361948;

        public static final int dordevo_closeBtn = 2131361960;
        public static final int dordevo_coinsTextView = 2131361971;
        public static final int dordevo_contentLayout = 2131361961;

        public static final int dordevo_leftCloseBtn = 2131361963;

        public static final int dordevo_rightCloseBtn = 2131361964;

        public static final int dordevo_socialDesc = 2131361970;

        public static final int dordevo_socialImageView = 2131361972;
        public static final int dordevo_socialLayout = 2131361968;

        public static final int dordevo_socialTitle = 2131361969;
        public static final int dordevo_installBtn = 2131361942;
        public static final int dordevo_noBtn = 2131361951;
        public static final int dordevo_yesBtn = 2131361949;
        public static final int dordevo_exitContentTextView = 2131361943;
        public static final int dordevo_moreBtn = 2131361950;

        public static final int dordevo_actionLayout = 2131361957;
        public static final int dordevo_adDescTextView = 2131361941;
        public static final int dordevo_adIconImageView = 2131361939;
        public static final int dordevo_adImageView = 2131361945;
        public static final int dordevo_adImageViewL = 2131361962;
        public static final int dordevo_adImageViewP = 2131361965;
        public static final int dordevo_adLayout = 2131361938;
        public static final int dordevo_adTitleTextView = 2131361940;
        public static final int dordevo_buttonLayout = 2131361956;
        public static final int dordevo_exitLayout = 2131361947;
        public static final int dordevo_nativeAdCallToAction = 2131361959;
        public static final int dordevo_nativeAdClose = 2131361958;
        public static final int dordevo_nativeAdDesc = 2131361955;
        public static final int dordevo_nativeAdIcon = 2131361953;
        public static final int dordevo_nativeAdMedia = 2131361952;
        public static final int dordevo_nativeAdMediaBig = 2131361966;
        public static final int dordevo_nativeAdTitle = 2131361954;
        public static final int dordevo_nativeLayout = 2131361944;

        public static final int dordevo_triangleImageView = 2131361946;
        public static final int dordevo_rootLayout = 2131361967;
        public static final int dordevo_webView = 2131361973;
    }

    public static final class layout {
        public static final int dordevo_banner = 2130903097;
        public static final int dordevo_banner_1 = 2130903098;
        public static final int dordevo_banner_2 = 2130903099;
        public static final int dordevo_banner_fb = 2130903100;
        public static final int dordevo_exit_1 = 2130903101;
        public static final int dordevo_exit_l_l_1 = 2130903102;
        public static final int dordevo_exit_l_p_1 = 2130903103;
        public static final int dordevo_exit_l_s_1 = 2130903104;
        public static final int dordevo_exit_native_l = 2130903105;
        public static final int dordevo_exit_native_p = 2130903106;
        public static final int dordevo_exit_noad_1 = 2130903107;

        public static final int dordevo_exit_p_l_1 = 2130903108;
        public static final int dordevo_exit_p_p_1 = 2130903109;
        public static final int dordevo_exit_p_s_1 = 2130903110;


        public static final int dordevo_interstitial_l = 2130903111;
        public static final int dordevo_interstitial_l_fb = 2130903112;
        public static final int dordevo_interstitial_l_i_1 = 2130903113;
        public static final int dordevo_interstitial_l_i_2 = 2130903114;
        public static final int dordevo_interstitial_l_i_3 = 2130903115;
        public static final int dordevo_interstitial_l_i_4 = 2130903116;


        public static final int dordevo_interstitial_l_s_1 = 2130903117;
        public static final int dordevo_interstitial_no_image = 2130903118;
        public static final int dordevo_interstitial_p = 2130903119;
        public static final int dordevo_interstitial_p_fb_1 = 2130903120;

        public static final int dordevo_interstitial_p_fb_2 = 2130903121;

        public static final int dordevo_interstitial_p_fb_3 = 2130903122;
        public static final int dordevo_interstitial_p_fb_4 = 2130903123;

        public static final int dordevo_interstitial_p_i_1 = 2130903124;
        public static final int dordevo_interstitial_p_i_2 = 2130903125;
        public static final int dordevo_interstitial_p_i_3 = 2130903126;
        public static final int dordevo_interstitial_p_i_4 = 2130903127;

        public static final int dordevo_interstitial_p_s_1 = 2130903128;
        public static final int dordevo_interstitial_small = 2130903129;
        public static final int dordevo_native = 2130903130;
        public static final int dordevo_native_1 = 2130903131;
        public static final int dordevo_native_2 = 2130903132;
        public static final int dordevo_social = 2130903133;

        public static final int dordevo_web_activity = 2130903134;
    }

    public static final class string {
        public static final int dordevo_cancel = 2131034183;
        public static final int dordevo_close = 2131034184;
        public static final int dordevo_do_you_like = 2131034185;
        public static final int dordevo_download = 2131034186;
        public static final int dordevo_exit = 2131034187;
        public static final int dordevo_exit_app = 2131034188;
        public static final int dordevo_exit_tip_text = 2131034189;
        public static final int dordevo_follow = 2131034190;
        public static final int dordevo_install = 2131034191;
        public static final int dordevo_more = 2131034192;
        public static final int dordevo_more_app = 2131034193;
        public static final int dordevo_more_classic_apps = 2131034194;
        public static final int dordevo_no = 2131034195;

        public static final int dordevo_offer_next = 2131034197;
        public static final int dordevo_offer_start = 2131034198;
        public static final int dordevo_offer_tip = 2131034199;
        public static final int dordevo_offer_tip_earn = 2131034200;
        public static final int dordevo_offer_tip_free = 2131034201;
        public static final int dordevo_offer_tip_title = 2131034202;
        public static final int dordevo_play_now = 2131034203;

        public static final int dordevo_start_now = 2131034204;
        public static final int dordevo_yes = 2131034205;
        public static final int dordevo_offer_complete_action = 2131034196;
    }

    public static final class style {
        public static final int dordevo_dialog = 2131165565;
        public static final int dordevo_dialog_anim = 2131165566;
    }
}
