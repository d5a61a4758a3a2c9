package com.daldalin;

public final class R {

    public static final class color {

        public static int absolute_black = 0x7f050020;

        public static int attention = 0x7f050025;

        public static int background = 0x7f050026;

        public static int background_leaf_comment = 0x7f050029;

        public static int barColor = 0x7f05002c;

        public static int black = 0x7f05002d;

        public static int black10 = 0x7f05002e;

        public static int black20 = 0x7f05002f;

        public static int black25 = 0x7f050030;

        public static int black30 = 0x7f050031;

        public static int black40 = 0x7f050032;

        public static int black50 = 0x7f050033;

        public static int black60 = 0x7f050034;

        public static int black70 = 0x7f050035;

        public static int black75 = 0x7f050036;

        public static int black80 = 0x7f050037;

        public static int black90 = 0x7f050038;

        public static int black_content = 0x7f050039;

        public static int black_one = 0x7f05003a;

        public static int black_three = 0x7f05003b;

        public static int black_two = 0x7f05003c;

        public static int color1 = 0x7f05004c;

        public static int color2 = 0x7f05004d;

        public static int color3 = 0x7f05004e;

        public static int color4 = 0x7f05004f;

        public static int color5 = 0x7f050050;

        public static int colorAccent = 0x7f050051;

        public static int colorControlHighlight = 0x7f050052;

        public static int colorControlNormal = 0x7f050053;

        public static int colorHint = 0x7f050054;

        public static int colorPrimary = 0x7f050055;

        public static int colorPrimaryDark = 0x7f050056;

        public static int colorPrimary_two = 0x7f050057;

        public static int color_album = 0x7f050058;

        public static int color_one = 0x7f050059;

        public static int color_readbookdotdot_like = 0x7f05005a;

        public static int color_readbookdotdot_normal = 0x7f05005b;

        public static int comment_content = 0x7f05005c;

        public static int default_shadow_back_color = 0x7f05005d;

        public static int default_shadow_color = 0x7f05005e;

        public static int default_textColor = 0x7f05005f;

        public static int dialog_error = 0x7f050086;

        public static int dialog_info = 0x7f050087;

        public static int dialog_success = 0x7f050088;

        public static int dialog_warning = 0x7f050089;

        public static int dir_text_color1 = 0x7f05008e;

        public static int dir_text_color2 = 0x7f05008f;

        public static int dir_text_color3 = 0x7f050090;

        public static int dir_text_color4 = 0x7f050091;

        public static int dir_text_color5 = 0x7f050092;

        public static int drawerLayout_bg_color1 = 0x7f050093;

        public static int drawerLayout_bg_color2 = 0x7f050094;

        public static int drawerLayout_bg_color3 = 0x7f050095;

        public static int drawerLayout_bg_color4 = 0x7f050096;

        public static int drawerLayout_bg_color5 = 0x7f050097;

        public static int failed_one = 0x7f05009a;

        public static int gray = 0x7f05009d;

        public static int gray_100 = 0x7f05009e;

        public static int gray_200 = 0x7f05009f;

        public static int gray_300 = 0x7f0500a0;

        public static int gray_400 = 0x7f0500a1;

        public static int gray_500 = 0x7f0500a2;

        public static int gray_600 = 0x7f0500a3;

        public static int gray_700 = 0x7f0500a4;

        public static int gray_800 = 0x7f0500a5;

        public static int gray_900 = 0x7f0500a6;

        public static int hint = 0x7f0500aa;

        public static int item_subtitle_color = 0x7f0500ab;

        public static int line = 0x7f0500ac;

        public static int md_album_color = 0x7f0502e6;

        public static int md_album_color_2 = 0x7f0502e7;

        public static int md_amber_100 = 0x7f0502e8;

        public static int md_amber_200 = 0x7f0502e9;

        public static int md_amber_300 = 0x7f0502ea;

        public static int md_amber_400 = 0x7f0502eb;

        public static int md_amber_50 = 0x7f0502ec;

        public static int md_amber_500 = 0x7f0502ed;

        public static int md_amber_600 = 0x7f0502ee;

        public static int md_amber_700 = 0x7f0502ef;

        public static int md_amber_800 = 0x7f0502f0;

        public static int md_amber_900 = 0x7f0502f1;

        public static int md_amber_A100 = 0x7f0502f2;

        public static int md_amber_A200 = 0x7f0502f3;

