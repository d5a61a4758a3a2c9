package com.daldalin;

public final class R {
    private R() {}

    public static final class anim {
        public static int action_dialog_in=0x7f01000c;
        public static int action_dialog_out=0x7f01000d;
        public static int anim_in=0x7f01000f;
        public static int anim_in_2=0x7f010010;
        public static int anim_in_3=0x7f010011;
        public static int anim_out=0x7f010012;
        public static int anim_out_2=0x7f010013;
        public static int anim_out_3=0x7f010014;
        public static int anim_readbook_bottom_in=0x7f010015;
        public static int anim_readbook_bottom_out=0x7f010016;
        public static int anim_readbook_top_in=0x7f010017;
        public static int anim_readbook_top_out=0x7f010018;
        public static int arrow_rorate_90=0x7f010019;
        public static int arrow_rorate_negative_90=0x7f01001a;
        public static int dchlib_anim_alpha_out_long_time=0x7f010027;
        public static int dchlib_anim_empty=0x7f010028;
        public static int dialog_bottom_in=0x7f01002d;
        public static int dialog_bottom_out=0x7f01002e;
        public static int fade_in=0x7f01002f;
        public static int fade_in_150=0x7f010030;
        public static int fade_out=0x7f010031;
        public static int fade_out_150=0x7f010032;
        public static int picture_select_anim_down_out=0x7f010043;
        public static int picture_select_anim_up_in=0x7f010044;
        public static int slide_bottom_in=0x7f010047;
        public static int slide_bottom_out=0x7f010048;
        public static int textbanner_view_anim_in=0x7f010049;
        public static int textbanner_view_anim_out=0x7f01004a;

        private anim() {}
    }

    public static final class attr {
        public static int FlyJFish_almighty_shape_resource=0x7f030000;
        public static int FlyJFish_almighty_shape_scaleType=0x7f030001;
        public static int FlyJFish_autoCrop_height_width_ratio=0x7f030002;
        public static int FlyJFish_shape=0x7f030003;
        public static int FlyJFish_shapeScaleType=0x7f030004;
        public static int FlyJFish_shape_border=0x7f030005;
        public static int FlyJFish_shape_border_angle=0x7f030006;
        public static int FlyJFish_shape_border_centerColor=0x7f030007;
        public static int FlyJFish_shape_border_color=0x7f030008;
        public static int FlyJFish_shape_border_endColor=0x7f030009;
        public static int FlyJFish_shape_border_end_bottom_radius=0x7f03000a;
        public static int FlyJFish_shape_border_end_top_radius=0x7f03000b;
        public static int FlyJFish_shape_border_gradient=0x7f03000c;
        public static int FlyJFish_shape_border_left_bottom_radius=0x7f03000d;
        public static int FlyJFish_shape_border_left_top_radius=0x7f03000e;
        public static int FlyJFish_shape_border_radius=0x7f03000f;
        public static int FlyJFish_shape_border_right_bottom_radius=0x7f030010;
        public static int FlyJFish_shape_border_right_top_radius=0x7f030011;
        public static int FlyJFish_shape_border_rtl_angle=0x7f030012;
        public static int FlyJFish_shape_border_startColor=0x7f030013;
        public static int FlyJFish_shape_border_start_bottom_radius=0x7f030014;
        public static int FlyJFish_shape_border_start_top_radius=0x7f030015;
        public static int FlyJFish_shape_border_width=0x7f030016;
        public static int FlyJFish_shape_end_bottom_radius=0x7f030017;
        public static int FlyJFish_shape_end_top_radius=0x7f030018;
        public static int FlyJFish_shape_left_bottom_radius=0x7f030019;
        public static int FlyJFish_shape_left_top_radius=0x7f03001a;
        public static int FlyJFish_shape_radius=0x7f03001b;
        public static int FlyJFish_shape_right_bottom_radius=0x7f03001c;
        public static int FlyJFish_shape_right_top_radius=0x7f03001d;
        public static int FlyJFish_shape_start_bottom_radius=0x7f03001e;
        public static int FlyJFish_shape_start_top_radius=0x7f03001f;
        public static int animIn=0x7f030051;
        public static int animOut=0x7f030052;
        public static int anim_direction=0x7f030053;
        public static int anim_duration=0x7f030054;
        public static int banner_auto_loop=0x7f03008b;
        public static int banner_indicator_gravity=0x7f03008c;
        public static int banner_indicator_height=0x7f03008d;
        public static int banner_indicator_margin=0x7f03008e;
        public static int banner_indicator_marginBottom=0x7f03008f;
        public static int banner_indicator_marginLeft=0x7f030090;
        public static int banner_indicator_marginRight=0x7f030091;
        public static int banner_indicator_marginTop=0x7f030092;
        public static int banner_indicator_normal_color=0x7f030093;
        public static int banner_indicator_normal_width=0x7f030094;
        public static int banner_indicator_radius=0x7f030095;
        public static int banner_indicator_selected_color=0x7f030096;
        public static int banner_indicator_selected_width=0x7f030097;
        public static int banner_indicator_space=0x7f030098;
        public static int banner_infinite_loop=0x7f030099;
        public static int banner_loop_time=0x7f03009a;
        public static int banner_orientation=0x7f03009b;
        public static int banner_radius=0x7f03009c;
        public static int banner_round_bottom_left=0x7f03009d;
        public static int banner_round_bottom_right=0x7f03009e;
        public static int banner_round_top_left=0x7f03009f;
        public static int banner_round_top_right=0x7f0300a0;
        public static int batteryColor=0x7f0300a5;
        public static int batteryOrientation=0x7f0300a6;
        public static int batteryPower=0x7f0300a7;
        public static int bg_color=0x7f0300b4;
        public static int border_width=0x7f0300b9;
        public static int btn_color=0x7f0300cd;
        public static int bubbleColor=0x7f0300ce;
        public static int bubbleTextColor=0x7f0300cf;
        public static int cBackgroundColor=0x7f0300e0;
        public static int cBackgroundDrawableRes=0x7f0300e1;
        public static int cBothDividerLineMarginLeft=0x7f0300e2;
        public static int cBothDividerLineMarginRight=0x7f0300e3;
        public static int cBottomDividerLineMarginLR=0x7f0300e4;
        public static int cBottomDividerLineMarginLeft=0x7f0300e5;
        public static int cBottomDividerLineMarginRight=0x7f0300e6;
        public static int cCenterBottomTextColor=0x7f0300e7;
        public static int cCenterBottomTextSize=0x7f0300e8;
        public static int cCenterBottomTextString=0x7f0300e9;
        public static int cCenterIconDrawablePadding=0x7f0300ea;
        public static int cCenterIconResForDrawableBottom=0x7f0300eb;
        public static int cCenterIconResForDrawableLeft=0x7f0300ec;
        public static int cCenterIconResForDrawableRight=0x7f0300ed;
        public static int cCenterIconResForDrawableTop=0x7f0300ee;
        public static int cCenterSpaceHeight=0x7f0300ef;
        public static int cCenterTextColor=0x7f0300f0;
        public static int cCenterTextSize=0x7f0300f1;
        public static int cCenterTextString=0x7f0300f2;
        public static int cCenterTextViewGravity=0x7f0300f3;
        public static int cCenterTextViewLineSpacingExtra=0x7f0300f4;
        public static int cCenterTopTextColor=0x7f0300f5;
        public static int cCenterTopTextSize=0x7f0300f6;
        public static int cCenterTopTextString=0x7f0300f7;
        public static int cCenterViewIsClickable=0x7f0300f8;
        public static int cCenterViewMarginLeft=0x7f0300f9;
        public static int cCenterViewPaddingLeft=0x7f0300fa;
        public static int cCenterViewPaddingRight=0x7f0300fb;
        public static int cDividerLineColor=0x7f0300fc;
        public static int cDividerLineHeight=0x7f0300fd;
        public static int cIsCenterAlignLeft=0x7f0300fe;
        public static int cLeftBottomTextColor=0x7f0300ff;
        public static int cLeftBottomTextSize=0x7f030100;
        public static int cLeftBottomTextString=0x7f030101;
        public static int cLeftIconDrawablePadding=0x7f030102;
        public static int cLeftIconResForDrawableBottom=0x7f030103;
        public static int cLeftIconResForDrawableLeft=0x7f030104;
        public static int cLeftIconResForDrawableRight=0x7f030105;
        public static int cLeftIconResForDrawableTop=0x7f030106;
        public static int cLeftImageViewDrawableRes=0x7f030107;
        public static int cLeftImageViewMarginLeft=0x7f030108;
        public static int cLeftTextColor=0x7f030109;
        public static int cLeftTextSize=0x7f03010a;
        public static int cLeftTextString=0x7f03010b;
        public static int cLeftTextViewGravity=0x7f03010c;
        public static int cLeftTextViewLineSpacingExtra=0x7f03010d;
        public static int cLeftTopTextColor=0x7f03010e;
        public static int cLeftTopTextSize=0x7f03010f;
        public static int cLeftTopTextString=0x7f030110;
        public static int cLeftViewIsClickable=0x7f030111;
        public static int cLeftViewPaddingLeft=0x7f030112;
        public static int cLeftViewPaddingRight=0x7f030113;
        public static int cRightBottomTextColor=0x7f030114;
        public static int cRightBottomTextSize=0x7f030115;
        public static int cRightBottomTextString=0x7f030116;
        public static int cRightIconDrawablePadding=0x7f030117;
        public static int cRightIconResForDrawableBottom=0x7f030118;
        public static int cRightIconResForDrawableLeft=0x7f030119;
        public static int cRightIconResForDrawableRight=0x7f03011a;
        public static int cRightIconResForDrawableTop=0x7f03011b;
        public static int cRightTextColor=0x7f03011c;
        public static int cRightTextSize=0x7f03011d;
        public static int cRightTextString=0x7f03011e;
        public static int cRightTextViewGravity=0x7f03011f;
        public static int cRightTextViewLineSpacingExtra=0x7f030120;
        public static int cRightTopTextColor=0x7f030121;
        public static int cRightTopTextSize=0x7f030122;
        public static int cRightTopTextString=0x7f030123;
        public static int cRightViewIsClickable=0x7f030124;
        public static int cRightViewPaddingLeft=0x7f030125;
        public static int cRightViewPaddingRight=0x7f030126;
        public static int cSetLines=0x7f030127;
        public static int cSetMaxEms=0x7f030128;
        public static int cSetSingleLine=0x7f030129;
        public static int cShowDividerLineType=0x7f03012a;
        public static int cTopDividerLineMarginLR=0x7f03012b;
        public static int cTopDividerLineMarginLeft=0x7f03012c;
        public static int cTopDividerLineMarginRight=0x7f03012d;
        public static int cUseRipple=0x7f03012e;
        public static int circleBackgroundColor=0x7f030166;
        public static int circleRadiusValue=0x7f030168;
        public static int civ_border_color=0x7f03016f;
        public static int civ_border_overlay=0x7f030170;
        public static int civ_border_width=0x7f030171;
        public static int civ_circle_background_color=0x7f030172;
        public static int civ_fill_color=0x7f030173;
        public static int clickable=0x7f030176;
        public static int color_checked=0x7f0301cb;
        public static int color_tick=0x7f0301cc;
        public static int color_unchecked=0x7f0301cd;
        public static int color_unchecked_stroke=0x7f0301ce;
        public static int delayTime=0x7f030216;
        public static int depend=0x7f030219;
        public static int download_bg_line_color=0x7f030227;
        public static int download_bg_line_width=0x7f030228;
        public static int download_line_color=0x7f030229;
        public static int download_line_width=0x7f03022a;
        public static int download_text_color=0x7f03022b;
        public static int download_text_size=0x7f03022c;
        public static int drawingColor=0x7f03023d;
        public static int duration_text_banner=0x7f030242;
        public static int duration_time=0x7f030243;
        public static int eiv_animationDuration=0x7f030248;
        public static int eiv_color=0x7f030249;
        public static int eiv_colorIntermediate=0x7f03024a;
        public static int eiv_colorLess=0x7f03024b;
        public static int eiv_colorMore=0x7f03024c;
        public static int eiv_padding=0x7f03024d;
        public static int eiv_roundedCorners=0x7f03024e;
        public static int eiv_switchColor=0x7f03024f;
        public static int ep_contract_color=0x7f030261;
        public static int ep_contract_text=0x7f030262;
        public static int ep_end_color=0x7f030263;
        public static int ep_expand_color=0x7f030264;
        public static int ep_expand_text=0x7f030265;
        public static int ep_link_color=0x7f030266;
        public static int ep_link_res=0x7f030267;
        public static int ep_max_line=0x7f030268;
        public static int ep_mention_color=0x7f030269;
        public static int ep_need_always_show_right=0x7f03026a;
        public static int ep_need_animation=0x7f03026b;
        public static int ep_need_contract=0x7f03026c;
        public static int ep_need_convert_url=0x7f03026d;
        public static int ep_need_expand=0x7f03026e;
        public static int ep_need_link=0x7f03026f;
        public static int ep_need_mention=0x7f030270;
        public static int ep_need_self=0x7f030271;
        public static int ep_self_color=0x7f030272;
        public static int escapeHtml=0x7f03027e;
        public static int fadeScrollbar=0x7f03029b;
        public static int flChildSpacing=0x7f0302a2;
        public static int flChildSpacingForLastRow=0x7f0302a3;
        public static int flFlow=0x7f0302a4;
        public static int flMaxRows=0x7f0302a5;
        public static int flMinChildSpacing=0x7f0302a6;
        public static int flRowSpacing=0x7f0302a7;
        public static int flRowVerticalGravity=0x7f0302a8;
        public static int flRtl=0x7f0302a9;
        public static int gap_width=0x7f0302de;
        public static int gest_animationDuration=0x7f0302df;
        public static int gest_aspect=0x7f0302e0;
        public static int gest_backgroundColor=0x7f0302e1;
        public static int gest_borderColor=0x7f0302e2;
        public static int gest_borderWidth=0x7f0302e3;
        public static int gest_boundsType=0x7f0302e4;
        public static int gest_disableBounds=0x7f0302e5;
        public static int gest_disableGestures=0x7f0302e6;
        public static int gest_doubleTapEnabled=0x7f0302e7;
        public static int gest_doubleTapZoom=0x7f0302e8;
        public static int gest_exitEnabled=0x7f0302e9;
        public static int gest_fillViewport=0x7f0302ea;
        public static int gest_fitMethod=0x7f0302eb;
        public static int gest_flingEnabled=0x7f0302ec;
        public static int gest_gravity=0x7f0302ed;
        public static int gest_maxZoom=0x7f0302ee;
        public static int gest_minZoom=0x7f0302ef;
        public static int gest_movementAreaHeight=0x7f0302f0;
        public static int gest_movementAreaWidth=0x7f0302f1;
        public static int gest_overscrollX=0x7f0302f2;
        public static int gest_overscrollY=0x7f0302f3;
        public static int gest_overzoomFactor=0x7f0302f4;
        public static int gest_panEnabled=0x7f0302f5;
        public static int gest_restrictRotation=0x7f0302f6;
        public static int gest_rotationEnabled=0x7f0302f7;
        public static int gest_rounded=0x7f0302f8;
        public static int gest_rulesHorizontal=0x7f0302f9;
        public static int gest_rulesVertical=0x7f0302fa;
        public static int gest_rulesWidth=0x7f0302fb;
        public static int gest_zoomEnabled=0x7f0302fc;
        public static int handleColor=0x7f030303;
        public static int hasProgress=0x7f030304;
        public static int hl_angle=0x7f030314;
        public static int hl_bindTextView=0x7f030315;
        public static int hl_centerColor=0x7f030316;
        public static int hl_cornerRadius=0x7f030317;
        public static int hl_cornerRadius_leftBottom=0x7f030318;
        public static int hl_cornerRadius_leftTop=0x7f030319;
        public static int hl_cornerRadius_rightBottom=0x7f03031a;
        public static int hl_cornerRadius_rightTop=0x7f03031b;
        public static int hl_endColor=0x7f03031c;
        public static int hl_layoutBackground=0x7f03031d;
        public static int hl_layoutBackground_clickFalse=0x7f03031e;
        public static int hl_layoutBackground_true=0x7f03031f;
        public static int hl_shadowColor=0x7f030320;
        public static int hl_shadowHidden=0x7f030321;
        public static int hl_shadowHiddenBottom=0x7f030322;
        public static int hl_shadowHiddenLeft=0x7f030323;
        public static int hl_shadowHiddenRight=0x7f030324;
        public static int hl_shadowHiddenTop=0x7f030325;
        public static int hl_shadowLimit=0x7f030326;
        public static int hl_shadowOffsetX=0x7f030327;
        public static int hl_shadowOffsetY=0x7f030328;
        public static int hl_shadowSymmetry=0x7f030329;
        public static int hl_shapeMode=0x7f03032a;
        public static int hl_startColor=0x7f03032b;
        public static int hl_strokeColor=0x7f03032c;
        public static int hl_strokeColor_true=0x7f03032d;
        public static int hl_strokeWith=0x7f03032e;
        public static int hl_text=0x7f03032f;
        public static int hl_textColor=0x7f030330;
        public static int hl_textColor_true=0x7f030331;
        public static int hl_text_true=0x7f030332;
        public static int layout_srlBackgroundColor=0x7f0303c6;
        public static int layout_srlSpinnerStyle=0x7f0303c7;
        public static int left_bottom_radius=0x7f0303c9;
        public static int left_top_radius=0x7f0303ca;
        public static int lineWidthSize=0x7f0303d1;
        public static int loadingColor=0x7f0303e2;
        public static int loading_renderer=0x7f0303e3;
        public static int mhPrimaryColor=0x7f03042b;
        public static int mhScrollableWhenRefreshing=0x7f03042c;
        public static int mhShadowColor=0x7f03042d;
        public static int mhShadowRadius=0x7f03042e;
        public static int mhShowBezierWave=0x7f03042f;
        public static int min_height=0x7f030435;
        public static int msBackgroundColor=0x7f03046a;
        public static int msIconSize=0x7f03046b;
        public static int msNormalTextColor=0x7f03046c;
        public static int msShape=0x7f03046d;
        public static int msTextSize=0x7f03046e;
        public static int msThumbBorderColor=0x7f03046f;
        public static int msThumbBorderWidth=0x7f030470;
        public static int msThumbColor=0x7f030471;
        public static int msThumbMargin=0x7f030472;
        public static int msThumbTextColor=0x7f030473;
        public static int msType=0x7f030474;
        public static int normal_drawable=0x7f03047f;
        public static int openImage_background=0x7f03048a;
        public static int openImage_download_errorToast=0x7f03048b;
        public static int openImage_download_startToast=0x7f03048c;
        public static int openImage_download_successToast=0x7f03048d;
        public static int openImage_download_toast=0x7f03048e;
        public static int openImage_indicator_gravity=0x7f03048f;
        public static int openImage_indicator_imageRes=0x7f030492;
        public static int openImage_indicator_image_interval=0x7f030490;
        public static int openImage_indicator_image_orientation=0x7f030491;
        public static int openImage_indicator_marginBottom=0x7f030493;
        public static int openImage_indicator_marginEnd=0x7f030494;
        public static int openImage_indicator_marginLeft=0x7f030495;
        public static int openImage_indicator_marginRight=0x7f030496;
        public static int openImage_indicator_marginStart=0x7f030497;
        public static int openImage_indicator_marginTop=0x7f030498;
        public static int openImage_indicator_textColor=0x7f030499;
        public static int openImage_indicator_textFormat=0x7f03049a;
        public static int openImage_indicator_textSize=0x7f03049b;
        public static int openImage_indicator_touchingHide=0x7f03049c;
        public static int openImage_indicator_type=0x7f03049d;
        public static int openImage_requestWriteExternalStoragePermissionsFail=0x7f03049e;
        public static int openImage_statusBar_fontStyle=0x7f03049f;
        public static int openImage_touchClose_orientation=0x7f0304a0;
        public static int openImage_viewPager_orientation=0x7f0304a1;
        public static int openImage_viewPager_pageMargin=0x7f0304a2;
        public static int overshootValue=0x7f0304a5;
        public static int play_bg_line_color=0x7f0304c4;
        public static int play_bg_line_width=0x7f0304c5;
        public static int play_line_color=0x7f0304c6;
        public static int play_line_width=0x7f0304c7;
        public static int progressBackgroundColor=0x7f0304d2;
        public static int progressColor=0x7f0304d5;
        public static int progressDuration=0x7f0304d6;
        public static int progressStrokeWidth=0x7f0304d7;
        public static int radius=0x7f0304e0;
        public static int refresh_line_color=0x7f0304ea;
        public static int refresh_line_width=0x7f0304eb;
        public static int resultDuration=0x7f0304f1;
        public static int right_bottom_radius=0x7f0304f3;
        public static int right_top_radius=0x7f0304f4;
        public static int riv_border_color=0x7f0304f6;
        public static int riv_border_width=0x7f0304f7;
        public static int riv_corner_radius=0x7f0304f8;
        public static int riv_corner_radius_bottom_left=0x7f0304f9;
        public static int riv_corner_radius_bottom_right=0x7f0304fa;
        public static int riv_corner_radius_top_left=0x7f0304fb;
        public static int riv_corner_radius_top_right=0x7f0304fc;
        public static int riv_mutate_background=0x7f0304fd;
        public static int riv_oval=0x7f0304fe;
        public static int riv_tile_mode=0x7f0304ff;
        public static int riv_tile_mode_x=0x7f030500;
        public static int riv_tile_mode_y=0x7f030501;
        public static int sBackgroundDrawableRes=0x7f030505;
        public static int sBottomDividerLineMarginLR=0x7f030506;
        public static int sBottomDividerLineMarginLeft=0x7f030507;
        public static int sBottomDividerLineMarginRight=0x7f030508;
        public static int sCenterBottomLines=0x7f030509;
        public static int sCenterBottomMaxEms=0x7f03050a;
        public static int sCenterBottomTextColor=0x7f03050b;
        public static int sCenterBottomTextSize=0x7f03050c;
        public static int sCenterBottomTextString=0x7f03050d;
        public static int sCenterLines=0x7f03050e;
        public static int sCenterMaxEms=0x7f03050f;
        public static int sCenterSpaceHeight=0x7f030510;
        public static int sCenterTextBackground=0x7f030511;
        public static int sCenterTextColor=0x7f030512;
        public static int sCenterTextGravity=0x7f030513;
        public static int sCenterTextSize=0x7f030514;
        public static int sCenterTextString=0x7f030515;
        public static int sCenterTopLines=0x7f030516;
        public static int sCenterTopMaxEms=0x7f030517;
        public static int sCenterTopTextColor=0x7f030518;
        public static int sCenterTopTextSize=0x7f030519;
        public static int sCenterTopTextString=0x7f03051a;
        public static int sCenterTvDrawableHeight=0x7f03051b;
        public static int sCenterTvDrawableLeft=0x7f03051c;
        public static int sCenterTvDrawableRight=0x7f03051d;
        public static int sCenterTvDrawableWidth=0x7f03051e;
        public static int sCenterViewGravity=0x7f03051f;
        public static int sCenterViewMarginLeft=0x7f030520;
        public static int sCenterViewMarginRight=0x7f030521;
        public static int sCornersBottomLeftRadius=0x7f030522;
        public static int sCornersBottomRightRadius=0x7f030523;
        public static int sCornersRadius=0x7f030524;
        public static int sCornersTopLeftRadius=0x7f030525;
        public static int sCornersTopRightRadius=0x7f030526;
        public static int sDividerLineColor=0x7f030527;
        public static int sDividerLineHeight=0x7f030528;
        public static int sDividerLineType=0x7f030529;
        public static int sEditActiveLineColor=0x7f03052a;
        public static int sEditCursorDrawable=0x7f03052b;
        public static int sEditCursorVisible=0x7f03052c;
        public static int sEditHint=0x7f03052d;
        public static int sEditHintTextColor=0x7f03052e;
        public static int sEditMarginRight=0x7f03052f;
        public static int sEditMinWidth=0x7f030530;
        public static int sEditTextColor=0x7f030531;
        public static int sEditTextSize=0x7f030532;
        public static int sGradientAngle=0x7f030533;
        public static int sGradientCenterColor=0x7f030534;
        public static int sGradientCenterX=0x7f030535;
        private attr() {}

