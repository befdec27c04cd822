/*
 * Holds one int constant per mipmap image resource, so Java code can name an image by field
 * instead of by raw number and pass that int to Android resource APIs that take a resource ID.
 * Every field is public static final and set from a literal, which makes each one a compile-time
 * constant that Java copies into every class reading it. The class has no state or behaviour
 * beyond these constants, and its private constructor stops it from being instantiated. Values
 * rise in declaration order from 0x7f0e0000, and all of them share the 0x7f0e upper half.
 */
package com.renrorex.ims;

/**
 * Being final with only a private constructor, the class serves purely as a namespace: members are
 * read as R$mipmap.name without an instance, and no subclass can add entries or hide these fields.
 * All members are plain int, so the compiler cannot tell a mipmap ID from any other int; passing
 * one where a different kind of resource ID is expected compiles cleanly and only fails or shows
 * the wrong thing at run time.
 */
public final class R$mipmap {

    /**
     * The lowest value in the class, 0x7f0e0000, is 2131623936 in decimal. Logs and exception
     * messages often print resource IDs in decimal, so subtracting 2131623936 from such a number
     * gives the low-half offset to look for in this list, which is 0 for this entry.
     */
    public static final int about_ip_com_logo = 0x7f0e0000;

    /**
     * Offset 0x0001. Through this opening block each field is one above the previous one, so the
     * last four hex digits give its position directly. For example, 2131623937 in a log matches
     * this field, because 2131623936 + 1 = 2131623937.
     */
    public static final int bg_prj_more = 0x7f0e0001;

    /**
     * This entry is at 0x0002 and check_success is at 0x0003. Code choosing between them from a
     * boolean should name each field rather than compute check_error + 1, because the adjacency is
     * only how the current numbering falls, not a rule the class keeps.
     */
    public static final int check_error = 0x7f0e0002;

    public static final int check_success = 0x7f0e0003;

    /**
     * Both this entry and checking_wan_animation are ordinary resource IDs, 0x0004 and 0x0005.
     * Whether either image animates depends on the resource behind the number, not on anything
     * here, and because both are int, the compiler accepts one swapped for the other.
     */
    public static final int checking_wan = 0x7f0e0004;

    public static final int checking_wan_animation = 0x7f0e0005;

    /**
     * This entry and cmd_del_key1 differ only in a trailing digit but hold distinct values, 0x0006
     * and 0x0007. A typo in the name therefore still compiles and quietly selects the other image
     * instead of failing.
     */
    public static final int cmd_del_key = 0x7f0e0006;

    public static final int cmd_del_key1 = 0x7f0e0007;

    /**
     * The four direction keys are declared in the order down, left, right, up, at 0x0008 through
     * 0x000b. A lookup table indexed by direction has to map each direction to its named field,
     * because the numeric order does not follow any up-right-down-left sequence.
     */
    public static final int cmd_down_key = 0x7f0e0008;

    public static final int cmd_left_key = 0x7f0e0009;

    public static final int cmd_right_key = 0x7f0e000a;

    public static final int cmd_up_key = 0x7f0e000b;

    /**
     * The device_logo block starts here at offset 0x000c (12). Each logo name has a plain entry
     * and a _no_shadow entry. Through 0x0027 the plain one sits at an even offset and its
     * _no_shadow partner at the next odd offset, so 0x000c pairs with 0x000d.
     */
    public static final int device_logo_acer = 0x7f0e000c;

    /**
     * This _no_shadow partner is exactly one above its plain entry, 0x000d against 0x000c. Code
     * that derives one variant by adding 1 to the other would depend on that spacing, and the
     * spacing changes whenever an entry is added between them.
     */
    public static final int device_logo_acer_no_shadow = 0x7f0e000d;

    public static final int device_logo_ainol = 0x7f0e000e;

    public static final int device_logo_ainol_no_shadow = 0x7f0e000f;

    public static final int device_logo_amazon = 0x7f0e0010;

    public static final int device_logo_amazon_no_shadow = 0x7f0e0011;

    public static final int device_logo_amoi = 0x7f0e0012;

    public static final int device_logo_amoi_no_shadow = 0x7f0e0013;

    /**
     * The generic platform logo pair is at 0x0014 and 0x0015. It is an ordinary pair inside the
     * block, with no special value, so code that wants it as a default image must name it
     * explicitly; nothing in the numbering marks it as a default.
     */
    public static final int device_logo_android = 0x7f0e0014;

    public static final int device_logo_android_no_shadow = 0x7f0e0015;

    public static final int device_logo_apple = 0x7f0e0016;

    public static final int device_logo_apple_no_shadow = 0x7f0e0017;

    public static final int device_logo_arnova = 0x7f0e0018;

    public static final int device_logo_arnova_no_shadow = 0x7f0e0019;

    public static final int device_logo_asus = 0x7f0e001a;

    public static final int device_logo_asus_no_shadow = 0x7f0e001b;

    public static final int device_logo_coolpad = 0x7f0e001c;

    public static final int device_logo_coolpad_no_shadow = 0x7f0e001d;

    public static final int device_logo_gionee = 0x7f0e001e;

    public static final int device_logo_gionee_no_shadow = 0x7f0e001f;

    public static final int device_logo_google = 0x7f0e0020;

    public static final int device_logo_google_no_shadow = 0x7f0e0021;

    public static final int device_logo_hisense = 0x7f0e0022;

    public static final int device_logo_hisense_no_shadow = 0x7f0e0023;

    public static final int device_logo_htc = 0x7f0e0024;

    public static final int device_logo_htc_no_shadow = 0x7f0e0025;

    public static final int device_logo_huawei = 0x7f0e0026;

    public static final int device_logo_huawei_no_shadow = 0x7f0e0027;

    /**
     * This entry at 0x0028 has no plain partner above it, so it breaks the even/odd pairing. Every
     * plain logo after it sits at an odd offset: the next plain entry is at 0x0029 and its
     * _no_shadow partner at 0x002a. Any parity rule that held for the earlier pairs gives the
     * wrong variant from here on.
     */
    public static final int device_logo_renrorex_no_shadow = 0x7f0e0028;

    public static final int device_logo_ktouch = 0x7f0e0029;

    public static final int device_logo_ktouch_no_shadow = 0x7f0e002a;

    public static final int device_logo_lenovo = 0x7f0e002b;

    public static final int device_logo_lenovo_no_shadow = 0x7f0e002c;

    public static final int device_logo_leshi = 0x7f0e002d;

    public static final int device_logo_leshi_no_shadow = 0x7f0e002e;

    public static final int device_logo_lg = 0x7f0e002f;

    public static final int device_logo_lg_no_shadow = 0x7f0e0030;

    public static final int device_logo_meizu = 0x7f0e0031;

    public static final int device_logo_meizu_no_shadow = 0x7f0e0032;

    public static final int device_logo_moto = 0x7f0e0033;

    public static final int device_logo_moto_no_shadow = 0x7f0e0034;

    public static final int device_logo_nokia = 0x7f0e0035;

    public static final int device_logo_nokia_no_shadow = 0x7f0e0036;

    public static final int device_logo_nubia = 0x7f0e0037;

    public static final int device_logo_nubia_no_shadow = 0x7f0e0038;

    public static final int device_logo_oneplus = 0x7f0e0039;

    public static final int device_logo_oneplus_no_shadow = 0x7f0e003a;

    public static final int device_logo_oppo = 0x7f0e003b;

    public static final int device_logo_oppo_no_shadow = 0x7f0e003c;

    /**
     * device_logo_other (0x003d) and device_logo_unknown (0x0051), further down, are separate
     * resources with separate numbers. Replacing the image behind one has no effect on the other,
     * so a change meant for both must touch both names.
     */
    public static final int device_logo_other = 0x7f0e003d;

    public static final int device_logo_other_no_shadow = 0x7f0e003e;

    public static final int device_logo_pc = 0x7f0e003f;

    public static final int device_logo_pc_no_shadow = 0x7f0e0040;

    public static final int device_logo_philips = 0x7f0e0041;

    public static final int device_logo_philips_no_shadow = 0x7f0e0042;

    public static final int device_logo_samsung = 0x7f0e0043;

    public static final int device_logo_samsung_no_shadow = 0x7f0e0044;

    public static final int device_logo_smartisan = 0x7f0e0045;

    public static final int device_logo_smartisan_no_shadow = 0x7f0e0046;

    public static final int device_logo_sony = 0x7f0e0047;

    public static final int device_logo_sony_no_shadow = 0x7f0e0048;

    public static final int device_logo_sonyericsson = 0x7f0e0049;

    public static final int device_logo_sonyericsson_no_shadow = 0x7f0e004a;

    public static final int device_logo_tcl = 0x7f0e004b;

    public static final int device_logo_tcl_no_shadow = 0x7f0e004c;

    public static final int device_logo_tenda = 0x7f0e004d;

    public static final int device_logo_tenda_no_shadow = 0x7f0e004e;

    public static final int device_logo_tp = 0x7f0e004f;

    public static final int device_logo_tp_no_shadow = 0x7f0e0050;

    /**
     * This entry is at offset 0x0051 = 81. The plain and _no_shadow entries from here to the end
     * of the block still come in consecutive pairs, plain first, as with 0x0053 and 0x0054 just
     * below.
     */
    public static final int device_logo_unknown = 0x7f0e0051;

    public static final int device_logo_unknown_no_shadow = 0x7f0e0052;

    public static final int device_logo_vivo = 0x7f0e0053;

    public static final int device_logo_vivo_no_shadow = 0x7f0e0054;

    public static final int device_logo_windowsphone = 0x7f0e0055;

    public static final int device_logo_windowsphone_no_shadow = 0x7f0e0056;

    public static final int device_logo_xiaomi = 0x7f0e0057;

    public static final int device_logo_xiaomi_no_shadow = 0x7f0e0058;

    public static final int device_logo_zte = 0x7f0e0059;

    /**
     * This is the last device_logo entry, at 0x005a. The block fills 0x7f0e000c through 0x7f0e005a
     * with no gaps, 0x5a - 0x0c + 1 = 79 values. That odd total comes from the single unpaired
     * entry, since the pairs alone would give an even count.
     */
    public static final int device_logo_zte_no_shadow = 0x7f0e005a;

    /**
     * This single entry sits between the device_logo block and the ic_ entries, at 0x005b. Its
     * value is unrelated to any logo, even though a guide image and the add-device icons look
     * thematically close.
     */
    public static final int guide_add_dev_tips = 0x7f0e005b;

