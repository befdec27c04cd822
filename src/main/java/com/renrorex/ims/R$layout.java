/*
 * Holds the integer IDs for the app's layout resources as public static final int fields of a
 * final class that cannot be instantiated, so callers read them as R$layout.name without creating
 * an object. Each field is a compile-time constant, so the Java compiler copies its value into
 * every class that references it, and a changed value only reaches those classes when they are
 * recompiled. The class keeps no state and has no methods, and declaring its fields needs no
 * particular call order.
 */
package com.renrorex.ims;

// Aapt 生成的资源 ID 常量，由工具维护
public final class R$layout {
    /**
     * The constructor is private and never called, and the class is final, so no instance or
     * subclass of R$layout can exist and the class serves only as a namespace for its static
     * constants.
     */
    private R$layout() {}

    /**
     * Each constant here is a compile-time constant, so code that uses it compiles the literal
     * value in and can use it as a switch case label. Within this listing the values rise in
     * declaration order, and the names follow the same alphabetical order within each prefix,
     * which keeps a new or renamed entry easy to place. No two fields in this class share a value,
     * so a lookup by ID maps back to exactly one name here.
     */
    public static final int activity_about = 0x7f0c001c;

    public static final int activity_account_manage = 0x7f0c001d;

    public static final int activity_account_remove = 0x7f0c001e;

    public static final int activity_account_removed_ok = 0x7f0c001f;

    public static final int activity_add_control = 0x7f0c0020;

    public static final int activity_add_dev_tips = 0x7f0c0021;

    public static final int activity_add_dev_to_project = 0x7f0c0022;

    public static final int activity_add_dev_type = 0x7f0c0023;

    public static final int activity_add_device = 0x7f0c0024;

    public static final int activity_add_device_check_net = 0x7f0c0025;

    public static final int activity_add_device_result = 0x7f0c0026;

    public static final int activity_add_device_search = 0x7f0c0027;

    public static final int activity_add_device_tip = 0x7f0c0028;

    public static final int activity_add_project = 0x7f0c0029;

    public static final int activity_add_wifi = 0x7f0c002a;

    public static final int activity_addable = 0x7f0c002b;

    public static final int activity_ap_detail = 0x7f0c002c;

    public static final int activity_ap_ip_config = 0x7f0c002d;

    public static final int activity_ap_list = 0x7f0c002e;

    public static final int activity_ap_mode = 0x7f0c002f;

    public static final int activity_ap_vlan = 0x7f0c0030;

    public static final int activity_ap_wifi = 0x7f0c0031;

    public static final int activity_ap_wifi_old = 0x7f0c0032;

    public static final int activity_ap_wifi_set = 0x7f0c0033;

    public static final int activity_app_version = 0x7f0c0034;

    public static final int activity_app_version_info = 0x7f0c0035;

    public static final int activity_appoint = 0x7f0c0036;

    public static final int activity_aproaming = 0x7f0c0037;

    public static final int activity_apwireless_tuning = 0x7f0c0038;

    public static final int activity_area_code_choice = 0x7f0c0039;

    public static final int activity_bind_wechat = 0x7f0c003a;

    public static final int activity_black_list = 0x7f0c003b;

    public static final int activity_bridge_choose = 0x7f0c003c;

    public static final int activity_bridge_detail = 0x7f0c003d;

    public static final int activity_bridge_distance = 0x7f0c003e;

    public static final int activity_bridge_history = 0x7f0c003f;

    public static final int activity_bridge_ip_set = 0x7f0c0040;

    public static final int activity_bridge_match = 0x7f0c0041;

    public static final int activity_bridge_rf = 0x7f0c0042;

    public static final int activity_bridge_topo = 0x7f0c0043;

    public static final int activity_bridge_wifi = 0x7f0c0044;

    public static final int activity_build_vlan_id = 0x7f0c0045;

    public static final int activity_choose_project = 0x7f0c0046;

    public static final int activity_client_mode = 0x7f0c0047;

    public static final int activity_cloud_code = 0x7f0c0048;

    public static final int activity_cmd = 0x7f0c0049;

    public static final int activity_cmd_manager = 0x7f0c004a;

    public static final int activity_common_web_view = 0x7f0c004b;

    public static final int activity_control_detail = 0x7f0c004c;

    public static final int activity_control_time_list = 0x7f0c004d;

    public static final int activity_country_area = 0x7f0c004e;

    public static final int activity_country_code = 0x7f0c004f;

    public static final int activity_create_or_edit_vlan = 0x7f0c0050;

    public static final int activity_create_programme = 0x7f0c0051;

    public static final int activity_custom_dev_name = 0x7f0c0052;

    public static final int activity_custom_scene = 0x7f0c0053;

    public static final int activity_dev_psw = 0x7f0c0054;

    public static final int activity_dev_type_list = 0x7f0c0055;

    public static final int activity_device_move = 0x7f0c0056;

    public static final int activity_device_notify = 0x7f0c0057;

    public static final int activity_device_passwd = 0x7f0c0058;

    public static final int activity_dhcp_config = 0x7f0c0059;

    public static final int activity_dhcp_edit = 0x7f0c005a;

    public static final int activity_dhcp_port = 0x7f0c005b;

    public static final int activity_dhcp_server = 0x7f0c005c;

    public static final int activity_dhcp_status = 0x7f0c005d;

    public static final int activity_dhcp_time = 0x7f0c005e;

    public static final int activity_dhcp_vlan_choice = 0x7f0c005f;

    public static final int activity_disk_format = 0x7f0c0060;

    public static final int activity_edit_control_time = 0x7f0c0061;

    public static final int activity_edit_devs = 0x7f0c0062;

    public static final int activity_edit_share_project = 0x7f0c0063;

    public static final int activity_edit_timing = 0x7f0c0064;

    public static final int activity_edit_trust_port = 0x7f0c0065;

    public static final int activity_edit_vlan_id = 0x7f0c0066;

    public static final int activity_engineer_info = 0x7f0c0067;

    public static final int activity_experience_project = 0x7f0c0068;

    public static final int activity_feedback = 0x7f0c0069;

