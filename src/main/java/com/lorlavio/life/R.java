package com.lorlavio.life;

public final class R {
    public static final class anim {
        public static final int fynn_alertchooser_animation_in=0x7f040000;
        public static final int fynn_alertchooser_animation_out=0x7f040001;
        public static final int splash_alpha=0x7f040002;
        public static final int splash_fade_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int transparent=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
    	public static final int fynn_alertchooser_bg_normal=0x7f020000;
        public static final int fynn_alertchooser_item_bottom_normal=0x7f020001;
        public static final int fynn_alertchooser_item_bottom_pressed=0x7f020002;
        public static final int fynn_alertchooser_item_bottom_selector=0x7f020003;
        public static final int fynn_alertchooser_item_middle_normal=0x7f020004;
        public static final int fynn_alertchooser_item_middle_pressed=0x7f020005;
        public static final int fynn_alertchooser_item_middle_selector=0x7f020006;
        public static final int fynn_alertchooser_item_single_normal=0x7f020007;
        public static final int fynn_alertchooser_item_single_pressed=0x7f020008;
        public static final int fynn_alertchooser_item_single_selector=0x7f020009;
        public static final int fynn_alertchooser_item_top_normal=0x7f02000a;
        public static final int fynn_alertchooser_item_top_pressed=0x7f02000b;
        public static final int fynn_alertchooser_item_top_selector=0x7f02000c;
    	public static final int icon=0x7f02000d;
        public static final int round_rect=0x7f02000e;
        public static final int round_rect_line=0x7f02000f;
        public static final int splash=0x7f020010;
        public static final int ssdk_auth_title_back=0x7f020011;
        public static final int ssdk_back_arr=0x7f020012;
        public static final int ssdk_logo=0x7f020013;
        public static final int ssdk_oks_auth_follow_cb_chd=0x7f020014;
        public static final int ssdk_oks_auth_follow_cb_unc=0x7f020015;
        public static final int ssdk_oks_auth_title_back=0x7f020016;
        public static final int ssdk_oks_blue_point=0x7f020017;
        public static final int ssdk_oks_btn_back_nor=0x7f020018;
        public static final int ssdk_oks_classic_platform_corners_bg=0x7f020019;
        public static final int ssdk_oks_edittext_back=0x7f02001a;
        public static final int ssdk_oks_img_cancel=0x7f02001b;
        public static final int ssdk_oks_light_blue_point=0x7f02001c;
        public static final int ssdk_oks_logo_copy=0x7f02001d;
        public static final int ssdk_oks_logo_erweima=0x7f02001e;
        public static final int ssdk_oks_logo_others=0x7f02001f;
        public static final int ssdk_oks_logo_qq=0x7f020020;
        public static final int ssdk_oks_logo_qzone=0x7f020021;
        public static final int ssdk_oks_logo_shortmessage=0x7f020022;
        public static final int ssdk_oks_logo_sinaweibo=0x7f020023;
        public static final int ssdk_oks_logo_wechat=0x7f020024;
        public static final int ssdk_oks_logo_wechatmoments=0x7f020025;
        public static final int ssdk_oks_pin=0x7f020026;
        public static final int ssdk_oks_shake_to_share_back=0x7f020027;
        public static final int ssdk_oks_skyblue_actionbar_back_btn=0x7f020028;
        public static final int ssdk_oks_skyblue_actionbar_ok_btn=0x7f020029;
        public static final int ssdk_oks_skyblue_editpage_bg=0x7f02002a;
        public static final int ssdk_oks_skyblue_editpage_close=0x7f02002b;
        public static final int ssdk_oks_skyblue_editpage_divider=0x7f02002c;
        public static final int ssdk_oks_skyblue_editpage_image_bg=0x7f02002d;
        public static final int ssdk_oks_skyblue_editpage_image_remove=0x7f02002e;
        public static final int ssdk_oks_skyblue_platform_checked=0x7f02002f;
        public static final int ssdk_oks_skyblue_platform_checked_disabled=0x7f020030;
        public static final int ssdk_oks_skyblue_platform_list_item=0x7f020031;
        public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f020032;
        public static final int ssdk_oks_skyblue_platform_list_selector=0x7f020033;
        public static final int ssdk_oks_title_back=0x7f020034;
        public static final int ssdk_oks_title_shadow=0x7f020035;
        public static final int ssdk_oks_yaoyiyao=0x7f020036;
        public static final int ssdk_title_div=0x7f020037;
    }
    public static final class id {
        public static final int action_settings=0x7f0b0010;
        public static final int cancel=0x7f0b000a;
        public static final int content=0x7f0b0009;
        public static final int cover=0x7f0b000d;
        public static final int linearLayout=0x7f0b000c;
        public static final int message=0x7f0b0003;
        public static final int nd_filename=0x7f0b0006;
        public static final int nd_img=0x7f0b0004;
        public static final int nd_progress=0x7f0b0007;
        public static final int nd_rate=0x7f0b0005;
        public static final int qrcode=0x7f0b000e;
        public static final int space2=0x7f0b000b;
        public static final int splash=0x7f0b0001;
        public static final int textView1=0x7f0b0002;
        public static final int textView2=0x7f0b000f;
        public static final int title=0x7f0b0008;
        public static final int webView=0x7f0b0000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int fynn_alertchooser_normal=0x7f030004;
        public static final int dialoghead=0x7f030001;
        public static final int dialoghead_update=0x7f030002;
        public static final int download_notification_layout=0x7f030003;
        public static final int qrcode=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class raw {
        public static final int mujia=0x7f050000;
    }
    public static final class string {
        public static final int hello_world=0x7f08005a;
        public static final int action_settings=0x7f080059;
        public static final int app_name=0x7f080058;
        
