/*
 * Declares a fixed table of named int constants that other code reads by name instead of writing
 * the number. Nothing here runs, and the class holds no state beyond these constants. The names
 * run in ascending character order and the values rise with them, from 2131230839 (hex 0x7F080077)
 * up to 2131231489 (hex 0x7F080301). Every value here therefore shares the upper sixteen bits
 * 0x7F08 and differs only in the low part. Each field is static final with a constant initializer,
 * so Java treats it as a compile-time constant and copies the number into the compiled code of
 * each class that uses it.
 */
package com.renrorex.ims;

/**
 * The class is final, so it cannot be subclassed, and callers reach its contents only through the
 * static fields. The dollar sign is a legal Java identifier character. The file name matches the
 * class name, as a public top-level class requires.
 */
public final class R$drawable {

    /**
     * This is the only constructor and it is private, so no other class can create an instance.
     * Nothing inside the class calls it either, so the class is used purely through its static
     * fields.
     */
    private R$drawable() { }

    /**
     * This constant sets the low end of the table at 2131230839. A class compiled against these
     * fields keeps its own copy of each number. If a value here changes, every class that reads it
     * has to be recompiled, or it keeps using the old number. Any switch statement elsewhere that
     * uses these fields as case labels also compares against the copied numbers. Two fields with
     * the same value would both compile, but using both as labels in one switch would be rejected
     * as a duplicate case label.
     */
    public static final int actionsheet_camera_selector = 2131230839;

    public static final int actionsheet_cancel_selector = 2131230840;

    public static final int actionsheet_picture_selector = 2131230841;
    public static final int actionsheet_title = 2131230842;
    /**
     * The sequence jumps here from 2131230842 to 2131230846, and no field in this class holds 843,
     * 844 or 845. Worked example: actionsheet_title + 1 gives 2131230843, which matches no
     * constant. So code must not step from one constant to the next by adding one, or turn a
     * constant into an index by subtracting the first value. Refer to each entry by its field name
     * instead.
     */
    public static final int background_bottom_border_line = 2131230846;

    public static final int background_bottom_border_line_gray = 2131230847;
    public static final int background_dialog_default = 2131230848;
    public static final int background_gray_border_8radius = 2131230849;
    public static final int background_gray_frame = 2131230850;
    public static final int background_left_right_border_line = 2131230851;
    public static final int background_main_btn_border = 2131230852;
    public static final int background_right_border_line = 2131230853;

    public static final int background_scan_lot_list = 2131230854;
    public static final int background_search_edittext = 2131230855;
    public static final int background_splash_drawable = 2131230856;

    /**
     * This value is exactly one more than background_splash_drawable (2131230856 to 2131230857).
     * Neighbouring values follow the character order of the names, not any grouping by meaning. A
     * numeric range of these constants therefore picks out an alphabetical slice of names and
     * nothing more.
     */
    public static final int background_splash_drawable_en = 2131230857;
    public static final int background_warning_filter = 2131230858;
    public static final int background_warning_filter_open = 2131230859;
    public static final int background_white_bottom_shadow = 2131230860;

    public static final int background_white_left_right_shadow = 2131230861;
    public static final int background_white_little_shadow = 2131230862;
    public static final int background_white_shadow = 2131230863;
    public static final int background_white_top_shadow = 2131230864;
    /**
     * The bg_ entries continue straight on from the background_ run, with no gap:
     * background_white_top_shadow is 2131230864 and this field is 2131230865. Names are ordered by
     * character code. Digits (48 to 57) come before the underscore (95), which comes before
     * lowercase letters (97 to 122). That is why bg_1a3852d6_12radius sorts ahead of
     * bg_add_project.
     */
    public static final int bg_1a3852d6_12radius = 2131230865;
    public static final int bg_1a3852d6_2radius = 2131230866;
    public static final int bg_4red_100gray_4radius = 2131230867;
    public static final int bg_add_project = 2131230868;
    public static final int bg_area_code = 2131230869;
    public static final int bg_associted_dev_b = 2131230870;
    public static final int bg_black_8radius = 2131230871;

