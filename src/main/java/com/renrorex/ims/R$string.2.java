package com.renrorex.ims;

// This file is an excerpt of a larger class. It holds a run of public static final
// string resource ids for bridge mode, common actions, data center, device and related screens.
public final class R$string {
  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE: package, type, then entry. For
   * example, 2131820966 is 0x7F1101A6, which is package 0x7F, type 0x11 and entry 0x01A6. Every
   * field here shares 0x7F11, so only the entry part varies. These are Java constant variables, so
   * compiled callers copy the number in. Changing a value here does not reach classes that are not
   * recompiled.
   */
  public static final int bridge_mode_search_empty = 2131820966;

  public static final int bridge_mode_search_signal = 2131820967;

  public static final int bridge_mode_select = 2131820968;

  public static final int bridge_mode_set_lan = 2131820969;

  public static final int bridge_mode_wifi_info = 2131820970;

  public static final int bridge_port_view_tip = 2131820971;

  public static final int bridge_pwd_confirm = 2131820972;

  public static final int bridge_pwd_confirm_hint = 2131820973;

  public static final int bridge_pwd_diff_error = 2131820974;

  public static final int bridge_pwd_input_error = 2131820975;

  public static final int bridge_pwd_tip1 = 2131820976;

  public static final int bridge_pwd_tip2 = 2131820977;

  /**
   * The ids are handles passed to resource lookups such as Context.getString. They carry no text.
   * Code that stores one, for example in saved state, is tied to this exact numbering.
   */
  public static final int bridge_radio_dfs = 2131820978;

  public static final int bridge_radio_ipmax = 2131820979;

  public static final int bridge_radio_trans = 2131820980;

  public static final int bridge_topo = 2131820981;

  public static final int bridge_topo_check_dev = 2131820982;

  public static final int bridge_topo_detail = 2131820983;

  public static final int bridge_topo_detail_ap = 2131820984;

  public static final int bridge_topo_detail_client = 2131820985;

  public static final int bridge_topo_detail_direction = 2131820986;

  public static final int bridge_topo_detail_distance = 2131820987;

  public static final int bridge_topo_detail_throughput = 2131820988;

  public static final int bridge_topo_detail_throughput_all = 2131820989;

  public static final int bridge_topo_detail_time = 2131820990;

  public static final int bridge_topo_detail_title = 2131820991;

  public static final int bridge_topo_dev_num = 2131820992;

  public static final int bridge_topo_remark_edit = 2131820993;

  public static final int bridge_topo_remark_edit_hint = 2131820994;

  public static final int bridge_topo_switch = 2131820995;

  public static final int bridge_topo_switching = 2131820996;

  public static final int bridge_topo_switching_direction = 2131820997;

  public static final int bridge_topo_switching_tip = 2131820998;

  public static final int bridge_topo_tip_ap_offline = 2131820999;

  public static final int bridge_topo_tip_ap_unknown = 2131821000;

  public static final int bridge_topo_tip_client_offline = 2131821001;

  public static final int bridge_topo_tip_client_unknown = 2131821002;

  public static final int bridge_topo_tip_none = 2131821003;

  public static final int bridge_topo_tip_offline = 2131821004;

  public static final int bridge_topo_tip_unable = 2131821005;

  public static final int bridge_wifi_lock = 2131821006;

  public static final int bridge_wifi_manage_tip = 2131821007;

  public static final int bridge_wifi_unlock = 2131821008;

  /**
   * The value jumps from 2131821008 (entry 0x1D0) to 2131821042 (entry 0x1F2). Ids are not
   * contiguous, so adding one to an id does not give the next field here.
   */
  public static final int check_look = 2131821042;

  public static final int choose_wire_dev = 2131821043;

  public static final int choose_wire_dev_part = 2131821044;

  public static final int clear_history_record_failed = 2131821045;

  /**
   * This is 2131821047, two past the line above, not one. Any loop or table that walks ids by
   * increment would skip or misalign at this point.
   */
  public static final int click_log_to_account = 2131821047;

  public static final int common_add = 2131821073;