        public static int sGradientCenterY = 2130904374;
        public static int sGradientEndColor = 2130904375;
        public static int sGradientGradientRadius = 2130904376;
        public static int sGradientStartColor = 2130904377;
        public static int sGradientType = 2130904378;
        public static int sGradientUseLevel = 2130904379;
        public static int sGravity = 2130904380;
        public static int sIsChecked = 2130904381;
        public static int sLeftBottomLines = 2130904382;
        public static int sLeftBottomMaxEms = 2130904383;
        public static int sLeftBottomTextColor = 2130904384;
        public static int sLeftBottomTextSize = 2130904385;
        public static int sLeftBottomTextString = 2130904386;
        public static int sLeftIconHeight = 2130904387;
        public static int sLeftIconMarginLeft = 2130904388;
        public static int sLeftIconRes = 2130904389;
        public static int sLeftIconShowCircle = 2130904390;
        public static int sLeftIconWidth = 2130904391;
        public static int sLeftLines = 2130904392;
        public static int sLeftMaxEms = 2130904393;
        public static int sLeftTextBackground = 2130904394;
        public static int sLeftTextColor = 2130904395;
        public static int sLeftTextGravity = 2130904396;
        public static int sLeftTextSize = 2130904397;
        public static int sLeftTextString = 2130904398;
        public static int sLeftTopLines = 2130904399;
        public static int sLeftTopMaxEms = 2130904400;
        public static int sLeftTopTextColor = 2130904401;
        public static int sLeftTopTextSize = 2130904402;
        public static int sLeftTopTextString = 2130904403;
        public static int sLeftTvDrawableHeight = 2130904404;
        public static int sLeftTvDrawableLeft = 2130904405;
        public static int sLeftTvDrawableRight = 2130904406;
        public static int sLeftTvDrawableWidth = 2130904407;
        public static int sLeftViewGravity = 2130904408;
        public static int sLeftViewMarginLeft = 2130904409;
        public static int sLeftViewMarginRight = 2130904410;
        public static int sLeftViewWidth = 2130904411;
        public static int sRightBottomLines = 2130904412;
        public static int sRightBottomMaxEms = 2130904413;
        public static int sRightBottomTextColor = 2130904414;
        public static int sRightBottomTextSize = 2130904415;
        public static int sRightBottomTextString = 2130904416;
        public static int sRightCheckBoxMarginRight = 2130904417;
        public static int sRightCheckBoxRes = 2130904418;
        public static int sRightIconHeight = 2130904419;
        public static int sRightIconMarginRight = 2130904420;
        public static int sRightIconRes = 2130904421;
        public static int sRightIconShowCircle = 2130904422;
        public static int sRightIconWidth = 2130904423;
        public static int sRightLines = 2130904424;
        public static int sRightMaxEms = 2130904425;
        public static int sRightSwitchMarginRight = 2130904426;
        public static int sRightTextBackground = 2130904427;
        public static int sRightTextColor = 2130904428;
        public static int sRightTextGravity = 2130904429;
        public static int sRightTextSize = 2130904430;
        public static int sRightTextString = 2130904431;
        public static int sRightTopLines = 2130904432;
        public static int sRightTopMaxEms = 2130904433;
        public static int sRightTopTextColor = 2130904434;
        public static int sRightTopTextSize = 2130904435;
        public static int sRightTopTextString = 2130904436;
        public static int sRightTvDrawableHeight = 2130904437;
        public static int sRightTvDrawableLeft = 2130904438;
        public static int sRightTvDrawableRight = 2130904439;
        public static int sRightTvDrawableWidth = 2130904440;
        public static int sRightViewGravity = 2130904441;
        public static int sRightViewMarginLeft = 2130904442;
        public static int sRightViewMarginRight = 2130904443;
        public static int sRightViewType = 2130904444;
        public static int sSelectorDisableColor = 2130904445;
        public static int sSelectorNormalColor = 2130904446;
        public static int sSelectorPressedColor = 2130904447;
        public static int sShapeCornersBottomLeftRadius = 2130904448;
        public static int sShapeCornersBottomRightRadius = 2130904449;
        public static int sShapeCornersRadius = 2130904450;
        public static int sShapeCornersTopLeftRadius = 2130904451;
        public static int sShapeCornersTopRightRadius = 2130904452;
        public static int sShapeSelectorNormalColor = 2130904453;
        public static int sShapeSelectorPressedColor = 2130904454;
        public static int sShapeSolidColor = 2130904455;
        public static int sShapeStrokeColor = 2130904456;
        public static int sShapeStrokeDashGap = 2130904457;
        public static int sShapeStrokeDashWidth = 2130904458;
        public static int sShapeStrokeWidth = 2130904459;
        public static int sShapeType = 2130904460;
        public static int sSizeHeight = 2130904461;
        public static int sSizeWidth = 2130904462;
        public static int sSolidColor = 2130904463;
        public static int sStrokeColor = 2130904464;
        public static int sStrokeDashGap = 2130904465;
        public static int sStrokeDashWidth = 2130904466;
        public static int sStrokeWidth = 2130904467;
        public static int sSwitchIsChecked = 2130904468;
        public static int sSwitchMinWidth = 2130904469;
        public static int sSwitchPadding = 2130904470;
        public static int sTextOff = 2130904471;
        public static int sTextOn = 2130904472;
        public static int sTextViewDrawablePadding = 2130904473;
        public static int sThumbResource = 2130904474;
        public static int sThumbTextPadding = 2130904475;
        public static int sTopDividerLineMarginLR = 2130904476;
        public static int sTopDividerLineMarginLeft = 2130904477;
        public static int sTopDividerLineMarginRight = 2130904478;
        public static int sTrackResource = 2130904479;
        public static int sUseRipple = 2130904480;
        public static int sUseSelector = 2130904481;
        public static int sUseShape = 2130904482;
        public static int scroll_bg_line_color = 2130904488;
        public static int scroll_bg_line_width = 2130904489;
        public static int scroll_is_selected = 2130904490;
        public static int scroll_line_color = 2130904491;
        public static int scroll_line_width = 2130904492;
        public static int scroll_view_translation_x = 2130904493;
        public static int scrolling_id = 2130904494;
        public static int search_dot_size = 2130904499;
        public static int search_line_color = 2130904500;
        public static int search_line_width = 2130904501;
        public static int selected_drawable = 2130904505;
        public static int shadowBottomWidth = 2130904509;
        public static int shadowColor = 2130904510;
        public static int shadowColorAlpha = 2130904511;
        public static int shadowCornersBottomLeftRadius = 2130904512;
        public static int shadowCornersBottomRightRadius = 2130904513;
        public static int shadowCornersRadius = 2130904514;
        public static int shadowCornersTopLeftRadius = 2130904515;
        public static int shadowCornersTopRightRadius = 2130904516;
        public static int shadowLeftWidth = 2130904517;
        public static int shadowRightWidth = 2130904518;
        public static int shadowTopWidth = 2130904519;
        public static int shapeCornersBottomLeftRadius = 2130904531;
        public static int shapeCornersBottomRightRadius = 2130904532;
        public static int shapeCornersRadius = 2130904533;
        public static int shapeCornersTopLeftRadius = 2130904534;
        public static int shapeCornersTopRightRadius = 2130904535;
        public static int shapeGradientAngle = 2130904536;
        public static int shapeGradientCenterColor = 2130904537;
        public static int shapeGradientCenterX = 2130904538;
        public static int shapeGradientCenterY = 2130904539;
        public static int shapeGradientEndColor = 2130904540;
        public static int shapeGradientGradientRadius = 2130904541;
        public static int shapeGradientStartColor = 2130904542;
        public static int shapeGradientType = 2130904543;
        public static int shapeGradientUseLevel = 2130904544;
        public static int shapeSelectorDisableColor = 2130904545;
        public static int shapeSelectorNormalColor = 2130904546;
        public static int shapeSelectorPressedColor = 2130904547;
        public static int shapeSizeHeight = 2130904548;
        public static int shapeSizeWidth = 2130904549;
        public static int shapeSolidColor = 2130904550;
        public static int shapeStrokeColor = 2130904551;
        public static int shapeStrokeDashGap = 2130904552;
        public static int shapeStrokeDashWidth = 2130904553;
        public static int shapeStrokeWidth = 2130904554;
        public static int shapeType = 2130904555;
        public static int shapeUseSelector = 2130904556;
        public static int shimmer_angle = 2130904557;
        public static int shimmer_animation_duration = 2130904558;
        public static int shimmer_auto_start = 2130904559;
        public static int shimmer_color = 2130904560;
        public static int shimmer_gradient_center_color_width = 2130904561;
        public static int shimmer_mask_width = 2130904562;
        public static int shimmer_reverse_animation = 2130904563;
        public static int shine_allow_random_color = 2130904564;
        public static int shine_big_shine_color = 2130904565;
        public static int shine_btn_color = 2130904566;
        public static int shine_btn_fill_color = 2130904567;
        public static int shine_click_animation_duration = 2130904568;
        public static int shine_count = 2130904569;
        public static int shine_enable_flashing = 2130904570;
        public static int shine_shine_animation_duration = 2130904571;
        public static int shine_shine_distance_multiple = 2130904572;
        public static int shine_shine_size = 2130904573;
        public static int shine_small_shine_color = 2130904574;
        public static int shine_small_shine_offset_angle = 2130904575;
        public static int shine_turn_angle = 2130904576;
        public static int showBubble = 2130904581;
        public static int showShadow = 2130904586;
        public static int showTrack = 2130904589;
        public static int siShape = 2130904591;
        public static int sidebarBackgroundColor = 2130904594;
        public static int sidebarBallRadius = 2130904595;
        public static int sidebarChooseTextColor = 2130904596;
        public static int sidebarLargeTextSize = 2130904597;
        public static int sidebarRadius = 2130904598;
        public static int sidebarTextColor = 2130904599;
        public static int sidebarTextSize = 2130904600;
        public static int space_padding = 2130904614;
        public static int srlAccentColor = 2130904628;
        public static int srlAnimatingColor = 2130904629;
        public static int srlClassicsSpinnerStyle = 2130904630;
        public static int srlDisableContentWhenLoading = 2130904631;
        public static int srlDisableContentWhenRefresh = 2130904632;
        public static int srlDragRate = 2130904633;
        public static int srlDrawableArrow = 2130904634;
        public static int srlDrawableArrowSize = 2130904635;
        public static int srlDrawableMarginRight = 2130904636;
        public static int srlDrawableProgress = 2130904637;
        public static int srlDrawableProgressSize = 2130904638;
        public static int srlDrawableSize = 2130904639;
        public static int srlEnableAutoLoadMore = 2130904640;
        public static int srlEnableClipFooterWhenFixedBehind = 2130904641;
        public static int srlEnableClipHeaderWhenFixedBehind = 2130904642;
        public static int srlEnableFooterFollowWhenLoadFinished = 2130904643;
        public static int srlEnableFooterFollowWhenNoMoreData = 2130904644;
        public static int srlEnableFooterTranslationContent = 2130904645;
        public static int srlEnableHeaderTranslationContent = 2130904646;
        public static int srlEnableHorizontalDrag = 2130904647;
        public static int srlEnableLastTime = 2130904648;
        public static int srlEnableLoadMore = 2130904649;
        public static int srlEnableLoadMoreWhenContentNotFull = 2130904650;
        public static int srlEnableNestedScrolling = 2130904651;
        public static int srlEnableOverScrollBounce = 2130904652;
        public static int srlEnableOverScrollDrag = 2130904653;
        public static int srlEnablePreviewInEditMode = 2130904654;
        public static int srlEnablePullToCloseTwoLevel = 2130904655;
        public static int srlEnablePureScrollMode = 2130904656;
        public static int srlEnableRefresh = 2130904657;
        public static int srlEnableScrollContentWhenLoaded = 2130904658;
        public static int srlEnableScrollContentWhenRefreshed = 2130904659;
        public static int srlEnableTwoLevel = 2130904660;
        public static int srlFinishDuration = 2130904661;
        public static int srlFixedFooterViewId = 2130904662;
        public static int srlFixedHeaderViewId = 2130904663;
        public static int srlFloorDuration = 2130904664;
        public static int srlFloorRage = 2130904665;
        public static int srlFooterHeight = 2130904666;
        public static int srlFooterInsetStart = 2130904667;
        public static int srlFooterMaxDragRate = 2130904668;
        public static int srlFooterTranslationViewId = 2130904669;
        public static int srlFooterTriggerRate = 2130904670;
        public static int srlHeaderHeight = 2130904671;
        public static int srlHeaderInsetStart = 2130904672;
        public static int srlHeaderMaxDragRate = 2130904673;
        public static int srlHeaderTranslationViewId = 2130904674;
        public static int srlHeaderTriggerRate = 2130904675;
        public static int srlMaxRage = 2130904676;
        public static int srlNormalColor = 2130904677;
        public static int srlPrimaryColor = 2130904678;
        public static int srlReboundDuration = 2130904679;
        public static int srlRefreshRage = 2130904680;
        public static int srlTextFailed = 2130904681;
        public static int srlTextFinish = 2130904682;
        public static int srlTextLoading = 2130904683;
        public static int srlTextNothing = 2130904684;
        public static int srlTextPulling = 2130904685;
        public static int srlTextRefreshing = 2130904686;
        public static int srlTextRelease = 2130904687;
        public static int srlTextSecondary = 2130904688;
        public static int srlTextSizeTime = 2130904689;
        public static int srlTextSizeTitle = 2130904690;
        public static int srlTextTimeMarginTop = 2130904691;
        public static int srlTextUpdate = 2130904692;
        public static int stroke_width = 2130904716;
        public static int stuckShadowDrawable = 2130904717;
        public static int stuckShadowHeight = 2130904718;
        public static int trackColor = 2130904894;
        public static int volume_bg_line_color = 2130904929;
        public static int volume_bg_line_width = 2130904930;
        public static int volume_line_color = 2130904931;
        public static int volume_line_width = 2130904932;
        public static int x_clearDrawable = 2130904950;
        public static int x_clearDrawableTint = 2130904951;
        public static int x_disableClear = 2130904952;
        public static int x_disableEmoji = 2130904953;
        public static int x_hidePwdDrawable = 2130904954;
        public static int x_interactionPadding = 2130904955;
        public static int x_pattern = 2130904956;
        public static int x_separator = 2130904957;
        public static int x_showPwdDrawable = 2130904958;
        public static int x_togglePwdDrawableEnable = 2130904959;
        public static int x_togglePwdDrawableTint = 2130904960;
        public static int z_color = 2130904964;
        public static int z_duration_percent = 2130904965;
        public static int z_text = 2130904966;
        public static int z_type = 2130904967;
    }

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