        public static final int ssdk_alipay = 2131230800;
        public static final int ssdk_alipay_client_inavailable = 2131230752;
        public static final int ssdk_baidutieba = 2131230797;
        public static final int ssdk_baidutieba_client_inavailable = 2131230750;
        public static final int ssdk_bluetooth = 2131230787;
        public static final int ssdk_douban = 2131230768;
        public static final int ssdk_dropbox = 2131230778;
        public static final int ssdk_email = 2131230763;
        public static final int ssdk_evernote = 2131230770;
        public static final int ssdk_facebook = 2131230759;
        public static final int ssdk_facebookmessenger = 2131230796;
        public static final int ssdk_flickr = 2131230776;
        public static final int ssdk_foursquare = 2131230773;
        public static final int ssdk_google_plus_client_inavailable = 2131230741;
        public static final int ssdk_googleplus = 2131230772;
        public static final int ssdk_instagram = 2131230780;
        public static final int ssdk_instagram_client_inavailable = 2131230744;
        public static final int ssdk_instapaper = 2131230790;
        public static final int ssdk_instapager_email_or_password_incorrect = 2131230795;
        public static final int ssdk_instapaper_login = 2131230793;
        public static final int ssdk_instapager_login_html = 2131230720;
        public static final int ssdk_instapaper_logining = 2131230794;
        public static final int ssdk_instapaper_pwd = 2131230792;
        public static final int ssdk_instapaper_email = 2131230791;
        public static final int ssdk_kaixin = 2131230762;
        public static final int ssdk_kakaostory = 2131230785;
        public static final int ssdk_kakaostory_client_inavailable = 2131230748;
        public static final int ssdk_kakaotalk = 2131230784;
        public static final int ssdk_kakaotalk_client_inavailable = 2131230747;
        public static final int ssdk_laiwang = 2131230798;
        public static final int ssdk_laiwang_client_inavailable = 2131230751;
        public static final int ssdk_laiwangmoments = 2131230799;
        public static final int ssdk_line = 2131230786;
        public static final int ssdk_line_client_inavailable = 2131230746;
        public static final int ssdk_linkedin = 2131230771;
        public static final int ssdk_mingdao = 2131230783;
        public static final int ssdk_mingdao_share_content = 2131230804;
        public static final int ssdk_neteasemicroblog = 2131230767;
        public static final int ssdk_oks_cancel = 2131230721;
        public static final int ssdk_oks_finish = 2131230722;
        public static final int ssdk_oks_list_friends = 2131230730;
        public static final int ssdk_oks_multi_share = 2131230726;
        public static final int ssdk_oks_pull_to_refresh = 2131230732;
        public static final int ssdk_oks_refreshing = 2131230734;
        public static final int ssdk_oks_release_to_refresh = 2131230733;
        public static final int ssdk_oks_select_a_friend = 2131230736;
        public static final int ssdk_oks_select_one_plat_at_least = 2131230729;
        public static final int ssdk_oks_shake2share = 2131230735;
        public static final int ssdk_oks_share = 2131230725;
        public static final int ssdk_oks_share_canceled = 2131230728;
        public static final int ssdk_oks_share_completed = 2131230727;
        public static final int ssdk_oks_share_failed = 2131230731;
        public static final int ssdk_oks_share_to = 2131230724;
        public static final int ssdk_oks_sharing = 2131230723;
        public static final int ssdk_pinterest = 2131230775;
        public static final int ssdk_pinterest_client_inavailable = 2131230743;
        public static final int ssdk_pocket = 2131230789;
        public static final int ssdk_qq = 2131230774;
        public static final int ssdk_qq_client_inavailable = 2131230742;
        public static final int ssdk_qzone = 2131230755;
        public static final int ssdk_renren = 2131230761;
        public static final int ssdk_share_to_baidutieba = 2131230801;
        public static final int ssdk_share_to_mingdao = 2131230805;
        public static final int ssdk_share_to_qq = 2131230803;
        public static final int ssdk_share_to_qzone = 2131230802;
        public static final int ssdk_share_to_qzone_default = 2131230806;
        public static final int ssdk_shortmessage = 2131230764;
        public static final int ssdk_sinaweibo = 2131230753;
        public static final int ssdk_sohumicroblog = 2131230765;
        public static final int ssdk_sohusuishenkan = 2131230766;
        public static final int ssdk_tencentweibo = 2131230754;
        public static final int ssdk_tumblr = 2131230777;
        public static final int ssdk_twitter = 2131230760;
        public static final int ssdk_use_login_button = 2131230807;
        public static final int ssdk_vkontakte = 2131230779;
        public static final int ssdk_wechatmoments = 2131230757;
        public static final int ssdk_wechatfavorite = 2131230758;
        public static final int ssdk_website = 2131230738;
        public static final int ssdk_weibo_oauth_regiseter = 2131230737;
        public static final int ssdk_weibo_upload_content = 2131230739;
        public static final int ssdk_wechat = 2131230756;
        public static final int ssdk_wechat_client_inavailable = 2131230740;
        public static final int ssdk_whatsapp = 2131230788;
        public static final int ssdk_whatsapp_client_inavailable = 2131230749;
        public static final int ssdk_yixin = 2131230781;
        public static final int ssdk_yixin_client_inavailable = 2131230745;
        public static final int ssdk_yixinmoments = 2131230782;
        public static final int ssdk_youdao = 2131230769;
    }
    public static final class style {
    	public static final int AppBaseTheme=0x7f090000;
    	public static final int AppTheme=0x7f090001;
        public static final int dot=0x7f090002;
        public static final int AlertChooser=0x7f090003;
        public static final int AlertChooserAnimation=0x7f090004;
    }
}