        public static int md_amber_A400 = 0x7f0502f4;

        public static int md_amber_A700 = 0x7f0502f5;

        public static int md_black_1000 = 0x7f0502f6;

        public static int md_black_1000_transparent = 0x7f0502f7;

        public static int md_blue_100 = 0x7f0502f8;

        public static int md_blue_200 = 0x7f0502f9;

        public static int md_blue_300 = 0x7f0502fa;

        public static int md_blue_400 = 0x7f0502fb;

        public static int md_blue_50 = 0x7f0502fc;

        public static int md_blue_500 = 0x7f0502fd;

        public static int md_blue_600 = 0x7f0502fe;

        public static int md_blue_700 = 0x7f0502ff;

        public static int md_blue_800 = 0x7f050300;

        public static int md_blue_900 = 0x7f050301;

        public static int md_blue_A100 = 0x7f050302;

        public static int md_blue_A200 = 0x7f050303;

        public static int md_blue_A400 = 0x7f050304;

        public static int md_blue_A700 = 0x7f050305;

        public static int md_blue_grey_100 = 0x7f050306;

        public static int md_blue_grey_200 = 0x7f050307;

        public static int md_blue_grey_300 = 0x7f050308;

        public static int md_blue_grey_400 = 0x7f050309;

        public static int md_blue_grey_50 = 0x7f05030a;

        public static int md_blue_grey_500 = 0x7f05030b;

        public static int md_blue_grey_600 = 0x7f05030c;

        public static int md_blue_grey_700 = 0x7f05030d;

        public static int md_blue_grey_800 = 0x7f05030e;

        public static int md_blue_grey_900 = 0x7f05030f;

        public static int md_brown_100 = 0x7f050310;

        public static int md_brown_200 = 0x7f050311;

        public static int md_brown_300 = 0x7f050312;

        public static int md_brown_400 = 0x7f050313;

        public static int md_brown_50 = 0x7f050314;

        public static int md_brown_500 = 0x7f050315;

        public static int md_brown_600 = 0x7f050316;

        public static int md_brown_700 = 0x7f050317;

        public static int md_brown_800 = 0x7f050318;

        public static int md_brown_900 = 0x7f050319;

        public static int md_cyan_100 = 0x7f05031a;

        public static int md_cyan_200 = 0x7f05031b;

        public static int md_cyan_300 = 0x7f05031c;

        public static int md_cyan_400 = 0x7f05031d;

        public static int md_cyan_50 = 0x7f05031e;

        public static int md_cyan_500 = 0x7f05031f;

        public static int md_cyan_600 = 0x7f050320;

        public static int md_cyan_700 = 0x7f050321;

        public static int md_cyan_800 = 0x7f050322;

        public static int md_cyan_900 = 0x7f050323;

        public static int md_cyan_A100 = 0x7f050324;

        public static int md_cyan_A200 = 0x7f050325;

        public static int md_cyan_A400 = 0x7f050326;

        public static int md_cyan_A700 = 0x7f050327;

        public static int md_dark_appbar = 0x7f050328;

        public static int md_dark_background = 0x7f050329;

        public static int md_dark_cards = 0x7f05032a;

        public static int md_dark_dialogs = 0x7f05032b;

        public static int md_dark_disabled = 0x7f05032c;

        public static int md_dark_dividers = 0x7f05032d;

        public static int md_dark_primary_icon = 0x7f05032e;

        public static int md_dark_primary_text = 0x7f05032f;

        public static int md_dark_secondary = 0x7f050330;

        public static int md_dark_statusbar = 0x7f050331;

        public static int md_deep_orange_100 = 0x7f050332;

        public static int md_deep_orange_200 = 0x7f050333;

        public static int md_deep_orange_300 = 0x7f050334;

        public static int md_deep_orange_400 = 0x7f050335;

        public static int md_deep_orange_50 = 0x7f050336;

        public static int md_deep_orange_500 = 0x7f050337;

        public static int md_deep_orange_600 = 0x7f050338;

        public static int md_deep_orange_700 = 0x7f050339;

        public static int md_deep_orange_800 = 0x7f05033a;

        public static int md_deep_orange_900 = 0x7f05033b;

        public static int md_deep_orange_A100 = 0x7f05033c;

        public static int md_deep_orange_A200 = 0x7f05033d;

        public static int md_deep_orange_A400 = 0x7f05033e;