    /**
     * The ic_ entries begin at 0x005c. This entry and ic_about_us (0x005d) are distinct resources
     * despite the shared prefix, so each screen picks one by name. Looking one up by string, for
     * example with Resources.getIdentifier, needs the exact name and type "mipmap", and that
     * method returns 0 when no match exists.
     */
    public static final int ic_about = 0x7f0e005c;

    public static final int ic_about_us = 0x7f0e005d;

    public static final int ic_access_device = 0x7f0e005e;

    public static final int ic_account_bg = 0x7f0e005f;

    public static final int ic_account_manage = 0x7f0e0060;

    public static final int ic_add_custom = 0x7f0e0061;

    public static final int ic_add_dev = 0x7f0e0062;

    public static final int ic_add_dev_enable = 0x7f0e0063;

    public static final int ic_add_dev_small = 0x7f0e0064;

    public static final int ic_add_device = 0x7f0e0065;

    public static final int ic_add_device_help = 0x7f0e0066;

    public static final int ic_add_product = 0x7f0e0067;

    public static final int ic_agg_port = 0x7f0e0068;

    public static final int ic_ai_wireless = 0x7f0e0069;

    public static final int ic_ap_background = 0x7f0e006a;

    public static final int ic_ap_log = 0x7f0e006b;

    public static final int ic_ap_map = 0x7f0e006c;

    public static final int ic_app_version = 0x7f0e006d;

    /**
     * Both arrow entries, 0x006e here and 0x006f for ic_arrow_up, are separate images. Rotating
     * one in a view to stand in for the other would not touch these values, and neither would
     * swapping which field is referenced.
     */
    public static final int ic_arrow_down = 0x7f0e006e;

    public static final int ic_arrow_up = 0x7f0e006f;

    public static final int ic_back = 0x7f0e0070;

    public static final int ic_background_right = 0x7f0e0071;

    public static final int ic_band_input = 0x7f0e0072;

    public static final int ic_band_output = 0x7f0e0073;

    public static final int ic_best_status = 0x7f0e0074;

    public static final int ic_bind_passwd = 0x7f0e0075;

    public static final int ic_black_back = 0x7f0e0076;

    public static final int ic_black_bg = 0x7f0e0077;

    public static final int ic_border_sel = 0x7f0e0078;

    public static final int ic_border_unsel = 0x7f0e0079;

    public static final int ic_bottom_device = 0x7f0e007a;

    /**
     * The _checked variant is one above its base icon, 0x007b against 0x007a. A selector can
     * switch between the two by naming both fields. Nothing in this class ties them together, so
     * renaming one leaves the other unchanged.
     */
    public static final int ic_bottom_device_checked = 0x7f0e007b;

    public static final int ic_brand_dahua = 0x7f0e007c;

    public static final int ic_brand_h3c = 0x7f0e007d;

    public static final int ic_brand_hik = 0x7f0e007e;

    public static final int ic_brand_huawei = 0x7f0e007f;

    public static final int ic_brand_reijie = 0x7f0e0080;

    public static final int ic_bridge_empty = 0x7f0e0081;

    public static final int ic_check_link_wifi = 0x7f0e0082;

    public static final int ic_check_loading = 0x7f0e0083;

    /**
     * ic_check_loading (0x0083) and ic_check_loading1 (0x0084) are two resources. Code that swaps
     * between them for a simple animation has to list both names, because the trailing 1 is part
     * of the name and not an index into anything.
     */
    public static final int ic_check_loading1 = 0x7f0e0084;

    /**
     * Several check-mark icons share similar names and have unrelated values: ic_checked 0x0085,
     * ic_checked_new 0x0087, ic_circle_checked 0x0089, plus the later icn_selected entries.
     * Replacing one image does not change the others.
     */
    public static final int ic_checked = 0x7f0e0085;

    public static final int ic_checked_blue_right_bottom = 0x7f0e0086;

    public static final int ic_checked_new = 0x7f0e0087;

    public static final int ic_choice_mark = 0x7f0e0088;

    public static final int ic_circle_checked = 0x7f0e0089;

    public static final int ic_circle_delet = 0x7f0e008a;

    public static final int ic_clear_blue = 0x7f0e008b;

    public static final int ic_close = 0x7f0e008c;

    /**
     * The close icons come as a plain version and filled gray and red variants, 0x008d through
     * 0x008f. Their values are consecutive only because the names sort next to each other here, so
     * a colour index added to 0x008d is not a stable way to choose among them.
     */
    public static final int ic_close_filled = 0x7f0e008d;

    public static final int ic_close_filled_gray = 0x7f0e008e;

    public static final int ic_close_filled_red = 0x7f0e008f;

    public static final int ic_close_gray = 0x7f0e0090;

    public static final int ic_cloud_policy = 0x7f0e0091;

    public static final int ic_cmd_enter = 0x7f0e0092;

    public static final int ic_collapse_float = 0x7f0e0093;

    public static final int ic_connect_dev_apple = 0x7f0e0094;

    public static final int ic_connect_dev_mac = 0x7f0e0095;

    public static final int ic_connect_dev_phone = 0x7f0e0096;

    public static final int ic_connect_dev_unknown = 0x7f0e0097;

    public static final int ic_connect_dev_windows = 0x7f0e0098;

    /**
     * The two wifi step images are consecutive, 0x0099 and 0x009a. A step number n maps to
     * ic_connect_wifi_step1 + (n - 1) only while both entries keep their current places; naming
     * each one avoids that dependence.
     */
    public static final int ic_connect_wifi_step1 = 0x7f0e0099;

    public static final int ic_connect_wifi_step2 = 0x7f0e009a;

    public static final int ic_connect_wired = 0x7f0e009b;

    public static final int ic_control_plan = 0x7f0e009c;

    public static final int ic_copy = 0x7f0e009d;

    public static final int ic_copy_token = 0x7f0e009e;

    public static final int ic_create_project = 0x7f0e009f;

    public static final int ic_create_project_bg = 0x7f0e00a0;

    public static final int ic_create_project_new = 0x7f0e00a1;

    public static final int ic_customer_service = 0x7f0e00a2;

    public static final int ic_customer_service_black = 0x7f0e00a3;

    public static final int ic_customer_service_white = 0x7f0e00a4;

    /**
     * The three data-center counters are at 0x00a5, 0x00a6 and 0x00a7. Each is used by name
     * wherever its own count appears, and since all three are plain int, mixing up which counter
     * gets which icon is invisible to the compiler.
     */
    public static final int ic_data_center_dev_num = 0x7f0e00a5;

    public static final int ic_data_center_online_num = 0x7f0e00a6;

    public static final int ic_data_center_project_num = 0x7f0e00a7;

    public static final int ic_default_gateway = 0x7f0e00a8;

    public static final int ic_delete_black = 0x7f0e00a9;

    public static final int ic_delete_white = 0x7f0e00aa;

    public static final int ic_desactivado = 0x7f0e00ab;

    public static final int ic_dev_add_remind = 0x7f0e00ac;

    public static final int ic_dev_location = 0x7f0e00ad;

    public static final int ic_dev_newest_version = 0x7f0e00ae;

    public static final int ic_dev_notify = 0x7f0e00af;

    public static final int ic_dev_num = 0x7f0e00b0;

    public static final int ic_dev_power = 0x7f0e00b1;

    public static final int ic_dev_transfer = 0x7f0e00b2;

    public static final int ic_device_disappear = 0x7f0e00b3;

    public static final int ic_device_group = 0x7f0e00b4;

    public static final int ic_device_help = 0x7f0e00b5;

    public static final int ic_device_help_black = 0x7f0e00b6;

    public static final int ic_device_label = 0x7f0e00b7;

    public static final int ic_device_mesh_label = 0x7f0e00b8;

    public static final int ic_device_new_ver = 0x7f0e00b9;

    public static final int ic_device_nvr_default = 0x7f0e00ba;

    public static final int ic_device_nvr_multi = 0x7f0e00bb;

    public static final int ic_device_passwd = 0x7f0e00bc;

    /**
     * Many icons have a disabled partner with a _dis suffix one value higher, here 0x00bd against
     * 0x00bc. Not every disabled partner uses that suffix; later names end in _disable, _diable or
     * _dis_ forms, so building a disabled name by appending one fixed suffix misses some of them.
     */
    public static final int ic_device_passwd_dis = 0x7f0e00bd;

    public static final int ic_disable_lan = 0x7f0e00be;

    public static final int ic_disable_poe = 0x7f0e00bf;

    public static final int ic_disable_wan = 0x7f0e00c0;

    public static final int ic_disabled = 0x7f0e00c1;

    public static final int ic_disk_format = 0x7f0e00c2;

    public static final int ic_disk_gray = 0x7f0e00c3;

    /**
     * The disk icons in gray, green and red are at 0x00c3, 0x00c4 and 0x00c5. A status-to-icon
     * mapping has to name each colour, because nothing here links a status code to a position in
     * this sequence.
     */
    public static final int ic_disk_green = 0x7f0e00c4;

    public static final int ic_disk_red = 0x7f0e00c5;

    public static final int ic_down_fill = 0x7f0e00c6;

    public static final int ic_down_load = 0x7f0e00c7;

    public static final int ic_down_speed = 0x7f0e00c8;

    public static final int ic_down_speed_dis = 0x7f0e00c9;

    public static final int ic_down_triangle_disable = 0x7f0e00ca;

    public static final int ic_down_triangle_enable = 0x7f0e00cb;

    public static final int ic_drop_down = 0x7f0e00cc;

    public static final int ic_drop_down_arrow = 0x7f0e00cd;

    public static final int ic_edit_blue = 0x7f0e00ce;

    public static final int ic_edit_content_clean = 0x7f0e00cf;

    /**
     * The eye pair for password fields is at 0x00d0 (closed) and 0x00d1 (open). A toggle that
     * flips between them must keep naming both fields, since the class has no notion of which
     * state is the default.
     */
    public static final int ic_edit_eye_close = 0x7f0e00d0;

    public static final int ic_edit_eye_open = 0x7f0e00d1;

    public static final int ic_edit_gray = 0x7f0e00d2;

    public static final int ic_edit_project = 0x7f0e00d3;

    public static final int ic_email_icon = 0x7f0e00d4;

    public static final int ic_ew12 = 0x7f0e00d5;

    public static final int ic_ew12_qr = 0x7f0e00d6;

    public static final int ic_eweb_loading = 0x7f0e00d7;

    public static final int ic_eweb_manager = 0x7f0e00d8;

    public static final int ic_expand_down = 0x7f0e00d9;

    public static final int ic_expand_up = 0x7f0e00da;

    public static final int ic_experience_bg = 0x7f0e00db;