  public static final class drawable {
    private drawable() {}

    public static int activation=2131165304;

    public static int ai_icon_send=2131165305;

    public static int back=2131165308;

    public static int bg_one=2131165309;

    public static int bg_two=2131165310;

    public static int bg_welcome=2131165311;

    public static int copy_txt=2131165320;

    public static int delete=2131165321;

    public static int dialog_background=2131165327;

    public static int dialogue_icon_copy=2131165328;

    public static int dialogue_icon_edit=2131165329;

    public static int dialogue_icon_regenerate=2131165330;

    public static int dot_line=2131165331;

    public static int ic_launcher_foreground=2131165343;

    public static int ic_logo=2131165344;

    public static int icon_add=2131165353;

    public static int icon_add_chat=2131165354;

    public static int icon_not_active_no=2131165356;

    public static int icon_pause=2131165357;

    public static int icon_sidebar=2131165358;

    public static int icon_vip_yes=2131165359;

    public static int loading_dialog_bg=2131165360;

    public static int mingwen=2131165383;

    public static int miwen=2131165384;

    public static int my_dentity_bg=2131165422;

    public static int next=2131165424;

    public static int not_activated_no=2131165425;

    public static int result=2131165438;

    public static int ripple_agree_one_bg=2131165439;

    public static int ripple_agree_two_bg=2131165440;