        public static int md_deep_orange_A700 = 0x7f05033f;

        public static int md_deep_purple_100 = 0x7f050340;

        public static int md_deep_purple_200 = 0x7f050341;

        public static int md_deep_purple_300 = 0x7f050342;

        public static int md_deep_purple_400 = 0x7f050343;

        public static int md_deep_purple_500 = 0x7f050344;

        public static int md_deep_purple_600 = 0x7f050345;

        public static int md_deep_purple_700 = 0x7f050346;

        public static int md_deep_purple_800 = 0x7f050347;

        public static int md_deep_purple_900 = 0x7f050348;

        public static int md_deep_purple_A100 = 0x7f050349;

        public static int md_deep_purple_A200 = 0x7f05034a;

        public static int md_deep_purple_A400 = 0x7f05034b;

        public static int md_deep_purple_A700 = 0x7f05034c;

        public static int md_green_100 = 0x7f05034d;

        public static int md_green_200 = 0x7f05034e;

        public static int md_green_300 = 0x7f05034f;

        public static int md_green_400 = 0x7f050350;

        public static int md_green_50 = 0x7f050351;

        public static int md_green_500 = 0x7f050352;

        public static int md_green_600 = 0x7f050353;

        public static int md_green_700 = 0x7f050354;

        public static int md_green_800 = 0x7f050355;

        public static int md_green_900 = 0x7f050356;

        public static int md_green_A100 = 0x7f050357;

        public static int md_green_A200 = 0x7f050358;

        public static int md_green_A400 = 0x7f050359;

        public static int md_green_A700 = 0x7f05035a;

        public static int md_grey_100 = 0x7f05035b;

        public static int md_grey_200 = 0x7f05035c;

        public static int md_grey_300 = 0x7f05035d;

        public static int md_grey_400 = 0x7f05035e;

        public static int md_grey_50 = 0x7f05035f;

        public static int md_grey_500 = 0x7f050360;

        public static int md_grey_600 = 0x7f050361;

        public static int md_grey_700 = 0x7f050362;

        public static int md_grey_800 = 0x7f050363;

        public static int md_grey_850 = 0x7f050364;

        public static int md_grey_900 = 0x7f050365;

        public static int md_indigo_100 = 0x7f050366;

        public static int md_indigo_200 = 0x7f050367;

        public static int md_indigo_300 = 0x7f050368;

        public static int md_indigo_400 = 0x7f050369;

        public static int md_indigo_50 = 0x7f05036a;

        public static int md_indigo_500 = 0x7f05036b;

        public static int md_indigo_600 = 0x7f05036c;

        public static int md_indigo_700 = 0x7f05036d;

        public static int md_indigo_800 = 0x7f05036e;

        public static int md_indigo_900 = 0x7f05036f;

        public static int md_indigo_A100 = 0x7f050370;

        public static int md_indigo_A200 = 0x7f050371;

        public static int md_indigo_A400 = 0x7f050372;

        public static int md_indigo_A700 = 0x7f050373;

        public static int md_light_appbar = 0x7f050374;

        public static int md_light_background = 0x7f050375;

        public static int md_light_blue_100 = 0x7f050376;

        public static int md_light_blue_200 = 0x7f050377;

        public static int md_light_blue_300 = 0x7f050378;

        public static int md_light_blue_400 = 0x7f050379;

        public static int md_light_blue_50 = 0x7f05037a;

        public static int md_light_blue_500 = 0x7f05037b;

        public static int md_light_blue_600 = 0x7f05037c;

        public static int md_light_blue_700 = 0x7f05037d;

        public static int md_light_blue_800 = 0x7f05037e;

        public static int md_light_blue_900 = 0x7f05037f;

        public static int md_light_blue_A100 = 0x7f050380;

        public static int md_light_blue_A200 = 0x7f050381;

        public static int md_light_blue_A400 = 0x7f050382;

        public static int md_light_blue_A700 = 0x7f050383;

        public static int md_light_cards = 0x7f050384;

        public static int md_light_dialogs = 0x7f050385;

        public static int md_light_disabled = 0x7f050386;

        public static int md_light_dividers = 0x7f050387;

        public static int md_light_green_100 = 0x7f050388;

        public static int md_light_green_200 = 0x7f050389;

        public static int md_light_green_300 = 0x7f05038a;

        public static int md_light_green_400 = 0x7f05038b;