    public static final int bg_black_99000000_4radius = 2131230872;
    public static final int bg_black_trans_8radius = 2131230873;
    public static final int bg_blue_1a3852d6_4radius = 2131230874;
    public static final int bg_blue_1a3852d6_8radius = 2131230875;
    /**
     * bg_blue_22radius comes before bg_blue_2radius because, after the shared "bg_blue_2", the
     * next characters are '2' (50) and 'r' (114). Digit runs in names are compared character by
     * character, never as numbers. For the same reason 22 sorts ahead of the bare 2 suffix here.
     */
    public static final int bg_blue_22radius = 2131230876;
    public static final int bg_blue_2radius = 2131230877;
    public static final int bg_blue_3852d6_50radius = 2131230878;

    public static final int bg_blue_4radius = 2131230879;
    public static final int bg_blue_50radius = 2131230880;
    public static final int bg_blue_border_2radius = 2131230881;
    public static final int bg_blue_cloud_8radius = 2131230882;
    public static final int bg_blue_dash = 2131230883;
    public static final int bg_blue_gradient = 2131230884;
    public static final int bg_blue_gradient_10radius = 2131230885;
    public static final int bg_blue_gradient_4radius = 2131230886;
    public static final int bg_blue_toplogic = 2131230887;

    public static final int bg_blue_vertical_dash = 2131230888;
    public static final int bg_border_gray_radius4 = 2131230889;
    public static final int bg_border_green_radius8 = 2131230890;
    public static final int bg_btn_blue_22radius = 2131230891;
    public static final int bg_btn_connected_dev = 2131230892;
    public static final int bg_btn_dev_upgrade = 2131230893;
    public static final int bg_btn_gray = 2131230894;
    public static final int bg_btn_gray_20radius = 2131230895;
    public static final int bg_btn_gray_22radius = 2131230896;
    public static final int bg_btn_red_22radius = 2131230897;
    public static final int bg_btn_red_22radius_no_disable = 2131230898;
    public static final int bg_btn_red_ok = 2131230899;
    public static final int bg_btn_white = 2131230900;

    public static final int bg_btn_white_20radius = 2131230901;
    public static final int bg_check_box_prj_filter = 2131230902;
    public static final int bg_city_choice_dialog = 2131230903;
    public static final int bg_cloud_code_view = 2131230904;
    public static final int bg_cmd_btn = 2131230905;
    public static final int bg_common_btn = 2131230906;
    public static final int bg_config_toast = 2131230907;
    public static final int bg_custom_toast = 2131230908;
    public static final int bg_dashed_line = 2131230909;

    public static final int bg_dev_upgrade_bottom_dividing_line = 2131230910;
    public static final int bg_dialog_dividing_line = 2131230911;
    public static final int bg_dialog_half_radius = 2131230912;
    public static final int bg_dialog_net_upgrade_filter = 2131230913;
    public static final int bg_dialogplus_center_cancel = 2131230914;
    public static final int bg_dialogplus_center_ok = 2131230915;
    public static final int bg_e6e8eb_2radius = 2131230916;
    public static final int bg_end_steps_progerss_gray = 2131230917;
    public static final int bg_end_steps_progress_yellow = 2131230918;
    public static final int bg_et_bottom_border_line = 2131230919;
    public static final int bg_et_cursor = 2131230920;
    public static final int bg_feedback_gray_frame = 2131230921;
    public static final int bg_floating_window = 2131230922;
    public static final int bg_grande_3852d6 = 2131230923;
    public static final int bg_gray_12radius = 2131230924;
    public static final int bg_gray_16radius = 2131230925;
    public static final int bg_gray_24radius = 2131230926;
    public static final int bg_gray_4radius = 2131230927;
    public static final int bg_gray_8adius = 2131230928;
    public static final int bg_gray_8radius_all = 2131230929;
    public static final int bg_gray_9598a3_4radius = 2131230930;
    public static final int bg_gray_border_2radius = 2131230931;
    public static final int bg_gray_bottom_border_line = 2131230932;
    public static final int bg_gray_e6e8eb_4radius = 2131230933;
    public static final int bg_gray_f2f4f7_2radius = 2131230934;
    public static final int bg_gray_f2f4f7_4radius = 2131230935;
    public static final int bg_gray_f2f4f7_8radius = 2131230936;
    public static final int bg_gray_f5f7fa_8radius = 2131230937;