    public static final int activity_full_image = 0x7f0c006a;

    public static final int activity_gate_way = 0x7f0c006b;

    public static final int activity_global_rf = 0x7f0c006c;

    public static final int activity_guest_network = 0x7f0c006d;

    public static final int activity_guide_add_dev_tips = 0x7f0c006e;

    public static final int activity_guide_dhcp = 0x7f0c006f;

    public static final int activity_guide_intent_trouble = 0x7f0c0070;

    public static final int activity_guide_intent_type = 0x7f0c0071;

    public static final int activity_guide_pppoe = 0x7f0c0072;

    public static final int activity_guide_start = 0x7f0c0073;

    public static final int activity_guide_static = 0x7f0c0074;

    public static final int activity_home_page = 0x7f0c0075;

    public static final int activity_invited_project_warning_log = 0x7f0c0076;

    public static final int activity_ip_manage = 0x7f0c0077;

    public static final int activity_ipset = 0x7f0c0078;

    public static final int activity_lan_set = 0x7f0c0079;

    public static final int activity_led_control = 0x7f0c007a;

    public static final int activity_login = 0x7f0c007b;

    public static final int activity_loop_prevention = 0x7f0c007c;

    public static final int activity_mainten_set = 0x7f0c007d;

    public static final int activity_mainten_timing = 0x7f0c007e;

    public static final int activity_manage_vlan_id = 0x7f0c007f;

    public static final int activity_manage_wifi = 0x7f0c0080;

    public static final int activity_manual_add = 0x7f0c0081;

    public static final int activity_manual_project_type = 0x7f0c0082;

    public static final int activity_manual_query = 0x7f0c0083;

    public static final int activity_member_center = 0x7f0c0084;

    public static final int activity_member_level = 0x7f0c0085;

    public static final int activity_mesh_add_child = 0x7f0c0086;

    public static final int activity_mesh_dev_list = 0x7f0c0087;

    public static final int activity_mesh_project_manage = 0x7f0c0088;

    public static final int activity_mesh_reboot = 0x7f0c0089;

    public static final int activity_message_center = 0x7f0c008a;

    public static final int activity_micro_detail = 0x7f0c008b;

    public static final int activity_micro_edit_port_mapping = 0x7f0c008c;

    public static final int activity_micro_guest_netwroking = 0x7f0c008d;

    public static final int activity_micro_node = 0x7f0c008e;

    public static final int activity_micro_port_mapping = 0x7f0c008f;

    public static final int activity_mode_choose = 0x7f0c0090;

    public static final int activity_modify_company_location = 0x7f0c0091;

    public static final int activity_modify_company_name = 0x7f0c0092;

    public static final int activity_modify_email = 0x7f0c0093;

    public static final int activity_modify_nike = 0x7f0c0094;

    public static final int activity_modify_project_name = 0x7f0c0095;

    public static final int activity_monitor_detail = 0x7f0c0096;

    public static final int activity_negotiate_rate = 0x7f0c0097;

    public static final int activity_net_control = 0x7f0c0098;

    public static final int activity_network_connect_status = 0x7f0c0099;

    public static final int activity_network_detail = 0x7f0c009a;

    public static final int activity_network_examination = 0x7f0c009b;

    public static final int activity_new_edit_vlan = 0x7f0c009c;

    public static final int activity_new_message = 0x7f0c009d;

    public static final int activity_new_vlan = 0x7f0c009e;

    public static final int activity_no_verified = 0x7f0c009f;

    public static final int activity_node_config = 0x7f0c00a0;

    public static final int activity_node_wireless = 0x7f0c00a1;

    public static final int activity_normal_user = 0x7f0c00a2;

    public static final int activity_nvr_corridor = 0x7f0c00a3;

    public static final int activity_offline_check = 0x7f0c00a4;

    public static final int activity_online_dev_list = 0x7f0c00a5;

    public static final int activity_online_user_detail = 0x7f0c00a6;

    public static final int activity_online_user_icon = 0x7f0c00a7;

    public static final int activity_opt_detail = 0x7f0c00a8;

    public static final int activity_opt_record = 0x7f0c00a9;

    public static final int activity_opt_timing = 0x7f0c00aa;

    public static final int activity_package_info = 0x7f0c00ab;

    public static final int activity_password_change = 0x7f0c00ac;

    public static final int activity_personal_center = 0x7f0c00ad;

    public static final int activity_ping_history = 0x7f0c00ae;

    public static final int activity_ping_result = 0x7f0c00af;

    public static final int activity_ping_test = 0x7f0c00b0;

    public static final int activity_plan_edit_web_view = 0x7f0c00b1;

    public static final int activity_plan_management = 0x7f0c00b2;

    public static final int activity_poe_choose = 0x7f0c00b3;

    public static final int activity_poe_history = 0x7f0c00b4;

    public static final int activity_poe_match = 0x7f0c00b5;

    public static final int activity_poe_step = 0x7f0c00b6;

    public static final int activity_point_list = 0x7f0c00b7;

    public static final int activity_poly_setting = 0x7f0c00b8;

    public static final int activity_port_change = 0x7f0c00b9;

    public static final int activity_port_config = 0x7f0c00ba;

    public static final int activity_port_config_new = 0x7f0c00bb;

    public static final int activity_port_list = 0x7f0c00bc;

    public static final int activity_port_list_choice = 0x7f0c00bd;

    public static final int activity_port_mapping = 0x7f0c00be;

    public static final int activity_port_mapping_edit = 0x7f0c00bf;

    public static final int activity_port_name = 0x7f0c00c0;

    public static final int activity_port_trouble = 0x7f0c00c1;

    public static final int activity_privacy_create = 0x7f0c00c2;

    public static final int activity_product_choice = 0x7f0c00c3;

    public static final int activity_product_contrast = 0x7f0c00c4;

    public static final int activity_product_detail = 0x7f0c00c5;

    public static final int activity_product_lib = 0x7f0c00c6;

    public static final int activity_product_search = 0x7f0c00c7;

    public static final int activity_programme_detail = 0x7f0c00c8;

    public static final int activity_programme_list = 0x7f0c00c9;