    public static int rounded_agree_one_corners=2131165441;

    public static int rounded_agree_two_corners=2131165442;

    public static int rounded_ai_normal=2131165443;

    public static int rounded_ai_press=2131165444;

    public static int rounded_ai_zhuli_bg=2131165445;

    public static int rounded_ai_zhuli_bg2=2131165446;

    public static int rounded_chat_bg=2131165447;

    public static int select_normal2=2131165448;

    public static int select_press2=2131165449;

    public static int selector_bg_center=2131165450;

    public static int shape1=2131165451;

    public static int shape2=2131165452;

    public static int shape3=2131165453;

    public static int shape_10=2131165454;

    public static int shape_11=2131165455;

    public static int shape_12=2131165456;

    public static int shape_action_chat=2131165457;

    public static int shape_action_chat_item=2131165458;

    public static int shape_dialog_angle_5=2131165459;

    public static int shape_dialog_bottom_angle_5=2131165460;

    public static int shape_input=2131165461;

    public static int shape_label_buy=2131165462;

    public static int shape_pay_default=2131165463;

    public static int shape_question=2131165464;

    public static int shape_user_bg=2131165465;

    public static int shape_vip=2131165466;

    public static int shape_vip_bg=2131165467;

    public static int shape_vip_bg_press=2131165468;

    public static int shape_vip_open=2131165469;

    public static int shape_vip_type_one=2131165470;

    public static int shape_vip_type_two=2131165471;

    public static int start=2131165472;

    public static int tab_ai=2131165473;

    public static int tab_ai_selected=2131165474;

    public static int tab_assistant=2131165475;

    public static int tab_assistant_selected=2131165476;

    public static int tab_ip=2131165477;

    public static int tab_ip_selected=2131165478;

    public static int tab_my=2131165479;

    public static int tab_my_selected=2131165480;

    public static int tab_store=2131165481;

    public static int tab_store_selected=2131165482;

    public static int tab_study=2131165483;

    public static int tab_study_selected=2131165484;

    public static int touxiang=2131165488;

    public static int tx=2131165489;

    public static int vip_card_no=2131165490;

    public static int vip_card_yes=2131165491;

    public static int xiaomei=2131165492;
    }

  public static final class id {
    private id() {}

    public static int BalloonLoadingRenderer=2131230723;

    public static int ChartRectBuilder=2131230725;

    public static int CircleBroodLoadingRenderer=2131230726;

    public static int CircleBuilder=2131230727;

    public static int ClockBuilder=2131230728;

    public static int CollisionLoadingRenderer=2131230729;

    public static int CoolWaitLoadingRenderer=2131230730;

    public static int DanceLoadingRenderer=2131230731;

    public static int DayNightLoadingRenderer=2131230732;

    public static int DoubleCircleBuilder=2131230733;

    public static int ElasticBallBuilder=2131230734;

    public static int ElectricFanLoadingRenderer=2131230735;

    public static int FishLoadingRenderer=2131230737;

    public static int FixedBehind=2131230738;

    public static int FixedFront=2131230739;

    public static int GearLoadingRenderer=2131230740;

    public static int GhostsEyeLoadingRenderer=2131230741;

    public static int GuardLoadingRenderer=2131230742;

    public static int InfectionBallBuilder=2131230743;

    public static int IntertwineBuilder=2131230744;

    public static int LeafBuilder=2131230745;

    public static int LevelLoadingRenderer=2131230746;

    public static int MatchLayout=2131230748;

    public static int MaterialLoadingRenderer=2131230749;

    public static int MusicPathBuilder=2131230750;

    public static int PacManBuilder=2131230752;

    public static int RotateCircleBuilder=2131230753;

    public static int Scale=2131230759;

    public static int SearchPathBuilder=2131230760;

    public static int SingleCircleBuilder=2131230761;

    public static int SnakeCircleBuilder=2131230762;

    public static int StairsPathBuilder=2131230763;

    public static int StairsRectBuilder=2131230764;

    public static int StarBuilder=2131230765;

    public static int SwapLoadingRenderer=2131230766;

    public static int TextBuilder=2131230769;

    public static int Translate=2131230770;

    public static int WaterBottleLoadingRenderer=2131230771;

    public static int WhorlLoadingRenderer=2131230772;

    public static int action_bar_container=2131230813;

    public static int align=2131230832;

    public static int alwaysFixXY=2131230837;

    public static int appSubmitPay=2131230842;

    public static int authPhone=2131230847;

    public static int auto=2131230848;

    public static int autoEndCenterCrop=2131230852;

    public static int autoStartCenterCrop=2131230853;

    public static int bl_tr=2131230859;

    public static int both=2131230861;

    public static int bottom=2131230862;

    public static int bottom_bar_image_1=2131230864;

    public static int bottom_bar_image_2=2131230865;

    public static int bottom_bar_image_3=2131230866;

    public static int bottom_bar_image_4=2131230867;

    public static int bottom_bar_image_5=2131230868;

    public static int bottom_bar_image_xiaoguan=2131230869;

    public static int bottom_bar_image_zhishiku=2131230870;

    public static int bottom_bar_image_zhuli=2131230871;

    public static int bottom_bar_text_1=2131230872;

    public static int bottom_bar_text_2=2131230873;

    public static int bottom_bar_text_3=2131230874;

    public static int bottom_bar_text_4=2131230875;

    public static int bottom_bar_text_5=2131230876;

    public static int bottom_bar_text_xiaoguan=2131230877;

    public static int bottom_bar_text_zhishiku=2131230878;

    public static int bottom_bar_text_zhuli=2131230879;

    public static int bottom_top=2131230880;

    public static int br_tl=2131230885;

    public static int btn_login=2131230886;

    public static int btn_ok=2131230887;

    public static int btn_register=2131230888;

    public static int btn_submit=2131230889;

    public static int center=2131230896;

    public static int centerCrop=2131230897;

    public static int centerInside=2131230898;

    public static int checkbox=2131230906;

    public static int circleImageView=2131230909;

    public static int clamp=2131230911;

    public static int code_success=2131230917;

    public static int content_container=2131230925;

    public static int dark=2131230936;

    public static int dialog_frame=2131230950;

    public static int drawer_layout=2131230968;

    public static int editText=2131230975;

    public static int edittext=2131230977;

    public static int endCrop=2131230981;

    public static int et=2131230985;

    public static int et_code=2131230986;

    public static int et_content=2131230987;

    public static int et_new_password=2131230989;

    public static int et_password=2131230990;

    public static int et_phone=2131230991;

    public static int et_phone_two=2131230992;

    public static int exchange=2131230993;

    public static int fitCenter=2131231002;

    public static int fitEnd=2131231003;

    public static int fitStart=2131231004;

    public static int fitXY=2131231006;

    public static int followImageViewFullImage=2131231010;

    public static int followImageViewKeepResourceScale=2131231011;

    public static int full_screen=2131231016;

    public static int horizontal=2131231032;

    public static int icon=2131231034;

    public static int image=2131231039;

    public static int immersion_fits_layout_overlap=2131231041;

    public static int immersion_navigation_bar_view=2131231042;

    public static int immersion_status_bar_view=2131231043;

    public static int inside=2131231047;

    public static int iv_agree=2131231052;

    public static int iv_back=2131231053;

    public static int iv_head_image=2131231054;

    public static int iv_password_image=2131231056;

    public static int iv_pause=2131231057;

    public static int iv_pay=2131231058;

    public static int iv_pay_state=2131231059;

    public static int iv_send=2131231061;

    public static int iv_sidebar=2131231062;

    public static int left=2131231067;

    public static int left_center=2131231069;

    public static int left_right=2131231070;

    public static int light=2131231072;

    public static int line=2131231073;

    public static int linear=2131231076;

    public static int linear1=2131231077;

    public static int linear2=2131231078;

    public static int linear3=2131231079;

    public static int linear_add_chat=2131231080;

    public static int linear_back=2131231081;

    public static int linear_bottom_lay=2131231082;

    public static int linear_cancel=2131231083;

    public static int linear_copy=2131231084;

    public static int linear_delete=2131231085;

    public static int linear_edit=2131231086;

    public static int linear_four=2131231087;

    public static int linear_history_lay=2131231088;

    public static int linear_jubao=2131231089;

    public static int linear_lay=2131231090;

    public static int linear_lay_one=2131231091;

    public static int linear_lay_two=2131231092;

    public static int linear_login=2131231093;

    public static int linear_ok=2131231094;

    public static int linear_one=2131231095;

    public static int linear_out=2131231096;

    public static int linear_out_user=2131231097;

    public static int linear_password_image=2131231098;

    public static int linear_pay=2131231099;

    public static int linear_pay_money=2131231100;

    public static int linear_phone=2131231101;

    public static int linear_refresh=2131231102;

    public static int linear_role=2131231103;

    public static int linear_root=2131231104;

    public static int linear_start=2131231105;

    public static int linear_three=2131231106;

    public static int linear_top=2131231107;

    public static int linear_two=2131231108;

    public static int linear_type=2131231109;

    public static int linear_vip_no=2131231110;

    public static int linear_vip_yes=2131231111;

    public static int linear_xieyi=2131231112;

    public static int linear_xieyi_vip=2131231113;

    public static int linear_yinsi=2131231114;

    public static int ll_bottom_bar_1=2131231117;

    public static int ll_bottom_bar_2=2131231118;

    public static int ll_bottom_bar_3=2131231119;

    public static int ll_bottom_bar_4=2131231120;

    public static int ll_bottom_bar_5=2131231121;

    public static int ll_bottom_bar_xiaoguan=2131231122;

    public static int ll_bottom_bar_zhishiku=2131231123;

    public static int ll_bottom_bar_zhuli=2131231124;

    public static int login=2131231127;

    public static int login_other=2131231128;

    public static int login_other_to_home=2131231129;

    public static int login_success=2131231130;

    public static int logout=2131231131;

    public static int main=2131231133;

    public static int markdownView=2131231134;

    public static int markwon_tables_scheduler=2131231137;

    public static int materialHeader=2131231142;

    public static int mirror=2131231167;

    public static int negative=2131231206;

    public static int nestedScrollView=2131231207;

    public static int none=2131231213;

    public static int normal=2131231214;

    public static int outside=2131231237;

    public static int oval=2131231239;

    public static int pay_finish=2131231251;

    public static int pay_success=2131231252;

    public static int pay_success_vip=2131231253;

    public static int pivot=2131231258;

    public static int positive=2131231262;

    public static int pressed=2131231264;

    public static int progressBar=2131231265;

    public static int radial=2131231268;

    public static int rect=2131231271;

    public static int rectangle=2131231272;

    public static int recyclerView=2131231274;

    public static int recyclerView_history=2131231275;

    public static int recyclerView_money=2131231276;

    public static int recyclerView_pay=2131231277;

    public static int recyclerView_question=2131231278;

    public static int refreshLayout=2131231279;

    public static int register=2131231280;

    public static int repeat=2131231281;

    public static int right=2131231284;

    public static int right_center=2131231286;

    public static int right_left=2131231288;

    public static int ring=2131231290;

    public static int ripple=2131231291;

    public static int selectAiAssistantStatisticsBean=2131231314;

    public static int selectExchangeRecordList=2131231315;

    public static int selectMemberList=2131231316;

    public static int selectPayModeList=2131231317;

    public static int selectQuestionList=2131231318;

    public static int selectShopInfoDetail=2131231319;

    public static int selectShuZiRenUrl=2131231320;

    public static int selectUserExperienceInfoDetail=2131231321;

    public static int selectUserInfoDetail=2131231322;

    public static int selected=2131231324;

    public static int srl_classics_arrow=2131231352;

    public static int srl_classics_center=2131231353;

    public static int srl_classics_progress=2131231354;

    public static int srl_classics_title=2131231355;

    public static int srl_classics_update=2131231356;

    public static int startCrop=2131231359;

    public static int sweep=2131231370;

    public static int switchBtn=2131231371;

    public static int text=2131231386;

    public static int threeDotsLoadingView=2131231402;

    public static int tl_br=2131231407;

    public static int top=2131231409;

    public static int top_bottom=2131231411;

    public static int tr_bl=2131231413;

    public static int tv1=2131231422;

    public static int tv2=2131231423;

    public static int tv3=2131231424;

    public static int tv4=2131231425;

    public static int tv5=2131231426;

    public static int tv6=2131231427;

    public static int tv7=2131231428;

    public static int tv8=2131231429;

    public static int tvOne=2131231430;

    public static int tv_agreement=2131231431;

    public static int tv_content=2131231434;

    public static int tv_desc=2131231435;

    public static int tv_edit=2131231436;

    public static int tv_label=2131231437;

    public static int tv_markdown=2131231438;

    public static int tv_md5=2131231439;

    public static int tv_message=2131231440;

    public static int tv_money=2131231441;

