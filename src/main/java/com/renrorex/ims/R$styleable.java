/*
 * Holds fixed lookup tables for custom views: each public int array is paired with a run of int
 * constants, named with that array's suffix, whose values are positions in it. A caller takes an
 * array such as attrsCircleImageView and reads the entry at a constant such as
 * CircleImageView_civ_border_width, which is 2, so it gets the third of four values. In every
 * group the constants run from 0 up to the array length minus one with no gaps, so an array and
 * its constants must always be edited together. There is no logic or mutable state beyond these
 * static fields.
 */
package com.renrorex.ims;

/**
 * Declared final with only a private constructor, so it serves purely as a namespace of static
 * fields; nothing can extend it or create an instance of it.
 */
public final class R$styleable {
    /**
     * A single-entry array whose one valid index is AutoScaleTextView_minTextSize, 0. Every int
     * constant in this class is a compile-time constant, so Java copies its value into the code
     * that uses it; changing a value here reaches callers only after they are recompiled. Array
     * contents, by contrast, are read at run time through the field.
     */
    public static final int[] attrsAutoScaleTextView = {2130969671};
    public static final int AutoScaleTextView_minTextSize = 0;
    /**
     * Another single-entry array; BridgeTopologyView_topo_omit, 0, is its only valid index, and
     * any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrsBridgeTopologyView = {2130970326};
    public static final int BridgeTopologyView_topo_omit = 0;
    /**
     * Four entries, addressed by the four CircleImageView_ constants 0 to 3. For example,
     * civ_fill_color, 3, picks the last value, and an index of 4 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrsCircleImageView = {2130968828, 2130968829, 2130968830, 2130968831};
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_fill_color = 3;
    /**
     * Shares two values with attrsClearEditText but at different positions. The entry at
     * ClearEditGreyBg_icon_clear, 1, sits at index 3 there, and the one at
     * ClearEditGreyBg_maxTextLen, 2, sits at index 6. An index belongs to its own array only:
     * reading attrsClearEditText with ClearEditGreyBg_maxTextLen would return that array's third
     * entry, which is a different value.
     */
    public static final int[] attrsClearEditGreyBg = {2130969089, 2130969311, 2130969654};
    public static final int ClearEditGreyBg_editBackground = 0;
    public static final int ClearEditGreyBg_icon_clear = 1;
    public static final int ClearEditGreyBg_maxTextLen = 2;
    /**
     * Eight entries matched by the constants 0 to 7. The entries rise in value from left to right,
     * and the constant names sort in the same order as their indices, for example cursorToEnd at 0
     * before dotSize at 1. Inserting a value in the middle would shift every later index by one
     * and leave the constants below pointing at the wrong entries.
     */
    public static final int[] attrsClearEditText = {2130969003, 2130969067, 2130969186, 2130969311, 2130969543, 2130969650, 2130969654,
            2130969996};
    public static final int ClearEditText_cursorToEnd = 0;
    public static final int ClearEditText_dotSize = 1;
    public static final int ClearEditText_filter_chinese = 2;
    public static final int ClearEditText_icon_clear = 3;
    public static final int ClearEditText_limit_remark = 4;
    /**
     * maxLength, 5, and maxTextLen, 6, are separate entries holding different values, so these two
     * constants are not interchangeable despite their similar names.
     */
    public static final int ClearEditText_maxLength = 5;
    public static final int ClearEditText_maxTextLen = 6;
    public static final int ClearEditText_show_clear = 7;
    /**
     * Eleven entries with consecutive values, matched one to one by the CodeEditText_ constants 0
     * to 10. Here each constant equals its entry's value minus the first value; for example,
     * code_mode is 9 and reads the tenth entry.
     */
    public static final int[] attrsCodeEditText = {2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968856, 2130968857, 2130968858};
    public static final int CodeEditText_code_bg_color = 0;
    public static final int CodeEditText_code_border_color = 1;
    public static final int CodeEditText_code_border_radius = 2;
    public static final int CodeEditText_code_border_select_color = 3;
    public static final int CodeEditText_code_border_width = 4;
    public static final int CodeEditText_code_content_color = 5;
    public static final int CodeEditText_code_content_size = 6;
    public static final int CodeEditText_code_item_space = 7;
    public static final int CodeEditText_code_item_width = 8;
    public static final int CodeEditText_code_mode = 9;
    public static final int CodeEditText_code_style = 10;
    /**
     * Two consecutive values; collapse_lines reads index 0 and collapse_text reads index 1.
     */
    public static final int[] attrsCollapseTextView = {2130968861, 2130968862};
    public static final int CollapseTextView_collapse_lines = 0;
    public static final int CollapseTextView_collapse_text = 1;
    /**
     * The largest group: 109 entries spread over several source lines and addressed by the
     * constants 0 to 108. The wrapping inside the initializer carries no meaning, and only the
     * running position counts. For example, the last value in the list is at index 108,
     * CommonLabelSelectionView_switchVisibility.
     */
    public static final int[] attrsCommonLabelSelectionView = {2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
            2130969048, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969092, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
            2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
            2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435,
            2130969436, 2130969437, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
            2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
            2130969455, 2130969456, 2130969457, 2130969957, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131,
            2130970136, 2130970137, 2130970138};
    /**
     * The constants fall into contiguous blocks by name prefix. Divider settings take 0 to 13, and
     * within that the bottom divider takes 0 to 5 and the top divider takes 8 to 13, with
     * dividerColor and dividerInputtingColor at 6 and 7 between them.
     */
    public static final int CommonLabelSelectionView_dividerBottomMargin = 0;
    public static final int CommonLabelSelectionView_dividerBottomMarginBottom = 1;
    public static final int CommonLabelSelectionView_dividerBottomMarginEnd = 2;
    public static final int CommonLabelSelectionView_dividerBottomMarginStart = 3;
    public static final int CommonLabelSelectionView_dividerBottomMarginTop = 4;
    public static final int CommonLabelSelectionView_dividerBottomVisibility = 5;
    public static final int CommonLabelSelectionView_dividerColor = 6;
    public static final int CommonLabelSelectionView_dividerInputtingColor = 7;
    public static final int CommonLabelSelectionView_dividerTopMargin = 8;
    public static final int CommonLabelSelectionView_dividerTopMarginBottom = 9;
    public static final int CommonLabelSelectionView_dividerTopMarginEnd = 10;
    public static final int CommonLabelSelectionView_dividerTopMarginStart = 11;
    public static final int CommonLabelSelectionView_dividerTopMarginTop = 12;
    public static final int CommonLabelSelectionView_dividerTopVisibility = 13;
    /**
     * The editText block starts at 14, immediately after the divider block ends at 13, and runs to
     * editTextValueVisibility at 28, so it holds fifteen entries.
     */
    public static final int CommonLabelSelectionView_editTextMaxLength = 14;
    public static final int CommonLabelSelectionView_editTextValue = 15;
    public static final int CommonLabelSelectionView_editTextValueColor = 16;
    public static final int CommonLabelSelectionView_editTextValueColorHint = 17;
    public static final int CommonLabelSelectionView_editTextValueHint = 18;
    public static final int CommonLabelSelectionView_editTextValueInputType = 19;
    public static final int CommonLabelSelectionView_editTextValueMargin = 20;
    public static final int CommonLabelSelectionView_editTextValueMarginBottom = 21;
    public static final int CommonLabelSelectionView_editTextValueMarginEnd = 22;
    public static final int CommonLabelSelectionView_editTextValueMarginStart = 23;
    public static final int CommonLabelSelectionView_editTextValueMarginTop = 24;
    public static final int CommonLabelSelectionView_editTextValueSize = 25;
    public static final int CommonLabelSelectionView_editTextValueStyle = 26;
    public static final int CommonLabelSelectionView_editTextValueUnit = 27;
    public static final int CommonLabelSelectionView_editTextValueVisibility = 28;
    /**
     * The error-text block takes 29 to 38, from errAutoClear through errTextStyle.
     */
    public static final int CommonLabelSelectionView_errAutoClear = 29;
    public static final int CommonLabelSelectionView_errText = 30;
    public static final int CommonLabelSelectionView_errTextColor = 31;
    public static final int CommonLabelSelectionView_errTextMargin = 32;
    public static final int CommonLabelSelectionView_errTextMarginBottom = 33;
    public static final int CommonLabelSelectionView_errTextMarginEnd = 34;
    public static final int CommonLabelSelectionView_errTextMarginStart = 35;
    public static final int CommonLabelSelectionView_errTextMarginTop = 36;
    public static final int CommonLabelSelectionView_errTextSize = 37;
    public static final int CommonLabelSelectionView_errTextStyle = 38;
    /**
     * The imageEnd block takes 39 to 52, fourteen entries: height, margins, paddings, source,
     * visibility and width, in that name order.
     */
    public static final int CommonLabelSelectionView_imageEndHeight = 39;
    public static final int CommonLabelSelectionView_imageEndMargin = 40;
    public static final int CommonLabelSelectionView_imageEndMarginBottom = 41;
    public static final int CommonLabelSelectionView_imageEndMarginEnd = 42;
    public static final int CommonLabelSelectionView_imageEndMarginStart = 43;
    public static final int CommonLabelSelectionView_imageEndMarginTop = 44;
    public static final int CommonLabelSelectionView_imageEndPadding = 45;
    public static final int CommonLabelSelectionView_imageEndPaddingBottom = 46;
    public static final int CommonLabelSelectionView_imageEndPaddingEnd = 47;
    public static final int CommonLabelSelectionView_imageEndPaddingStart = 48;
    public static final int CommonLabelSelectionView_imageEndPaddingTop = 49;
    public static final int CommonLabelSelectionView_imageEndSrc = 50;
    public static final int CommonLabelSelectionView_imageEndVisibility = 51;
    public static final int CommonLabelSelectionView_imageEndWidth = 52;
    /**
     * The labelImage block takes 53 to 66 and has the same fourteen-entry shape as the imageEnd
     * block, so each labelImage index is the matching imageEnd index plus 14; for example,
     * imageEndSrc is 50 and labelImageSrc is 64.
     */
    public static final int CommonLabelSelectionView_labelImageHeight = 53;
    public static final int CommonLabelSelectionView_labelImageMargin = 54;
    public static final int CommonLabelSelectionView_labelImageMarginBottom = 55;
    public static final int CommonLabelSelectionView_labelImageMarginEnd = 56;
    public static final int CommonLabelSelectionView_labelImageMarginStart = 57;
    public static final int CommonLabelSelectionView_labelImageMarginTop = 58;
    public static final int CommonLabelSelectionView_labelImagePadding = 59;
    public static final int CommonLabelSelectionView_labelImagePaddingBottom = 60;
    public static final int CommonLabelSelectionView_labelImagePaddingEnd = 61;
    public static final int CommonLabelSelectionView_labelImagePaddingStart = 62;
    public static final int CommonLabelSelectionView_labelImagePaddingTop = 63;
    public static final int CommonLabelSelectionView_labelImageSrc = 64;
    public static final int CommonLabelSelectionView_labelImageVisibility = 65;
    public static final int CommonLabelSelectionView_labelImageWidth = 66;
    /**
     * The labelNext block takes 67 to 80 and follows the same shape again, so labelNextSrc, 78, is
     * labelImageSrc, 64, plus 14.
     */
    public static final int CommonLabelSelectionView_labelNextHeight = 67;
    public static final int CommonLabelSelectionView_labelNextMargin = 68;
    public static final int CommonLabelSelectionView_labelNextMarginBottom = 69;
    public static final int CommonLabelSelectionView_labelNextMarginEnd = 70;
    public static final int CommonLabelSelectionView_labelNextMarginStart = 71;
    public static final int CommonLabelSelectionView_labelNextMarginTop = 72;
    public static final int CommonLabelSelectionView_labelNextPadding = 73;
    public static final int CommonLabelSelectionView_labelNextPaddingBottom = 74;
    public static final int CommonLabelSelectionView_labelNextPaddingEnd = 75;
    public static final int CommonLabelSelectionView_labelNextPaddingStart = 76;
    public static final int CommonLabelSelectionView_labelNextPaddingTop = 77;
    public static final int CommonLabelSelectionView_labelNextSrc = 78;
    public static final int CommonLabelSelectionView_labelNextVisibility = 79;
    public static final int CommonLabelSelectionView_labelNextWidth = 80;
    /**
     * The labelText block takes 81 to 99. The labelTextValue entries, 91 to 99, follow
     * labelTextStyle at 90 because of name order, even though they form their own sub-group.
     */
    public static final int CommonLabelSelectionView_labelText = 81;
    public static final int CommonLabelSelectionView_labelTextColor = 82;
    public static final int CommonLabelSelectionView_labelTextHint = 83;
    public static final int CommonLabelSelectionView_labelTextMargin = 84;
    public static final int CommonLabelSelectionView_labelTextMarginBottom = 85;
    public static final int CommonLabelSelectionView_labelTextMarginEnd = 86;
    public static final int CommonLabelSelectionView_labelTextMarginStart = 87;
    public static final int CommonLabelSelectionView_labelTextMarginTop = 88;
    public static final int CommonLabelSelectionView_labelTextSize = 89;
    public static final int CommonLabelSelectionView_labelTextStyle = 90;
    public static final int CommonLabelSelectionView_labelTextValue = 91;
    public static final int CommonLabelSelectionView_labelTextValueColor = 92;
    public static final int CommonLabelSelectionView_labelTextValueMargin = 93;
    public static final int CommonLabelSelectionView_labelTextValueMarginBottom = 94;
    public static final int CommonLabelSelectionView_labelTextValueMarginEnd = 95;
    public static final int CommonLabelSelectionView_labelTextValueMarginStart = 96;
    public static final int CommonLabelSelectionView_labelTextValueMarginTop = 97;
    public static final int CommonLabelSelectionView_labelTextValueSize = 98;
    public static final int CommonLabelSelectionView_labelTextValueStyle = 99;
    /**
     * selectionType, 100, stands alone between the label-text block and the switch block. The
     * switch block then takes 101 to 108 and ends the array.
     */
    public static final int CommonLabelSelectionView_selectionType = 100;
    public static final int CommonLabelSelectionView_switchMargin = 101;
    public static final int CommonLabelSelectionView_switchMarginBottom = 102;
    public static final int CommonLabelSelectionView_switchMarginEnd = 103;
    public static final int CommonLabelSelectionView_switchMarginStart = 104;
    public static final int CommonLabelSelectionView_switchMarginTop = 105;
    public static final int CommonLabelSelectionView_switchThumb = 106;
    public static final int CommonLabelSelectionView_switchTrack = 107;
    public static final int CommonLabelSelectionView_switchVisibility = 108;
    /**
     * Six entries, CropView_bgColor 0 through CropView_radiusValues 5.
     */
    public static final int[] attrsCropView = {2130968704, 2130968708, 2130968994, 2130969068, 2130969653, 2130969870};
    public static final int CropView_bgColor = 0;
    public static final int CropView_borderColors = 1;
    public static final int CropView_cropViewMaskColor = 2;
    public static final int CropView_doubleClickScale = 3;
    public static final int CropView_maxScale = 4;
    public static final int CropView_radiusValues = 5;
    /**
     * Three entries. Its horizontal and vertical spacing values differ from the TagsFlowLayout
     * ones (for example, 2130969301 here versus 2130969300 there), so the two flow-layout groups
     * cannot share arrays or constants.
     */
    public static final int[] attrsCustomFlowLayout = {2130969301, 2130969913, 2130970361};
    public static final int CustomFlowLayout_horizontal_spacing = 0;
    public static final int CustomFlowLayout_row_count = 1;
    public static final int CustomFlowLayout_vertical_spacing = 2;
    /**
     * Four consecutive values from 2130970000 to 2130970003, read by the DLSideBar_ constants 0 to
     * 3 in the same order.
     */
    public static final int[] attrsDLSideBar = {2130970000, 2130970001, 2130970002, 2130970003};
    public static final int DLSideBar_sideTextArray = 0;
    public static final int DLSideBar_sideTextColor = 1;
    public static final int DLSideBar_sideTextSelectColor = 2;
    public static final int DLSideBar_sideTextSize = 3;
    /**
     * Six entries; the flow-related names flowLeft and isFlow sit at 3 and 4, between the dash
     * settings at 0 to 2 and isVertical at 5.
     */
    public static final int[] attrsDashStyle = {2130969016, 2130969017, 2130969018, 2130969204, 2130969362, 2130969372};
    public static final int DashStyle_dashColor = 0;
    public static final int DashStyle_dashLength = 1;
    public static final int DashStyle_dashSpace = 2;
    public static final int DashStyle_flowLeft = 3;
    public static final int DashStyle_isFlow = 4;
    public static final int DashStyle_isVertical = 5;
    /**
     * Seven consecutive values, each read by the DotPollingView_ constant at the same offset from
     * the first, 0 to 6.
     */
    public static final int[] attrsDotPollingView = {2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066};
    public static final int DotPollingView_dotP_dot_color = 0;
    public static final int DotPollingView_dotP_dot_count = 1;
    public static final int DotPollingView_dotP_dot_max_radius = 2;
    public static final int DotPollingView_dotP_dot_radius = 3;
    public static final int DotPollingView_dotP_dot_selected_color = 4;
    public static final int DotPollingView_dotP_dot_size_change_rate = 5;
    public static final int DotPollingView_dotP_dot_spacing = 6;
    /**
     * Twenty-three entries addressed by 0 to 22 in blocks. attachTo is at 0. The general
     * borderRadius and its four corner variants take 1 to 5, the indicator settings take 6 to 13,
     * the shadow settings take 14 to 17, and shape_padding with its four sides takes 18 to 22.
     */
    public static final int[] attrsIndicatorConstraintLayout = {2130968640, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130969340,
            2130969341, 2130969344, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969960, 2130969961,
            2130969962, 2130969963, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979};
    public static final int IndicatorConstraintLayout_attachTo = 0;
    public static final int IndicatorConstraintLayout_borderRadius = 1;
    public static final int IndicatorConstraintLayout_borderRadius_bottomEnd = 2;
    public static final int IndicatorConstraintLayout_borderRadius_bottomStart = 3;
    public static final int IndicatorConstraintLayout_borderRadius_topEnd = 4;
    public static final int IndicatorConstraintLayout_borderRadius_topStart = 5;
    public static final int IndicatorConstraintLayout_indicatorBorderWidth = 6;
    public static final int IndicatorConstraintLayout_indicatorColor = 7;
    public static final int IndicatorConstraintLayout_indicatorHeight = 8;
    public static final int IndicatorConstraintLayout_indicatorOffset = 9;
    public static final int IndicatorConstraintLayout_indicatorStyle = 10;
    public static final int IndicatorConstraintLayout_indicatorWidth = 11;
    public static final int IndicatorConstraintLayout_indicator_marginEnd = 12;
    public static final int IndicatorConstraintLayout_indicator_marginStart = 13;
    public static final int IndicatorConstraintLayout_shadowColor = 14;
    public static final int IndicatorConstraintLayout_shadowDx = 15;
    public static final int IndicatorConstraintLayout_shadowDy = 16;
    public static final int IndicatorConstraintLayout_shadowRadius = 17;
    public static final int IndicatorConstraintLayout_shape_padding = 18;
    public static final int IndicatorConstraintLayout_shape_paddingBottom = 19;
    public static final int IndicatorConstraintLayout_shape_paddingEnd = 20;
    public static final int IndicatorConstraintLayout_shape_paddingStart = 21;
    public static final int IndicatorConstraintLayout_shape_paddingTop = 22;
    /**
     * Fifteen entries, 0 to 14. The value at LabelEditText_dotSize, 2, is the same value found at
     * ClearEditText_dotSize, 1, so each group must be read with its own constant.
     */
    public static final int[] attrsLabelEditText = {2130968957, 2130968987, 2130969067, 2130969184, 2130969185, 2130969258, 2130969353,
            2130969363, 2130969364, 2130969408, 2130969649, 2130969987, 2130969988, 2130969992, 2130970173};
    public static final int LabelEditText_contentHeight = 0;
    public static final int LabelEditText_couldClear = 1;
    public static final int LabelEditText_dotSize = 2;
    public static final int LabelEditText_filterAscii = 3;
    public static final int LabelEditText_filterChinese = 4;
    public static final int LabelEditText_hint = 5;
    public static final int LabelEditText_inputDigits = 6;
    public static final int LabelEditText_isFocusable = 7;
    public static final int LabelEditText_isFocusableInTouchMode = 8;
    public static final int LabelEditText_label = 9;
    public static final int LabelEditText_maxInputLength = 10;
    public static final int LabelEditText_showGrayLine = 11;
    public static final int LabelEditText_showLabel = 12;
    public static final int LabelEditText_showSecondaryLabel = 13;
    public static final int LabelEditText_text = 14;
    /**
     * Four consecutive values read by the MaterialSpinner_ constants 0 to 3.
     */
    public static final int[] attrsMaterialSpinner = {2130969735, 2130969736, 2130969737, 2130969738};
    public static final int MaterialSpinner_ms_background_selector = 0;
    public static final int MaterialSpinner_ms_popupwindow_height = 1;
    public static final int MaterialSpinner_ms_popupwindow_maxheight = 2;
    public static final int MaterialSpinner_ms_text_color = 3;
    public static final int[] attrsMoveChoiceRecyclerView = {2130969403};
    public static final int MoveChoiceRecyclerView_item_height = 0;
    /**
     * Seven entries, 0 to 6. The two flags come first, followed by the progress text, reach and
     * unReach settings in name order.
     */
    public static final int[] attrsNumberProgress = {2130969365, 2130969371, 2130969826, 2130969827, 2130969877, 2130969878, 2130970352};
    public static final int NumberProgress_isHideTextInParent = 0;
    public static final int NumberProgress_isRound = 1;
    public static final int NumberProgress_progressTextColor = 2;
    public static final int NumberProgress_progressTextSize = 3;
    public static final int NumberProgress_reachColor = 4;
    public static final int NumberProgress_reachHeight = 5;
    public static final int NumberProgress_unReachColor = 6;
    /**
     * Nine entries, 0 to 8. Its maxLength entry, 4, holds the value at ClearEditText_maxLength, 5.
     * Its maxTextLen entry, 5, holds the value that ClearEditGreyBg, ClearEditText and
     * PowerfulEditText keep at indices 2, 6 and 6 respectively.
     */
    public static final int[] attrsPasswdEditText = {2130969037, 2130969183, 2130969312, 2130969313, 2130969650, 2130969654, 2130969828,
            2130969829, 2130969830};
    public static final int PasswdEditText_display = 0;
    public static final int PasswdEditText_filterASCII = 1;
    public static final int PasswdEditText_icon_close = 2;
    public static final int PasswdEditText_icon_open = 3;
    public static final int PasswdEditText_maxLength = 4;
    public static final int PasswdEditText_maxTextLen = 5;
    public static final int PasswdEditText_psw_label_color = 6;
    public static final int PasswdEditText_psw_label_pading = 7;
    public static final int PasswdEditText_psw_label_size = 8;
    /**
     * Ten entries, PasswordView_borderColor 0 through PasswordView_passwordPadding 9.
     */
    public static final int[] attrsPasswordView = {2130968706, 2130968707, 2130968717, 2130968817, 2130969001, 2130969002, 2130969358,
            2130969684, 2130969781, 2130969782};
    public static final int PasswordView_borderColor = 0;
    public static final int PasswordView_borderColorSecond = 1;
    public static final int PasswordView_borderWidth = 2;
    public static final int PasswordView_cipherEnable = 3;
    public static final int PasswordView_cursorColor = 4;
    public static final int PasswordView_cursorFlashTime = 5;
    public static final int PasswordView_isCursorEnable = 6;
    public static final int PasswordView_mode = 7;
    public static final int PasswordView_passwordLength = 8;
    public static final int PasswordView_passwordPadding = 9;
    /**
     * Nine entries, 0 to 8. The names follow character order, in which uppercase sorts before
     * lowercase, matching BtnSpacing and BtnWidth taking 0 and 1 ahead of ascii_input at 2.
     */
    public static final int[] attrsPowerfulEditText = {2130968576, 2130968577, 2130968639, 2130968716, 2130968832, 2130969355, 2130969654,
            2130970109, 2130970369};
    public static final int PowerfulEditText_BtnSpacing = 0;
    public static final int PowerfulEditText_BtnWidth = 1;
    public static final int PowerfulEditText_ascii_input = 2;
    public static final int PowerfulEditText_borderStyle = 3;
    public static final int PowerfulEditText_clearDrawable = 4;
    public static final int PowerfulEditText_invisibleDrawable = 5;
    public static final int PowerfulEditText_maxTextLen = 6;
    public static final int PowerfulEditText_styleColor = 7;
    public static final int PowerfulEditText_visibleDrawable = 8;
    /**
     * Thirty-one consecutive values from 2130969831 to 2130969861. Each QRCodeView_qrcv_ constant
     * equals its value minus the first, ending with verticalBias at 30.
     */
    public static final int[] attrsQRCodeView = {2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
            2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846,
            2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855,
            2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861};
    public static final int QRCodeView_qrcv_animTime = 0;
    public static final int QRCodeView_qrcv_barCodeTipText = 1;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 2;
    public static final int QRCodeView_qrcv_borderColor = 3;
    public static final int QRCodeView_qrcv_borderSize = 4;
    public static final int QRCodeView_qrcv_cornerColor = 5;
    public static final int QRCodeView_qrcv_cornerDisplayType = 6;
    public static final int QRCodeView_qrcv_cornerLength = 7;
    public static final int QRCodeView_qrcv_cornerSize = 8;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 9;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 10;
    public static final int QRCodeView_qrcv_isBarcode = 11;
    public static final int QRCodeView_qrcv_isScanLineReverse = 12;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 13;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 14;
    public static final int QRCodeView_qrcv_isShowTipBackground = 15;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 16;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 17;
    public static final int QRCodeView_qrcv_maskColor = 18;
    public static final int QRCodeView_qrcv_qrCodeTipText = 19;
    public static final int QRCodeView_qrcv_rectWidth = 20;
    public static final int QRCodeView_qrcv_scanLineColor = 21;
    public static final int QRCodeView_qrcv_scanLineMargin = 22;
    public static final int QRCodeView_qrcv_scanLineSize = 23;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 24;
    public static final int QRCodeView_qrcv_tipTextColor = 25;
    public static final int QRCodeView_qrcv_tipTextMargin = 26;
    public static final int QRCodeView_qrcv_tipTextSize = 27;
    public static final int QRCodeView_qrcv_toolbarHeight = 28;
    public static final int QRCodeView_qrcv_topOffset = 29;
    public static final int QRCodeView_qrcv_verticalBias = 30;
    /**
     * Nine entries; RadarView_circleColor 0 through RadarView_sweepColor 8.
     */
    public static final int[] attrsRadarView = {2130968818, 2130968820, 2130969188, 2130969871, 2130969872, 2130969984, 2130969991,
            2130970017, 2130970125};
    public static final int RadarView_circleColor = 0;
    public static final int RadarView_circleNum = 1;
    public static final int RadarView_flicker = 2;
    public static final int RadarView_raindropColor = 3;
    public static final int RadarView_raindropNum = 4;
    public static final int RadarView_showCross = 5;
    public static final int RadarView_showRaindrop = 6;
    public static final int RadarView_speed = 7;
    public static final int RadarView_sweepColor = 8;
    /**
     * Five entries; the single radius sits at index 2, between the left-corner radii at 0 and 1
     * and the right-corner radii at 3 and 4.
     */
    public static final int[] attrsRoundImageView = {2130969537, 2130969538, 2130969869, 2130969893, 2130969894};
    public static final int RoundImageView_leftBottomRadius = 0;
    public static final int RoundImageView_leftTopRadius = 1;
    public static final int RoundImageView_radius = 2;
    public static final int RoundImageView_rightBottomRadius = 3;
    public static final int RoundImageView_rightTopRadius = 4;
    /**
     * Single entry, read only through ScreenWidthRatioTextView_width_offset, 0.
     */
    public static final int[] attrsScreenWidthRatioTextView = {2130970395};
    public static final int ScreenWidthRatioTextView_width_offset = 0;
    /**
     * Thirteen entries, 0 to 12; the axis, fill, line, popup and axis-size settings are
     * interleaved by name order rather than grouped by side.
     */
    public static final int[] attrsSpeedRateView = {2130968657, 2130968658, 2130968659, 2130968660, 2130968720, 2130969181, 2130969182,
            2130969536, 2130969544, 2130969547, 2130969813, 2130969892, 2130970324};
    public static final int SpeedRateView_axisLineColor = 0;
    public static final int SpeedRateView_axisLineWidth = 1;
    public static final int SpeedRateView_axisTextColor = 2;
    public static final int SpeedRateView_axisTextSize = 3;
    public static final int SpeedRateView_bottomAxisHeight = 4;
    public static final int SpeedRateView_fillColorEnd = 5;
    public static final int SpeedRateView_fillColorStart = 6;
    public static final int SpeedRateView_leftAxisWidth = 7;
    public static final int SpeedRateView_lineColor = 8;
    public static final int SpeedRateView_lineWidth = 9;
    public static final int SpeedRateView_popupWindowName = 10;
    public static final int SpeedRateView_rightAxisWidth = 11;
    public static final int SpeedRateView_topAxisHeight = 12;
    /**
     * Four entries for the four SwipeMenuLayout_ flags, 0 to 3.
     */
    public static final int[] attrsSwipeMenuLayout = {2130969357, 2130969359, 2130969360, 2130969370};
    public static final int SwipeMenuLayout_isClickMenuAndClose = 0;
    public static final int SwipeMenuLayout_isEnableLeftMenu = 1;
    public static final int SwipeMenuLayout_isEnableSwipe = 2;
    public static final int SwipeMenuLayout_isOpenChoke = 3;
    /**
     * Two entries, separate from the six-entry attrsTagsFlowLayout group below despite the similar
     * name.
     */
    public static final int[] attrsTagFlowLayout = {2130969658, 2130970168};
    public static final int TagFlowLayout_max_select = 0;
    public static final int TagFlowLayout_tag_gravity = 1;
    /**
     * Six entries, 0 to 5; horizontalSpacing and verticalSpacing sit at the two ends of the array.
     */
    public static final int[] attrsTagsFlowLayout = {2130969300, 2130969375, 2130969553, 2130969646, 2130969652, 2130970360};
    public static final int TagsFlowLayout_horizontalSpacing = 0;
    public static final int TagsFlowLayout_itemCount = 1;
    public static final int TagsFlowLayout_listItemLayout = 2;
    public static final int TagsFlowLayout_maxColumns = 3;
    public static final int TagsFlowLayout_maxRows = 4;
    public static final int TagsFlowLayout_verticalSpacing = 5;
    /**
     * Four entries, WheelStyle_cycleEnable 0 through WheelStyle_showSize 3.
     */
    public static final int[] attrsWheelStyle = {2130969015, 2130969024, 2130969949, 2130969993};
    public static final int WheelStyle_cycleEnable = 0;
    public static final int WheelStyle_defaultColor = 1;
    public static final int WheelStyle_selectColor = 2;
    public static final int WheelStyle_showSize = 3;
    /**
     * Fourteen entries in two consecutive runs. The values 2130969795 to 2130969801 sit at 0 to 6
     * for the pickerview_pickerview_ constants, and 2130970388 to 2130970394 sit at 7 to 13 for
     * the pickerview_wheelview_ constants.
     */
    public static final int[] attrs_pickerview = {2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801,
            2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394};
    public static final int pickerview_pickerview_dividerColor = 0;
    public static final int pickerview_pickerview_gravity = 1;
    public static final int pickerview_pickerview_itemVisible = 2;
    public static final int pickerview_pickerview_lineSpacingMultiplier = 3;
    public static final int pickerview_pickerview_textColorCenter = 4;
    public static final int pickerview_pickerview_textColorOut = 5;
    public static final int pickerview_pickerview_textSize = 6;
    /**
     * Adding 7 to a pickerview_pickerview_ index gives the wheelview index with the same suffix
     * for dividerColor (0 to 7) and for lineSpacingMultiplier onward (3 to 10). It does not work
     * for gravity, which is 1 against 9, because this block has dividerWidth at 8 and no
     * itemVisible entry.
     */
    public static final int pickerview_wheelview_dividerColor = 7;
    public static final int pickerview_wheelview_dividerWidth = 8;
    public static final int pickerview_wheelview_gravity = 9;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 10;
    public static final int pickerview_wheelview_textColorCenter = 11;
    public static final int pickerview_wheelview_textColorOut = 12;
    public static final int pickerview_wheelview_textSize = 13;

    /**
     * Private and empty, so the class cannot be instantiated from outside; all access goes through
     * the static fields above.
     */
    private R$styleable() {}
}