    /**
     * bg_gray_frame follows bg_gray_f5f7fa_8radius because the first difference is '5' (53)
     * against 'r' (114). The value still rises by exactly one, from 2131230937 to 2131230938, as
     * it does for every step from background_bottom_border_line (2131230846) through
     * bottom_red_raidus_indict (2131231041).
     */
    public static final int bg_gray_frame = 2131230938;

    public static final int bg_gray_frenquency = 2131230939;
    public static final int bg_gray_gradient_4radius = 2131230940;
    public static final int bg_gray_top_border_line = 2131230941;
    public static final int bg_gray_white_21radius = 2131230942;
    /**
     * bg_grayf5f7fa_28radius sorts after bg_gray_white_21radius. At the point where the names
     * differ, the characters are '_' (95) and 'f' (102). The next name, bg_green, follows because
     * "gra" comes before "gre".
     */
    public static final int bg_grayf5f7fa_28radius = 2131230943;
    public static final int bg_green = 2131230944;
    public static final int bg_green_1f36c998_4radius = 2131230945;
    public static final int bg_green_8radius = 2131230946;
    public static final int bg_green_dash = 2131230947;
    public static final int bg_green_def1ee_4radius = 2131230948;

    public static final int bg_green_e7f8f3_4radius = 2131230949;
    public static final int bg_green_gray_2radius = 2131230950;
    public static final int bg_hot_city = 2131230951;
    public static final int bg_light_yellow_8radius = 2131230952;
    public static final int bg_manage_btn = 2131230953;
    public static final int bg_member_level = 2131230954;
    public static final int bg_member_point_list_item_left = 2131230955;
    public static final int bg_member_point_list_item_right = 2131230956;
    public static final int bg_member_red_gradient = 2131230957;
    public static final int bg_member_rule_introduction = 2131230958;
    public static final int bg_message_center = 2131230959;
    public static final int bg_message_red_point = 2131230960;
    public static final int bg_message_red_point_white_border = 2131230961;
    public static final int bg_network_error_tips = 2131230962;
    public static final int bg_network_type_choice = 2131230963;
    public static final int bg_ol_dev_fill_gradient = 2131230964;
    public static final int bg_ol_offline_fill_gradient = 2131230965;
    public static final int bg_ol_user_fill_gradient = 2131230966;
    public static final int bg_one_steps_progress_yellow = 2131230967;
    public static final int bg_orange_gradient = 2131230968;

    public static final int bg_orange_message = 2131230969;

    public static final int bg_parallelogram_selector = 2131230970;
    public static final int bg_plan_management_btn = 2131230971;
    public static final int bg_plus_dialog = 2131230972;
    public static final int bg_processbar_gray = 2131230973;
    public static final int bg_processbar_green = 2131230974;
    public static final int bg_processbar_red = 2131230975;
    public static final int bg_processbar_yellow = 2131230976;
    public static final int bg_progress_loading = 2131230977;
    public static final int bg_project_item_green = 2131230978;

    public static final int bg_project_item_mode_choice = 2131230979;
    public static final int bg_project_item_red = 2131230980;
    public static final int bg_project_item_shadow = 2131230981;
    public static final int bg_project_manage_popup_window_item = 2131230982;
    public static final int bg_radio_gray = 2131230983;
    public static final int bg_radio_red = 2131230984;
    public static final int bg_radius_gray_frame = 2131230985;

