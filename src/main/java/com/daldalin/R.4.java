package com.daldalin;

public final class R {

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
}