    public static final int activity_project_scene = 0x7f0c00ca;

    public static final int activity_ptpcover = 0x7f0c00cb;

    public static final int activity_ptps_match = 0x7f0c00cc;

    public static final int activity_ptps_step = 0x7f0c00cd;

    public static final int activity_push_set = 0x7f0c00ce;

    public static final int activity_pvid_choice = 0x7f0c00cf;

    public static final int activity_qrscan = 0x7f0c00d0;

    public static final int activity_query_package = 0x7f0c00d1;

    public static final int activity_query_result = 0x7f0c00d2;

    public static final int activity_quick_cmd_list = 0x7f0c00d3;

    public static final int activity_radio_channel = 0x7f0c00d4;

    public static final int activity_radio_config = 0x7f0c00d5;

    public static final int activity_radio_power = 0x7f0c00d6;

    public static final int activity_radio_set = 0x7f0c00d7;

    public static final int activity_radio_signal = 0x7f0c00d8;

    public static final int activity_register_or_reset = 0x7f0c00d9;

    public static final int activity_remote_list = 0x7f0c00da;

    public static final int activity_remote_scan = 0x7f0c00db;

    public static final int activity_remote_scan_lot = 0x7f0c00dc;

    public static final int activity_remote_scan_result = 0x7f0c00dd;

    public static final int activity_remove_vercode = 0x7f0c00de;

    public static final int activity_rf_choice = 0x7f0c00df;

    public static final int activity_rfset = 0x7f0c00e0;

    public static final int activity_roam_optimize = 0x7f0c00e1;

    public static final int activity_roam_support = 0x7f0c00e2;

    public static final int activity_roaming_history = 0x7f0c00e3;

    public static final int activity_router_config = 0x7f0c00e4;

    public static final int activity_router_detail = 0x7f0c00e5;

    public static final int activity_router_internet_settings = 0x7f0c00e6;

    public static final int activity_router_project_manage = 0x7f0c00e7;

    public static final int activity_router_upgrade = 0x7f0c00e8;

    public static final int activity_scan_create_result = 0x7f0c00e9;

    public static final int activity_scenario_generation_view = 0x7f0c00ea;

    public static final int activity_setup = 0x7f0c00eb;

    public static final int activity_setup_done = 0x7f0c00ec;

    public static final int activity_share_plan = 0x7f0c00ed;

    public static final int activity_share_project = 0x7f0c00ee;

    public static final int activity_sharing_record = 0x7f0c00ef;

    public static final int activity_show_pic = 0x7f0c00f0;

    public static final int activity_smart_helper = 0x7f0c00f1;

    public static final int activity_smart_wifi = 0x7f0c00f2;

    public static final int activity_speed_mode = 0x7f0c00f3;

    public static final int activity_splash = 0x7f0c00f4;

    public static final int activity_ssh = 0x7f0c00f5;

    public static final int activity_static_add_edit = 0x7f0c00f6;

    public static final int activity_static_route = 0x7f0c00f7;

    public static final int activity_static_route_edit = 0x7f0c00f8;

    public static final int activity_static_route_inter = 0x7f0c00f9;

    public static final int activity_static_router = 0x7f0c00fa;

    public static final int activity_support_dev = 0x7f0c00fb;

    public static final int activity_support_type = 0x7f0c00fc;

    public static final int activity_switch_config = 0x7f0c00fd;

    public static final int activity_switch_detail = 0x7f0c00fe;

    public static final int activity_telnet = 0x7f0c00ff;

    public static final int activity_time_name = 0x7f0c0100;

    public static final int activity_time_range = 0x7f0c0101;

    public static final int activity_timezone_choice = 0x7f0c0102;

    public static final int activity_tracert = 0x7f0c0103;

    public static final int activity_tracert_test = 0x7f0c0104;

    public static final int activity_type_devs = 0x7f0c0105;

    public static final int activity_user_icon = 0x7f0c0106;

    public static final int activity_vlan_advance_setting = 0x7f0c0107;

    public static final int activity_vlan_config = 0x7f0c0108;

    public static final int activity_vlan_edit = 0x7f0c0109;

    public static final int activity_vlan_id_choice = 0x7f0c010a;

    public static final int activity_vlan_interface_list = 0x7f0c010b;

    public static final int activity_vlan_name = 0x7f0c010c;

    public static final int activity_vlan_remark = 0x7f0c010d;

    public static final int activity_vlan_set = 0x7f0c010e;

    public static final int activity_vlan_setting = 0x7f0c010f;

    public static final int activity_wan_set = 0x7f0c0110;

    public static final int activity_warning_info = 0x7f0c0111;

    public static final int activity_web_login = 0x7f0c0112;

    public static final int activity_web_login_confirm = 0x7f0c0113;

    public static final int activity_wifi_edit = 0x7f0c0114;

    public static final int activity_wifi_list = 0x7f0c0115;

    public static final int activity_wifi_manage = 0x7f0c0116;

    public static final int activity_wifi_manage_local = 0x7f0c0117;

    public static final int activity_wifi_roaming = 0x7f0c0118;

    public static final int activity_wifi_roaming_result = 0x7f0c0119;

    public static final int activity_wifi_signal = 0x7f0c011a;

    public static final int activity_wifi_speed_test = 0x7f0c011b;

    public static final int activity_wifi_timing = 0x7f0c011c;

    public static final int activity_wireless_opt = 0x7f0c011d;

    public static final int activity_wireless_optimize = 0x7f0c011e;

    /**
     * The run of consecutive values starting at activity_about ends just above this line, and from
     * here on the values are no longer one apart, so a name's neighbours in this listing need not
     * sit at adjacent IDs.
     */
    public static final int bridge_poe_share = 0x7f0c0121;

    public static final int custom_shop_count_layout = 0x7f0c012b;

    public static final int custom_spinner_item = 0x7f0c012c;

    public static final int custom_toolbar_layout = 0x7f0c012d;

    public static final int custom_toolbar_layout_gray = 0x7f0c012e;

    public static final int custom_toolbar_layout_white = 0x7f0c012f;

    public static final int custom_toolbar_layout_with_search = 0x7f0c0130;