    public static final int bg_red = 2131230986;
    public static final int bg_red_0af03a3a_8radius = 2131230987;
    public static final int bg_red_16radius = 2131230988;
    public static final int bg_red_1ff03a3a_4radius = 2131230989;
    public static final int bg_red_4radius = 2131230990;
    public static final int bg_red_7radius = 2131230991;
    public static final int bg_red_8radius = 2131230992;
    public static final int bg_red_border_2radius = 2131230993;
    public static final int bg_red_f03a3a_4radius = 2131230994;
    public static final int bg_red_f5e4e4_4radius = 2131230995;
    public static final int bg_red_fcebec_22radius = 2131230996;
    public static final int bg_red_ffeded_4radius = 2131230997;
    /**
     * bg_redf03a3a_50radius_3_with_10alpha comes after bg_red_ffeded_4radius for the same reason:
     * '_' (95) is smaller than 'f' (102). So every name starting "bg_red_" sorts before any name
     * starting "bg_redf".
     */
    public static final int bg_redf03a3a_50radius_3_with_10alpha = 2131230998;
    public static final int bg_redf03a3a_8radius_all_with_6alpha = 2131230999;
    public static final int bg_register_or_reset_progress = 2131231000;
    public static final int bg_search_device_progress = 2131231001;
    public static final int bg_search_et = 2131231002;
    public static final int bg_search_red_board = 2131231003;
    public static final int bg_shadow = 2131231004;
    public static final int bg_sharing_record_left = 2131231005;

    public static final int bg_sharing_record_right = 2131231006;
    public static final int bg_sharing_recording_item = 2131231007;
    public static final int bg_toach = 2131231008;
    public static final int bg_top_border_gray_e_line = 2131231009;
    public static final int bg_top_border_line = 2131231010;
    public static final int bg_top_dashed_line = 2131231011;
    public static final int bg_top_shadow = 2131231012;
    public static final int bg_vlan_tab_selector = 2131231013;
    public static final int bg_white_14radius_all = 2131231014;
    public static final int bg_white_16radius = 2131231015;
    public static final int bg_white_18radius = 2131231016;
    public static final int bg_white_21radius_all = 2131231017;

    public static final int bg_white_22radius_with_85alpha = 2131231018;
    public static final int bg_white_24radius = 2131231019;
    public static final int bg_white_24radius_all = 2131231020;
    public static final int bg_white_4radius = 2131231021;
    public static final int bg_white_6radius_border = 2131231022;
    public static final int bg_white_8radius = 2131231023;
    public static final int bg_white_8radius_with_85alpha = 2131231024;
    public static final int bg_white_borader_radius_18 = 2131231025;
    public static final int bg_white_bottom_8radius = 2131231026;
    public static final int bg_white_frame = 2131231027;
    public static final int bg_white_radius_with_shadow = 2131231028;
    public static final int bg_wifi_frenquency = 2131231029;
    public static final int bg_yellow_1ff0bb19_4radius = 2131231030;
    public static final int bg_yellow_1fff8940_4radius = 2131231031;

    public static final int bg_yellow_8radius = 2131231032;

