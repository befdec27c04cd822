/*
 * Maps dimension resource names to the integer identifiers used for Android resource lookups. A
 * caller resolves one with Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset to get a size in pixels for the current display. The field itself is an
 * identifier, not a measurement. Each field is a compile-time constant, so classes that read it
 * keep a copy and need rebuilding when a value here changes.
 */
package com.renrorex.ims;

/**
 * Every ID in this class starts with 0x7f07, and the values rise strictly down the list from
 * 0x7f070051 to 0x7f070375. So each name maps to exactly one distinct ID.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f070051;
    public static final int activity_vertical_margin = 0x7f070052;
    public static final int appbar_padding_top = 0x7f070053;
    public static final int btn_edittext_padding = 0x7f070058;
    public static final int btn_edittext_width = 0x7f070059;
    public static final int btn_normal_high = 0x7f07005a;
    public static final int btn_normal_margin = 0x7f07005b;
    public static final int common_left_right_range = 0x7f070070;
    public static final int default_line_height = 0x7f07007a;
    public static final int dialog_plus_bottom_btn_hight = 0x7f0700ab;
    /**
     * A name such as dp_100 is a label: its field holds 0x7f0700b1, and the real size lives in the
     * resource files. The number in the name cannot be used as a size without a lookup.
     * getDimension returns a float pixel count, while getDimensionPixelSize rounds it to whole
     * pixels.
     */
    public static final int dp_100 = 0x7f0700b1;
    public static final int dp_105 = 0x7f0700b2;
    public static final int dp_110 = 0x7f0700b3;
    public static final int dp_12 = 0x7f0700b4;
    public static final int dp_120 = 0x7f0700b5;
    public static final int dp_140 = 0x7f0700b6;
    public static final int dp_16 = 0x7f0700b8;
    public static final int dp_160 = 0x7f0700b9;
    public static final int dp_17 = 0x7f0700ba;
    public static final int dp_18 = 0x7f0700bb;
    public static final int dp_180 = 0x7f0700bc;
    public static final int dp_20 = 0x7f0700bd;
    public static final int dp_200 = 0x7f0700be;
    public static final int dp_22 = 0x7f0700bf;
    public static final int dp_24 = 0x7f0700c0;
    public static final int dp_28 = 0x7f0700c1;
    public static final int dp_30 = 0x7f0700c2;
    public static final int dp_32 = 0x7f0700c3;
    public static final int dp_34 = 0x7f0700c4;
    public static final int dp_36 = 0x7f0700c5;
    public static final int dp_38 = 0x7f0700c6;
    public static final int dp_4 = 0x7f0700c7;
    public static final int dp_40 = 0x7f0700c8;
    public static final int dp_42 = 0x7f0700c9;
    public static final int dp_45 = 0x7f0700ca;
    public static final int dp_46 = 0x7f0700cb;
    public static final int dp_48 = 0x7f0700cc;
    public static final int dp_50 = 0x7f0700ce;
    public static final int dp_52 = 0x7f0700cf;
    public static final int dp_55 = 0x7f0700d0;
    public static final int dp_56 = 0x7f0700d1;
    public static final int dp_6 = 0x7f0700d2;
    public static final int dp_60 = 0x7f0700d3;
    public static final int dp_64 = 0x7f0700d4;
    public static final int dp_72 = 0x7f0700d5;
    public static final int dp_74 = 0x7f0700d6;
    public static final int dp_76 = 0x7f0700d7;
    public static final int dp_8 = 0x7f0700d8;
    public static final int dp_80 = 0x7f0700d9;
    public static final int dp_85 = 0x7f0700da;
    public static final int dp_90 = 0x7f0700db;
    public static final int dp_96 = 0x7f0700dc;
    /**
     * enginer_name_width, project_name_width and similar layout entries are used by ID exactly
     * like the dp_ entries. Their meaning comes only from where the layouts and views reference
     * them.
     */
    public static final int enginer_name_width = 0x7f0700dd;
    public static final int fab_margin = 0x7f0700de;
    public static final int feedback_left_padding = 0x7f0700e2;
    public static final int line_height = 0x7f0700ef;
    public static final int login_et_high = 0x7f0700f0;
    public static final int margin_20 = 0x7f07025b;
    public static final int more_configuration_item_height = 0x7f070281;
    public static final int project_list_item_hight = 0x7f07035a;
    public static final int project_name_width = 0x7f07035b;
    public static final int register_btn_margin_top = 0x7f07035c;
    /**
     * sp_12 and sp_16 are looked up the same way as the other entries. Whether the resolved size
     * follows the user's font scale depends on the unit declared in the resource, not on anything
     * in this class.
     */
    public static final int sp_12 = 0x7f07035d;
    public static final int sp_16 = 0x7f07035f;
    public static final int spinner_item_height = 0x7f070360;
    public static final int spinner_padding_left = 0x7f070361;
    public static final int spinner_padding_right = 0x7f070362;
    /**
     * The text_font_ entries run from text_font_10 to text_font_26, plus text_font_8 at the end of
     * the list. The list is sorted by name text rather than by numeric size, so look entries up by
     * name.
     */
    public static final int text_font_10 = 0x7f070367;
    public static final int text_font_11 = 0x7f070368;
    public static final int text_font_12 = 0x7f070369;
    public static final int text_font_13 = 0x7f07036a;
    public static final int text_font_14 = 0x7f07036b;
    public static final int text_font_15 = 0x7f07036c;
    public static final int text_font_16 = 0x7f07036d;
    public static final int text_font_17 = 0x7f07036e;
    public static final int text_font_18 = 0x7f07036f;
    public static final int text_font_20 = 0x7f070370;
    public static final int text_font_22 = 0x7f070371;
    public static final int text_font_24 = 0x7f070372;
    public static final int text_font_26 = 0x7f070373;
    public static final int text_font_8 = 0x7f070374;
    public static final int title_height = 0x7f070375;

    /**
     * Private so the class cannot be instantiated from outside; it only exposes the static ID
     * constants.
     */
    private R$dimen() {
    }
}