    public static final int ic_experience_prj = 0x7f0e00dc;

    public static final int ic_experience_project = 0x7f0e00dd;

    public static final int ic_eye_close_filled = 0x7f0e00de;

    public static final int ic_eye_open_filled = 0x7f0e00df;

    /**
     * This field and the next differ only in the spelling label versus lable, 0x00e0 against
     * 0x00e1. Both compile and both point at real resources, so a misspelling selects the other
     * image silently.
     */
    public static final int ic_facebook_label = 0x7f0e00e0;

    public static final int ic_facebook_lable = 0x7f0e00e1;

    public static final int ic_feed_back = 0x7f0e00e2;

    public static final int ic_feedback_add_picture = 0x7f0e00e3;

    public static final int ic_feedback_remove_disable = 0x7f0e00e4;

    public static final int ic_feedback_remove_picture = 0x7f0e00e5;

    public static final int ic_feedback_success = 0x7f0e00e6;

    public static final int ic_filter = 0x7f0e00e7;

    public static final int ic_filter_black = 0x7f0e00e8;

    public static final int ic_filter_blue = 0x7f0e00e9;

    public static final int ic_filter_disable = 0x7f0e00ea;

    public static final int ic_filter_gray = 0x7f0e00eb;

    public static final int ic_first_add_dev_tips = 0x7f0e00ec;

    public static final int ic_float_window = 0x7f0e00ed;

    public static final int ic_full_screen = 0x7f0e00ee;

    public static final int ic_global_group = 0x7f0e00ef;

    public static final int ic_global_group_en = 0x7f0e00f0;

    public static final int ic_going_online = 0x7f0e00f1;

    public static final int ic_going_online_loading = 0x7f0e00f2;

    public static final int ic_gold_mark = 0x7f0e00f3;

    public static final int ic_gray_warning = 0x7f0e00f4;

    public static final int ic_guest_manage = 0x7f0e00f5;

    public static final int ic_guest_mark = 0x7f0e00f6;

    public static final int ic_guide_close = 0x7f0e00f7;

    public static final int ic_guide_create = 0x7f0e00f8;

    public static final int ic_handle_selected = 0x7f0e00f9;

    /**
     * The height_speed icons run from 0x00fa to 0x0101, and the low_speed set later runs from
     * 0x0147 to 0x014e with matching suffixes. The distance between a height_speed entry and its
     * low_speed counterpart is 0x4d in every pair shown, but that holds only while neither set
     * gains or loses a member.
     */
    public static final int ic_height_speed_disable_poe = 0x7f0e00fa;

    public static final int ic_height_speed_lan = 0x7f0e00fb;

    public static final int ic_height_speed_mark = 0x7f0e00fc;

    public static final int ic_height_speed_poe = 0x7f0e00fd;

    public static final int ic_height_speed_port_disable = 0x7f0e00fe;

    public static final int ic_height_speed_sfp = 0x7f0e00ff;

    public static final int ic_height_speed_uport = 0x7f0e0100;

    public static final int ic_height_speed_wan = 0x7f0e0101;

    public static final int ic_help_center = 0x7f0e0102;

    public static final int ic_help_center_bg = 0x7f0e0103;

    public static final int ic_helper_icon = 0x7f0e0104;

    public static final int ic_home_shoplist = 0x7f0e0105;

    public static final int ic_image_download = 0x7f0e0106;

    public static final int ic_image_failed = 0x7f0e0107;

    public static final int ic_image_loading = 0x7f0e0108;

    public static final int ic_image_save = 0x7f0e0109;

    public static final int ic_indicator = 0x7f0e010a;

    public static final int ic_indicator_small = 0x7f0e010b;

    public static final int ic_internet_mark = 0x7f0e010c;

    public static final int ic_invited_prefix = 0x7f0e010d;

    public static final int ic_renrorex_logo = 0x7f0e010e;

    public static final int ic_renrorex_logo_en = 0x7f0e010f;

    public static final int ic_renrorex_splash = 0x7f0e0110;

    public static final int ic_last_step = 0x7f0e0111;

    /**
     * At offset 0x0112 this value is 2131624210 in decimal. A manifest or layout that refers to
     * this image by its resource name resolves to the same number, so Java code and XML agree only
     * while both read the one resource table that these values belong to.
     */
    public static final int ic_launcher = 0x7f0e0112;

    public static final int ic_launcher_en = 0x7f0e0113;

    public static final int ic_led_close = 0x7f0e0114;

    public static final int ic_left_top_recommend = 0x7f0e0115;

    public static final int ic_level_protect = 0x7f0e0116;

    public static final int ic_level_protect_white = 0x7f0e0117;

    public static final int ic_light_off = 0x7f0e0118;

    public static final int ic_light_on = 0x7f0e0119;

    /**
     * The ic_list_device_ series runs from 0x011a to 0x013c, and a separate ic_router_device_
     * series comes later. The two series do not have the same set of suffixes, so getIdentifier
     * with a name built from a model string can return 0 in one series and a valid ID in the
     * other.
     */
    public static final int ic_list_device_ac3000_500 = 0x7f0e011a;

    public static final int ic_list_device_ac3000_5000 = 0x7f0e011b;

    public static final int ic_list_device_ew12 = 0x7f0e011c;

    public static final int ic_list_device_ew15d = 0x7f0e011d;

    public static final int ic_list_device_ew3000g = 0x7f0e011e;

    public static final int ic_list_device_f3318p = 0x7f0e011f;

    public static final int ic_list_device_f3326p = 0x7f0e0120;

    public static final int ic_list_device_g2206p = 0x7f0e0121;

    public static final int ic_list_device_g2210p = 0x7f0e0122;

    public static final int ic_list_device_g2216d = 0x7f0e0123;

    public static final int ic_list_device_g2224d = 0x7f0e0124;

    public static final int ic_list_device_g3310p = 0x7f0e0125;

    public static final int ic_list_device_g3326p = 0x7f0e0126;

    public static final int ic_list_device_g3350f = 0x7f0e0127;

    public static final int ic_list_device_g5310p = 0x7f0e0128;

    public static final int ic_list_device_g5312f = 0x7f0e0129;

    public static final int ic_list_device_g5324 = 0x7f0e012a;

    public static final int ic_list_device_g5328p = 0x7f0e012b;

    public static final int ic_list_device_m20 = 0x7f0e012c;

    public static final int ic_list_device_m30 = 0x7f0e012d;

    public static final int ic_list_device_m50 = 0x7f0e012e;

    public static final int ic_list_device_s15 = 0x7f0e012f;

    /**
     * Three unknown-device list icons follow the plain unknown one, tagged gateway, mesh and
     * switch, at 0x0131 through 0x0133. Code picking one from a device kind must name each field;
     * a kind with no field here needs an explicit choice such as this plain entry at 0x0130.
     */
    public static final int ic_list_device_unknown = 0x7f0e0130;

    public static final int ic_list_device_unknown_gateway = 0x7f0e0131;

    public static final int ic_list_device_unknown_mesh = 0x7f0e0132;

    public static final int ic_list_device_unknown_switch = 0x7f0e0133;

    public static final int ic_list_device_w33ap = 0x7f0e0134;

    public static final int ic_list_device_w37ap = 0x7f0e0135;

    public static final int ic_list_device_w39ap = 0x7f0e0136;

    public static final int ic_list_device_w39ap_pro = 0x7f0e0137;

    public static final int ic_list_device_w53ap = 0x7f0e0138;

    public static final int ic_list_device_w63ap = 0x7f0e0139;

    public static final int ic_list_device_w80ap = 0x7f0e013a;

    public static final int ic_list_device_w83ap = 0x7f0e013b;

    public static final int ic_list_device_x5308f = 0x7f0e013c;

    public static final int ic_local_lable = 0x7f0e013d;

    public static final int ic_local_net = 0x7f0e013e;

    public static final int ic_local_policy = 0x7f0e013f;

    public static final int ic_location_selected = 0x7f0e0140;

    public static final int ic_lock_black = 0x7f0e0141;

    public static final int ic_lock_blue = 0x7f0e0142;

    public static final int ic_lock_mark = 0x7f0e0143;

    public static final int ic_log_center = 0x7f0e0144;

    public static final int ic_logo_guide = 0x7f0e0145;

    public static final int ic_logout = 0x7f0e0146;

    /**
     * This is the first low_speed entry, at 0x0147. Its suffix order is the same as the
     * height_speed set: disable_poe, lan, mark, poe, port_disable, sfp, uport, wan. A lookup keyed
     * by that suffix can use the same string for both sets.
     */
    public static final int ic_low_speed_disable_poe = 0x7f0e0147;

    public static final int ic_low_speed_lan = 0x7f0e0148;

    public static final int ic_low_speed_mark = 0x7f0e0149;

    public static final int ic_low_speed_poe = 0x7f0e014a;

    public static final int ic_low_speed_port_disable = 0x7f0e014b;

    public static final int ic_low_speed_sfp = 0x7f0e014c;

    public static final int ic_low_speed_uport = 0x7f0e014d;

    public static final int ic_low_speed_wan = 0x7f0e014e;

    public static final int ic_main_account = 0x7f0e014f;

    public static final int ic_main_account_uncheck = 0x7f0e0150;

    public static final int ic_main_down = 0x7f0e0151;

    public static final int ic_main_net = 0x7f0e0152;

    public static final int ic_main_net_uncheck = 0x7f0e0153;

    public static final int ic_main_tool = 0x7f0e0154;

    public static final int ic_main_tool_uncheck = 0x7f0e0155;

    public static final int ic_main_up = 0x7f0e0156;

    public static final int ic_manual_create = 0x7f0e0157;

    public static final int ic_many_people = 0x7f0e0158;

    /**
     * The gold, ordinary and silver membership icons sit at 0x0159 to 0x015b in alphabetical name
     * order, not rank order. An index built from a rank such as ordinary=0, silver=1, gold=2
     * cannot be added to the gold field's value to reach the right image.
     */
    public static final int ic_membership_level_gold = 0x7f0e0159;

    public static final int ic_membership_level_ordinary = 0x7f0e015a;

    public static final int ic_membership_level_silver = 0x7f0e015b;

    public static final int ic_menu_black_null_notice = 0x7f0e015c;

    public static final int ic_menu_block_gray = 0x7f0e015d;

    public static final int ic_menu_delete = 0x7f0e015e;

    public static final int ic_menu_gray_notice = 0x7f0e015f;

    public static final int ic_menu_gray_null_notice = 0x7f0e0160;

    public static final int ic_menu_more = 0x7f0e0161;