    public static int tv_nike_name=2131231442;

    public static int tv_numbers=2131231443;

    public static int tv_one=2131231444;

    public static int tv_password=2131231446;

    public static int tv_pay_method=2131231447;

    public static int tv_phone=2131231448;

    public static int tv_price=2131231449;

    public static int tv_price_flag=2131231450;

    public static int tv_price_now=2131231451;

    public static int tv_price_original=2131231452;

    public static int tv_remark=2131231453;

    public static int tv_role=2131231454;

    public static int tv_search_content=2131231455;

    public static int tv_send_code=2131231456;

    public static int tv_shop=2131231457;

    public static int tv_three=2131231459;

    public static int tv_time=2131231460;

    public static int tv_title=2131231461;

    public static int tv_two=2131231462;

    public static int tv_type=2131231463;

    public static int tv_vip_open=2131231464;

    public static int tv_vip_time=2131231465;

    public static int tv_work_days=2131231466;

    public static int updateLoginPassword=2131231471;

    public static int updateUserInfo=2131231472;

    public static int upload_images_success=2131231473;

    public static int user_change_detail_success=2131231475;

    public static int user_login_out=2131231476;

    public static int vertical=2131231477;

    public static int view_top=2131231480;

    public static int view_top_2=2131231481;

    public static int webView=2131231490;

    public static int wx_login_code=2131231498;

    public static int wx_share_success=2131231499;

    public static int z_custom_text_view=2131231505;

    public static int z_loading=2131231506;

    public static int z_loading_view=2131231507;

    public static int z_text_view=2131231508;
    }

  public static final class dimen {
    private dimen() {}

    public static int ball_radius_sidebar=2131099730;

    public static int big_background_icon=2131099731;

    public static int big_icon=2131099732;

    public static int dp_0=2131099796;

    public static int dp_1=2131099797;

    public static int dp_10=2131099798;

    public static int dp_105=2131099799;

    public static int dp_11=2131099800;

    public static int dp_12=2131099801;

    public static int dp_13=2131099802;

    public static int dp_14=2131099803;

    public static int dp_147=2131099804;

    public static int dp_15=2131099805;

    public static int dp_16=2131099807;

    public static int dp_166=2131099808;

    public static int dp_17=2131099809;

    public static int dp_18=2131099811;

    public static int dp_185=2131099812;

    public static int dp_187=2131099813;

    public static int dp_19=2131099814;

    public static int dp_195=2131099815;

    public static int dp_2=2131099816;

    public static int dp_20=2131099817;

    public static int dp_200=2131099818;

    public static int dp_206=2131099819;

    public static int dp_210=2131099820;

    public static int dp_3=2131099821;

    public static int dp_4=2131099823;

    public static int dp_5=2131099824;

    public static int dp_6=2131099825;

    public static int dp_7=2131099826;

    public static int dp_8=2131099827;

    public static int dp_9=2131099828;

    public static int dp_96=2131099829;

    public static int fastscroll_bubble_padding=2131099830;

    public static int fastscroll_bubble_radius=2131099831;

    public static int fastscroll_bubble_size=2131099832;

    public static int fastscroll_bubble_text_size=2131099833;

    public static int fastscroll_handle_height=2131099835;

    public static int fastscroll_handle_radius=2131099836;

    public static int fastscroll_handle_width=2131099837;

    public static int fastscroll_scrollbar_margin_bottom=2131099840;

    public static int fastscroll_scrollbar_margin_top=2131099841;

    public static int fastscroll_scrollbar_padding_end=2131099842;

    public static int fastscroll_scrollbar_padding_start=2131099843;

    public static int fastscroll_track_width=2131099844;

    public static int icon_elevation=2131099852;

    public static int icon_margin=2131099853;

    public static int icon_size=2131099854;

    public static int icon_sub_width_height=2131099855;

    public static int large_textSize_sidebar=2131099859;

    public static int popup_height=2131100490;

    public static int popup_width=2131100491;

    public static int popup_width2=2131100492;

    public static int radius_sidebar=2131100493;

    public static int sp_10=2131100494;

    public static int sp_11=2131100495;

    public static int sp_12=2131100496;

    public static int sp_13=2131100497;

    public static int sp_14=2131100498;

    public static int sp_15=2131100499;

    public static int sp_16=2131100500;

    public static int sp_17=2131100501;

    public static int sp_18=2131100502;

    public static int sp_19=2131100503;

    public static int sp_20=2131100504;

    public static int sp_21=2131100505;

    public static int sp_22=2131100506;

    public static int sp_23=2131100507;

    public static int sp_24=2131100508;

    public static int sp_25=2131100509;

    public static int sp_26=2131100510;

    public static int sp_27=2131100511;

    public static int sp_28=2131100512;

    public static int sp_29=2131100513;

    public static int sp_30=2131100514;

    public static int sp_31=2131100515;

    public static int sp_32=2131100516;

    public static int sp_33=2131100517;

    public static int sp_34=2131100518;

    public static int sp_35=2131100519;

    public static int sp_40=2131100520;

    public static int sp_6=2131100521;

    public static int sp_7=2131100522;

    public static int sp_8=2131100523;

    public static int sp_9=2131100524;

    public static int switcher_elevation=2131100525;

    public static int switcher_height=2131100526;

    public static int switcher_width=2131100527;

    public static int textSize_sidebar=2131100528;

    public static int textSize_sidebar_choose=2131100529;

    public static int textSize_sidebar_padding=2131100530;
    }

    public final static class string {
        public static int accessibility_service_name = 0x7f0f001b;
        public static int add_pic_numbers = 0x7f0f001c;
        public static int advice = 0x7f0f001d;
        public static int advice_remark = 0x7f0f001e;
        public static int agree_no = 0x7f0f001f;
        public static int agree_ok = 0x7f0f0020;
        public static int app_desc = 0x7f0f0022;
        public static int app_name = 0x7f0f0023;
        public static int article_desc = 0x7f0f0025;
        public static int article_span = 0x7f0f0026;
        public static int banner_adapter_null_error = 0x7f0f0027;
        public static int binding_account = 0x7f0f0028;
        public static int binding_reasons = 0x7f0f0029;
        public static int btn_original = 0x7f0f0030;
        public static int change_birthday = 0x7f0f0038;
        public static int change_head_img = 0x7f0f0039;
        public static int change_nickname = 0x7f0f003a;
        public static int change_personal_signature = 0x7f0f003b;
        public static int change_sex = 0x7f0f003c;
        public static int chapter_list_empty = 0x7f0f003d;
        public static int content_empty = 0x7f0f0042;
        public static int content_padding = 0x7f0f0043;
        public static int create_your_article = 0x7f0f0044;
        public static int delete = 0x7f0f0045;
        public static int description_eight = 0x7f0f0046;
        public static int description_eleven = 0x7f0f0047;
        public static int description_five = 0x7f0f0048;
        public static int description_four = 0x7f0f0049;
        public static int description_last = 0x7f0f004a;
        public static int description_nine = 0x7f0f004b;
        public static int description_one = 0x7f0f004c;
        public static int description_poetry = 0x7f0f004d;
        public static int description_seven = 0x7f0f004e;
        public static int description_six = 0x7f0f004f;
        public static int description_ten = 0x7f0f0050;
        public static int description_three = 0x7f0f0051;
        public static int description_two = 0x7f0f0052;
        public static int download_end_toast = 0x7f0f0053;
        public static int download_error_toast = 0x7f0f0054;
        public static int download_start_toast = 0x7f0f0055;
        public static int edit_user_details = 0x7f0f0056;
        public static int empty_tip = 0x7f0f0057;
        public static int error_tip = 0x7f0f005b;
        public static int general_settings = 0x7f0f005f;
        public static int get_code = 0x7f0f0060;
        public static int http_data_explain_error = 0x7f0f0062;
        public static int http_network_error = 0x7f0f0063;
        public static int http_request_cancel = 0x7f0f0064;
        public static int http_response_error = 0x7f0f0065;
        public static int http_response_md5_error = 0x7f0f0066;
        public static int http_response_null_body = 0x7f0f0067;
        public static int http_server_error = 0x7f0f0068;
        public static int http_server_out_time = 0x7f0f0069;
        public static int http_token_error = 0x7f0f006a;
        public static int http_unknown_error = 0x7f0f006b;
        public static int http_url_error = 0x7f0f006c;
        public static int icon = 0x7f0f006d;
        public static int indicator = 0x7f0f006f;
        public static int indicator_color_error = 0x7f0f0070;
        public static int load_error_msg = 0x7f0f0072;
        public static int load_more_failure = 0x7f0f0073;
        public static int load_more_going = 0x7f0f0074;
        public static int load_text = 0x7f0f0075;
        public static int loading = 0x7f0f0076;
        public static int loading_data_error = 0x7f0f0077;
        public static int loading_error = 0x7f0f0078;
        public static int loading_more = 0x7f0f0079;
        public static int loading_text = 0x7f0f007a;
        public static int loading_tip = 0x7f0f007b;
        public static int loading_txt = 0x7f0f007c;
        public static int login_code_input = 0x7f0f007d;
        public static int login_first = 0x7f0f007e;
        public static int login_ing = 0x7f0f007f;
        public static int login_password_input = 0x7f0f0080;
        public static int login_phone_input = 0x7f0f0081;
        public static int login_please_code_input = 0x7f0f0082;
        public static int login_please_password_input = 0x7f0f0083;
        public static int login_please_password_input_rules = 0x7f0f0084;
        public static int login_please_phone_input = 0x7f0f0085;
        public static int network_unavailable = 0x7f0f00ea;
        public static int next_step = 0x7f0f00eb;
        public static int no_more_data = 0x7f0f00ec;
        public static int no_network_tip = 0x7f0f00ed;
        public static int no_user_login_tip = 0x7f0f00ee;
        public static int on_change_source = 0x7f0f00f0;
        public static int out_four = 0x7f0f00f1;
        public static int out_one = 0x7f0f00f2;
        public static int out_three = 0x7f0f00f3;
        public static int out_two = 0x7f0f00f4;
        public static int page_mode_COVER = 0x7f0f00f5;
        public static int page_mode_NONE = 0x7f0f00f6;
        public static int page_mode_SCROLL = 0x7f0f00f7;
        public static int page_mode_SIMULATION = 0x7f0f00f8;
        public static int page_mode_SLIDE = 0x7f0f00f9;
        public static int picture_select_completed = 0x7f0f00ff;
        public static int pk_download_path = 0x7f0f0100;
        public static int poetry = 0x7f0f0101;
        public static int publish = 0x7f0f0102;
        public static int publish_article = 0x7f0f0103;
        public static int reader_cancel = 0x7f0f0104;
        public static int reader_ok = 0x7f0f0105;
        public static int request_storage_permissions_fail = 0x7f0f0106;
        public static int requesting_failure = 0x7f0f0107;
        public static int requesting_failure_for_no_net = 0x7f0f0108;
        public static int requesting_no_data = 0x7f0f0109;
        public static int retry_tip = 0x7f0f010a;
        public static int save = 0x7f0f010b;
        public static int scan = 0x7f0f010c;
        public static int scan_desc = 0x7f0f010d;
        public static int select_all = 0x7f0f0112;
        public static int select_shelf_delete = 0x7f0f0113;
        public static int set_article_content = 0x7f0f0114;
        public static int set_birthday = 0x7f0f0115;
        public static int set_nickname = 0x7f0f0116;
        public static int set_personal_signature = 0x7f0f0117;
        public static int set_sex = 0x7f0f0118;
        public static int set_sign_name = 0x7f0f0119;
        public static int set_title = 0x7f0f011a;
        public static int social_contract = 0x7f0f011d;
        public static int social_expend = 0x7f0f011e;
        public static int social_text_target = 0x7f0f011f;
        public static int srl_component_falsify = 0x7f0f0120;
        public static int srl_content_empty = 0x7f0f0121;
        public static int srl_footer_failed = 0x7f0f0122;
        public static int srl_footer_finish = 0x7f0f0123;
        public static int srl_footer_loading = 0x7f0f0124;
        public static int srl_footer_nothing = 0x7f0f0125;
        public static int srl_footer_pulling = 0x7f0f0126;
        public static int srl_footer_refreshing = 0x7f0f0127;
        public static int srl_footer_release = 0x7f0f0128;
        public static int srl_header_failed = 0x7f0f0129;
        public static int srl_header_finish = 0x7f0f012a;
        public static int srl_header_loading = 0x7f0f012b;
        public static int srl_header_pulling = 0x7f0f012c;
        public static int srl_header_refreshing = 0x7f0f012d;
        public static int srl_header_release = 0x7f0f012e;
        public static int srl_header_secondary = 0x7f0f012f;
        public static int srl_header_update = 0x7f0f0130;
        public static int time_out_tip = 0x7f0f0132;
        public static int tips = 0x7f0f0133;
        public static int toast_deny_permission_save_failed = 0x7f0f0134;
        public static int toast_load_failed = 0x7f0f0135;
        public static int two_space = 0x7f0f0136;
        public static int unknown_error = 0x7f0f0137;
        public static int upload_ing = 0x7f0f0138;
        public static int user_center_title = 0x7f0f0139;
        public static int vip_desc_one = 0x7f0f013a;
        public static int vip_desc_three = 0x7f0f013b;
        public static int vip_desc_two = 0x7f0f013c;
        public static int vip_user = 0x7f0f013d;
        public static int write_article = 0x7f0f013e;
        public static int wx_code_cancel = 0x7f0f013f;
        public static int wx_code_deny = 0x7f0f0140;
        public static int wx_code_success = 0x7f0f0141;
        public static int wx_code_unknown = 0x7f0f0142;
        public static int wx_code_unsupported = 0x7f0f0143;