  public static final int common_add_failed = 2131821074;

  public static final int common_add_success = 2131821075;

  public static final int common_add_wrong_type = 2131821076;

  public static final int common_agree = 2131821077;

  public static final int common_attention = 2131821078;

  public static final int common_back = 2131821079;

  public static final int common_cancel = 2131821080;

  public static final int common_city = 2131821081;

  public static final int common_clear = 2131821082;

  public static final int common_create = 2131821083;

  public static final int common_data_check_false = 2131821084;

  public static final int common_del_failed = 2131821085;

  public static final int common_del_hud = 2131821086;

  public static final int common_del_success = 2131821087;

  public static final int common_desc = 2131821088;

  public static final int common_device_offline = 2131821089;

  public static final int common_dont_prompt_again = 2131821090;

  public static final int common_edit = 2131821091;

  public static final int common_edit_name = 2131821092;

  public static final int common_empty_tip = 2131821093;

  public static final int common_error_code_send_failed = 2131821094;

  public static final int common_experience_error_tip = 2131821095;

  public static final int common_file_generating = 2131821096;

  public static final int common_global_wifi = 2131821097;

  /**
   * There is another jump, from 2131821097 to 2131821113. Code should name each field rather than
   * derive one id from another.
   */
  public static final int common_history_clear = 2131821113;

  public static final int common_history_record = 2131821114;

  public static final int common_hud = 2131821115;

  public static final int common_latest_version = 2131821116;

  public static final int common_list_footer_tip = 2131821117;

  public static final int common_location_default = 2131821118;

  public static final int common_login_hud = 2131821119;

  public static final int common_net_mb = 2131821120;

  public static final int common_network_timeout = 2131821121;

  public static final int common_next = 2131821122;

  public static final int common_no_device = 2131821123;

  public static final int common_no_histroy_tip = 2131821124;

  public static final int common_no_msg = 2131821125;

  public static final int common_not_agree = 2131821126;

  public static final int common_not_yet = 2131821127;

  public static final int common_offline = 2131821128;

  public static final int common_ok = 2131821129;

  public static final int common_online = 2131821130;

  /**
   * 2131821131 falls between common_online and common_or but belongs to no field here. Treat every
   * value as opaque.
   */
  public static final int common_or = 2131821132;

  public static final int common_phone = 2131821133;

  public static final int common_price_unit = 2131821134;

  public static final int common_province = 2131821135;

  public static final int common_reboot = 2131821136;

  public static final int common_refresh_done = 2131821137;

  public static final int common_remark = 2131821138;

  public static final int common_remove = 2131821139;

  public static final int common_resigster_hud = 2131821140;

  public static final int common_save = 2131821141;

  public static final int common_save_failed = 2131821142;

  public static final int common_save_success = 2131821143;

  public static final int common_save_to_local = 2131821144;

  public static final int common_saving_hud = 2131821145;

  public static final int common_scan = 2131821146;

  public static final int common_server_upgrade_time = 2131821147;

  public static final int common_share = 2131821148;

  public static final int common_share_exit_account = 2131821149;

  public static final int common_share_failed = 2131821150;

  public static final int common_share_hud = 2131821151;

  public static final int common_share_success = 2131821152;

  /**
   * This skips from 2131821152 to 2131821155.
   */
  public static final int common_skip = 2131821155;

  public static final int common_start_settings = 2131821156;

  public static final int common_submit = 2131821157;

  public static final int common_submitting = 2131821158;

  public static final int common_sure = 2131821159;

  public static final int common_text_invalid_char = 2131821160;

  public static final int common_time_second = 2131821161;

  public static final int common_tool_title = 2131821162;

  public static final int common_topping = 2131821163;

  public static final int common_topping_cancel = 2131821164;

  public static final int common_transfer = 2131821165;

  public static final int common_unit_hour = 2131821166;

  public static final int common_unit_mbps = 2131821167;

  public static final int common_unsupport_edit = 2131821168;

  public static final int common_update_failed = 2131821169;

  public static final int common_update_success = 2131821170;

  public static final int common_upgrade_titile = 2131821171;