    public static final int bg_yellow_f0bb19_lt_br_radius8 = 2131231033;
    public static final int bg_yellow_f0bb19_radius8 = 2131231034;
    public static final int bg_yellow_f5edd3_4radius = 2131231035;
    public static final int bg_yellow_fdf5dc_4radius = 2131231036;
    public static final int black_triangle_down = 2131231037;
    public static final int black_triangle_up = 2131231038;
    public static final int blue_circle = 2131231039;
    public static final int blue_circle_6dp = 2131231040;
    public static final int bottom_red_raidus_indict = 2131231041;
    /**
     * The unbroken run ends here. The value jumps from 2131231041 to 2131231048, and 1042 to 1047
     * are not declared in this class. The very next step, to check_box_drawable, skips four more
     * values (1049 to 1052).
     */
    public static final int btn_long_border_red_bg = 2131231048;
    public static final int check_box_drawable = 2131231053;
    public static final int check_box_drawable_new = 2131231054;
    public static final int circle_blue_bg = 2131231055;
    public static final int circle_gray = 2131231056;
    public static final int circle_gray_light_white_border = 2131231057;
    public static final int circle_gray_white_border = 2131231058;
    public static final int circle_green = 2131231059;
    public static final int circle_green_white_border = 2131231060;

    public static final int circle_red = 2131231061;
    public static final int circle_red_white_border = 2131231062;
    public static final int circle_yellow_white_border = 2131231063;

    /**
     * This is one of the widest jumps in the table, from 2131231063 to 2131231106. That leaves 42
     * values undeclared here. The four common_switch_ fields then sit on consecutive values 1106
     * to 1109.
     */
    public static final int common_switch_thumb = 2131231106;

    public static final int common_switch_track = 2131231107;
    public static final int common_switch_track_off = 2131231108;
    public static final int common_switch_track_on = 2131231109;
    /**
     * The value jumps again from 2131231109 to 2131231118, with eight values between them not
     * declared in this class.
     */
    public static final int green_border_50radius = 2131231118;
    public static final int help_tip_selector = 2131231119;

    public static final int ic_add_black = 2131231120;

    /**
     * The ic_ entries are scattered. ic_add_black is 2131231120 and this field is 2131231122,
     * skipping 1121. ic_launcher_background then skips 1124 to 1126, and ic_notify skips 1131 to
     * 1137. Neighbouring ic_ names can therefore be several values apart.
     */
    public static final int ic_baseline_close_24 = 2131231122;

    public static final int ic_capture_scanning = 2131231123;

    public static final int ic_launcher_background = 2131231127;

    public static final int ic_list_left_mask = 2131231128;
    public static final int ic_list_right_mask = 2131231129;

    public static final int ic_logo_guide = 2131231130;
    public static final int ic_notify = 2131231138;

    public static final int ic_ping_result_detail_left = 2131231139;
    public static final int ic_ping_result_detail_right = 2131231140;

    public static final int ic_red_notify = 2131231141;

    public static final int ic_remove_black = 2131231142;
    public static final int ic_wireless_guide = 2131231145;
    public static final int image_toast_bg_3 = 2131231146;
    public static final int item_remove_selector = 2131231147;
    /**
     * The value jumps from 2131231147 to 2131231194, leaving 46 values undeclared here. The three
     * light_red_selector_ fields then take 1194, 1195 and 1196. Suffixes 16, 4 and 8 sort in that
     * order because their first digits are '1', '4' and '8'.
     */
    public static final int light_red_selector_16radius = 2131231194;
    public static final int light_red_selector_4radius = 2131231195;
    public static final int light_red_selector_8radius = 2131231196;

    /**
     * The twelve loading fields with suffixes 00 to 11 sit on consecutive values. So within this
     * run, loadingNN equals 2131231197 + NN for NN from 0 to 11. Worked example: loading07 =
     * 2131231197 + 7 = 2131231204. This arithmetic holds only inside the run; the two-digit
     * suffixes keep the names in numeric order under character comparison.
     */
    public static final int loading00 = 2131231197;
    public static final int loading01 = 2131231198;
    public static final int loading02 = 2131231199;
    public static final int loading03 = 2131231200;
    public static final int loading04 = 2131231201;
    public static final int loading05 = 2131231202;
    public static final int loading06 = 2131231203;
    public static final int loading07 = 2131231204;
    public static final int loading08 = 2131231205;
    public static final int loading09 = 2131231206;
    public static final int loading10 = 2131231207;
    public static final int loading11 = 2131231208;