    public static final int ic_menu_more_gray = 0x7f0e0162;

    public static final int ic_menu_move = 0x7f0e0163;

    public static final int ic_menu_transfer = 0x7f0e0164;

    public static final int ic_menu_white_null_notice = 0x7f0e0165;

    public static final int ic_mesh_bg = 0x7f0e0166;

    public static final int ic_mesh_ew12 = 0x7f0e0167;

    public static final int ic_mesh_log = 0x7f0e0168;

    public static final int ic_mesh_reboot = 0x7f0e0169;

    public static final int ic_mobile_phone = 0x7f0e016a;

    public static final int ic_modify_name = 0x7f0e016b;

    public static final int ic_monitor_default = 0x7f0e016c;

    public static final int ic_more = 0x7f0e016d;

    public static final int ic_more_black = 0x7f0e016e;

    public static final int ic_more_red = 0x7f0e016f;

    public static final int ic_more_setting = 0x7f0e0170;

    /**
     * The checked form of more-setting is one above its base, 0x0171 against 0x0170, like the
     * bottom-device pair earlier. Each state should still be referenced by its own name.
     */
    public static final int ic_more_setting_checked = 0x7f0e0171;

    public static final int ic_net_apl = 0x7f0e0172;

    public static final int ic_net_check = 0x7f0e0173;

    public static final int ic_net_check_enable = 0x7f0e0174;

    public static final int ic_net_checked = 0x7f0e0175;

    public static final int ic_net_config = 0x7f0e0176;

    /**
     * ic_net_config2 and ic_net_config2_enable are 0x0177 and 0x0178. Here the active-looking
     * variant carries the _enable suffix, while other icons use a bare name for the active state,
     * so the suffix rule changes from one icon family to another.
     */
    public static final int ic_net_config2 = 0x7f0e0177;

    public static final int ic_net_config2_enable = 0x7f0e0178;

    public static final int ic_net_down = 0x7f0e0179;

    public static final int ic_net_experience = 0x7f0e017a;

    public static final int ic_net_gateway = 0x7f0e017b;

    public static final int ic_net_switch = 0x7f0e017c;

    public static final int ic_net_up = 0x7f0e017d;

    public static final int ic_net_upgrade = 0x7f0e017e;

    public static final int ic_network_control = 0x7f0e017f;

    public static final int ic_network_error = 0x7f0e0180;

    public static final int ic_network_upgrade_animation = 0x7f0e0181;

    public static final int ic_network_upgrading = 0x7f0e0182;

    public static final int ic_new_fun = 0x7f0e0183;

    public static final int ic_new_prj = 0x7f0e0184;

    public static final int ic_new_version = 0x7f0e0185;

    public static final int ic_new_version_icon = 0x7f0e0186;

    public static final int ic_next_gray = 0x7f0e0187;

    public static final int ic_next_right_more = 0x7f0e0188;

    public static final int ic_next_step = 0x7f0e0189;

    public static final int ic_next_step_black = 0x7f0e018a;

    public static final int ic_next_step_black_new = 0x7f0e018b;

    public static final int ic_next_step_new = 0x7f0e018c;

    public static final int ic_next_step_white = 0x7f0e018d;

    public static final int ic_no_active = 0x7f0e018e;

    public static final int ic_no_autorize = 0x7f0e018f;

    public static final int ic_no_data = 0x7f0e0190;

    public static final int ic_no_prj = 0x7f0e0191;

    public static final int ic_no_search = 0x7f0e0192;

    public static final int ic_no_wan_label = 0x7f0e0193;

    public static final int ic_node_ac = 0x7f0e0194;

    public static final int ic_node_ap = 0x7f0e0195;

    /**
     * The node icons encode a state and a model in their names: moderate, normal and trouble, each
     * for two models, plus normal_unknown. The values, 0x0196 to 0x019e, are grouped by state name
     * and not by model, so a model-first offset scheme would pick the wrong image.
     */
    public static final int ic_node_moderate_ew12 = 0x7f0e0196;

    public static final int ic_node_moderate_ew15d = 0x7f0e0197;

    public static final int ic_node_normal_ew12 = 0x7f0e0198;

    public static final int ic_node_normal_ew15d = 0x7f0e0199;

    public static final int ic_node_normal_unknown = 0x7f0e019a;

    public static final int ic_node_router = 0x7f0e019b;

    public static final int ic_node_switch = 0x7f0e019c;

    public static final int ic_node_trouble_ew12 = 0x7f0e019d;

    public static final int ic_node_trouble_ew15d = 0x7f0e019e;

    public static final int ic_normal_mark = 0x7f0e019f;

    public static final int ic_null_project = 0x7f0e01a0;

    public static final int ic_nvr_empty = 0x7f0e01a1;

    public static final int ic_off_poe = 0x7f0e01a2;

    public static final int ic_off_sfp = 0x7f0e01a3;

    public static final int ic_off_uport = 0x7f0e01a4;

    public static final int ic_online_dev_num = 0x7f0e01a5;

    public static final int ic_optimize = 0x7f0e01a6;

    public static final int ic_option_icon = 0x7f0e01a7;

    public static final int ic_password_icon = 0x7f0e01a8;

    public static final int ic_person_default = 0x7f0e01a9;

    public static final int ic_phone_icon = 0x7f0e01aa;

    public static final int ic_ping_result_detail_left = 0x7f0e01ab;

    public static final int ic_ping_result_detail_right = 0x7f0e01ac;

    public static final int ic_ping_server = 0x7f0e01ad;

    /**
     * The three poe icons at 0x01ae to 0x01b0 and the reboot pair at 0x01b1 and 0x01b2 are
     * separate resources. Disabling a reboot button visually means switching to the _disable
     * field, not changing this one.
     */
    public static final int ic_poe_blue_mark = 0x7f0e01ae;

    public static final int ic_poe_disable = 0x7f0e01af;

    public static final int ic_poe_mark = 0x7f0e01b0;

    public static final int ic_poe_reboot = 0x7f0e01b1;

    public static final int ic_poe_reboot_disable = 0x7f0e01b2;

    public static final int ic_port_disable = 0x7f0e01b3;

    public static final int ic_port_disable_mark = 0x7f0e01b4;

    public static final int ic_port_off_mark = 0x7f0e01b5;

    public static final int ic_port_set = 0x7f0e01b6;

    public static final int ic_port_set_disable = 0x7f0e01b7;

    public static final int ic_prj_filter_checked = 0x7f0e01b8;

    public static final int ic_prj_more_share = 0x7f0e01b9;

    public static final int ic_prj_num = 0x7f0e01ba;

    public static final int ic_product_none = 0x7f0e01bb;

    public static final int ic_product_plan = 0x7f0e01bc;

    public static final int ic_project_bg = 0x7f0e01bd;

    public static final int ic_project_build = 0x7f0e01be;

    public static final int ic_project_device = 0x7f0e01bf;

    public static final int ic_project_manage_more = 0x7f0e01c0;

    public static final int ic_project_net = 0x7f0e01c1;

    public static final int ic_project_search = 0x7f0e01c2;

    public static final int ic_project_search_disable = 0x7f0e01c3;

    public static final int ic_project_warnings = 0x7f0e01c4;

    public static final int ic_pull_up = 0x7f0e01c5;

    public static final int ic_pwd_close = 0x7f0e01c6;

    public static final int ic_pwd_open = 0x7f0e01c7;

    public static final int ic_reboot = 0x7f0e01c8;

    public static final int ic_recommend = 0x7f0e01c9;

    public static final int ic_red_recommend = 0x7f0e01ca;

    public static final int ic_refresh = 0x7f0e01cb;

    public static final int ic_relocation = 0x7f0e01cc;

    public static final int ic_remote_device_help = 0x7f0e01cd;

    public static final int ic_remote_group = 0x7f0e01ce;

    public static final int ic_remote_guide1 = 0x7f0e01cf;

    public static final int ic_remote_guide2 = 0x7f0e01d0;

    public static final int ic_remote_help = 0x7f0e01d1;

    public static final int ic_remote_list = 0x7f0e01d2;

    public static final int ic_remote_scan = 0x7f0e01d3;

    public static final int ic_remote_web_close = 0x7f0e01d4;

    public static final int ic_revoke_permission = 0x7f0e01d5;

    public static final int ic_roam_test = 0x7f0e01d6;

    public static final int ic_roam_test_dis = 0x7f0e01d7;

    public static final int ic_roaming_default = 0x7f0e01d8;

    public static final int ic_roaming_optimize = 0x7f0e01d9;

    public static final int ic_roaming_up = 0x7f0e01da;

    public static final int ic_rotate_alarm_bg = 0x7f0e01db;

    public static final int ic_rotate_icon = 0x7f0e01dc;

    public static final int ic_router_background = 0x7f0e01dd;

    /**
     * The ic_router_device_ series starts here at 0x01de and ends at 0x0205, 40 consecutive
     * values. Because these are compile-time constants, renaming one of these fields breaks every
     * Java reference at compile time, but getIdentifier lookups by string fail only at run time,
     * returning 0.
     */
    public static final int ic_router_device_ac3000_1000 = 0x7f0e01de;

    public static final int ic_router_device_ac3000_500 = 0x7f0e01df;

    public static final int ic_router_device_ac3000_5000 = 0x7f0e01e0;

    public static final int ic_router_device_eg100 = 0x7f0e01e1;

    public static final int ic_router_device_ew12 = 0x7f0e01e2;

    public static final int ic_router_device_ew15d = 0x7f0e01e3;

    public static final int ic_router_device_ew3000g = 0x7f0e01e4;

    public static final int ic_router_device_g2205d = 0x7f0e01e5;

    public static final int ic_router_device_g2206p = 0x7f0e01e6;

    public static final int ic_router_device_g2208d = 0x7f0e01e7;

    public static final int ic_router_device_g2210p = 0x7f0e01e8;

    public static final int ic_router_device_g2216d = 0x7f0e01e9;

    public static final int ic_router_device_g2224d = 0x7f0e01ea;

    public static final int ic_router_device_g2226f = 0x7f0e01eb;

    public static final int ic_router_device_g3310f = 0x7f0e01ec;

    public static final int ic_router_device_g3310p = 0x7f0e01ed;

    public static final int ic_router_device_g3318p = 0x7f0e01ee;

    public static final int ic_router_device_g3326p = 0x7f0e01ef;

    public static final int ic_router_device_g3328f = 0x7f0e01f0;

    public static final int ic_router_device_g3328p = 0x7f0e01f1;

    public static final int ic_router_device_g3350f = 0x7f0e01f2;

    public static final int ic_router_device_g5310p = 0x7f0e01f3;