    /**
     * As with the other constants, only the integer value matters to code that uses this name; the
     * name exists so the value can be referred to in source without writing the hex literal.
     */
    public static final int dialog_account_pwd_change = 0x7f0c0143;

    public static final int dialog_add_device_complete = 0x7f0c0144;

    public static final int dialog_add_device_help = 0x7f0c0145;

    public static final int dialog_add_device_unsuccess = 0x7f0c0146;

    public static final int dialog_add_mesh_device_help = 0x7f0c0147;

    public static final int dialog_app_offline = 0x7f0c0148;

    public static final int dialog_app_update = 0x7f0c0149;

    public static final int dialog_auto_find_layout = 0x7f0c014a;

    public static final int dialog_bind_token = 0x7f0c014b;

    public static final int dialog_bottom_chart_filter_layout = 0x7f0c014c;

    public static final int dialog_bottom_device_show_layout = 0x7f0c014d;

    public static final int dialog_bottom_guest_speed = 0x7f0c014e;

    public static final int dialog_bottom_list_layout = 0x7f0c014f;

    public static final int dialog_bottom_phone_filter_layout = 0x7f0c0150;

    public static final int dialog_bottom_remote_list = 0x7f0c0151;

    public static final int dialog_bottom_remote_scan_layout = 0x7f0c0152;

    public static final int dialog_bottom_select = 0x7f0c0153;

    public static final int dialog_bottom_share_layout = 0x7f0c0154;

    public static final int dialog_bottom_share_new = 0x7f0c0155;

    public static final int dialog_bottom_share_project = 0x7f0c0156;

    public static final int dialog_bridge_change = 0x7f0c0157;

    public static final int dialog_bridge_detail = 0x7f0c0158;

    public static final int dialog_bridge_passwd_set = 0x7f0c0159;

    public static final int dialog_bridge_share = 0x7f0c015a;

    public static final int dialog_bridge_warning_detail = 0x7f0c015b;

    public static final int dialog_chart_time = 0x7f0c015c;

    public static final int dialog_choose_project_scene = 0x7f0c015d;

    public static final int dialog_choose_user_icon = 0x7f0c015e;

    public static final int dialog_city_choice = 0x7f0c015f;

    public static final int dialog_cloud_tip = 0x7f0c0160;

    public static final int dialog_common_filter = 0x7f0c0161;

    public static final int dialog_common_load = 0x7f0c0162;

    public static final int dialog_common_select = 0x7f0c0163;

    public static final int dialog_common_tip = 0x7f0c0164;

    public static final int dialog_common_title_content_2btn = 0x7f0c0165;

    public static final int dialog_common_title_content_btn = 0x7f0c0166;

    public static final int dialog_common_title_edit_2btn = 0x7f0c0167;

    public static final int dialog_common_title_input_area_2btn = 0x7f0c0168;

    public static final int dialog_common_vertical_2btn = 0x7f0c0169;

    public static final int dialog_connect_list = 0x7f0c016a;

    public static final int dialog_connect_wifi_layout = 0x7f0c016b;

    public static final int dialog_contrast_product_list = 0x7f0c016c;

    public static final int dialog_create_project_option = 0x7f0c016d;

    public static final int dialog_custom_speed = 0x7f0c016e;

    public static final int dialog_custom_speed_choose = 0x7f0c016f;

    public static final int dialog_delete_all_share = 0x7f0c0170;

    public static final int dialog_delete_project = 0x7f0c0171;

    public static final int dialog_delete_share = 0x7f0c0172;

    public static final int dialog_dev_search = 0x7f0c0173;

    public static final int dialog_device_notify_layout = 0x7f0c0174;

    public static final int dialog_eweb_manager = 0x7f0c0175;

    public static final int dialog_eweb_tip = 0x7f0c0176;

    public static final int dialog_excel_import = 0x7f0c0177;

    public static final int dialog_export_excel = 0x7f0c0178;

    public static final int dialog_file_localtion_tips = 0x7f0c0179;

    public static final int dialog_free_node_hide = 0x7f0c017a;

    public static final int dialog_gps = 0x7f0c017b;

    public static final int dialog_guest_custom_speed_single = 0x7f0c017d;

    public static final int dialog_input_layout = 0x7f0c017e;

    public static final int dialog_invited_help_layout = 0x7f0c017f;

    public static final int dialog_mesh_mode_change = 0x7f0c0181;

    public static final int dialog_net_upgrade_done = 0x7f0c0182;

    public static final int dialog_net_upgrade_filter = 0x7f0c0183;

    public static final int dialog_net_upgrade_tip = 0x7f0c0184;

    public static final int dialog_no_version = 0x7f0c0185;

    public static final int dialog_noconnected_notify = 0x7f0c0186;

    public static final int dialog_node_reboot_layout = 0x7f0c0187;

    public static final int dialog_node_remove_layout = 0x7f0c0188;

    public static final int dialog_normal_layout = 0x7f0c0189;

    public static final int dialog_normal_notify = 0x7f0c018a;

    public static final int dialog_passwd_set = 0x7f0c018b;

    public static final int dialog_ping_info_layout = 0x7f0c018c;

    public static final int dialog_poe_anomaly = 0x7f0c018d;

    public static final int dialog_port_example = 0x7f0c018e;

    public static final int dialog_port_example_ap = 0x7f0c018f;

    public static final int dialog_port_example_bridge = 0x7f0c0190;

    public static final int dialog_port_example_micro = 0x7f0c0191;

    public static final int dialog_port_terminal = 0x7f0c0192;

    public static final int dialog_privacy = 0x7f0c0193;

    public static final int dialog_prj_manage = 0x7f0c0194;

    public static final int dialog_product_list = 0x7f0c0195;

    public static final int dialog_product_params = 0x7f0c0196;

    public static final int dialog_project_filter = 0x7f0c0197;

    public static final int dialog_project_invalid = 0x7f0c0198;

    public static final int dialog_project_more = 0x7f0c0199;

    public static final int dialog_project_receiver = 0x7f0c019a;

    public static final int dialog_project_type_option_layout = 0x7f0c019b;

    public static final int dialog_remote_help = 0x7f0c019c;