    /**
     * loading_animation comes right after loading11 because '_' (95) is larger than '1' (49). Its
     * value, 2131231209, is loading11 + 1. It is not a thirteenth step of the NN arithmetic, since
     * its name has no numeric suffix.
     */
    public static final int loading_animation = 2131231209;
    /**
     * The value jumps from 2131231209 to 2131231221, leaving eleven values undeclared here. The
     * manage_tool_ fields then run without a gap up to 2131231243.
     */
    public static final int manage_tool_add = 2131231221;
    public static final int manage_tool_control = 2131231222;
    public static final int manage_tool_device_passwd = 2131231223;
    public static final int manage_tool_down_speed = 2131231224;

    public static final int manage_tool_guest = 2131231225;
    public static final int manage_tool_internet = 2131231226;

    public static final int manage_tool_light = 2131231227;
    public static final int manage_tool_log = 2131231228;

    public static final int manage_tool_mainten = 2131231229;
    public static final int manage_tool_name = 2131231230;

    public static final int manage_tool_optimization = 2131231231;

    public static final int manage_tool_reboot = 2131231232;
    public static final int manage_tool_rf = 2131231233;
    public static final int manage_tool_roam = 2131231234;

    public static final int manage_tool_share = 2131231235;
    public static final int manage_tool_smart = 2131231236;
    public static final int manage_tool_speed = 2131231237;
    public static final int manage_tool_up_speed = 2131231238;
    public static final int manage_tool_upgrade = 2131231239;
    public static final int manage_tool_vlan = 2131231240;
    public static final int manage_tool_wifi = 2131231241;
    public static final int manage_tool_wifi_timing = 2131231242;
    public static final int manage_tool_work_mode = 2131231243;
    public static final int mesh_guide_button_selector = 2131231254;
    /**
     * Two jumps come close together. First, 2131231243 to 2131231254 at
     * mesh_guide_button_selector. Then 2131231254 to 2131231302 here, leaving 47 values
     * undeclared. The five node_modules_ fields take 1302 to 1306.
     */
    public static final int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231302;
    public static final int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231303;

    public static final int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231304;

    public static final int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231305;
    public static final int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231306;

    /**
     * The value jumps from 2131231306 to 2131231320, with thirteen values undeclared in this
     * class.
     */
    public static final int pic_play_select = 2131231320;

    public static final int pic_play_unselect = 2131231321;
    /**
     * pop_white_btn_select sorts ahead of popup_bg because the first difference is '_' (95)
     * against 'u' (117). Its value is exactly one below popup_bg.
     */
    public static final int pop_white_btn_select = 2131231322;
    public static final int popup_bg = 2131231323;
    public static final int port_image_border = 2131231324;

    public static final int port_select_bg = 2131231325;
    public static final int product_add_img = 2131231326;
    public static final int product_minus_img = 2131231327;
    public static final int qr_code_scan_line = 2131231328;
    public static final int radio_btn_drawable = 2131231329;

    public static final int red_2radius_line = 2131231330;
    public static final int red_border_selector_22radius = 2131231331;
    public static final int red_circle = 2131231332;
    public static final int red_circle2 = 2131231333;
    public static final int red_circle_stroke1dp = 2131231334;
    public static final int red_hor_line = 2131231335;
    public static final int red_rectangle = 2131231336;

    public static final int right_arrow_selector = 2131231338;
    /**
     * The value jumps from 2131231338 to 2131231360, leaving 21 values undeclared here.
     * right_arrow_selector itself skipped 1337. From here the selector_ names climb one value at a
     * time until selector_poe_reboot_icon, which skips 1391.
     */
    public static final int scrollbar_gray = 2131231360;
    public static final int scrollbar_red = 2131231361;
    public static final int selector_blue599ffb_gray7a81a2_radius12 = 2131231362;
    public static final int selector_btn_6radius = 2131231363;
    public static final int selector_btn_add_dev = 2131231364;
    public static final int selector_btn_device_list = 2131231365;
    public static final int selector_btn_experience = 2131231366;
    public static final int selector_btn_network = 2131231367;
    public static final int selector_btn_network_more = 2131231368;
    public static final int selector_btn_normal = 2131231369;
    public static final int selector_btn_text_color = 2131231370;