  /**
   * The weekday ids follow the order of their names, not the order of days. That gives fri, mon,
   * sat, select_tip, sun, thur, tues, wed, weekday. Map each day to its own field rather than to
   * an offset from common_week_mon.
   */
  public static final int common_week_everyday = 2131821172;

  public static final int common_week_fri = 2131821173;

  public static final int common_week_mon = 2131821174;

  public static final int common_week_sat = 2131821175;

  public static final int common_week_select_tip = 2131821176;

  public static final int common_week_sun = 2131821177;

  public static final int common_week_thur = 2131821178;

  public static final int common_week_tues = 2131821179;

  public static final int common_week_wed = 2131821180;

  public static final int common_week_weekday = 2131821181;

  public static final int company_location_cannot_be_none = 2131821182;

  public static final int company_name_cannot_be_none = 2131821183;

  public static final int config_wan_change_tip = 2131821184;

  public static final int copy_excel_link = 2131821185;

  public static final int create_choose = 2131821186;

  public static final int create_manual = 2131821187;

  public static final int create_manual_tip = 2131821188;

  public static final int create_model = 2131821189;

  public static final int create_model_error = 2131821190;

  public static final int create_model_tip1 = 2131821191;

  public static final int create_model_tip2 = 2131821192;

  public static final int create_project = 2131821193;

  public static final int create_project_plus = 2131821194;

  public static final int create_scan = 2131821195;

  public static final int create_scan_again = 2131821196;

  public static final int create_scan_error = 2131821197;

  public static final int create_scan_error_tip = 2131821198;

  public static final int create_scan_qr = 2131821199;

  public static final int create_scan_qr_tip = 2131821200;

  public static final int create_scan_tip = 2131821201;

  public static final int create_scan_title = 2131821202;

  public static final int create_type = 2131821203;

  public static final int create_type_mesh = 2131821204;

  public static final int create_type_router = 2131821205;

  public static final int current_location = 2131821206;

  /**
   * This skips from 2131821206 to 2131821208.
   */
  public static final int data_center_dev_type_android_phone = 2131821208;

  public static final int data_center_dev_type_ios_phone = 2131821209;

  public static final int data_center_dev_type_mac = 2131821210;

  public static final int data_center_dev_type_windows = 2131821211;

  public static final int data_center_device_num = 2131821212;

  public static final int data_center_empty = 2131821213;

  public static final int data_center_no_connect = 2131821214;

  public static final int data_center_online_dev = 2131821215;

  public static final int data_center_online_dev_type = 2131821216;

  public static final int data_center_online_user = 2131821217;

  public static final int data_center_project_num = 2131821218;

  public static final int data_center_project_percent = 2131821219;

  public static final int data_center_project_type_education = 2131821220;

  public static final int data_center_project_type_enterprise = 2131821221;

  public static final int data_center_project_type_entertainment = 2131821222;

  public static final int data_center_project_type_factory = 2131821223;

  public static final int data_center_project_type_hotel = 2131821224;

  public static final int data_center_project_type_market = 2131821225;

  public static final int data_center_project_type_medical = 2131821226;

  public static final int data_center_project_type_restaurant = 2131821227;

  public static final int data_center_project_type_smart_home = 2131821228;

  public static final int data_center_user_num = 2131821229;

  public static final int delete_dhcp = 2131821230;

  public static final int delete_vlan = 2131821231;

  public static final int demo_project_cannot_delete = 2131821232;

  public static final int demo_project_cannot_select = 2131821233;

  public static final int detial_ap = 2131821234;

  public static final int detial_mesh = 2131821235;

  public static final int detial_router = 2131821236;

  public static final int detial_wifi_add_tip = 2131821237;

  public static final int detial_wifi_edit_tip = 2131821238;

  public static final int dev_add_mesh = 2131821239;

  public static final int dev_add_remote_tip = 2131821240;

  public static final int dev_add_router = 2131821241;

  public static final int dev_add_scan = 2131821242;

  public static final int dev_add_scan_not_find = 2131821243;

