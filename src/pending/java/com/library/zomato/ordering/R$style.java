/*
 * Maps each style name to a fixed int identifier, held as public static final int fields of one
 * final class that has no methods, so callers simply read a field, for example R$style.AppTheme
 * yields 2131886095. Nothing here changes at run time and no call order applies: every field is a
 * compile-time constant, and Java copies such constants into each class that references them when
 * that class is compiled. Editing a value here therefore reaches only code that is recompiled
 * against this class. Values mostly rise in the same order as the names, with jumps and one
 * out-of-place declaration noted below.
 */
package com.library.zomato.ordering;

/**
 * Being final, the class cannot be subclassed; because it declares no constructor, Java gives it
 * an implicit public no-argument one, but an instance would carry no state since every member is
 * static. The class holds 792 int fields whose values run from 2131886080 to 2131886943, a span of
 * 864 numbers, so some numbers inside that span belong to no field here. Reading one of these
 * constant fields is resolved at compile time and does not by itself trigger initialization of
 * this class.
 */
public final class R$style {

/**
 * This is the lowest value in the class. The next field, ActionItemLocationSnippet, is exactly one
 * higher at 2131886081, and most neighbours differ by one in the same way. Callers must still use
 * the names and never compute an id by adding an offset to this number, because the sequence jumps
 * in several places further down, for example from 2131886186 to 2131886189.
 */
public static final int ActionBarCustom = 2131886080;

public static final int ActionItemLocationSnippet = 2131886081;

public static final int ActionSubtitleText = 2131886082;

public static final int ActionTitleText = 2131886083;

/**
 * AlertDialog (2131886084) comes one step before AlertDialog_AppCompat (2131886085) because a name
 * that is a prefix of another sorts first. Both the shared prefix and the one-step difference are
 * only a product of that ordering: the two values carry no other relationship, and code must name
 * whichever one it wants.
 */
public static final int AlertDialog = 2131886084;

public static final int AlertDialog_AppCompat = 2131886085;

public static final int AlertDialog_AppCompat_Light = 2131886086;

/**
 * Because these fields are constant ints, they can be compared with == and used directly as case
 * labels in a switch. A switch over them compiles the literal numbers into the caller, which is
 * one more reason a renumbered value needs every referencing class rebuilt.
 */
public static final int Animation_AppCompat_Dialog = 2131886087;

public static final int Animation_AppCompat_DropDownUp = 2131886088;

public static final int Animation_AppCompat_Tooltip = 2131886089;

public static final int Animation_Catalyst_RedBox = 2131886090;

public static final int Animation_Design_BottomSheetDialog = 2131886091;

/**
 * AppBaseTheme (2131886092) precedes AppBottomSheetDialogTheme (2131886093) because, after the
 * shared "AppB", 'a' sorts before 'o'. Both follow the Animation_ fields, which end at 2131886091,
 * since "Ani" sorts before "App".
 */
public static final int AppBaseTheme = 2131886092;

public static final int AppBottomSheetDialogTheme = 2131886093;

public static final int AppModalStyle = 2131886094;

/**
 * AppTheme at 2131886095 is directly followed by AppTheme_AppBarOverlay at 2131886096 and the
 * other AppTheme_ names, up to AppTheme_Transparent at 2131886109. Renaming or adding a name in
 * this run would shift where it falls in the sort order, but that has no effect on the value the
 * constant holds.
 */
public static final int AppTheme = 2131886095;

public static final int AppTheme_AppBarOverlay = 2131886096;

public static final int AppTheme_Dialog = 2131886097;

public static final int AppTheme_ForeverDark = 2131886098;

public static final int AppTheme_ForeverDark_NoActionBar = 2131886099;

public static final int AppTheme_ForeverDark_NoActionBar_FullScreen = 2131886100;

public static final int AppTheme_ForeverDarkBase = 2131886101;

public static final int AppTheme_NoActionBar = 2131886102;

public static final int AppTheme_NoActionBar_ActivityTransition = 2131886103;

public static final int AppTheme_NoActionBar_Fullscreen = 2131886104;

public static final int AppTheme_NoActionBar_Fullscreen_Transparent = 2131886105;

public static final int AppTheme_NoActionBar_ShortEdges = 2131886106;

public static final int AppTheme_NoActionBar_SlideUpTransitions = 2131886107;

public static final int AppTheme_PopupOverlay = 2131886108;

public static final int AppTheme_Transparent = 2131886109;

/**
 * AppThemeNoToolbarTranslucent is 2131886110, after AppTheme_Transparent at 2131886109, even
 * though 'N' (character code 78) sorts before '_' (95) in plain character comparison. The values
 * follow the names as if each underscore were a separator that sorts before every letter. This
 * pattern recurs throughout the class and explains most orderings that look odd.
 */
public static final int AppThemeNoToolbarTranslucent = 2131886110;

public static final int AppThemeSlideInTransition = 2131886111;

public static final int AppThemeSlideInTransitionToolbar = 2131886112;

public static final int AppThemeToolbarTranslucent = 2131886113;

public static final int AppThemeToolbarTranslucentLegacy = 2131886114;

/**
 * AutoSuggestIconStyle (2131886115) and AutoSuggestIconStyle_Right (2131886116) again show a
 * prefix name one step ahead of its extension. The next block, the Base_ names, begins immediately
 * at 2131886117.
 */
public static final int AutoSuggestIconStyle = 2131886115;

public static final int AutoSuggestIconStyle_Right = 2131886116;

/**
 * The Base_ names start here at 2131886117 and run through the Base_Widget_ entries that end at
 * 2131886309. Because 'A' sorts before 'C' and 'T', Base_AlertDialog_AppCompat comes first in the
 * block, ahead of Base_CardView at 2131886122.
 */
public static final int Base_AlertDialog_AppCompat = 2131886117;

public static final int Base_AlertDialog_AppCompat_Light = 2131886118;

public static final int Base_Animation_AppCompat_Dialog = 2131886119;

public static final int Base_Animation_AppCompat_DropDownUp = 2131886120;

public static final int Base_Animation_AppCompat_Tooltip = 2131886121;

public static final int Base_CardView = 2131886122;

public static final int Base_DialogWindowTitle_AppCompat = 2131886123;

public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886124;

/**
 * The Base_TextAppearance_AppCompat names occupy 2131886125 through 2131886172. Names that differ
 * only in a trailing part sit one step apart, for example Body1 at 2131886126 and Body2 at
 * 2131886127, and a plain name always comes just before its _Inverse form within this group.
 */
public static final int Base_TextAppearance_AppCompat = 2131886125;

public static final int Base_TextAppearance_AppCompat_Body1 = 2131886126;

public static final int Base_TextAppearance_AppCompat_Body2 = 2131886127;

public static final int Base_TextAppearance_AppCompat_Button = 2131886128;

public static final int Base_TextAppearance_AppCompat_Caption = 2131886129;

public static final int Base_TextAppearance_AppCompat_Display1 = 2131886130;

public static final int Base_TextAppearance_AppCompat_Display2 = 2131886131;

public static final int Base_TextAppearance_AppCompat_Display3 = 2131886132;

public static final int Base_TextAppearance_AppCompat_Display4 = 2131886133;

public static final int Base_TextAppearance_AppCompat_Headline = 2131886134;

public static final int Base_TextAppearance_AppCompat_Inverse = 2131886135;

public static final int Base_TextAppearance_AppCompat_Large = 2131886136;

public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886137;

/**
 * This Light_Widget_PopupMenu_Large entry (2131886138) sits between Large_Inverse (2131886137) and
 * Medium (2131886140), because after "L" the letter 'a' sorts before 'i', and "Light" in turn
 * sorts before "Medium". So the Light_ names are placed by spelling, not next to the base style
 * they vary.
 */
public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886138;

public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886139;

public static final int Base_TextAppearance_AppCompat_Medium = 2131886140;

public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886141;

public static final int Base_TextAppearance_AppCompat_Menu = 2131886142;

public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886143;

public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886144;

public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886145;

public static final int Base_TextAppearance_AppCompat_Small = 2131886146;

public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886147;

public static final int Base_TextAppearance_AppCompat_Subhead = 2131886148;

public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886149;

public static final int Base_TextAppearance_AppCompat_Title = 2131886150;

public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886151;

public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886152;

public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886153;

public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886154;

public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886155;

public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886156;

public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886157;

public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886158;

public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886159;

public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886160;

public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886161;

public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886162;

public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886163;

public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886164;

public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886165;

public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886166;

public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886167;

public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886168;

public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886169;

public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886170;

public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886171;

public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886172;

/**
 * Base_Theme_AppCompat is 2131886173, and its variants follow by suffix: CompactMenu at
 * 2131886174, then the Dialog forms starting at 2131886175. The Light_ forms begin at 2131886180,
 * after every suffix that sorts before "Light".
 */
public static final int Base_Theme_AppCompat = 2131886173;

public static final int Base_Theme_AppCompat_CompactMenu = 2131886174;

public static final int Base_Theme_AppCompat_Dialog = 2131886175;

public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886176;

public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886177;

public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886178;

public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886179;

public static final int Base_Theme_AppCompat_Light = 2131886180;

public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886181;

public static final int Base_Theme_AppCompat_Light_Dialog = 2131886182;

public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886183;

public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886184;

public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886185;

public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886186;

/**
 * The value jumps here: Base_Theme_AppCompat_Light_DialogWhenLarge is 2131886186, and this field
 * is 2131886189. A caller that derived an id by adding one to the previous constant would get
 * 2131886187, which no field in this class holds.
 */
public static final int Base_Theme_MaterialComponents = 2131886189;

public static final int Base_Theme_MaterialComponents_Bridge = 2131886190;

public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886191;

public static final int Base_Theme_MaterialComponents_Dialog = 2131886192;

public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886193;

public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886194;

public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886195;

public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886196;

public static final int Base_Theme_MaterialComponents_Light = 2131886197;

public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886198;

public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886199;

public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886200;

public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886201;

public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886202;

public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886203;

public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886204;

public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886205;

/**
 * Base_Theme_Payments (2131886206) and Base_Theme_Sushi (2131886207) come after the whole
 * Base_Theme_MaterialComponents run, which ends at 2131886205, because 'P' and 'S' sort after 'M'.
 * They take the next two values with no jump between them.
 */
public static final int Base_Theme_Payments = 2131886206;

public static final int Base_Theme_Sushi = 2131886207;

/**
 * Base_ThemeOverlay_AppCompat (2131886208) follows Base_Theme_Sushi (2131886207). This holds
 * because the values order names as if the underscore after "Theme" sorted before the 'O' of
 * "Overlay", so every Base_Theme_ name is placed first.
 */
public static final int Base_ThemeOverlay_AppCompat = 2131886208;

public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886209;

public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886210;

public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886211;

public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886212;

public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886213;

public static final int Base_ThemeOverlay_AppCompat_Light = 2131886214;

public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886215;

public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886216;

/**
 * The Base_V names start here at 2131886217 and are ordered by their text, not by the number
 * embedded in the name. That is why the V14 entries come first, then V21, V22, V23, V26 and V28,
 * and V7 comes last.
 */
public static final int Base_V14_Theme_MaterialComponents = 2131886217;

public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886218;

public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886219;

public static final int Base_V14_Theme_MaterialComponents_Light = 2131886220;

public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886221;

public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886222;

public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886223;

public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886224;

public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886225;

public static final int Base_V21_Theme_AppCompat = 2131886226;

public static final int Base_V21_Theme_AppCompat_Dialog = 2131886227;

public static final int Base_V21_Theme_AppCompat_Light = 2131886228;

public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886229;

public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886230;

public static final int Base_V22_Theme_AppCompat = 2131886231;

public static final int Base_V22_Theme_AppCompat_Light = 2131886232;

public static final int Base_V23_Theme_AppCompat = 2131886233;

public static final int Base_V23_Theme_AppCompat_Light = 2131886234;

public static final int Base_V26_Theme_AppCompat = 2131886235;

public static final int Base_V26_Theme_AppCompat_Light = 2131886236;

public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886237;

public static final int Base_V28_Theme_AppCompat = 2131886238;

public static final int Base_V28_Theme_AppCompat_Light = 2131886239;

/**
 * Base_V7_Theme_AppCompat is 2131886240, one step after Base_V28_Theme_AppCompat_Light at
 * 2131886239. Text comparison puts "7" after "2", so V7 sorts after V28. Code that picks among
 * these by number must name each field explicitly; iterating the values in order would not follow
 * the numbers in the names.
 */
public static final int Base_V7_Theme_AppCompat = 2131886240;

public static final int Base_V7_Theme_AppCompat_Dialog = 2131886241;

public static final int Base_V7_Theme_AppCompat_Light = 2131886242;

public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886243;

public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886244;

public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886245;

public static final int Base_V7_Widget_AppCompat_EditText = 2131886246;

public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886247;

/**
 * Base_Widget_AppCompat_ActionBar (2131886248) follows the last Base_V7 entry (2131886247) because
 * 'W' sorts after 'V'. The Base_Widget_ run continues through
 * Base_Widget_MaterialComponents_TextInputLayout at 2131886309.
 */
public static final int Base_Widget_AppCompat_ActionBar = 2131886248;

public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886249;

public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886250;

public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886251;

public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886252;

public static final int Base_Widget_AppCompat_ActionButton = 2131886253;

public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886254;

public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886255;

public static final int Base_Widget_AppCompat_ActionMode = 2131886256;

public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886257;

public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886258;

public static final int Base_Widget_AppCompat_Button = 2131886259;

public static final int Base_Widget_AppCompat_Button_Borderless = 2131886260;

public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886261;

public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886262;

public static final int Base_Widget_AppCompat_Button_Colored = 2131886263;

public static final int Base_Widget_AppCompat_Button_Small = 2131886264;

public static final int Base_Widget_AppCompat_ButtonBar = 2131886265;

public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886266;

public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886267;

public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886268;

public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886269;

public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886270;

public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886271;

public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886272;

public static final int Base_Widget_AppCompat_EditText = 2131886273;

public static final int Base_Widget_AppCompat_ImageButton = 2131886274;

public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886275;

public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886276;

public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886277;

public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886278;

public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886279;

public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886280;

public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886281;

public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886282;

public static final int Base_Widget_AppCompat_ListMenuView = 2131886283;

public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886284;

public static final int Base_Widget_AppCompat_ListView = 2131886285;

public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886286;

public static final int Base_Widget_AppCompat_ListView_Menu = 2131886287;

public static final int Base_Widget_AppCompat_PopupMenu = 2131886288;

public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886289;

public static final int Base_Widget_AppCompat_PopupWindow = 2131886290;

public static final int Base_Widget_AppCompat_ProgressBar = 2131886291;

public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886292;

public static final int Base_Widget_AppCompat_RatingBar = 2131886293;

public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886294;

public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886295;

public static final int Base_Widget_AppCompat_SearchView = 2131886296;

public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886297;

public static final int Base_Widget_AppCompat_SeekBar = 2131886298;

public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886299;

public static final int Base_Widget_AppCompat_Spinner = 2131886300;

public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886301;

public static final int Base_Widget_AppCompat_TextView = 2131886302;

public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886303;

public static final int Base_Widget_AppCompat_Toolbar = 2131886304;

public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886305;

public static final int Base_Widget_Design_TabLayout = 2131886306;

public static final int Base_Widget_MaterialComponents_Chip = 2131886307;

public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886308;

public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886309;

/**
 * BaseBodyBoldText is 2131886310, placed after every Base_ name even though 'B' (66) has a lower
 * character code than '_' (95). This is the same separator-first ordering seen with AppTheme_ and
 * AppThemeNoToolbarTranslucent, so it is a property of the numbering rather than a sign of
 * misplaced fields.
 */
public static final int BaseBodyBoldText = 2131886310;

public static final int BaseBodyPara = 2131886311;

public static final int BaseBodyText = 2131886312;

/**
 * BlurDialog is 2131886314 while BaseBodyText just before it is 2131886312. No field in this class
 * holds 2131886313, so the two cannot be related by a fixed offset.
 */
public static final int BlurDialog = 2131886314;

public static final int BlurDialogAnimation = 2131886315;

public static final int BodyLinksText = 2131886316;

public static final int BodySubtextText = 2131886317;

/**
 * ButtonFontText is 2131886320, three above BodySubtextText at 2131886317.
 * CalendarDatePickerDialog then sits at 2131886322, so this short stretch has two separate jumps
 * in a row.
 */
public static final int ButtonFontText = 2131886320;

public static final int CalendarDatePickerDialog = 2131886322;

public static final int CalendarDatePickerStyle = 2131886323;

/**
 * CardView (2131886324), CardView_Dark (2131886325) and CardView_Light (2131886326) take
 * consecutive values, with the plain name first. CartCreditsCheckStyle follows at 2131886327
 * because, after "Car", 'd' sorts before 't'.
 */
public static final int CardView = 2131886324;

public static final int CardView_Dark = 2131886325;

public static final int CardView_Light = 2131886326;

public static final int CartCreditsCheckStyle = 2131886327;

public static final int ClockTimePickerDialog = 2131886328;

public static final int ClockTimePickerStyle = 2131886329;

/**
 * CustomBottomSheetDialogTheme is 2131886331, after ClockTimePickerStyle at 2131886329. The
 * skipped number shows again that the numbering has holes; these constants are identifiers to
 * compare and pass on, not indexes into any array.
 */
public static final int CustomBottomSheetDialogTheme = 2131886331;

public static final int CustomBottomSheetDialogWindowFloatingTheme = 2131886332;

public static final int CustomBottomSheetEditTextDialogTheme = 2131886333;

public static final int CustomShowcaseTheme2 = 2131886334;

public static final int CustomTitle2 = 2131886335;

/**
 * DescriptorCopyText is 2131886337 and DescriptorText is 2131886338; the longer name comes first
 * because 'C' sorts before 'T'. CustomTitle2, just before them, is 2131886335.
 */
public static final int DescriptorCopyText = 2131886337;

public static final int DescriptorText = 2131886338;

public static final int Dialog = 2131886339;

public static final int DialogAnimation = 2131886340;

public static final int DialogAnimationCart = 2131886341;

public static final int DialogAnimationFade = 2131886342;

public static final int DialogAnimationFadeInSlowFadeOutFast = 2131886343;

public static final int DialogAnimationFromTop = 2131886344;

public static final int DialogAnimationSlide = 2131886345;

public static final int DialogAnimationWithOvershoot = 2131886346;

public static final int DialogHomeShowcase = 2131886347;

public static final int DialogSlideAnim = 2131886348;

public static final int DineSuborderCartBottomSheet = 2131886349;

public static final int DrawerArrowStyle = 2131886351;

/**
 * EditTextBottomSheet is 2131886356, five above DrawerArrowStyle at 2131886351. This is one of the
 * wider jumps among the middle of the class, and it shows that position in the list and value are
 * not interchangeable.
 */
public static final int EditTextBottomSheet = 2131886356;

/**
 * The ExoMediaButton names fill 2131886357 through 2131886364 without a gap: first the plain name,
 * then the suffixes FastForward, Next, Pause, Play, Previous, Rewind and Shuffle in alphabetical
 * order.
 */
public static final int ExoMediaButton = 2131886357;

public static final int ExoMediaButton_FastForward = 2131886358;

public static final int ExoMediaButton_Next = 2131886359;

public static final int ExoMediaButton_Pause = 2131886360;

public static final int ExoMediaButton_Play = 2131886361;

public static final int ExoMediaButton_Previous = 2131886362;

public static final int ExoMediaButton_Rewind = 2131886363;

public static final int ExoMediaButton_Shuffle = 2131886364;

/**
 * FloatingLabelStyle is 2131886367, three above ExoMediaButton_Shuffle at 2131886364.
 * FoodieLevelTag and FullScreenDialog then follow one step at a time, at 2131886368 and
 * 2131886369.
 */
public static final int FloatingLabelStyle = 2131886367;

public static final int FoodieLevelTag = 2131886368;

public static final int FullScreenDialog = 2131886369;

public static final int HighlighterBig = 2131886370;

public static final int HighlighterItalic = 2131886371;

public static final int HighlighterSmall = 2131886372;

public static final int HighlighterSuperTiny = 2131886373;

public static final int HighlighterTiny = 2131886374;

public static final int InputTextFieldHintAppearance = 2131886375;

public static final int InstructionCustomizationSubtitleStyle = 2131886376;

public static final int InstructionCustomizationTitleStyle = 2131886377;

public static final int LeftIconLabel = 2131886378;

/**
 * ManualCarouselArrowFwd is 2131886380, and ManualCarouselArrowRev is 2131886381; "Fwd" sorts
 * before "Rev". The field before, LeftIconLabel, is 2131886378.
 */
public static final int ManualCarouselArrowFwd = 2131886380;

public static final int ManualCarouselArrowRev = 2131886381;

public static final int MenuCustomizationCheckStyle = 2131886382;

public static final int MetaData = 2131886383;

public static final int MyTheme_ActionMode = 2131886384;

public static final int NavigationLinkStatesText = 2131886385;

/**
 * NewRatingView_ProgressBar is 2131886388, three above NavigationLinkStatesText at 2131886385. The
 * following New and Nitro names then run one step apart up to NoAnimationWithToolbar at
 * 2131886395.
 */
public static final int NewRatingView_ProgressBar = 2131886388;

public static final int NewRestaurantTheme = 2131886389;

public static final int NewZTextView = 2131886390;

public static final int NitroDialogFragmentTheme = 2131886391;

public static final int NitroSwitchTheme = 2131886392;

public static final int NitroTooltip_default = 2131886393;

public static final int NoAnimation = 2131886394;

public static final int NoAnimationWithToolbar = 2131886395;

/**
 * OFSETransparentThemeNoToolbar is 2131886397, used here as it stands; it lands after the No names
 * because 'O' sorts after 'N', and the value jumps by two from 2131886395.
 */
public static final int OFSETransparentThemeNoToolbar = 2131886397;

public static final int PageHeadingText = 2131886398;

public static final int PageSubHeadingText = 2131886399;

/**
 * The PaymentsApp names run from 2131886400 to 2131886406 and sit between PageSubHeadingText
 * (2131886399) and Platform_AppCompat (2131886407). They are placed by spelling alone: "Pay" sorts
 * after "Pag" and before "Pla".
 */
public static final int PaymentsAppBaseTheme = 2131886400;

public static final int PaymentsAppBottomSheetDialogTheme = 2131886401;

public static final int PaymentsAppModalStyle = 2131886402;

public static final int PaymentsAppTheme = 2131886403;

public static final int PaymentsAppTheme_NoActionBar = 2131886404;

public static final int PaymentsTextAppearance_Payments_Medium_AllCaps_EightSp = 2131886405;

public static final int PaymentsThemeNoToolbarTranslucent = 2131886406;

/**
 * The Platform_ names occupy 2131886407 through 2131886420. As with Base_V, the V21 and V25
 * entries are placed by text, and the Platform_Widget entry comes last since 'W' sorts after 'V'.
 */
public static final int Platform_AppCompat = 2131886407;

public static final int Platform_AppCompat_Light = 2131886408;

public static final int Platform_MaterialComponents = 2131886409;

public static final int Platform_MaterialComponents_Dialog = 2131886410;

public static final int Platform_MaterialComponents_Light = 2131886411;

public static final int Platform_MaterialComponents_Light_Dialog = 2131886412;

public static final int Platform_ThemeOverlay_AppCompat = 2131886413;

public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886414;

public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886415;

public static final int Platform_V21_AppCompat = 2131886416;

public static final int Platform_V21_AppCompat_Light = 2131886417;

public static final int Platform_V25_AppCompat = 2131886418;

public static final int Platform_V25_AppCompat_Light = 2131886419;

public static final int Platform_Widget_AppCompat_Spinner = 2131886420;

public static final int ProActivationBottomSheet = 2131886421;

public static final int PushMessage = 2131886422;

public static final int PushTitle = 2131886423;

/**
 * ResHeadingText is 2131886427 while PushTitle is 2131886423, a jump of four. RoundedBottomSheet
 * then jumps again to 2131886429.
 */
public static final int ResHeadingText = 2131886427;

public static final int RoundedBottomSheet = 2131886429;

public static final int RoundedBottomSheetDialog = 2131886430;

public static final int RoundedBottomSheetDialogTheme = 2131886431;

/**
 * The RtlOverlay names run from 2131886432 to 2131886446 and the two RtlUnderlay names take
 * 2131886447 and 2131886448. "Overlay" sorts before "Underlay", so every Overlay entry precedes
 * every Underlay entry regardless of which widget each one concerns.
 */
public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886432;

public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886433;

public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886434;

public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886435;

public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886436;

public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886437;

public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886438;

public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886439;

public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886440;

public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886441;

public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886442;

public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886443;

public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886444;

public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886445;

public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886446;

public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886447;

public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886448;

/**
 * SectionHeadingText is 2131886450, two above RtlUnderlay_Widget_AppCompat_ActionButton_Overflow
 * at 2131886448. SectionSubtextText and SectionSubtextTextBlack follow at 2131886451 and
 * 2131886452, the shorter name first.
 */
public static final int SectionHeadingText = 2131886450;

public static final int SectionSubtextText = 2131886451;

public static final int SectionSubtextTextBlack = 2131886452;

/**
 * SelectableItemTheme is 2131886454, after SectionSubtextTextBlack at 2131886452. "Sel" sorts
 * after "Sec", so it follows the whole Section run.
 */
public static final int SelectableItemTheme = 2131886454;

public static final int ShowcaseButton = 2131886455;

public static final int ShowcaseView = 2131886456;

public static final int ShowcaseView_Light = 2131886457;

public static final int SlideInActivityTransition = 2131886458;

public static final int SlideUpActivityTransition = 2131886459;

public static final int SmallActionBarButtonText = 2131886460;

public static final int SmallActionTitleText = 2131886461;

public static final int SmallTextButtonText = 2131886462;

public static final int SpinnerDatePickerDialog = 2131886463;

public static final int SpinnerDatePickerStyle = 2131886464;

public static final int SpinnerItem_example = 2131886465;

public static final int SpinnerTimePickerDialog = 2131886466;

public static final int SpinnerTimePickerStyle = 2131886467;

/**
 * SubtitleText is 2131886469 and SwitchTheme, two fields on, is 2131886471; each is preceded by a
 * skipped number. The Spinner names before them run without gaps from 2131886463 to 2131886467.
 */
public static final int SubtitleText = 2131886469;

public static final int SwitchTheme = 2131886471;

public static final int TabFontSelectedText = 2131886472;

public static final int TabFontUnselectedText = 2131886473;

public static final int TagBig = 2131886474;

public static final int TagSelectorInputFieldStyle = 2131886475;

public static final int TagText = 2131886476;

/**
 * The TextAppearance_AppCompat names start here at 2131886477 and run to 2131886524. Their order
 * mirrors the Base_TextAppearance_AppCompat block higher up, offset by a different amount at each
 * point, so no single difference converts one into the other.
 */
public static final int TextAppearance_AppCompat = 2131886477;

public static final int TextAppearance_AppCompat_Body1 = 2131886478;

public static final int TextAppearance_AppCompat_Body2 = 2131886479;

public static final int TextAppearance_AppCompat_Button = 2131886480;

public static final int TextAppearance_AppCompat_Caption = 2131886481;

public static final int TextAppearance_AppCompat_Display1 = 2131886482;

public static final int TextAppearance_AppCompat_Display2 = 2131886483;

public static final int TextAppearance_AppCompat_Display3 = 2131886484;

public static final int TextAppearance_AppCompat_Display4 = 2131886485;

public static final int TextAppearance_AppCompat_Headline = 2131886486;

public static final int TextAppearance_AppCompat_Inverse = 2131886487;

public static final int TextAppearance_AppCompat_Large = 2131886488;

public static final int TextAppearance_AppCompat_Large_Inverse = 2131886489;

public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886490;

public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886491;

public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886492;

public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886493;

public static final int TextAppearance_AppCompat_Medium = 2131886494;

public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886495;

public static final int TextAppearance_AppCompat_Menu = 2131886496;

public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886497;

public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886498;

public static final int TextAppearance_AppCompat_Small = 2131886499;

public static final int TextAppearance_AppCompat_Small_Inverse = 2131886500;

public static final int TextAppearance_AppCompat_Subhead = 2131886501;

public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886502;

public static final int TextAppearance_AppCompat_Title = 2131886503;

public static final int TextAppearance_AppCompat_Title_Inverse = 2131886504;

public static final int TextAppearance_AppCompat_Tooltip = 2131886505;

public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886506;

public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886507;

public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886508;

public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886509;

public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886510;

public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886511;

public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886512;

public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886513;

public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886514;

public static final int TextAppearance_AppCompat_Widget_Button = 2131886515;

public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886516;

public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886517;

public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886518;

public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886519;

public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886520;

public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886521;

public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886522;

public static final int TextAppearance_AppCompat_Widget_Switch = 2131886523;

public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886524;

/**
 * The TextAppearance_Compat_Notification names take 2131886525 through 2131886534. Each Info,
 * Line2, Time and Title name comes directly before its _Media form, and the plain Media name falls
 * between Line2_Media and Time.
 */
public static final int TextAppearance_Compat_Notification = 2131886525;

public static final int TextAppearance_Compat_Notification_Info = 2131886526;

public static final int TextAppearance_Compat_Notification_Info_Media = 2131886527;

public static final int TextAppearance_Compat_Notification_Line2 = 2131886528;

public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886529;

public static final int TextAppearance_Compat_Notification_Media = 2131886530;

public static final int TextAppearance_Compat_Notification_Time = 2131886531;

public static final int TextAppearance_Compat_Notification_Time_Media = 2131886532;

public static final int TextAppearance_Compat_Notification_Title = 2131886533;

public static final int TextAppearance_Compat_Notification_Title_Media = 2131886534;

public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886535;

public static final int TextAppearance_Design_Counter = 2131886536;

public static final int TextAppearance_Design_Counter_Overflow = 2131886537;

public static final int TextAppearance_Design_Error = 2131886538;

public static final int TextAppearance_Design_HelperText = 2131886539;

public static final int TextAppearance_Design_Hint = 2131886540;

public static final int TextAppearance_Design_Snackbar_Message = 2131886541;

public static final int TextAppearance_Design_Tab = 2131886542;

/**
 * The TextAppearance_MaterialComponents headline names are consecutive, Headline1 at 2131886548
 * through Headline6 at 2131886553. Their digits match their order only because each is a single
 * digit; a two-digit suffix would be placed by text, as the Base_V names show.
 */
public static final int TextAppearance_MaterialComponents_Body1 = 2131886543;

public static final int TextAppearance_MaterialComponents_Body2 = 2131886544;

public static final int TextAppearance_MaterialComponents_Button = 2131886545;

public static final int TextAppearance_MaterialComponents_Caption = 2131886546;

public static final int TextAppearance_MaterialComponents_Chip = 2131886547;

public static final int TextAppearance_MaterialComponents_Headline1 = 2131886548;

public static final int TextAppearance_MaterialComponents_Headline2 = 2131886549;

public static final int TextAppearance_MaterialComponents_Headline3 = 2131886550;

public static final int TextAppearance_MaterialComponents_Headline4 = 2131886551;

public static final int TextAppearance_MaterialComponents_Headline5 = 2131886552;

public static final int TextAppearance_MaterialComponents_Headline6 = 2131886553;

public static final int TextAppearance_MaterialComponents_Overline = 2131886554;

public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886555;

public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886556;

public static final int TextAppearance_MaterialComponents_Tab = 2131886557;

public static final int TextAppearance_Payments = 2131886558;

public static final int TextAppearance_Payments_Bold = 2131886559;

public static final int TextAppearance_Payments_ExtraBold = 2131886560;

public static final int TextAppearance_Payments_ExtraLight = 2131886561;

public static final int TextAppearance_Payments_Icon = 2131886562;

public static final int TextAppearance_Payments_Light = 2131886563;

public static final int TextAppearance_Payments_Medium = 2131886564;

public static final int TextAppearance_Payments_Regular = 2131886565;

public static final int TextAppearance_Payments_SemiBold = 2131886566;

public static final int TextAppearance_Payments_TextField_Error = 2131886567;

public static final int TextAppearance_Payments_TextField_Hint = 2131886568;

public static final int TextAppearance_Payments_Thin = 2131886569;

public static final int TextAppearance_ShowcaseView_Detail = 2131886570;

public static final int TextAppearance_ShowcaseView_Detail_Light = 2131886571;

public static final int TextAppearance_ShowcaseView_Title = 2131886572;

public static final int TextAppearance_ShowcaseView_Title_Light = 2131886573;

/**
 * The TextAppearance_Sushi names run from 2131886574 to 2131886591, after the ShowcaseView entries
 * end at 2131886573. Body, Bold and BottomNavigation sit at 2131886575 to 2131886577, ordered by
 * the letter after "Bo".
 */
public static final int TextAppearance_Sushi = 2131886574;

public static final int TextAppearance_Sushi_Body = 2131886575;

public static final int TextAppearance_Sushi_Bold = 2131886576;

public static final int TextAppearance_Sushi_BottomNavigation = 2131886577;

public static final int TextAppearance_Sushi_ExtraBold = 2131886578;

public static final int TextAppearance_Sushi_ExtraLight = 2131886579;

public static final int TextAppearance_Sushi_Headline = 2131886580;

public static final int TextAppearance_Sushi_Icon = 2131886581;

public static final int TextAppearance_Sushi_Label = 2131886582;

public static final int TextAppearance_Sushi_Light = 2131886583;

public static final int TextAppearance_Sushi_Medium = 2131886584;

public static final int TextAppearance_Sushi_Regular = 2131886585;

public static final int TextAppearance_Sushi_SemiBold = 2131886586;

public static final int TextAppearance_Sushi_Subtitle = 2131886587;

public static final int TextAppearance_Sushi_TabLayout = 2131886588;

public static final int TextAppearance_Sushi_TextField_Error = 2131886589;

public static final int TextAppearance_Sushi_TextField_Hint = 2131886590;

public static final int TextAppearance_Sushi_Thin = 2131886591;

public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886592;

public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886593;

public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886594;

public static final int TextAppearance_ZTabLayoutStyle = 2131886595;

public static final int TextAppearance_ZTabLayoutStyle_Base = 2131886596;

public static final int TextAppearance_ZTabLayoutStyle_Menu = 2131886597;

public static final int TextInputFieldTheme = 2131886598;

public static final int TextViewRegularSixteen = 2131886599;

public static final int TextViewRegularTwenty = 2131886600;

/**
 * Theme is 2131886601, directly before Theme_AppCompat at 2131886602. TextViewRegularTwenty, at
 * 2131886600, precedes it because after the 'T' the letter 'e' sorts before 'h'.
 */
public static final int Theme = 2131886601;

public static final int Theme_AppCompat = 2131886602;

public static final int Theme_AppCompat_CompactMenu = 2131886603;

public static final int Theme_AppCompat_DayNight = 2131886604;

public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886605;

public static final int Theme_AppCompat_DayNight_Dialog = 2131886606;

public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886607;

public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886608;

public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886609;

public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886610;

public static final int Theme_AppCompat_Dialog = 2131886611;

public static final int Theme_AppCompat_Dialog_Alert = 2131886612;

public static final int Theme_AppCompat_Dialog_MinWidth = 2131886613;

public static final int Theme_AppCompat_DialogWhenLarge = 2131886614;

public static final int Theme_AppCompat_Empty = 2131886615;

public static final int Theme_AppCompat_Light = 2131886616;

public static final int Theme_AppCompat_Light_DarkActionBar = 2131886617;

public static final int Theme_AppCompat_Light_Dialog = 2131886618;

public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886619;

public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886620;

public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886621;

public static final int Theme_AppCompat_Light_NoActionBar = 2131886622;

/**
 * Theme_AppCompat_Light_NoActionBar_Translucent is 2131886624, two above
 * Theme_AppCompat_Light_NoActionBar at 2131886622. It is a separate constant from its
 * shorter-named neighbour, and the gap shows the two cannot be linked by adding one.
 */
public static final int Theme_AppCompat_Light_NoActionBar_Translucent = 2131886624;

public static final int Theme_AppCompat_NoActionBar = 2131886625;

public static final int Theme_Catalyst = 2131886626;

public static final int Theme_Catalyst_RedBox = 2131886627;

public static final int Theme_Design = 2131886628;

public static final int Theme_Design_BottomSheetDialog = 2131886629;

public static final int Theme_Design_Light = 2131886630;

public static final int Theme_Design_Light_BottomSheetDialog = 2131886631;

public static final int Theme_Design_Light_NoActionBar = 2131886632;

public static final int Theme_Design_NoActionBar = 2131886633;

public static final int Theme_FullScreenDialog = 2131886634;

public static final int Theme_FullScreenDialogAnimatedFade = 2131886635;

public static final int Theme_FullScreenDialogAnimatedSlide = 2131886636;

public static final int Theme_HomeNew = 2131886637;

public static final int Theme_IAPTheme = 2131886638;

public static final int Theme_MaterialComponents = 2131886639;

public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886640;

public static final int Theme_MaterialComponents_Bridge = 2131886641;

public static final int Theme_MaterialComponents_CompactMenu = 2131886642;

public static final int Theme_MaterialComponents_Dialog = 2131886643;

public static final int Theme_MaterialComponents_Dialog_Alert = 2131886644;

public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886645;

public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886646;

public static final int Theme_MaterialComponents_Light = 2131886647;

public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886648;

public static final int Theme_MaterialComponents_Light_Bridge = 2131886649;

public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886650;

public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886651;

public static final int Theme_MaterialComponents_Light_Dialog = 2131886652;

public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886653;

public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886654;

public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886655;

public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886656;

public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886657;

public static final int Theme_MaterialComponents_NoActionBar = 2131886658;

public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886659;

public static final int Theme_Payments = 2131886660;

/**
 * Theme_ProgressBar_Sushi is 2131886662, two above Theme_Payments at 2131886660. The ReactNative
 * names follow at 2131886663 and 2131886664, then Theme_Sushi at 2131886665.
 */
public static final int Theme_ProgressBar_Sushi = 2131886662;

public static final int Theme_ReactNative_AppCompat_Light = 2131886663;

public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen = 2131886664;

public static final int Theme_Sushi = 2131886665;

/**
 * ThemeOverlay_AppCompat is 2131886666, after every Theme_ name including Theme_Sushi at
 * 2131886665. This is the same separator-first ordering seen with Base_ThemeOverlay earlier,
 * applied to the top-level names.
 */
public static final int ThemeOverlay_AppCompat = 2131886666;

public static final int ThemeOverlay_AppCompat_ActionBar = 2131886667;

public static final int ThemeOverlay_AppCompat_Dark = 2131886668;

public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886669;

public static final int ThemeOverlay_AppCompat_DayNight = 2131886670;

public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886671;

public static final int ThemeOverlay_AppCompat_Dialog = 2131886672;

public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886673;

public static final int ThemeOverlay_AppCompat_Light = 2131886674;

public static final int ThemeOverlay_MaterialComponents = 2131886675;

public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886676;

public static final int ThemeOverlay_MaterialComponents_Dark = 2131886677;

public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886678;

public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886679;

public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886680;

public static final int ThemeOverlay_MaterialComponents_Light = 2131886681;

public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886682;

public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886683;

public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886684;

public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886685;

public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886686;

public static final int ThemeOverlay_OkraFont = 2131886687;

public static final int ThemeOverlay_Payments_EditText_Cursor = 2131886688;

public static final int ThemeOverlay_Sushi_EditText_Cursor = 2131886689;

/**
 * TitleHeadingText is 2131886691, two above ThemeOverlay_Sushi_EditText_Cursor at 2131886689. The
 * ToolTip, Toolbar, Translucent and Transparent names then follow one step apart up to
 * UiKitTransparentTheme at 2131886709.
 */
public static final int TitleHeadingText = 2131886691;

public static final int ToolTipLayoutDefaultStyle = 2131886692;

public static final int ToolTipLayoutDefaultStyle_CustomFont = 2131886693;

public static final int ToolTipOverlayDefaultStyle = 2131886694;

public static final int ToolbarBaseTheme = 2131886695;

public static final int ToolbarBaseTransparentTheme = 2131886696;

public static final int ToolbarTransparentTheme = 2131886697;

public static final int TransParentAppBarLayoutTheme = 2131886698;

public static final int Translucent = 2131886699;

public static final int TranslucentDark = 2131886700;

public static final int TranslucentNoToolbarTheme = 2131886701;

public static final int TransparentBackgroundBottomSheetStyle = 2131886702;

public static final int TransparentBottomSheetDialog = 2131886703;

public static final int TransparentBottomSheetStyle = 2131886704;

public static final int TvShowDetailBottomSheet = 2131886705;

public static final int UiKitTheme = 2131886706;

public static final int UiKitThemeNoToolbar = 2131886707;

public static final int UiKitThemeNoToolbarGrey = 2131886708;

public static final int UiKitTransparentTheme = 2131886709;

/**
 * The Widget_AppCompat names run from 2131886710 to 2131886782 in spelling order. The Light_
 * forms, starting with Widget_AppCompat_Light_ActionBar at 2131886736, sit after ImageButton and
 * before ListMenuView for the same reason the Light entries did in the Base block.
 */
public static final int Widget_AppCompat_ActionBar = 2131886710;

public static final int Widget_AppCompat_ActionBar_Solid = 2131886711;

public static final int Widget_AppCompat_ActionBar_TabBar = 2131886712;

public static final int Widget_AppCompat_ActionBar_TabText = 2131886713;

public static final int Widget_AppCompat_ActionBar_TabView = 2131886714;

public static final int Widget_AppCompat_ActionButton = 2131886715;

public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886716;

public static final int Widget_AppCompat_ActionButton_Overflow = 2131886717;

public static final int Widget_AppCompat_ActionMode = 2131886718;

public static final int Widget_AppCompat_ActivityChooserView = 2131886719;

public static final int Widget_AppCompat_AutoCompleteTextView = 2131886720;

public static final int Widget_AppCompat_Button = 2131886721;

public static final int Widget_AppCompat_Button_Borderless = 2131886722;

public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886723;

public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886724;

public static final int Widget_AppCompat_Button_Colored = 2131886725;

public static final int Widget_AppCompat_Button_Small = 2131886726;

public static final int Widget_AppCompat_ButtonBar = 2131886727;

public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886728;

public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886729;

public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886730;

public static final int Widget_AppCompat_CompoundButton_Switch = 2131886731;

public static final int Widget_AppCompat_DrawerArrowToggle = 2131886732;

public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886733;

public static final int Widget_AppCompat_EditText = 2131886734;

public static final int Widget_AppCompat_ImageButton = 2131886735;

public static final int Widget_AppCompat_Light_ActionBar = 2131886736;

public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886737;

/**
 * Widget_AppCompat_Light_ActionBar_Solid_Inverse (2131886738) directly follows
 * Widget_AppCompat_Light_ActionBar_Solid (2131886737), and the TabBar, TabText and TabView entries
 * each pair with an _Inverse form in the same way, up to 2131886744.
 */
public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886738;

public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886739;

public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886740;

public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886741;

public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886742;

public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886743;

public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886744;

public static final int Widget_AppCompat_Light_ActionButton = 2131886745;

public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886746;

public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886747;

public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886748;

public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886749;

public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886750;

public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886751;

public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886752;

public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886753;

public static final int Widget_AppCompat_Light_PopupMenu = 2131886754;

public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886755;

public static final int Widget_AppCompat_Light_SearchView = 2131886756;

public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886757;

public static final int Widget_AppCompat_ListMenuView = 2131886758;

public static final int Widget_AppCompat_ListPopupWindow = 2131886759;

public static final int Widget_AppCompat_ListView = 2131886760;

public static final int Widget_AppCompat_ListView_DropDown = 2131886761;

public static final int Widget_AppCompat_ListView_Menu = 2131886762;

public static final int Widget_AppCompat_PopupMenu = 2131886763;

public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886764;

public static final int Widget_AppCompat_PopupWindow = 2131886765;

public static final int Widget_AppCompat_ProgressBar = 2131886766;

public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886767;

public static final int Widget_AppCompat_RatingBar = 2131886768;

public static final int Widget_AppCompat_RatingBar_Indicator = 2131886769;

public static final int Widget_AppCompat_RatingBar_Small = 2131886770;

public static final int Widget_AppCompat_SearchView = 2131886771;

public static final int Widget_AppCompat_SearchView_ActionBar = 2131886772;

public static final int Widget_AppCompat_SeekBar = 2131886773;

public static final int Widget_AppCompat_SeekBar_Discrete = 2131886774;

public static final int Widget_AppCompat_Spinner = 2131886775;

public static final int Widget_AppCompat_Spinner_DropDown = 2131886776;

public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886777;

public static final int Widget_AppCompat_Spinner_Underlined = 2131886778;

public static final int Widget_AppCompat_TextView = 2131886779;

public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886780;

public static final int Widget_AppCompat_Toolbar = 2131886781;

public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886782;

/**
 * Widget_Compat_NotificationActionContainer is 2131886783 and Widget_Compat_NotificationActionText
 * is 2131886784. The Widget_Design_ names resume at 2131886786, and 2131886785 belongs to no field
 * here.
 */
public static final int Widget_Compat_NotificationActionContainer = 2131886783;

public static final int Widget_Compat_NotificationActionText = 2131886784;

/**
 * This declaration is out of step with its value: Widget_Support_CoordinatorLayout is 2131886835,
 * which places it by value between Widget_Payments_TextInputField (2131886834) and
 * Widget_Sushi_BottomNavigationView (2131886836), matching where its name sorts. Its position
 * among the Widget_Compat and Widget_Design fields must not be taken as a guide to its number.
 */
public static final int Widget_Support_CoordinatorLayout = 2131886835;

/**
 * Widget_Design_AppBarLayout is 2131886786, two above Widget_Compat_NotificationActionText at
 * 2131886784, even though only the out-of-place Widget_Support_CoordinatorLayout is declared
 * between them. The Widget_Design run continues without gaps to 2131886795.
 */
public static final int Widget_Design_AppBarLayout = 2131886786;

public static final int Widget_Design_BottomNavigationView = 2131886787;

public static final int Widget_Design_BottomSheet_Modal = 2131886788;

public static final int Widget_Design_CollapsingToolbar = 2131886789;

public static final int Widget_Design_FloatingActionButton = 2131886790;

public static final int Widget_Design_NavigationView = 2131886791;

public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886792;

public static final int Widget_Design_Snackbar = 2131886793;

public static final int Widget_Design_TabLayout = 2131886794;

public static final int Widget_Design_TextInputLayout = 2131886795;

public static final int Widget_MaterialComponents_BottomAppBar = 2131886796;

public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886797;

public static final int Widget_MaterialComponents_BottomNavigationView = 2131886798;

public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886799;

public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886800;

public static final int Widget_MaterialComponents_Button = 2131886801;

public static final int Widget_MaterialComponents_Button_Icon = 2131886802;

public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886803;

public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886804;

public static final int Widget_MaterialComponents_Button_TextButton = 2131886805;

public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886806;

public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886807;

public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886808;

public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886809;

public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886810;

public static final int Widget_MaterialComponents_CardView = 2131886811;

public static final int Widget_MaterialComponents_Chip_Action = 2131886812;

public static final int Widget_MaterialComponents_Chip_Choice = 2131886813;

public static final int Widget_MaterialComponents_Chip_Entry = 2131886814;

public static final int Widget_MaterialComponents_Chip_Filter = 2131886815;

public static final int Widget_MaterialComponents_ChipGroup = 2131886816;

public static final int Widget_MaterialComponents_FloatingActionButton = 2131886817;

public static final int Widget_MaterialComponents_NavigationView = 2131886818;

public static final int Widget_MaterialComponents_Snackbar = 2131886819;

public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131886820;

public static final int Widget_MaterialComponents_TabLayout = 2131886821;

public static final int Widget_MaterialComponents_TabLayout_Colored = 2131886822;

public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886823;

public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886824;

public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886825;

public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886826;

public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886827;

public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886828;

public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886829;

public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886830;

public static final int Widget_MaterialComponents_Toolbar = 2131886831;

public static final int Widget_Payments_Button = 2131886832;

public static final int Widget_Payments_CompoundButton_CheckBox = 2131886833;

/**
 * Widget_Payments_TextInputField is 2131886834 and the next declared field,
 * Widget_Sushi_BottomNavigationView, is 2131886836. The number between them is taken by
 * Widget_Support_CoordinatorLayout, declared earlier among the Widget_Design fields.
 */
public static final int Widget_Payments_TextInputField = 2131886834;

public static final int Widget_Sushi_BottomNavigationView = 2131886836;

public static final int Widget_Sushi_Button = 2131886837;

public static final int Widget_Sushi_CircleIconView = 2131886838;

public static final int Widget_Sushi_CompoundButton_CheckBox = 2131886839;

public static final int Widget_Sushi_CompoundButton_RadioButton = 2131886840;

public static final int Widget_Sushi_TabLayout = 2131886841;

public static final int Widget_Sushi_Tag = 2131886842;

public static final int Widget_Sushi_Tag_Rating = 2131886843;

public static final int Widget_Sushi_TextInputField = 2131886844;

public static final int Widget_Sushi_TextInputField_Outlined = 2131886845;

public static final int Widget_ZSubTabLayoutStyle = 2131886846;

public static final int Widget_ZTabLayoutStyle = 2131886847;

public static final int Widget_ZTabLayoutStyle_Base = 2131886848;

public static final int Widget_ZTabLayoutStyle_Menu = 2131886849;

/**
 * ZSwitch is 2131886861, twelve above Widget_ZTabLayoutStyle_Menu at 2131886849. This is the
 * largest jump between adjacent declarations in the class apart from the out-of-place
 * Widget_Support_CoordinatorLayout.
 */
public static final int ZSwitch = 2131886861;

public static final int ZTextButton = 2131886862;

public static final int ZThemeBase = 2131886863;

public static final int ZToolbarContainerStyle = 2131886864;

public static final int ZToolbarMenuItemStyle = 2131886865;

public static final int ZToolbarTheme = 2131886866;

public static final int ZToolbarThemeBase = 2131886867;

/**
 * The value jumps again here, to 2131886876 from ZToolbarThemeBase at 2131886867. The action bar
 * names that follow run one step at a time only until 2131886880.
 */
public static final int ZomatoActionBar = 2131886876;

public static final int ZomatoActionBarAccentTheme = 2131886877;

public static final int ZomatoActionBarDefault = 2131886878;

public static final int ZomatoActionBarHome = 2131886879;

public static final int ZomatoActionBarHomeTheme = 2131886880;

/**
 * This field is 2131886883, three above the home theme entry at 2131886880. It is followed at
 * 2131886884 by its Base form, again with the shorter name first.
 */
public static final int ZomatoActionBarRestaurantTheme = 2131886883;

public static final int ZomatoActionBarRestaurantThemeBase = 2131886884;

public static final int ZomatoActionBarTheme = 2131886886;

public static final int ZomatoActionBarThemeBase = 2131886887;

public static final int ZomatoBlackNoActionBar = 2131886888;

/**
 * This field is 2131886894, six above the black no-action-bar entry at 2131886888. The numbers in
 * between belong to no field in this class.
 */
public static final int ZomatoHomeBaseTheme = 2131886894;

public static final int ZomatoNoActionBarLight = 2131886895;

public static final int ZomatoNoActionBarLoginTheme = 2131886896;

/**
 * This field (2131886897) and the one at 2131886901 have names that differ only in the case of the
 * 'B'/'b' in "ActionBar". Java identifiers are case-sensitive, so picking the wrong one still
 * compiles and silently yields the other value. Uppercase 'B' (66) sorts before lowercase 'b'
 * (98), which is why this one comes first.
 */
public static final int ZomatoNoActionBarTheme = 2131886897;

public static final int ZomatoNoActionBarThemeBase = 2131886898;

public static final int ZomatoNoActionBarThemeRed = 2131886900;

/**
 * This is the lowercase-'b' twin of the field at 2131886897; it holds 2131886901, one step above
 * the red no-action-bar entry at 2131886900.
 */
public static final int ZomatoNoActionbarTheme = 2131886901;

/**
 * This field is 2131886904 and the next toolbar theme is 2131886906, so the three neighbouring
 * fields are each separated by a skipped number.
 */
public static final int ZomatoThemeNoTitleBar = 2131886904;

public static final int ZomatoToolBarTheme = 2131886906;

public static final int ZomatoToolBarThemeBase = 2131886907;

/**
 * The lowercase-initial names start here at 2131886909, after every uppercase-initial name,
 * because lowercase letters (from 97) sort after all uppercase ones (up to 90).
 * amu_Bubble_TextAppearance_Dark and _Light take 2131886909 and 2131886910, and
 * amu_ClusterIcon_TextAppearance takes 2131886911.
 */
public static final int amu_Bubble_TextAppearance_Dark = 2131886909;

public static final int amu_Bubble_TextAppearance_Light = 2131886910;

public static final int amu_ClusterIcon_TextAppearance = 2131886911;

public static final int animation_dialog_slide = 2131886912;

/**
 * customTabBar is 2131886919, seven above animation_dialog_slide at 2131886912. The names from
 * here to search_page_review_tag_style then run one step apart, ending at 2131886929.
 */
public static final int customTabBar = 2131886919;

public static final int dialog_animation = 2131886920;

public static final int dialog_trans = 2131886921;

public static final int dialog_transparent_full_width = 2131886922;

public static final int dialog_transparent_regular = 2131886923;

public static final int full_width_separator_constraint = 2131886924;

public static final int goldRatingBar = 2131886925;

public static final int noShadow = 2131886926;

/**
 * pk_CheckoutAddCardField, used as it stands, is 2131886927 and sits between noShadow (2131886926)
 * and redboxButton (2131886928), placed purely by spelling.
 */
public static final int pk_CheckoutAddCardField = 2131886927;

public static final int redboxButton = 2131886928;

public static final int search_page_review_tag_style = 2131886929;

/**
 * The zToolBar names run without gaps from 2131886933 to 2131886943, four above
 * search_page_review_tag_style at 2131886929. Within the run, ActionButtonText precedes ActionText
 * because 'B' sorts before 'T'.
 */
public static final int zToolBarActionButtonText = 2131886933;

public static final int zToolBarActionText = 2131886934;

public static final int zToolBarDualTitleContainer = 2131886935;

public static final int zToolBarFirstAction = 2131886936;

public static final int zToolBarLeftIconStyle = 2131886937;

public static final int zToolBarSecondAction = 2131886938;

public static final int zToolBarSingleTitleContainer = 2131886939;

public static final int zToolBarSingleTitleStyle = 2131886940;

public static final int zToolBarSubTitleStyle = 2131886941;

public static final int zToolBarTitleRightIconStyle = 2131886942;

/**
 * This is the highest value in the class, 2131886943. It is still 15596704 below Integer.MAX_VALUE
 * (2147483647), so every value here is positive, and ordering the constants as signed ints gives
 * the same result as ordering them by their numeric values.
 */
public static final int zToolBarTitleStyle = 2131886943;
}
