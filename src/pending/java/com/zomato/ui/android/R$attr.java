/*
 * Maps each attribute name to a fixed int, with one public static final field per name, inside a
 * final class that has no methods and no instance state. Nothing here computes, reads or checks
 * these numbers at run time: code elsewhere names a field and gets its literal back. Each field is
 * a constant variable set from an int literal, so the Java compiler copies the literal into every
 * class that refers to it, and a changed value reaches that class only after it is recompiled too.
 * Fields are listed in character-code order of their names, and the numbers grow down the listing.
 */
package com.zomato.ui.android;

/**
 * Marked final, so no class can extend it. No constructor is written, so Java still provides a
 * public no-argument one, but an instance would hold nothing because all 1444 fields are static.
 * The dollar sign is an ordinary identifier character in Java, so R$attr here is a top-level class
 * whose simple name contains it, and it is imported and referenced under exactly that spelling.
 */
public final class R$attr {
    /**
     * At 2130968576 this is the lowest value in the class, and the last field holds 2130970193, so
     * the two ends differ by 1617. Both lie under Integer.MAX_VALUE, 2147483647, with 16513454 to
     * spare above the top one. Each literal is therefore a positive int that needs no L suffix or
     * cast.
     */
    public static final int actionBarDivider = 2130968576;
    public static final int actionBarItemBackground = 2130968577;
    public static final int actionBarPopupTheme = 2130968578;
    public static final int actionBarSize = 2130968579;
    public static final int actionBarSplitStyle = 2130968580;
    /**
     * The 41 fields from the top down to actualBufferedColor hold the 41 consecutive values
     * 2130968576 through 2130968616, so in this stretch alone the value rises by one per line. For
     * instance, actionBarStyle, the sixth field, is 2130968576 + 5. That pattern comes only from
     * how these literals were written, not from any rule the class enforces.
     */
    public static final int actionBarStyle = 2130968581;
    public static final int actionBarTabBarStyle = 2130968582;
    public static final int actionBarTabStyle = 2130968583;
    public static final int actionBarTabTextStyle = 2130968584;
    public static final int actionBarTheme = 2130968585;
    public static final int actionBarWidgetTheme = 2130968586;
    public static final int actionButtonStyle = 2130968587;
    public static final int actionDropDownStyle = 2130968588;
    public static final int actionLayout = 2130968589;
    public static final int actionMenuTextAppearance = 2130968590;
    public static final int actionMenuTextColor = 2130968591;
    public static final int actionModeBackground = 2130968592;
    public static final int actionModeCloseButtonStyle = 2130968593;
    /**
     * This one (2130968594), collapseContentDescription (2130968806), navigationContentDescription
     * (2130969390) and passwordToggleContentDescription (2130969435) all hold distinct values. The
     * plain contentDescription field further down carries a fifth, 2130968846, so none of them
     * stands in for another.
     */
    public static final int actionModeCloseContentDescription = 2130968594;
    public static final int actionModeCloseDrawable = 2130968595;
    public static final int actionModeCopyDrawable = 2130968596;
    public static final int actionModeCutDrawable = 2130968597;
    public static final int actionModeFindDrawable = 2130968598;
    public static final int actionModePasteDrawable = 2130968599;
    public static final int actionModePopupWindowStyle = 2130968600;
    public static final int actionModeSelectAllDrawable = 2130968601;
    public static final int actionModeShareDrawable = 2130968602;
    public static final int actionModeSplitBackground = 2130968603;
    public static final int actionModeStyle = 2130968604;
    public static final int actionModeTheme = 2130968605;
    public static final int actionModeWebSearchDrawable = 2130968606;
    public static final int actionOverflowButtonStyle = 2130968607;
    public static final int actionOverflowMenuStyle = 2130968608;
    public static final int actionProviderClass = 2130968609;
    public static final int actionViewClass = 2130968610;
    /**
     * Sorted after actionViewClass because ordering is by character code, and underscore (0x5F)
     * follows every capital letter (0x41 to 0x5A). A new name with an underscore at this position
     * belongs below the camel-case names that share its prefix.
     */
    public static final int action_network_dependent = 2130968611;
    public static final int action_text = 2130968612;
    /**
     * Lower-case v (0x76) follows underscore, so actionview_type lands after action_text even
     * though its letters match actionViewClass two lines above. Finding a name by eye therefore
     * means checking each casing of its prefix.
     */
    public static final int actionview_type = 2130968613;
    public static final int activityChooserViewStyle = 2130968614;
    public static final int actualBarHeight = 2130968615;
    public static final int actualBufferedColor = 2130968616;
    /**
     * Here the values stop running one per line: actualBufferedColor is 2130968616 and this field
     * is 2130968620, a step of four. Adding an offset to one attribute's number to get another's
     * would give 2130968617, which no field here holds, so each attribute has to be reached
     * through its own field.
     */
    public static final int actualUnplayedColor = 2130968620;
    public static final int adSize = 2130968621;
    /**
     * adSize and adSizes, one letter apart, are 2130968621 and 2130968622. They are separate
     * attributes, and a value filed under one is not found by a lookup that passes the other.
     */
    public static final int adSizes = 2130968622;
    public static final int adUnitId = 2130968623;
    public static final int ad_marker_color = 2130968624;
    public static final int ad_marker_width = 2130968625;
    public static final int alertDialogButtonGroupStyle = 2130968626;
    public static final int alertDialogCenterButtons = 2130968627;
    public static final int alertDialogStyle = 2130968628;
    public static final int alertDialogTheme = 2130968629;
    public static final int alignContent = 2130968630;
    public static final int alignItems = 2130968631;
    /**
     * all_caps comes before allowShortcuts because underscore (0x5F) sorts before lower-case o
     * (0x6F). It also has a different number, 2130968632, from textAllCaps further down
     * (2130969850), so the two names keep independent values.
     */
    public static final int all_caps = 2130968632;
    public static final int allowShortcuts = 2130968633;
    public static final int allowStacking = 2130968634;
    /**
     * Because they are constant expressions, fields such as alpha can serve as case labels in a
     * switch over an int. Two labels in one switch must not share a value. That holds for any pair
     * here while the values strictly increase, but a new field given an existing number would make
     * such a switch fail to compile.
     */
    public static final int alpha = 2130968635;
    public static final int alphabeticModifiers = 2130968636;
    public static final int altSrc = 2130968637;
    public static final int ambientEnabled = 2130968638;
    public static final int animate_relativeTo = 2130968640;
    public static final int applyMotionScene = 2130968641;
    public static final int arcMode = 2130968642;
    /**
     * The value jumps by eight here, from arcMode at 2130968642 to 2130968650. The number of lines
     * between two fields therefore says nothing reliable about the difference between their
     * values.
     */
    public static final int arrowHeadLength = 2130968650;
    public static final int arrowShaftLength = 2130968651;
    public static final int arrow_type = 2130968652;
    /**
     * aspectRatio, aspectRatioHeight and aspectRatioWidth are 2130968653, 2130968654 and
     * 2130968655. layout_aspectRatio (2130969214) and imageAspectRatio (2130969137) hold other
     * numbers, so the plain and prefixed names are not aliases.
     */
    public static final int aspectRatio = 2130968653;
    public static final int aspectRatioHeight = 2130968654;
    public static final int aspectRatioWidth = 2130968655;
    public static final int attributeName = 2130968656;
    public static final int autoCompleteTextViewStyle = 2130968657;
    public static final int autoSizeMaxTextSize = 2130968658;
    public static final int autoSizeMinTextSize = 2130968659;
    public static final int autoSizePresetSizes = 2130968660;
    public static final int autoSizeStepGranularity = 2130968661;
    public static final int autoSizeTextType = 2130968662;
    public static final int autoTransition = 2130968663;
    public static final int auto_show = 2130968664;
    /**
     * background (2130968666), backgroundColor (2130968667), backgroundDrawable (2130968668) and
     * background_type (2130968674) are four distinct values, so no two of these attributes can be
     * confused through a shared number.
     */
    public static final int background = 2130968666;
    public static final int backgroundColor = 2130968667;
    public static final int backgroundDrawable = 2130968668;
    public static final int backgroundSplit = 2130968670;
    public static final int backgroundStacked = 2130968671;
    public static final int backgroundTint = 2130968672;
    public static final int backgroundTintMode = 2130968673;
    public static final int background_type = 2130968674;
    public static final int barLength = 2130968675;
    public static final int bar_height = 2130968677;
    public static final int barrierAllowsGoneWidgets = 2130968678;
    public static final int barrierDirection = 2130968679;
    public static final int barrierMargin = 2130968680;
    public static final int behavior_autoHide = 2130968681;
    public static final int behavior_fitToContents = 2130968682;
    public static final int behavior_hideable = 2130968683;
    public static final int behavior_overlapTop = 2130968684;
    public static final int behavior_peekHeight = 2130968685;
    public static final int behavior_skipCollapsed = 2130968686;
    public static final int betweenSpacing = 2130968687;
    /**
     * bgColor (2130968688) and the next field, bg_color (2130968689), differ only by case and an
     * underscore, yet each has its own value, and backgroundColor above holds a third, 2130968667.
     * A caller has to use the exact field it means, and the compiler cannot catch a mix-up because
     * all three are plain ints.
     */
    public static final int bgColor = 2130968688;
    public static final int bg_color = 2130968689;
    public static final int blurOverlayColor = 2130968690;
    public static final int bodyText = 2130968691;
    public static final int borderColor = 2130968692;
    public static final int borderWidth = 2130968693;
    public static final int borderlessButtonStyle = 2130968694;
    public static final int bottomAppBarStyle = 2130968695;
    public static final int bottomNavigationStyle = 2130968696;
    public static final int bottomSheetDialogTheme = 2130968697;
    public static final int bottomSheetStyle = 2130968698;
    /**
     * The box fields from boxBackgroundColor to boxStrokeWidth are nine names on the nine
     * consecutive values 2130968699 to 2130968707. The next field, brightness, resumes at
     * 2130968709.
     */
    public static final int boxBackgroundColor = 2130968699;
    public static final int boxBackgroundMode = 2130968700;
    public static final int boxCollapsedPaddingTop = 2130968701;
    public static final int boxCornerRadiusBottomEnd = 2130968702;
    public static final int boxCornerRadiusBottomStart = 2130968703;
    public static final int boxCornerRadiusTopEnd = 2130968704;
    public static final int boxCornerRadiusTopStart = 2130968705;
    public static final int boxStrokeColor = 2130968706;
    public static final int boxStrokeWidth = 2130968707;
    public static final int brightness = 2130968709;
    /**
     * buffered_color is 2130968710, while actualBufferedColor is 2130968616. played_color
     * (2130969484), unplayed_color (2130970016) and actualUnplayedColor (2130968620) also carry
     * their own numbers, so each spelling counts as a separate attribute.
     */
    public static final int buffered_color = 2130968710;
    public static final int buttonBarButtonStyle = 2130968711;
    public static final int buttonBarNegativeButtonStyle = 2130968712;
    public static final int buttonBarNeutralButtonStyle = 2130968713;
    public static final int buttonBarPositiveButtonStyle = 2130968714;
    public static final int buttonBarStyle = 2130968715;
    public static final int buttonColor = 2130968716;
    public static final int buttonCompat = 2130968717;
    public static final int buttonDimension = 2130968718;
    public static final int buttonGravity = 2130968719;
    public static final int buttonIconDimen = 2130968720;
    public static final int buttonPanelSideLayout = 2130968721;
    public static final int buttonSize = 2130968722;
    public static final int buttonStyle = 2130968723;
    public static final int buttonStyleSmall = 2130968724;
    public static final int buttonText = 2130968725;
    public static final int buttonTint = 2130968726;
    public static final int buttonTintMode = 2130968727;
    public static final int buttonType = 2130968728;
    /**
     * The underscore-style names button_icon through button_type (2130968729 to 2130968733) sort
     * after all the camel-case button names because underscore follows capital letters. As a
     * result, buttonType (2130968728) and button_type (2130968733) are close in the listing but
     * have different values.
     */
    public static final int button_icon = 2130968729;
    public static final int button_image = 2130968730;
    public static final int button_text = 2130968731;
    public static final int button_text_color = 2130968732;
    public static final int button_type = 2130968733;
    public static final int cameraBearing = 2130968734;
    public static final int cameraMaxZoomPreference = 2130968735;
    public static final int cameraMinZoomPreference = 2130968736;
    public static final int cameraTargetLat = 2130968737;
    public static final int cameraTargetLng = 2130968738;
    public static final int cameraTilt = 2130968739;
    public static final int cameraZoom = 2130968740;
    public static final int can_animate = 2130968741;
    /**
     * cardBackgroundColor through cardViewStyle are seven fields on 2130968742 to 2130968748.
     * cardElevation (2130968744) and cardMaxElevation (2130968745) are separate values, and so is
     * the unprefixed elevation further down (2130968979).
     */
    public static final int cardBackgroundColor = 2130968742;
    public static final int cardCornerRadius = 2130968743;
    public static final int cardElevation = 2130968744;
    public static final int cardMaxElevation = 2130968745;
    public static final int cardPreventCornerOverlap = 2130968746;
    public static final int cardUseCompatPadding = 2130968747;
    public static final int cardViewStyle = 2130968748;
    public static final int chainUseRtl = 2130968750;
    public static final int checkboxStyle = 2130968751;
    /**
     * checked (2130968752), checkedChip (2130968754) and checked_state (2130968760) share a prefix
     * but not a value. A single switch can list all three as case labels because their numbers
     * differ.
     */
    public static final int checked = 2130968752;
    public static final int checkedButtonColor = 2130968753;
    public static final int checkedChip = 2130968754;
    public static final int checkedIcon = 2130968755;
    public static final int checkedIconEnabled = 2130968756;
    public static final int checkedIconVisible = 2130968757;
    public static final int checkedTextViewStyle = 2130968758;
    public static final int checkedTrackColor = 2130968759;
    public static final int checked_state = 2130968760;
    public static final int checked_toggle_text = 2130968761;
    public static final int checkoutButtonColor = 2130968762;
    /**
     * The chip fields from chipBackgroundColor to chipStyle are eighteen names on the eighteen
     * consecutive values 2130968763 to 2130968780. chipGroupStyle (2130968766) sits among them by
     * alphabetical position rather than next to chipStyle.
     */
    public static final int chipBackgroundColor = 2130968763;
    public static final int chipCornerRadius = 2130968764;
    public static final int chipEndPadding = 2130968765;
    public static final int chipGroupStyle = 2130968766;
    public static final int chipIcon = 2130968767;
    public static final int chipIconEnabled = 2130968768;
    public static final int chipIconSize = 2130968769;
    public static final int chipIconTint = 2130968770;
    public static final int chipIconVisible = 2130968771;
    public static final int chipMinHeight = 2130968772;
    public static final int chipSpacing = 2130968773;
    public static final int chipSpacingHorizontal = 2130968774;
    public static final int chipSpacingVertical = 2130968775;
    public static final int chipStandaloneStyle = 2130968776;
    public static final int chipStartPadding = 2130968777;
    public static final int chipStrokeColor = 2130968778;
    public static final int chipStrokeWidth = 2130968779;
    public static final int chipStyle = 2130968780;
    /**
     * The ci_ fields are ten names on 2130968781 to 2130968790. They sort after chipStyle because
     * i follows h, and before circleCrop because underscore precedes r.
     */
    public static final int ci_animator = 2130968781;
    public static final int ci_animator_reverse = 2130968782;
    public static final int ci_drawable = 2130968783;
    public static final int ci_drawable_unselected = 2130968784;
    public static final int ci_gravity = 2130968785;
    public static final int ci_height = 2130968786;
    public static final int ci_margin = 2130968787;
    public static final int ci_orientation = 2130968788;
    public static final int ci_resize = 2130968789;
    public static final int ci_width = 2130968790;
    public static final int circleCrop = 2130968791;
    public static final int circleIconTextStyle = 2130968792;
    /**
     * circleRadius (2130968793) and tv_circleRadius (2130969997) use the same words but hold
     * different values, so changing one literal does not move the other.
     */
    public static final int circleRadius = 2130968793;
    public static final int circle_duration = 2130968794;
    public static final int clickAction = 2130968795;
    public static final int closeIcon = 2130968797;
    public static final int closeIconEnabled = 2130968798;
    public static final int closeIconEndPadding = 2130968799;
    public static final int closeIconSize = 2130968800;
    public static final int closeIconStartPadding = 2130968801;
    public static final int closeIconTint = 2130968802;
    public static final int closeIconVisible = 2130968803;
    public static final int closeItemLayout = 2130968804;
    public static final int collapseContentDescription = 2130968806;
    public static final int collapseIcon = 2130968807;
    public static final int collapsedTitleGravity = 2130968808;
    public static final int collapsedTitleTextAppearance = 2130968809;
    /**
     * color is 2130968811. The thirteen names from here through colorSwitchThumbNormal run
     * consecutively to 2130968823, and then the listing jumps by thirteen to commitIcon at
     * 2130968836.
     */
    public static final int color = 2130968811;
    public static final int colorAccent = 2130968812;
    public static final int colorBackgroundFloating = 2130968813;
    public static final int colorButtonNormal = 2130968814;
    public static final int colorControlActivated = 2130968815;
    public static final int colorControlHighlight = 2130968816;
    public static final int colorControlNormal = 2130968817;
    public static final int colorError = 2130968818;
    public static final int colorPrimary = 2130968819;
    public static final int colorPrimaryDark = 2130968820;
    public static final int colorScheme = 2130968821;
    public static final int colorSecondary = 2130968822;
    public static final int colorSwitchThumbNormal = 2130968823;
    public static final int commitIcon = 2130968836;
    public static final int constraintSet = 2130968838;
    public static final int constraintSetEnd = 2130968839;
    public static final int constraintSetStart = 2130968840;
    /**
     * constraint_referenced_ids (2130968841) and constraint_referenced_tags (2130968842) come
     * after constraintSetStart because underscore follows capital S. constraints sorts after both
     * because lower-case s follows underscore.
     */
    public static final int constraint_referenced_ids = 2130968841;
    public static final int constraint_referenced_tags = 2130968842;
    public static final int constraints = 2130968843;
    public static final int content = 2130968845;
    public static final int contentDescription = 2130968846;
    public static final int contentInsetEnd = 2130968847;
    public static final int contentInsetEndWithActions = 2130968848;
    public static final int contentInsetLeft = 2130968849;
    public static final int contentInsetRight = 2130968850;
    public static final int contentInsetStart = 2130968851;
    public static final int contentInsetStartWithNavigation = 2130968852;
    /**
     * contentPadding and its Bottom, Left, Right and Top forms hold 2130968853 to 2130968857.
     * contentInset has End and Start forms of its own (2130968847 and 2130968851), so the two
     * groups do not line up name for name.
     */
    public static final int contentPadding = 2130968853;
    public static final int contentPaddingBottom = 2130968854;
    public static final int contentPaddingLeft = 2130968855;
    public static final int contentPaddingRight = 2130968856;
    public static final int contentPaddingTop = 2130968857;
    public static final int contentProviderUri = 2130968858;
    public static final int contentScrim = 2130968859;
    public static final int contrast = 2130968860;
    public static final int controlBackground = 2130968861;
    public static final int controlColor = 2130968862;
    public static final int controller_layout_id = 2130968863;
    public static final int coordinatorLayoutStyle = 2130968864;
    public static final int cornerIconChar = 2130968865;
    /**
     * cornerRadius (2130968866) and the four per-corner fields up to 2130968870 are followed by
     * corner_radius_size at 2130968871. riv_corner_radius, ttlm_cornerRadius and chipCornerRadius
     * each carry different numbers, so none of them is reached through cornerRadius.
     */
    public static final int cornerRadius = 2130968866;
    public static final int cornerRadiusBottomLeft = 2130968867;
    public static final int cornerRadiusBottomRight = 2130968868;
    public static final int cornerRadiusTopLeft = 2130968869;
    public static final int cornerRadiusTopRight = 2130968870;
    public static final int corner_radius_size = 2130968871;
    public static final int corpusId = 2130968872;
    public static final int corpusVersion = 2130968873;
    public static final int count_type = 2130968874;
    public static final int counterEnabled = 2130968875;
    public static final int counterMaxLength = 2130968876;
    public static final int counterOverflowTextAppearance = 2130968877;
    public static final int counterTextAppearance = 2130968878;
    public static final int crossfade = 2130968880;
    public static final int currentState = 2130968881;
    public static final int curveFit = 2130968882;
    /**
     * The typed custom fields from customBoolean to customStringValue run from 2130968883 to
     * 2130968895. There is a skip of two between customColorValue and customDimension, so
     * customDimension is 2130968887 rather than 2130968886.
     */
    public static final int customBoolean = 2130968883;
    public static final int customColorDrawableValue = 2130968884;
    public static final int customColorValue = 2130968885;
    public static final int customDimension = 2130968887;
    public static final int customFloatValue = 2130968888;
    public static final int customIndicatorEnabled = 2130968889;
    public static final int customIntegerValue = 2130968890;
    public static final int customNavigationLayout = 2130968891;
    public static final int customPixelDimension = 2130968892;
    public static final int customRatedBlockSize = 2130968893;
    public static final int customStarSize = 2130968894;
    public static final int customStringValue = 2130968895;
    public static final int customSubtitleSize = 2130968896;
    public static final int customSubtitleTextSize = 2130968897;
    public static final int customTextSize = 2130968898;
    public static final int customTitleSize = 2130968899;
    /**
     * custom_color, custom_height, custom_text_color and custom_width (2130968900 to 2130968903)
     * follow all the camel-case custom names because underscore outranks capitals in character
     * order. custom_color and customColorValue are distinct numbers.
     */
    public static final int custom_color = 2130968900;
    public static final int custom_height = 2130968901;
    public static final int custom_text_color = 2130968902;
    public static final int custom_width = 2130968903;
    public static final int dashIndicatorHeight = 2130968904;
    public static final int dash_primary_subtext = 2130968905;
    public static final int dash_primary_text = 2130968906;
    public static final int dash_toggle_subtext = 2130968907;
    public static final int debugDraw = 2130968908;
    public static final int defaultColor = 2130968909;
    public static final int defaultDuration = 2130968910;
    public static final int defaultIntentAction = 2130968911;
    public static final int defaultIntentActivity = 2130968912;
    public static final int defaultIntentData = 2130968913;
    public static final int defaultQueryHint = 2130968914;
    public static final int defaultStarColor = 2130968915;
    public static final int defaultState = 2130968916;
    public static final int default_artwork = 2130968917;
    public static final int delimiter = 2130968918;
    /**
     * delivery_rating (2130968920) and runnr_delivery_rating (2130969617) share only a suffix, and
     * each is its own constant. The value also skips by two here, from delimiter at 2130968918.
     */
    public static final int delivery_rating = 2130968920;
    public static final int deltaPolarAngle = 2130968921;
    public static final int deltaPolarRadius = 2130968922;
    public static final int deriveConstraintsFrom = 2130968923;
    public static final int description_color = 2130968924;
    public static final int description_text = 2130968925;
    public static final int dialogCornerRadius = 2130968926;
    public static final int dialogPreferredPadding = 2130968927;
    public static final int dialogTheme = 2130968928;
    public static final int dimenConfig = 2130968929;
    public static final int disableLineColor = 2130968930;
    public static final int disable_rounding = 2130968931;
    public static final int displayOptions = 2130968932;
    /**
     * divider, the three dividerDrawable names, dividerHorizontal, dividerPadding and
     * dividerVertical are seven consecutive values, 2130968933 to 2130968939. dividerHorizontal
     * and dividerDrawableHorizontal are not the same attribute.
     */
    public static final int divider = 2130968933;
    public static final int dividerDrawable = 2130968934;
    public static final int dividerDrawableHorizontal = 2130968935;
    public static final int dividerDrawableVertical = 2130968936;
    public static final int dividerHorizontal = 2130968937;
    public static final int dividerPadding = 2130968938;
    public static final int dividerVertical = 2130968939;
    public static final int documentMaxAgeSecs = 2130968940;
    public static final int dragDirection = 2130968941;
    public static final int dragScale = 2130968942;
    public static final int dragThreshold = 2130968943;
    public static final int drawPath = 2130968944;
    /**
     * Each drawable side has up to two fields, a plain one and a Compat one, such as drawableEnd
     * at 2130968946 and drawableEndCompat at 2130968947. Bottom and Top appear only in the Compat
     * form. Code must pick the exact field, since each pair is two unrelated ints.
     */
    public static final int drawableBottomCompat = 2130968945;
    public static final int drawableEnd = 2130968946;
    public static final int drawableEndCompat = 2130968947;
    public static final int drawableLeft = 2130968948;
    public static final int drawableLeftCompat = 2130968949;
    public static final int drawablePadding = 2130968950;
    public static final int drawableRight = 2130968951;
    public static final int drawableRightCompat = 2130968952;
    public static final int drawableSize = 2130968953;
    public static final int drawableStart = 2130968954;
    public static final int drawableStartCompat = 2130968955;
    public static final int drawableTint = 2130968956;
    public static final int drawableTintMode = 2130968957;
    public static final int drawableTopCompat = 2130968958;
    public static final int drawerArrowStyle = 2130968959;
    public static final int dropDownListViewStyle = 2130968960;
    public static final int dropdownListPreferredItemHeight = 2130968961;
    public static final int dual_title_icon_visible = 2130968962;
    public static final int duration = 2130968963;
    public static final int editTextBackground = 2130968964;
    public static final int editTextColor = 2130968965;
    public static final int editTextStyle = 2130968966;
    /**
     * editextstandard_type (2130968967) and the three edittextstandard_ names after it differ in
     * spelling at the fifth character, which is why they sort in this order. A text search for one
     * prefix will not match the other.
     */
    public static final int editextstandard_type = 2130968967;
    public static final int edittextstandard_custom_hint_color = 2130968968;
    public static final int edittextstandard_custom_text_color = 2130968969;
    public static final int edittextstandard_force_bold = 2130968970;
    /**
     * The eight eiv_ fields take the consecutive values 2130968971 to 2130968978. eiv_color,
     * eiv_colorIntermediate, eiv_colorLess and eiv_colorMore are four separate ids, even though
     * the last three extend the first name.
     */
    public static final int eiv_animationDuration = 2130968971;
    public static final int eiv_color = 2130968972;
    public static final int eiv_colorIntermediate = 2130968973;
    public static final int eiv_colorLess = 2130968974;
    public static final int eiv_colorMore = 2130968975;
    public static final int eiv_padding = 2130968976;
    public static final int eiv_roundedCorners = 2130968977;
    public static final int eiv_switchColor = 2130968978;
    public static final int elevation = 2130968979;
    public static final int ellipsize = 2130968980;
    public static final int emoji_intendation = 2130968981;
    public static final int emoji_symbol = 2130968982;
    public static final int emptyColor = 2130968983;
    public static final int enableBubble = 2130968984;
    public static final int enablePitStopText = 2130968985;
    public static final int enablePitStops = 2130968986;
    /**
     * enabled (2130968987), inputEnabled (2130969163), isEnabled (2130969172) and zuk_enabled
     * (2130970189) are four different numbers. A caller that checks one of them learns nothing
     * about the others.
     */
    public static final int enabled = 2130968987;
    public static final int end_color = 2130968988;
    public static final int enforceMaterialTheme = 2130968990;
    public static final int enforceTextAppearance = 2130968991;
    public static final int errorEnabled = 2130968992;
    public static final int errorTextAppearance = 2130968993;
    public static final int expandActivityOverflowButtonDrawable = 2130968994;
    public static final int expanded = 2130968995;
    /**
     * expandedTitleGravity through expandedTitleTextAppearance hold 2130968996 to 2130969002,
     * directly after expanded at 2130968995. collapsedTitleGravity and
     * collapsedTitleTextAppearance, at 2130968808 and 2130968809, match them by name only.
     */
    public static final int expandedTitleGravity = 2130968996;
    public static final int expandedTitleMargin = 2130968997;
    public static final int expandedTitleMarginBottom = 2130968998;
    public static final int expandedTitleMarginEnd = 2130968999;
    public static final int expandedTitleMarginStart = 2130969000;
    public static final int expandedTitleMarginTop = 2130969001;
    public static final int expandedTitleTextAppearance = 2130969002;
    /**
     * The fab names hold 2130969003 to 2130969007, and fabSize follows at 2130969010. fabSize is
     * five lines below fabAlignmentMode, yet 2130969010 − 2130969003 = 7, so the line distance
     * cannot stand in for the value difference.
     */
    public static final int fabAlignmentMode = 2130969003;
    public static final int fabCradleMargin = 2130969004;
    public static final int fabCradleRoundedCornerRadius = 2130969005;
    public static final int fabCradleVerticalOffset = 2130969006;
    public static final int fabCustomSize = 2130969007;
    public static final int fabSize = 2130969010;
    /**
     * fastScrollEnabled opens five fastScroll names on 2130969018 to 2130969022, eight above
     * fabSize. fastforward_increment follows at 2130969023 because lower-case f sorts after
     * capital S.
     */
    public static final int fastScrollEnabled = 2130969018;
    public static final int fastScrollHorizontalThumbDrawable = 2130969019;
    public static final int fastScrollHorizontalTrackDrawable = 2130969020;
    public static final int fastScrollVerticalThumbDrawable = 2130969021;
    public static final int fastScrollVerticalTrackDrawable = 2130969022;
    public static final int fastforward_increment = 2130969023;
    public static final int fcb_disable = 2130969024;
    public static final int featureType = 2130969025;
    public static final int fifthIcon = 2130969026;
    public static final int fillColor = 2130969027;
    public static final int filledColor = 2130969028;
    public static final int filledStarColor = 2130969029;
    public static final int firstBaselineToTopHeight = 2130969031;
    public static final int firstIcon = 2130969032;
    public static final int firstItemStartMargin = 2130969033;
    public static final int first_action_icon_font = 2130969034;
    public static final int fixed_width = 2130969035;
    public static final int flexDirection = 2130969036;
    public static final int flexWrap = 2130969037;
    public static final int float_icon_color = 2130969038;
    public static final int floatingActionButtonStyle = 2130969039;
    /**
     * The nineteen flow_ fields hold the consecutive values 2130969040 to 2130969058. Each bias,
     * style, align and gap name has its own number, so flow_horizontalBias and
     * flow_firstHorizontalBias are distinct attributes.
     */
    public static final int flow_firstHorizontalBias = 2130969040;
    public static final int flow_firstHorizontalStyle = 2130969041;
    public static final int flow_firstVerticalBias = 2130969042;
    public static final int flow_firstVerticalStyle = 2130969043;
    public static final int flow_horizontalAlign = 2130969044;
    public static final int flow_horizontalBias = 2130969045;
    public static final int flow_horizontalGap = 2130969046;
    public static final int flow_horizontalStyle = 2130969047;
    public static final int flow_lastHorizontalBias = 2130969048;
    public static final int flow_lastHorizontalStyle = 2130969049;
    public static final int flow_lastVerticalBias = 2130969050;
    public static final int flow_lastVerticalStyle = 2130969051;
    public static final int flow_maxElementsWrap = 2130969052;
    public static final int flow_padding = 2130969053;
    public static final int flow_verticalAlign = 2130969054;
    public static final int flow_verticalBias = 2130969055;
    public static final int flow_verticalGap = 2130969056;
    public static final int flow_verticalStyle = 2130969057;
    public static final int flow_wrapMode = 2130969058;
    /**
     * font (2130968059) and fontFamily (2130969060) open the ten fontFamily names, which end with
     * fontFamilyThin at 2130969069. ztextview_fontface, zbutton_fontface and zfontface further on
     * are separate constants, not aliases of these.
     */
    public static final int font = 2130969059;
    public static final int fontFamily = 2130969060;
    public static final int fontFamilyBold = 2130969061;
    public static final int fontFamilyExtraBold = 2130969062;
    public static final int fontFamilyExtraLight = 2130969063;
    public static final int fontFamilyIcon = 2130969064;
    public static final int fontFamilyLight = 2130969065;
    public static final int fontFamilyMedium = 2130969066;
    public static final int fontFamilyRegular = 2130969067;
    public static final int fontFamilySemiBold = 2130969068;
    public static final int fontFamilyThin = 2130969069;
    /**
     * The seven fontProvider fields run from 2130969070 to 2130969076 without a skip. fontStyle,
     * fontVariationSettings and fontWeight follow at 2130969077 to 2130969079, and textFontWeight
     * much later is a separate value.
     */
    public static final int fontProviderAuthority = 2130969070;
    public static final int fontProviderCerts = 2130969071;
    public static final int fontProviderFetchStrategy = 2130969072;
    public static final int fontProviderFetchTimeout = 2130969073;
    public static final int fontProviderPackage = 2130969074;
    public static final int fontProviderQuery = 2130969075;
    public static final int fontProviderSystemFontFamily = 2130969076;
    public static final int fontStyle = 2130969077;
    public static final int fontVariationSettings = 2130969078;
    public static final int fontWeight = 2130969079;
    /**
     * font_icon_string follows fontWeight because underscore comes after capital W, and food_type
     * follows it because o sorts after n. force_bold then jumps from 2130969081 to 2130969084, a
     * step of three.
     */
    public static final int font_icon_string = 2130969080;
    public static final int food_type = 2130969081;
    public static final int force_bold = 2130969084;
    public static final int foregroundInsidePadding = 2130969085;
    public static final int foreground_type = 2130969086;
    public static final int fourthIcon = 2130969087;
    public static final int framePosition = 2130969088;
    public static final int gapBetweenBars = 2130969089;
    public static final int goIcon = 2130969090;
    /**
     * hasBackground, headerLayout, headlineText, height and the three helperText names fill
     * 2130969091 to 2130969097, one value each. height is 2130969094, which is separate from
     * custom_height, markerHeight and the other names that merely end in height.
     */
    public static final int hasBackground = 2130969091;
    public static final int headerLayout = 2130969092;
    public static final int headlineText = 2130969093;
    public static final int height = 2130969094;
    public static final int helperText = 2130969095;
    public static final int helperTextEnabled = 2130969096;
    public static final int helperTextTextAppearance = 2130969097;
    /**
     * The hide fields from hideAllSocialActions (2130969098) to hide_on_touch (2130969109) skip
     * once, at hideMotionSpec (2130969100). hide_during_ads and hide_on_touch come last because
     * underscore follows capitals.
     */
    public static final int hideAllSocialActions = 2130969098;
    public static final int hideMotionSpec = 2130969100;
    public static final int hideOnContentScroll = 2130969101;
    public static final int hideOnScroll = 2130969102;
    public static final int hideRestaurantSeparator = 2130969103;
    public static final int hideRestaurantSocialActions = 2130969104;
    public static final int hideReviewSocialActions = 2130969105;
    public static final int hideUserSeparator = 2130969106;
    public static final int hideUserSocialActions = 2130969107;
    public static final int hide_during_ads = 2130969108;
    public static final int hide_on_touch = 2130969109;
    public static final int hintAnimationEnabled = 2130969111;
    public static final int hintEnabled = 2130969112;
    public static final int hintTextAppearance = 2130969113;
    public static final int homeAsUpIndicator = 2130969114;
    public static final int homeLayout = 2130969115;
    public static final int horizontalSpacing = 2130969117;
    public static final int hoveredFocusedTranslationZ = 2130969118;
    /**
     * icon (2130969119) heads the icon names. iconColor (2130969121) and icon_color (2130969130)
     * are two separate constants. The iconfont_ names sort after icon_color because f follows
     * underscore, and iconifiedByDefault follows them because i follows f.
     */
    public static final int icon = 2130969119;
    public static final int iconChar = 2130969120;
    public static final int iconColor = 2130969121;
    public static final int iconEndPadding = 2130969122;
    public static final int iconFont = 2130969123;
    public static final int iconGravity = 2130969124;
    public static final int iconPadding = 2130969125;
    public static final int iconSize = 2130969126;
    public static final int iconStartPadding = 2130969127;
    public static final int iconTint = 2130969128;
    public static final int iconTintMode = 2130969129;
    public static final int icon_color = 2130969130;
    public static final int iconfont_enable_feedback = 2130969131;
    public static final int iconfont_enable_shadow = 2130969132;
    public static final int iconfont_text = 2130969133;
    public static final int iconifiedByDefault = 2130969134;
    public static final int iet_country_code = 2130969135;
    public static final int iet_text = 2130969136;
    /**
     * The image names mix camel-case and underscore forms: imageSrc (2130969141) and image_src
     * (2130969143) are two constants. imagetag_image and imagetag_text follow at 2130969145 and
     * 2130969146 because lower-case t sorts after underscore.
     */
    public static final int imageAspectRatio = 2130969137;
    public static final int imageAspectRatioAdjust = 2130969138;
    public static final int imageButtonStyle = 2130969139;
    public static final int imagePadding = 2130969140;
    public static final int imageSrc = 2130969141;
    public static final int image_size = 2130969142;
    public static final int image_src = 2130969143;
    public static final int image_type = 2130969144;
    public static final int imagetag_image = 2130969145;
    public static final int imagetag_text = 2130969146;
    /**
     * indicatorHeight (2130969151) and indicator_height (2130969160) hold different values, as do
     * indicatorType (2130969159) and indicator_type (2130969161). The value also skips by two
     * between indicatorHeight and indicatorSelectedColor.
     */
    public static final int indeterminateProgressStyle = 2130969147;
    public static final int indexPrefixes = 2130969148;
    public static final int indicatorBgColor = 2130969149;
    public static final int indicatorDefaultColor = 2130969150;
    public static final int indicatorHeight = 2130969151;
    public static final int indicatorSelectedColor = 2130969153;
    public static final int indicatorSizeMicro = 2130969154;
    public static final int indicatorSizeMini = 2130969155;
    public static final int indicatorSizeNormal = 2130969156;
    public static final int indicatorSizeSelected = 2130969157;
    public static final int indicatorSpacing = 2130969158;
    public static final int indicatorType = 2130969159;
    public static final int indicator_height = 2130969160;
    public static final int indicator_type = 2130969161;
    public static final int initialActivityCount = 2130969162;
    public static final int inputEnabled = 2130969163;
    public static final int insetForeground = 2130969164;
    /**
     * interstitial_rating and its six suffixed forms run from 2130969165 to 2130969171. The
     * suffixes, such as _text_size or _icon_size, make each of these a different constant from
     * rating, text_size or iconSize elsewhere.
     */
    public static final int interstitial_rating = 2130969165;
    public static final int interstitial_rating_apply_background = 2130969166;
    public static final int interstitial_rating_circle = 2130969167;
    public static final int interstitial_rating_corner_radius = 2130969168;
    public static final int interstitial_rating_icon_size = 2130969169;
    public static final int interstitial_rating_show_strokes = 2130969170;
    public static final int interstitial_rating_text_size = 2130969171;
    /**
     * isEnabled and isLightTheme (2130969172, 2130969173) come before the is_ names because
     * capital letters sort before underscore. is_endintended through is_start_intended are four
     * constants on 2130969174 to 2130969177.
     */
    public static final int isEnabled = 2130969172;
    public static final int isLightTheme = 2130969173;
    public static final int is_endintended = 2130969174;
    public static final int is_left_intended = 2130969175;
    public static final int is_right_intended = 2130969176;
    public static final int is_start_intended = 2130969177;
    public static final int itemBackground = 2130969178;
    public static final int itemHorizontalPadding = 2130969180;
    public static final int itemHorizontalTranslationEnabled = 2130969181;
    public static final int itemIconPadding = 2130969182;
    public static final int itemIconSize = 2130969183;
    public static final int itemIconTint = 2130969184;
    public static final int itemPadding = 2130969185;
    public static final int itemSpacing = 2130969187;
    public static final int itemTextAppearance = 2130969188;
    public static final int itemTextAppearanceActive = 2130969189;
    public static final int itemTextAppearanceInactive = 2130969190;
    public static final int itemTextColor = 2130969191;
    public static final int item_description_text = 2130969192;
    public static final int item_secondary_description_text = 2130969193;
    public static final int item_title_text = 2130969194;
    public static final int justifyContent = 2130969195;
    public static final int keep_content_on_player_reset = 2130969196;
    public static final int kerning_post_lollipop = 2130969197;
    public static final int keyPositionType = 2130969198;
    public static final int keylines = 2130969199;
    public static final int labelText = 2130969200;
    public static final int labelVisibilityMode = 2130969201;
    public static final int lastBaselineToBottomHeight = 2130969202;
    /**
     * The four latLngBounds fields are consecutive, 2130969203 to 2130969206, with NorthEast
     * before SouthWest because N precedes S. Latitude and Longitude for each corner are separate
     * constants.
     */
    public static final int latLngBoundsNorthEastLatitude = 2130969203;
    public static final int latLngBoundsNorthEastLongitude = 2130969204;
    public static final int latLngBoundsSouthWestLatitude = 2130969205;
    public static final int latLngBoundsSouthWestLongitude = 2130969206;
    /**
     * layout (2130969207) starts the largest group of names sharing one prefix. layoutDescription,
     * layoutDuringTransition and layoutManager come before layout_alignSelf because capitals sort
     * before underscore.
     */
    public static final int layout = 2130969207;
    public static final int layoutDescription = 2130969208;
    public static final int layoutDuringTransition = 2130969209;
    public static final int layoutManager = 2130969210;
    public static final int layout_alignSelf = 2130969211;
    public static final int layout_anchor = 2130969212;
    public static final int layout_anchorGravity = 2130969213;
    public static final int layout_aspectRatio = 2130969214;
    public static final int layout_behavior = 2130969215;
    public static final int layout_collapseMode = 2130969216;
    public static final int layout_collapseParallaxMultiplier = 2130969217;
    public static final int layout_constrainedHeight = 2130969218;
    public static final int layout_constrainedWidth = 2130969219;
    /**
     * The forty layout_constraint fields from here to layout_constraintWidth_percent occupy
     * 2130969220 to 2130969259 with no skip. Order within this run is strictly by character code,
     * so layout_constraintBottom_toBottomOf comes before layout_constraintBottom_toTopOf.
     */
    public static final int layout_constraintBaseline_creator = 2130969220;
    public static final int layout_constraintBaseline_toBaselineOf = 2130969221;
    public static final int layout_constraintBottom_creator = 2130969222;
    public static final int layout_constraintBottom_toBottomOf = 2130969223;
    public static final int layout_constraintBottom_toTopOf = 2130969224;
    public static final int layout_constraintCircle = 2130969225;
    public static final int layout_constraintCircleAngle = 2130969226;
    public static final int layout_constraintCircleRadius = 2130969227;
    public static final int layout_constraintDimensionRatio = 2130969228;
    public static final int layout_constraintEnd_toEndOf = 2130969229;
    public static final int layout_constraintEnd_toStartOf = 2130969230;
    public static final int layout_constraintGuide_begin = 2130969231;
    public static final int layout_constraintGuide_end = 2130969232;
    public static final int layout_constraintGuide_percent = 2130969233;
    public static final int layout_constraintHeight_default = 2130969234;
    /**
     * layout_constraintHeight_max (2130969235) and layout_constraintHeight_min (2130969236) are
     * adjacent, as are their Width counterparts at 2130969257 and 2130969258. The plain maxHeight
     * (2130969360) and minHeight (2130969372) are unrelated numbers.
     */
    public static final int layout_constraintHeight_max = 2130969235;
    public static final int layout_constraintHeight_min = 2130969236;
    public static final int layout_constraintHeight_percent = 2130969237;
    public static final int layout_constraintHorizontal_bias = 2130969238;
    public static final int layout_constraintHorizontal_chainStyle = 2130969239;
    public static final int layout_constraintHorizontal_weight = 2130969240;
    public static final int layout_constraintLeft_creator = 2130969241;
    public static final int layout_constraintLeft_toLeftOf = 2130969242;
    public static final int layout_constraintLeft_toRightOf = 2130969243;
    public static final int layout_constraintRight_creator = 2130969244;
    public static final int layout_constraintRight_toLeftOf = 2130969245;
    public static final int layout_constraintRight_toRightOf = 2130969246;
    public static final int layout_constraintStart_toEndOf = 2130969247;
    public static final int layout_constraintStart_toStartOf = 2130969248;
    public static final int layout_constraintTag = 2130969249;
    public static final int layout_constraintTop_creator = 2130969250;
    public static final int layout_constraintTop_toBottomOf = 2130969251;
    public static final int layout_constraintTop_toTopOf = 2130969252;
    public static final int layout_constraintVertical_bias = 2130969253;
    public static final int layout_constraintVertical_chainStyle = 2130969254;
    public static final int layout_constraintVertical_weight = 2130969255;
    public static final int layout_constraintWidth_default = 2130969256;
    public static final int layout_constraintWidth_max = 2130969257;
    public static final int layout_constraintWidth_min = 2130969258;
    public static final int layout_constraintWidth_percent = 2130969259;
    public static final int layout_dodgeInsetEdges = 2130969260;
    public static final int layout_editor_absoluteX = 2130969261;
    public static final int layout_editor_absoluteY = 2130969262;
    public static final int layout_flexBasisPercent = 2130969263;
    public static final int layout_flexGrow = 2130969264;
    public static final int layout_flexShrink = 2130969265;
    /**
     * The six layout_goneMargin fields run from 2130969266 to 2130969271, one constant each for
     * Bottom, End, Left, Right, Start and Top. A caller that needs one side must use that side's
     * own field.
     */
    public static final int layout_goneMarginBottom = 2130969266;
    public static final int layout_goneMarginEnd = 2130969267;
    public static final int layout_goneMarginLeft = 2130969268;
    public static final int layout_goneMarginRight = 2130969269;
    public static final int layout_goneMarginStart = 2130969270;
    public static final int layout_goneMarginTop = 2130969271;
    public static final int layout_heightPercent = 2130969272;
    public static final int layout_horizontalSpacing = 2130969273;
    public static final int layout_insetEdge = 2130969274;
    public static final int layout_keyline = 2130969275;
    /**
     * layout_marginPercent (2130969279) sits among the side-specific percent margins because P
     * sorts after L and before R. It is a separate constant from each of them.
     */
    public static final int layout_marginBottomPercent = 2130969276;
    public static final int layout_marginEndPercent = 2130969277;
    public static final int layout_marginLeftPercent = 2130969278;
    public static final int layout_marginPercent = 2130969279;
    public static final int layout_marginRightPercent = 2130969280;
    public static final int layout_marginStartPercent = 2130969281;
    public static final int layout_marginTopPercent = 2130969282;
    public static final int layout_maxHeight = 2130969283;
    public static final int layout_maxWidth = 2130969284;
    public static final int layout_minHeight = 2130969285;
    public static final int layout_minWidth = 2130969286;
    public static final int layout_newLine = 2130969287;
    public static final int layout_optimizationLevel = 2130969288;
    public static final int layout_order = 2130969289;
    public static final int layout_scrollFlags = 2130969290;
    public static final int layout_scrollInterpolator = 2130969291;
    public static final int layout_verticalSpacing = 2130969292;
    public static final int layout_widthPercent = 2130969293;
    public static final int layout_wrapBefore = 2130969294;
    /**
     * The left_ names run from left_drawable_src at 2130969295 to left_right_intended at
     * 2130969302. left_icon and its five suffixed forms are six separate constants, not parts of
     * one.
     */
    public static final int left_drawable_src = 2130969295;
    public static final int left_icon = 2130969296;
    public static final int left_icon_font = 2130969297;
    public static final int left_icon_size = 2130969298;
    public static final int left_icon_src = 2130969299;
    public static final int left_icon_type = 2130969300;
    public static final int left_icon_visible = 2130969301;
    public static final int left_right_intended = 2130969302;
    public static final int liftOnScroll = 2130969303;
    public static final int limitBoundsTo = 2130969304;
    public static final int lineHeight = 2130969305;
    public static final int lineSpacing = 2130969306;
    public static final int lineThickness = 2130969307;
    public static final int link_button_type = 2130969308;
    public static final int link_color = 2130969309;
    public static final int link_max_lines = 2130969310;
    public static final int link_text = 2130969311;
    public static final int link_text_size = 2130969312;
    /**
     * The listPreferredItem names hold 2130969321 to 2130969327. Each Height variant (plain,
     * Large, Small) and each Padding variant (End, Left, Right, Start) has exactly one number.
     */
    public static final int listChoiceBackgroundIndicator = 2130969313;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969314;
    public static final int listChoiceIndicatorSingleAnimated = 2130969315;
    public static final int listDividerAlertDialog = 2130969316;
    public static final int listItemLayout = 2130969317;
    public static final int listLayout = 2130969318;
    public static final int listMenuViewStyle = 2130969319;
    public static final int listPopupWindowStyle = 2130969320;
    public static final int listPreferredItemHeight = 2130969321;
    public static final int listPreferredItemHeightLarge = 2130969322;
    public static final int listPreferredItemHeightSmall = 2130969323;
    public static final int listPreferredItemPaddingEnd = 2130969324;
    public static final int listPreferredItemPaddingLeft = 2130969325;
    public static final int listPreferredItemPaddingRight = 2130969326;
    public static final int listPreferredItemPaddingStart = 2130969327;
    public static final int liteMode = 2130969328;
    public static final int logo = 2130969329;
    public static final int logoDescription = 2130969330;
    public static final int lottieAnimationViewStyle = 2130969331;
    public static final int lottie_autoPlay = 2130969332;
    public static final int lottie_cacheComposition = 2130969333;
    public static final int lottie_colorFilter = 2130969334;
    public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969335;
    public static final int lottie_fallbackRes = 2130969336;
    public static final int lottie_fileName = 2130969337;
    public static final int lottie_imageAssetsFolder = 2130969338;
    public static final int lottie_loop = 2130969339;
    public static final int lottie_progress = 2130969340;
    public static final int lottie_rawRes = 2130969341;
    public static final int lottie_renderMode = 2130969342;
    public static final int lottie_repeatCount = 2130969343;
    public static final int lottie_repeatMode = 2130969344;
    public static final int lottie_scale = 2130969345;
    public static final int lottie_speed = 2130969346;
    public static final int lottie_url = 2130969347;
    public static final int main_title = 2130969348;
    public static final int mapType = 2130969349;
    public static final int markerColor = 2130969350;
    public static final int markerHeight = 2130969351;
    public static final int markerWidth = 2130969352;
    public static final int materialButtonStyle = 2130969353;
    public static final int materialCardViewStyle = 2130969354;
    public static final int maxAcceleration = 2130969356;
    public static final int maxActionInlineWidth = 2130969357;
    public static final int maxButtonHeight = 2130969358;
    public static final int maxChecked = 2130969359;
    public static final int maxHeight = 2130969360;
    public static final int maxImageSize = 2130969361;
    public static final int maxIndicatorCount = 2130969362;
    /**
     * maxLine (2130969363) and maxLines (2130969364) are adjacent but separate, and both differ
     * from link_max_lines and ztf_max_lines. Callers have to choose the field whose exact spelling
     * they mean.
     */
    public static final int maxLine = 2130969363;
    public static final int maxLines = 2130969364;
    public static final int maxRecyclerViewHeight = 2130969365;
    public static final int maxVelocity = 2130969366;
    public static final int maxWidth = 2130969367;
    public static final int measureWithLargestChild = 2130969368;
    public static final int menu = 2130969369;
    public static final int minChecked = 2130969371;
    public static final int minHeight = 2130969372;
    public static final int minWidth = 2130969373;
    /**
     * The six mock_ fields run from 2130969374 to 2130969379. mock_label,
     * mock_labelBackgroundColor and mock_labelColor sort in that order because a shorter name that
     * is a prefix of a longer one comes first.
     */
    public static final int mock_diagonalsColor = 2130969374;
    public static final int mock_label = 2130969375;
    public static final int mock_labelBackgroundColor = 2130969376;
    public static final int mock_labelColor = 2130969377;
    public static final int mock_showDiagonals = 2130969378;
    public static final int mock_showLabel = 2130969379;
    public static final int motionDebug = 2130969380;
    public static final int motionInterpolator = 2130969381;
    public static final int motionPathRotate = 2130969382;
    public static final int motionProgress = 2130969383;
    public static final int motionStagger = 2130969384;
    public static final int motionTarget = 2130969385;
    public static final int motion_postLayoutCollision = 2130969386;
    public static final int motion_triggerOnCollision = 2130969387;
    public static final int moveWhenScrollAtTop = 2130969388;
    public static final int multiChoiceItemLayout = 2130969389;
    public static final int navigationContentDescription = 2130969390;
    public static final int navigationIcon = 2130969391;
    public static final int navigationMode = 2130969392;
    public static final int navigationViewStyle = 2130969393;
    public static final int nestedScrollFlags = 2130969394;
    public static final int new_zseparator_type = 2130969396;
    public static final int newztextview_feedback = 2130969397;
    public static final int newztextview_type = 2130969398;
    public static final int ngs_image_url = 2130969399;
    public static final int ngs_tag_text = 2130969400;
    public static final int ngs_title_text = 2130969401;
    public static final int nitro_overlay_background_color = 2130969402;
    public static final int noIndex = 2130969403;
    public static final int nocontentview_iconfont = 2130969404;
    public static final int nocontentview_imagedrawable = 2130969405;
    public static final int nocontentview_message = 2130969406;
    public static final int nocontentview_title = 2130969407;
    public static final int nocontentview_type = 2130969408;
    public static final int numericModifiers = 2130969409;
    /**
     * onCross, onHide, onNegativeCross, onPositiveCross, onShow and onTouchUp are six consecutive
     * constants, 2130969410 to 2130969415. They are plain ints like the rest, and nothing in this
     * class binds them to any callback.
     */
    public static final int onCross = 2130969410;
    public static final int onHide = 2130969411;
    public static final int onNegativeCross = 2130969412;
    public static final int onPositiveCross = 2130969413;
    public static final int onShow = 2130969414;
    public static final int onTouchUp = 2130969415;
    public static final int orientation = 2130969416;
    /**
     * overlapAnchor (2130969418) follows orientation after a skip of two. overlay at 2130969419
     * and the overlay_ names at 2130969421 to 2130969425 skip once more between them.
     */
    public static final int overlapAnchor = 2130969418;
    public static final int overlay = 2130969419;
    public static final int overlay_height = 2130969421;
    public static final int overlay_image = 2130969422;
    public static final int overlay_layout = 2130969423;
    public static final int overlay_size_type = 2130969424;
    public static final int overlay_width = 2130969425;
    /**
     * paddingBottomNoButtons, paddingEnd, paddingStart and paddingTopNoTitle take 2130969426 to
     * 2130969429. The rect and zigzag groups further down declare their own padding constants,
     * which do not share these numbers.
     */
    public static final int paddingBottomNoButtons = 2130969426;
    public static final int paddingEnd = 2130969427;
    public static final int paddingStart = 2130969428;
    public static final int paddingTopNoTitle = 2130969429;
    public static final int panelBackground = 2130969430;
    public static final int panelMenuListTheme = 2130969431;
    public static final int panelMenuListWidth = 2130969432;
    public static final int paramName = 2130969433;
    public static final int paramValue = 2130969434;
    public static final int passwordToggleContentDescription = 2130969435;
    public static final int passwordToggleDrawable = 2130969436;
    public static final int passwordToggleEnabled = 2130969437;
    public static final int passwordToggleTint = 2130969438;
    public static final int passwordToggleTintMode = 2130969439;
    public static final int pathMotionArc = 2130969440;
    public static final int path_percent = 2130969441;
    /**
     * perAccountTemplate is 2130969460, nineteen above path_percent at 2130969441, which is the
     * largest step so far in the listing. perpendicularPath_percent, at 2130969465, sorts after
     * percentY because p follows c.
     */
    public static final int perAccountTemplate = 2130969460;
    public static final int percentHeight = 2130969461;
    public static final int percentWidth = 2130969462;
    public static final int percentX = 2130969463;
    public static final int percentY = 2130969464;
    public static final int perpendicularPath_percent = 2130969465;
    public static final int photo_type = 2130969466;
    /**
     * The twelve pi fields run from 2130969467 to 2130969478. piSize1 to piSize6 are consecutive,
     * so piSizeN equals 2130969472 + N in the current listing; for example, piSize3 is 2130969475.
     * That holds only because of how these six literals are written.
     */
    public static final int piAnimDuration = 2130969467;
    public static final int piAnimInterpolator = 2130969468;
    public static final int piDefaultColor = 2130969469;
    public static final int piDotBound = 2130969470;
    public static final int piDotSpacing = 2130969471;
    public static final int piSelectedColor = 2130969472;
    public static final int piSize1 = 2130969473;
    public static final int piSize2 = 2130969474;
    public static final int piSize3 = 2130969475;
    public static final int piSize4 = 2130969476;
    public static final int piSize5 = 2130969477;
    public static final int piSize6 = 2130969478;
    public static final int pivotAnchor = 2130969479;
    public static final int placeholder_emptyVisibility = 2130969482;
    public static final int played_ad_marker_color = 2130969483;
    public static final int played_color = 2130969484;
    public static final int player_layout_id = 2130969485;
    public static final int popupMenuStyle = 2130969486;
    public static final int popupTheme = 2130969487;
    public static final int popupWindowStyle = 2130969488;
    public static final int preserveIconSpacing = 2130969489;
    public static final int pressedTranslationZ = 2130969491;
    /**
     * primaryText (2130969492) and primary_text (2130969493) are adjacent but distinct, and
     * dash_primary_text is a third value. progressBarPadding then jumps to 2130969498, a step of
     * five.
     */
    public static final int primaryText = 2130969492;
    public static final int primary_text = 2130969493;
    public static final int progressBarPadding = 2130969498;
    public static final int progressBarStyle = 2130969499;
    public static final int pset_hint = 2130969500;
    public static final int pset_subtext = 2130969501;
    public static final int queryBackground = 2130969502;
    public static final int queryHint = 2130969503;
    public static final int radioButtonStyle = 2130969505;
    /**
     * The ratedBlock names run from 2130969506 to 2130969509. ratedBlockDimenConfig is separate
     * from dimenConfig (2130968929), and ratedBlockbetweenSpacing is separate from betweenSpacing
     * (2130968687).
     */
    public static final int ratedBlockDimenConfig = 2130969506;
    public static final int ratedBlockEmptytColor = 2130969507;
    public static final int ratedBlockFilledColor = 2130969508;
    public static final int ratedBlockbetweenSpacing = 2130969509;
    /**
     * rating (2130969510) is followed by three ratingBarStyle names, ratingTagStyle, ratingType
     * (2130969515) and rating_type (2130969516). ratingType and rating_type are two constants that
     * a switch can list side by side.
     */
    public static final int rating = 2130969510;
    public static final int ratingBarStyle = 2130969511;
    public static final int ratingBarStyleIndicator = 2130969512;
    public static final int ratingBarStyleSmall = 2130969513;
    public static final int ratingTagStyle = 2130969514;
    public static final int ratingType = 2130969515;
    public static final int rating_type = 2130969516;
    /**
     * The eight rb_ fields hold 2130969517 to 2130969524. rb_type and rb_config_type are separate
     * constants, and rb_color and rb_duration are separate from color and duration.
     */
    public static final int rb_color = 2130969517;
    public static final int rb_config_type = 2130969518;
    public static final int rb_duration = 2130969519;
    public static final int rb_radius = 2130969520;
    public static final int rb_rippleAmount = 2130969521;
    public static final int rb_scale = 2130969522;
    public static final int rb_strokeWidth = 2130969523;
    public static final int rb_type = 2130969524;
    /**
     * The twelve rect fields, rectBackgroundColor to rectStyleType, are consecutive on 2130969525
     * to 2130969536. The twelve zigzag fields near the end use the same suffixes in the same order
     * on 2130970110 to 2130970121, so each rect value plus 585 gives its zigzag counterpart today.
     * That holds only because of these literals, not from any rule in this class.
     */
    public static final int rectBackgroundColor = 2130969525;
    public static final int rectElevation = 2130969526;
    public static final int rectHeight = 2130969527;
    public static final int rectPadding = 2130969528;
    public static final int rectPaddingBottom = 2130969529;
    public static final int rectPaddingContent = 2130969530;
    public static final int rectPaddingEnd = 2130969531;
    public static final int rectPaddingStart = 2130969532;
    public static final int rectPaddingTop = 2130969533;
    public static final int rectShadowAlpha = 2130969534;
    public static final int rectSides = 2130969535;
    public static final int rectStyleType = 2130969536;
    public static final int recyclerViewStyle = 2130969537;
    /**
     * The four region_ names are consecutive values, 2130969538 to 2130969541. After them,
     * repeat_toggle_modes jumps seventeen to 2130969558.
     */
    public static final int region_heightLessThan = 2130969538;
    public static final int region_heightMoreThan = 2130969539;
    public static final int region_widthLessThan = 2130969540;
    public static final int region_widthMoreThan = 2130969541;
    public static final int repeat_toggle_modes = 2130969558;
    public static final int resize_mode = 2130969559;
    /**
     * The restaurant_ and restaurantsnippet_ names run from 2130969560 to 2130969571.
     * restaurant_snippet_type (2130969565) and restaurantsnippet_background_type (2130969566)
     * differ by the underscore in the prefix, which is also why all restaurant_ names come before
     * the restaurantsnippet_ ones.
     */
    public static final int restaurant_address = 2130969560;
    public static final int restaurant_name = 2130969561;
    public static final int restaurant_photos = 2130969562;
    public static final int restaurant_rating = 2130969563;
    public static final int restaurant_reviews = 2130969564;
    public static final int restaurant_snippet_type = 2130969565;
    public static final int restaurantsnippet_background_type = 2130969566;
    public static final int restaurantsnippet_intrinsic_padding = 2130969567;
    public static final int restaurantsnippet_intrinsic_padding_small = 2130969568;
    public static final int restaurantsnippet_rest_image_alignment = 2130969569;
    public static final int restaurantsnippet_ripple_feedback = 2130969570;
    public static final int restaurantsnippet_show_rating_view = 2130969571;
    public static final int reverseLayout = 2130969574;
    public static final int review_rating_color = 2130969579;
    public static final int review_rating_score = 2130969580;
    public static final int rewind_increment = 2130969581;
    public static final int rippleColor = 2130969587;
    /**
     * The nine riv_ fields run from 2130969588 to 2130969596. riv_corner_radius and its four
     * corner-specific forms are five constants, just as cornerRadius has its own five, and the two
     * sets share no value.
     */
    public static final int riv_border_color = 2130969588;
    public static final int riv_border_width = 2130969589;
    public static final int riv_corner_radius = 2130969590;
    public static final int riv_corner_radius_bottom_left = 2130969591;
    public static final int riv_corner_radius_bottom_right = 2130969592;
    public static final int riv_corner_radius_top_left = 2130969593;
    public static final int riv_corner_radius_top_right = 2130969594;
    public static final int riv_mutate_background = 2130969595;
    public static final int riv_oval = 2130969596;
    public static final int rotate_duration = 2130969597;
    /**
     * round (2130969598) and roundPercent (2130969604) are six apart. disable_rounding and
     * zbutton_disable_rounding are other, unrelated constants.
     */
    public static final int round = 2130969598;
    public static final int roundPercent = 2130969604;
    public static final int runnr_delivery_rating = 2130969617;
    public static final int saturation = 2130969618;
    public static final int schemaOrgProperty = 2130969619;
    public static final int schemaOrgType = 2130969620;
    public static final int scopeUris = 2130969621;
    public static final int scrimAnimationDuration = 2130969622;
    public static final int scrimBackground = 2130969623;
    public static final int scrimVisibleHeightTrigger = 2130969624;
    /**
     * The five scrubber_ fields hold 2130969625 to 2130969629. scrubber_disabled_size,
     * scrubber_dragged_size and scrubber_enabled_size are three values, one for each named state.
     */
    public static final int scrubber_color = 2130969625;
    public static final int scrubber_disabled_size = 2130969626;
    public static final int scrubber_dragged_size = 2130969627;
    public static final int scrubber_drawable = 2130969628;
    public static final int scrubber_enabled_size = 2130969629;
    public static final int searchEnabled = 2130969630;
    public static final int searchHintIcon = 2130969631;
    public static final int searchIcon = 2130969632;
    public static final int searchLabel = 2130969633;
    public static final int searchViewStyle = 2130969634;
    public static final int secondIcon = 2130969635;
    public static final int second_action_icon_font = 2130969636;
    public static final int secondaryText = 2130969637;
    public static final int secondary_description_color = 2130969638;
    public static final int sectionContent = 2130969639;
    public static final int sectionFormat = 2130969640;
    public static final int sectionId = 2130969641;
    public static final int sectionType = 2130969642;
    public static final int sectionWeight = 2130969643;
    public static final int seekBarStyle = 2130969644;
    public static final int selectableItemBackground = 2130969645;
    public static final int selectableItemBackgroundBorderless = 2130969646;
    /**
     * selected_state and the three selected_toggle_ names take 2130969648 to 2130969651.
     * unselected_toggle_color, at 2130970018, is the matching name under u and has its own value.
     */
    public static final int selected_state = 2130969648;
    public static final int selected_toggle_color = 2130969649;
    public static final int selected_toggle_icon = 2130969650;
    public static final int selected_toggle_text = 2130969651;
    public static final int selector = 2130969652;
    public static final int selector_is_right = 2130969653;
    public static final int semanticallySearchable = 2130969654;
    public static final int sep_background_type = 2130969655;
    public static final int sep_indent_type = 2130969656;
    public static final int separator_color = 2130969657;
    public static final int setRestaurantSnippetInvisible = 2130969658;
    public static final int setReviewPhotosInvisible = 2130969659;
    public static final int setUserSnippetInvisible = 2130969660;
    public static final int settingsDescription = 2130969661;
    /**
     * The twenty-eight shimmer_ fields are consecutive from 2130969662 to 2130969689.
     * shimmer_color, shimmer_base_color and shimmer_highlight_color are three constants, and
     * shimmer_duration and shimmer_animation_duration are two more.
     */
    public static final int shimmer_angle = 2130969662;
    public static final int shimmer_animation_duration = 2130969663;
    public static final int shimmer_auto_start = 2130969664;
    public static final int shimmer_base_alpha = 2130969665;
    public static final int shimmer_base_color = 2130969666;
    public static final int shimmer_clip_to_children = 2130969667;
    public static final int shimmer_color = 2130969668;
    public static final int shimmer_colored = 2130969669;
    public static final int shimmer_corner_radius = 2130969670;
    public static final int shimmer_direction = 2130969671;
    public static final int shimmer_dropoff = 2130969672;
    public static final int shimmer_duration = 2130969673;
    public static final int shimmer_fixed_height = 2130969674;
    public static final int shimmer_fixed_width = 2130969675;
    public static final int shimmer_gradient_center_color_width = 2130969676;
    public static final int shimmer_height_ratio = 2130969677;
    public static final int shimmer_highlight_alpha = 2130969678;
    public static final int shimmer_highlight_color = 2130969679;
    public static final int shimmer_intensity = 2130969680;
    public static final int shimmer_layout_id = 2130969681;
    public static final int shimmer_mask_width = 2130969682;
    public static final int shimmer_repeat_count = 2130969683;
    public static final int shimmer_repeat_delay = 2130969684;
    public static final int shimmer_repeat_mode = 2130969685;
    public static final int shimmer_reverse_animation = 2130969686;
    public static final int shimmer_shape = 2130969687;
    public static final int shimmer_tilt = 2130969688;
    public static final int shimmer_width_ratio = 2130969689;
    /**
     * showAsAction opens the show names at 2130969692. showDivider (2130969694) and showDividers
     * (2130969697) are separate, as are showDividerHorizontal and dividerHorizontal. The
     * underscore names, starting with show_bottom_separator, follow all the camel-case show names.
     */
    public static final int showAsAction = 2130969692;
    public static final int showDivider = 2130969694;
    public static final int showDividerHorizontal = 2130969695;
    public static final int showDividerVertical = 2130969696;
    public static final int showDividers = 2130969697;
    public static final int showMotionSpec = 2130969700;
    public static final int showPaths = 2130969701;
    public static final int showSnippetBottomSeparator = 2130969702;
    public static final int showText = 2130969703;
    public static final int showTitle = 2130969705;
    public static final int showTopShadow = 2130969706;
    /**
     * show_bottom_separator (2130969707) and show_top_separator (2130969718) differ from
     * showSnippetBottomSeparator and showTopShadow. Between them, the values skip at
     * show_buffering and again at show_feedback.
     */
    public static final int show_bottom_separator = 2130969707;
    public static final int show_buffering = 2130969709;
    public static final int show_feedback = 2130969711;
    public static final int show_loader = 2130969712;
    public static final int show_next_arrow = 2130969713;
    public static final int show_proceed = 2130969714;
    public static final int show_right_arrow = 2130969715;
    public static final int show_shuffle_button = 2130969716;
    public static final int show_timeout = 2130969717;
    public static final int show_top_separator = 2130969718;
    public static final int shutter_background_color = 2130969720;
    public static final int singleChoiceItemLayout = 2130969721;
    public static final int singleLine = 2130969722;
    public static final int singleSelection = 2130969723;
    public static final int singleThumbType = 2130969724;
    public static final int size = 2130969725;
    public static final int sizePercent = 2130969726;
    public static final int snackbarButtonStyle = 2130969727;
    public static final int snackbarStyle = 2130969728;
    public static final int socialSnippetPadding = 2130969729;
    public static final int sourceClass = 2130969731;
    public static final int spacing = 2130969732;
    public static final int spanCount = 2130969733;
    public static final int spinBars = 2130969734;
    public static final int spinnerDropDownItemStyle = 2130969735;
    public static final int spinnerStyle = 2130969736;
    public static final int splitTrack = 2130969737;
    public static final int srcCompat = 2130969738;
    public static final int sset_hint = 2130969739;
    public static final int sset_nitro = 2130969740;
    public static final int sset_right_action_text = 2130969741;
    public static final int stackFromEnd = 2130969742;
    public static final int staggered = 2130969743;
    /**
     * The six star names hold 2130969744 to 2130969749. defaultStarColor (2130968915),
     * filledStarColor (2130969029) and customStarSize (2130968894) reorder the same words and are
     * separate constants.
     */
    public static final int starColor = 2130969744;
    public static final int starDefaultColor = 2130969745;
    public static final int starFilledColor = 2130969746;
    public static final int starPadding = 2130969747;
    public static final int starSize = 2130969748;
    public static final int starUnfilledColor = 2130969749;
    public static final int start_color = 2130969750;
    public static final int start_end_intended = 2130969751;
    /**
     * The five state_ names without digits run from 2130969752 to 2130969756. They come before the
     * numbered state_rating fields because their first letters after the underscore, a, c and l,
     * all precede r.
     */
    public static final int state_above_anchor = 2130969752;
    public static final int state_collapsed = 2130969753;
    public static final int state_collapsible = 2130969754;
    public static final int state_liftable = 2130969755;
    public static final int state_lifted = 2130969756;
    /**
     * state_rating_1 through state_rating_5 are 2130969757 to 2130969761, so state_rating_N equals
     * 2130969756 + N today; for example, 3 gives 2130969759. A mapping from rating to attribute
     * built on that offset depends on these five literals staying in step.
     */
    public static final int state_rating_1 = 2130969757;
    public static final int state_rating_2 = 2130969758;
    public static final int state_rating_3 = 2130969759;
    public static final int state_rating_4 = 2130969760;
    public static final int state_rating_5 = 2130969761;
    public static final int status = 2130969762;
    public static final int statusBarBackground = 2130969763;
    public static final int statusBarScrim = 2130969764;
    public static final int stepper_size = 2130969765;
    public static final int stepper_type = 2130969766;
    public static final int stepper_version = 2130969767;
    public static final int strokeColor = 2130969768;
    public static final int strokeWidth = 2130969769;
    public static final int stuckShadowDrawable = 2130969770;
    public static final int stuckShadowHeight = 2130969771;
    public static final int subMenuArrow = 2130969773;
    /**
     * sub_text (2130969774), subtext (2130969778) and subtitleText (2130969780) are three
     * constants, and sub_title (2130969775) and subtitle (2130969779) are two more. Underscore
     * sorts before lower-case letters, which is why sub_text and sub_title come before
     * submitBackground.
     */
    public static final int sub_text = 2130969774;
    public static final int sub_title = 2130969775;
    public static final int submitBackground = 2130969776;
    public static final int subsectionSeparator = 2130969777;
    public static final int subtext = 2130969778;
    public static final int subtitle = 2130969779;
    public static final int subtitleText = 2130969780;
    public static final int subtitleTextAppearance = 2130969781;
    public static final int subtitleTextColor = 2130969782;
    public static final int subtitleTextStyle = 2130969783;
    public static final int suggestionRowLayout = 2130969784;
    public static final int surface_type = 2130969785;
    public static final int sushiIconAppearance = 2130969786;
    public static final int swipeImage = 2130969797;
    public static final int switchMinWidth = 2130969798;
    public static final int switchPadding = 2130969799;
    public static final int switchStyle = 2130969800;
    public static final int switchTextAppearance = 2130969801;
    /**
     * The twenty-six tab fields, tabBackground to tabUnboundedRipple, run without a skip from
     * 2130969802 to 2130969827. tabPadding and its four side variants are five separate constants.
     */
    public static final int tabBackground = 2130969802;
    public static final int tabContentStart = 2130969803;
    public static final int tabGravity = 2130969804;
    public static final int tabIconTint = 2130969805;
    public static final int tabIconTintMode = 2130969806;
    public static final int tabIndicator = 2130969807;
    public static final int tabIndicatorAnimationDuration = 2130969808;
    public static final int tabIndicatorColor = 2130969809;
    public static final int tabIndicatorFullWidth = 2130969810;
    public static final int tabIndicatorGravity = 2130969811;
    public static final int tabIndicatorHeight = 2130969812;
    public static final int tabInlineLabel = 2130969813;
    public static final int tabMaxWidth = 2130969814;
    public static final int tabMinWidth = 2130969815;
    public static final int tabMode = 2130969816;
    public static final int tabPadding = 2130969817;
    public static final int tabPaddingBottom = 2130969818;
    public static final int tabPaddingEnd = 2130969819;
    public static final int tabPaddingStart = 2130969820;
    public static final int tabPaddingTop = 2130969821;
    public static final int tabRippleColor = 2130969822;
    public static final int tabSelectedTextColor = 2130969823;
    public static final int tabStyle = 2130969824;
    public static final int tabTextAppearance = 2130969825;
    public static final int tabTextColor = 2130969826;
    public static final int tabUnboundedRipple = 2130969827;
    /**
     * tagColor (2130969828) and tag_color (2130969833) are distinct numbers, as are tagType and
     * tag_type. The tag_ names sort after the camel-case tag names, and tagsVerticalSpacing comes
     * after them because s follows underscore.
     */
    public static final int tagColor = 2130969828;
    public static final int tagSize = 2130969829;
    public static final int tagStyle = 2130969830;
    public static final int tagType = 2130969831;
    public static final int tag_circular = 2130969832;
    public static final int tag_color = 2130969833;
    public static final int tag_font_text = 2130969834;
    public static final int tag_font_text_size = 2130969835;
    public static final int tag_size_type = 2130969836;
    public static final int tag_text = 2130969837;
    public static final int tag_text_color = 2130969838;
    public static final int tag_text_string = 2130969839;
    public static final int tag_type = 2130969840;
    public static final int tagsVerticalSpacing = 2130969841;
    public static final int tailColor = 2130969842;
    public static final int tailText = 2130969843;
    public static final int targetId = 2130969845;
    public static final int telltales_tailColor = 2130969846;
    public static final int telltales_tailScale = 2130969847;
    public static final int telltales_velocityMode = 2130969848;
    /**
     * text (2130969849) and textAllCaps come before the twenty-one textAppearance fields, which
     * run consecutively from 2130969851 (textAppearanceBody1) to 2130969871
     * (textAppearanceSubtitle2). Digits sort by character code, so Headline1 to Headline6 fall in
     * numeric order.
     */
    public static final int text = 2130969849;
    public static final int textAllCaps = 2130969850;
    public static final int textAppearanceBody1 = 2130969851;
    public static final int textAppearanceBody2 = 2130969852;
    public static final int textAppearanceButton = 2130969853;
    public static final int textAppearanceCaption = 2130969854;
    public static final int textAppearanceHeadline1 = 2130969855;
    public static final int textAppearanceHeadline2 = 2130969856;
    public static final int textAppearanceHeadline3 = 2130969857;
    public static final int textAppearanceHeadline4 = 2130969858;
    public static final int textAppearanceHeadline5 = 2130969859;
    public static final int textAppearanceHeadline6 = 2130969860;
    public static final int textAppearanceLargePopupMenu = 2130969861;
    public static final int textAppearanceListItem = 2130969862;
    public static final int textAppearanceListItemSecondary = 2130969863;
    public static final int textAppearanceListItemSmall = 2130969864;
    public static final int textAppearanceOverline = 2130969865;
    public static final int textAppearancePopupMenuHeader = 2130969866;
    public static final int textAppearanceSearchResultSubtitle = 2130969867;
    public static final int textAppearanceSearchResultTitle = 2130969868;
    public static final int textAppearanceSmallPopupMenu = 2130969869;
    public static final int textAppearanceSubtitle1 = 2130969870;
    public static final int textAppearanceSubtitle2 = 2130969871;
    /**
     * textColorAlertDialogListItem through textViewType run from 2130969872 to 2130969881,
     * skipping once at textLocale (2130969878). text_size and textview_text follow because
     * underscore and lower-case v both sort after capital letters.
     */
    public static final int textColorAlertDialogListItem = 2130969872;
    public static final int textColorSearchUrl = 2130969873;
    public static final int textEndPadding = 2130969874;
    public static final int textFontWeight = 2130969875;
    public static final int textInputStyle = 2130969876;
    public static final int textLocale = 2130969878;
    public static final int textStartPadding = 2130969879;
    public static final int textViewOrientation = 2130969880;
    public static final int textViewType = 2130969881;
    public static final int text_size = 2130969882;
    public static final int textview_text = 2130969883;
    /**
     * theme (2130969884) is separate from actionBarTheme, dialogTheme, popupTheme and the other
     * names ending in Theme. thickness, thirdIcon and the thumb names follow consecutively up to
     * 2130969891.
     */
    public static final int theme = 2130969884;
    public static final int thickness = 2130969885;
    public static final int thirdIcon = 2130969886;
    public static final int thumbColor = 2130969887;
    public static final int thumbSize = 2130969888;
    public static final int thumbTextPadding = 2130969889;
    public static final int thumbTint = 2130969890;
    public static final int thumbTintMode = 2130969891;
    public static final int tickMark = 2130969892;
    public static final int tickMarkTint = 2130969893;
    public static final int tickMarkTintMode = 2130969894;
    public static final int ticketBackgroundColor = 2130969895;
    public static final int ticketBorderColor = 2130969896;
    public static final int ticketBorderWidth = 2130969897;
    public static final int ticketCornerRadius = 2130969898;
    public static final int ticketCornerType = 2130969899;
    public static final int ticketDividerColor = 2130969900;
    public static final int ticketDividerDashGap = 2130969901;
    public static final int ticketDividerDashLength = 2130969902;
    public static final int ticketDividerPadding = 2130969903;
    public static final int ticketDividerType = 2130969904;
    public static final int ticketDividerWidth = 2130969905;
    public static final int ticketElevation = 2130969906;
    public static final int ticketOrientation = 2130969907;
    public static final int ticketScallopPositionPercent = 2130969908;
    public static final int ticketScallopRadius = 2130969909;
    public static final int ticketShowBorder = 2130969910;
    public static final int ticketShowDivider = 2130969911;
    public static final int tile_mode = 2130969912;
    public static final int tint = 2130969913;
    public static final int tintMode = 2130969914;
    /**
     * title (2130969915) opens twelve camel-case title names ending with titleTextStyle at
     * 2130969926, followed by three title_ names. titleColor (2130969916) and title_color
     * (2130969928) are two separate constants.
     */
    public static final int title = 2130969915;
    public static final int titleColor = 2130969916;
    public static final int titleEnabled = 2130969917;
    public static final int titleMargin = 2130969918;
    public static final int titleMarginBottom = 2130969919;
    public static final int titleMarginEnd = 2130969920;
    public static final int titleMarginStart = 2130969921;
    public static final int titleMarginTop = 2130969922;
    public static final int titleMargins = 2130969923;
    public static final int titleTextAppearance = 2130969924;
    public static final int titleTextColor = 2130969925;
    public static final int titleTextStyle = 2130969926;
    public static final int title_center_horizontal = 2130969927;
    public static final int title_color = 2130969928;
    public static final int title_left_indent = 2130969929;
    public static final int toAddressesSection = 2130969930;
    public static final int toggle_height = 2130969931;
    public static final int toggle_icon = 2130969932;
    public static final int toggle_text = 2130969933;
    public static final int toggle_text_size = 2130969934;
    public static final int toggle_width = 2130969935;
    public static final int toolbarId = 2130969936;
    public static final int toolbarNavigationButtonStyle = 2130969937;
    public static final int toolbarStyle = 2130969938;
    public static final int toolbar_subtitle = 2130969939;
    public static final int toolbar_title = 2130969940;
    public static final int tooltipForegroundColor = 2130969941;
    public static final int tooltipFrameBackground = 2130969942;
    public static final int tooltipText = 2130969943;
    public static final int touchAnchorId = 2130969945;
    public static final int touchAnchorSide = 2130969946;
    public static final int touchRegionId = 2130969947;
    public static final int touch_target_height = 2130969948;
    public static final int track = 2130969949;
    public static final int trackTint = 2130969950;
    public static final int trackTintMode = 2130969951;
    public static final int transitionDisable = 2130969952;
    public static final int transitionEasing = 2130969953;
    public static final int transitionFlags = 2130969954;
    public static final int transitionPathRotate = 2130969955;
    public static final int triangle_color = 2130969956;
    public static final int triangle_type = 2130969957;
    public static final int triggerId = 2130969958;
    public static final int triggerReceiver = 2130969959;
    public static final int triggerSlack = 2130969960;
    public static final int trimmable = 2130969961;
    /**
     * The four truncate names are 2130969962 to 2130969965. The next field, ttcIndex, jumps
     * sixteen to 2130969981.
     */
    public static final int truncate = 2130969962;
    public static final int truncateLength = 2130969963;
    public static final int truncateReviewText = 2130969964;
    public static final int truncate_text = 2130969965;
    public static final int ttcIndex = 2130969981;
    /**
     * The twelve ttlm_ fields are consecutive from 2130969982 to 2130969993. ttlm_backgroundColor
     * and ttlm_cornerRadius differ from backgroundColor and cornerRadius.
     */
    public static final int ttlm_arrowRatio = 2130969982;
    public static final int ttlm_backgroundColor = 2130969983;
    public static final int ttlm_cornerRadius = 2130969984;
    public static final int ttlm_defaultStyle = 2130969985;
    public static final int ttlm_duration = 2130969986;
    public static final int ttlm_elevation = 2130969987;
    public static final int ttlm_font = 2130969988;
    public static final int ttlm_overlayStyle = 2130969989;
    public static final int ttlm_padding = 2130969990;
    public static final int ttlm_repeatCount = 2130969991;
    public static final int ttlm_strokeColor = 2130969992;
    public static final int ttlm_strokeWeight = 2130969993;
    /**
     * tv_anchor, tv_anchor1 and tv_anchor2 are 2130969994 to 2130969996, with the unnumbered name
     * first because it is a prefix of the others. tv_circleRadius follows, and the three tv_dash
     * fields take 2130969998 to 2130970000.
     */
    public static final int tv_anchor = 2130969994;
    public static final int tv_anchor1 = 2130969995;
    public static final int tv_anchor2 = 2130969996;
    public static final int tv_circleRadius = 2130969997;
    public static final int tv_dashColor = 2130969998;
    public static final int tv_dashSize = 2130969999;
    public static final int tv_dashWidth = 2130970000;
    /**
     * type (2130970001) and typeText (2130970002) are separate from the prefixed names ending in
     * type, such as rb_type or ztextview_type. uiCompass then follows at 2130970004 after a skip
     * of two.
     */
    public static final int type = 2130970001;
    public static final int typeText = 2130970002;
    /**
     * The eight ui fields run from 2130970004 to 2130970011. uiScrollGestures and
     * uiScrollGesturesDuringRotateOrZoom are adjacent constants, with the shorter first because it
     * is a prefix of the longer.
     */
    public static final int uiCompass = 2130970004;
    public static final int uiMapToolbar = 2130970005;
    public static final int uiRotateGestures = 2130970006;
    public static final int uiScrollGestures = 2130970007;
    public static final int uiScrollGesturesDuringRotateOrZoom = 2130970008;
    public static final int uiTiltGestures = 2130970009;
    public static final int uiZoomControls = 2130970010;
    public static final int uiZoomGestures = 2130970011;
    /**
     * uncheckedButtonColor and uncheckedTrackColor (2130970012, 2130970013) pair by name with
     * checkedButtonColor and checkedTrackColor, and unchecked_toggle_text pairs with
     * checked_toggle_text. Each of them keeps its own value.
     */
    public static final int uncheckedButtonColor = 2130970012;
    public static final int uncheckedTrackColor = 2130970013;
    public static final int unchecked_toggle_text = 2130970014;
    public static final int underline_color = 2130970015;
    public static final int unplayed_color = 2130970016;
    public static final int unselected_toggle_color = 2130970018;
    /**
     * useCompatPadding (2130970019) is separate from cardUseCompatPadding (2130968747).
     * use_artwork and use_controller follow because underscore sorts after capitals, and
     * userInputSection comes at 2130970023 because r follows underscore.
     */
    public static final int useCompatPadding = 2130970019;
    public static final int useViewLifecycle = 2130970020;
    public static final int use_artwork = 2130970021;
    public static final int use_controller = 2130970022;
    public static final int userInputSection = 2130970023;
    public static final int userInputTag = 2130970024;
    public static final int userInputValue = 2130970025;
    public static final int userSeparatorStartMargin = 2130970026;
    /**
     * The user_ names take 2130970027 to 2130970031, and the seven usersnippet_ names take
     * 2130970032 to 2130970038. user_name and restaurant_name are different constants.
     */
    public static final int user_blog = 2130970027;
    public static final int user_followers = 2130970028;
    public static final int user_image_url = 2130970029;
    public static final int user_name = 2130970030;
    public static final int user_reviews = 2130970031;
    public static final int usersnippet_custom_text = 2130970032;
    public static final int usersnippet_follow_action = 2130970033;
    public static final int usersnippet_image_type = 2130970034;
    public static final int usersnippet_intrinsic_padding = 2130970035;
    public static final int usersnippet_intrinsic_padding_small = 2130970036;
    public static final int usersnippet_ripple_feedback = 2130970037;
    public static final int usersnippet_type = 2130970038;
    public static final int verticalSpacing = 2130970040;
    public static final int viewInflaterClass = 2130970042;
    public static final int visibilityMode = 2130970043;
    public static final int voiceIcon = 2130970044;
    public static final int vsb_hint = 2130970045;
    public static final int warmth = 2130970046;
    public static final int waveDecay = 2130970047;
    public static final int waveOffset = 2130970048;
    public static final int wavePeriod = 2130970049;
    public static final int waveShape = 2130970050;
    public static final int waveVariesBy = 2130970051;
    /**
     * The ten window fields are consecutive from 2130970052 to 2130970061. The three Major and
     * Minor pairs are six distinct constants.
     */
    public static final int windowActionBar = 2130970052;
    public static final int windowActionBarOverlay = 2130970053;
    public static final int windowActionModeOverlay = 2130970054;
    public static final int windowFixedHeightMajor = 2130970055;
    public static final int windowFixedHeightMinor = 2130970056;
    public static final int windowFixedWidthMajor = 2130970057;
    public static final int windowFixedWidthMinor = 2130970058;
    public static final int windowMinWidthMajor = 2130970059;
    public static final int windowMinWidthMinor = 2130970060;
    public static final int windowNoTitle = 2130970061;
    public static final int wishlist_action_enabled = 2130970062;
    public static final int zOrderOnTop = 2130970063;
    /**
     * z_button_text and z_text_button_size (2130970064, 2130970065) sort before zaction_icon_color
     * because underscore precedes lower-case a. The zbutton_ names then follow with their own
     * values.
     */
    public static final int z_button_text = 2130970064;
    public static final int z_text_button_size = 2130970065;
    public static final int zaction_icon_color = 2130970066;
    public static final int zaction_title_color = 2130970067;
    public static final int zbutton_custom_color = 2130970068;
    public static final int zbutton_custom_text_color = 2130970069;
    public static final int zbutton_disable_rounding = 2130970070;
    public static final int zbutton_fontface = 2130970071;
    public static final int zbutton_size = 2130970072;
    public static final int zbutton_text_caps = 2130970073;
    public static final int zbutton_type = 2130970074;
    /**
     * zbuttonicon_text and zbuttonicon_type (2130970075, 2130970076) follow zbutton_type because i
     * sorts after underscore. zbutton_type and zbuttonicon_type are separate constants.
     */
    public static final int zbuttonicon_text = 2130970075;
    public static final int zbuttonicon_type = 2130970076;
    public static final int zcl_separator = 2130970077;
    public static final int zcl_subtitle = 2130970078;
    public static final int zcl_title = 2130970079;
    public static final int zcl_title_type = 2130970080;
    public static final int zcl_type = 2130970081;
    /**
     * The three zcountView_ names (2130970082 to 2130970084) come before zcountview_text_size
     * (2130970085) because capital V sorts before lower-case v. The two prefixes differ only in
     * case, yet Java treats them as different names.
     */
    public static final int zcountView_bg_color = 2130970082;
    public static final int zcountView_custom_size = 2130970083;
    public static final int zcountView_text_color = 2130970084;
    public static final int zcountview_text_size = 2130970085;
    /**
     * The twenty-two zcustomlabelcell_ fields run consecutively from 2130970086 to 2130970107.
     * Within the group, the left_iconfont names and left_icon_src are separate constants, and so
     * are the subtext and sub_text_color names.
     */
    public static final int zcustomlabelcell_auto_inset = 2130970086;
    public static final int zcustomlabelcell_background_type = 2130970087;
    public static final int zcustomlabelcell_custom_bg_color = 2130970088;
    public static final int zcustomlabelcell_enable_feedback = 2130970089;
    public static final int zcustomlabelcell_left_icon_src = 2130970090;
    public static final int zcustomlabelcell_left_iconfont_color = 2130970091;
    public static final int zcustomlabelcell_left_iconfont_size = 2130970092;
    public static final int zcustomlabelcell_left_iconfont_src = 2130970093;
    public static final int zcustomlabelcell_new_desc = 2130970094;
    public static final int zcustomlabelcell_new_label = 2130970095;
    public static final int zcustomlabelcell_proceed_icon_color = 2130970096;
    public static final int zcustomlabelcell_right_icon_src = 2130970097;
    public static final int zcustomlabelcell_separator = 2130970098;
    public static final int zcustomlabelcell_separator_background_type = 2130970099;
    public static final int zcustomlabelcell_show_proceed_icon = 2130970100;
    public static final int zcustomlabelcell_size = 2130970101;
    public static final int zcustomlabelcell_sub_text_color = 2130970102;
    public static final int zcustomlabelcell_subtext = 2130970103;
    public static final int zcustomlabelcell_title = 2130970104;
    public static final int zcustomlabelcell_title_fontface = 2130970105;
    public static final int zcustomlabelcell_title_size = 2130970106;
    public static final int zcustomlabelcell_title_text_color = 2130970107;
    public static final int zfontface = 2130970108;
    public static final int zhint = 2130970109;
    public static final int zigzagBackgroundColor = 2130970110;
    public static final int zigzagElevation = 2130970111;
    public static final int zigzagHeight = 2130970112;
    public static final int zigzagPadding = 2130970113;
    public static final int zigzagPaddingBottom = 2130970114;
    public static final int zigzagPaddingContent = 2130970115;
    public static final int zigzagPaddingEnd = 2130970116;
    public static final int zigzagPaddingStart = 2130970117;
    public static final int zigzagPaddingTop = 2130970118;
    public static final int zigzagShadowAlpha = 2130970119;
    public static final int zigzagSides = 2130970120;
    public static final int zigzagStyleType = 2130970121;
    /**
     * zli_background_drawable (2130970122) sorts after zigzagStyleType because l follows i. The
     * eight zotp_ fields then run from 2130970123 to 2130970130, and zotp_border_color and
     * zotp_focused_border_color are two constants.
     */
    public static final int zli_background_drawable = 2130970122;
    public static final int zotp_background_color = 2130970123;
    public static final int zotp_border_color = 2130970124;
    public static final int zotp_focused_border_color = 2130970125;
    public static final int zotp_item_border_width = 2130970126;
    public static final int zotp_item_corner_radius = 2130970127;
    public static final int zotp_item_height = 2130970128;
    public static final int zotp_item_spacing = 2130970129;
    public static final int zotp_item_width = 2130970130;
    public static final int zovalbutton_button_icon_src = 2130970131;
    public static final int zovalbutton_custom_color = 2130970132;
    public static final int zovalbutton_text = 2130970133;
    public static final int zovalbutton_type = 2130970134;
    public static final int zphotogrid_haslike = 2130970135;
    public static final int zphotorow_fillLayout = 2130970136;
    public static final int zphotorow_haslike = 2130970137;
    public static final int zphotorow_maxphotos = 2130970138;
    public static final int zphotorow_overflowtype = 2130970139;
    public static final int zprogressview_custom_color = 2130970140;
    public static final int zprogressview_size = 2130970141;
    public static final int zprogressview_type = 2130970142;
    /**
     * The seven zratingview_ names run from 2130970143 to 2130970149. zratingview_two_side_rounded
     * comes before its _left_top form because it is a prefix of it.
     */
    public static final int zratingview_shape = 2130970143;
    public static final int zratingview_text_left_right_padding = 2130970144;
    public static final int zratingview_text_size = 2130970145;
    public static final int zratingview_text_top_bottom_padding = 2130970146;
    public static final int zratingview_two_side_rounded = 2130970147;
    public static final int zratingview_two_side_rounded_left_top = 2130970148;
    public static final int zratingview_type = 2130970149;
    public static final int zsection_header_separator_type = 2130970150;
    public static final int zsection_header_type = 2130970151;
    public static final int zsectionheader_bold_fontface = 2130970152;
    public static final int zsectionheader_text = 2130970153;
    public static final int zsectionheader_textmultiline = 2130970154;
    public static final int zseparator_color = 2130970155;
    public static final int zseparator_type = 2130970156;
    public static final int zsharebutton_custom_color = 2130970157;
    public static final int zsharebutton_custom_text_color = 2130970158;
    public static final int zsharebutton_text_caps = 2130970159;
    public static final int zsharebutton_type = 2130970160;
    /**
     * The thirteen ztextview_ fields run from 2130970161 to 2130970173. ztextview_color,
     * ztextview_custom_text_color and ztextview_textcolor_type are three distinct constants.
     */
    public static final int ztextview_badge_color = 2130970161;
    public static final int ztextview_capitalizefirstword = 2130970162;
    public static final int ztextview_color = 2130970163;
    public static final int ztextview_custom_text_color = 2130970164;
    public static final int ztextview_enable_feedback = 2130970165;
    public static final int ztextview_enable_opacity = 2130970166;
    public static final int ztextview_fontface = 2130970167;
    public static final int ztextview_force_italic = 2130970168;
    public static final int ztextview_kerning = 2130970169;
    public static final int ztextview_section_header_separator_type = 2130970170;
    public static final int ztextview_section_header_type = 2130970171;
    public static final int ztextview_textcolor_type = 2130970172;
    public static final int ztextview_type = 2130970173;
    /**
     * The twelve ztf_ fields take 2130970174 to 2130970185. ztf_hint, ztf_hint_color and
     * ztf_text_hint are three constants, and ztf_text and ztf_text_center_align are two more.
     */
    public static final int ztf_disable_hint = 2130970174;
    public static final int ztf_disable_subtext = 2130970175;
    public static final int ztf_hide_underline = 2130970176;
    public static final int ztf_hint = 2130970177;
    public static final int ztf_hint_color = 2130970178;
    public static final int ztf_input_mode = 2130970179;
    public static final int ztf_max_length = 2130970180;
    public static final int ztf_max_lines = 2130970181;
    public static final int ztf_right_action = 2130970182;
    public static final int ztf_text = 2130970183;
    public static final int ztf_text_center_align = 2130970184;
    public static final int ztf_text_hint = 2130970185;
    /**
     * ztogglebutton_type (2130970186) sorts before the zuk_ names because o precedes u. It is
     * separate from zbutton_type and zovalbutton_type.
     */
    public static final int ztogglebutton_type = 2130970186;
    /**
     * The seven zuk_ fields run from 2130970187 to 2130970193. zuk_toggle_color and
     * zuk_unfilled_stroke_color are separate constants.
     */
    public static final int zuk_button_size = 2130970187;
    public static final int zuk_button_type = 2130970188;
    public static final int zuk_enabled = 2130970189;
    public static final int zuk_gradient_color = 2130970190;
    public static final int zuk_toggle_all_caps = 2130970191;
    public static final int zuk_toggle_color = 2130970192;
    /**
     * This last field holds the highest value, 2130970193. A name added after it in alphabetical
     * order keeps the listing ascending only if it gets a larger value. Reusing an existing number
     * would make two fields equal, and any switch that lists both would fail to compile.
     */
    public static final int zuk_unfilled_stroke_color = 2130970193;
}