        private string() {
        }
    }

    public final static class styleable {
        public static int AlmightyShapeImageView_FlyJFish_almighty_shape_resource;
        public static int AlmightyShapeImageView_FlyJFish_almighty_shape_scaleType = 1;
        public static int BallPulseFooter_srlAnimatingColor;
        public static int BallPulseFooter_srlClassicsSpinnerStyle = 1;
        public static int BallPulseFooter_srlNormalColor = 2;
        public static int Banner_banner_auto_loop;
        public static int Banner_banner_indicator_gravity = 1;
        public static int Banner_banner_indicator_height = 2;
        public static int Banner_banner_indicator_margin = 3;
        public static int Banner_banner_indicator_marginBottom = 4;
        public static int Banner_banner_indicator_marginLeft = 5;
        public static int Banner_banner_indicator_marginRight = 6;
        public static int Banner_banner_indicator_marginTop = 7;
        public static int Banner_banner_indicator_normal_color = 8;
        public static int Banner_banner_indicator_normal_width = 9;
        public static int Banner_banner_indicator_radius = 10;
        public static int Banner_banner_indicator_selected_color = 11;
        public static int Banner_banner_indicator_selected_width = 12;
        public static int Banner_banner_indicator_space = 13;
        public static int Banner_banner_infinite_loop = 14;
        public static int Banner_banner_loop_time = 15;
        public static int Banner_banner_orientation = 16;
        public static int Banner_banner_radius = 17;
        public static int Banner_banner_round_bottom_left = 18;
        public static int Banner_banner_round_bottom_right = 19;
        public static int Banner_banner_round_top_left = 20;
        public static int Banner_banner_round_top_right = 21;
        public static int Battery_batteryColor;
        public static int Battery_batteryOrientation = 1;
        public static int Battery_batteryPower = 2;
        public static int BezierRadarHeader_srlAccentColor;
        public static int BezierRadarHeader_srlEnableHorizontalDrag = 1;
        public static int BezierRadarHeader_srlPrimaryColor = 2;
        public static int CircleImageView_civ_border_color;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;
        public static int CircleImageView_civ_fill_color = 4;
        public static int ClassicsFooter_srlAccentColor;
        public static int ClassicsFooter_srlClassicsSpinnerStyle = 1;
        public static int ClassicsFooter_srlDrawableArrow = 2;
        public static int ClassicsFooter_srlDrawableArrowSize = 3;
        public static int ClassicsFooter_srlDrawableMarginRight = 4;
        public static int ClassicsFooter_srlDrawableProgress = 5;
        public static int ClassicsFooter_srlDrawableProgressSize = 6;
        public static int ClassicsFooter_srlDrawableSize = 7;
        public static int ClassicsFooter_srlFinishDuration = 8;
        public static int ClassicsFooter_srlPrimaryColor = 9;
        public static int ClassicsFooter_srlTextFailed = 10;
        public static int ClassicsFooter_srlTextFinish = 11;
        public static int ClassicsFooter_srlTextLoading = 12;
        public static int ClassicsFooter_srlTextNothing = 13;
        public static int ClassicsFooter_srlTextPulling = 14;
        public static int ClassicsFooter_srlTextRefreshing = 15;
        public static int ClassicsFooter_srlTextRelease = 16;
        public static int ClassicsFooter_srlTextSizeTitle = 17;
        public static int ClassicsHeader_srlAccentColor;
        public static int ClassicsHeader_srlClassicsSpinnerStyle = 1;
        public static int ClassicsHeader_srlDrawableArrow = 2;
        public static int ClassicsHeader_srlDrawableArrowSize = 3;
        public static int ClassicsHeader_srlDrawableMarginRight = 4;
        public static int ClassicsHeader_srlDrawableProgress = 5;
        public static int ClassicsHeader_srlDrawableProgressSize = 6;
        public static int ClassicsHeader_srlDrawableSize = 7;
        public static int ClassicsHeader_srlEnableLastTime = 8;
        public static int ClassicsHeader_srlFinishDuration = 9;
        public static int ClassicsHeader_srlPrimaryColor = 10;
        public static int ClassicsHeader_srlTextFailed = 11;
        public static int ClassicsHeader_srlTextFinish = 12;
        public static int ClassicsHeader_srlTextLoading = 13;
        public static int ClassicsHeader_srlTextPulling = 14;
        public static int ClassicsHeader_srlTextRefreshing = 15;
        public static int ClassicsHeader_srlTextRelease = 16;
        public static int ClassicsHeader_srlTextSecondary = 17;
        public static int ClassicsHeader_srlTextSizeTime = 18;
        public static int ClassicsHeader_srlTextSizeTitle = 19;
        public static int ClassicsHeader_srlTextTimeMarginTop = 20;
        public static int ClassicsHeader_srlTextUpdate = 21;
        public static int CommonTextView_cBackgroundColor;
        public static int CommonTextView_cBackgroundDrawableRes = 1;
        public static int CommonTextView_cBothDividerLineMarginLeft = 2;
        public static int CommonTextView_cBothDividerLineMarginRight = 3;
        public static int CommonTextView_cBottomDividerLineMarginLR = 4;
        public static int CommonTextView_cBottomDividerLineMarginLeft = 5;
        public static int CommonTextView_cBottomDividerLineMarginRight = 6;
        public static int CommonTextView_cCenterBottomTextColor = 7;
        public static int CommonTextView_cCenterBottomTextSize = 8;
        public static int CommonTextView_cCenterBottomTextString = 9;
        public static int CommonTextView_cCenterIconDrawablePadding = 10;
        public static int CommonTextView_cCenterIconResForDrawableBottom = 11;
        public static int CommonTextView_cCenterIconResForDrawableLeft = 12;
        public static int CommonTextView_cCenterIconResForDrawableRight = 13;
        public static int CommonTextView_cCenterIconResForDrawableTop = 14;
        public static int CommonTextView_cCenterSpaceHeight = 15;
        public static int CommonTextView_cCenterTextColor = 16;
        public static int CommonTextView_cCenterTextSize = 17;
        public static int CommonTextView_cCenterTextString = 18;
        public static int CommonTextView_cCenterTextViewGravity = 19;
        public static int CommonTextView_cCenterTextViewLineSpacingExtra = 20;
        public static int CommonTextView_cCenterTopTextColor = 21;
        public static int CommonTextView_cCenterTopTextSize = 22;
        public static int CommonTextView_cCenterTopTextString = 23;
        public static int CommonTextView_cCenterViewIsClickable = 24;
        public static int CommonTextView_cCenterViewMarginLeft = 25;
        public static int CommonTextView_cCenterViewPaddingLeft = 26;
        public static int CommonTextView_cCenterViewPaddingRight = 27;
        public static int CommonTextView_cDividerLineColor = 28;
        public static int CommonTextView_cDividerLineHeight = 29;
        public static int CommonTextView_cIsCenterAlignLeft = 30;
        public static int CommonTextView_cLeftBottomTextColor = 31;
        public static int CommonTextView_cLeftBottomTextSize = 32;
        public static int CommonTextView_cLeftBottomTextString = 33;
        public static int CommonTextView_cLeftIconDrawablePadding = 34;
        public static int CommonTextView_cLeftIconResForDrawableBottom = 35;
        public static int CommonTextView_cLeftIconResForDrawableLeft = 36;
        public static int CommonTextView_cLeftIconResForDrawableRight = 37;
        public static int CommonTextView_cLeftIconResForDrawableTop = 38;
        public static int CommonTextView_cLeftImageViewDrawableRes = 39;
        public static int CommonTextView_cLeftImageViewMarginLeft = 40;
        public static int CommonTextView_cLeftTextColor = 41;
        public static int CommonTextView_cLeftTextSize = 42;
        public static int CommonTextView_cLeftTextString = 43;
        public static int CommonTextView_cLeftTextViewGravity = 44;
        public static int CommonTextView_cLeftTextViewLineSpacingExtra = 45;
        public static int CommonTextView_cLeftTopTextColor = 46;
        public static int CommonTextView_cLeftTopTextSize = 47;
        public static int CommonTextView_cLeftTopTextString = 48;
        public static int CommonTextView_cLeftViewIsClickable = 49;
        public static int CommonTextView_cLeftViewPaddingLeft = 50;
        public static int CommonTextView_cLeftViewPaddingRight = 51;
        public static int CommonTextView_cRightBottomTextColor = 52;
        public static int CommonTextView_cRightBottomTextSize = 53;
        public static int CommonTextView_cRightBottomTextString = 54;
        public static int CommonTextView_cRightIconDrawablePadding = 55;
        public static int CommonTextView_cRightIconResForDrawableBottom = 56;
        public static int CommonTextView_cRightIconResForDrawableLeft = 57;
        public static int CommonTextView_cRightIconResForDrawableRight = 58;
        public static int CommonTextView_cRightIconResForDrawableTop = 59;
        public static int CommonTextView_cRightTextColor = 60;
        public static int CommonTextView_cRightTextSize = 61;
        public static int CommonTextView_cRightTextString = 62;
        public static int CommonTextView_cRightTextViewGravity = 63;
        public static int CommonTextView_cRightTextViewLineSpacingExtra = 64;
        public static int CommonTextView_cRightTopTextColor = 65;
        public static int CommonTextView_cRightTopTextSize = 66;
        public static int CommonTextView_cRightTopTextString = 67;
        public static int CommonTextView_cRightViewIsClickable = 68;
        public static int CommonTextView_cRightViewPaddingLeft = 69;
        public static int CommonTextView_cRightViewPaddingRight = 70;
        public static int CommonTextView_cSetLines = 71;
        public static int CommonTextView_cSetMaxEms = 72;
        public static int CommonTextView_cSetSingleLine = 73;
        public static int CommonTextView_cShowDividerLineType = 74;
        public static int CommonTextView_cTopDividerLineMarginLR = 75;
        public static int CommonTextView_cTopDividerLineMarginLeft = 76;
        public static int CommonTextView_cTopDividerLineMarginRight = 77;
        public static int CommonTextView_cUseRipple = 78;
        public static int CropAreaView_gest_aspect;
        public static int CropAreaView_gest_backgroundColor = 1;
        public static int CropAreaView_gest_borderColor = 2;
        public static int CropAreaView_gest_borderWidth = 3;
        public static int CropAreaView_gest_rounded = 4;
        public static int CropAreaView_gest_rulesHorizontal = 5;
        public static int CropAreaView_gest_rulesVertical = 6;
        public static int CropAreaView_gest_rulesWidth = 7;
        public static int DownloadProgressView_circleBackgroundColor;
        public static int DownloadProgressView_circleRadiusValue = 1;
        public static int DownloadProgressView_drawingColor = 2;
        public static int DownloadProgressView_lineWidthSize = 3;
        public static int DownloadProgressView_overshootValue = 4;
        public static int DownloadProgressView_progressBackgroundColor = 5;
        public static int DownloadProgressView_progressColor = 6;
        public static int DownloadProgressView_progressDuration = 7;
        public static int DownloadProgressView_progressStrokeWidth = 8;
        public static int DownloadProgressView_resultDuration = 9;
        public static int DrawableIndicator_normal_drawable;
        public static int DrawableIndicator_selected_drawable = 1;
        public static int ExpandIconView_eiv_animationDuration;
        public static int ExpandIconView_eiv_color = 1;
        public static int ExpandIconView_eiv_colorIntermediate = 2;
        public static int ExpandIconView_eiv_colorLess = 3;
        public static int ExpandIconView_eiv_colorMore = 4;
        public static int ExpandIconView_eiv_padding = 5;
        public static int ExpandIconView_eiv_roundedCorners = 6;
        public static int ExpandIconView_eiv_switchColor = 7;
        public static int ExpandableTextView_ep_contract_color;
        public static int ExpandableTextView_ep_contract_text = 1;
        public static int ExpandableTextView_ep_end_color = 2;
        public static int ExpandableTextView_ep_expand_color = 3;
        public static int ExpandableTextView_ep_expand_text = 4;
        public static int ExpandableTextView_ep_link_color = 5;
        public static int ExpandableTextView_ep_link_res = 6;
        public static int ExpandableTextView_ep_max_line = 7;
        public static int ExpandableTextView_ep_mention_color = 8;
        public static int ExpandableTextView_ep_need_always_show_right = 9;

        public static int ShapeImageView_FlyJFish_shape_right_bottom_radius = 0x1a;
        public static int ShapeImageView_FlyJFish_shape_right_top_radius = 0x1b;
        public static int ShapeImageView_FlyJFish_shape_start_bottom_radius = 0x1c;
        public static int ShapeImageView_FlyJFish_shape_start_top_radius = 0x1d;