        public static int md_light_green_50 = 0x7f05038c;

        public static int md_light_green_500 = 0x7f05038d;

        public static int md_light_green_600 = 0x7f05038e;

        public static int md_light_green_700 = 0x7f05038f;

        public static int md_light_green_800 = 0x7f050390;

        public static int md_light_green_900 = 0x7f050391;

        public static int md_light_green_A100 = 0x7f050392;

        public static int md_light_green_A200 = 0x7f050393;

        public static int md_light_green_A400 = 0x7f050394;

        public static int md_light_green_A700 = 0x7f050395;

        public static int md_light_primary_icon = 0x7f050396;

        public static int md_light_primary_text = 0x7f050397;

        public static int md_light_secondary = 0x7f050398;

        public static int md_light_statusbar = 0x7f050399;

        public static int md_lime_100 = 0x7f05039a;

        public static int md_lime_200 = 0x7f05039b;

        public static int md_lime_300 = 0x7f05039c;

        public static int md_lime_400 = 0x7f05039d;

        public static int md_lime_50 = 0x7f05039e;

        public static int md_lime_500 = 0x7f05039f;

        public static int md_lime_600 = 0x7f0503a0;

        public static int md_lime_700 = 0x7f0503a1;

        public static int md_lime_800 = 0x7f0503a2;

        public static int md_lime_900 = 0x7f0503a3;

        public static int md_lime_A100 = 0x7f0503a4;

        public static int md_lime_A200 = 0x7f0503a5;

        public static int md_lime_A400 = 0x7f0503a6;

        public static int md_lime_A700 = 0x7f0503a7;

        public static int md_orange_100 = 0x7f0503a8;

        public static int md_orange_200 = 0x7f0503a9;

        public static int md_orange_300 = 0x7f0503aa;

        public static int md_orange_400 = 0x7f0503ab;

        public static int md_orange_50 = 0x7f0503ac;

        public static int md_orange_500 = 0x7f0503ad;

        public static int md_orange_600 = 0x7f0503ae;

        public static int md_orange_700 = 0x7f0503af;

        public static int md_orange_800 = 0x7f0503b0;

        public static int md_orange_900 = 0x7f0503b1;

        public static int md_orange_A100 = 0x7f0503b2;

        public static int md_orange_A200 = 0x7f0503b3;

        public static int md_orange_A400 = 0x7f0503b4;

        public static int md_orange_A700 = 0x7f0503b5;

        public static int md_pink_100 = 0x7f0503b6;

        public static int md_pink_200 = 0x7f0503b7;

        public static int md_pink_300 = 0x7f0503b8;

        public static int md_pink_400 = 0x7f0503b9;

        public static int md_pink_50 = 0x7f0503ba;

        public static int md_pink_500 = 0x7f0503bb;

        public static int md_pink_600 = 0x7f0503bc;

        public static int md_pink_700 = 0x7f0503bd;

        public static int md_pink_800 = 0x7f0503be;

        public static int md_pink_900 = 0x7f0503bf;

        public static int md_pink_A100 = 0x7f0503c0;

        public static int md_pink_A200 = 0x7f0503c1;

        public static int md_pink_A400 = 0x7f0503c2;

        public static int md_pink_A700 = 0x7f0503c3;

        public static int md_purple_100 = 0x7f0503c4;

        public static int md_purple_200 = 0x7f0503c5;

        public static int md_purple_300 = 0x7f0503c6;

        public static int md_purple_400 = 0x7f0503c7;

        public static int md_purple_500 = 0x7f0503c8;

        public static int md_purple_600 = 0x7f0503c9;

        public static int md_purple_700 = 0x7f0503ca;

        public static int md_purple_800 = 0x7f0503cb;

        public static int md_purple_900 = 0x7f0503cc;

        public static int md_purple_A100 = 0x7f0503cd;

        public static int md_purple_A200 = 0x7f0503ce;

        public static int md_purple_A400 = 0x7f0503cf;

        public static int md_purple_A700 = 0x7f0503d0;

        public static int md_red_100 = 0x7f0503d1;

        public static int md_red_200 = 0x7f0503d2;

        public static int md_red_300 = 0x7f0503d3;

        public static int md_red_400 = 0x7f0503d4;

        public static int md_red_500 = 0x7f0503d5;

        public static int md_red_600 = 0x7f0503d6;