    public static final int dialog_remote_scan_default_layout = 0x7f0c019d;

    public static final int dialog_remote_tip = 0x7f0c019e;

    public static final int dialog_roaming_tip = 0x7f0c019f;

    public static final int dialog_server_update = 0x7f0c01a0;

    public static final int dialog_signal_detail = 0x7f0c01a1;

    public static final int dialog_single_btn_tip = 0x7f0c01a2;

    public static final int dialog_single_slide_value = 0x7f0c01a3;

    public static final int dialog_single_speed_input = 0x7f0c01a4;

    public static final int dialog_single_upgrade = 0x7f0c01a5;

    public static final int dialog_time_control = 0x7f0c01a6;

    public static final int dialog_time_reboot_layout = 0x7f0c01a7;

    public static final int dialog_time_wheel = 0x7f0c01a8;

    public static final int dialog_tip_loop = 0x7f0c01a9;

    public static final int dialog_transfer_project = 0x7f0c01aa;

    public static final int dialog_unique_code = 0x7f0c01ab;

    public static final int dialog_update_appoint = 0x7f0c01ac;

    public static final int dialog_update_des = 0x7f0c01ad;

    public static final int dialog_user_menu = 0x7f0c01ae;

    public static final int dialog_video_distribution = 0x7f0c01af;

    public static final int dialog_vlan_id_detail = 0x7f0c01b1;

    public static final int dialog_vlan_input_layout = 0x7f0c01b2;

    public static final int dialog_vlan_type_tip = 0x7f0c01b3;

    public static final int dialog_whole_wifi_tip = 0x7f0c01b4;

    public static final int dialog_wifi_choose_dev = 0x7f0c01b5;

    public static final int dialog_wifi_limit_support = 0x7f0c01b6;

    public static final int dialog_wifi_timing = 0x7f0c01b7;

    public static final int dialog_wireless_guide = 0x7f0c01b8;

    public static final int empty_search_layout = 0x7f0c01b9;

    public static final int fragment_account = 0x7f0c01bb;

    public static final int fragment_adsl_layout = 0x7f0c01bc;

    public static final int fragment_bind_input_account = 0x7f0c01bd;

    public static final int fragment_bind_registered = 0x7f0c01be;

    public static final int fragment_client_lan = 0x7f0c01bf;

    public static final int fragment_client_signal = 0x7f0c01c0;

    public static final int fragment_client_wifi = 0x7f0c01c1;

    public static final int fragment_data_center = 0x7f0c01c2;

    public static final int fragment_device_failed = 0x7f0c01c3;

    public static final int fragment_device_list = 0x7f0c01c4;

    public static final int fragment_input_code = 0x7f0c01c5;

    public static final int fragment_input_confirm_pwd = 0x7f0c01c6;

    public static final int fragment_input_phone_num = 0x7f0c01c7;

    public static final int fragment_invited_project_warning_log = 0x7f0c01c8;

    public static final int fragment_mesh_device_list = 0x7f0c01c9;

    public static final int fragment_mesh_more = 0x7f0c01ca;

    public static final int fragment_mesh_net = 0x7f0c01cb;

    public static final int fragment_mesh_run_log = 0x7f0c01cc;

    public static final int fragment_mesh_wireless_list = 0x7f0c01cd;

    public static final int fragment_move_to_account = 0x7f0c01ce;

    public static final int fragment_move_to_project = 0x7f0c01cf;

    public static final int fragment_network_checking = 0x7f0c01d0;

    public static final int fragment_network_layout = 0x7f0c01d1;

    public static final int fragment_network_result = 0x7f0c01d2;

    public static final int fragment_node_list = 0x7f0c01d3;

    public static final int fragment_plan_sharing_recording = 0x7f0c01d4;

    public static final int fragment_product_choice = 0x7f0c01d5;

    public static final int fragment_product_cloud = 0x7f0c01d6;

    public static final int fragment_product_info_layout = 0x7f0c01d7;

    public static final int fragment_product_main = 0x7f0c01d8;

    public static final int fragment_project_create = 0x7f0c01d9;

    public static final int fragment_project_invited = 0x7f0c01da;

    public static final int fragment_project_manage = 0x7f0c01db;

    public static final int fragment_project_sharing_recording = 0x7f0c01dc;

    public static final int fragment_project_warning_log = 0x7f0c01dd;

    public static final int fragment_remote_list = 0x7f0c01de;

    public static final int fragment_router_list = 0x7f0c01df;

    public static final int fragment_router_more = 0x7f0c01e0;

    public static final int fragment_router_net = 0x7f0c01e1;

    public static final int fragment_router_upgrade_anim = 0x7f0c01e2;

    public static final int fragment_router_upgrade_list = 0x7f0c01e3;

    public static final int fragment_run_log = 0x7f0c01e4;

    public static final int fragment_setup_checking = 0x7f0c01e5;

    public static final int fragment_setup_config = 0x7f0c01e6;

    public static final int fragment_static_layout = 0x7f0c01e7;

    public static final int fragment_tool = 0x7f0c01e8;

    public static final int fragment_type_info = 0x7f0c01e9;

    public static final int fragment_wifi_edit_layout = 0x7f0c01ea;

    public static final int fragment_wireless_checking = 0x7f0c01eb;

    public static final int fragment_wireless_config = 0x7f0c01ec;

    public static final int fragment_wireless_optimize = 0x7f0c01ed;

    public static final int fragment_wireless_prepare = 0x7f0c01ee;

    public static final int high_light_build_btn = 0x7f0c01ef;

    public static final int high_light_project_item = 0x7f0c01f0;

    public static final int hot_city_header = 0x7f0c01f1;

    public static final int item_account_grid = 0x7f0c01f3;

    public static final int item_add_control_device_layout = 0x7f0c01f4;

    public static final int item_add_dev_list = 0x7f0c01f5;

    public static final int item_addable_list = 0x7f0c01f6;

    public static final int item_album_layout = 0x7f0c01f7;

    public static final int item_ap_led = 0x7f0c01f8;

    public static final int item_ap_vlan_vertical = 0x7f0c01f9;