    public static final int selector_btn_text_normal_color = 2131231371;
    public static final int selector_btn_white = 2131231372;
    public static final int selector_btn_wifi_dialog = 2131231373;
    public static final int selector_check_box_background = 2131231374;
    public static final int selector_check_box_default = 2131231375;
    public static final int selector_content_text_color = 2131231376;
    public static final int selector_device_focus_change = 2131231377;

    public static final int selector_disk_format_icon = 2131231378;
    public static final int selector_edit_blue_icon = 2131231379;
    public static final int selector_edite_background = 2131231380;
    public static final int selector_edittext_focus_change = 2131231381;

    public static final int selector_filter_selected = 2131231382;
    public static final int selector_filter_text_blue = 2131231383;
    public static final int selector_item_background = 2131231384;

    public static final int selector_main_account = 2131231385;
    public static final int selector_main_net = 2131231386;
    public static final int selector_main_radio_text_color = 2131231387;
    public static final int selector_main_tool = 2131231388;
    public static final int selector_menu_edit = 2131231389;
    public static final int selector_menu_text_color = 2131231390;
    public static final int selector_poe_reboot_icon = 2131231392;

    public static final int selector_poe_switch = 2131231393;
    public static final int selector_port_set_icon = 2131231394;
    public static final int selector_red_delete = 2131231395;
    public static final int selector_red_gray_text_color = 2131231396;
    public static final int selector_red_text_color = 2131231397;
    public static final int selector_refresh_text_color = 2131231398;
    public static final int selector_shop_type_bg = 2131231399;

    public static final int selector_switch_btn_background = 2131231400;
    public static final int selector_switch_close_background = 2131231401;
    public static final int selector_switch_open_background = 2131231402;
    public static final int selector_switch_red = 2131231403;
    /**
     * A digit sorts before the underscore. So black151_gray, black383, black676 and black959 all
     * come before black_gray at the end of this group.
     */
    public static final int selector_text_black151_gray = 2131231404;
    public static final int selector_text_black151_gray959 = 2131231405;
    public static final int selector_text_black383_gray = 2131231406;
    public static final int selector_text_black676_gray = 2131231407;
    public static final int selector_text_black959_gray = 2131231408;
    public static final int selector_text_black_gray = 2131231409;
    public static final int selector_text_blue385 = 2131231410;
    public static final int selector_text_blue385_gray = 2131231411;
    public static final int selector_text_blue385_gray676 = 2131231412;
    public static final int selector_text_green_gray = 2131231413;
    public static final int selector_text_normal_color = 2131231414;
    public static final int selector_text_red_black = 2131231415;
    public static final int selector_text_red_gray = 2131231416;
    public static final int selector_text_red_gray_gray = 2131231417;
    public static final int selector_text_second_color = 2131231418;
    public static final int selector_video_distribution_icon = 2131231419;

    /**
     * shap_point_blue2_chart and shap_point_blue3_chart come before shap_point_blue_chart for the
     * same reason: '2' and '3' are smaller than '_'. The blank lines between these fields have no
     * effect on their values.
     */
    public static final int shap_point_blue2_chart = 2131231420;

    public static final int shap_point_blue3_chart = 2131231421;

    public static final int shap_point_blue_chart = 2131231422;
    public static final int shap_point_gray = 2131231423;
    public static final int shap_point_gray_chart = 2131231424;

    public static final int shap_point_green = 2131231425;
    public static final int shap_point_green_36c998 = 2131231426;
    public static final int shap_point_green_chart = 2131231427;
    public static final int shap_point_red = 2131231428;
    public static final int shap_point_red_chart = 2131231429;