        public static int md_red_700 = 0x7f0503d7;

        public static int md_red_800 = 0x7f0503d8;

        public static int md_red_900 = 0x7f0503d9;

        public static int md_red_A100 = 0x7f0503da;

        public static int md_red_A200 = 0x7f0503db;

        public static int md_red_A400 = 0x7f0503dc;

        public static int md_red_A700 = 0x7f0503dd;

        public static int md_teal_100 = 0x7f0503de;

        public static int md_teal_200 = 0x7f0503df;

        public static int md_teal_300 = 0x7f0503e0;

        public static int md_teal_400 = 0x7f0503e1;

        public static int md_teal_50 = 0x7f0503e2;

        public static int md_teal_500 = 0x7f0503e3;

        public static int md_teal_600 = 0x7f0503e4;

        public static int md_teal_700 = 0x7f0503e5;

        public static int md_teal_800 = 0x7f0503e6;

        public static int md_teal_900 = 0x7f0503e7;

        public static int md_teal_A100 = 0x7f0503e8;

        public static int md_teal_A200 = 0x7f0503e9;

        public static int md_teal_A400 = 0x7f0503ea;

        public static int md_teal_A700 = 0x7f0503eb;

        public static int md_white_1000 = 0x7f0503ec;

        public static int md_yellow_100 = 0x7f0503ed;

        public static int md_yellow_200 = 0x7f0503ee;

        public static int md_yellow_300 = 0x7f0503ef;

        public static int md_yellow_400 = 0x7f0503f0;

        public static int md_yellow_50 = 0x7f0503f1;

        public static int md_yellow_500 = 0x7f0503f2;

        public static int md_yellow_600 = 0x7f0503f3;

        public static int md_yellow_700 = 0x7f0503f4;

        public static int md_yellow_800 = 0x7f0503f5;

        public static int md_yellow_900 = 0x7f0503f6;

        public static int md_yellow_A100 = 0x7f0503f7;

        public static int md_yellow_A200 = 0x7f0503f8;

        public static int md_yellow_A400 = 0x7f0503f9;

        public static int md_yellow_A700 = 0x7f0503fa;

        public static int picture_select_color_53575e = 0x7f050434;

        public static int picture_select_color_9b = 0x7f050435;

        public static int picture_select_color_white = 0x7f050436;

        public static int power_color_inner_1 = 0x7f050437;

        public static int power_color_inner_2 = 0x7f050438;

        public static int power_color_inner_3 = 0x7f050439;

        public static int power_color_inner_4 = 0x7f05043a;

        public static int power_color_inner_5 = 0x7f05043b;

        public static int power_color_outer_1 = 0x7f05043c;

        public static int power_color_outer_2 = 0x7f05043d;

        public static int power_color_outer_3 = 0x7f05043e;

        public static int power_color_outer_4 = 0x7f05043f;

        public static int power_color_outer_5 = 0x7f050440;

        public static int recommend_one = 0x7f050449;

        public static int recommend_three = 0x7f05044a;

        public static int recommend_two = 0x7f05044b;

        public static int red = 0x7f05044c;

        public static int red_dialog = 0x7f05044d;

        public static int scroll_bar = 0x7f050451;

        public static int search_background = 0x7f050452;

        public static int selector = 0x7f050457;

        public static int shape_one = 0x7f050458;

        public static int shimmer_color = 0x7f050459;

        public static int start_na_color = 0x7f05045a;

        public static int text_color1 = 0x7f050462;

        public static int text_color2 = 0x7f050463;

        public static int text_color3 = 0x7f050464;

        public static int text_color4 = 0x7f050465;

        public static int text_color5 = 0x7f050466;

        public static int text_expandable_color = 0x7f050467;

        public static int transparent = 0x7f05046a;

        public static int transparent_half_1 = 0x7f05046b;

        public static int transparent_half_2 = 0x7f05046c;

        public static int transparent_half_3 = 0x7f05046d;

        public static int transparent_half_4 = 0x7f05046e;

        public static int transparent_half_5 = 0x7f05046f;

        public static int transparent_half_6 = 0x7f050470;

        public static int transparent_half_7 = 0x7f050471;

        public static int transparent_half_8 = 0x7f050472;

        public static int transparent_half_9 = 0x7f050473;

        public static int white = 0x7f050474;

        public static int white_two = 0x7f050475;

        private color() {
        }
    }
}