    public static final int item_app_version_info_layout = 0x7f0c01fa;

    public static final int item_appoint_upgrade = 0x7f0c01fb;

    public static final int item_area_code_choice = 0x7f0c01fc;

    public static final int item_auto_find_device = 0x7f0c01fd;

    public static final int item_bar_flow_marker = 0x7f0c01fe;

    public static final int item_bar_load_marker = 0x7f0c01ff;

    public static final int item_bottom = 0x7f0c0200;

    public static final int item_bottom_line_layout = 0x7f0c0201;

    public static final int item_bottom_pop = 0x7f0c0202;

    public static final int item_bridge_client_layout = 0x7f0c0203;

    public static final int item_bridge_dev_list = 0x7f0c0204;

    public static final int item_bridge_history = 0x7f0c0205;

    public static final int item_bridge_list_remark = 0x7f0c0206;

    public static final int item_bridge_result = 0x7f0c0207;

    public static final int item_bridge_topo_detail = 0x7f0c0208;

    public static final int item_chart_option_show = 0x7f0c0209;

    public static final int item_chart_time = 0x7f0c020a;

    public static final int item_check_box = 0x7f0c020b;

    public static final int item_check_layout = 0x7f0c020c;

    public static final int item_choice = 0x7f0c020d;

    public static final int item_choose_project = 0x7f0c020e;

    public static final int item_city_choice = 0x7f0c020f;

    public static final int item_client_signal = 0x7f0c0210;

    public static final int item_cmd_btn = 0x7f0c0211;

    public static final int item_common_choose = 0x7f0c0212;

    public static final int item_common_filter = 0x7f0c0213;

    public static final int item_common_select = 0x7f0c0214;

    public static final int item_contrast_child = 0x7f0c0215;

    public static final int item_contrast_param_title = 0x7f0c0216;

    public static final int item_contrast_title = 0x7f0c0217;

    public static final int item_control_detail_layout = 0x7f0c0218;

    public static final int item_control_time = 0x7f0c0219;

    public static final int item_control_time_layout = 0x7f0c021a;

    public static final int item_corridor_info = 0x7f0c021b;

    public static final int item_custom_scene_tag = 0x7f0c021c;

    public static final int item_cyclewheel = 0x7f0c021d;

    public static final int item_dev = 0x7f0c021e;

    public static final int item_dev_upgrade_child = 0x7f0c021f;

    public static final int item_device_header_info_layout = 0x7f0c0220;

    public static final int item_device_info_show = 0x7f0c0221;

    public static final int item_device_notify = 0x7f0c0222;

    public static final int item_device_passwd = 0x7f0c0223;

    public static final int item_devices_list = 0x7f0c0224;

    public static final int item_devices_list_new = 0x7f0c0225;

    public static final int item_dhcp_layout = 0x7f0c0226;

    public static final int item_dhcp_layout_new = 0x7f0c0227;

    public static final int item_disk_format = 0x7f0c0228;

    public static final int item_disk_layout = 0x7f0c0229;

    public static final int item_edit_dev = 0x7f0c022a;

    public static final int item_empty_layout = 0x7f0c022b;

    public static final int item_empty_layout_list = 0x7f0c022c;

    public static final int item_empty_search_layout = 0x7f0c022d;

    public static final int item_float_device_notiy = 0x7f0c022e;

    public static final int item_footer_empty = 0x7f0c022f;

    public static final int item_footer_project_list = 0x7f0c0230;

    public static final int item_footer_share_project_layout = 0x7f0c0231;

    public static final int item_header_add_failed = 0x7f0c0232;

    public static final int item_header_child = 0x7f0c0233;

    public static final int item_header_class_loading = 0x7f0c0234;

    public static final int item_header_score_list = 0x7f0c0235;

    public static final int item_lan_dhcp = 0x7f0c0236;

    public static final int item_lan_list = 0x7f0c0237;

    public static final int item_line_chart_marker = 0x7f0c0238;

    public static final int item_line_chart_marker_one = 0x7f0c0239;

    public static final int item_log_center = 0x7f0c023a;

    public static final int item_mainten_dev = 0x7f0c023b;

    public static final int item_manage_remote_list_layout = 0x7f0c023c;

    public static final int item_member_engineer = 0x7f0c023d;

    public static final int item_member_point_list = 0x7f0c023e;

    public static final int item_member_point_list_item_bottom = 0x7f0c023f;

    public static final int item_micro_port_mapping = 0x7f0c0240;

    public static final int item_mult_to_single_layout = 0x7f0c0241;

    public static final int item_negotiate_rate = 0x7f0c0242;

    public static final int item_network_checking_header = 0x7f0c0243;

    public static final int item_network_checking_item = 0x7f0c0244;

    public static final int item_network_checking_layout = 0x7f0c0245;

    public static final int item_network_result = 0x7f0c0246;

    public static final int item_network_result_layout = 0x7f0c0247;

    public static final int item_network_status_list = 0x7f0c0248;

    public static final int item_new_lan_port = 0x7f0c0249;

    public static final int item_new_message = 0x7f0c024a;

    public static final int item_new_vlan_config = 0x7f0c024b;

    public static final int item_new_vlan_detail = 0x7f0c024c;

    public static final int item_new_vlan_text = 0x7f0c024d;

    public static final int item_no_verified_list = 0x7f0c024e;

    public static final int item_node_list = 0x7f0c024f;

    public static final int item_normal_remote_list_layout = 0x7f0c0250;

    public static final int item_nvr_port_layout = 0x7f0c0251;

    public static final int item_online_dev_list = 0x7f0c0252;

    public static final int item_opt_record = 0x7f0c0253;

    public static final int item_optimize_info = 0x7f0c0254;

    public static final int item_package_info_code = 0x7f0c0255;

    public static final int item_pie_ap_marker = 0x7f0c0256;

    public static final int item_pie_chart = 0x7f0c0257;

    public static final int item_pie_chart_marker = 0x7f0c0258;

    public static final int item_ping_address_layout = 0x7f0c0259;

    public static final int item_ping_connect = 0x7f0c025a;

    public static final int item_ping_footer_layout = 0x7f0c025b;

