/*
 * Declares one named int constant per attribute, each a public static final field whose value sits
 * in the 0x7f04xxxx range that the Android platform uses for attribute resource identifiers. There
 * are no methods, no mutable state and no logic, so nothing here runs at call time and there is no
 * call order to keep. Code elsewhere reads these fields by name. Because every initializer is a
 * compile-time constant, Java copies each value into any class that reads it, so a classfile
 * compiled against older values keeps those older numbers until it is rebuilt.
 */
package com.zomato.library.edition;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. Creating an instance gains nothing, because every member is static and is read through the
 * class name.
 */
public final class R$attr {
  /**
   * The first entry starts at the bottom of the 0x7f04 block. 0x7f040000 is 127·16,777,216 +
   * 4·65,536 = 2,130,968,576. The top byte, 0x7f, is below 0x80, so every value in the list is a
   * positive int and compares correctly with signed comparisons.
   */
  public static final int actionBarDivider = 0x7f040000;
  public static final int actionBarItemBackground = 0x7f040001;
  public static final int actionBarPopupTheme = 0x7f040002;
  public static final int actionBarSize = 0x7f040003;
  public static final int actionBarSplitStyle = 0x7f040004;
  public static final int actionBarStyle = 0x7f040005;
  public static final int actionBarTabBarStyle = 0x7f040006;
  public static final int actionBarTabStyle = 0x7f040007;
  public static final int actionBarTabTextStyle = 0x7f040008;
  public static final int actionBarTheme = 0x7f040009;
  public static final int actionBarWidgetTheme = 0x7f04000a;
  public static final int actionButtonStyle = 0x7f04000b;
  public static final int actionDropDownStyle = 0x7f04000c;
  public static final int actionLayout = 0x7f04000d;
  public static final int actionMenuTextAppearance = 0x7f04000e;
  public static final int actionMenuTextColor = 0x7f04000f;
  public static final int actionModeBackground = 0x7f040010;
  public static final int actionModeCloseButtonStyle = 0x7f040011;
  public static final int actionModeCloseContentDescription = 0x7f040012;
  public static final int actionModeCloseDrawable = 0x7f040013;
  public static final int actionModeCopyDrawable = 0x7f040014;
  public static final int actionModeCutDrawable = 0x7f040015;
  public static final int actionModeFindDrawable = 0x7f040016;
  public static final int actionModePasteDrawable = 0x7f040017;
  public static final int actionModePopupWindowStyle = 0x7f040018;
  public static final int actionModeSelectAllDrawable = 0x7f040019;
  public static final int actionModeShareDrawable = 0x7f04001a;
  public static final int actionModeSplitBackground = 0x7f04001b;
  public static final int actionModeStyle = 0x7f04001c;
  public static final int actionModeTheme = 0x7f04001d;
  public static final int actionModeWebSearchDrawable = 0x7f04001e;
  public static final int actionOverflowButtonStyle = 0x7f04001f;
  public static final int actionOverflowMenuStyle = 0x7f040020;
  public static final int actionProviderClass = 0x7f040021;
  public static final int actionViewClass = 0x7f040022;
  /**
   * Names here mix camelCase and snake_case, for example actionViewClass next to
   * action_network_dependent. Each name is its own constant with its own value, so code must
   * reference the exact spelling.
   */
  public static final int action_network_dependent = 0x7f040023;
  public static final int action_text = 0x7f040024;
  public static final int actionview_type = 0x7f040025;
  public static final int activityChooserViewStyle = 0x7f040026;
  public static final int actualBarHeight = 0x7f040027;
  /**
   * The value after this one skips from 0x7f040028 to 0x7f04002c, leaving three unused numbers.
   * Numbers in this list are not contiguous, so an identifier can never be computed by adding an
   * offset to a neighbour; always use the named field.
   */
  public static final int actualBufferedColor = 0x7f040028;
  public static final int actualUnplayedColor = 0x7f04002c;
  public static final int adSize = 0x7f04002d;
  public static final int adSizes = 0x7f04002e;
  public static final int adUnitId = 0x7f04002f;
  public static final int ad_marker_color = 0x7f040030;
  public static final int ad_marker_width = 0x7f040031;
  public static final int alertDialogButtonGroupStyle = 0x7f040032;
  public static final int alertDialogCenterButtons = 0x7f040033;
  public static final int alertDialogStyle = 0x7f040034;
  public static final int alertDialogTheme = 0x7f040035;
  public static final int alignContent = 0x7f040036;
  public static final int alignItems = 0x7f040037;
  public static final int all_caps = 0x7f040038;
  public static final int allowShortcuts = 0x7f040039;
  public static final int allowStacking = 0x7f04003a;
  public static final int alpha = 0x7f04003b;
  public static final int alphabeticModifiers = 0x7f04003c;
  public static final int altSrc = 0x7f04003d;
  public static final int ambientEnabled = 0x7f04003e;
  /**
   * This value is 0x7f040040, not the 0x7f04003f that would follow ambientEnabled. This is another
   * gap, which shows that position in the list says nothing reliable about the number.
   */
  public static final int animate_relativeTo = 0x7f040040;
  public static final int applyMotionScene = 0x7f040041;
  public static final int arcMode = 0x7f040042;
  /**
   * The numbering jumps from 0x42 to 0x4a here, skipping seven values. Any table indexed by the
   * low 16 bits must tolerate holes like this one.
   */
  public static final int arrowHeadLength = 0x7f04004a;
  public static final int arrowShaftLength = 0x7f04004b;
  public static final int arrow_type = 0x7f04004c;
  public static final int aspectRatio = 0x7f04004d;
  public static final int aspectRatioHeight = 0x7f04004e;
  public static final int aspectRatioWidth = 0x7f04004f;
  public static final int attributeName = 0x7f040050;
  public static final int autoCompleteTextViewStyle = 0x7f040051;
  public static final int autoSizeMaxTextSize = 0x7f040052;
  public static final int autoSizeMinTextSize = 0x7f040053;
  public static final int autoSizePresetSizes = 0x7f040054;
  public static final int autoSizeStepGranularity = 0x7f040055;
  public static final int autoSizeTextType = 0x7f040056;
  public static final int autoTransition = 0x7f040057;
  public static final int auto_show = 0x7f040058;
  public static final int backdropColor = 0x7f040059;
  public static final int background = 0x7f04005a;
  public static final int backgroundColor = 0x7f04005b;
  public static final int backgroundDrawable = 0x7f04005c;
  public static final int backgroundSplit = 0x7f04005e;
  public static final int backgroundStacked = 0x7f04005f;
  public static final int backgroundTint = 0x7f040060;
  public static final int backgroundTintMode = 0x7f040061;
  public static final int background_type = 0x7f040062;
  public static final int barLength = 0x7f040063;
  public static final int bar_height = 0x7f040065;
  public static final int barrierAllowsGoneWidgets = 0x7f040066;
  public static final int barrierDirection = 0x7f040067;
  public static final int barrierMargin = 0x7f040068;
  /**
   * The behavior_* entries take consecutive values 0x69 through 0x6e. Within a run like this,
   * adjacent names differ by exactly one, but that holds only inside the run and not across the
   * whole list.
   */
  public static final int behavior_autoHide = 0x7f040069;
  public static final int behavior_fitToContents = 0x7f04006a;
  public static final int behavior_hideable = 0x7f04006b;
  public static final int behavior_overlapTop = 0x7f04006c;
  public static final int behavior_peekHeight = 0x7f04006d;
  public static final int behavior_skipCollapsed = 0x7f04006e;
  public static final int betweenSpacing = 0x7f04006f;
  /**
   * bgColor (0x7f040070) and bg_color (0x7f040071) are separate constants with different values.
   * Reading one when the layout set the other finds nothing, so the spelling must match whatever
   * declared the attribute.
   */
  public static final int bgColor = 0x7f040070;
  public static final int bg_color = 0x7f040071;
  public static final int blurOverlayColor = 0x7f040072;
  public static final int bodyText = 0x7f040073;
  public static final int borderColor = 0x7f040074;
  public static final int borderWidth = 0x7f040075;
  public static final int borderlessButtonStyle = 0x7f040076;
  public static final int bottomAppBarStyle = 0x7f040077;
  public static final int bottomNavigationStyle = 0x7f040078;
  public static final int bottomSheetDialogTheme = 0x7f040079;
  public static final int bottomSheetStyle = 0x7f04007a;
  public static final int boxBackgroundColor = 0x7f04007b;
  public static final int boxBackgroundMode = 0x7f04007c;
  public static final int boxCollapsedPaddingTop = 0x7f04007d;
  public static final int boxCornerRadiusBottomEnd = 0x7f04007e;
  public static final int boxCornerRadiusBottomStart = 0x7f04007f;
  public static final int boxCornerRadiusTopEnd = 0x7f040080;
  public static final int boxCornerRadiusTopStart = 0x7f040081;
  public static final int boxStrokeColor = 0x7f040082;
  public static final int boxStrokeWidth = 0x7f040083;
  public static final int brightness = 0x7f040085;
  public static final int buffered_color = 0x7f040086;
  public static final int buttonBarButtonStyle = 0x7f040087;
  public static final int buttonBarNegativeButtonStyle = 0x7f040088;
  public static final int buttonBarNeutralButtonStyle = 0x7f040089;
  public static final int buttonBarPositiveButtonStyle = 0x7f04008a;
  public static final int buttonBarStyle = 0x7f04008b;
  public static final int buttonColor = 0x7f04008c;
  public static final int buttonCompat = 0x7f04008d;
  public static final int buttonDimension = 0x7f04008e;
  public static final int buttonGravity = 0x7f04008f;
  public static final int buttonIconDimen = 0x7f040090;
  public static final int buttonPanelSideLayout = 0x7f040091;
  public static final int buttonSize = 0x7f040092;
  public static final int buttonStyle = 0x7f040093;
  public static final int buttonStyleSmall = 0x7f040094;
  public static final int buttonText = 0x7f040095;
  public static final int buttonTint = 0x7f040096;
  public static final int buttonTintMode = 0x7f040097;
  public static final int buttonType = 0x7f040098;
  public static final int button_icon = 0x7f040099;
  public static final int button_image = 0x7f04009a;
  public static final int button_text = 0x7f04009b;
  public static final int button_text_color = 0x7f04009c;
  public static final int button_type = 0x7f04009d;
  /**
   * The camera* entries hold identifiers only. The latitude, zoom or tilt numbers themselves live
   * wherever the attribute is set, not here.
   */
  public static final int cameraBearing = 0x7f04009e;
  public static final int cameraMaxZoomPreference = 0x7f04009f;
  public static final int cameraMinZoomPreference = 0x7f0400a0;
  public static final int cameraTargetLat = 0x7f0400a1;
  public static final int cameraTargetLng = 0x7f0400a2;
  public static final int cameraTilt = 0x7f0400a3;
  public static final int cameraZoom = 0x7f0400a4;
  public static final int can_animate = 0x7f0400a5;
  public static final int cardBackgroundColor = 0x7f0400a6;
  public static final int cardCornerRadius = 0x7f0400a7;
  public static final int cardElevation = 0x7f0400a8;
  public static final int cardMaxElevation = 0x7f0400a9;
  public static final int cardPreventCornerOverlap = 0x7f0400aa;
  public static final int cardUseCompatPadding = 0x7f0400ab;
  public static final int cardViewStyle = 0x7f0400ac;
  public static final int chainUseRtl = 0x7f0400ae;
  public static final int checkboxStyle = 0x7f0400af;
  public static final int checked = 0x7f0400b0;
  public static final int checkedButtonColor = 0x7f0400b1;
  public static final int checkedChip = 0x7f0400b2;
  public static final int checkedIcon = 0x7f0400b3;
  public static final int checkedIconEnabled = 0x7f0400b4;
  public static final int checkedIconVisible = 0x7f0400b5;
  public static final int checkedTextViewStyle = 0x7f0400b6;
  public static final int checkedTrackColor = 0x7f0400b7;
  public static final int checked_state = 0x7f0400b8;
  public static final int checked_toggle_text = 0x7f0400b9;
  public static final int checkoutButtonColor = 0x7f0400ba;
  public static final int chipBackgroundColor = 0x7f0400bb;
  public static final int chipCornerRadius = 0x7f0400bc;
  public static final int chipEndPadding = 0x7f0400bd;
  public static final int chipGroupStyle = 0x7f0400be;
  public static final int chipIcon = 0x7f0400bf;
  public static final int chipIconEnabled = 0x7f0400c0;
  public static final int chipIconSize = 0x7f0400c1;
  public static final int chipIconTint = 0x7f0400c2;
  public static final int chipIconVisible = 0x7f0400c3;
  public static final int chipMinHeight = 0x7f0400c4;
  public static final int chipSpacing = 0x7f0400c5;
  public static final int chipSpacingHorizontal = 0x7f0400c6;
  public static final int chipSpacingVertical = 0x7f0400c7;
  public static final int chipStandaloneStyle = 0x7f0400c8;
  public static final int chipStartPadding = 0x7f0400c9;
  public static final int chipStrokeColor = 0x7f0400ca;
  public static final int chipStrokeWidth = 0x7f0400cb;
  public static final int chipStyle = 0x7f0400cc;
  public static final int ci_animator = 0x7f0400cd;
  public static final int ci_animator_reverse = 0x7f0400ce;
  public static final int ci_drawable = 0x7f0400cf;
  public static final int ci_drawable_unselected = 0x7f0400d0;
  public static final int ci_gravity = 0x7f0400d1;
  public static final int ci_height = 0x7f0400d2;
  public static final int ci_margin = 0x7f0400d3;
  public static final int ci_orientation = 0x7f0400d4;
  public static final int ci_resize = 0x7f0400d5;
  public static final int ci_width = 0x7f0400d6;
  public static final int circleCrop = 0x7f0400d7;
  public static final int circleIconTextStyle = 0x7f0400d8;
  public static final int circleRadius = 0x7f0400d9;
  public static final int circle_duration = 0x7f0400da;
  public static final int clickAction = 0x7f0400db;
  public static final int closeIcon = 0x7f0400dd;
  public static final int closeIconEnabled = 0x7f0400de;
  public static final int closeIconEndPadding = 0x7f0400df;
  public static final int closeIconSize = 0x7f0400e0;
  public static final int closeIconStartPadding = 0x7f0400e1;
  public static final int closeIconTint = 0x7f0400e2;
  public static final int closeIconVisible = 0x7f0400e3;
  public static final int closeItemLayout = 0x7f0400e4;
  public static final int collapseContentDescription = 0x7f0400e6;
  public static final int collapseIcon = 0x7f0400e7;
  public static final int collapsedTitleGravity = 0x7f0400e8;
  public static final int collapsedTitleTextAppearance = 0x7f0400e9;
  /**
   * color is 0x7f0400eb, and the color* run that follows climbs one step per name up to
   * colorSwitchThumbNormal at 0x7f0400f7.
   */
  public static final int color = 0x7f0400eb;
  public static final int colorAccent = 0x7f0400ec;
  public static final int colorBackgroundFloating = 0x7f0400ed;
  public static final int colorButtonNormal = 0x7f0400ee;
  public static final int colorControlActivated = 0x7f0400ef;
  public static final int colorControlHighlight = 0x7f0400f0;
  public static final int colorControlNormal = 0x7f0400f1;
  public static final int colorError = 0x7f0400f2;
  public static final int colorPrimary = 0x7f0400f3;
  public static final int colorPrimaryDark = 0x7f0400f4;
  public static final int colorScheme = 0x7f0400f5;
  public static final int colorSecondary = 0x7f0400f6;
  public static final int colorSwitchThumbNormal = 0x7f0400f7;
  /**
   * After colorSwitchThumbNormal at 0x7f0400f7, commitIcon lands at 0x7f040104, a gap of twelve.
   * Sorting by name and sorting by value agree across this stretch even though the step size is
   * not constant.
   */
  public static final int commitIcon = 0x7f040104;
  public static final int constrainedFlags = 0x7f040105;
  public static final int constraintSet = 0x7f040106;
  public static final int constraintSetEnd = 0x7f040107;
  public static final int constraintSetStart = 0x7f040108;
  public static final int constraint_referenced_ids = 0x7f040109;
  public static final int constraint_referenced_tags = 0x7f04010a;
  public static final int constraints = 0x7f04010b;
  public static final int content = 0x7f04010d;
  public static final int contentDescription = 0x7f04010e;
  public static final int contentInsetEnd = 0x7f04010f;
  public static final int contentInsetEndWithActions = 0x7f040110;
  public static final int contentInsetLeft = 0x7f040111;
  public static final int contentInsetRight = 0x7f040112;
  public static final int contentInsetStart = 0x7f040113;
  public static final int contentInsetStartWithNavigation = 0x7f040114;
  public static final int contentPadding = 0x7f040115;
  public static final int contentPaddingBottom = 0x7f040116;
  public static final int contentPaddingLeft = 0x7f040117;
  public static final int contentPaddingRight = 0x7f040118;
  public static final int contentPaddingTop = 0x7f040119;
  public static final int contentProviderUri = 0x7f04011a;
  public static final int contentScrim = 0x7f04011b;
  public static final int contrast = 0x7f04011c;
  public static final int controlBackground = 0x7f04011d;
  public static final int controlColor = 0x7f04011e;
  public static final int controller_layout_id = 0x7f04011f;
  public static final int coordinatorLayoutStyle = 0x7f040120;
  public static final int cornerIconChar = 0x7f040121;
  public static final int cornerRadius = 0x7f040122;
  public static final int cornerRadiusBottomLeft = 0x7f040123;
  public static final int cornerRadiusBottomRight = 0x7f040124;
  public static final int cornerRadiusTopLeft = 0x7f040125;
  public static final int cornerRadiusTopRight = 0x7f040126;
  public static final int corner_radius_size = 0x7f040127;
  public static final int corpusId = 0x7f040128;
  public static final int corpusVersion = 0x7f040129;
  public static final int count_type = 0x7f04012a;
  public static final int counterEnabled = 0x7f04012b;
  public static final int counterMaxLength = 0x7f04012c;
  public static final int counterOverflowTextAppearance = 0x7f04012d;
  public static final int counterTextAppearance = 0x7f04012e;
  public static final int crossfade = 0x7f040130;
  public static final int currentState = 0x7f040131;
  public static final int curveFit = 0x7f040132;
  /**
   * The custom*Value and customDimension entries are plain int identifiers like the rest. Each
   * field only names an attribute, whatever type of value that attribute eventually carries.
   */
  public static final int customBoolean = 0x7f040133;
  public static final int customColorDrawableValue = 0x7f040134;
  public static final int customColorValue = 0x7f040135;
  public static final int customDimension = 0x7f040137;
  public static final int customFloatValue = 0x7f040138;
  public static final int customIndicatorEnabled = 0x7f040139;
  public static final int customIntegerValue = 0x7f04013a;
  public static final int customNavigationLayout = 0x7f04013b;
  public static final int customPixelDimension = 0x7f04013c;
  public static final int customRatedBlockSize = 0x7f04013d;
  public static final int customStarSize = 0x7f04013e;
  public static final int customStringValue = 0x7f04013f;
  public static final int customSubtitleSize = 0x7f040140;
  public static final int customSubtitleTextSize = 0x7f040141;
  public static final int customTextSize = 0x7f040142;
  public static final int customTitleSize = 0x7f040143;
  public static final int custom_color = 0x7f040144;
  public static final int custom_height = 0x7f040145;
  public static final int custom_text_color = 0x7f040146;
  public static final int custom_width = 0x7f040147;
  public static final int dashIndicatorHeight = 0x7f040148;
  public static final int dash_primary_subtext = 0x7f040149;
  public static final int dash_primary_text = 0x7f04014a;
  public static final int dash_toggle_subtext = 0x7f04014b;
  public static final int debugDraw = 0x7f04014c;
  public static final int defaultColor = 0x7f04014d;
  public static final int defaultDuration = 0x7f04014e;
  public static final int defaultIntentAction = 0x7f04014f;
  public static final int defaultIntentActivity = 0x7f040150;
  public static final int defaultIntentData = 0x7f040151;
  public static final int defaultQueryHint = 0x7f040152;
  public static final int defaultStarColor = 0x7f040153;
  public static final int defaultState = 0x7f040154;
  public static final int default_artwork = 0x7f040155;
  public static final int delimiter = 0x7f040156;
  /**
   * The value jumps from 0x156 to 0x158, so 0x7f040157 is absent from the list. Lookups by
   * hard-coded number here would silently match nothing.
   */
  public static final int delivery_rating = 0x7f040158;
  public static final int deltaPolarAngle = 0x7f040159;
  public static final int deltaPolarRadius = 0x7f04015a;
  public static final int deriveConstraintsFrom = 0x7f04015b;
  public static final int description_color = 0x7f04015c;
  public static final int description_text = 0x7f04015d;
  public static final int dialogCornerRadius = 0x7f04015e;
  public static final int dialogPreferredPadding = 0x7f04015f;
  public static final int dialogTheme = 0x7f040160;
  public static final int dimenConfig = 0x7f040161;
  public static final int disableLineColor = 0x7f040162;
  public static final int disable_rounding = 0x7f040163;
  public static final int displayOptions = 0x7f040164;
  public static final int divider = 0x7f040165;
  public static final int dividerDrawable = 0x7f040166;
  public static final int dividerDrawableHorizontal = 0x7f040167;
  public static final int dividerDrawableVertical = 0x7f040168;
  public static final int dividerHorizontal = 0x7f040169;
  public static final int dividerPadding = 0x7f04016a;
  public static final int dividerVertical = 0x7f04016b;
  public static final int documentMaxAgeSecs = 0x7f04016c;
  public static final int dragDirection = 0x7f04016d;
  public static final int dragScale = 0x7f04016e;
  public static final int dragThreshold = 0x7f04016f;
  public static final int drawPath = 0x7f040170;
  public static final int drawableBottomCompat = 0x7f040171;
  public static final int drawableEnd = 0x7f040172;
  public static final int drawableEndCompat = 0x7f040173;
  public static final int drawableLeft = 0x7f040174;
  public static final int drawableLeftCompat = 0x7f040175;
  public static final int drawablePadding = 0x7f040176;
  public static final int drawableRight = 0x7f040177;
  public static final int drawableRightCompat = 0x7f040178;
  public static final int drawableSize = 0x7f040179;
  public static final int drawableStart = 0x7f04017a;
  public static final int drawableStartCompat = 0x7f04017b;
  public static final int drawableTint = 0x7f04017c;
  public static final int drawableTintMode = 0x7f04017d;
  public static final int drawableTopCompat = 0x7f04017e;
  public static final int drawerArrowStyle = 0x7f04017f;
  public static final int dropDownListViewStyle = 0x7f040180;
  public static final int dropdownListPreferredItemHeight = 0x7f040181;
  public static final int dual_title_icon_visible = 0x7f040182;
  public static final int duration = 0x7f040183;
  public static final int editTextBackground = 0x7f040184;
  public static final int editTextColor = 0x7f040185;
  public static final int editTextStyle = 0x7f040186;
  public static final int editextstandard_type = 0x7f040187;
  public static final int edittextstandard_custom_hint_color = 0x7f040188;
  public static final int edittextstandard_custom_text_color = 0x7f040189;
  public static final int edittextstandard_force_bold = 0x7f04018a;
  public static final int eiv_animationDuration = 0x7f04018b;
  public static final int eiv_color = 0x7f04018c;
  public static final int eiv_colorIntermediate = 0x7f04018d;
  public static final int eiv_colorLess = 0x7f04018e;
  public static final int eiv_colorMore = 0x7f04018f;
  public static final int eiv_padding = 0x7f040190;
  public static final int eiv_roundedCorners = 0x7f040191;
  public static final int eiv_switchColor = 0x7f040192;
  public static final int elevation = 0x7f040193;
  public static final int ellipsize = 0x7f040194;
  public static final int emoji_intendation = 0x7f040195;
  public static final int emoji_symbol = 0x7f040196;
  public static final int emptyColor = 0x7f040197;
  public static final int enableBubble = 0x7f040198;
  public static final int enablePitStopText = 0x7f040199;
  public static final int enablePitStops = 0x7f04019a;
  public static final int enabled = 0x7f04019b;
  public static final int end_color = 0x7f04019c;
  public static final int enforceMaterialTheme = 0x7f04019e;
  public static final int enforceTextAppearance = 0x7f04019f;
  public static final int errorEnabled = 0x7f0401a0;
  public static final int errorTextAppearance = 0x7f0401a1;
  public static final int expandActivityOverflowButtonDrawable = 0x7f0401a2;
  public static final int expanded = 0x7f0401a3;
  public static final int expandedTitleGravity = 0x7f0401a4;
  public static final int expandedTitleMargin = 0x7f0401a5;
  public static final int expandedTitleMarginBottom = 0x7f0401a6;
  public static final int expandedTitleMarginEnd = 0x7f0401a7;
  public static final int expandedTitleMarginStart = 0x7f0401a8;
  public static final int expandedTitleMarginTop = 0x7f0401a9;
  public static final int expandedTitleTextAppearance = 0x7f0401aa;
  public static final int fabAlignmentMode = 0x7f0401ab;
  public static final int fabCradleMargin = 0x7f0401ac;
  public static final int fabCradleRoundedCornerRadius = 0x7f0401ad;
  public static final int fabCradleVerticalOffset = 0x7f0401ae;
  public static final int fabCustomSize = 0x7f0401af;
  /**
   * fabSize sits at 0x7f0401b2, three past fabCustomSize at 0x7f0401af. The next entry,
   * fastScrollEnabled, is a further eight steps up at 0x7f0401ba.
   */
  public static final int fabSize = 0x7f0401b2;
  public static final int fastScrollEnabled = 0x7f0401ba;
  public static final int fastScrollHorizontalThumbDrawable = 0x7f0401bb;
  public static final int fastScrollHorizontalTrackDrawable = 0x7f0401bc;
  public static final int fastScrollVerticalThumbDrawable = 0x7f0401bd;
  public static final int fastScrollVerticalTrackDrawable = 0x7f0401be;
  public static final int fastforward_increment = 0x7f0401bf;
  public static final int fcb_disable = 0x7f0401c0;
  public static final int featureType = 0x7f0401c1;
  public static final int fifthIcon = 0x7f0401c2;
  public static final int fillColor = 0x7f0401c3;
  public static final int filledColor = 0x7f0401c4;
  public static final int filledStarColor = 0x7f0401c5;
  public static final int firstBaselineToTopHeight = 0x7f0401c7;
  public static final int firstIcon = 0x7f0401c8;
  public static final int firstItemStartMargin = 0x7f0401c9;
  public static final int first_action_icon_font = 0x7f0401ca;
  public static final int fixed_width = 0x7f0401cb;
  public static final int flexDirection = 0x7f0401cc;
  public static final int flexWrap = 0x7f0401cd;
  public static final int float_icon_color = 0x7f0401ce;
  public static final int floatingActionButtonStyle = 0x7f0401cf;
  public static final int flow_firstHorizontalBias = 0x7f0401d0;
  public static final int flow_firstHorizontalStyle = 0x7f0401d1;
  public static final int flow_firstVerticalBias = 0x7f0401d2;
  public static final int flow_firstVerticalStyle = 0x7f0401d3;
  public static final int flow_horizontalAlign = 0x7f0401d4;
  public static final int flow_horizontalBias = 0x7f0401d5;
  public static final int flow_horizontalGap = 0x7f0401d6;
  public static final int flow_horizontalStyle = 0x7f0401d7;
  public static final int flow_lastHorizontalBias = 0x7f0401d8;
  public static final int flow_lastHorizontalStyle = 0x7f0401d9;
  public static final int flow_lastVerticalBias = 0x7f0401da;
  public static final int flow_lastVerticalStyle = 0x7f0401db;
  public static final int flow_maxElementsWrap = 0x7f0401dc;
  public static final int flow_padding = 0x7f0401dd;
  public static final int flow_verticalAlign = 0x7f0401de;
  public static final int flow_verticalBias = 0x7f0401df;
  public static final int flow_verticalGap = 0x7f0401e0;
  public static final int flow_verticalStyle = 0x7f0401e1;
  public static final int flow_wrapMode = 0x7f0401e2;
  /**
   * The font and fontFamily* run is contiguous from 0x7f0401e3 to 0x7f0401ed. Reordering these
   * lines does not change any value, because each field carries an explicit literal.
   */
  public static final int font = 0x7f0401e3;
  public static final int fontFamily = 0x7f0401e4;
  public static final int fontFamilyBold = 0x7f0401e5;
  public static final int fontFamilyExtraBold = 0x7f0401e6;
  public static final int fontFamilyExtraLight = 0x7f0401e7;
  public static final int fontFamilyIcon = 0x7f0401e8;
  public static final int fontFamilyLight = 0x7f0401e9;
  public static final int fontFamilyMedium = 0x7f0401ea;
  public static final int fontFamilyRegular = 0x7f0401eb;
  public static final int fontFamilySemiBold = 0x7f0401ec;
  public static final int fontFamilyThin = 0x7f0401ed;
  public static final int fontProviderAuthority = 0x7f0401ee;
  public static final int fontProviderCerts = 0x7f0401ef;
  public static final int fontProviderFetchStrategy = 0x7f0401f0;
  public static final int fontProviderFetchTimeout = 0x7f0401f1;
  public static final int fontProviderPackage = 0x7f0401f2;
  public static final int fontProviderQuery = 0x7f0401f3;
  public static final int fontProviderSystemFontFamily = 0x7f0401f4;
  public static final int fontStyle = 0x7f0401f5;
  public static final int fontVariationSettings = 0x7f0401f6;
  public static final int fontWeight = 0x7f0401f7;
  public static final int font_icon_string = 0x7f0401f8;
  public static final int food_type = 0x7f0401f9;
  public static final int force_bold = 0x7f0401fc;
  public static final int foregroundInsidePadding = 0x7f0401fd;
  public static final int foreground_type = 0x7f0401fe;
  public static final int fourthIcon = 0x7f0401ff;
  public static final int framePosition = 0x7f040200;
  public static final int gapBetweenBars = 0x7f040201;
  public static final int goIcon = 0x7f040202;
  public static final int hasBackground = 0x7f040203;
  public static final int headerLayout = 0x7f040204;
  public static final int headlineText = 0x7f040205;
  public static final int height = 0x7f040206;
  public static final int helperText = 0x7f040207;
  public static final int helperTextEnabled = 0x7f040208;
  public static final int helperTextTextAppearance = 0x7f040209;
  public static final int hideAllSocialActions = 0x7f04020a;
  public static final int hideMotionSpec = 0x7f04020c;
  public static final int hideOnContentScroll = 0x7f04020d;
  public static final int hideOnScroll = 0x7f04020e;
  public static final int hideRestaurantSeparator = 0x7f04020f;
  public static final int hideRestaurantSocialActions = 0x7f040210;
  public static final int hideReviewSocialActions = 0x7f040211;
  public static final int hideUserSeparator = 0x7f040212;
  public static final int hideUserSocialActions = 0x7f040213;
  public static final int hide_during_ads = 0x7f040214;
  public static final int hide_on_touch = 0x7f040215;
  public static final int hintAnimationEnabled = 0x7f040217;
  public static final int hintEnabled = 0x7f040218;
  public static final int hintTextAppearance = 0x7f040219;
  public static final int homeAsUpIndicator = 0x7f04021a;
  public static final int homeLayout = 0x7f04021b;
  public static final int horizontalSpacing = 0x7f04021d;
  public static final int hoveredFocusedTranslationZ = 0x7f04021e;
  public static final int icon = 0x7f04021f;
  public static final int iconChar = 0x7f040220;
  public static final int iconColor = 0x7f040221;
  public static final int iconEndPadding = 0x7f040222;
  public static final int iconFont = 0x7f040223;
  public static final int iconGravity = 0x7f040224;
  public static final int iconPadding = 0x7f040225;
  public static final int iconSize = 0x7f040226;
  public static final int iconStartPadding = 0x7f040227;
  public static final int iconTint = 0x7f040228;
  public static final int iconTintMode = 0x7f040229;
  /**
   * icon_color (0x7f04022a) is distinct from iconColor (0x7f040221), the same kind of snake_case
   * versus camelCase pair seen earlier. Mixing them up compiles without error but reads the wrong
   * attribute.
   */
  public static final int icon_color = 0x7f04022a;
  public static final int iconfont_enable_feedback = 0x7f04022b;
  public static final int iconfont_enable_shadow = 0x7f04022c;
  public static final int iconfont_text = 0x7f04022d;
  public static final int iconifiedByDefault = 0x7f04022e;
  public static final int iet_country_code = 0x7f04022f;
  public static final int iet_text = 0x7f040230;
  public static final int imageAspectRatio = 0x7f040231;
  public static final int imageAspectRatioAdjust = 0x7f040232;
  public static final int imageButtonStyle = 0x7f040233;
  public static final int imagePadding = 0x7f040234;
  public static final int imageSrc = 0x7f040235;
  public static final int image_size = 0x7f040236;
  public static final int image_src = 0x7f040237;
  public static final int image_type = 0x7f040238;
  public static final int imagetag_image = 0x7f040239;
  public static final int imagetag_text = 0x7f04023a;
  public static final int indeterminateProgressStyle = 0x7f04023b;
  public static final int indexPrefixes = 0x7f04023c;
  public static final int indicatorBgColor = 0x7f04023d;
  public static final int indicatorDefaultColor = 0x7f04023e;
  public static final int indicatorHeight = 0x7f04023f;
  public static final int indicatorSelectedColor = 0x7f040241;
  public static final int indicatorSizeMicro = 0x7f040242;
  public static final int indicatorSizeMini = 0x7f040243;
  public static final int indicatorSizeNormal = 0x7f040244;
  public static final int indicatorSizeSelected = 0x7f040245;
  public static final int indicatorSpacing = 0x7f040246;
  public static final int indicatorType = 0x7f040247;
  public static final int indicator_height = 0x7f040248;
  public static final int indicator_type = 0x7f040249;
  public static final int initialActivityCount = 0x7f04024a;
  public static final int inputEnabled = 0x7f04024b;
  public static final int insetForeground = 0x7f04024c;
  public static final int interstitial_rating = 0x7f04024d;
  public static final int interstitial_rating_apply_background = 0x7f04024e;
  public static final int interstitial_rating_circle = 0x7f04024f;
  public static final int interstitial_rating_corner_radius = 0x7f040250;
  public static final int interstitial_rating_icon_size = 0x7f040251;
  public static final int interstitial_rating_show_strokes = 0x7f040252;
  public static final int interstitial_rating_text_size = 0x7f040253;
  public static final int isEnabled = 0x7f040254;
  public static final int isLightTheme = 0x7f040255;
  public static final int is_endintended = 0x7f040256;
  public static final int is_left_intended = 0x7f040257;
  public static final int is_right_intended = 0x7f040258;
  public static final int is_start_intended = 0x7f040259;
  public static final int itemBackground = 0x7f04025a;
  public static final int itemHorizontalPadding = 0x7f04025c;
  public static final int itemHorizontalTranslationEnabled = 0x7f04025d;
  public static final int itemIconPadding = 0x7f04025e;
  public static final int itemIconSize = 0x7f04025f;
  public static final int itemIconTint = 0x7f040260;
  public static final int itemPadding = 0x7f040261;
  public static final int itemSpacing = 0x7f040263;
  public static final int itemTextAppearance = 0x7f040264;
  public static final int itemTextAppearanceActive = 0x7f040265;
  public static final int itemTextAppearanceInactive = 0x7f040266;
  public static final int itemTextColor = 0x7f040267;
  public static final int item_description_text = 0x7f040268;
  public static final int item_secondary_description_text = 0x7f040269;
  public static final int item_title_text = 0x7f04026a;
  public static final int justifyContent = 0x7f04026b;
  public static final int keep_content_on_player_reset = 0x7f04026c;
  public static final int kerning_post_lollipop = 0x7f04026d;
  public static final int keyPositionType = 0x7f04026e;
  public static final int keylines = 0x7f04026f;
  public static final int labelText = 0x7f040270;
  public static final int labelVisibilityMode = 0x7f040271;
  public static final int lastBaselineToBottomHeight = 0x7f040272;
  public static final int latLngBoundsNorthEastLatitude = 0x7f040273;
  public static final int latLngBoundsNorthEastLongitude = 0x7f040274;
  public static final int latLngBoundsSouthWestLatitude = 0x7f040275;
  public static final int latLngBoundsSouthWestLongitude = 0x7f040276;
  public static final int layout = 0x7f040277;
  public static final int layoutDescription = 0x7f040278;
  public static final int layoutDuringTransition = 0x7f040279;
  public static final int layoutManager = 0x7f04027a;
  public static final int layout_alignSelf = 0x7f04027b;
  public static final int layout_anchor = 0x7f04027c;
  public static final int layout_anchorGravity = 0x7f04027d;
  public static final int layout_aspectRatio = 0x7f04027e;
  public static final int layout_behavior = 0x7f04027f;
  public static final int layout_collapseMode = 0x7f040280;
  public static final int layout_collapseParallaxMultiplier = 0x7f040281;
  public static final int layout_constrainedHeight = 0x7f040282;
  public static final int layout_constrainedWidth = 0x7f040283;
  /**
   * The layout_constraint* group runs with no gaps from 0x7f040284 to 0x7f0402ab, forty entries in
   * all. That is 0x2ab − 0x284 + 1 = 40.
   */
  public static final int layout_constraintBaseline_creator = 0x7f040284;
  public static final int layout_constraintBaseline_toBaselineOf = 0x7f040285;
  public static final int layout_constraintBottom_creator = 0x7f040286;
  public static final int layout_constraintBottom_toBottomOf = 0x7f040287;
  public static final int layout_constraintBottom_toTopOf = 0x7f040288;
  public static final int layout_constraintCircle = 0x7f040289;
  public static final int layout_constraintCircleAngle = 0x7f04028a;
  public static final int layout_constraintCircleRadius = 0x7f04028b;
  public static final int layout_constraintDimensionRatio = 0x7f04028c;
  public static final int layout_constraintEnd_toEndOf = 0x7f04028d;
  public static final int layout_constraintEnd_toStartOf = 0x7f04028e;
  public static final int layout_constraintGuide_begin = 0x7f04028f;
  public static final int layout_constraintGuide_end = 0x7f040290;
  public static final int layout_constraintGuide_percent = 0x7f040291;
  public static final int layout_constraintHeight_default = 0x7f040292;
  public static final int layout_constraintHeight_max = 0x7f040293;
  public static final int layout_constraintHeight_min = 0x7f040294;
  public static final int layout_constraintHeight_percent = 0x7f040295;
  public static final int layout_constraintHorizontal_bias = 0x7f040296;
  public static final int layout_constraintHorizontal_chainStyle = 0x7f040297;
  public static final int layout_constraintHorizontal_weight = 0x7f040298;
  public static final int layout_constraintLeft_creator = 0x7f040299;
  public static final int layout_constraintLeft_toLeftOf = 0x7f04029a;
  public static final int layout_constraintLeft_toRightOf = 0x7f04029b;
  public static final int layout_constraintRight_creator = 0x7f04029c;
  public static final int layout_constraintRight_toLeftOf = 0x7f04029d;
  public static final int layout_constraintRight_toRightOf = 0x7f04029e;
  public static final int layout_constraintStart_toEndOf = 0x7f04029f;
  public static final int layout_constraintStart_toStartOf = 0x7f0402a0;
  public static final int layout_constraintTag = 0x7f0402a1;
  public static final int layout_constraintTop_creator = 0x7f0402a2;
  public static final int layout_constraintTop_toBottomOf = 0x7f0402a3;
  public static final int layout_constraintTop_toTopOf = 0x7f0402a4;
  public static final int layout_constraintVertical_bias = 0x7f0402a5;
  public static final int layout_constraintVertical_chainStyle = 0x7f0402a6;
  public static final int layout_constraintVertical_weight = 0x7f0402a7;
  public static final int layout_constraintWidth_default = 0x7f0402a8;
  public static final int layout_constraintWidth_max = 0x7f0402a9;
  public static final int layout_constraintWidth_min = 0x7f0402aa;
  public static final int layout_constraintWidth_percent = 0x7f0402ab;
  public static final int layout_dodgeInsetEdges = 0x7f0402ac;
  public static final int layout_editor_absoluteX = 0x7f0402ad;
  public static final int layout_editor_absoluteY = 0x7f0402ae;
  public static final int layout_flexBasisPercent = 0x7f0402af;
  public static final int layout_flexGrow = 0x7f0402b0;
  public static final int layout_flexShrink = 0x7f0402b1;
  public static final int layout_goneMarginBottom = 0x7f0402b2;
  public static final int layout_goneMarginEnd = 0x7f0402b3;
  public static final int layout_goneMarginLeft = 0x7f0402b4;
  public static final int layout_goneMarginRight = 0x7f0402b5;
  public static final int layout_goneMarginStart = 0x7f0402b6;
  public static final int layout_goneMarginTop = 0x7f0402b7;
  public static final int layout_heightPercent = 0x7f0402b8;
  public static final int layout_horizontalSpacing = 0x7f0402b9;
  public static final int layout_insetEdge = 0x7f0402ba;
  public static final int layout_keyline = 0x7f0402bb;
  public static final int layout_marginBottomPercent = 0x7f0402bc;
  public static final int layout_marginEndPercent = 0x7f0402bd;
  public static final int layout_marginLeftPercent = 0x7f0402be;
  public static final int layout_marginPercent = 0x7f0402bf;
  public static final int layout_marginRightPercent = 0x7f0402c0;
  public static final int layout_marginStartPercent = 0x7f0402c1;
  public static final int layout_marginTopPercent = 0x7f0402c2;
  public static final int layout_maxHeight = 0x7f0402c3;
  public static final int layout_maxWidth = 0x7f0402c4;
  public static final int layout_minHeight = 0x7f0402c5;
  public static final int layout_minWidth = 0x7f0402c6;
  public static final int layout_newLine = 0x7f0402c7;
  public static final int layout_optimizationLevel = 0x7f0402c8;
  public static final int layout_order = 0x7f0402c9;
  public static final int layout_scrollFlags = 0x7f0402ca;
  public static final int layout_scrollInterpolator = 0x7f0402cb;
  public static final int layout_verticalSpacing = 0x7f0402cc;
  public static final int layout_widthPercent = 0x7f0402cd;
  public static final int layout_wrapBefore = 0x7f0402ce;
  public static final int left_drawable_src = 0x7f0402cf;
  public static final int left_icon = 0x7f0402d0;
  public static final int left_icon_font = 0x7f0402d1;
  public static final int left_icon_size = 0x7f0402d2;
  public static final int left_icon_src = 0x7f0402d3;
  public static final int left_icon_type = 0x7f0402d4;
  public static final int left_icon_visible = 0x7f0402d5;
  public static final int left_right_intended = 0x7f0402d6;
  public static final int liftOnScroll = 0x7f0402d7;
  public static final int limitBoundsTo = 0x7f0402d8;
  public static final int lineHeight = 0x7f0402d9;
  public static final int lineSpacing = 0x7f0402da;
  public static final int lineThickness = 0x7f0402db;
  public static final int link_button_type = 0x7f0402dc;
  public static final int link_color = 0x7f0402dd;
  public static final int link_max_lines = 0x7f0402de;
  public static final int link_text = 0x7f0402df;
  public static final int link_text_size = 0x7f0402e0;
  public static final int listChoiceBackgroundIndicator = 0x7f0402e1;
  public static final int listChoiceIndicatorMultipleAnimated = 0x7f0402e2;
  public static final int listChoiceIndicatorSingleAnimated = 0x7f0402e3;
  public static final int listDividerAlertDialog = 0x7f0402e4;
  public static final int listItemLayout = 0x7f0402e5;
  public static final int listLayout = 0x7f0402e6;
  public static final int listMenuViewStyle = 0x7f0402e7;
  public static final int listPopupWindowStyle = 0x7f0402e8;
  public static final int listPreferredItemHeight = 0x7f0402e9;
  public static final int listPreferredItemHeightLarge = 0x7f0402ea;
  public static final int listPreferredItemHeightSmall = 0x7f0402eb;
  public static final int listPreferredItemPaddingEnd = 0x7f0402ec;
  public static final int listPreferredItemPaddingLeft = 0x7f0402ed;
  public static final int listPreferredItemPaddingRight = 0x7f0402ee;
  public static final int listPreferredItemPaddingStart = 0x7f0402ef;
  public static final int liteMode = 0x7f0402f0;
  public static final int logo = 0x7f0402f1;
  public static final int logoDescription = 0x7f0402f2;
  public static final int lottieAnimationViewStyle = 0x7f0402f3;
  /**
   * The lottie_* entries run contiguously from 0x7f0402f4 to 0x7f040303, sixteen names in all.
   */
  public static final int lottie_autoPlay = 0x7f0402f4;
  public static final int lottie_cacheComposition = 0x7f0402f5;
  public static final int lottie_colorFilter = 0x7f0402f6;
  public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f0402f7;
  public static final int lottie_fallbackRes = 0x7f0402f8;
  public static final int lottie_fileName = 0x7f0402f9;
  public static final int lottie_imageAssetsFolder = 0x7f0402fa;
  public static final int lottie_loop = 0x7f0402fb;
  public static final int lottie_progress = 0x7f0402fc;
  public static final int lottie_rawRes = 0x7f0402fd;
  public static final int lottie_renderMode = 0x7f0402fe;
  public static final int lottie_repeatCount = 0x7f0402ff;
  public static final int lottie_repeatMode = 0x7f040300;
  public static final int lottie_scale = 0x7f040301;
  public static final int lottie_speed = 0x7f040302;
  public static final int lottie_url = 0x7f040303;
  public static final int main_title = 0x7f040304;
  public static final int mapType = 0x7f040305;
  public static final int markerColor = 0x7f040306;
  public static final int markerHeight = 0x7f040307;
  public static final int markerWidth = 0x7f040308;
  public static final int materialButtonStyle = 0x7f040309;
  public static final int materialCardViewStyle = 0x7f04030a;
  public static final int maxAcceleration = 0x7f04030c;
  public static final int maxActionInlineWidth = 0x7f04030d;
  public static final int maxButtonHeight = 0x7f04030e;
  public static final int maxChecked = 0x7f04030f;
  public static final int maxHeight = 0x7f040310;
  public static final int maxImageSize = 0x7f040311;
  public static final int maxIndicatorCount = 0x7f040312;
  public static final int maxLine = 0x7f040313;
  public static final int maxLines = 0x7f040314;
  public static final int maxRecyclerViewHeight = 0x7f040315;
  public static final int maxVelocity = 0x7f040316;
  public static final int maxWidth = 0x7f040317;
  public static final int measureWithLargestChild = 0x7f040318;
  public static final int menu = 0x7f040319;
  public static final int minChecked = 0x7f04031b;
  public static final int minHeight = 0x7f04031c;
  public static final int minWidth = 0x7f04031d;
  public static final int mock_diagonalsColor = 0x7f04031e;
  public static final int mock_label = 0x7f04031f;
  public static final int mock_labelBackgroundColor = 0x7f040320;
  public static final int mock_labelColor = 0x7f040321;
  public static final int mock_showDiagonals = 0x7f040322;
  public static final int mock_showLabel = 0x7f040323;
  public static final int motionDebug = 0x7f040324;
  public static final int motionInterpolator = 0x7f040325;
  public static final int motionPathRotate = 0x7f040326;
  public static final int motionProgress = 0x7f040327;
  public static final int motionStagger = 0x7f040328;
  public static final int motionTarget = 0x7f040329;
  public static final int motion_postLayoutCollision = 0x7f04032a;
  public static final int motion_triggerOnCollision = 0x7f04032b;
  public static final int moveWhenScrollAtTop = 0x7f04032c;
  public static final int multiChoiceItemLayout = 0x7f04032d;
  public static final int navigationContentDescription = 0x7f04032e;
  public static final int navigationIcon = 0x7f04032f;
  public static final int navigationMode = 0x7f040330;
  public static final int navigationViewStyle = 0x7f040331;
  public static final int nestedScrollFlags = 0x7f040332;
  /**
   * new_zseparator_type is 0x7f040334, while renamednew_zseparator_type further down is
   * 0x7f0403cb. Names differing only by that prefix are independent constants and cannot stand in
   * for each other.
   */
  public static final int new_zseparator_type = 0x7f040334;
  public static final int newztextview_feedback = 0x7f040335;
  public static final int newztextview_type = 0x7f040336;
  public static final int ngs_image_url = 0x7f040337;
  public static final int ngs_tag_text = 0x7f040338;
  public static final int ngs_title_text = 0x7f040339;
  public static final int nitro_overlay_background_color = 0x7f04033a;
  public static final int noIndex = 0x7f04033b;
  public static final int nocontentview_iconfont = 0x7f04033c;
  public static final int nocontentview_imagedrawable = 0x7f04033d;
  public static final int nocontentview_message = 0x7f04033e;
  public static final int nocontentview_title = 0x7f04033f;
  public static final int nocontentview_type = 0x7f040340;
  public static final int numericModifiers = 0x7f040341;
  public static final int onCross = 0x7f040342;
  public static final int onHide = 0x7f040343;
  public static final int onNegativeCross = 0x7f040344;
  public static final int onPositiveCross = 0x7f040345;
  public static final int onShow = 0x7f040346;
  public static final int onTouchUp = 0x7f040347;
  public static final int orientation = 0x7f040348;
  public static final int overlapAnchor = 0x7f04034a;
  public static final int overlay = 0x7f04034b;
  public static final int overlay_height = 0x7f04034d;
  public static final int overlay_image = 0x7f04034e;
  public static final int overlay_layout = 0x7f04034f;
  public static final int overlay_size_type = 0x7f040350;
  public static final int overlay_width = 0x7f040351;
  public static final int paddingBottomNoButtons = 0x7f040352;
  public static final int paddingEnd = 0x7f040353;
  public static final int paddingStart = 0x7f040354;
  public static final int paddingTopNoTitle = 0x7f040355;
  public static final int panelBackground = 0x7f040356;
  public static final int panelMenuListTheme = 0x7f040357;
  public static final int panelMenuListWidth = 0x7f040358;
  public static final int paramName = 0x7f040359;
  public static final int paramValue = 0x7f04035a;
  public static final int passwordToggleContentDescription = 0x7f04035b;
  public static final int passwordToggleDrawable = 0x7f04035c;
  public static final int passwordToggleEnabled = 0x7f04035d;
  public static final int passwordToggleTint = 0x7f04035e;
  public static final int passwordToggleTintMode = 0x7f04035f;
  public static final int pathMotionArc = 0x7f040360;
  public static final int path_percent = 0x7f040361;
  public static final int payButtonColor = 0x7f040362;
  public static final int payButtonDimension = 0x7f040363;
  public static final int payButtonType = 0x7f040364;
  public static final int paymentsButtonColor = 0x7f040365;
  public static final int paymentsButtonDimension = 0x7f040366;
  public static final int paymentsButtonType = 0x7f040367;
  public static final int paymentsNoContentState = 0x7f040368;
  public static final int paymentsTextFontWeight = 0x7f040369;
  public static final int payments_bgColor = 0x7f04036a;
  public static final int payments_shimmer_angle = 0x7f04036b;
  public static final int payments_shimmer_animation_duration = 0x7f04036c;
  public static final int payments_shimmer_auto_start = 0x7f04036d;
  public static final int payments_shimmer_color = 0x7f04036e;
  public static final int payments_shimmer_corner_radius = 0x7f04036f;
  public static final int payments_shimmer_gradient_center_color_width = 0x7f040370;
  public static final int payments_shimmer_layout_id = 0x7f040371;
  public static final int payments_shimmer_mask_width = 0x7f040372;
  public static final int payments_shimmer_reverse_animation = 0x7f040373;
  public static final int perAccountTemplate = 0x7f040374;
  public static final int percentHeight = 0x7f040375;
  public static final int percentWidth = 0x7f040376;
  public static final int percentX = 0x7f040377;
  public static final int percentY = 0x7f040378;
  public static final int perpendicularPath_percent = 0x7f040379;
  public static final int photo_type = 0x7f04037a;
  public static final int piAnimDuration = 0x7f04037b;
  public static final int piAnimInterpolator = 0x7f04037c;
  public static final int piDefaultColor = 0x7f04037d;
  public static final int piDotBound = 0x7f04037e;
  public static final int piDotSpacing = 0x7f04037f;
  public static final int piSelectedColor = 0x7f040380;
  public static final int piSize1 = 0x7f040381;
  public static final int piSize2 = 0x7f040382;
  public static final int piSize3 = 0x7f040383;
  public static final int piSize4 = 0x7f040384;
  public static final int piSize5 = 0x7f040385;
  public static final int piSize6 = 0x7f040386;
  public static final int pivotAnchor = 0x7f040387;
  public static final int placeholder_emptyVisibility = 0x7f04038a;
  public static final int played_ad_marker_color = 0x7f04038b;
  public static final int played_color = 0x7f04038c;
  public static final int player_layout_id = 0x7f04038d;
  public static final int popupMenuStyle = 0x7f04038e;
  public static final int popupTheme = 0x7f04038f;
  public static final int popupWindowStyle = 0x7f040390;
  public static final int preserveIconSpacing = 0x7f040391;
  public static final int pressedTranslationZ = 0x7f040393;
  public static final int primaryText = 0x7f040394;
  public static final int primary_text = 0x7f040395;
  public static final int progressBarPadding = 0x7f04039a;
  public static final int progressBarStyle = 0x7f04039b;
  public static final int pset_hint = 0x7f04039c;
  public static final int pset_subtext = 0x7f04039d;
  public static final int queryBackground = 0x7f04039e;
  public static final int queryHint = 0x7f04039f;
  public static final int radioButtonStyle = 0x7f0403a1;
  public static final int ratedBlockDimenConfig = 0x7f0403a2;
  public static final int ratedBlockEmptytColor = 0x7f0403a3;
  public static final int ratedBlockFilledColor = 0x7f0403a4;
  public static final int ratedBlockbetweenSpacing = 0x7f0403a5;
  public static final int rating = 0x7f0403a6;
  public static final int ratingBarStyle = 0x7f0403a7;
  public static final int ratingBarStyleIndicator = 0x7f0403a8;
  public static final int ratingBarStyleSmall = 0x7f0403a9;
  public static final int ratingTagStyle = 0x7f0403aa;
  public static final int ratingType = 0x7f0403ab;
  public static final int rating_type = 0x7f0403ac;
  public static final int rb_color = 0x7f0403ad;
  public static final int rb_config_type = 0x7f0403ae;
  public static final int rb_duration = 0x7f0403af;
  public static final int rb_radius = 0x7f0403b0;
  public static final int rb_rippleAmount = 0x7f0403b1;
  public static final int rb_scale = 0x7f0403b2;
  public static final int rb_strokeWidth = 0x7f0403b3;
  public static final int rb_type = 0x7f0403b4;
  public static final int rectBackgroundColor = 0x7f0403b5;
  public static final int rectElevation = 0x7f0403b6;
  public static final int rectHeight = 0x7f0403b7;
  public static final int rectPadding = 0x7f0403b8;
  public static final int rectPaddingBottom = 0x7f0403b9;
  public static final int rectPaddingContent = 0x7f0403ba;
  public static final int rectPaddingEnd = 0x7f0403bb;
  public static final int rectPaddingStart = 0x7f0403bc;
  public static final int rectPaddingTop = 0x7f0403bd;
  public static final int rectShadowAlpha = 0x7f0403be;
  public static final int rectSides = 0x7f0403bf;
  public static final int rectStyleType = 0x7f0403c0;
  public static final int recyclerViewStyle = 0x7f0403c1;
  public static final int region_heightLessThan = 0x7f0403c2;
  public static final int region_heightMoreThan = 0x7f0403c3;
  public static final int region_widthLessThan = 0x7f0403c4;
  public static final int region_widthMoreThan = 0x7f0403c5;
  /**
   * This renamed* block spans 0x7f0403c6 to 0x7f0403d5. Each entry mirrors the spelling of a
   * shorter name elsewhere in the list but carries a different number, for example
   * renamediconfont_enable_feedback at 0x3c6 against iconfont_enable_feedback at 0x22b.
   */
  public static final int renamediconfont_enable_feedback = 0x7f0403c6;
  public static final int renamediconfont_enable_shadow = 0x7f0403c7;
  public static final int renamedis_left_intended = 0x7f0403c8;
  public static final int renamedis_right_intended = 0x7f0403c9;
  public static final int renamedleft_right_intended = 0x7f0403ca;
  public static final int renamednew_zseparator_type = 0x7f0403cb;
  public static final int renamednocontentview_iconfont = 0x7f0403cc;
  public static final int renamednocontentview_imagedrawable = 0x7f0403cd;
  public static final int renamednocontentview_message = 0x7f0403ce;
  public static final int renamednocontentview_title = 0x7f0403cf;
  public static final int renamednocontentview_type = 0x7f0403d0;
  public static final int renamedseparator_color = 0x7f0403d1;
  public static final int renamedttlm_defaultStyle = 0x7f0403d2;
  public static final int renamedzprogressview_custom_color = 0x7f0403d3;
  public static final int renamedzprogressview_size = 0x7f0403d4;
  public static final int renamedzprogressview_type = 0x7f0403d5;
  public static final int repeat_toggle_modes = 0x7f0403d6;
  public static final int resize_mode = 0x7f0403d7;
  public static final int restaurant_address = 0x7f0403d8;
  public static final int restaurant_name = 0x7f0403d9;
  public static final int restaurant_photos = 0x7f0403da;
  public static final int restaurant_rating = 0x7f0403db;
  public static final int restaurant_reviews = 0x7f0403dc;
  public static final int restaurant_snippet_type = 0x7f0403dd;
  public static final int restaurantsnippet_background_type = 0x7f0403de;
  public static final int restaurantsnippet_intrinsic_padding = 0x7f0403df;
  public static final int restaurantsnippet_intrinsic_padding_small = 0x7f0403e0;
  public static final int restaurantsnippet_rest_image_alignment = 0x7f0403e1;
  public static final int restaurantsnippet_ripple_feedback = 0x7f0403e2;
  public static final int restaurantsnippet_show_rating_view = 0x7f0403e3;
  public static final int reverseLayout = 0x7f0403e6;
  public static final int review_rating_color = 0x7f0403eb;
  public static final int review_rating_score = 0x7f0403ec;
  public static final int rewind_increment = 0x7f0403ed;
  public static final int rippleColor = 0x7f0403f3;
  public static final int riv_border_color = 0x7f0403f4;
  public static final int riv_border_width = 0x7f0403f5;
  public static final int riv_corner_radius = 0x7f0403f6;
  public static final int riv_corner_radius_bottom_left = 0x7f0403f7;
  public static final int riv_corner_radius_bottom_right = 0x7f0403f8;
  public static final int riv_corner_radius_top_left = 0x7f0403f9;
  public static final int riv_corner_radius_top_right = 0x7f0403fa;
  public static final int riv_mutate_background = 0x7f0403fb;
  public static final int riv_oval = 0x7f0403fc;
  public static final int rotate_duration = 0x7f0403fd;
  public static final int round = 0x7f0403fe;
  /**
   * The value leaps from 0x3fe (round) to 0x404 here, and from 0x404 to 0x411 at the next line.
   * These are two of the largest gaps in this part of the list.
   */
  public static final int roundPercent = 0x7f040404;
  public static final int runnr_delivery_rating = 0x7f040411;
  public static final int saturation = 0x7f040412;
  public static final int schemaOrgProperty = 0x7f040413;
  public static final int schemaOrgType = 0x7f040414;
  public static final int scopeUris = 0x7f040415;
  public static final int scrimAnimationDuration = 0x7f040416;
  public static final int scrimBackground = 0x7f040417;
  public static final int scrimVisibleHeightTrigger = 0x7f040418;
  public static final int scrubber_color = 0x7f040419;
  public static final int scrubber_disabled_size = 0x7f04041a;
  public static final int scrubber_dragged_size = 0x7f04041b;
  public static final int scrubber_drawable = 0x7f04041c;
  public static final int scrubber_enabled_size = 0x7f04041d;
  public static final int searchEnabled = 0x7f04041e;
  public static final int searchHintIcon = 0x7f04041f;
  public static final int searchIcon = 0x7f040420;
  public static final int searchLabel = 0x7f040421;
  public static final int searchViewStyle = 0x7f040422;
  public static final int secondIcon = 0x7f040423;
  public static final int second_action_icon_font = 0x7f040424;
  public static final int secondaryText = 0x7f040425;
  public static final int secondary_description_color = 0x7f040426;
  public static final int sectionContent = 0x7f040427;
  public static final int sectionFormat = 0x7f040428;
  public static final int sectionId = 0x7f040429;
  public static final int sectionType = 0x7f04042a;
  public static final int sectionWeight = 0x7f04042b;
  public static final int seekBarStyle = 0x7f04042c;
  public static final int selectableItemBackground = 0x7f04042d;
  public static final int selectableItemBackgroundBorderless = 0x7f04042e;
  public static final int selected_state = 0x7f040430;
  public static final int selected_toggle_color = 0x7f040431;
  public static final int selected_toggle_icon = 0x7f040432;
  public static final int selected_toggle_text = 0x7f040433;
  public static final int selector = 0x7f040434;
  public static final int selector_is_right = 0x7f040435;
  public static final int semanticallySearchable = 0x7f040436;
  public static final int sep_background_type = 0x7f040437;
  public static final int sep_indent_type = 0x7f040438;
  public static final int separator_color = 0x7f040439;
  public static final int setRestaurantSnippetInvisible = 0x7f04043a;
  public static final int setReviewPhotosInvisible = 0x7f04043b;
  public static final int setUserSnippetInvisible = 0x7f04043c;
  public static final int settingsDescription = 0x7f04043d;
  /**
   * The shimmer_* entries form an unbroken run from 0x7f04043e to 0x7f040459, twenty-eight names.
   * The payments_shimmer_* names earlier in the list are a separate set with different values.
   */
  public static final int shimmer_angle = 0x7f04043e;
  public static final int shimmer_animation_duration = 0x7f04043f;
  public static final int shimmer_auto_start = 0x7f040440;
  public static final int shimmer_base_alpha = 0x7f040441;
  public static final int shimmer_base_color = 0x7f040442;
  public static final int shimmer_clip_to_children = 0x7f040443;
  public static final int shimmer_color = 0x7f040444;
  public static final int shimmer_colored = 0x7f040445;
  public static final int shimmer_corner_radius = 0x7f040446;
  public static final int shimmer_direction = 0x7f040447;
  public static final int shimmer_dropoff = 0x7f040448;
  public static final int shimmer_duration = 0x7f040449;
  public static final int shimmer_fixed_height = 0x7f04044a;
  public static final int shimmer_fixed_width = 0x7f04044b;
  public static final int shimmer_gradient_center_color_width = 0x7f04044c;
  public static final int shimmer_height_ratio = 0x7f04044d;
  public static final int shimmer_highlight_alpha = 0x7f04044e;
  public static final int shimmer_highlight_color = 0x7f04044f;
  public static final int shimmer_intensity = 0x7f040450;
  public static final int shimmer_layout_id = 0x7f040451;
  public static final int shimmer_mask_width = 0x7f040452;
  public static final int shimmer_repeat_count = 0x7f040453;
  public static final int shimmer_repeat_delay = 0x7f040454;
  public static final int shimmer_repeat_mode = 0x7f040455;
  public static final int shimmer_reverse_animation = 0x7f040456;
  public static final int shimmer_shape = 0x7f040457;
  public static final int shimmer_tilt = 0x7f040458;
  public static final int shimmer_width_ratio = 0x7f040459;
  public static final int showAsAction = 0x7f04045c;
  public static final int showDivider = 0x7f04045e;
  public static final int showDividerHorizontal = 0x7f04045f;
  public static final int showDividerVertical = 0x7f040460;
  public static final int showDividers = 0x7f040461;
  public static final int showMotionSpec = 0x7f040464;
  public static final int showPaths = 0x7f040465;
  public static final int showSnippetBottomSeparator = 0x7f040466;
  public static final int showText = 0x7f040467;
  public static final int showTitle = 0x7f040469;
  public static final int showTopShadow = 0x7f04046a;
  public static final int show_bottom_separator = 0x7f04046b;
  public static final int show_buffering = 0x7f04046d;
  public static final int show_feedback = 0x7f04046f;
  public static final int show_loader = 0x7f040470;
  public static final int show_next_arrow = 0x7f040471;
  public static final int show_proceed = 0x7f040472;
  public static final int show_right_arrow = 0x7f040473;
  public static final int show_shuffle_button = 0x7f040474;
  public static final int show_timeout = 0x7f040475;
  public static final int show_top_separator = 0x7f040476;
  public static final int shutter_background_color = 0x7f040478;
  public static final int singleChoiceItemLayout = 0x7f040479;
  public static final int singleLine = 0x7f04047a;
  public static final int singleSelection = 0x7f04047b;
  public static final int singleThumbType = 0x7f04047c;
  public static final int size = 0x7f04047d;
  public static final int sizePercent = 0x7f04047e;
  public static final int snackbarButtonStyle = 0x7f04047f;
  public static final int snackbarStyle = 0x7f040480;
  public static final int socialSnippetPadding = 0x7f040481;
  public static final int soundEnabled = 0x7f040482;
  public static final int sourceClass = 0x7f040483;
  public static final int spacing = 0x7f040484;
  public static final int spanCount = 0x7f040485;
  public static final int spinBars = 0x7f040486;
  public static final int spinnerDropDownItemStyle = 0x7f040487;
  public static final int spinnerStyle = 0x7f040488;
  public static final int splitTrack = 0x7f040489;
  public static final int srcCompat = 0x7f04048a;
  public static final int sset_hint = 0x7f04048b;
  public static final int sset_nitro = 0x7f04048c;
  public static final int sset_right_action_text = 0x7f04048d;
  public static final int stackFromEnd = 0x7f04048e;
  public static final int staggered = 0x7f04048f;
  public static final int starColor = 0x7f040490;
  public static final int starDefaultColor = 0x7f040491;
  public static final int starFilledColor = 0x7f040492;
  public static final int starPadding = 0x7f040493;
  public static final int starSize = 0x7f040494;
  public static final int starUnfilledColor = 0x7f040495;
  public static final int start_color = 0x7f040496;
  public static final int start_end_intended = 0x7f040497;
  public static final int state_above_anchor = 0x7f040498;
  public static final int state_collapsed = 0x7f040499;
  public static final int state_collapsible = 0x7f04049a;
  public static final int state_liftable = 0x7f04049b;
  public static final int state_lifted = 0x7f04049c;
  /**
   * state_rating_1 through state_rating_5 take consecutive values 0x49d to 0x4a1. The digit in
   * each name matches the order of its value within this run only, so the digit cannot be used to
   * work out the number.
   */
  public static final int state_rating_1 = 0x7f04049d;
  public static final int state_rating_2 = 0x7f04049e;
  public static final int state_rating_3 = 0x7f04049f;
  public static final int state_rating_4 = 0x7f0404a0;
  public static final int state_rating_5 = 0x7f0404a1;
  public static final int status = 0x7f0404a2;
  public static final int statusBarBackground = 0x7f0404a3;
  public static final int statusBarScrim = 0x7f0404a4;
  public static final int stepper_size = 0x7f0404a5;
  public static final int stepper_type = 0x7f0404a6;
  public static final int stepper_version = 0x7f0404a7;
  public static final int strokeColor = 0x7f0404a8;
  public static final int strokeWidth = 0x7f0404a9;
  public static final int stuckShadowDrawable = 0x7f0404aa;
  public static final int stuckShadowHeight = 0x7f0404ab;
  public static final int subMenuArrow = 0x7f0404ad;
  public static final int sub_text = 0x7f0404ae;
  public static final int sub_title = 0x7f0404af;
  public static final int submitBackground = 0x7f0404b0;
  public static final int subsectionSeparator = 0x7f0404b1;
  public static final int subtext = 0x7f0404b2;
  public static final int subtitle = 0x7f0404b3;
  public static final int subtitleText = 0x7f0404b4;
  public static final int subtitleTextAppearance = 0x7f0404b5;
  public static final int subtitleTextColor = 0x7f0404b6;
  public static final int subtitleTextStyle = 0x7f0404b7;
  public static final int suggestionRowLayout = 0x7f0404b8;
  public static final int surface_type = 0x7f0404b9;
  public static final int sushiIconAppearance = 0x7f0404ba;
  public static final int swipeImage = 0x7f0404c5;
  public static final int switchMinWidth = 0x7f0404c6;
  public static final int switchPadding = 0x7f0404c7;
  public static final int switchStyle = 0x7f0404c8;
  public static final int switchTextAppearance = 0x7f0404c9;
  public static final int tabBackground = 0x7f0404ca;
  public static final int tabContentStart = 0x7f0404cb;
  public static final int tabGravity = 0x7f0404cc;
  public static final int tabIconTint = 0x7f0404cd;
  public static final int tabIconTintMode = 0x7f0404ce;
  public static final int tabIndicator = 0x7f0404cf;
  public static final int tabIndicatorAnimationDuration = 0x7f0404d0;
  public static final int tabIndicatorColor = 0x7f0404d1;
  public static final int tabIndicatorFullWidth = 0x7f0404d2;
  public static final int tabIndicatorGravity = 0x7f0404d3;
  public static final int tabIndicatorHeight = 0x7f0404d4;
  public static final int tabInlineLabel = 0x7f0404d5;
  public static final int tabMaxWidth = 0x7f0404d6;
  public static final int tabMinWidth = 0x7f0404d7;
  public static final int tabMode = 0x7f0404d8;
  public static final int tabPadding = 0x7f0404d9;
  public static final int tabPaddingBottom = 0x7f0404da;
  public static final int tabPaddingEnd = 0x7f0404db;
  public static final int tabPaddingStart = 0x7f0404dc;
  public static final int tabPaddingTop = 0x7f0404dd;
  public static final int tabRippleColor = 0x7f0404de;
  public static final int tabSelectedTextColor = 0x7f0404df;
  public static final int tabStyle = 0x7f0404e0;
  public static final int tabTextAppearance = 0x7f0404e1;
  public static final int tabTextColor = 0x7f0404e2;
  public static final int tabUnboundedRipple = 0x7f0404e3;
  public static final int tagColor = 0x7f0404e4;
  public static final int tagSize = 0x7f0404e5;
  public static final int tagStyle = 0x7f0404e6;
  public static final int tagType = 0x7f0404e7;
  public static final int tag_circular = 0x7f0404e8;
  public static final int tag_color = 0x7f0404e9;
  public static final int tag_font_text = 0x7f0404ea;
  public static final int tag_font_text_size = 0x7f0404eb;
  public static final int tag_size_type = 0x7f0404ec;
  public static final int tag_text = 0x7f0404ed;
  public static final int tag_text_color = 0x7f0404ee;
  public static final int tag_text_string = 0x7f0404ef;
  public static final int tag_type = 0x7f0404f0;
  public static final int tagsVerticalSpacing = 0x7f0404f1;
  public static final int tailColor = 0x7f0404f2;
  public static final int tailText = 0x7f0404f3;
  public static final int targetId = 0x7f0404f5;
  public static final int telltales_tailColor = 0x7f0404f6;
  public static final int telltales_tailScale = 0x7f0404f7;
  public static final int telltales_velocityMode = 0x7f0404f8;
  public static final int text = 0x7f0404f9;
  public static final int textAllCaps = 0x7f0404fa;
  public static final int textAppearanceBody1 = 0x7f0404fb;
  public static final int textAppearanceBody2 = 0x7f0404fc;
  public static final int textAppearanceButton = 0x7f0404fd;
  public static final int textAppearanceCaption = 0x7f0404fe;
  public static final int textAppearanceHeadline1 = 0x7f0404ff;
  public static final int textAppearanceHeadline2 = 0x7f040500;
  public static final int textAppearanceHeadline3 = 0x7f040501;
  public static final int textAppearanceHeadline4 = 0x7f040502;
  public static final int textAppearanceHeadline5 = 0x7f040503;
  public static final int textAppearanceHeadline6 = 0x7f040504;
  public static final int textAppearanceLargePopupMenu = 0x7f040505;
  public static final int textAppearanceListItem = 0x7f040506;
  public static final int textAppearanceListItemSecondary = 0x7f040507;
  public static final int textAppearanceListItemSmall = 0x7f040508;
  public static final int textAppearanceOverline = 0x7f040509;
  public static final int textAppearancePopupMenuHeader = 0x7f04050a;
  public static final int textAppearanceSearchResultSubtitle = 0x7f04050b;
  public static final int textAppearanceSearchResultTitle = 0x7f04050c;
  public static final int textAppearanceSmallPopupMenu = 0x7f04050d;
  public static final int textAppearanceSubtitle1 = 0x7f04050e;
  public static final int textAppearanceSubtitle2 = 0x7f04050f;
  public static final int textColorAlertDialogListItem = 0x7f040510;
  public static final int textColorSearchUrl = 0x7f040511;
  public static final int textEndPadding = 0x7f040512;
  public static final int textFontWeight = 0x7f040513;
  public static final int textInputStyle = 0x7f040514;
  public static final int textLocale = 0x7f040516;
  public static final int textStartPadding = 0x7f040517;
  public static final int textViewOrientation = 0x7f040518;
  public static final int textViewType = 0x7f040519;
  public static final int text_size = 0x7f04051a;
  public static final int textview_text = 0x7f04051b;
  public static final int theme = 0x7f04051c;
  public static final int thickness = 0x7f04051d;
  public static final int thirdIcon = 0x7f04051e;
  public static final int thumbColor = 0x7f04051f;
  public static final int thumbSize = 0x7f040520;
  public static final int thumbTextPadding = 0x7f040521;
  public static final int thumbTint = 0x7f040522;
  public static final int thumbTintMode = 0x7f040523;
  public static final int tickMark = 0x7f040524;
  public static final int tickMarkTint = 0x7f040525;
  public static final int tickMarkTintMode = 0x7f040526;
  public static final int ticketBackgroundColor = 0x7f040527;
  public static final int ticketBorderColor = 0x7f040528;
  public static final int ticketBorderWidth = 0x7f040529;
  public static final int ticketCornerRadius = 0x7f04052a;
  public static final int ticketCornerType = 0x7f04052b;
  public static final int ticketDividerColor = 0x7f04052c;
  public static final int ticketDividerDashGap = 0x7f04052d;
  public static final int ticketDividerDashLength = 0x7f04052e;
  public static final int ticketDividerPadding = 0x7f04052f;
  public static final int ticketDividerType = 0x7f040530;
  public static final int ticketDividerWidth = 0x7f040531;
  public static final int ticketElevation = 0x7f040532;
  public static final int ticketOrientation = 0x7f040533;
  public static final int ticketScallopPositionPercent = 0x7f040534;
  public static final int ticketScallopRadius = 0x7f040535;
  public static final int ticketShowBorder = 0x7f040536;
  public static final int ticketShowDivider = 0x7f040537;
  public static final int tile_mode = 0x7f040538;
  public static final int tint = 0x7f040539;
  public static final int tintMode = 0x7f04053a;
  public static final int title = 0x7f04053b;
  public static final int titleColor = 0x7f04053c;
  public static final int titleEnabled = 0x7f04053d;
  public static final int titleMargin = 0x7f04053e;
  public static final int titleMarginBottom = 0x7f04053f;
  public static final int titleMarginEnd = 0x7f040540;
  public static final int titleMarginStart = 0x7f040541;
  public static final int titleMarginTop = 0x7f040542;
  public static final int titleMargins = 0x7f040543;
  public static final int titleTextAppearance = 0x7f040544;
  public static final int titleTextColor = 0x7f040545;
  public static final int titleTextStyle = 0x7f040546;
  public static final int title_center_horizontal = 0x7f040547;
  public static final int title_color = 0x7f040548;
  public static final int title_left_indent = 0x7f040549;
  public static final int toAddressesSection = 0x7f04054a;
  public static final int toggle_height = 0x7f04054b;
  public static final int toggle_icon = 0x7f04054c;
  public static final int toggle_text = 0x7f04054d;
  public static final int toggle_text_size = 0x7f04054e;
  public static final int toggle_width = 0x7f04054f;
  public static final int toolbarId = 0x7f040550;
  public static final int toolbarNavigationButtonStyle = 0x7f040551;
  public static final int toolbarStyle = 0x7f040552;
  public static final int toolbar_subtitle = 0x7f040553;
  public static final int toolbar_title = 0x7f040554;
  public static final int tooltipForegroundColor = 0x7f040555;
  public static final int tooltipFrameBackground = 0x7f040556;
  public static final int tooltipText = 0x7f040557;
  public static final int touchAnchorId = 0x7f040559;
  public static final int touchAnchorSide = 0x7f04055a;
  public static final int touchRegionId = 0x7f04055b;
  public static final int touch_target_height = 0x7f04055c;
  public static final int track = 0x7f04055d;
  public static final int trackTint = 0x7f04055e;
  public static final int trackTintMode = 0x7f04055f;
  public static final int transitionDisable = 0x7f040560;
  public static final int transitionEasing = 0x7f040561;
  public static final int transitionFlags = 0x7f040562;
  public static final int transitionPathRotate = 0x7f040563;
  public static final int triangle_color = 0x7f040564;
  public static final int triangle_type = 0x7f040565;
  public static final int triggerId = 0x7f040566;
  public static final int triggerReceiver = 0x7f040567;
  public static final int triggerSlack = 0x7f040568;
  public static final int trimmable = 0x7f040569;
  public static final int truncate = 0x7f04056a;
  public static final int truncateLength = 0x7f04056b;
  public static final int truncateReviewText = 0x7f04056c;
  public static final int truncate_text = 0x7f04056d;
  /**
   * ttcIndex jumps from 0x56d to 0x57d, skipping fifteen values, which is the largest gap near the
   * end of the list.
   */
  public static final int ttcIndex = 0x7f04057d;
  public static final int ttlm_arrowRatio = 0x7f04057e;
  public static final int ttlm_backgroundColor = 0x7f04057f;
  public static final int ttlm_cornerRadius = 0x7f040580;
  public static final int ttlm_defaultStyle = 0x7f040581;
  public static final int ttlm_duration = 0x7f040582;
  public static final int ttlm_elevation = 0x7f040583;
  public static final int ttlm_font = 0x7f040584;
  public static final int ttlm_overlayStyle = 0x7f040585;
  public static final int ttlm_padding = 0x7f040586;
  public static final int ttlm_repeatCount = 0x7f040587;
  public static final int ttlm_strokeColor = 0x7f040588;
  public static final int ttlm_strokeWeight = 0x7f040589;
  public static final int tv_anchor = 0x7f04058a;
  public static final int tv_anchor1 = 0x7f04058b;
  public static final int tv_anchor2 = 0x7f04058c;
  public static final int tv_circleRadius = 0x7f04058d;
  public static final int tv_dashColor = 0x7f04058e;
  public static final int tv_dashSize = 0x7f04058f;
  public static final int tv_dashWidth = 0x7f040590;
  public static final int type = 0x7f040591;
  public static final int typeText = 0x7f040592;
  public static final int uiCompass = 0x7f040594;
  public static final int uiMapToolbar = 0x7f040595;
  public static final int uiRotateGestures = 0x7f040596;
  public static final int uiScrollGestures = 0x7f040597;
  public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f040598;
  public static final int uiTiltGestures = 0x7f040599;
  public static final int uiZoomControls = 0x7f04059a;
  public static final int uiZoomGestures = 0x7f04059b;
  public static final int uncheckedButtonColor = 0x7f04059c;
  public static final int uncheckedTrackColor = 0x7f04059d;
  public static final int unchecked_toggle_text = 0x7f04059e;
  public static final int underline_color = 0x7f04059f;
  public static final int unplayed_color = 0x7f0405a0;
  public static final int unselected_toggle_color = 0x7f0405a2;
  public static final int useCompatPadding = 0x7f0405a3;
  public static final int useViewLifecycle = 0x7f0405a4;
  public static final int use_artwork = 0x7f0405a5;
  public static final int use_controller = 0x7f0405a6;
  public static final int userInputSection = 0x7f0405a7;
  public static final int userInputTag = 0x7f0405a8;
  public static final int userInputValue = 0x7f0405a9;
  public static final int userSeparatorStartMargin = 0x7f0405aa;
  public static final int user_blog = 0x7f0405ab;
  public static final int user_followers = 0x7f0405ac;
  public static final int user_image_url = 0x7f0405ad;
  public static final int user_name = 0x7f0405ae;
  public static final int user_reviews = 0x7f0405af;
  public static final int usersnippet_custom_text = 0x7f0405b0;
  public static final int usersnippet_follow_action = 0x7f0405b1;
  public static final int usersnippet_image_type = 0x7f0405b2;
  public static final int usersnippet_intrinsic_padding = 0x7f0405b3;
  public static final int usersnippet_intrinsic_padding_small = 0x7f0405b4;
  public static final int usersnippet_ripple_feedback = 0x7f0405b5;
  public static final int usersnippet_type = 0x7f0405b6;
  public static final int verticalSpacing = 0x7f0405b8;
  public static final int viewInflaterClass = 0x7f0405ba;
  public static final int visibilityMode = 0x7f0405bb;
  public static final int voiceIcon = 0x7f0405bc;
  public static final int vsb_hint = 0x7f0405bd;
  public static final int warmth = 0x7f0405be;
  public static final int waveDecay = 0x7f0405bf;
  public static final int waveOffset = 0x7f0405c0;
  public static final int wavePeriod = 0x7f0405c1;
  public static final int waveShape = 0x7f0405c2;
  public static final int waveVariesBy = 0x7f0405c3;
  public static final int windowActionBar = 0x7f0405c4;
  public static final int windowActionBarOverlay = 0x7f0405c5;
  public static final int windowActionModeOverlay = 0x7f0405c6;
  public static final int windowFixedHeightMajor = 0x7f0405c7;
  public static final int windowFixedHeightMinor = 0x7f0405c8;
  public static final int windowFixedWidthMajor = 0x7f0405c9;
  public static final int windowFixedWidthMinor = 0x7f0405ca;
  public static final int windowMinWidthMajor = 0x7f0405cb;
  public static final int windowMinWidthMinor = 0x7f0405cc;
  public static final int windowNoTitle = 0x7f0405cd;
  public static final int wishlist_action_enabled = 0x7f0405ce;
  public static final int zOrderOnTop = 0x7f0405cf;
  public static final int z_button_text = 0x7f0405d0;
  public static final int z_text_button_size = 0x7f0405d1;
  public static final int zaction_icon_color = 0x7f0405d2;
  public static final int zaction_title_color = 0x7f0405d3;
  public static final int zbutton_custom_color = 0x7f0405d4;
  public static final int zbutton_custom_text_color = 0x7f0405d5;
  public static final int zbutton_disable_rounding = 0x7f0405d6;
  public static final int zbutton_fontface = 0x7f0405d7;
  public static final int zbutton_size = 0x7f0405d8;
  public static final int zbutton_text_caps = 0x7f0405d9;
  public static final int zbutton_type = 0x7f0405da;
  public static final int zbuttonicon_text = 0x7f0405db;
  public static final int zbuttonicon_type = 0x7f0405dc;
  public static final int zcl_separator = 0x7f0405dd;
  public static final int zcl_subtitle = 0x7f0405de;
  public static final int zcl_title = 0x7f0405df;
  public static final int zcl_title_type = 0x7f0405e0;
  public static final int zcl_type = 0x7f0405e1;
  /**
   * zcountView_bg_color, zcountView_custom_size and zcountView_text_color use a capital V, but
   * zcountview_text_size uses a lower-case v. Java names are case-sensitive, so each must be
   * written exactly as declared.
   */
  public static final int zcountView_bg_color = 0x7f0405e2;
  public static final int zcountView_custom_size = 0x7f0405e3;
  public static final int zcountView_text_color = 0x7f0405e4;
  public static final int zcountview_text_size = 0x7f0405e5;
  public static final int zcustomlabelcell_auto_inset = 0x7f0405e6;
  public static final int zcustomlabelcell_background_type = 0x7f0405e7;
  public static final int zcustomlabelcell_custom_bg_color = 0x7f0405e8;
  public static final int zcustomlabelcell_enable_feedback = 0x7f0405e9;
  public static final int zcustomlabelcell_left_icon_src = 0x7f0405ea;
  public static final int zcustomlabelcell_left_iconfont_color = 0x7f0405eb;
  public static final int zcustomlabelcell_left_iconfont_size = 0x7f0405ec;
  public static final int zcustomlabelcell_left_iconfont_src = 0x7f0405ed;
  public static final int zcustomlabelcell_new_desc = 0x7f0405ee;
  public static final int zcustomlabelcell_new_label = 0x7f0405ef;
  public static final int zcustomlabelcell_proceed_icon_color = 0x7f0405f0;
  public static final int zcustomlabelcell_right_icon_src = 0x7f0405f1;
  public static final int zcustomlabelcell_separator = 0x7f0405f2;
  public static final int zcustomlabelcell_separator_background_type = 0x7f0405f3;
  public static final int zcustomlabelcell_show_proceed_icon = 0x7f0405f4;
  public static final int zcustomlabelcell_size = 0x7f0405f5;
  public static final int zcustomlabelcell_sub_text_color = 0x7f0405f6;
  public static final int zcustomlabelcell_subtext = 0x7f0405f7;
  public static final int zcustomlabelcell_title = 0x7f0405f8;
  public static final int zcustomlabelcell_title_fontface = 0x7f0405f9;
  public static final int zcustomlabelcell_title_size = 0x7f0405fa;
  public static final int zcustomlabelcell_title_text_color = 0x7f0405fb;
  public static final int zfontface = 0x7f0405fc;
  public static final int zhint = 0x7f0405fd;
  public static final int zigzagBackgroundColor = 0x7f0405fe;
  public static final int zigzagElevation = 0x7f0405ff;
  public static final int zigzagHeight = 0x7f040600;
  public static final int zigzagPadding = 0x7f040601;
  public static final int zigzagPaddingBottom = 0x7f040602;
  public static final int zigzagPaddingContent = 0x7f040603;
  public static final int zigzagPaddingEnd = 0x7f040604;
  public static final int zigzagPaddingStart = 0x7f040605;
  public static final int zigzagPaddingTop = 0x7f040606;
  public static final int zigzagShadowAlpha = 0x7f040607;
  public static final int zigzagSides = 0x7f040608;
  public static final int zigzagStyleType = 0x7f040609;
  public static final int zli_background_drawable = 0x7f04060a;
  public static final int zotp_background_color = 0x7f04060b;
  public static final int zotp_border_color = 0x7f04060c;
  public static final int zotp_focused_border_color = 0x7f04060d;
  public static final int zotp_item_border_width = 0x7f04060e;
  public static final int zotp_item_corner_radius = 0x7f04060f;
  public static final int zotp_item_height = 0x7f040610;
  public static final int zotp_item_spacing = 0x7f040611;
  public static final int zotp_item_width = 0x7f040612;
  public static final int zovalbutton_button_icon_src = 0x7f040613;
  public static final int zovalbutton_custom_color = 0x7f040614;
  public static final int zovalbutton_text = 0x7f040615;
  public static final int zovalbutton_type = 0x7f040616;
  public static final int zphotogrid_haslike = 0x7f040617;
  public static final int zphotorow_fillLayout = 0x7f040618;
  public static final int zphotorow_haslike = 0x7f040619;
  public static final int zphotorow_maxphotos = 0x7f04061a;
  public static final int zphotorow_overflowtype = 0x7f04061b;
  public static final int zprogressview_custom_color = 0x7f04061c;
  public static final int zprogressview_size = 0x7f04061d;
  public static final int zprogressview_type = 0x7f04061e;
  public static final int zratingview_shape = 0x7f04061f;
  public static final int zratingview_text_left_right_padding = 0x7f040620;
  public static final int zratingview_text_size = 0x7f040621;
  public static final int zratingview_text_top_bottom_padding = 0x7f040622;
  public static final int zratingview_two_side_rounded = 0x7f040623;
  public static final int zratingview_two_side_rounded_left_top = 0x7f040624;
  public static final int zratingview_type = 0x7f040625;
  public static final int zsection_header_separator_type = 0x7f040626;
  public static final int zsection_header_type = 0x7f040627;
  public static final int zsectionheader_bold_fontface = 0x7f040628;
  public static final int zsectionheader_text = 0x7f040629;
  public static final int zsectionheader_textmultiline = 0x7f04062a;
  public static final int zseparator_color = 0x7f04062b;
  public static final int zseparator_type = 0x7f04062c;
  public static final int zsharebutton_custom_color = 0x7f04062d;
  public static final int zsharebutton_custom_text_color = 0x7f04062e;
  public static final int zsharebutton_text_caps = 0x7f04062f;
  public static final int zsharebutton_type = 0x7f040630;
  public static final int ztextview_badge_color = 0x7f040631;
  public static final int ztextview_capitalizefirstword = 0x7f040632;
  public static final int ztextview_color = 0x7f040633;
  public static final int ztextview_custom_text_color = 0x7f040634;
  public static final int ztextview_enable_feedback = 0x7f040635;
  public static final int ztextview_enable_opacity = 0x7f040636;
  public static final int ztextview_fontface = 0x7f040637;
  public static final int ztextview_force_italic = 0x7f040638;
  public static final int ztextview_kerning = 0x7f040639;
  public static final int ztextview_section_header_separator_type = 0x7f04063a;
  public static final int ztextview_section_header_type = 0x7f04063b;
  public static final int ztextview_textcolor_type = 0x7f04063c;
  public static final int ztextview_type = 0x7f04063d;
  public static final int ztf_disable_hint = 0x7f04063e;
  public static final int ztf_disable_subtext = 0x7f04063f;
  public static final int ztf_hide_underline = 0x7f040640;
  public static final int ztf_hint = 0x7f040641;
  public static final int ztf_hint_color = 0x7f040642;
  public static final int ztf_input_mode = 0x7f040643;
  public static final int ztf_max_length = 0x7f040644;
  public static final int ztf_max_lines = 0x7f040645;
  public static final int ztf_right_action = 0x7f040646;
  public static final int ztf_text = 0x7f040647;
  public static final int ztf_text_center_align = 0x7f040648;
  public static final int ztf_text_hint = 0x7f040649;
  public static final int ztogglebutton_type = 0x7f04064a;
  public static final int zuk_button_size = 0x7f04064b;
  public static final int zuk_button_type = 0x7f04064c;
  public static final int zuk_enabled = 0x7f04064d;
  public static final int zuk_gradient_color = 0x7f04064e;
  public static final int zuk_toggle_all_caps = 0x7f04064f;
  public static final int zuk_toggle_color = 0x7f040650;
  /**
   * This is the last and highest entry, 0x7f040651. Its low 16 bits, 0x0651 = 1617, exceed the
   * number of fields declared, which follows from the gaps noted above. A field count therefore
   * can't be used to size a table indexed by these values.
   */
  public static final int zuk_unfilled_stroke_color = 0x7f040651;
}
