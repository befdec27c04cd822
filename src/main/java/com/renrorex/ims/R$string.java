/*
 * Holds one public static final int per string resource name, so other code can name a piece of
 * text by a compile-time constant instead of by the text itself. There are no methods and no
 * mutable state, so there is no call order to keep. Declarations down to bridge_mode_safe_wpa2_psk
 * are written in hexadecimal and the rest in decimal, but both forms continue one rising run of
 * values. Every field is a primitive constant set by a literal, so the Java compiler copies each
 * value into the classes that read it. A changed value here therefore reaches those callers only
 * after they are recompiled.
 */
package com.renrorex.ims;

    /**
         * String resource identifier constants for the about, account, device, analysis,
         * access point and bridge screens.
         */
        public final class R$string {


        /**
         * The first value is 0x7f11001b, not 0x7f110000, and each later hex constant is one more
         * than the constant declared before it. The next field is 0x7f11001c. Every constant in
         * the class, hex or decimal, shares the upper 16 bits 0x7f11, so only the low 16 bits tell
         * two identifiers apart.
         */
        public static final int about_app_new_version_title=0x7f11001b;

        public static final int about_app_update_app_not_upgrade=0x7f11001c;

        /**
         * Because these fields are constant variables, they can appear as case labels in a switch
         * over an int identifier. Two labels in one switch must not share a value, and the values
         * in this class rise with declaration order, so no two fields share a value.
         */
        public static final int about_app_update_now=0x7f11001d;

        public static final int about_app_version=0x7f11001e;

        public static final int about_copyright_info_android=0x7f11001f;

        public static final int about_i_get_it=0x7f110020;

        public static final int about_renrorex_website=0x7f110021;

        /**
         * This field sorts before the field above it by name, yet it holds the higher value,
         * 0x7f110022. Values here follow declaration order, not alphabetical order of names, so
         * code must not expect a name-sorted list of these fields to be numerically sorted.
         */
        public static final int about_official_info=0x7f110022;

        public static final int about_open_we_chat=0x7f110023;

        public static final int about_privacy_statement=0x7f110024;

        public static final int about_we_chat_attention_tips=0x7f110025;

        public static final int about_wechat_id=0x7f110026;

        public static final int about_wechat_renrorex=0x7f110027;

        public static final int account_about=0x7f110028;

        public static final int account_about_us=0x7f110029;

        public static final int account_binded=0x7f11002a;

        public static final int account_binded_facebook=0x7f11002b;

        public static final int account_binded_twitter=0x7f11002c;

        public static final int account_cloudcode_copy_fail=0x7f11002d;

        public static final int account_complete_info_tip_text=0x7f11002e;

        public static final int account_current_points=0x7f11002f;

        public static final int account_edit_icon=0x7f110030;

        public static final int account_edit_pic=0x7f110031;

        public static final int account_email=0x7f110032;

        public static final int account_engineer=0x7f110033;

        public static final int account_facebook=0x7f110034;

        public static final int account_feedback=0x7f110035;

        public static final int account_golden_vip=0x7f110036;

        public static final int account_help=0x7f110037;

        public static final int account_home_log_out=0x7f110038;

        public static final int account_home_log_out_title=0x7f110039;

        public static final int account_home_sure_log_out_tip=0x7f11003a;

        public static final int account_logout=0x7f11003b;

        public static final int account_logout_begin=0x7f11003c;

        public static final int account_logout_begin_end=0x7f11003d;

        public static final int account_logout_code=0x7f11003e;

        public static final int account_logout_code_error=0x7f11003f;

        public static final int account_logout_code_reacquire=0x7f110040;

        public static final int account_logout_code_reacquire_seconds=0x7f110041;

        public static final int account_logout_code_tip=0x7f110042;

        public static final int account_logout_fail=0x7f110043;

        /**
         * The notice title is 0x7f110044, and the four numbered variants that follow run from
         * 0x7f110045 to 0x7f110048 without a gap. Stepping from the base value by 1 through 4
         * happens to reach them as the values stand, but that link breaks if any value here
         * changes.
         */
        public static final int account_logout_notice=0x7f110044;

        public static final int account_logout_notice1=0x7f110045;

        public static final int account_logout_notice2=0x7f110046;

        public static final int account_logout_notice3=0x7f110047;

        public static final int account_logout_notice4=0x7f110048;

        /**
         * The reason title is 0x7f110049, and reason1 through reason4 take 0x7f11004a to
         * 0x7f11004d in declaration order. A picker that maps a choice index of 0 to 3 to a label
         * gets the right field only by naming each constant, because nothing in this class ties
         * the suffix number to the value.
         */
        public static final int account_logout_reason=0x7f110049;

        public static final int account_logout_reason1=0x7f11004a;

        public static final int account_logout_reason2=0x7f11004b;

        public static final int account_logout_reason3=0x7f11004c;

        public static final int account_logout_reason4=0x7f11004d;

        public static final int account_logout_success=0x7f11004e;

        public static final int account_logout_success_tip=0x7f11004f;

        public static final int account_manage=0x7f110050;

        public static final int account_manage_wx_un_bind=0x7f110051;

        public static final int account_manage_wx_unbind_string=0x7f110052;

        public static final int account_manage_wx_unbind_title=0x7f110053;

        public static final int account_manage_wx_uncancel_bind=0x7f110054;

        public static final int account_management=0x7f110055;

        public static final int account_management_change_pwd_success=0x7f110056;

        public static final int account_management_check_title=0x7f110057;

        public static final int account_management_code_check_failed=0x7f110058;

        public static final int account_management_code_deprecated=0x7f110059;

        public static final int account_management_code_error=0x7f11005a;

        public static final int account_management_get_again_after_seconds=0x7f11005b;

        public static final int account_management_input_new_pass=0x7f11005c;

        public static final int account_management_pwd_account_tip=0x7f11005d;

        public static final int account_management_pwd_different=0x7f11005e;

        public static final int account_management_send_success=0x7f11005f;

        public static final int account_management_set_code_tip=0x7f110060;

        public static final int account_management_set_new_code=0x7f110061;

        public static final int account_management_sure_new_code=0x7f110062;

        public static final int account_management_verification_code_will_sendto=0x7f110063;

        public static final int account_manufacturer=0x7f110064;

        public static final int account_normal_user=0x7f110065;

        public static final int account_normal_vip=0x7f110066;

        public static final int account_plan_management=0x7f110067;

        public static final int account_score_shop=0x7f110068;

        public static final int account_share_app=0x7f110069;

        public static final int account_share_app_tip=0x7f11006a;

        public static final int account_share_record=0x7f11006b;

        public static final int account_silver_vip=0x7f11006c;

        public static final int account_twitter=0x7f11006d;

        public static final int account_unbind=0x7f11006e;

        public static final int account_unbind_facebook=0x7f11006f;

        public static final int account_unbind_think=0x7f110070;

        public static final int account_unbind_tip=0x7f110071;

        public static final int account_unbind_twitter=0x7f110072;

        public static final int account_user_id=0x7f110073;

        public static final int account_warning_info=0x7f110074;

        public static final int account_wx=0x7f110075;

        public static final int add_black=0x7f110076;

        public static final int add_black_already=0x7f110077;

        public static final int add_black_tip=0x7f110078;

        public static final int add_client=0x7f110079;

        public static final int add_dev_cloud_way=0x7f11007a;

        public static final int add_dev_conect_wifi=0x7f11007b;

        public static final int add_dev_remote_way=0x7f11007c;

        public static final int add_dev_scan_help_note=0x7f11007d;

        public static final int add_dev_scan_help_tip=0x7f11007e;

        public static final int add_dev_scan_help_title=0x7f11007f;

        /**
         * Step 1 is 0x7f110080 and step 2 is 0x7f110081, directly after the three scan-help fields
         * at 0x7f11007d to 0x7f11007f.
         */
        public static final int add_dev_scan_step_1=0x7f110080;

        public static final int add_dev_scan_step_2=0x7f110081;

        public static final int add_dev_skip=0x7f110082;

        public static final int add_dev_wifi_way=0x7f110083;

        public static final int add_device_add_now=0x7f110084;

        public static final int add_device_add_tip=0x7f110085;

        public static final int add_device_auto_type=0x7f110086;

        public static final int add_device_binde_already=0x7f110087;

        public static final int add_device_cloud_tip=0x7f110088;

        public static final int add_device_cloud_tip2=0x7f110089;

        public static final int add_device_complete_info=0x7f11008a;

        public static final int add_device_confirm=0x7f11008b;

        public static final int add_device_connected_now=0x7f11008c;

        public static final int add_device_elc=0x7f11008d;

        public static final int add_device_elc_tip=0x7f11008e;

        public static final int add_device_find_num=0x7f11008f;

        public static final int add_device_help_tip=0x7f110090;

        public static final int add_device_later=0x7f110091;

        public static final int add_device_local_link_tip=0x7f110092;

        public static final int add_device_location=0x7f110093;

        public static final int add_device_location_tip=0x7f110094;

        public static final int add_device_mac_android=0x7f110095;

        public static final int add_device_manual_type=0x7f110096;

        public static final int add_device_mesh_help_tip=0x7f110097;

        public static final int add_device_mesh_type_hint=0x7f110098;

        public static final int add_device_no_find=0x7f110099;

        public static final int add_device_over_gateway=0x7f11009a;

        /**
         * The five result fields take 0x7f11009b to 0x7f11009f in name order: all_failed,
         * go_project, new_project, num, some_failed. wifi_update then follows at 0x7f1100a0. A
         * result code therefore cannot be turned into one of these identifiers by adding it to a
         * base value.
         */
        public static final int add_device_result_all_failed=0x7f11009b;

        public static final int add_device_result_go_project=0x7f11009c;

        public static final int add_device_result_new_project=0x7f11009d;

        public static final int add_device_result_num=0x7f11009e;

        public static final int add_device_result_some_failed=0x7f11009f;

        public static final int add_device_result_wifi_update=0x7f1100a0;

        public static final int add_device_retry_scan=0x7f1100a1;

        public static final int add_device_scan_code=0x7f1100a2;

        public static final int add_device_scan_info=0x7f1100a3;

        public static final int add_device_scan_light=0x7f1100a4;

        public static final int add_device_scan_manual_input=0x7f1100a5;

        public static final int add_device_scan_photo_failed=0x7f1100a6;

        public static final int add_device_scan_photo_select=0x7f1100a7;

        public static final int add_device_scanning=0x7f1100a8;

        public static final int add_device_select_tip=0x7f1100a9;

        public static final int add_device_serial_num=0x7f1100aa;

        public static final int add_device_serial_num_hint=0x7f1100ab;

        public static final int add_device_sn=0x7f1100ac;

        public static final int add_device_sn_hint=0x7f1100ad;

        public static final int add_device_sn_tip=0x7f1100ae;

        public static final int add_device_sn_title=0x7f1100af;

        public static final int add_device_stop_scan=0x7f1100b0;

        public static final int add_device_support_type=0x7f1100b1;

        public static final int add_device_support_type_note=0x7f1100b2;

        public static final int add_device_tip_content=0x7f1100b3;

        public static final int add_device_tip_title=0x7f1100b4;

        public static final int add_device_title=0x7f1100b5;

        public static final int add_device_type=0x7f1100b6;

        public static final int add_device_type_hint=0x7f1100b7;

        public static final int add_device_wifi_break_tip=0x7f1100b8;

        public static final int add_device_wifi_connected=0x7f1100b9;

        public static final int add_node_no_two_router=0x7f1100ba;

        public static final int add_project_dialog_title=0x7f1100bb;

        public static final int add_project_scan_tip=0x7f1100bc;

        public static final int add_project_try_experience=0x7f1100bd;

        public static final int add_remind_have_router=0x7f1100be;

        public static final int add_remind_tip=0x7f1100bf;

        public static final int add_to_album_secceed=0x7f1100c0;

        public static final int add_to_file_succeed=0x7f1100c1;

        public static final int add_vlan=0x7f1100c2;

        public static final int add_white=0x7f1100c3;

        public static final int add_white_already=0x7f1100c4;

        public static final int add_white_tip=0x7f1100c5;

        public static final int addable_device=0x7f1100c6;

        public static final int addable_device_main_offline_tip=0x7f1100c7;

        public static final int addable_device_new=0x7f1100c8;

        public static final int addable_device_no_device=0x7f1100c9;

        public static final int addable_device_number=0x7f1100ca;

        public static final int addable_device_tip=0x7f1100cb;

        /**
         * The value after this one, 0x7f1100cd, is held by no constant in this class. The next
         * field jumps straight to 0x7f1100ce.
         */
        public static final int advance_config=0x7f1100cc;

        /**
         * Here the run resumes at 0x7f1100ce, one step past the unused 0x7f1100cd. Any code that
         * walks identifiers by adding 1 to a neighbour would land on a value this class does not
         * name.
         */
        public static final int all_warning_filter=0x7f1100ce;

        public static final int analysis_dev_down=0x7f1100cf;

        public static final int analysis_dev_down_traffic=0x7f1100d0;

        public static final int analysis_dev_load_num=0x7f1100d1;

        public static final int analysis_dev_mac=0x7f1100d2;

        public static final int analysis_dev_name=0x7f1100d3;

        public static final int analysis_dev_percent=0x7f1100d4;

        public static final int analysis_dev_sn=0x7f1100d5;

        public static final int analysis_dev_up=0x7f1100d6;

        public static final int analysis_dev_up_traffic=0x7f1100d7;

        public static final int analysis_down_traffic=0x7f1100d8;

        public static final int analysis_export_rate_trend=0x7f1100d9;

        public static final int analysis_online_user_trend=0x7f1100da;

        public static final int analysis_operation=0x7f1100db;

        public static final int analysis_show_choose_tip=0x7f1100dc;

        public static final int analysis_upload_traffic=0x7f1100dd;

        /**
         * The 2.4 GHz and 5 GHz user fields sit side by side at 0x7f1100de and 0x7f1100df. The
         * trend title that follows is 0x7f1100e0.
         */
        public static final int analysis_wireless_user_24=0x7f1100de;

        public static final int analysis_wireless_user_5=0x7f1100df;

        public static final int analysis_wireless_user_trend=0x7f1100e0;

        /**
         * This value skips from 0x7f1100e0 to 0x7f1100e2, and no field in this class holds
         * 0x7f1100e1. The capital G in the name is part of the identifier, and callers must spell
         * it exactly as declared.
         */
        public static final int ap_5G_priority_high=0x7f1100e2;

        public static final int ap_client_offline_value=0x7f1100e3;

        public static final int ap_detail_manage_ip=0x7f1100e4;

        public static final int ap_detail_transfer=0x7f1100e5;

        public static final int ap_detail_wire_optimize=0x7f1100e6;

        public static final int ap_led=0x7f1100e7;

        public static final int ap_led_close=0x7f1100e8;

        public static final int ap_led_close_all=0x7f1100e9;

        public static final int ap_led_close_all_success=0x7f1100ea;

        public static final int ap_led_close_success=0x7f1100eb;

        public static final int ap_led_dev_close_success=0x7f1100ec;

        public static final int ap_led_dev_open_success=0x7f1100ed;

        public static final int ap_led_offline=0x7f1100ee;

        public static final int ap_led_open=0x7f1100ef;

        public static final int ap_led_open_all=0x7f1100f0;

        public static final int ap_led_open_all_success=0x7f1100f1;

        public static final int ap_led_open_success=0x7f1100f2;

        public static final int ap_manage_ip=0x7f1100f3;

        public static final int ap_manage_ip_range=0x7f1100f4;

        public static final int ap_manage_ip_same=0x7f1100f5;

        public static final int ap_manage_ip_tip=0x7f1100f6;

        public static final int ap_manage_mask_range=0x7f1100f7;

        public static final int ap_manage_tip_title=0x7f1100f8;

        public static final int ap_network_mode=0x7f1100f9;

        public static final int ap_notify_move_success=0x7f1100fa;

        public static final int ap_optim_error_tip=0x7f1100fb;

        public static final int ap_optimze_broadcast_limit=0x7f1100fc;

        public static final int ap_optimze_limit_v=0x7f1100fd;

        public static final int ap_optimze_mtob=0x7f1100fe;

        public static final int ap_optimze_multicast_limit=0x7f1100ff;

        public static final int ap_port_speed_1_10g=0x7f110100;

        public static final int ap_port_tip=0x7f110101;

        public static final int ap_quick_roam=0x7f110102;

        public static final int ap_road_value_setting=0x7f110103;

        public static final int ap_roam_ap_security_threshold=0x7f110104;

        public static final int ap_roam_ap_security_threshold_adjust=0x7f110105;

        public static final int ap_roam_security_threshold=0x7f110106;

        public static final int ap_roam_security_threshold_adjust=0x7f110107;

        public static final int ap_roam_test=0x7f110108;

        /**
         * Each roaming threshold and its _adjust twin are consecutive. The 2.4G pair is 0x7f110109
         * and 0x7f11010a, and the 5G pair is 0x7f11010b and 0x7f11010c. The two security-threshold
         * pairs above follow the same pattern at 0x7f110104 to 0x7f110107.
         */
        public static final int ap_roam_threshold_24g=0x7f110109;

        public static final int ap_roam_threshold_24g_adjust=0x7f11010a;

        public static final int ap_roam_threshold_5g=0x7f11010b;

        public static final int ap_roam_threshold_5g_adjust=0x7f11010c;

        public static final int ap_vlan=0x7f11010d;

        public static final int ap_vlan_batch_tip=0x7f11010e;

        public static final int ap_vlan_choose_set=0x7f11010f;

        public static final int ap_vlan_edit_part_alert=0x7f110110;

        public static final int ap_vlan_filter=0x7f110111;

        public static final int ap_vlan_lan_set=0x7f110112;

        public static final int ap_vlan_lan_tip=0x7f110113;

        public static final int ap_vlan_local=0x7f110114;

        public static final int ap_vlan_map=0x7f110115;

        public static final int ap_vlan_open=0x7f110116;

        public static final int ap_vlan_qvlan_patch_tip=0x7f110117;

        public static final int ap_vlan_qvlan_tip=0x7f110118;

        public static final int ap_vlan_recent=0x7f110119;

        public static final int ap_vlan_search_placeholder=0x7f11011a;

        public static final int ap_vlan_status_open=0x7f11011b;

        public static final int ap_vlan_status_unopen=0x7f11011c;

        public static final int ap_vlan_trunk_error=0x7f11011d;

        public static final int ap_vlan_unopen=0x7f11011e;

        public static final int ap_wireless_bandwidth=0x7f11011f;

        public static final int ap_wireless_bandwidth_unit=0x7f110120;

        public static final int app_filing_num=0x7f110121;

        public static final int app_filings_code=0x7f110122;

        /**
         * At 0x7f110123 this is an ordinary entry in the sequence. Its value gets no special slot,
         * such as the lowest number, even though its name is general.
         */
        public static final int app_name=0x7f110123;

        public static final int app_update_no_market=0x7f110124;

        public static final int app_update_to_web=0x7f110125;

        public static final int app_version_low_tip=0x7f110126;

        public static final int app_version_too_low_tip=0x7f110127;

        public static final int app_version_too_low_title=0x7f110128;

        /**
         * The sequence skips 0x7f110129 here, going from 0x7f110128 on the line above to
         * 0x7f11012a. No field in this class holds the skipped value.
         */
        public static final int area_search_empty_hint=0x7f11012a;

        public static final int area_seelct_search_hint=0x7f11012b;

        public static final int area_select_city_tip=0x7f11012c;

        public static final int area_select_province_tip=0x7f11012d;

        public static final int area_select_regin_tip=0x7f11012e;

        public static final int auto_add_fail_reason1=0x7f11012f;

        public static final int auto_add_fail_reason2=0x7f110130;

        public static final int auto_add_fail_reason_title=0x7f110131;

        public static final int auto_add_failed_devs=0x7f110132;

        public static final int auto_add_open_cloud_manager=0x7f110133;

        public static final int average_delay_hint=0x7f110134;

        public static final int bind_code_tip=0x7f110135;

        public static final int bind_no_regist=0x7f110136;

        public static final int bind_pass_tip=0x7f110137;

        public static final int bind_phone=0x7f110138;

        public static final int bind_success=0x7f110139;

        public static final int bind_success_tip=0x7f11013a;

        public static final int bind_tip=0x7f11013b;

        /**
         * This is the widest jump among the hex constants. The field above is 0x7f11013b and this
         * one is 0x7f110142 (decimal 2131820866), so the six values 0x7f11013c through 0x7f110141
         * belong to no field here.
         */
        public static final int bridge_choose_camera=0x7f110142;

        public static final int bridge_choose_camera_num=0x7f110143;

        public static final int bridge_choose_camera_tip=0x7f110144;

        public static final int bridge_choose_community=0x7f110145;

        public static final int bridge_choose_cover_all=0x7f110146;

        public static final int bridge_choose_cover_dire=0x7f110147;

        public static final int bridge_choose_cover_direction=0x7f110148;

        public static final int bridge_choose_cover_distance=0x7f110149;

        public static final int bridge_choose_cover_five_mile_tip=0x7f11014a;

        public static final int bridge_choose_cover_five_miles=0x7f11014b;

        public static final int bridge_choose_cover_mile=0x7f11014c;

        public static final int bridge_choose_cover_mile_tip=0x7f11014d;

        public static final int bridge_choose_cover_receive=0x7f11014e;

        public static final int bridge_choose_decode=0x7f11014f;

        public static final int bridge_choose_decode_tip=0x7f110150;

        public static final int bridge_choose_distance=0x7f110151;

        public static final int bridge_choose_distance_tip=0x7f110152;

        public static final int bridge_choose_edit=0x7f110153;

        public static final int bridge_choose_factory=0x7f110154;

        public static final int bridge_choose_farm=0x7f110155;

        public static final int bridge_choose_match=0x7f110156;

        public static final int bridge_choose_matching=0x7f110157;

        public static final int bridge_choose_mul_recieve=0x7f110158;

        public static final int bridge_choose_parameters=0x7f110159;

        public static final int bridge_choose_previous=0x7f11015a;

        public static final int bridge_choose_ptps_all_title=0x7f11015b;

        public static final int bridge_choose_ptps_cover=0x7f11015c;

        public static final int bridge_choose_ptps_dire_title=0x7f11015d;

        public static final int bridge_choose_ptps_distance=0x7f11015e;

        public static final int bridge_choose_ptps_tip=0x7f11015f;

        public static final int bridge_choose_ptps_trans=0x7f110160;

        public static final int bridge_choose_receive_num=0x7f110161;

        public static final int bridge_choose_recommend=0x7f110162;

        public static final int bridge_choose_reservoir=0x7f110163;

        public static final int bridge_choose_resolve=0x7f110164;

        public static final int bridge_choose_resolve_tip=0x7f110165;

        public static final int bridge_choose_result_camera_num=0x7f110166;

        public static final int bridge_choose_result_camera_resolve=0x7f110167;

        public static final int bridge_choose_result_high=0x7f110168;

        public static final int bridge_choose_result_middle=0x7f110169;

        public static final int bridge_choose_steps=0x7f11016a;

        public static final int bridge_choose_three_steps=0x7f11016b;

        public static final int bridge_choose_tower=0x7f11016c;

        public static final int bridge_choose_transmitter_station=0x7f11016d;

        public static final int bridge_choose_wait=0x7f11016e;

        /**
         * The three encryption fields aes, aes_tkip and tkip run 0x7f11016f to 0x7f110171. They
         * are ordered by name, so an encryption mode cannot be mapped to its label by offset from
         * the first.
         */
        public static final int bridge_connet_aes=0x7f11016f;

        public static final int bridge_connet_aes_tkip=0x7f110170;

        public static final int bridge_connet_tkip=0x7f110171;

        public static final int bridge_connet_wifi=0x7f110172;

        public static final int bridge_connet_wifi_change_safe=0x7f110173;

        public static final int bridge_connet_wifi_change_ssid=0x7f110174;

        public static final int bridge_connet_wifi_disable=0x7f110175;

        public static final int bridge_connet_wifi_tip=0x7f110176;

        public static final int bridge_dev_mode=0x7f110177;

        public static final int bridge_distance_kilometer=0x7f110178;

        public static final int bridge_distance_meter=0x7f110179;

        public static final int bridge_history_camera=0x7f11017a;

        public static final int bridge_history_diatance=0x7f11017b;

        public static final int bridge_history_mode=0x7f11017c;

        public static final int bridge_history_time=0x7f11017d;

        public static final int bridge_lanip_address=0x7f11017e;

        public static final int bridge_lanip_same_error1=0x7f11017f;

        public static final int bridge_lanip_same_error2=0x7f110180;

        public static final int bridge_manage_ip=0x7f110181;

        public static final int bridge_manage_ip_same=0x7f110182;

        public static final int bridge_manage_ip_tip=0x7f110183;

        public static final int bridge_manage_wifi=0x7f110184;

        public static final int bridge_manage_wifi_note=0x7f110185;

        public static final int bridge_manage_wifi_tip=0x7f110186;

        public static final int bridge_manage_wifi_warning=0x7f110187;

        public static final int bridge_mode_above_dev=0x7f110188;

        public static final int bridge_mode_above_wireless=0x7f110189;

        public static final int bridge_mode_ap=0x7f11018a;

        public static final int bridge_mode_ap_set=0x7f11018b;

        public static final int bridge_mode_ap_tip=0x7f11018c;

        public static final int bridge_mode_begin_set=0x7f11018d;

        public static final int bridge_mode_below_wireless=0x7f11018e;

        public static final int bridge_mode_change=0x7f11018f;

        public static final int bridge_mode_change_tip=0x7f110190;

        public static final int bridge_mode_choose_signal=0x7f110191;

        public static final int bridge_mode_choose_to=0x7f110192;

        public static final int bridge_mode_client=0x7f110193;

        public static final int bridge_mode_client_ip_tip=0x7f110194;

        public static final int bridge_mode_client_ip_way=0x7f110195;

        public static final int bridge_mode_client_scan_empty=0x7f110196;

        public static final int bridge_mode_client_scaning=0x7f110197;

        public static final int bridge_mode_client_set=0x7f110198;

        public static final int bridge_mode_client_tip=0x7f110199;

        public static final int bridge_mode_client_wifi=0x7f11019a;

        public static final int bridge_mode_client_wifi_choose=0x7f11019b;

        public static final int bridge_mode_client_wifi_confirm=0x7f11019c;

        public static final int bridge_mode_client_wifi_current=0x7f11019d;

        public static final int bridge_mode_client_wifi_info=0x7f11019e;

        public static final int bridge_mode_client_wifi_info_encry=0x7f11019f;

        public static final int bridge_mode_client_wifi_tip=0x7f1101a0;

        public static final int bridge_mode_current=0x7f1101a1;

        public static final int bridge_mode_mac=0x7f1101a2;

        public static final int bridge_mode_manage_ip=0x7f1101a3;

        public static final int bridge_mode_safe_mixed_wpa2=0x7f1101a4;

        /**
         * This is the last hex literal, 0x7f1101a5, which equals decimal 2131820965. The next line
         * switches to decimal notation without breaking the sequence.
         */
        public static final int bridge_mode_safe_wpa2_psk=0x7f1101a5;

  /**
   * 2131820966 equals 0x7f1101a6: 0x7f110000 is 2131820544, and adding 0x1a6, which is 422, gives
   * 2131820966. This is exactly one past the last hex constant, so the change of notation does not
   * change the numbering.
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
   * The three radio fields run from 2131820978 to 2131820980, still one apart, in the same rising
   * run that began in hex.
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

  /**
   * The seven topology tip fields take 2131820999 through 2131821005 in name order: ap_offline,
   * ap_unknown, client_offline, client_unknown, none, offline, unable. A state number cannot index
   * into them from a base value.
   */
  public static final int bridge_topo_tip_ap_offline = 2131820999;

  public static final int bridge_topo_tip_ap_unknown = 2131821000;

  public static final int bridge_topo_tip_client_offline = 2131821001;

  public static final int bridge_topo_tip_client_unknown = 2131821002;

  public static final int bridge_topo_tip_none = 2131821003;

  public static final int bridge_topo_tip_offline = 2131821004;

  public static final int bridge_topo_tip_unable = 2131821005;

  public static final int bridge_wifi_lock = 2131821006;

  public static final int bridge_wifi_manage_tip = 2131821007;

  /**
   * 2131821008 is 0x7f1101d0 and closes the bridge block. The next field jumps forward by 34.
   */
  public static final int bridge_wifi_unlock = 2131821008;

  /**
   * 2131821042 is 0x7f1101f2, which is 34 more than the field above. None of the values 2131821009
   * to 2131821041 is held by a field in this class.
   */
  public static final int check_look = 2131821042;

  public static final int choose_wire_dev = 2131821043;

  public static final int choose_wire_dev_part = 2131821044;

  public static final int clear_history_record_failed = 2131821045;

  /**
   * The value moves from 2131821045 on the line above to 2131821047, so 2131821046 is not used by
   * any field here.
   */
  public static final int click_log_to_account = 2131821047;

  /**
   * 2131821073 equals 0x7f110211, a jump of 26 from the previous field at 2131821047 (0x7f1101f7).
   * This starts a run of common_ fields that climb one at a time up to 2131821097.
   */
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
   * The value jumps from 2131821097 (0x7f110229) to 2131821113 (0x7f110239). That leaves 15 values
   * between the two that belong to no field here.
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
   * This skips 2131821131: the field above is 2131821130 and this one is 2131821132.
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
   * The field above is 2131821152 and this one is 2131821155, so 2131821153 and 2131821154 belong
   * to no field in this class.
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
   * The day fields follow name order, not calendar order. everyday is 2131821172, then fri 73, mon
   * 74, sat 75, select_tip 76, sun 77, thur 78, tues 79, wed 80 and weekday 81. A weekday number
   * must be mapped to its field explicitly; adding it to a base identifier would pick the wrong
   * label or land on select_tip.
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
   * The value skips 2131821207, going from 2131821206 on the line above to 2131821208. The four
   * device-type fields then take 2131821208 to 2131821211.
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

  /**
   * The nine project-type fields run without a gap from 2131821220 (education) to 2131821228
   * (smart_home), ordered by name. Their positions say nothing about any numeric category code a
   * caller might hold.
   */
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
   * This is the only place where declaration order and value order disagree. This field holds
   * 2131821286, one more than the field declared below it at 2131821285. The values are still
   * distinct, so switch labels and lookups work, but the class cannot be treated as sorted by
   * value.
   */
  public static final int dev_list_search_hint = 2131821286;

  /**
   * This value, 2131821285, is smaller than the field declared just above it. After it the run
   * goes back to rising order with dev_list_search_mesh_tip at 2131821287.
   */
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

  /**
   * The close and open status fields are 2131821322 and 2131821323. A boolean turned into 0 or 1
   * and added to the first value would pick close for 0 and open for 1, but only as long as these
   * two values stay as written.
   */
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

  /**
   * The three connection-type fields, 2g, 5g and wired, take 2131821356 to 2131821358. The
   * wired_cannot_offline field directly after them continues the run at 2131821359.
   */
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
   * The port speed fields run from 2131821433 to 2131821441 in name order: 1000 full, 100 full,
   * 100 half, 10 full, 10 half, 10g full, auto, fdx, hdx. This order does not rise with link
   * speed, so a speed setting must be mapped to its label by name, not by offset.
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

  public static final int device_rebort = 2131821446;

  public static final int device_rebort_all = 2131821447;

  /**
   * The last value is 2131821448, which is 0x7f110388. It is well below the int limit of
   * 2147483647, and every value here stays under 0x80000000, so none of these hex or decimal
   * literals reads as a negative int.
   */
  public static final int device_rebort_all_tip = 2131821448;
        }