    public static final int shap_point_red_f03a3a = 2131231430;
    public static final int shap_point_white = 2131231431;

    public static final int shap_stork_gray_circle = 2131231432;

    public static final int shap_white_circle = 2131231433;

    /**
     * shape_bg_212327_radio4 follows shap_white_circle because "shap_" comes before "shape": '_'
     * (95) is smaller than 'e' (101). The value still rises by exactly one, from 2131231433 to
     * 2131231434.
     */
    public static final int shape_bg_212327_radio4 = 2131231434;

    public static final int shape_green_border_white = 2131231435;
    public static final int shape_point_yellow = 2131231436;
    public static final int shape_white_border_gray = 2131231437;

    public static final int sharing_btn_text_color = 2131231438;

    public static final int src_assets_images_ap_unknow = 2131231439;
    public static final int src_assets_images_back = 2131231440;
    public static final int src_assets_images_back_gray_right = 2131231441;

    public static final int src_assets_images_bridge_unknown = 2131231442;
    public static final int src_assets_images_dev_unknow = 2131231443;
    public static final int src_assets_images_empty = 2131231444;
    public static final int src_assets_images_icn_optimizationtime = 2131231445;
    public static final int src_assets_images_icn_selected_l_r = 2131231446;

    public static final int src_assets_images_icnoptimizationproblem = 2131231447;
    public static final int src_assets_images_icon = 2131231448;
    public static final int src_assets_images_nvr_placeholder = 2131231449;
    public static final int src_assets_images_qr_login_cn = 2131231450;
    public static final int src_assets_images_qr_login_en = 2131231451;
    public static final int src_assets_images_router_unknow = 2131231452;

    public static final int src_assets_images_switch_unknow = 2131231453;

    public static final int src_assets_images_td_qr_login_cn = 2131231454;
    public static final int src_assets_images_td_qr_login_en = 2131231455;

    public static final int terminal_ap_selector = 2131231456;

    public static final int terminal_bridge_selector = 2131231457;

    public static final int terminal_camera_selector = 2131231458;

    public static final int terminal_computer_selector = 2131231459;

    public static final int terminal_nvr_selector = 2131231460;

    public static final int terminal_phone_selector = 2131231461;

    public static final int terminal_printer_selector = 2131231462;

    public static final int terminal_router_selector = 2131231463;

    public static final int terminal_server_selector = 2131231464;

    public static final int terminal_switch_selector = 2131231465;
    /**
     * The value skips 2131231466 between terminal_switch_selector (2131231465) and this field.
     */
    public static final int tool_bind_passwd_selector = 2131231467;

    public static final int tool_delete_selector = 2131231468;

    public static final int tool_dev_transfer_selector = 2131231469;
    public static final int tool_eweb_close_selector = 2131231470;
    public static final int tool_eweb_selector = 2131231471;
    public static final int tool_light_selector = 2131231472;
    public static final int tool_poe_selector = 2131231473;
    public static final int tool_psw_selector = 2131231474;
    public static final int tool_reboot_selector = 2131231475;
    public static final int tool_save_selector = 2131231476;
    public static final int tool_time_restart_selector = 2131231477;

    public static final int tool_version_selector = 2131231478;

    /**
     * The value skips 1479 and 1480 here. The next step, to video_seek_bar, skips 1483 to 1487.
     */
    public static final int touch_press = 2131231481;

    public static final int touch_transparent = 2131231482;

    public static final int video_seek_bar = 2131231488;

    /**
     * This is the highest value in the table, 2131231489 (hex 0x7F080301). It is 650 above the
     * first value, so the table spans 651 values but declares fewer, given the gaps noted above.
     * It is 16252158 below Integer.MAX_VALUE. Adding any two of these values overflows int and
     * wraps to a negative number.
     */
    public static final int white_gray_selector = 2131231489;
}