  public static final int dev_add_scan_not_find_tip = 2131821244;

  public static final int dev_add_scanning = 2131821245;

  public static final int dev_add_scanning_tip = 2131821246;

  public static final int dev_add_search_empty = 2131821247;

  public static final int dev_add_support_model = 2131821248;

  public static final int dev_add_support_model_check = 2131821249;

  public static final int dev_add_wifi = 2131821250;

  public static final int dev_add_wifi_conneted = 2131821251;

  public static final int dev_add_wifi_tip = 2131821252;

  public static final int dev_batch_delete_tip = 2131821253;

  public static final int dev_cannot_update_tip = 2131821254;

  public static final int dev_cloud_manage_tip = 2131821255;

  public static final int dev_cpu_memery = 2131821256;

  public static final int dev_dhcp_begin_ip_err = 2131821257;

  public static final int dev_dhcp_conflict_tip = 2131821258;

  public static final int dev_dhcp_end = 2131821259;

  public static final int dev_dhcp_end_hint = 2131821260;

  public static final int dev_dhcp_end_ip_err = 2131821261;

  public static final int dev_dhcp_primary_dns_hint = 2131821262;

  public static final int dev_dhcp_rent_time = 2131821263;

  public static final int dev_dhcp_secondary_dns_hint = 2131821264;

  public static final int dev_dhcp_start = 2131821265;

  public static final int dev_dhcp_start_hint = 2131821266;

  public static final int dev_going_online = 2131821267;

  public static final int dev_is_upgrading_check = 2131821268;

  public static final int dev_lan_conflict_tip = 2131821269;

  public static final int dev_lan_set = 2131821270;

  public static final int dev_lan_top_tip = 2131821271;

  public static final int dev_link_rate = 2131821272;

  public static final int dev_list_ap_none_data = 2131821273;

  public static final int dev_list_bridge_none_data = 2131821274;

  public static final int dev_list_child_none_data = 2131821275;

  public static final int dev_list_delete_cancel = 2131821276;

  public static final int dev_list_filter_all = 2131821277;

  public static final int dev_list_mark_empty_tip = 2131821278;

  public static final int dev_list_mark_none = 2131821279;

  public static final int dev_list_mark_tip = 2131821280;

  public static final int dev_list_nvr_none_data = 2131821281;

  public static final int dev_list_offline_none_data = 2131821282;

  public static final int dev_list_online_none_data = 2131821283;

  public static final int dev_list_outdoor_ap = 2131821284;

  /**
   * The fields are not written in id order here. dev_list_search_hint is 2131821286, one above
   * dev_list_rooter_none_data on the next line. That field is 2131821285, matching name order,
   * where "rooter" sorts before "search". Do not infer id order from the order of the fields in
   * this file.
   */
  public static final int dev_list_search_hint = 2131821286;

  public static final int dev_list_rooter_none_data = 2131821285;

  public static final int dev_list_search_mesh_tip = 2131821287;

  public static final int dev_list_search_name_mode_tip = 2131821288;

  public static final int dev_list_search_none_data = 2131821289;

  public static final int dev_list_search_tip = 2131821290;

  public static final int dev_list_switch_none_data = 2131821291;

  public static final int dev_list_title_count = 2131821292;

  public static final int dev_list_title_count_list = 2131821293;

  public static final int dev_mode_illegal = 2131821294;

  public static final int dev_no_dev_tip = 2131821295;

  public static final int dev_no_wifi_config = 2131821296;

  public static final int dev_node_type = 2131821297;

  public static final int dev_offline = 2131821298;

  public static final int dev_offline_time = 2131821299;

  /**
   * The field name is used as it stands. The number in it is part of the identifier and is not
   * checked by anything here.
   */
  public static final int dev_part_err_network_over_128 = 2131821300;

  public static final int dev_port_max_tip = 2131821301;

  public static final int dev_port_none = 2131821302;

  public static final int dev_pwd = 2131821303;

  public static final int dev_pwd_again = 2131821304;

  public static final int dev_pwd_again_hint = 2131821305;

  public static final int dev_pwd_edit = 2131821306;