    public static final int ic_router_device_g5312f = 0x7f0e01f4;

    public static final int ic_router_device_g5324 = 0x7f0e01f5;

    public static final int ic_router_device_g5328f = 0x7f0e01f6;

    public static final int ic_router_device_g5328p = 0x7f0e01f7;

    public static final int ic_router_device_g5328x = 0x7f0e01f8;

    /**
     * Some models appear only in this router series and some only in the list series.
     * Missing-model handling cannot rely on the two series mirroring each other; each name string
     * has to be checked against its own series.
     */
    public static final int ic_router_device_m10 = 0x7f0e01f9;

    public static final int ic_router_device_m30 = 0x7f0e01fa;

    public static final int ic_router_device_m50 = 0x7f0e01fb;

    public static final int ic_router_device_m80 = 0x7f0e01fc;

    public static final int ic_router_device_v33 = 0x7f0e01fd;

    public static final int ic_router_device_w33ap = 0x7f0e01fe;

    public static final int ic_router_device_w36ap = 0x7f0e01ff;

    public static final int ic_router_device_w37ap = 0x7f0e0200;

    public static final int ic_router_device_w53ap = 0x7f0e0201;

    public static final int ic_router_device_w63ap = 0x7f0e0202;

    public static final int ic_router_device_w80ap = 0x7f0e0203;

    public static final int ic_router_device_w83ap = 0x7f0e0204;

    public static final int ic_router_device_x5308f = 0x7f0e0205;

    public static final int ic_saft_logo = 0x7f0e0206;

    public static final int ic_saved = 0x7f0e0207;

    public static final int ic_saving = 0x7f0e0208;

    public static final int ic_scan_code = 0x7f0e0209;

    public static final int ic_scan_create = 0x7f0e020a;

    public static final int ic_scan_it = 0x7f0e020b;

    public static final int ic_scan_lot = 0x7f0e020c;

    public static final int ic_scan_picture = 0x7f0e020d;

    public static final int ic_scan_single = 0x7f0e020e;

    public static final int ic_scene_education = 0x7f0e020f;

    public static final int ic_scene_enterprise = 0x7f0e0210;

    public static final int ic_scene_entertainment = 0x7f0e0211;

    public static final int ic_scene_factroy = 0x7f0e0212;

    public static final int ic_scene_hotel = 0x7f0e0213;

    public static final int ic_scene_market = 0x7f0e0214;

    public static final int ic_scene_medical = 0x7f0e0215;

    public static final int ic_scene_restaurant = 0x7f0e0216;

    public static final int ic_score_consume = 0x7f0e0217;

    public static final int ic_score_mark = 0x7f0e0218;

    /**
     * The two white score marks carry the numbers 15 and 2 only inside their names. Those digits
     * are not offsets and play no part in the values, 0x0219 and 0x021a.
     */
    public static final int ic_score_mark_15_white = 0x7f0e0219;

    public static final int ic_score_mark_2_white = 0x7f0e021a;

    public static final int ic_score_shop = 0x7f0e021b;

    public static final int ic_search = 0x7f0e021c;

    public static final int ic_search_black = 0x7f0e021d;

    public static final int ic_search_black_new = 0x7f0e021e;

    public static final int ic_search_gray_new = 0x7f0e021f;

    public static final int ic_search_little = 0x7f0e0220;

    public static final int ic_search_loading = 0x7f0e0221;

    public static final int ic_search_no_data = 0x7f0e0222;

    public static final int ic_search_scan = 0x7f0e0223;

    public static final int ic_search_white = 0x7f0e0224;

    public static final int ic_select_some = 0x7f0e0225;

    public static final int ic_selection = 0x7f0e0226;

    public static final int ic_setup_about = 0x7f0e0227;

    public static final int ic_sfp_mark = 0x7f0e0228;

    public static final int ic_share = 0x7f0e0229;

    public static final int ic_share_facebook = 0x7f0e022a;

    public static final int ic_share_list_none = 0x7f0e022b;

    public static final int ic_share_local = 0x7f0e022c;

    public static final int ic_share_project = 0x7f0e022d;

    public static final int ic_share_record = 0x7f0e022e;

    public static final int ic_share_switch = 0x7f0e022f;

    public static final int ic_share_wechat = 0x7f0e0230;

    public static final int ic_shop_add = 0x7f0e0231;

    public static final int ic_shop_add_dis = 0x7f0e0232;

    public static final int ic_shop_cloud_tip = 0x7f0e0233;

    public static final int ic_shop_minus = 0x7f0e0234;

    public static final int ic_shop_minus_dis = 0x7f0e0235;

    public static final int ic_silver_mark = 0x7f0e0236;

    public static final int ic_slider_btn = 0x7f0e0237;

    public static final int ic_small_person_default = 0x7f0e0238;

    public static final int ic_smart_helper = 0x7f0e0239;

    public static final int ic_smart_label = 0x7f0e023a;

    public static final int ic_smart_wifi = 0x7f0e023b;

    public static final int ic_smart_wifi_dis = 0x7f0e023c;

    public static final int ic_sort_gray = 0x7f0e023d;

    public static final int ic_sort_icon = 0x7f0e023e;

    public static final int ic_speed_control = 0x7f0e023f;

    public static final int ic_speed_down = 0x7f0e0240;

    public static final int ic_speed_up = 0x7f0e0241;

    public static final int ic_step_finish = 0x7f0e0242;

    public static final int ic_step_prepar = 0x7f0e0243;

    public static final int ic_success_icon = 0x7f0e0244;

    public static final int ic_switch_background = 0x7f0e0245;

    /**
     * The switch toggles come in close, open, gray and red forms, each with a _disable partner
     * where one exists. ic_switch_red at 0x024e has no such partner, so a helper that always
     * appends _disable finds nothing for it.
     */
    public static final int ic_switch_close = 0x7f0e0246;

    public static final int ic_switch_close_disable = 0x7f0e0247;

    public static final int ic_switch_disable = 0x7f0e0248;

    public static final int ic_switch_gray = 0x7f0e0249;

    public static final int ic_switch_gray_disable = 0x7f0e024a;

    public static final int ic_switch_group = 0x7f0e024b;

    public static final int ic_switch_open = 0x7f0e024c;

    public static final int ic_switch_open_disable = 0x7f0e024d;

    public static final int ic_switch_red = 0x7f0e024e;

    public static final int ic_sys_log = 0x7f0e024f;

    public static final int ic_sys_run_log = 0x7f0e0250;

    public static final int ic_tenda_experience = 0x7f0e0251;

    public static final int ic_time_borad = 0x7f0e0252;

    public static final int ic_time_restart = 0x7f0e0253;

    public static final int ic_tip_blue_rectangle = 0x7f0e0254;

    public static final int ic_to_top = 0x7f0e0255;

    public static final int ic_toast_error = 0x7f0e0256;

    public static final int ic_toast_success = 0x7f0e0257;

    public static final int ic_toast_warning = 0x7f0e0258;

    public static final int ic_tool_bg = 0x7f0e0259;

    public static final int ic_tool_brige = 0x7f0e025a;

    public static final int ic_tool_community = 0x7f0e025b;

    public static final int ic_tool_custom = 0x7f0e025c;

    public static final int ic_tool_package = 0x7f0e025d;

    public static final int ic_tool_ping = 0x7f0e025e;

    public static final int ic_tool_plan = 0x7f0e025f;

    public static final int ic_tool_poe = 0x7f0e0260;

    public static final int ic_tool_product = 0x7f0e0261;

    public static final int ic_tool_roam = 0x7f0e0262;

    public static final int ic_tool_signal = 0x7f0e0263;

    public static final int ic_tool_sky = 0x7f0e0264;

    public static final int ic_tool_speed = 0x7f0e0265;

    public static final int ic_tool_ssh = 0x7f0e0266;

    public static final int ic_tool_telnet = 0x7f0e0267;

    public static final int ic_tool_tracert = 0x7f0e0268;

    public static final int ic_tool_train = 0x7f0e0269;

    public static final int ic_twitter_label = 0x7f0e026a;

    /**
     * The unchecked pair is at 0x026b and 0x026c. ic_checked is far away at 0x0085, so the checked
     * and unchecked icons are never neighbours, and a toggle cannot move between them by adding or
     * subtracting a fixed step.
     */
    public static final int ic_uncheck = 0x7f0e026b;

    public static final int ic_uncheck_disable = 0x7f0e026c;

    public static final int ic_unique_code = 0x7f0e026d;

    public static final int ic_unknown_info = 0x7f0e026e;

    public static final int ic_unknown_speed_lan = 0x7f0e026f;

    public static final int ic_unknown_speed_mark = 0x7f0e0270;

    public static final int ic_unknown_speed_wan = 0x7f0e0271;

    public static final int ic_up_arrow = 0x7f0e0272;

    public static final int ic_up_port_mark = 0x7f0e0273;

    public static final int ic_up_speed = 0x7f0e0274;

    public static final int ic_up_speed_dis = 0x7f0e0275;

    public static final int ic_up_triangle = 0x7f0e0276;

    public static final int ic_up_triangle_enable = 0x7f0e0277;

    public static final int ic_update_push = 0x7f0e0278;

    public static final int ic_upgrade = 0x7f0e0279;

    public static final int ic_upgrade_done = 0x7f0e027a;

    public static final int ic_user_device = 0x7f0e027b;

    public static final int ic_v_gold = 0x7f0e027c;

    public static final int ic_v_ordinary = 0x7f0e027d;

    public static final int ic_v_silver = 0x7f0e027e;

    public static final int ic_video_distribution = 0x7f0e027f;

    public static final int ic_vip_center = 0x7f0e0280;

    public static final int ic_vip_gold = 0x7f0e0281;

    public static final int ic_vip_normal = 0x7f0e0282;

    public static final int ic_vip_silver = 0x7f0e0283;

    public static final int ic_waring_message = 0x7f0e0284;

    public static final int ic_warning_blue = 0x7f0e0285;

    public static final int ic_warning_info = 0x7f0e0286;

    public static final int ic_warning_mark = 0x7f0e0287;

    public static final int ic_warning_notice = 0x7f0e0288;

    public static final int ic_warning_red = 0x7f0e0289;

    public static final int ic_web_confirm = 0x7f0e028a;

    public static final int ic_web_confirm_en = 0x7f0e028b;

    public static final int ic_web_confirm_tenda = 0x7f0e028c;

    public static final int ic_web_confirm_tenda_ch = 0x7f0e028d;

    public static final int ic_wechat_colloction_lable = 0x7f0e028e;