    public static final int item_ping_header_layout = 0x7f0c025c;

    public static final int item_ping_result_layout = 0x7f0c025d;

    public static final int item_plan_management = 0x7f0c025e;

    public static final int item_port_choice = 0x7f0c025f;

    /**
     * This name and item_port_choice hold two separate values, so passing one where the other is
     * meant selects a different layout rather than raising an error.
     */
    public static final int item_port_choice2 = 0x7f0c0260;

    public static final int item_port_choose = 0x7f0c0261;

    public static final int item_port_list = 0x7f0c0262;

    public static final int item_port_list_new = 0x7f0c0263;

    public static final int item_port_select = 0x7f0c0264;

    public static final int item_port_vlan = 0x7f0c0265;

    public static final int item_prj_share_list = 0x7f0c0266;

    public static final int item_prj_warning_message = 0x7f0c0267;

    public static final int item_product_child_layout = 0x7f0c0268;

    public static final int item_product_contrast = 0x7f0c0269;

    public static final int item_product_download = 0x7f0c026a;

    public static final int item_product_info_list = 0x7f0c026b;

    public static final int item_product_layout = 0x7f0c026c;

    public static final int item_product_param = 0x7f0c026d;

    public static final int item_product_type = 0x7f0c026e;

    public static final int item_product_type_list = 0x7f0c026f;

    public static final int item_programme_dev = 0x7f0c0270;

    public static final int item_programme_list = 0x7f0c0271;

    public static final int item_project_common_scene = 0x7f0c0272;

    public static final int item_project_list = 0x7f0c0273;

    public static final int item_project_list_old = 0x7f0c0274;

    public static final int item_project_list_share = 0x7f0c0275;

    public static final int item_project_move_layout = 0x7f0c0276;

    public static final int item_pvid_choice = 0x7f0c0277;

    public static final int item_query_package_dev = 0x7f0c0278;

    public static final int item_query_package_history = 0x7f0c0279;

    public static final int item_quick_cmd_list = 0x7f0c027a;

    public static final int item_radio_list = 0x7f0c027b;

    public static final int item_radio_set = 0x7f0c027c;

    public static final int item_remark_choice = 0x7f0c027d;

    public static final int item_remote_add_failed_header = 0x7f0c027e;

    public static final int item_roam_device_layout = 0x7f0c027f;

    public static final int item_roaming_foot = 0x7f0c0280;

    public static final int item_roaming_history = 0x7f0c0281;

    public static final int item_roaming_image_result = 0x7f0c0282;

    public static final int item_roaming_input_layout = 0x7f0c0283;

    public static final int item_roaming_result = 0x7f0c0284;

    public static final int item_router_list = 0x7f0c0285;

    public static final int item_scan_wifi = 0x7f0c0286;

    public static final int item_scene_list = 0x7f0c0287;

    public static final int item_scene_list_foot = 0x7f0c0288;

    public static final int item_scene_tag = 0x7f0c0289;

    public static final int item_search_dev = 0x7f0c028a;

    public static final int item_share_project_permission = 0x7f0c028b;

    public static final int item_sharing_recording = 0x7f0c028c;

    public static final int item_shop_goods = 0x7f0c028d;

    public static final int item_signal = 0x7f0c028e;

    public static final int item_speed_control_select = 0x7f0c028f;

    public static final int item_speed_mode = 0x7f0c0290;

    public static final int item_static_router = 0x7f0c0291;

    public static final int item_support_typ_info_layout = 0x7f0c0292;

    public static final int item_support_type_layout = 0x7f0c0293;

    public static final int item_switch_box = 0x7f0c0294;

    public static final int item_switch_loop_config = 0x7f0c0295;

    public static final int item_switch_port = 0x7f0c0296;

    public static final int item_tag_type = 0x7f0c0297;

    public static final int item_telnet_ip_history = 0x7f0c0298;

    public static final int item_terminal_brand = 0x7f0c0299;

    public static final int item_terminal_type = 0x7f0c029a;

    public static final int item_time_period = 0x7f0c029b;

    public static final int item_timezone = 0x7f0c029c;

    public static final int item_tool_box = 0x7f0c029d;

    public static final int item_tool_list = 0x7f0c029e;

    public static final int item_tool_list_bottom_view = 0x7f0c029f;

    public static final int item_tracert = 0x7f0c02a0;

    public static final int item_tree_node = 0x7f0c02a1;

    public static final int item_useful_device_layout = 0x7f0c02a2;

    public static final int item_vlan_advance_setting = 0x7f0c02a3;

    public static final int item_vlan_advance_setting_list = 0x7f0c02a4;

    public static final int item_vlan_id = 0x7f0c02a5;

    public static final int item_vlan_id_choice = 0x7f0c02a6;

    public static final int item_vlan_input = 0x7f0c02a7;

    public static final int item_vlan_interface_layout = 0x7f0c02a8;

    public static final int item_vlan_layout = 0x7f0c02a9;

    public static final int item_wan_list = 0x7f0c02aa;

    public static final int item_warning_create_project = 0x7f0c02ab;

    public static final int item_warning_info = 0x7f0c02ac;

    public static final int item_warning_invited_project = 0x7f0c02ad;

    public static final int item_warning_log = 0x7f0c02ae;

    public static final int item_week_day = 0x7f0c02af;

    public static final int item_week_range_layout = 0x7f0c02b0;

    public static final int item_wifi = 0x7f0c02b1;

    public static final int item_wifi_ap = 0x7f0c02b2;

    public static final int item_wifi_ap_old = 0x7f0c02b3;

    public static final int item_wifi_manage = 0x7f0c02b4;

    public static final int item_wifi_manage_edit = 0x7f0c02b5;

    public static final int item_wifi_manage_local = 0x7f0c02b6;

    public static final int item_wifi_manage_new = 0x7f0c02b7;

    public static final int item_wifi_timing = 0x7f0c02b8;

    public static final int item_wifi_timing_new = 0x7f0c02b9;

    public static final int item_wireless_dev_list = 0x7f0c02ba;

    public static final int item_wireless_list = 0x7f0c02bb;