  public static final int dev_pwd_error_tip = 2131821307;

  public static final int dev_pwd_hint = 2131821308;

  public static final int dev_pwd_tip1 = 2131821309;

  public static final int dev_pwd_tip2 = 2131821310;

  public static final int dev_pwd_tip3 = 2131821311;

  public static final int dev_rate_text = 2131821312;

  public static final int dev_remote_eweb_tip = 2131821313;

  public static final int dev_rf_power = 2131821314;

  public static final int dev_rf_set = 2131821315;

  public static final int dev_static_default = 2131821316;

  public static final int dev_static_max_tip = 2131821317;

  public static final int dev_static_none = 2131821318;

  public static final int dev_static_router_none = 2131821319;

  public static final int dev_static_router_table = 2131821320;

  public static final int dev_static_status = 2131821321;

  public static final int dev_status_close = 2131821322;

  public static final int dev_status_open = 2131821323;

  public static final int dev_uplinke_type_strength = 2131821324;

  public static final int dev_wan_ip_text = 2131821325;

  public static final int dev_wan_port_config_title = 2131821326;

  public static final int dev_wifi_band_close = 2131821327;

  public static final int dev_wifi_create_content = 2131821328;

  public static final int dev_wifi_create_title = 2131821329;

  public static final int dev_wifi_delete_group_wifi = 2131821330;

  public static final int dev_wifi_delete_main_wifi = 2131821331;

  public static final int dev_wifi_delete_time_tip = 2131821332;

  public static final int dev_wifi_delete_tip1 = 2131821333;

  public static final int dev_wifi_delete_tip2 = 2131821334;

  public static final int dev_wifi_delete_tip3 = 2131821335;

  public static final int dev_wifi_edit_save_part_tip = 2131821336;

  public static final int dev_wifi_edit_save_whole_tip = 2131821337;

  public static final int dev_wifi_empty = 2131821338;

  public static final int dev_wifi_full = 2131821339;

  public static final int dev_wifi_local_empty = 2131821340;

  public static final int dev_wifi_local_title = 2131821341;

  public static final int dev_wifi_set = 2131821342;

  public static final int dev_wifi_set_tip1 = 2131821343;

  public static final int dev_wifi_set_tip2 = 2131821344;

  public static final int dev_wifi_set_tip3 = 2131821345;

  public static final int dev_wifi_whole_title = 2131821346;

  public static final int dev_wireless_router = 2131821347;

  public static final int dev_wrouter_child_tip = 2131821348;

  public static final int devcie_deleted = 2131821349;

  public static final int device_all_num = 2131821350;

  public static final int device_all_offline = 2131821351;

  public static final int device_client_none = 2131821352;

  public static final int device_config_distribution = 2131821353;

  public static final int device_config_failed = 2131821354;

  public static final int device_config_succeed = 2131821355;

  public static final int device_connect_type_2g = 2131821356;

  public static final int device_connect_type_5g = 2131821357;

  public static final int device_connect_type_wired = 2131821358;

  public static final int device_connect_type_wired_cannot_offline = 2131821359;

  public static final int device_cpu = 2131821360;

  public static final int device_delete = 2131821361;

  public static final int device_delete_child_tip = 2131821362;

  public static final int device_delete_main_tip = 2131821363;

  public static final int device_delete_sure = 2131821364;

  public static final int device_delete_tip = 2131821365;

  public static final int device_delete_tradition_tip = 2131821366;

  public static final int device_detail = 2131821367;

  public static final int device_detail_edit_port_name = 2131821368;

  public static final int device_detail_run_time = 2131821369;

  public static final int device_detail_terminal_type = 2131821370;

  public static final int device_dhcp_status = 2131821371;

  public static final int device_gate_delete_tip = 2131821372;

  public static final int device_home_client = 2131821373;

  public static final int device_home_no_gate = 2131821374;

  public static final int device_home_switch = 2131821375;

  public static final int device_home_tip = 2131821376;

  public static final int device_home_wireless = 2131821377;

  public static final int device_local_mode = 2131821378;