    public static final int ic_wechat_icon = 0x7f0e028f;

    public static final int ic_wechat_label = 0x7f0e0290;

    public static final int ic_white_back = 0x7f0e0291;

    public static final int ic_white_close = 0x7f0e0292;

    public static final int ic_wifi_config = 0x7f0e0293;

    public static final int ic_wifi_created = 0x7f0e0294;

    public static final int ic_wifi_lock = 0x7f0e0295;

    public static final int ic_wifi_manage = 0x7f0e0296;

    public static final int ic_wifi_mark = 0x7f0e0297;

    public static final int ic_wired_limit = 0x7f0e0298;

    public static final int ic_wired_log = 0x7f0e0299;

    public static final int ic_wired_run_log = 0x7f0e029a;

    public static final int ic_wireless_ap_run_log = 0x7f0e029b;

    public static final int ic_wireless_check = 0x7f0e029c;

    public static final int ic_wireless_guest = 0x7f0e029d;

    public static final int ic_wireless_guide = 0x7f0e029e;

    public static final int ic_wireless_mark = 0x7f0e029f;

    public static final int ic_wireless_run_log = 0x7f0e02a0;

    public static final int ic_wirless_test = 0x7f0e02a1;

    public static final int ic_work_mode = 0x7f0e02a2;

    public static final int ic_yellow_warning_old = 0x7f0e02a3;

    /**
     * The icn_ entries begin here at 0x02a4 and overlap in meaning with some ic_ entries, for
     * example icn_close against ic_close. Both prefixes name separate resources with separate
     * values, so changing the image behind one prefix leaves the other unchanged.
     */
    public static final int icn_abnormal_red = 0x7f0e02a4;

    public static final int icn_about_black = 0x7f0e02a5;

    public static final int icn_about_gray = 0x7f0e02a6;

    public static final int icn_access = 0x7f0e02a7;

    public static final int icn_add = 0x7f0e02a8;

    public static final int icn_add_blue = 0x7f0e02a9;

    public static final int icn_add_white = 0x7f0e02aa;

    public static final int icn_aencryption = 0x7f0e02ab;

    public static final int icn_alarm = 0x7f0e02ac;

    public static final int icn_app_qr = 0x7f0e02ad;

    public static final int icn_aps = 0x7f0e02ae;

    public static final int icn_arrow_blue = 0x7f0e02af;

    public static final int icn_batch_remarks = 0x7f0e02b0;

    public static final int icn_batch_remarks_black = 0x7f0e02b1;

    public static final int icn_blacklist = 0x7f0e02b2;

    public static final int icn_bridge_camera = 0x7f0e02b3;

    public static final int icn_bridge_camera_done = 0x7f0e02b4;

    public static final int icn_bridge_choose_community = 0x7f0e02b5;

    public static final int icn_bridge_choose_elevator = 0x7f0e02b6;

    public static final int icn_bridge_choose_factory = 0x7f0e02b7;

    public static final int icn_bridge_choose_farm = 0x7f0e02b8;

    public static final int icn_bridge_choose_reservoir = 0x7f0e02b9;

    public static final int icn_bridge_choose_select = 0x7f0e02ba;

    public static final int icn_bridge_choose_tower = 0x7f0e02bb;

    public static final int icn_bridge_cover = 0x7f0e02bc;

    public static final int icn_bridge_cover_direct = 0x7f0e02bd;

    public static final int icn_bridge_decode = 0x7f0e02be;

    public static final int icn_bridge_decode_done = 0x7f0e02bf;

    public static final int icn_bridge_detail_offline = 0x7f0e02c0;

    public static final int icn_bridge_detail_unknown = 0x7f0e02c1;

    public static final int icn_bridge_distance = 0x7f0e02c2;

    public static final int icn_bridge_distance_done = 0x7f0e02c3;

    public static final int icn_bridge_done = 0x7f0e02c4;

    public static final int icn_bridge_group = 0x7f0e02c5;

    public static final int icn_bridge_many = 0x7f0e02c6;

    public static final int icn_bridge_receive = 0x7f0e02c7;

    public static final int icn_bridge_receive_done = 0x7f0e02c8;

    public static final int icn_bridge_resolve = 0x7f0e02c9;

    public static final int icn_bridge_resolve_done = 0x7f0e02ca;

    public static final int icn_bridge_single = 0x7f0e02cb;

    public static final int icn_bridge_unknown = 0x7f0e02cc;

    public static final int icn_bridge_wifi = 0x7f0e02cd;

    public static final int icn_circle_red = 0x7f0e02ce;

    public static final int icn_clear_red = 0x7f0e02cf;

    public static final int icn_close = 0x7f0e02d0;

    public static final int icn_cloud_distribution = 0x7f0e02d1;

    public static final int icn_cloud_distribution_gray = 0x7f0e02d2;

    public static final int icn_computer = 0x7f0e02d3;

    public static final int icn_copy_url = 0x7f0e02d4;

    public static final int icn_cover = 0x7f0e02d5;

    public static final int icn_defalt_bridge = 0x7f0e02d6;

    public static final int icn_defalt_switch = 0x7f0e02d7;

    public static final int icn_delete = 0x7f0e02d8;

    public static final int icn_delete_circle = 0x7f0e02d9;

    public static final int icn_delete_disable = 0x7f0e02da;

    public static final int icn_delete_gray = 0x7f0e02db;

    public static final int icn_delete_menu = 0x7f0e02dc;

    public static final int icn_delete_red = 0x7f0e02dd;

    /**
     * This red delete icon has a _dis partner at 0x02de. The gray and plain delete icons at 0x02d8
     * and 0x02db do not, so the disabled look is available only for the variants that have a
     * partner field.
     */
    public static final int icn_delete_red_dis = 0x7f0e02de;

    public static final int icn_dev_password = 0x7f0e02df;

    public static final int icn_dev_password_disable = 0x7f0e02e0;

    public static final int icn_device_add = 0x7f0e02e1;

    public static final int icn_device_add_dis = 0x7f0e02e2;

    public static final int icn_down_terminal = 0x7f0e02e3;

    public static final int icn_edit = 0x7f0e02e4;

    public static final int icn_edit_black = 0x7f0e02e5;

    public static final int icn_edit_gray = 0x7f0e02e6;

    public static final int icn_error = 0x7f0e02e7;

    public static final int icn_error_big = 0x7f0e02e8;

    public static final int icn_excel = 0x7f0e02e9;

    public static final int icn_facebook = 0x7f0e02ea;

    public static final int icn_facebook_disable = 0x7f0e02eb;

    public static final int icn_grid = 0x7f0e02ec;

    public static final int icn_guest = 0x7f0e02ed;

    public static final int icn_guest_dis = 0x7f0e02ee;

    public static final int icn_help_center = 0x7f0e02ef;

    public static final int icn_hybrid = 0x7f0e02f0;

    public static final int icn_interface = 0x7f0e02f1;

    public static final int icn_internet = 0x7f0e02f2;

    public static final int icn_internet_management = 0x7f0e02f3;

    public static final int icn_internet_management_dis = 0x7f0e02f4;

    public static final int icn_internet_speed = 0x7f0e02f5;

    public static final int icn_internet_speed_dis = 0x7f0e02f6;

    public static final int icn_lan_select = 0x7f0e02f7;

    public static final int icn_lan_select_dis = 0x7f0e02f8;

    public static final int icn_lan_unselect = 0x7f0e02f9;

    public static final int icn_lan_unselect_dis = 0x7f0e02fa;

    public static final int icn_light_close = 0x7f0e02fb;

    public static final int icn_light_close_dis = 0x7f0e02fc;

    public static final int icn_light_open = 0x7f0e02fd;

    public static final int icn_light_open_dis = 0x7f0e02fe;

    public static final int icn_list = 0x7f0e02ff;

    public static final int icn_load = 0x7f0e0300;

    public static final int icn_locally_blue = 0x7f0e0301;

    public static final int icn_locally_nor = 0x7f0e0302;

    public static final int icn_log_center = 0x7f0e0303;

    public static final int icn_log_center_dis = 0x7f0e0304;

    public static final int icn_mainten = 0x7f0e0305;

    public static final int icn_mainten_dis = 0x7f0e0306;

    public static final int icn_manage_wifi = 0x7f0e0307;

    public static final int icn_menu_blacklist = 0x7f0e0308;

    public static final int icn_menu_clear = 0x7f0e0309;

    public static final int icn_menu_fillter = 0x7f0e030a;

    public static final int icn_menu_more = 0x7f0e030b;

    public static final int icn_menu_time = 0x7f0e030c;

    public static final int icn_message_none = 0x7f0e030d;

    public static final int icn_mode_ap = 0x7f0e030e;

    public static final int icn_mode_client = 0x7f0e030f;

    public static final int icn_modify_name = 0x7f0e0310;

    public static final int icn_modify_name_dis = 0x7f0e0311;

    public static final int icn_network_optimization = 0x7f0e0312;

    public static final int icn_network_optimization_dis = 0x7f0e0313;

    public static final int icn_networking_configuration = 0x7f0e0314;

    public static final int icn_networking_configuration_dis = 0x7f0e0315;

    public static final int icn_no_ap = 0x7f0e0316;

    public static final int icn_no_router = 0x7f0e0317;

    public static final int icn_no_wifi = 0x7f0e0318;

    public static final int icn_notify = 0x7f0e0319;

    public static final int icn_optimization_blue = 0x7f0e031a;

    public static final int icn_optimization_problem = 0x7f0e031b;

    public static final int icn_optimization_record = 0x7f0e031c;

    public static final int icn_picture = 0x7f0e031d;

    public static final int icn_poe = 0x7f0e031e;

    public static final int icn_poe_match = 0x7f0e031f;

    public static final int icn_poe_port = 0x7f0e0320;

    public static final int icn_poe_reboot = 0x7f0e0321;

    public static final int icn_poe_reboot_disable = 0x7f0e0322;

    public static final int icn_poe_rebooting = 0x7f0e0323;

    public static final int icn_port_combination = 0x7f0e0324;

    public static final int icn_port_combination_disable = 0x7f0e0325;

    public static final int icn_port_combination_green = 0x7f0e0326;

    public static final int icn_port_combination_yellow = 0x7f0e0327;

    public static final int icn_port_fail = 0x7f0e0328;

    /**
     * The port trust icons use up, down, upper, sfp and small in their names, and the untrust set
     * repeats those suffixes. Each untrust entry is 7 above its trust counterpart, for example
     * 0x0330 against 0x0329, but this spacing is a coincidence of the current names and not a rule
     * the class keeps.
     */
    public static final int icn_port_trust_down = 0x7f0e0329;