        public static int ShapeLinearLayout_shadowBottomWidth = 0x0;
        public static int ShapeLinearLayout_shadowColor = 0x1;
        public static int ShapeLinearLayout_shadowColorAlpha = 0x2;
        public static int ShapeLinearLayout_shadowCornersBottomLeftRadius = 0x3;
        public static int ShapeLinearLayout_shadowCornersBottomRightRadius = 0x4;
        public static int ShapeLinearLayout_shadowCornersRadius = 0x5;
        public static int ShapeLinearLayout_shadowCornersTopLeftRadius = 0x6;
        public static int ShapeLinearLayout_shadowCornersTopRightRadius = 0x7;
        public static int ShapeLinearLayout_shadowLeftWidth = 0x8;
        public static int ShapeLinearLayout_shadowRightWidth = 0x9;
        public static int ShapeLinearLayout_shadowTopWidth = 0xa;
        public static int ShapeLinearLayout_shapeCornersBottomLeftRadius = 0xb;
        public static int ShapeLinearLayout_shapeCornersBottomRightRadius = 0xc;
        public static int ShapeLinearLayout_shapeCornersRadius = 0xd;
        public static int ShapeLinearLayout_shapeCornersTopLeftRadius = 0xe;
        public static int ShapeLinearLayout_shapeCornersTopRightRadius = 0xf;
        public static int ShapeLinearLayout_shapeGradientAngle = 0x10;
        public static int ShapeLinearLayout_shapeGradientCenterColor = 0x11;
        public static int ShapeLinearLayout_shapeGradientCenterX = 0x12;
        public static int ShapeLinearLayout_shapeGradientCenterY = 0x13;
        public static int ShapeLinearLayout_shapeGradientEndColor = 0x14;
        public static int ShapeLinearLayout_shapeGradientGradientRadius = 0x15;
        public static int ShapeLinearLayout_shapeGradientStartColor = 0x16;
        public static int ShapeLinearLayout_shapeGradientType = 0x17;
        public static int ShapeLinearLayout_shapeGradientUseLevel = 0x18;
        public static int ShapeLinearLayout_shapeSelectorDisableColor = 0x19;
        public static int ShapeLinearLayout_shapeSelectorNormalColor = 0x1a;
        public static int ShapeLinearLayout_shapeSelectorPressedColor = 0x1b;
        public static int ShapeLinearLayout_shapeSizeHeight = 0x1c;
        public static int ShapeLinearLayout_shapeSizeWidth = 0x1d;
        public static int ShapeLinearLayout_shapeSolidColor = 0x1e;
        public static int ShapeLinearLayout_shapeStrokeColor = 0x1f;
        public static int ShapeLinearLayout_shapeStrokeDashGap = 0x20;
        public static int ShapeLinearLayout_shapeStrokeDashWidth = 0x21;
        public static int ShapeLinearLayout_shapeStrokeWidth = 0x22;
        public static int ShapeLinearLayout_shapeType = 0x23;
        public static int ShapeLinearLayout_shapeUseSelector = 0x24;
        public static int ShapeLinearLayout_showShadow = 0x25;
        public static int ShapeRelativeLayout_shadowBottomWidth = 0x0;
        public static int ShapeRelativeLayout_shadowColor = 0x1;
        public static int ShapeRelativeLayout_shadowColorAlpha = 0x2;
        public static int ShapeRelativeLayout_shadowCornersBottomLeftRadius = 0x3;
        public static int ShapeRelativeLayout_shadowCornersBottomRightRadius = 0x4;
        public static int ShapeRelativeLayout_shadowCornersRadius = 0x5;
        public static int ShapeRelativeLayout_shadowCornersTopLeftRadius = 0x6;
        public static int ShapeRelativeLayout_shadowCornersTopRightRadius = 0x7;
        public static int ShapeRelativeLayout_shadowLeftWidth = 0x8;
        public static int ShapeRelativeLayout_shadowRightWidth = 0x9;
        public static int ShapeRelativeLayout_shadowTopWidth = 0xa;
        public static int ShapeRelativeLayout_shapeCornersBottomLeftRadius = 0xb;
        public static int ShapeRelativeLayout_shapeCornersBottomRightRadius = 0xc;
        public static int ShapeRelativeLayout_shapeCornersRadius = 0xd;
        public static int ShapeRelativeLayout_shapeCornersTopLeftRadius = 0xe;
        public static int ShapeRelativeLayout_shapeCornersTopRightRadius = 0xf;
        public static int ShapeRelativeLayout_shapeGradientAngle = 0x10;
        public static int ShapeRelativeLayout_shapeGradientCenterColor = 0x11;
        public static int ShapeRelativeLayout_shapeGradientCenterX = 0x12;
        public static int ShapeRelativeLayout_shapeGradientCenterY = 0x13;
        public static int ShapeRelativeLayout_shapeGradientEndColor = 0x14;
        public static int ShapeRelativeLayout_shapeGradientGradientRadius = 0x15;
        public static int ShapeRelativeLayout_shapeGradientStartColor = 0x16;
        public static int ShapeRelativeLayout_shapeGradientType = 0x17;
        public static int ShapeRelativeLayout_shapeGradientUseLevel = 0x18;
        public static int ShapeRelativeLayout_shapeSelectorDisableColor = 0x19;
        public static int ShapeRelativeLayout_shapeSelectorNormalColor = 0x1a;
        public static int ShapeRelativeLayout_shapeSelectorPressedColor = 0x1b;
        public static int ShapeRelativeLayout_shapeSizeHeight = 0x1c;
        public static int ShapeRelativeLayout_shapeSizeWidth = 0x1d;
        public static int ShapeRelativeLayout_shapeSolidColor = 0x1e;
        public static int ShapeRelativeLayout_shapeStrokeColor = 0x1f;
        public static int ShapeRelativeLayout_shapeStrokeDashGap = 0x20;
        public static int ShapeRelativeLayout_shapeStrokeDashWidth = 0x21;
        public static int ShapeRelativeLayout_shapeStrokeWidth = 0x22;
        public static int ShapeRelativeLayout_shapeType = 0x23;
        public static int ShapeRelativeLayout_shapeUseSelector = 0x24;
        public static int ShapeRelativeLayout_showShadow = 0x25;
        public static int ShapeTextView_shapeCornersBottomLeftRadius = 0x0;
        public static int ShapeTextView_shapeCornersBottomRightRadius = 0x1;
        public static int ShapeTextView_shapeCornersRadius = 0x2;
        public static int ShapeTextView_shapeCornersTopLeftRadius = 0x3;
        public static int ShapeTextView_shapeCornersTopRightRadius = 0x4;
        public static int ShapeTextView_shapeGradientAngle = 0x5;
        public static int ShapeTextView_shapeGradientCenterColor = 0x6;
        public static int ShapeTextView_shapeGradientCenterX = 0x7;
        public static int ShapeTextView_shapeGradientCenterY = 0x8;
        public static int ShapeTextView_shapeGradientEndColor = 0x9;
        public static int ShapeTextView_shapeGradientGradientRadius = 0xa;
        public static int ShapeTextView_shapeGradientStartColor = 0xb;
        public static int ShapeTextView_shapeGradientType = 0xc;
        public static int ShapeTextView_shapeGradientUseLevel = 0xd;
        public static int ShapeTextView_shapeSelectorDisableColor = 0xe;
        public static int ShapeTextView_shapeSelectorNormalColor = 0xf;
        public static int ShapeTextView_shapeSelectorPressedColor = 0x10;
        public static int ShapeTextView_shapeSizeHeight = 0x11;
        public static int ShapeTextView_shapeSizeWidth = 0x12;
        public static int ShapeTextView_shapeSolidColor = 0x13;
        public static int ShapeTextView_shapeStrokeColor = 0x14;
        public static int ShapeTextView_shapeStrokeDashGap = 0x15;
        public static int ShapeTextView_shapeStrokeDashWidth = 0x16;
        public static int ShapeTextView_shapeStrokeWidth = 0x17;
        public static int ShapeTextView_shapeType = 0x18;
        public static int ShapeTextView_shapeUseSelector = 0x19;