  public static final int device_local_status_tip = 2131821379;

  public static final int device_manage_local = 2131821380;

  public static final int device_model_select = 2131821381;

  public static final int device_model_select_hint = 2131821382;

  public static final int device_move = 2131821383;

  public static final int device_move_account = 2131821384;

  public static final int device_move_account_tip = 2131821385;

  public static final int device_move_account_tip_other = 2131821386;

  public static final int device_move_error_gateway = 2131821387;

  public static final int device_move_error_type_mesh = 2131821388;

  public static final int device_move_error_type_router = 2131821389;

  public static final int device_move_input = 2131821390;

  public static final int device_move_project_tip = 2131821391;

  public static final int device_move_title = 2131821392;

  public static final int device_move_to_account = 2131821393;

  public static final int device_move_to_project = 2131821394;

  public static final int device_move_warning_account = 2131821395;

  public static final int device_move_warning_project = 2131821396;

  public static final int device_none = 2131821397;

  public static final int device_none_num = 2131821398;

  public static final int device_notify_add_mesh_error = 2131821399;

  public static final int device_notify_add_network_title = 2131821400;

  public static final int device_notify_add_none = 2131821401;

  public static final int device_notify_add_success = 2131821402;

  public static final int device_notify_add_success_list = 2131821403;

  public static final int device_notify_add_success_project = 2131821404;

  public static final int device_notify_adding = 2131821405;

  public static final int device_notify_all_select = 2131821406;

  public static final int device_notify_all_select_cancel = 2131821407;

  public static final int device_notify_choose_project = 2131821408;

  public static final int device_notify_dialog_create_net = 2131821409;

  public static final int device_notify_dialog_no_project = 2131821410;

  public static final int device_notify_dialog_no_target = 2131821411;

  public static final int device_notify_dialog_tip = 2131821412;

  public static final int device_notify_no_record = 2131821413;

  public static final int device_notify_target_network = 2131821414;

  public static final int device_notify_title = 2131821415;

  public static final int device_operate = 2131821416;

  public static final int device_part_offline = 2131821417;

  public static final int device_poe_all_reset = 2131821418;

  public static final int device_poe_port_reset = 2131821419;

  public static final int device_poe_power = 2131821420;

  public static final int device_poe_rebort_all_tip = 2131821421;

  public static final int device_poe_rebort_tip = 2131821422;

  public static final int device_poe_reset = 2131821423;

  public static final int device_poe_reset_success = 2131821424;

  public static final int device_poe_tip = 2131821425;

  public static final int device_port = 2131821426;

  public static final int device_port_custom = 2131821427;

  public static final int device_port_disable = 2131821428;

  public static final int device_port_hint = 2131821429;

  public static final int device_port_name = 2131821430;

  public static final int device_port_set = 2131821431;

  public static final int device_port_speed = 2131821432;

  /**
   * The speed ids follow name sort order: 1000_all, 100_all, 100_half, 10_all, 10_half, 10g_all.
   * That is not ascending speed. A list of speed options built from these ids needs its own
   * explicit ordering.
   */
  public static final int device_port_speed_1000_all = 2131821433;

  public static final int device_port_speed_100_all = 2131821434;

  public static final int device_port_speed_100_half = 2131821435;

  public static final int device_port_speed_10_all = 2131821436;

  public static final int device_port_speed_10_half = 2131821437;

  public static final int device_port_speed_10g_all = 2131821438;

  public static final int device_port_speed_auto = 2131821439;

  public static final int device_port_speed_fdx = 2131821440;

  public static final int device_port_speed_hdx = 2131821441;

  public static final int device_port_speed_set = 2131821442;

  public static final int device_port_status = 2131821443;

  public static final int device_port_up = 2131821444;

  public static final int device_rebooting = 2131821445;

  /**
   * These are final int constants, so they can serve as case labels in a switch on a resource id.
   * Any two fields used as labels in the same switch must keep distinct values.
   */
  public static final int device_rebort = 2131821446;

  public static final int device_rebort_all = 2131821447;

  public static final int device_rebort_all_tip = 2131821448;
}