    public static final int icn_port_trust_sfp_down = 0x7f0e032a;

    public static final int icn_port_trust_sfp_upper_down = 0x7f0e032b;

    public static final int icn_port_trust_small = 0x7f0e032c;

    public static final int icn_port_trust_up = 0x7f0e032d;

    public static final int icn_port_trust_upper_down = 0x7f0e032e;

    public static final int icn_port_trust_upper_up = 0x7f0e032f;

    public static final int icn_port_untrust_down = 0x7f0e0330;

    public static final int icn_port_untrust_sfp_down = 0x7f0e0331;

    public static final int icn_port_untrust_sfp_upper_down = 0x7f0e0332;

    public static final int icn_port_untrust_small = 0x7f0e0333;

    public static final int icn_port_untrust_up = 0x7f0e0334;

    public static final int icn_port_untrust_upper_down = 0x7f0e0335;

    public static final int icn_port_untrust_upper_up = 0x7f0e0336;

    public static final int icn_position = 0x7f0e0337;

    public static final int icn_position_white = 0x7f0e0338;

    public static final int icn_project_trusteeship = 0x7f0e0339;

    public static final int icn_project_trusteeship_dis = 0x7f0e033a;

    public static final int icn_prt_sfp_r = 0x7f0e033b;

    public static final int icn_ptp_result = 0x7f0e033c;

    public static final int icn_ptps_result = 0x7f0e033d;

    public static final int icn_ptps_result_all = 0x7f0e033e;

    public static final int icn_quadrilateral_gray = 0x7f0e033f;

    public static final int icn_quadrilateral_red = 0x7f0e0340;

    public static final int icn_quadrilateral_single = 0x7f0e0341;

    public static final int icn_radiofrequency = 0x7f0e0342;

    public static final int icn_radiofrequency_dis = 0x7f0e0343;

    public static final int icn_refresh = 0x7f0e0344;

    public static final int icn_remove_online = 0x7f0e0345;

    public static final int icn_restart = 0x7f0e0346;

    public static final int icn_restart_dis = 0x7f0e0347;

    public static final int icn_rf_close = 0x7f0e0348;

    public static final int icn_right = 0x7f0e0349;

    public static final int icn_right_arrow = 0x7f0e034a;

    public static final int icn_right_arrow_disable = 0x7f0e034b;

    public static final int icn_right_arrow_gray = 0x7f0e034c;

    public static final int icn_right_small = 0x7f0e034d;

    public static final int icn_roaming = 0x7f0e034e;

    public static final int icn_roaming_tuning = 0x7f0e034f;

    public static final int icn_roaming_tuning_dis = 0x7f0e0350;

    public static final int icn_save_picture = 0x7f0e0351;

    public static final int icn_selected = 0x7f0e0352;

    public static final int icn_selected_blue = 0x7f0e0353;

    public static final int icn_selected_green = 0x7f0e0354;

    public static final int icn_setting = 0x7f0e0355;

    public static final int icn_setting_disable = 0x7f0e0356;

    public static final int icn_share_bg = 0x7f0e0357;

    public static final int icn_share_black = 0x7f0e0358;

    public static final int icn_share_picture = 0x7f0e0359;

    public static final int icn_share_recommond = 0x7f0e035a;

    public static final int icn_share_txt = 0x7f0e035b;

    public static final int icn_share_white = 0x7f0e035c;

    public static final int icn_sharing_app = 0x7f0e035d;

    /**
     * icn_signal_0 through icn_signal_4 fill 0x035e to 0x0362, so level n gives icn_signal_0 + n
     * for n from 0 to 4. At n = 5 the sum is 0x0363, which is icn_signal_green, so any computed
     * level has to be clamped to 0..4 before it is added.
     */
    public static final int icn_signal_0 = 0x7f0e035e;

    public static final int icn_signal_1 = 0x7f0e035f;

    public static final int icn_signal_2 = 0x7f0e0360;

    public static final int icn_signal_3 = 0x7f0e0361;

    public static final int icn_signal_4 = 0x7f0e0362;

    /**
     * The colour signal icons alternate plain and _lock: green 0x0363, green_lock 0x0364, red
     * 0x0365, red_lock 0x0366, yellow 0x0367, yellow_lock 0x0368. The colour order is
     * alphabetical, so a strength-ordered index does not line up with it.
     */
    public static final int icn_signal_green = 0x7f0e0363;

    public static final int icn_signal_green_lock = 0x7f0e0364;

    public static final int icn_signal_red = 0x7f0e0365;

    public static final int icn_signal_red_lock = 0x7f0e0366;

    public static final int icn_signal_yellow = 0x7f0e0367;

    public static final int icn_signal_yellow_lock = 0x7f0e0368;

    public static final int icn_speed_down = 0x7f0e0369;

    public static final int icn_speed_up = 0x7f0e036a;

    public static final int icn_success = 0x7f0e036b;

    public static final int icn_success_big = 0x7f0e036c;

    public static final int icn_switch_black = 0x7f0e036d;

    public static final int icn_switch_blue = 0x7f0e036e;

    public static final int icn_switch_delete = 0x7f0e036f;

    public static final int icn_switch_delete_disable = 0x7f0e0370;

    public static final int icn_switch_e_web = 0x7f0e0371;

    public static final int icn_switch_e_web_disable = 0x7f0e0372;

    public static final int icn_switch_restart = 0x7f0e0373;

    public static final int icn_switch_restart_disable = 0x7f0e0374;

    public static final int icn_switch_restart_poe = 0x7f0e0375;

    public static final int icn_switch_restart_poe_disable = 0x7f0e0376;

    public static final int icn_switch_save = 0x7f0e0377;

    /**
     * This field is spelled _diable while its neighbours use _disable. A name-based lookup that
     * appends _disable to icn_switch_save gets 0 from getIdentifier, while a direct field
     * reference compiles and resolves to 0x0378.
     */
    public static final int icn_switch_save_diable = 0x7f0e0378;

    public static final int icn_switch_tip = 0x7f0e0379;

    public static final int icn_switch_tip_blue = 0x7f0e037a;

    public static final int icn_switch_tip_disable = 0x7f0e037b;

    public static final int icn_switch_transfer = 0x7f0e037c;

    public static final int icn_switch_transfer_disable = 0x7f0e037d;

    public static final int icn_switch_upgrade = 0x7f0e037e;

    public static final int icn_switch_upgrade_bg = 0x7f0e037f;

    public static final int icn_switch_version = 0x7f0e0380;

    public static final int icn_switch_version_disable = 0x7f0e0381;

    public static final int icn_target_network = 0x7f0e0382;

    public static final int icn_terminal_computer = 0x7f0e0383;

    public static final int icn_terminal_small = 0x7f0e0384;

    public static final int icn_terminal_wire = 0x7f0e0385;

    public static final int icn_timing = 0x7f0e0386;

    public static final int icn_tip_gray = 0x7f0e0387;

    public static final int icn_tips_green = 0x7f0e0388;

    public static final int icn_tool_light = 0x7f0e0389;

    public static final int icn_tool_light_dis = 0x7f0e038a;

    public static final int icn_tool_vlan = 0x7f0e038b;

    public static final int icn_tool_vlan_dis = 0x7f0e038c;

    public static final int icn_tool_wifi_timing = 0x7f0e038d;

    public static final int icn_tool_wifi_timing_dis = 0x7f0e038e;

    public static final int icn_top = 0x7f0e038f;

    public static final int icn_trunk = 0x7f0e0390;

    public static final int icn_unbinding = 0x7f0e0391;

    public static final int icn_up_terminal = 0x7f0e0392;

    public static final int icn_upgrade = 0x7f0e0393;

    public static final int icn_upgrade_dis = 0x7f0e0394;

    public static final int icn_upgrade_fail = 0x7f0e0395;

    public static final int icn_upgrade_rocket = 0x7f0e0396;

    public static final int icn_upgrade_top_bg = 0x7f0e0397;

    public static final int icn_video_play = 0x7f0e0398;

    public static final int icn_video_stop = 0x7f0e0399;

    public static final int icn_visitors_blue = 0x7f0e039a;

    public static final int icn_visitors_nor = 0x7f0e039b;

    public static final int icn_warning = 0x7f0e039c;

    public static final int icn_warning_blue = 0x7f0e039d;

    public static final int icn_warning_green = 0x7f0e039e;

    public static final int icn_warning_red = 0x7f0e039f;

    public static final int icn_warning_yellow = 0x7f0e03a0;

    public static final int icn_wechat = 0x7f0e03a1;

    public static final int icn_wechat_collection = 0x7f0e03a2;

    public static final int icn_wechat_friendround = 0x7f0e03a3;

    public static final int icn_wechat_label = 0x7f0e03a4;

    public static final int icn_wechat_white = 0x7f0e03a5;

    public static final int icn_whole_wifi_tip = 0x7f0e03a6;

    public static final int icn_wifi = 0x7f0e03a7;

    public static final int icn_wifi_band = 0x7f0e03a8;

    public static final int icn_wifi_gray = 0x7f0e03a9;

    public static final int icn_wifi_green = 0x7f0e03aa;

    public static final int icn_wifi_group = 0x7f0e03ab;

    public static final int icn_wifi_group_small = 0x7f0e03ac;

    public static final int icn_wifi_guest = 0x7f0e03ad;

    public static final int icn_wifi_lock = 0x7f0e03ae;

    public static final int icn_wifi_management = 0x7f0e03af;

    public static final int icn_wifi_management_dis = 0x7f0e03b0;

    /**
     * The wifi status icons come in several colours plus none, small, gray and lock forms, spread
     * from 0x03a7 to 0x03b6 in name order. Choosing one from a signal quality therefore needs an
     * explicit mapping to field names rather than arithmetic on these values.
     */
    public static final int icn_wifi_none = 0x7f0e03b1;

    public static final int icn_wifi_red = 0x7f0e03b2;

    public static final int icn_wifi_small = 0x7f0e03b3;

    public static final int icn_wifi_timing = 0x7f0e03b4;

    public static final int icn_wifi_visitor = 0x7f0e03b5;

    public static final int icn_wifi_yellow = 0x7f0e03b6;

    public static final int icn_wireless_green = 0x7f0e03b7;

    public static final int icn_work_mode = 0x7f0e03b8;

    public static final int icn_work_mode_dis = 0x7f0e03b9;

    /**
     * The img_ entries begin at 0x03ba. The three banner images at 0x03be, 0x03bf and 0x03c0 are
     * consecutive, so banner k maps to img_banner_1 + (k - 1) for k from 1 to 3. At k = 4 the sum
     * gives img_cabling_free_networking instead.
     */
    public static final int img_access = 0x7f0e03ba;