    public static final int item_wireless_list2 = 0x7f0c02bc;

    public static final int item_wireless_opt = 0x7f0c02bd;

    public static final int item_wireless_opt_dev = 0x7f0c02be;

    public static final int item_wireless_opt_result = 0x7f0c02bf;

    public static final int item_wireless_optimize = 0x7f0c02c0;

    public static final int item_wireless_optimize_layout = 0x7f0c02c1;

    /**
     * Like every field in this class, this one is static and final, so reading it needs no
     * instance and it cannot be reassigned at run time; any change must be made in this source and
     * the dependent classes recompiled.
     */
    public static final int jz_layout_custom = 0x7f0c02c7;

    public static final int lable_edit_layout = 0x7f0c02c9;

    public static final int lable_edit_psw_layout = 0x7f0c02ca;

    public static final int layout_actionsheet = 0x7f0c02cb;

    public static final int layout_bridge_group = 0x7f0c02cd;

    public static final int layout_choose_config_dev = 0x7f0c02ce;

    public static final int layout_collapse_text = 0x7f0c02cf;

    public static final int layout_common_footer = 0x7f0c02d0;

    public static final int layout_common_label_selection_view = 0x7f0c02d1;

    public static final int layout_config_dialog = 0x7f0c02d2;

    public static final int layout_config_toast_error = 0x7f0c02d3;

    public static final int layout_config_toast_success = 0x7f0c02d4;

    public static final int layout_contrast_menu = 0x7f0c02d5;

    public static final int layout_custom_toast = 0x7f0c02d6;

    public static final int layout_dialog_plus_attention = 0x7f0c02d7;

    public static final int layout_empty_no_verify = 0x7f0c02d8;

    public static final int layout_empty_product_list = 0x7f0c02d9;

    public static final int layout_experience_prj_footer = 0x7f0c02da;

    public static final int layout_floating_window = 0x7f0c02db;

    public static final int layout_image_toast = 0x7f0c02dc;

    public static final int layout_image_toast_error = 0x7f0c02dd;

    public static final int layout_image_toast_success = 0x7f0c02de;

    public static final int layout_image_toast_waring = 0x7f0c02df;

    public static final int layout_indicator_tip = 0x7f0c02e0;

    public static final int layout_loading_dialog = 0x7f0c02e1;

    public static final int layout_loading_dialog_white = 0x7f0c02e2;

    public static final int layout_loop_prevention_header = 0x7f0c02e3;

    public static final int layout_mesh_wireless_footer = 0x7f0c02e4;

    public static final int layout_micro_device_change_password = 0x7f0c02e5;

    public static final int layout_new_lan_header = 0x7f0c02e6;

    public static final int layout_package_info_share = 0x7f0c02e7;

    public static final int layout_package_search_none = 0x7f0c02e8;

    public static final int layout_pic_play = 0x7f0c02e9;

    public static final int layout_pic_review = 0x7f0c02ea;

    public static final int layout_prj_list_footer = 0x7f0c02eb;

    public static final int layout_prj_net_err = 0x7f0c02ec;

    public static final int layout_shop_number = 0x7f0c02ed;

    public static final int layout_skeleton_item = 0x7f0c02ee;

    public static final int layout_skeleton_item_2_line = 0x7f0c02ef;

    public static final int layout_slider_selector = 0x7f0c02f0;

    public static final int layout_snat_content = 0x7f0c02f1;

    public static final int layout_space_footer_24_transparent = 0x7f0c02f2;

    public static final int layout_top_toast = 0x7f0c02f9;

    public static final int layout_topview_more = 0x7f0c02fa;

    public static final int load_more_footer = 0x7f0c02fb;

    public static final int loading_header_layout = 0x7f0c02fc;

    public static final int mesh_activity_add_map_node = 0x7f0c0310;

    public static final int mesh_activity_ai_wireless_opt = 0x7f0c0311;

    public static final int mesh_activity_associated_node = 0x7f0c0312;

    public static final int mesh_activity_cloud_login = 0x7f0c0313;

    public static final int mesh_activity_guest_config = 0x7f0c0314;

    public static final int mesh_activity_more_node_list = 0x7f0c0315;

    public static final int mesh_activity_more_setting_wifi = 0x7f0c0316;

    public static final int mesh_activity_network_config = 0x7f0c0317;

    public static final int mesh_activity_network_upgrade = 0x7f0c0318;

    public static final int mesh_activity_no_wan = 0x7f0c0319;

    public static final int mesh_activity_node_details = 0x7f0c031a;

    public static final int mesh_activity_node_name_set = 0x7f0c031b;

    public static final int mesh_activity_wan_config = 0x7f0c031c;

    public static final int mesh_activity_wireless_config = 0x7f0c031d;

    public static final int mesh_activity_wireless_list = 0x7f0c031e;

    public static final int mesh_activity_work_mode = 0x7f0c031f;

    public static final int mesh_bottom_pop_layout = 0x7f0c0320;

    public static final int mesh_guide_checking_wan_activity = 0x7f0c0321;

    public static final int mesh_item_free_node_add = 0x7f0c0322;

    public static final int mesh_item_more_node = 0x7f0c0323;

    public static final int mesh_item_wan_list = 0x7f0c0324;

    public static final int mesh_item_wireless_list = 0x7f0c0325;

    public static final int mesh_manual_add_device_acitivity = 0x7f0c0326;

    public static final int mesh_note_item = 0x7f0c0327;

    public static final int pop_bottom_select = 0x7f0c0360;

    public static final int pop_device_menu_layout = 0x7f0c0361;

    public static final int pop_query_menu_layout = 0x7f0c0362;

    public static final int speed_rate_view_layout = 0x7f0c0370;

    public static final int speed_result_popup_layout = 0x7f0c0371;

    public static final int topview_item = 0x7f0c0375;

    public static final int vlan_edit_layout = 0x7f0c0377;

    public static final int wifi_signal_24 = 0x7f0c0378;

    public static final int wifi_signal_5 = 0x7f0c0379;

    /**
     * The last declared constant has the highest value in this listing.
     */
    public static final int wifi_signal_strength = 0x7f0c037a;
}
