package com.garrerix.simreader;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_up = 0x7f010032;

        private anim() {}
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int colorAccent = 0x7f050034;
        public static final int colorPrimary = 0x7f050035;
        public static final int colorPrimaryDark = 0x7f050036;
        public static final int darkGrey = 0x7f050042;
        public static final int greyColor = 0x7f050071;
        public static final int purple_200 = 0x7f05030c;
        public static final int purple_500 = 0x7f05030d;
        public static final int purple_700 = 0x7f05030e;
        public static final int teal_200 = 0x7f05031b;
        public static final int teal_700 = 0x7f05031c;
        public static final int white = 0x7f05031f;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060051;
        public static final int activity_vertical_margin = 0x7f060052;
        public static final int fab_margin = 0x7f060094;
        public static final int nav_header_height = 0x7f060315;
        public static final int nav_header_vertical_spacing = 0x7f060316;

        private dimen() {}
    }

    public static final class drawable {
        public static final int baseline_local_phone_24 = 0x7f07007d;
        public static final int baseline_location_on_24 = 0x7f07007e;
        public static final int baseline_notifications_24 = 0x7f07007f;
        public static final int ic_cell = 0x7f0700aa;
        public static final int ic_country = 0x7f0700ad;
        public static final int ic_fingerprint_black_24dp = 0x7f0700ae;
        public static final int ic_fingerprint_white_24dp = 0x7f0700af;
        public static final int ic_home = 0x7f0700b0;
        public static final int ic_iccid = 0x7f0700b1;
        public static final int ic_imei = 0x7f0700b2;
        public static final int ic_imsi = 0x7f0700b3;
        public static final int ic_launcher_background = 0x7f0700b5;
        public static final int ic_launcher_foreground = 0x7f0700b6;
        public static final int ic_line = 0x7f0700b7;
        public static final int ic_location = 0x7f0700b8;
        public static final int ic_menu_camera = 0x7f0700bc;
        public static final int ic_menu_gallery = 0x7f0700bd;
        public static final int ic_menu_manage = 0x7f0700be;
        public static final int ic_menu_send = 0x7f0700bf;
        public static final int ic_menu_share = 0x7f0700c0;
        public static final int ic_menu_slideshow = 0x7f0700c1;
        public static final int ic_more_apps = 0x7f0700c2;
        public static final int ic_network = 0x7f0700c7;
        public static final int ic_operator = 0x7f0700c8;
        public static final int ic_operator_name = 0x7f0700c9;
        public static final int ic_phone_type = 0x7f0700ca;
        public static final int ic_rate = 0x7f0700cb;
        public static final int ic_roaming = 0x7f0700cc;
        public static final int ic_security_black_24dp = 0x7f0700ce;
        public static final int ic_send = 0x7f0700cf;
        public static final int ic_service = 0x7f0700d0;
        public static final int ic_sim = 0x7f0700d1;
        public static final int ic_sim_card_black_24dp = 0x7f0700d2;
        public static final int ic_sim_operator = 0x7f0700d3;
        public static final int ic_voicemail = 0x7f0700d4;
        public static final int phone = 0x7f070121;
        public static final int side_nav_bar = 0x7f070123;
        public static final int sim = 0x7f070124;

        private drawable() {}
    }

    public static final class id {
        public static final int action_refresh = 0x7f080043;
        public static final int ad_advertiser = 0x7f080047;
        public static final int ad_app_icon = 0x7f080048;
        public static final int ad_body = 0x7f080049;
        public static final int ad_call_to_action = 0x7f08004a;
        public static final int ad_headline = 0x7f08004b;
        public static final int ad_media = 0x7f08004c;
        public static final int ad_price = 0x7f08004d;
        public static final int ad_stars = 0x7f08004e;
        public static final int ad_store = 0x7f08004f;
        public static final int ad_view = 0x7f080050;
        public static final int ad_view_container = 0x7f080051;
        public static final int btn_exit = 0x7f080076;
        public static final int cancel_button = 0x7f08007a;
        public static final int cancel_tv = 0x7f08007b;
        public static final int cardView = 0x7f08007c;
        public static final int confirm_button = 0x7f080092;
        public static final int drawer_layout = 0x7f0800c0;
        public static final int imageView = 0x7f0800fb;
        public static final int imageView2 = 0x7f0800fc;
        public static final int imageView3 = 0x7f0800fd;
        public static final int lineChart = 0x7f080110;
        public static final int maxTxt = 0x7f08012e;
        public static final int maxYTxt = 0x7f08012f;
        public static final int menu = 0x7f080130;
        public static final int menu_item1 = 0x7f080131;
        public static final int menu_settings = 0x7f080132;
        public static final int minTxt = 0x7f080135;
        public static final int my_toolbar = 0x7f080156;
        public static final int nameTxt = 0x7f080157;
        public static final int nav_home = 0x7f080158;
        public static final int nav_more = 0x7f080159;
        public static final int nav_privacy = 0x7f08015a;
        public static final int nav_rate = 0x7f08015b;
        public static final int nav_sensor = 0x7f08015c;
        public static final int nav_share = 0x7f08015d;
        public static final int nav_view = 0x7f08015e;
        public static final int pager = 0x7f080189;
        public static final int powerTxt = 0x7f080198;
        public static final int progressBar = 0x7f08019a;
        public static final int recyclerView = 0x7f0801a0;
        public static final int resolutionTxt = 0x7f0801a2;
        public static final int sensor_toolbar = 0x7f0801c3;
        public static final int sim_iv = 0x7f0801ca;
        public static final int tabLayout = 0x7f0801eb;
        public static final int tabhost = 0x7f0801ed;
        public static final int text = 0x7f0801fb;
        public static final int textView1 = 0x7f080202;
        public static final int textView10 = 0x7f080203;
        public static final int textView11 = 0x7f080204;
        public static final int textView12 = 0x7f080205;
        public static final int textView13 = 0x7f080206;
        public static final int textView14 = 0x7f080207;
        public static final int textView15 = 0x7f080208;
        public static final int textView16 = 0x7f080209;
        public static final int textView17 = 0x7f08020a;
        public static final int textView18 = 0x7f08020b;
        public static final int textView2 = 0x7f08020c;
        public static final int textView3 = 0x7f08020d;
        public static final int textView4 = 0x7f08020e;
        public static final int textView5 = 0x7f08020f;
        public static final int textView6 = 0x7f080210;
        public static final int textView7 = 0x7f080211;
        public static final int textView8 = 0x7f080212;
        public static final int textView9 = 0x7f080213;
        public static final int title_tv = 0x7f080221;
        public static final int toast_layout_root = 0x7f080222;
        public static final int toolbar = 0x7f080224;
        public static final int top = 0x7f080225;
        public static final int top_iv = 0x7f080227;
        public static final int txtSensorName = 0x7f080234;
        public static final int txtSensorValues = 0x7f080235;
        public static final int typeTxt = 0x7f080236;
        public static final int vendorTxt = 0x7f08023c;
        public static final int versionTxt = 0x7f08023d;
        public static final int view = 0x7f08023f;
        public static final int view4 = 0x7f080240;
        public static final int view_pager = 0x7f080242;
        public static final int webview = 0x7f08024a;

        private id() {}
    }

    public static final class layout {
        public static final int activity_home = 0x7f0b001c;
        public static final int activity_permission = 0x7f0b001d;
        public static final int activity_privacy = 0x7f0b001e;
        public static final int activity_sensor = 0x7f0b001f;
        public static final int activity_sensor_main = 0x7f0b0020;
        public static final int activity_sim_reader = 0x7f0b0021;
        public static final int activity_splash = 0x7f0b0022;
        public static final int app_bar_home = 0x7f0b0024;
        public static final int content_home = 0x7f0b0027;
        public static final int exit_dialog = 0x7f0b0038;
        public static final int fragment_a = 0x7f0b0039;
        public static final int fragment_b = 0x7f0b003a;
        public static final int fragment_c = 0x7f0b003b;
        public static final int nav_header_home = 0x7f0b0073;
        public static final int row = 0x7f0b007b;
        public static final int toast_layout = 0x7f0b0082;
        public static final int toolbar = 0x7f0b0083;

        private layout() {}
    }

    public static final class menu {
        public static final int activity_home_drawer = 0x7f0d0000;
        public static final int activity_sim_reader = 0x7f0d0001;
        public static final int home = 0x7f0d0002;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {}
    }

    public static final class string {
        public static final int action_refresh = 0x7f11001b;
        public static final int action_settings = 0x7f11001c;
        public static final int admob_app_id = 0x7f11001d;
        public static final int app_name = 0x7f11001f;
        public static final int banner_id = 0x7f110021;
        public static final int checking_values = 0x7f110032;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110034;
        public static final int country = 0x7f110048;
        public static final int current_cell_id = 0x7f110049;
        public static final int default_web_client_id = 0x7f11004a;
        public static final int firebase_database_url = 0x7f110053;
        public static final int gcm_defaultSenderId = 0x7f110054;
        public static final int google_api_key = 0x7f110055;
        public static final int google_app_id = 0x7f110056;
        public static final int google_crash_reporting_api_key = 0x7f110057;
        public static final int google_storage_bucket = 0x7f110058;
        public static final int iccid = 0x7f11005a;
        public static final int imei = 0x7f11005c;
        public static final int imsi = 0x7f11005d;
        public static final int interstitial_id = 0x7f11005e;
        public static final int line_number = 0x7f110060;
        public static final int location_area_code = 0x7f110061;
        public static final int manufacturer = 0x7f110072;
        public static final int max_y = 0x7f110089;
        public static final int maxrange = 0x7f11008a;
        public static final int menu_gallery = 0x7f11008b;
        public static final int menu_home = 0x7f11008c;
        public static final int menu_more = 0x7f11008d;
        public static final int menu_rate = 0x7f11008e;
        public static final int menu_send = 0x7f11008f;
        public static final int menu_settings = 0x7f110090;
        public static final int menu_share = 0x7f110091;
        public static final int menu_slideshow = 0x7f110092;
        public static final int menu_tools = 0x7f110093;
        public static final int mindelay = 0x7f110094;
        public static final int more = 0x7f110095;
        public static final int name = 0x7f1100d4;
        public static final int native_id = 0x7f1100d7;
        public static final int nav_header_desc = 0x7f1100d9;
        public static final int nav_header_subtitle = 0x7f1100da;
        public static final int nav_header_title = 0x7f1100db;
        public static final int navigation_drawer_close = 0x7f1100dc;
        public static final int navigation_drawer_open = 0x7f1100dd;
        public static final int network_operator = 0x7f1100de;
        public static final int network_operator_name = 0x7f1100df;
        public static final int network_type = 0x7f1100e0;
        public static final int phone_type = 0x7f1100f1;
        public static final int power = 0x7f1100f2;
        public static final int privacy_policy = 0x7f1100f3;
        public static final int project_id = 0x7f1100f4;
        public static final int resolution = 0x7f1100f5;
        public static final int roaming = 0x7f1100f6;
        public static final int sensor_name = 0x7f110102;
        public static final int sensors = 0x7f110103;
        public static final int service_state = 0x7f110104;
        public static final int sim_operator = 0x7f110107;
        public static final int sim_operator_name = 0x7f110108;
        public static final int sim_state = 0x7f110109;
        public static final int splash_interstitial_id = 0x7f11010a;
        public static final int title_activity_home = 0x7f11010c;
        public static final int title_activity_main = 0x7f11010d;
        public static final int title_activity_sim_reader = 0x7f11010e;
        public static final int type = 0x7f11010f;
        public static final int url_more = 0x7f110110;
        public static final int url_policy = 0x7f110111;
        public static final int vendor = 0x7f110112;
        public static final int version = 0x7f110113;
        public static final int voicemail_number = 0x7f110114;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f12000b;
        public static final int AppTheme_AdAttribution = 0x7f12000c;
        public static final int AppTheme_AppBarOverlay = 0x7f12000d;
        public static final int AppTheme_NoActionBar = 0x7f12000e;
        public static final int AppTheme_PopupOverlay = 0x7f12000f;
        public static final int FullTheme = 0x7f120128;
        public static final int Theme_SimReader = 0x7f12027c;

        private style() {}
    }
}