    public static final int img_add_cloud = 0x7f0e03bb;

    public static final int img_add_scan = 0x7f0e03bc;

    public static final int img_add_wifi = 0x7f0e03bd;

    public static final int img_banner_1 = 0x7f0e03be;

    public static final int img_banner_2 = 0x7f0e03bf;

    public static final int img_banner_3 = 0x7f0e03c0;

    public static final int img_cabling_free_networking = 0x7f0e03c1;

    public static final int img_cabling_free_networking_add = 0x7f0e03c2;

    /**
     * Both cloud step images use the stpe spelling, at 0x03c3 and 0x03c4. A name built with the
     * word step does not match them and yields 0 from getIdentifier.
     */
    public static final int img_cloud_stpe1 = 0x7f0e03c3;

    public static final int img_cloud_stpe2 = 0x7f0e03c4;

    public static final int img_gold_member = 0x7f0e03c5;

    public static final int img_guest_wifi_top = 0x7f0e03c6;

    public static final int img_hybrid = 0x7f0e03c7;

    public static final int img_label = 0x7f0e03c8;

    public static final int img_message = 0x7f0e03c9;

    public static final int img_new_dev_bg = 0x7f0e03ca;

    public static final int img_noting = 0x7f0e03cb;

    public static final int img_noting_gps = 0x7f0e03cc;

    public static final int img_ordinary_member = 0x7f0e03cd;

    public static final int img_pic_damage = 0x7f0e03ce;

    public static final int img_product_brand = 0x7f0e03cf;

    public static final int img_project_background = 0x7f0e03d0;

    public static final int img_remote_alarm = 0x7f0e03d1;

    public static final int img_remote_icon = 0x7f0e03d2;

    public static final int img_remote_line = 0x7f0e03d3;

    public static final int img_remote_step1 = 0x7f0e03d4;

    public static final int img_remote_step2 = 0x7f0e03d5;

    public static final int img_remote_tip1 = 0x7f0e03d6;

    public static final int img_remote_tip2 = 0x7f0e03d7;

    public static final int img_scan_err = 0x7f0e03d8;

    public static final int img_scan_error = 0x7f0e03d9;

    public static final int img_sharing_diagram = 0x7f0e03da;

    public static final int img_signal_wifi_timing = 0x7f0e03db;

    public static final int img_silver_member = 0x7f0e03dc;

    public static final int img_standard_net_working_add = 0x7f0e03dd;

    public static final int img_standard_networking = 0x7f0e03de;

    public static final int img_tabs_bg_left = 0x7f0e03df;

    public static final int img_tabs_bg_right = 0x7f0e03e0;

    public static final int img_trunk = 0x7f0e03e1;

    public static final int img_video_damage = 0x7f0e03e2;

    public static final int img_video_schedule = 0x7f0e03e3;

    public static final int img_wifi_encryption = 0x7f0e03e4;

    public static final int img_wifi_settings = 0x7f0e03e5;

    public static final int layout_empty_status = 0x7f0e03e6;

    public static final int layout_empty_status_search = 0x7f0e03e7;

    public static final int mesh_ai_wireless_opt = 0x7f0e03e8;

    public static final int mesh_guide_check_ok = 0x7f0e03e9;

    public static final int mesh_guide_checking_wan = 0x7f0e03ea;

    public static final int mesh_intenet_check = 0x7f0e03eb;

    public static final int mesh_intenet_check_error = 0x7f0e03ec;

    public static final int mesh_intenet_check_roud = 0x7f0e03ed;

    public static final int mesh_main_net_ball = 0x7f0e03ee;

    public static final int mesh_map_join_notice = 0x7f0e03ef;

    public static final int mesh_more_node = 0x7f0e03f0;

    public static final int mesh_network_config = 0x7f0e03f1;

    public static final int mesh_network_upgrade = 0x7f0e03f2;

    public static final int mesh_no_network_cable = 0x7f0e03f3;

    public static final int mesh_node_list_offline = 0x7f0e03f4;

    public static final int mesh_node_list_online = 0x7f0e03f5;

    public static final int mesh_wireless_config = 0x7f0e03f6;

    public static final int mesh_work_mode = 0x7f0e03f7;

    /**
     * The port_ entries run from 0x03f8 to 0x0421. The SFP variants here are spelled spf, for
     * example port_spf_access_down at 0x0417, while the ic_ and icn_ entries spell it sfp, so
     * string-built names must keep each family's own spelling.
     */
    public static final int port_abnormal = 0x7f0e03f8;

    public static final int port_access_down = 0x7f0e03f9;

    public static final int port_access_small = 0x7f0e03fa;

    public static final int port_access_up = 0x7f0e03fb;

    public static final int port_ap = 0x7f0e03fc;

    public static final int port_bridge = 0x7f0e03fd;

    public static final int port_camera = 0x7f0e03fe;

    public static final int port_computer = 0x7f0e03ff;

    public static final int port_disable = 0x7f0e0400;

    public static final int port_disable_down = 0x7f0e0401;

    public static final int port_disable_small = 0x7f0e0402;

    public static final int port_disable_spf = 0x7f0e0403;

    public static final int port_disable_up = 0x7f0e0404;

    public static final int port_eee = 0x7f0e0405;

    public static final int port_gray_down = 0x7f0e0406;

    public static final int port_gray_spf_down = 0x7f0e0407;

    public static final int port_gray_up = 0x7f0e0408;

    public static final int port_green_down = 0x7f0e0409;

    public static final int port_green_spf_down = 0x7f0e040a;

    public static final int port_green_up = 0x7f0e040b;

    public static final int port_hybrid_down = 0x7f0e040c;

    public static final int port_hybrid_small = 0x7f0e040d;

    public static final int port_hybrid_up = 0x7f0e040e;

    public static final int port_hybrid_up_gray = 0x7f0e040f;

    public static final int port_nvr = 0x7f0e0410;

    public static final int port_phone = 0x7f0e0411;

    public static final int port_poe = 0x7f0e0412;

    public static final int port_poe_disable = 0x7f0e0413;

    public static final int port_printer = 0x7f0e0414;

    public static final int port_router = 0x7f0e0415;

    public static final int port_server = 0x7f0e0416;

    public static final int port_spf_access_down = 0x7f0e0417;

    public static final int port_spf_hybrid_down = 0x7f0e0418;

    public static final int port_spf_trunk_down = 0x7f0e0419;

    public static final int port_switch = 0x7f0e041a;

    public static final int port_trunk_down = 0x7f0e041b;

    public static final int port_trunk_small = 0x7f0e041c;

    public static final int port_trunk_up = 0x7f0e041d;

    public static final int port_upper = 0x7f0e041e;

    public static final int port_yellow_down = 0x7f0e041f;

    public static final int port_yellow_spf_down = 0x7f0e0420;

    public static final int port_yellow_up = 0x7f0e0421;

    public static final int qrcode_default_grid_scan_line = 0x7f0e0422;

    public static final int qrcode_default_scan_line = 0x7f0e0423;

    public static final int qrcode_red_scan_line = 0x7f0e0424;

    /**
     * This is the last value before a gap: 0x7f0e0426 and 0x7f0e0427 belong to no field in this
     * class, and signal_center comes next at 0x0428. A decimal ID from a log, such as 2131625002
     * (0x0426), therefore has no matching name here.
     */
    public static final int rotate_icon = 0x7f0e0425;

    public static final int signal_center = 0x7f0e0428;

    public static final int signal_circle = 0x7f0e0429;

    public static final int signal_scan = 0x7f0e042a;

    /**
     * The terminal_ entries come in black, gray and red triples for ten device kinds, filling
     * 0x042b to 0x0448 with 30 consecutive values. Within each triple gray is base + 1 and red is
     * base + 2, as with ap at 0x042b, 0x042c and 0x042d.
     */
    public static final int terminal_ap_black = 0x7f0e042b;

    public static final int terminal_ap_gray = 0x7f0e042c;

    public static final int terminal_ap_red = 0x7f0e042d;

    public static final int terminal_bridge_black = 0x7f0e042e;

    public static final int terminal_bridge_gray = 0x7f0e042f;

    public static final int terminal_bridge_red = 0x7f0e0430;

    public static final int terminal_camera_black = 0x7f0e0431;

    public static final int terminal_camera_gray = 0x7f0e0432;

    public static final int terminal_camera_red = 0x7f0e0433;

    public static final int terminal_computer_black = 0x7f0e0434;

    public static final int terminal_computer_gray = 0x7f0e0435;

    public static final int terminal_computer_red = 0x7f0e0436;

    public static final int terminal_nvr_black = 0x7f0e0437;

    public static final int terminal_nvr_gray = 0x7f0e0438;

    public static final int terminal_nvr_red = 0x7f0e0439;

    public static final int terminal_phone_black = 0x7f0e043a;

    public static final int terminal_phone_gray = 0x7f0e043b;

    public static final int terminal_phone_red = 0x7f0e043c;

    public static final int terminal_printer_black = 0x7f0e043d;

    public static final int terminal_printer_gray = 0x7f0e043e;

    public static final int terminal_printer_red = 0x7f0e043f;

    public static final int terminal_router_black = 0x7f0e0440;

    public static final int terminal_router_gray = 0x7f0e0441;

    public static final int terminal_router_red = 0x7f0e0442;

    public static final int terminal_server_black = 0x7f0e0443;

    public static final int terminal_server_gray = 0x7f0e0444;

    public static final int terminal_server_red = 0x7f0e0445;

    public static final int terminal_switch_black = 0x7f0e0446;

    public static final int terminal_switch_gray = 0x7f0e0447;

    public static final int terminal_switch_red = 0x7f0e0448;

    /**
     * The three toast images at 0x0449, 0x044a and 0x044b are separate from the ic_toast_ icons at
     * 0x0256 to 0x0258. Picking the toast style means choosing one of the two families by name;
     * the similar names do not link them.
     */
    public static final int toast_succees = 0x7f0e0449;

    public static final int toast_warning = 0x7f0e044a;

    /**
     * This is the highest value in the class, 0x7f0e044b, which is 2131623936 + 1099 = 2131625035
     * in decimal. Each field has a distinct value, because the values only rise, so any ID from
     * 2131623936 to 2131625035 maps to at most one name here.
     */
    public static final int toast_wrong = 0x7f0e044b;

    /**
     * Private and empty, so no code outside this class can create an instance. With only static
     * constants and no instance state, there is nothing an instance could hold.
     */
    private R$mipmap() {
    }
}