        public static int ShapeView_shadowBottomWidth = 0x0;
        public static int ShapeView_shadowColor = 0x1;
        public static int ShapeView_shadowColorAlpha = 0x2;
        public static int ShapeView_shadowCornersBottomLeftRadius = 0x3;
        public static int ShapeView_shadowCornersBottomRightRadius = 0x4;
        public static int ShapeView_shadowCornersRadius = 0x5;
        public static int ShapeView_shadowCornersTopLeftRadius = 0x6;
        public static int ShapeView_shadowCornersTopRightRadius = 0x7;
        public static int ShapeView_shadowLeftWidth = 0x8;
        public static int ShapeView_shadowRightWidth = 0x9;
        public static int ShapeView_shadowTopWidth = 0xa;
        public static int ShapeView_shapeCornersBottomLeftRadius = 0xb;
        public static int ShapeView_shapeCornersBottomRightRadius = 0xc;
        public static int ShapeView_shapeCornersRadius = 0xd;
        public static int ShapeView_shapeCornersTopLeftRadius = 0xe;
        public static int ShapeView_shapeCornersTopRightRadius = 0xf;
        public static int ShapeView_shapeGradientAngle = 0x10;
        public static int ShapeView_shapeGradientCenterColor = 0x11;
        public static int ShapeView_shapeGradientCenterX = 0x12;
        public static int ShapeView_shapeGradientCenterY = 0x13;
        public static int ShapeView_shapeGradientEndColor = 0x14;
        public static int ShapeView_shapeGradientGradientRadius = 0x15;
        public static int ShapeView_shapeGradientStartColor = 0x16;
        public static int ShapeView_shapeGradientType = 0x17;
        public static int ShapeView_shapeGradientUseLevel = 0x18;
        public static int ShapeView_shapeSelectorDisableColor = 0x19;
        public static int ShapeView_shapeSelectorNormalColor = 0x1a;
        public static int ShapeView_shapeSelectorPressedColor = 0x1b;
        public static int ShapeView_shapeSizeHeight = 0x1c;
        public static int ShapeView_shapeSizeWidth = 0x1d;
        public static int ShapeView_shapeSolidColor = 0x1e;
        public static int ShapeView_shapeStrokeColor = 0x1f;
        public static int ShapeView_shapeStrokeDashGap = 0x20;
        public static int ShapeView_shapeStrokeDashWidth = 0x21;
        public static int ShapeView_shapeStrokeWidth = 0x22;
        public static int ShapeView_shapeType = 0x23;
        public static int ShapeView_shapeUseSelector = 0x24;
        public static int ShapeView_showShadow = 0x25;
        public static int ShimmerLayout_shimmer_angle = 0x0;
        public static int ShimmerLayout_shimmer_animation_duration = 0x1;
        public static int ShimmerLayout_shimmer_auto_start = 0x2;
        public static int ShimmerLayout_shimmer_color = 0x3;
        public static int ShimmerLayout_shimmer_gradient_center_color_width = 0x4;
        public static int ShimmerLayout_shimmer_mask_width = 0x5;
        public static int ShimmerLayout_shimmer_reverse_animation = 0x6;
        public static int ShineButton_shine_allow_random_color = 0x0;
        public static int ShineButton_shine_big_shine_color = 0x1;
        public static int ShineButton_shine_btn_color = 0x2;
        public static int ShineButton_shine_btn_fill_color = 0x3;
        public static int ShineButton_shine_click_animation_duration = 0x4;
        public static int ShineButton_shine_count = 0x5;
        public static int ShineButton_shine_enable_flashing = 0x6;
        public static int ShineButton_shine_shine_animation_duration = 0x7;
        public static int ShineButton_shine_shine_distance_multiple = 0x8;
        public static int ShineButton_shine_shine_size = 0x9;
        public static int ShineButton_shine_small_shine_color = 0xa;
        public static int ShineButton_shine_small_shine_offset_angle = 0xb;
        public static int ShineButton_shine_turn_angle = 0xc;
        public static int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x0;
        public static int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x1;
        public static int SmartRefreshLayout_android_clipChildren = 0x0;
        public static int SmartRefreshLayout_android_clipToPadding = 0x1;
        public static int SmartRefreshLayout_srlAccentColor = 0x2;
        public static int SmartRefreshLayout_srlDisableContentWhenLoading = 0x3;
        public static int SmartRefreshLayout_srlDisableContentWhenRefresh = 0x4;
        public static int SmartRefreshLayout_srlDragRate = 0x5;
        public static int SmartRefreshLayout_srlEnableAutoLoadMore = 0x6;
        public static int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 0x7;
        public static int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 0x8;
        public static int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x9;
        public static int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 0xa;
        public static int SmartRefreshLayout_srlEnableFooterTranslationContent = 0xb;
        public static int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0xc;
        public static int SmartRefreshLayout_srlEnableLoadMore = 0xd;
        public static int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0xe;
        public static int SmartRefreshLayout_srlEnableNestedScrolling = 0xf;
        public static int SmartRefreshLayout_srlEnableOverScrollBounce = 0x10;
        public static int SmartRefreshLayout_srlEnableOverScrollDrag = 0x11;
        public static int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x12;
        public static int SmartRefreshLayout_srlEnablePureScrollMode = 0x13;
        public static int SmartRefreshLayout_srlEnableRefresh = 0x14;
        public static int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x15;
        public static int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x16;
        public static int SmartRefreshLayout_srlFixedFooterViewId = 0x17;
        public static int SmartRefreshLayout_srlFixedHeaderViewId = 0x18;
        public static int SmartRefreshLayout_srlFooterHeight = 0x19;
        public static int SmartRefreshLayout_srlFooterInsetStart = 0x1a;
        public static int SmartRefreshLayout_srlFooterMaxDragRate = 0x1b;
        public static int SmartRefreshLayout_srlFooterTranslationViewId = 0x1c;
        public static int SmartRefreshLayout_srlFooterTriggerRate = 0x1d;
        public static int SmartRefreshLayout_srlHeaderHeight = 0x1e;
        public static int SmartRefreshLayout_srlHeaderInsetStart = 0x1f;
        public static int SmartRefreshLayout_srlHeaderMaxDragRate = 0x20;
        public static int SmartRefreshLayout_srlHeaderTranslationViewId = 0x21;
        public static int SmartRefreshLayout_srlHeaderTriggerRate = 0x22;
        public static int SmartRefreshLayout_srlPrimaryColor = 0x23;
        public static int SmartRefreshLayout_srlReboundDuration = 0x24;
        public static int SmoothCheckBox_color_checked = 0x0;
        public static int SmoothCheckBox_color_tick = 0x1;
        public static int SmoothCheckBox_color_unchecked = 0x2;
        public static int SmoothCheckBox_color_unchecked_stroke = 0x3;
        public static int SmoothCheckBox_duration_time = 0x4;
        public static int SmoothCheckBox_stroke_width = 0x5;
        public static int StickyScrollView_stuckShadowDrawable = 0x0;
        public static int StickyScrollView_stuckShadowHeight = 0x1;
        public static int SuperButton_sCornersBottomLeftRadius = 0x0;
        public static int SuperButton_sCornersBottomRightRadius = 0x1;
        public static int SuperButton_sCornersRadius = 0x2;
        public static int SuperButton_sCornersTopLeftRadius = 0x3;
        public static int SuperButton_sCornersTopRightRadius = 0x4;
        public static int SuperButton_sGradientAngle = 0x5;
        public static int SuperButton_sGradientCenterColor = 0x6;
        public static int SuperButton_sGradientCenterX = 0x7;
        public static int SuperButton_sGradientCenterY = 0x8;
        public static int SuperButton_sGradientEndColor = 0x9;
        public static int SuperButton_sGradientGradientRadius = 0xa;
        public static int SuperButton_sGradientStartColor = 0xb;
        public static int SuperButton_sGradientType = 0xc;
        public static int SuperButton_sGradientUseLevel = 0xd;
        public static int SuperButton_sGravity = 0xe;
        public static int SuperButton_sSelectorDisableColor = 0xf;
        public static int SuperButton_sSelectorNormalColor = 0x10;
        public static int SuperButton_sSelectorPressedColor = 0x11;
        public static int SuperButton_sShapeType = 0x12;
        public static int SuperButton_sSizeHeight = 0x13;
        public static int SuperButton_sSizeWidth = 0x14;
        public static int SuperButton_sSolidColor = 0x15;
        public static int SuperButton_sStrokeColor = 0x16;
        public static int SuperButton_sStrokeDashGap = 0x17;
        public static int SuperButton_sStrokeDashWidth = 0x18;
        public static int SuperButton_sStrokeWidth = 0x19;
        public static int SuperButton_sUseSelector = 0x1a;
        public static int SuperTextView_android_inputType = 0x0;
        public static int SuperTextView_android_imeOptions = 0x1;
        public static int SuperTextView_sBackgroundDrawableRes = 0x2;
        public static int SuperTextView_sBottomDividerLineMarginLR = 0x3;
        public static int SuperTextView_sBottomDividerLineMarginLeft = 0x4;
        public static int SuperTextView_sBottomDividerLineMarginRight = 0x5;
        public static int SuperTextView_sCenterBottomLines = 0x6;
        public static int SuperTextView_sCenterBottomMaxEms = 0x7;
        public static int SuperTextView_sCenterBottomTextColor = 0x8;
        public static int SuperTextView_sCenterBottomTextSize = 0x9;
        public static int SuperTextView_sCenterBottomTextString = 0xa;
        public static int SuperTextView_sCenterLines = 0xb;
        public static int SuperTextView_sCenterMaxEms = 0xc;
        public static int SuperTextView_sCenterSpaceHeight = 0xd;
        public static int SuperTextView_sCenterTextBackground = 0xe;
        public static int SuperTextView_sCenterTextColor = 0xf;
        public static int SuperTextView_sCenterTextGravity = 0x10;
        public static int SuperTextView_sCenterTextSize = 0x11;
        public static int SuperTextView_sCenterTextString = 0x12;
        public static int SuperTextView_sCenterTopLines = 0x13;
        public static int SuperTextView_sCenterTopMaxEms = 0x14;
        public static int SuperTextView_sCenterTopTextColor = 0x15;
        public static int SuperTextView_sCenterTopTextSize = 0x16;
        public static int SuperTextView_sCenterTopTextString = 0x17;
        public static int SuperTextView_sCenterTvDrawableHeight = 0x18;
        public static int SuperTextView_sCenterTvDrawableLeft = 0x19;
        public static int SuperTextView_sCenterTvDrawableRight = 0x1a;
        public static int SuperTextView_sCenterTvDrawableWidth = 0x1b;
        public static int SuperTextView_sCenterViewGravity = 0x1c;
        public static int SuperTextView_sCenterViewMarginLeft = 0x1d;
        public static int SuperTextView_sCenterViewMarginRight = 0x1e;
        public static int SuperTextView_sDividerLineColor = 0x1f;
        public static int SuperTextView_sDividerLineHeight = 0x20;
        public static int SuperTextView_sDividerLineType = 0x21;
        public static int SuperTextView_sEditActiveLineColor = 0x22;
        public static int SuperTextView_sEditCursorDrawable = 0x23;
        public static int SuperTextView_sEditCursorVisible = 0x24;
        public static int SuperTextView_sEditHint = 0x25;
        public static int SuperTextView_sEditHintTextColor = 0x26;
        public static int SuperTextView_sEditMarginRight = 0x27;
        public static int SuperTextView_sEditMinWidth = 0x28;
        public static int SuperTextView_sEditTextColor = 0x29;
        public static int SuperTextView_sEditTextSize = 0x2a;
        public static int SuperTextView_sIsChecked = 0x2b;
        public static int SuperTextView_sLeftBottomLines = 0x2c;
        public static int SuperTextView_sLeftBottomMaxEms = 0x2d;
        public static int SuperTextView_sLeftBottomTextColor = 0x2e;
        public static int SuperTextView_sLeftBottomTextSize = 0x2f;
        public static int SuperTextView_sLeftBottomTextString = 0x30;
        public static int SuperTextView_sLeftIconHeight = 0x31;
        public static int SuperTextView_sLeftIconMarginLeft = 0x32;
        public static int SuperTextView_sLeftIconRes = 0x33;
        public static int SuperTextView_sLeftIconShowCircle = 0x34;
        public static int SuperTextView_sLeftIconWidth = 0x35;
        public static int SuperTextView_sLeftLines = 0x36;
        public static int SuperTextView_sLeftMaxEms = 0x37;
        public static int SuperTextView_sLeftTextBackground = 0x38;
        public static int SuperTextView_sLeftTextColor = 0x39;
        public static int SuperTextView_sLeftTextGravity = 0x3a;
        public static int SuperTextView_sLeftTextSize = 0x3b;
        public static int SuperTextView_sLeftTextString = 0x3c;
        public static int SuperTextView_sLeftTopLines = 0x3d;
        public static int SuperTextView_sLeftTopMaxEms = 0x3e;
        public static int SuperTextView_sLeftTopTextColor = 0x3f;
        public static int SuperTextView_sLeftTopTextSize = 0x40;
        public static int SuperTextView_sLeftTopTextString = 0x41;
        public static int SuperTextView_sLeftTvDrawableHeight = 0x42;
        public static int SuperTextView_sLeftTvDrawableLeft = 0x43;
        public static int SuperTextView_sLeftTvDrawableRight = 0x44;
        public static int SuperTextView_sLeftTvDrawableWidth = 0x45;
        public static int SuperTextView_sLeftViewGravity = 0x46;
        public static int SuperTextView_sLeftViewMarginLeft = 0x47;
        public static int SuperTextView_sLeftViewMarginRight = 0x48;
        public static int SuperTextView_sLeftViewWidth = 0x49;
        public static int SuperTextView_sRightBottomLines = 0x4a;
        public static int SuperTextView_sRightBottomMaxEms = 0x4b;
        public static int SuperTextView_sRightBottomTextColor = 0x4c;
        public static int SuperTextView_sRightBottomTextSize = 0x4d;
        public static int SuperTextView_sRightBottomTextString = 0x4e;
        public static int SuperTextView_sRightCheckBoxMarginRight = 0x4f;
        public static int SuperTextView_sRightCheckBoxRes = 0x50;
        public static int SuperTextView_sRightIconHeight = 0x51;
        public static int SuperTextView_sRightIconMarginRight = 0x52;
        public static int SuperTextView_sRightIconRes = 0x53;
        public static int SuperTextView_sRightIconShowCircle = 0x54;
        public static int SuperTextView_sRightIconWidth = 0x55;
        public static int SuperTextView_sRightLines = 0x56;
        public static int SuperTextView_sRightMaxEms = 0x57;
        public static int SuperTextView_sRightSwitchMarginRight = 0x58;
        public static int SuperTextView_sRightTextBackground = 0x59;
        public static int SuperTextView_sRightTextColor = 0x5a;
        public static int SuperTextView_sRightTextGravity = 0x5b;
        public static int SuperTextView_sRightTextSize = 0x5c;
        public static int SuperTextView_sRightTextString = 0x5d;
        public static int SuperTextView_sRightTopLines = 0x5e;
    }

    public final static class style {
        public static int ActionSheetDialogAnimation = 0x7f100000;
        public static int ActionSheetDialogStyle = 0x7f100001;
        public static int AppTheme = 0x7f100015;
        public static int AppTheme_Start = 0x7f100016;
        public static int Base_Theme_美业AI店掌 = 0x7f100084;
        public static int CheckBox = 0x7f10012f;
        public static int CustomEditTextCursor = 0x7f100130;
        public static int LoadingDialog = 0x7f100131;
        public static int TextInput_Error_style = 0x7f10021b;
        public static int ToolbarMenuTheme = 0x7f1002f6;
        public static int Theme_美业AI店掌 = 0x7f100282;
        public static int Toolbar_TitleText = 0x7f1002f5;
        public static int TranslateActivityTheme = 0x7f1002f7;
        public static int Widget_MaterialRatingBar_RatingBar = 0x7f100469;
        public static int Widget_MaterialRatingBar_RatingBarBig = 0x7f10046d;
        public static int Widget_MaterialRatingBar_RatingBar_Indicator = 0x7f10046a;
        public static int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 0x7f10046b;
        public static int Widget_MaterialRatingBar_RatingBar_Small = 0x7f10046c;
        public static int alert_dialog = 0x7f100470;
        public static int dialogWindowAnim = 0x7f100471;
        public static int toolbar_theme = 0x7f100472;
        public static int welcome = 0x7f100473;

        private style() {
        }
    }

    public final static class layout {
        public static int activity_code_vip = 0x7f0b002d;
        public static int activity_home = 0x7f0b002e;
        public static int activity_login = 0x7f0b002f;
        public static int activity_main2 = 0x7f0b0030;
        public static int activity_open_vip = 0x7f0b0031;
        public static int activity_register = 0x7f0b0032;
        public static int activity_user_details = 0x7f0b0033;
        public static int activity_user_jubao = 0x7f0b0034;
        public static int activity_user_set_password = 0x7f0b0035;
        public static int activity_user_vip = 0x7f0b0036;
        public static int activity_user_xieyi = 0x7f0b0037;
        public static int activity_user_yinsi = 0x7f0b0038;
        public static int activity_wx_pay_success = 0x7f0b0039;
        public static int activity_xufei_list = 0x7f0b003a;
        public static int dialog_add_content = 0x7f0b004b;
        public static int dialog_full_screen_agree = 0x7f0b004c;
        public static int dialog_loading = 0x7f0b004d;
        public static int dialog_login_lose = 0x7f0b004e;
        public static int dialog_tip = 0x7f0b004f;
        public static int fragment_ai = 0x7f0b0050;
        public static int fragment_ai_chat = 0x7f0b0051;
        public static int fragment_bao = 0x7f0b0052;
        public static int fragment_number = 0x7f0b0053;
        public static int fragment_study = 0x7f0b0054;
        public static int fragment_user = 0x7f0b0055;
        public static int fragment_zhishiku = 0x7f0b0056;
        public static int fragment_zhuli = 0x7f0b0057;
        public static int item_chat = 0x7f0b0058;
        public static int item_chat_ai = 0x7f0b0059;
        public static int item_chat_history = 0x7f0b005a;
        public static int item_chat_question = 0x7f0b005b;
        public static int item_money = 0x7f0b005c;
        public static int item_pay = 0x7f0b005d;
        public static int item_pay_type = 0x7f0b005e;
        public static int item_xu_fei = 0x7f0b005f;
        public static int item_zhuli_data = 0x7f0b0060;
        public static int layout_welcome = 0x7f0b0061;
        public static int srl_classics_footer = 0x7f0b009e;
        public static int srl_classics_header = 0x7f0b009f;
        public static int z_loading_dialog = 0x7f0b00a1;

        private layout() {
        }
    }

    public final static class mipmap {
        public static int ic_logo = 0x7f0d0000;

        private mipmap() {
        }
    }
}
