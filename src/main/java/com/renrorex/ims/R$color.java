/*
 * Maps color resource names to the integer identifiers that Android resource lookups accept, and
 * computes nothing itself. A caller passes one of these IDs to a lookup such as
 * ContextCompat.getColor or Resources.getColor, and gets back the actual color for the current
 * configuration. So the field value is an identifier, never a color, and must not be handed to a
 * setter that expects a color int. Every field is a static final int compile-time constant, so the
 * compiler copies its value into each class that reads it. Changing a value here therefore means
 * rebuilding every class that uses it.
 */
package com.renrorex.ims;

/**
 * The class is final and has only a private constructor, so it holds constants and nothing more.
 * No state is created, shared or changed at runtime, and no call order matters.
 */
public final class R$color {
    /**
     * Every ID in this class starts with 0x7f06, and the values rise strictly from 0x7f060021 to
     * 0x7f0603c6 down the list. So no two names here share an ID, and code that switches on or
     * maps by these values can rely on that.
     */
    public static final int bg_light_gray = 0x7f060021;
    public static final int bg_network_offline_status = 0x7f060022;
    /**
     * A name that ends in hex digits is only a label, and the color it resolves to is read from
     * the resource table at runtime. For example, black_000000 holds 0x7f060023, which is an ID
     * and not a packed color value.
     */
    public static final int black_000000 = 0x7f060023;
    public static final int black_0a151b33 = 0x7f060024;
    public static final int black_0d151b33 = 0x7f060025;
    public static final int black_151b33 = 0x7f060026;
    public static final int black_19181D = 0x7f060027;
    public static final int black_1A000000 = 0x7f060028;
    public static final int black_222222 = 0x7f060029;
    public static final int black_26151b33 = 0x7f06002a;
    public static final int black_262628 = 0x7f06002b;
    public static final int black_263238 = 0x7f06002c;
    public static final int black_333333 = 0x7f06002d;
    public static final int black_383D51 = 0x7f06002e;
    public static final int black_3F3F3F = 0x7f06002f;
    public static final int black_4A4A4A = 0x7f060030;
    public static final int black_50 = 0x7f060031;
    public static final int black_5F000000 = 0x7f060032;
    public static final int black_66000000 = 0x7f060033;
    public static final int black_7f000000 = 0x7f060034;
    public static final int black_99000000 = 0x7f060035;
    public static final int black_99383D51 = 0x7f060036;
    public static final int black_B8000000 = 0x7f060037;
    public static final int black_BF000000 = 0x7f060038;
    public static final int blue = 0x7f060039;
    public static final int blue_000054C7 = 0x7f06003a;
    /**
     * blue_007AFF and blue_007aff differ only in letter case, yet they are separate fields with
     * separate IDs (0x7f06003b and 0x7f06003c). Comparing IDs therefore cannot tell whether two
     * colors look the same; compare the resolved color ints instead.
     */
    public static final int blue_007AFF = 0x7f06003b;
    public static final int blue_007aff = 0x7f06003c;
    public static final int blue_0657C7 = 0x7f06003d;
    public static final int blue_140657C7 = 0x7f06003e;
    public static final int blue_143852d6 = 0x7f06003f;
    public static final int blue_1A3852d6 = 0x7f060040;
    public static final int blue_2F3545 = 0x7f060041;
    public static final int blue_3092F6 = 0x7f060042;
    public static final int blue_3186f5 = 0x7f060043;
    public static final int blue_3852d6 = 0x7f060044;
    public static final int blue_4D3852d6 = 0x7f060045;
    public static final int blue_5CC5FF = 0x7f060046;
    public static final int blue_7483a7 = 0x7f060047;
    public static final int blue_7785AB = 0x7f060048;
    public static final int blue_7E828E = 0x7f060049;
    public static final int blue_7d8ee4 = 0x7f06004a;
    public static final int blue_800657C7 = 0x7f06004b;
    public static final int blue_9ba8ea = 0x7f06004c;
    public static final int blue_AACFF8 = 0x7f06004d;
    public static final int blue_ACB1BC = 0x7f06004e;
    public static final int blue_ACB1BD = 0x7f06004f;
    public static final int blue_B30054C7 = 0x7f060050;
    public static final int blue_E7EBFF = 0x7f060051;
    public static final int blue_FF0054C7 = 0x7f060052;
    public static final int blue_deep = 0x7f060053;
    public static final int blue_e2e6f2 = 0x7f060054;
    public static final int blue_e3e6e9 = 0x7f060055;
    public static final int blue_light = 0x7f060056;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark are plain ID fields like the rest and carry
     * no extra behavior in this class. Any theme wiring that refers to them lives in the resource
     * files.
     */
    public static final int colorAccent = 0x7f060069;
    public static final int colorPrimary = 0x7f06006a;
    public static final int colorPrimaryDark = 0x7f06006b;
    public static final int color_white = 0x7f06006c;
    public static final int dividing_line_color = 0x7f0600b8;
    public static final int gray_0D000050 = 0x7f0600bd;
    public static final int gray_17CC82 = 0x7f0600be;
    /**
     * gray_383D51 and black_383D51 share a suffix but hold different IDs, 0x7f0600bf and
     * 0x7f06002e. Choosing one over the other can change the rendered result, because each
     * resolves to its own resource entry.
     */
    public static final int gray_383D51 = 0x7f0600bf;
    public static final int gray_666666 = 0x7f0600c0;
    public static final int gray_676B7A = 0x7f0600c1;
    public static final int gray_676b7a = 0x7f0600c2;
    public static final int gray_6ED8D8D8 = 0x7f0600c3;
    public static final int gray_80A3A3A3 = 0x7f0600c4;
    public static final int gray_8B8C99 = 0x7f0600c5;
    public static final int gray_8C8C8C = 0x7f0600c6;
    public static final int gray_8a8a8e = 0x7f0600c7;
    public static final int gray_9598a3 = 0x7f0600c8;
    public static final int gray_999999 = 0x7f0600c9;
    public static final int gray_9B9B9B = 0x7f0600ca;
    public static final int gray_C1C0C9 = 0x7f0600cb;
    public static final int gray_C1C1C1 = 0x7f0600cc;
    public static final int gray_C8C7CC = 0x7f0600cd;
    public static final int gray_CCCCCC = 0x7f0600ce;
    public static final int gray_CDD1E0 = 0x7f0600cf;
    public static final int gray_D8D8D8 = 0x7f0600d0;
    public static final int gray_DBDBDB = 0x7f0600d1;
    public static final int gray_E5E4E5 = 0x7f0600d2;
    public static final int gray_E6E6E6 = 0x7f0600d3;
    public static final int gray_E6E8EB = 0x7f0600d4;
    public static final int gray_EBEBEB = 0x7f0600d5;
    public static final int gray_EBEFF5 = 0x7f0600d6;
    public static final int gray_ECECEC = 0x7f0600d7;
    public static final int gray_EFEFEF = 0x7f0600d8;
    public static final int gray_EFEFF4 = 0x7f0600d9;
    public static final int gray_F0F2F5 = 0x7f0600da;
    public static final int gray_F3F7FC = 0x7f0600db;
    public static final int gray_a4a9ac = 0x7f0600dc;
    public static final int gray_c4c6cc = 0x7f0600dd;
    public static final int gray_e1e3e6 = 0x7f0600de;
    public static final int gray_eeeeee = 0x7f0600df;
    public static final int gray_f2f4f7 = 0x7f0600e0;
    public static final int gray_f5f5f5 = 0x7f0600e1;
    public static final int gray_f5f7fa = 0x7f0600e2;
    public static final int gray_f9fafc = 0x7f0600e3;
    public static final int gray_ff8A8A8E = 0x7f0600e4;
    /**
     * green_00BA8A and green_00ba8a are another pair that differ only in case while keeping
     * distinct IDs. Picking either one is a separate resource reference, not an alias.
     */
    public static final int green_00BA8A = 0x7f0600e5;
    public static final int green_00ba8a = 0x7f0600e6;
    public static final int green_11E5B5 = 0x7f0600e7;
    public static final int green_1db879 = 0x7f0600e8;
    public static final int green_262CD19A = 0x7f0600e9;
    public static final int green_36c998 = 0x7f0600ea;
    public static final int green_3fd197 = 0x7f0600eb;
    public static final int green_4000BA8A = 0x7f0600ec;
    public static final int green_5EC088 = 0x7f0600ed;
    public static final int green_5bcb67 = 0x7f0600ee;
    public static final int green_6ABF47 = 0x7f0600ef;
    public static final int green_A600BA8A = 0x7f0600f0;
    public static final int green_B58542 = 0x7f0600f1;
    public static final int green_f9eac5 = 0x7f0600f2;
    public static final int main_select_red = 0x7f060291;
    public static final int network_un_select_text_red = 0x7f060365;
    public static final int orange_F1A643 = 0x7f060369;
    public static final int orange_F4B71E = 0x7f06036a;
    public static final int orange_F7421E = 0x7f06036b;
    /**
     * pie_chart_color0 through pie_chart_color9 hold the consecutive IDs 0x7f060375 to 0x7f06037e.
     * Code should still name each field rather than add an index to the first one, because nothing
     * here guarantees the run stays contiguous when the resource set changes. If a chart needs the
     * ten colors by index, build an array of these fields.
     */
    public static final int pie_chart_color0 = 0x7f060375;
    public static final int pie_chart_color1 = 0x7f060376;
    public static final int pie_chart_color2 = 0x7f060377;
    public static final int pie_chart_color3 = 0x7f060378;
    public static final int pie_chart_color4 = 0x7f060379;
    public static final int pie_chart_color5 = 0x7f06037a;
    public static final int pie_chart_color6 = 0x7f06037b;
    public static final int pie_chart_color7 = 0x7f06037c;
    public static final int pie_chart_color8 = 0x7f06037d;
    public static final int pie_chart_color9 = 0x7f06037e;
    public static final int red_0af03a3a = 0x7f060387;
    public static final int red_1af03a3a = 0x7f060388;
    public static final int red_D0021B = 0x7f060389;
    public static final int red_D6000F = 0x7f06038a;
    public static final int red_D82228 = 0x7f06038b;
    public static final int red_EB7F87 = 0x7f06038c;
    public static final int red_F24F47 = 0x7f06038d;
    public static final int red_F45047 = 0x7f06038e;
    public static final int red_F7421E = 0x7f06038f;
    public static final int red_FEECEF = 0x7f060390;
    public static final int red_FEF1F2 = 0x7f060391;
    public static final int red_FF5802 = 0x7f060392;
    public static final int red_FF5C62 = 0x7f060393;
    public static final int red_FF7A5C = 0x7f060394;
    public static final int red_FFFCEBEC = 0x7f060395;
    public static final int red_d7000f = 0x7f060396;
    public static final int red_f03a3a = 0x7f060397;
    public static final int red_f7421e = 0x7f060398;
    public static final int red_ff853b = 0x7f060399;
    /**
     * scan_mask_color is resolved the same way as every other entry. Any transparency comes from
     * the resource definition, not from this integer.
     */
    public static final int scan_mask_color = 0x7f06039c;
    public static final int text_green = 0x7f0603af;
    public static final int text_hint_color = 0x7f0603b0;
    public static final int text_normal_color = 0x7f0603b1;
    public static final int text_orange = 0x7f0603b2;
    public static final int text_red = 0x7f0603b3;
    /**
     * transparent holds 0x7f0603b6, not a zero color. Passed straight to a method that takes an
     * ARGB int, it would be read as a visible, non-zero color instead of nothing, so resolve it
     * through a lookup first.
     */
    public static final int transparent = 0x7f0603b6;
    public static final int white_4Dffffff = 0x7f0603bb;
    public static final int white_99FFFFFF = 0x7f0603bc;
    public static final int white_D9FFFFFF = 0x7f0603bd;
    public static final int white_ffEFEFEF = 0x7f0603be;
    /**
     * Names that carry an eight-digit suffix, like yellow_1AF5C431, are still plain IDs. Whatever
     * the suffix suggests, the drawn value depends only on the resource entry behind the ID.
     */
    public static final int yellow_1AF5C431 = 0x7f0603bf;
    public static final int yellow_26F5C431 = 0x7f0603c0;
    public static final int yellow_F4B71E = 0x7f0603c1;
    public static final int yellow_FEB400 = 0x7f0603c2;
    public static final int yellow_FFC600 = 0x7f0603c3;
    public static final int yellow_ebb100 = 0x7f0603c4;
    public static final int yellow_f0bb19 = 0x7f0603c5;
    public static final int yellow_f4b71e = 0x7f0603c6;

    /**
     * Private so no instance can be made from outside the class; every use goes through the static
     * fields.
     */
    private R$color() {
    }
}
