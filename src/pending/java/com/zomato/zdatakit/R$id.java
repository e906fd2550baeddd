/*
 * Holds integer identifiers for id resources as public static final int fields, each marked @IdRes
 * so lint checks that such an int is only passed where an id resource is expected. There are no
 * methods and no mutable state: callers read a field by name, such as R$id.title, and hand its int
 * to whatever code sets, finds or tags by id. Every initializer is a literal, so each field is a
 * compile-time constant that javac copies into any class reading it, and a changed value reaches
 * those classes only after they are recompiled. Fields appear in ASCII order of their names, and
 * their values rise in that same order.
 */
package com.zomato.zdatakit;

import androidx.annotation.IdRes;

/**
 * Being final, the class cannot be subclassed; no constructor is declared, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static. The
 * class is top-level, so the $ is an ordinary character of its name and Java source must write
 * R$id, not R.id, to reach these fields.
 */
public final class R$id {

    /**
     * BOLD_400 is the only BOLD_ constant. The LIGHT, MEDIUM, REGULAR and SEMIBOLD families below
     * each run from _100 to _900, so a table keyed by family and weight finds only the 400 entry
     * under BOLD. The lowercase bold (2131362415) is a separate id, exactly 600 above this one.
     */
    @IdRes
    public static final int BOLD_400 = 2131361815;

    /**
     * No constant here holds any value from 2131361816 to 2131361842, since BOLD_400 is 2131361815
     * and DASH is 2131361843. The ids in this class therefore do not form a dense range, and code
     * must never step from one constant to the next by adding 1 unless the pair is shown to be
     * adjacent.
     */
    @IdRes
    public static final int DASH = 2131361843;

    /**
     * DASHED is one above DASH only because its name sorts directly after it. DOT and DOTTED are
     * likewise adjacent at 2131361851 and 2131361852, yet 2131361845 to 2131361850 belong to no
     * constant here, so adjacency of names does not predict the size of the gap to the next pair.
     */
    @IdRes
    public static final int DASHED = 2131361844;

    @IdRes
    public static final int DOT = 2131361851;

    @IdRes
    public static final int DOTTED = 2131361852;

    /**
     * FILL is 2131361869 and FILL_AND_STROKE is 2131361871, with 2131361870 taken by no constant
     * in this class. FILL_AND_STROKE is an id of its own and is not formed from FILL and STROKE
     * (2131362021): adding those two ints would exceed the int maximum of 2147483647 and wrap to a
     * negative number.
     */
    @IdRes
    public static final int FILL = 2131361869;

    @IdRes
    public static final int FILL_AND_STROKE = 2131361871;

    /**
     * Java names are case-sensitive, so LARGE (2131361892) and large (2131364213) are two
     * different ids, 2321 apart. The same split applies to DASH/dash (2131361843/2131363014),
     * FILL/fill (2131361869/2131363422), MEDIUM/medium, MINI/mini, NORMAL/normal, SMALL/small and
     * VERTICAL/vertical. An id assigned under one spelling never compares equal to the other.
     */
    @IdRes
    public static final int LARGE = 2131361892;

    /**
     * LIGHT_100 to LIGHT_900 hold the nine consecutive values 2131361900 to 2131361908. Within
     * this family, LIGHT_N equals 2131361900 + (N/100 − 1); for LIGHT_500 that gives 2131361900 +
     * 4 = 2131361904. Such arithmetic depends on the family staying contiguous, while referring to
     * each constant by name keeps working whatever the values become.
     */
    @IdRes
    public static final int LIGHT_100 = 2131361900;

    @IdRes
    public static final int LIGHT_200 = 2131361901;

    @IdRes
    public static final int LIGHT_300 = 2131361902;

    @IdRes
    public static final int LIGHT_400 = 2131361903;

    /**
     * LIGHT_500 sits in the middle of its family at 2131361904, four above LIGHT_100 and four
     * below LIGHT_900. Because the family is contiguous and ordered by weight, a range check such
     * as id >= LIGHT_100 && id <= LIGHT_900 matches exactly these nine constants and no other
     * field in this class.
     */
    @IdRes
    public static final int LIGHT_500 = 2131361904;

    @IdRes
    public static final int LIGHT_600 = 2131361905;

    @IdRes
    public static final int LIGHT_700 = 2131361906;

    @IdRes
    public static final int LIGHT_800 = 2131361907;

    /**
     * LIGHT_900 (2131361908) ends the LIGHT family. The next constant, MEDIUM, is 2131361917, so
     * the values 2131361909 to 2131361916 are held by nothing in this class. A range test over
     * LIGHT_100..LIGHT_900 therefore cannot accidentally include a MEDIUM id.
     */
    @IdRes
    public static final int LIGHT_900 = 2131361908;

    /**
     * MEDIUM (2131361917) sorts directly before MEDIUM_100 (2131361918), so the bare family name
     * takes the slot one below the _100 weight. No bare LIGHT, REGULAR or SEMIBOLD constant
     * exists, so code cannot assume that every family has a plain member one below its _100 entry.
     */
    @IdRes
    public static final int MEDIUM = 2131361917;

    /**
     * MEDIUM_100 to MEDIUM_900 run from 2131361918 to 2131361926. They follow the same offset rule
     * as LIGHT: MEDIUM_700 = 2131361918 + 6 = 2131361924. MENU (2131361928) follows after a
     * one-value gap at 2131361927.
     */
    @IdRes
    public static final int MEDIUM_100 = 2131361918;

    @IdRes
    public static final int MEDIUM_200 = 2131361919;

    @IdRes
    public static final int MEDIUM_300 = 2131361920;

    @IdRes
    public static final int MEDIUM_400 = 2131361921;

    @IdRes
    public static final int MEDIUM_500 = 2131361922;

    @IdRes
    public static final int MEDIUM_600 = 2131361923;

    @IdRes
    public static final int MEDIUM_700 = 2131361924;

    @IdRes
    public static final int MEDIUM_800 = 2131361925;

    @IdRes
    public static final int MEDIUM_900 = 2131361926;

    @IdRes
    public static final int MENU = 2131361928;

    @IdRes
    public static final int MINI = 2131361933;

    /**
     * NORMAL (2131361940) comes before NO_DEBUG (2131361944) because ASCII places 'R' (82) before
     * '_' (95). Names with an underscore therefore sort after longer letter runs that share their
     * prefix, which is why the shorter stem NO appears later. MINI (2131361933) and NORMAL also
     * have lowercase counterparts, mini (2131364557) and normal (2131364628), which are distinct
     * ids.
     */
    @IdRes
    public static final int NORMAL = 2131361940;

    @IdRes
    public static final int NO_DEBUG = 2131361944;

    @IdRes
    public static final int PINK = 2131361959;

    /**
     * REGULAR_100 to REGULAR_900 are consecutive, from 2131361970 to 2131361978, and there is no
     * bare REGULAR. The lowercase regular (2131365262) is a separate id that lies far outside this
     * family, so a range test on REGULAR_100..REGULAR_900 never matches it.
     */
    @IdRes
    public static final int REGULAR_100 = 2131361970;

    @IdRes
    public static final int REGULAR_200 = 2131361971;

    @IdRes
    public static final int REGULAR_300 = 2131361972;

    @IdRes
    public static final int REGULAR_400 = 2131361973;

    @IdRes
    public static final int REGULAR_500 = 2131361974;

    @IdRes
    public static final int REGULAR_600 = 2131361975;

    @IdRes
    public static final int REGULAR_700 = 2131361976;

    @IdRes
    public static final int REGULAR_800 = 2131361977;

    @IdRes
    public static final int REGULAR_900 = 2131361978;

    /**
     * SEMIBOLD_100 to SEMIBOLD_900 run from 2131361992 to 2131362000 and keep the pattern of base
     * + (N/100 − 1): SEMIBOLD_700 = 2131361992 + 6 = 2131361998. The lowercase semibold
     * (2131365833) is distinct. Across the four full families, the distance from _100 to _900 is
     * always exactly 8.
     */
    @IdRes
    public static final int SEMIBOLD_100 = 2131361992;

    @IdRes
    public static final int SEMIBOLD_200 = 2131361993;

    @IdRes
    public static final int SEMIBOLD_300 = 2131361994;

    @IdRes
    public static final int SEMIBOLD_400 = 2131361995;

    @IdRes
    public static final int SEMIBOLD_500 = 2131361996;

    @IdRes
    public static final int SEMIBOLD_600 = 2131361997;

    @IdRes
    public static final int SEMIBOLD_700 = 2131361998;

    @IdRes
    public static final int SEMIBOLD_800 = 2131361999;

    @IdRes
    public static final int SEMIBOLD_900 = 2131362000;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive (2131362002 to 2131362004) and
     * distinct. Because they are compile-time constants, they are legal as case labels in one
     * switch. The compiler rejects two labels with equal values, which cannot happen here since
     * the values strictly increase.
     */
    @IdRes
    public static final int SHOW_ALL = 2131362002;

    @IdRes
    public static final int SHOW_PATH = 2131362003;

    @IdRes
    public static final int SHOW_PROGRESS = 2131362004;

    /**
     * SMALL is 2131362012, while the lowercase small is 2131365943 and smallLabel is 2131365944.
     * Only the exact spelling decides which id a reference yields; SMALL and small never compare
     * equal.
     */
    @IdRes
    public static final int SMALL = 2131362012;

    /**
     * STRAIGHT (2131362019), STRAIGHT_THICK (2131362020) and STROKE (2131362021) are adjacent
     * because "STRA" sorts before "STRO". The bare STRAIGHT comes before STRAIGHT_THICK because a
     * name that is a prefix of another sorts first.
     */
    @IdRes
    public static final int STRAIGHT = 2131362019;

    @IdRes
    public static final int STRAIGHT_THICK = 2131362020;

    @IdRes
    public static final int STROKE = 2131362021;

    @IdRes
    public static final int V1 = 2131362060;

    @IdRes
    public static final int V2 = 2131362061;

    /**
     * VERTICAL (2131362064) and VERTICAL_DOTTED (2131362065) close the run of names that begin
     * with an uppercase letter. Names beginning with a–z (ASCII 97–122) come after all of those
     * beginning with A–Z (65–90). The lowercase vertical (2131366933) is a different id, 4869
     * higher.
     */
    @IdRes
    public static final int VERTICAL = 2131362064;

    @IdRes
    public static final int VERTICAL_DOTTED = 2131362065;

    /**
     * The lowercase section starts at 2131362095, 30 above VERTICAL_DOTTED. Nothing in this class
     * takes 2131362066 to 2131362094, so the boundary between the two case groups is a gap rather
     * than an adjacent pair.
     */
    @IdRes
    public static final int accelerate = 2131362095;

    /**
     * accessibility_action_clickable_span is 2131362098. It sorts before the custom-action block
     * because "action_c" precedes "custom" at the fifteenth character. The value 2131362099
     * between it and accessibility_custom_action_0 is held by no constant here.
     */
    @IdRes
    public static final int accessibility_action_clickable_span = 2131362098;

    /**
     * accessibility_custom_action_0 to _31 fill the 32 consecutive values 2131362100 to
     * 2131362131, but they are ordered as strings rather than as numbers: _0 is +0, _1 is +1, _10
     * to _19 are +2 to +11, _2 is +12, _20 to _29 are +13 to +22, _3 is +23, _30 and _31 are +24
     * and +25, and _4 to _9 are +26 to +31. Adding an index to _0 therefore picks the wrong field:
     * 2131362100 + 5 is _13, while _5 is 2131362127.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131362100;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131362101;

    /**
     * accessibility_custom_action_10 is 2131362102, directly after _1 (2131362101). A loop that
     * counts from _1 by adding 1 to the value reaches _10 on its second step, not _2.
     */
    @IdRes
    public static final int accessibility_custom_action_10 = 2131362102;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131362103;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131362104;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131362105;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131362106;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131362107;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131362108;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131362109;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131362110;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131362111;

    /**
     * accessibility_custom_action_2 (2131362112) lands eleven above _1 (2131362101) because the
     * ten names _10 to _19 sort between them. Any mapping from an action index to one of these ids
     * has to list the constants by name.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131362112;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131362113;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131362114;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131362115;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131362116;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131362117;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131362118;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131362119;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131362120;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131362121;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131362122;

    /**
     * accessibility_custom_action_3 (2131362123) is followed only by _30 and _31, the only names
     * with two digits that start with 3. As a result, _4 begins at 2131362126, three above _3.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 2131362123;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131362124;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131362125;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131362126;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131362127;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131362128;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131362129;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131362130;

    /**
     * accessibility_custom_action_9 closes the block at 2131362131, 31 above _0. The next
     * constant, accordion_icon, is 2131362137, so the values 2131362132 to 2131362136 are held by
     * nothing in this class, and a range test over _0.._9 can take the two ends as its bounds.
     */
    @IdRes
    public static final int accessibility_custom_action_9 = 2131362131;

    @IdRes
    public static final int accordion_icon = 2131362137;

    @IdRes
    public static final int accordion_icon_barrier = 2131362138;

    /**
     * action0 (2131362140) precedes actionButton (2131362141) and action_bar (2131362151). Digits
     * (ASCII 48–57) sort before uppercase letters (65–90), which sort before '_' (95). For the
     * same stem, this puts a digit suffix first, a camelCase name second and a snake_case name
     * last.
     */
    @IdRes
    public static final int action0 = 2131362140;

    @IdRes
    public static final int actionButton = 2131362141;

    @IdRes
    public static final int actionIcon = 2131362143;

    @IdRes
    public static final int action_bar = 2131362151;

    @IdRes
    public static final int action_bar_activity_content = 2131362152;

    @IdRes
    public static final int action_bar_container = 2131362153;

    @IdRes
    public static final int action_bar_root = 2131362154;

    @IdRes
    public static final int action_bar_spinner = 2131362155;

    @IdRes
    public static final int action_bar_subtitle = 2131362156;

    @IdRes
    public static final int action_bar_title = 2131362157;

    @IdRes
    public static final int action_button = 2131362159;

    /**
     * action_button_1 and action_button_2 are consecutive (2131362160 and 2131362161), so here _1
     * + 1 does give _2. With single-digit suffixes and no longer names between them, numeric and
     * string order agree. This is not the case for the 32 accessibility actions above.
     */
    @IdRes
    public static final int action_button_1 = 2131362160;

    @IdRes
    public static final int action_button_2 = 2131362161;

    @IdRes
    public static final int action_container = 2131362163;

    @IdRes
    public static final int action_context_bar = 2131362164;

    @IdRes
    public static final int action_divider = 2131362167;

    @IdRes
    public static final int action_image = 2131362171;

    @IdRes
    public static final int action_layout = 2131362172;

    @IdRes
    public static final int action_menu_divider = 2131362174;

    @IdRes
    public static final int action_menu_presenter = 2131362175;

    @IdRes
    public static final int action_mode_bar = 2131362176;

    @IdRes
    public static final int action_mode_bar_stub = 2131362177;

    @IdRes
    public static final int action_mode_close_button = 2131362178;

    @IdRes
    public static final int action_text = 2131362186;

    @IdRes
    public static final int actions = 2131362191;

    @IdRes
    public static final int activity_chooser_view_content = 2131362198;

    /**
     * adTag (2131362204) and ad_tag (2131362207) are different ids even though the words match.
     * ad_root_container and ad_snippet_container sit between them. A value stored or looked up
     * under one of these names never equals the other.
     */
    @IdRes
    public static final int adTag = 2131362204;

    @IdRes
    public static final int ad_root_container = 2131362205;

    @IdRes
    public static final int ad_snippet_container = 2131362206;

    @IdRes
    public static final int ad_tag = 2131362207;

    /**
     * add (2131362209) follows ad_tag because '_' (95) sorts before 'd' (100) at the third
     * character. Constants that share a short stem can therefore be split apart by longer
     * underscored names.
     */
    @IdRes
    public static final int add = 2131362209;

    @IdRes
    public static final int adjust_height = 2131362254;

    @IdRes
    public static final int adjust_width = 2131362255;

    @IdRes
    public static final int alertTitle = 2131362269;

    @IdRes
    public static final int aligned = 2131362272;

    @IdRes
    public static final int always = 2131362274;

    @IdRes
    public static final int animateToEnd = 2131362278;

    @IdRes
    public static final int animateToStart = 2131362279;

    @IdRes
    public static final int animation_view = 2131362283;

    @IdRes
    public static final int app_name = 2131362294;

    @IdRes
    public static final int asConfigured = 2131362308;

    @IdRes
    public static final int async = 2131362309;

    @IdRes
    public static final int auto = 2131362316;

    @IdRes
    public static final int autoComplete = 2131362317;

    @IdRes
    public static final int autoCompleteToEnd = 2131362318;

    @IdRes
    public static final int autoCompleteToStart = 2131362319;

    @IdRes
    public static final int automatic = 2131362323;

    @IdRes
    public static final int backButton = 2131362329;

    @IdRes
    public static final int backgroundImage = 2131362335;

    @IdRes
    public static final int badge = 2131362340;

    @IdRes
    public static final int bannerTitle = 2131362348;

    /**
     * barrier, barrier1 and barrier2 are consecutive (2131362350 to 2131362352), so the bare name
     * acts as the first of the three. Elsewhere a bare name is followed directly by its 2 with no
     * 1 at all, so this pattern cannot be assumed.
     */
    @IdRes
    public static final int barrier = 2131362350;

    @IdRes
    public static final int barrier1 = 2131362351;

    @IdRes
    public static final int barrier2 = 2131362352;

    @IdRes
    public static final int barrier_image = 2131362358;

    @IdRes
    public static final int barrier_title = 2131362359;

    @IdRes
    public static final int baseline = 2131362362;

    /**
     * bgImage (2131362371) and bg_image (2131362374) are distinct, with bgImageView (2131362372)
     * placed between them by name order. Switching from one spelling to the other yields a
     * different int.
     */
    @IdRes
    public static final int bgImage = 2131362371;

    @IdRes
    public static final int bgImageView = 2131362372;

    @IdRes
    public static final int bg_image = 2131362374;

    @IdRes
    public static final int big_image = 2131362375;

    @IdRes
    public static final int blocking = 2131362399;

    @IdRes
    public static final int body_linear_layout = 2131362409;

    @IdRes
    public static final int bold = 2131362415;

    @IdRes
    public static final int bottom = 2131362428;

    @IdRes
    public static final int bottomBarBackgroundView = 2131362430;

    @IdRes
    public static final int bottomBarrier = 2131362432;

    @IdRes
    public static final int bottomBarrierType37 = 2131362433;

    /**
     * bottomButton is 2131362435 and bottom_button is 2131362476, 41 apart. Every camelCase name
     * here sorts before the bottom_ names because 'B' (66) and the other capitals come before '_'
     * (95). The same split applies to bottomContainer (2131362437) and bottom_container
     * (2131362483).
     */
    @IdRes
    public static final int bottomButton = 2131362435;

    @IdRes
    public static final int bottomContainer = 2131362437;

    @IdRes
    public static final int bottomContainerBottomSeparator = 2131362439;

    @IdRes
    public static final int bottomContainerButton = 2131362440;

    @IdRes
    public static final int bottomContainerIcon = 2131362444;

    @IdRes
    public static final int bottomContainerLL = 2131362445;

    @IdRes
    public static final int bottomContainerSubtitle = 2131362446;

    @IdRes
    public static final int bottomContainerSubtitle2 = 2131362447;

    @IdRes
    public static final int bottomContainerTitle = 2131362448;

    @IdRes
    public static final int bottomContainerTopSeparator = 2131362449;

    @IdRes
    public static final int bottomImage = 2131362452;

    @IdRes
    public static final int bottomImageBarrier = 2131362453;

    @IdRes
    public static final int bottomLeftContainer = 2131362454;

    @IdRes
    public static final int bottomRightTag = 2131362456;

    @IdRes
    public static final int bottomScrim = 2131362457;

    @IdRes
    public static final int bottomSeperator = 2131362459;

    /**
     * bottomSubtitle1 to bottomSubtitle3 are consecutive at 2131362469 to 2131362471, and
     * bottom_subtitle1 to bottom_subtitle3 are consecutive at 2131362526 to 2131362528. Each set
     * is internally contiguous, but the two sets are 57 apart, and no value in one set equals a
     * value in the other.
     */
    @IdRes
    public static final int bottomSubtitle1 = 2131362469;

    @IdRes
    public static final int bottomSubtitle2 = 2131362470;

    @IdRes
    public static final int bottomSubtitle3 = 2131362471;

    @IdRes
    public static final int bottomTag = 2131362472;

    @IdRes
    public static final int bottom_button = 2131362476;

    @IdRes
    public static final int bottom_connecting_link = 2131362482;

    @IdRes
    public static final int bottom_container = 2131362483;

    @IdRes
    public static final int bottom_container_icon = 2131362484;

    @IdRes
    public static final int bottom_container_image = 2131362485;

    @IdRes
    public static final int bottom_container_subtitle = 2131362486;

    @IdRes
    public static final int bottom_container_text_layout = 2131362487;

    @IdRes
    public static final int bottom_container_title = 2131362488;

    @IdRes
    public static final int bottom_left_image = 2131362500;

    @IdRes
    public static final int bottom_rating_container = 2131362510;

    /**
     * bottom_right_tag (2131362512) and bottomRightTag (2131362456) are separate ids, 56 apart.
     * The same holds for bottom_subtitle (2131362525), which has no digit yet sorts just before
     * bottom_subtitle1.
     */
    @IdRes
    public static final int bottom_right_tag = 2131362512;

    @IdRes
    public static final int bottom_separator = 2131362515;

    @IdRes
    public static final int bottom_space = 2131362522;

    @IdRes
    public static final int bottom_strip = 2131362523;

    @IdRes
    public static final int bottom_subtitle = 2131362525;

    @IdRes
    public static final int bottom_subtitle1 = 2131362526;

    @IdRes
    public static final int bottom_subtitle2 = 2131362527;

    @IdRes
    public static final int bottom_subtitle3 = 2131362528;

    @IdRes
    public static final int bottom_tags_layout = 2131362530;

    @IdRes
    public static final int bottom_tags_view = 2131362531;

    @IdRes
    public static final int bottom_text = 2131362532;

    /**
     * bottom_to_top (2131362534) has no numeric link to top_to_bottom (2131366573). Likewise,
     * left_to_right (2131364296) has none to right_to_left (2131365631). Reversing a direction
     * therefore means choosing the other constant by name, not negating or offsetting a value.
     */
    @IdRes
    public static final int bottom_to_top = 2131362534;

    @IdRes
    public static final int bounce = 2131362539;

    /**
     * The five browser_actions_ constants are consecutive, from 2131362556 to 2131362560, ordered
     * header_text, menu_item_icon, menu_item_text, menu_items, menu_view. Here menu_item_text
     * precedes menu_items because '_' (95) sorts before 's' (115).
     */
    @IdRes
    public static final int browser_actions_header_text = 2131362556;

    @IdRes
    public static final int browser_actions_menu_item_icon = 2131362557;

    @IdRes
    public static final int browser_actions_menu_item_text = 2131362558;

    @IdRes
    public static final int browser_actions_menu_items = 2131362559;

    @IdRes
    public static final int browser_actions_menu_view = 2131362560;

    @IdRes
    public static final int btn_text_button = 2131362592;

    /**
     * button is 2131362598 and button2 is 2131362600. There is no button1, and 2131362599 belongs
     * to no constant here, so button + 1 is not button2. The same gap pattern appears with
     * icon/icon2, image/image2 and line1/line3.
     */
    @IdRes
    public static final int button = 2131362598;

    @IdRes
    public static final int button2 = 2131362600;

    @IdRes
    public static final int buttonContainer = 2131362604;

    @IdRes
    public static final int buttonPanel = 2131362607;

    @IdRes
    public static final int button_add = 2131362609;

    @IdRes
    public static final int button_container = 2131362613;

    /**
     * button_layout_1 and button_layout_2 are consecutive (2131362618 and 2131362619).
     * button_remove (2131362624) comes later because "l" sorts before "r".
     */
    @IdRes
    public static final int button_layout_1 = 2131362618;

    @IdRes
    public static final int button_layout_2 = 2131362619;

    @IdRes
    public static final int button_remove = 2131362624;

    @IdRes
    public static final int buy_price = 2131362632;

    @IdRes
    public static final int calorie_info_card_layout = 2131362640;

    @IdRes
    public static final int cancel = 2131362647;

    @IdRes
    public static final int cancel_action = 2131362649;

    @IdRes
    public static final int cancel_button = 2131362650;

    /**
     * capsule, capsule_dashed and capsule_outline are consecutive (2131362655 to 2131362657). The
     * rounded, rounded_dashed and rounded_outline trio is not: 2131365665, 2131365667 and
     * 2131365671, because rounded_image_view and other names fall between them. Treating the two
     * trios as parallel by offset gives wrong ids.
     */
    @IdRes
    public static final int capsule = 2131362655;

    @IdRes
    public static final int capsule_dashed = 2131362656;

    @IdRes
    public static final int capsule_outline = 2131362657;

    @IdRes
    public static final int cardContainer = 2131362661;

    @IdRes
    public static final int cardContainerView = 2131362662;

    @IdRes
    public static final int cardTag = 2131362663;

    @IdRes
    public static final int carousel_image = 2131362680;

    @IdRes
    public static final int carousel_image_left = 2131362681;

    @IdRes
    public static final int carousel_image_right = 2131362682;

    @IdRes
    public static final int carousel_linear_layout = 2131362683;

    @IdRes
    public static final int carousel_message_relative_layout = 2131362684;

    @IdRes
    public static final int carousel_read_circle = 2131362686;

    @IdRes
    public static final int carousel_relative_layout = 2131362687;

    @IdRes
    public static final int carousel_timestamp = 2131362688;

    @IdRes
    public static final int cart_top_shadow = 2131362701;

    @IdRes
    public static final int center = 2131362717;

    @IdRes
    public static final int centerGroup = 2131362719;

    @IdRes
    public static final int centerTextView = 2131362721;

    @IdRes
    public static final int chain = 2131362727;

    /**
     * check_box (2131362748) comes before checkbox (2131362751) because '_' (95) sorts before 'b'
     * (98). They are two different ids, and checked (2131362759) is a third, so a lookup keyed on
     * one spelling misses entries stored under the others.
     */
    @IdRes
    public static final int check_box = 2131362748;

    @IdRes
    public static final int checkbox = 2131362751;

    @IdRes
    public static final int checked = 2131362759;

    @IdRes
    public static final int childContainer = 2131362763;

    @IdRes
    public static final int chronometer = 2131362768;

    @IdRes
    public static final int circular_views_switcher = 2131362772;

    @IdRes
    public static final int cl_cart_checkout = 2131362773;

    @IdRes
    public static final int cl_cart_payment = 2131362774;

    @IdRes
    public static final int click_relative_layout = 2131362778;

    @IdRes
    public static final int clicked = 2131362780;

    @IdRes
    public static final int close = 2131362788;

    @IdRes
    public static final int closeIcon = 2131362792;

    @IdRes
    public static final int collapsibleButton = 2131362805;

    @IdRes
    public static final int column = 2131362813;

    @IdRes
    public static final int column_reverse = 2131362814;

    @IdRes
    public static final int container = 2131362866;

    @IdRes
    public static final int containerImageTag = 2131362871;

    @IdRes
    public static final int containerItemsubtitle = 2131362872;

    @IdRes
    public static final int containerItemtitle = 2131362873;

    @IdRes
    public static final int containerTagView = 2131362877;

    @IdRes
    public static final int containerView = 2131362880;

    @IdRes
    public static final int container_subtitle = 2131362898;

    @IdRes
    public static final int container_title = 2131362900;

    @IdRes
    public static final int content = 2131362905;

    @IdRes
    public static final int contentPanel = 2131362907;

    @IdRes
    public static final int content_relative_layout = 2131362911;

    @IdRes
    public static final int content_view_big = 2131362912;

    @IdRes
    public static final int content_view_small = 2131362914;

    @IdRes
    public static final int controlsShowHideHelperView = 2131362917;

    @IdRes
    public static final int controlsShowHideView = 2131362919;

    @IdRes
    public static final int controlsViewGroup = 2131362920;

    @IdRes
    public static final int coordinator = 2131362921;

    @IdRes
    public static final int copyTV = 2131362924;

    @IdRes
    public static final int cos = 2131362929;

    /**
     * cover_button1 and cover_button2 are consecutive (2131362948 and 2131362949), as are
     * half_interstitial_button1/2 and interstitial_button1/2 further down. In each pair, the 2
     * constant is the 1 constant plus 1.
     */
    @IdRes
    public static final int cover_button1 = 2131362948;

    @IdRes
    public static final int cover_button2 = 2131362949;

    @IdRes
    public static final int cover_image = 2131362950;

    @IdRes
    public static final int cover_image_relative_layout = 2131362951;

    @IdRes
    public static final int cover_linear_layout = 2131362952;

    @IdRes
    public static final int cover_message = 2131362953;

    @IdRes
    public static final int cover_relative_layout = 2131362955;

    @IdRes
    public static final int cover_title = 2131362956;

    @IdRes
    public static final int cross_icon = 2131362964;

    /**
     * cta1 to cta5 are consecutive, from 2131362969 to 2131362973, and cta_button_1 to
     * cta_button_3 follow at 2131362977 to 2131362979. cta plus a digit comes before cta_ because
     * digits (48–57) sort before '_' (95). For example, cta4 is 2131362969 + 3 = 2131362972.
     */
    @IdRes
    public static final int cta1 = 2131362969;

    @IdRes
    public static final int cta2 = 2131362970;

    @IdRes
    public static final int cta3 = 2131362971;

    @IdRes
    public static final int cta4 = 2131362972;

    @IdRes
    public static final int cta5 = 2131362973;

    @IdRes
    public static final int cta_button_1 = 2131362977;

    @IdRes
    public static final int cta_button_2 = 2131362978;

    @IdRes
    public static final int cta_button_3 = 2131362979;

    @IdRes
    public static final int cta_linear_layout = 2131362980;

    @IdRes
    public static final int custom = 2131362992;

    @IdRes
    public static final int customPanel = 2131362993;

    @IdRes
    public static final int cv_checkout_container = 2131363011;

    @IdRes
    public static final int dark = 2131363013;

    /**
     * dash (2131363014) is not DASH (2131361843); the two differ by 1171. Lowercase names sort
     * after every uppercase-initial name, which places dash well after the uppercase block.
     */
    @IdRes
    public static final int dash = 2131363014;

    @IdRes
    public static final int dashed_line = 2131363016;

    @IdRes
    public static final int dataBinding = 2131363017;

    @IdRes
    public static final int decelerate = 2131363027;

    @IdRes
    public static final int decelerateAndComplete = 2131363028;

    @IdRes
    public static final int decor_content_parent = 2131363029;

    @IdRes
    public static final int default_activity_button = 2131363031;

    @IdRes
    public static final int deltaRelative = 2131363049;

    @IdRes
    public static final int description = 2131363055;

    @IdRes
    public static final int descriptionTextView = 2131363059;

    @IdRes
    public static final int design_bottom_sheet = 2131363061;

    @IdRes
    public static final int design_menu_item_action_area = 2131363062;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131363063;

    @IdRes
    public static final int design_menu_item_text = 2131363064;

    @IdRes
    public static final int design_navigation_view = 2131363065;

    @IdRes
    public static final int dialog_button = 2131363072;

    @IdRes
    public static final int dietary_guideline = 2131363076;

    @IdRes
    public static final int dietary_tag = 2131363077;

    @IdRes
    public static final int disabled_checkout_container = 2131363107;

    @IdRes
    public static final int dish_customisation = 2131363130;

    @IdRes
    public static final int dish_desc = 2131363132;

    @IdRes
    public static final int dish_discount_text = 2131363134;

    @IdRes
    public static final int dish_final_price = 2131363136;

    @IdRes
    public static final int dish_header = 2131363138;

    @IdRes
    public static final int dish_name = 2131363139;

    @IdRes
    public static final int dish_original_price = 2131363141;

    @IdRes
    public static final int dish_rating_average = 2131363143;

    @IdRes
    public static final int dish_rating_count = 2131363145;

    @IdRes
    public static final int dish_stepper = 2131363150;

    @IdRes
    public static final int dish_title = 2131363155;

    @IdRes
    public static final int div_view = 2131363161;

    @IdRes
    public static final int divider = 2131363162;

    @IdRes
    public static final int dotsIndicator = 2131363172;

    @IdRes
    public static final int dotsIndicatorOutsideViewPager = 2131363173;

    /**
     * The six drag constants are consecutive from 2131363176 to 2131363181, in name order Down,
     * End, Left, Right, Start, Up. Because this order is alphabetical and not based on direction,
     * dragLeft and dragRight are neighbours but dragUp and dragDown sit at opposite ends.
     */
    @IdRes
    public static final int dragDown = 2131363176;

    @IdRes
    public static final int dragEnd = 2131363177;

    @IdRes
    public static final int dragLeft = 2131363178;

    @IdRes
    public static final int dragRight = 2131363179;

    @IdRes
    public static final int dragStart = 2131363180;

    @IdRes
    public static final int dragUp = 2131363181;

    @IdRes
    public static final int dummyImageContainer = 2131363192;

    @IdRes
    public static final int dummyRoot = 2131363193;

    @IdRes
    public static final int dummySubtitle = 2131363196;

    @IdRes
    public static final int dummySubtitleTextView = 2131363197;

    @IdRes
    public static final int dummyTitle = 2131363198;

    /**
     * easeIn, easeInOut and easeOut are consecutive (2131363207 to 2131363209). easeInOut sits
     * between the other two because "In" is a prefix of "InOut" and "I" sorts before "O".
     */
    @IdRes
    public static final int easeIn = 2131363207;

    @IdRes
    public static final int easeInOut = 2131363208;

    @IdRes
    public static final int easeOut = 2131363209;

    /**
     * edit_text (2131363225) and edittext (2131363236) are different ids, 11 apart, and edit_query
     * (2131363223) sorts just ahead of them. A value set under edit_text is never found by a check
     * against edittext.
     */
    @IdRes
    public static final int edit_query = 2131363223;

    @IdRes
    public static final int edit_text = 2131363225;

    @IdRes
    public static final int edittext = 2131363236;

    @IdRes
    public static final int end = 2131363261;

    @IdRes
    public static final int endBarrier = 2131363262;

    @IdRes
    public static final int end_guideline = 2131363266;

    @IdRes
    public static final int end_padder = 2131363267;

    @IdRes
    public static final int errorDesc = 2131363275;

    @IdRes
    public static final int errorImage = 2131363276;

    @IdRes
    public static final int errorMessage = 2131363277;

    @IdRes
    public static final int errorParent = 2131363278;

    @IdRes
    public static final int errorSubtitle = 2131363279;

    @IdRes
    public static final int error_text = 2131363286;

    @IdRes
    public static final int exo_artwork = 2131363319;

    @IdRes
    public static final int exo_buffering = 2131363320;

    @IdRes
    public static final int exo_content_frame = 2131363321;

    @IdRes
    public static final int exo_controller = 2131363322;

    @IdRes
    public static final int exo_controller_placeholder = 2131363323;

    @IdRes
    public static final int exo_duration = 2131363324;

    @IdRes
    public static final int exo_error_message = 2131363325;

    /**
     * exo_ffwd (2131363326) is followed by exo_next (2131363329). The values 2131363327 and
     * 2131363328 belong to no constant in this class, so the exo_ run is not contiguous and a
     * range test over exo_artwork..exo_track_selection_view also covers values that no constant
     * here holds.
     */
    @IdRes
    public static final int exo_ffwd = 2131363326;

    @IdRes
    public static final int exo_next = 2131363329;

    @IdRes
    public static final int exo_overlay = 2131363330;

    @IdRes
    public static final int exo_pause = 2131363331;

    @IdRes
    public static final int exo_play = 2131363332;

    @IdRes
    public static final int exo_position = 2131363333;

    @IdRes
    public static final int exo_prev = 2131363334;

    @IdRes
    public static final int exo_progress = 2131363335;

    @IdRes
    public static final int exo_progress_placeholder = 2131363336;

    @IdRes
    public static final int exo_repeat_toggle = 2131363337;

    @IdRes
    public static final int exo_rew = 2131363338;

    @IdRes
    public static final int exo_shuffle = 2131363339;

    @IdRes
    public static final int exo_shutter = 2131363340;

    @IdRes
    public static final int exo_subtitles = 2131363341;

    @IdRes
    public static final int exo_track_selection_view = 2131363342;

    @IdRes
    public static final int expand_activities_button = 2131363347;

    @IdRes
    public static final int expandableDescription = 2131363348;

    @IdRes
    public static final int expanded_menu = 2131363357;

    @IdRes
    public static final int extrabold = 2131363370;

    @IdRes
    public static final int extralight = 2131363371;

    @IdRes
    public static final int featureIconBottom = 2131363401;

    @IdRes
    public static final int featuredTag = 2131363402;

    /**
     * fill (2131363422) and filled (2131363426) differ from the uppercase FILL (2131361869). The
     * lowercase pair is not adjacent; 2131363423 to 2131363425 are held by nothing in this class.
     */
    @IdRes
    public static final int fill = 2131363422;

    @IdRes
    public static final int filled = 2131363426;

    @IdRes
    public static final int fimg = 2131363444;

    @IdRes
    public static final int firstImageTag = 2131363446;

    @IdRes
    public static final int first_button = 2131363449;

    @IdRes
    public static final int first_view = 2131363461;

    @IdRes
    public static final int fit = 2131363462;

    /**
     * The number words sort alphabetically, so their values rise as five (2131363468) < four
     * (2131363547) < one (2131364669) < three (2131366367) < two (2131366827). Code that maps a
     * count to one of these must use an explicit table; comparing the ids does not reproduce
     * numeric order.
     */
    @IdRes
    public static final int five = 2131363468;

    @IdRes
    public static final int fixed = 2131363469;

    @IdRes
    public static final int fixed_height = 2131363470;

    @IdRes
    public static final int fixed_width = 2131363471;

    @IdRes
    public static final int fl_footer = 2131363483;

    @IdRes
    public static final int fl_ribbon = 2131363487;

    @IdRes
    public static final int flex_end = 2131363491;

    @IdRes
    public static final int flex_start = 2131363492;

    @IdRes
    public static final int flip = 2131363495;

    @IdRes
    public static final int flipper_img = 2131363496;

    @IdRes
    public static final int food_tags_container = 2131363511;

    @IdRes
    public static final int footer = 2131363516;

    @IdRes
    public static final int footer_button_1 = 2131363520;

    @IdRes
    public static final int footer_button_2 = 2131363521;

    @IdRes
    public static final int footer_frame_layout = 2131363526;

    @IdRes
    public static final int footer_icon = 2131363527;

    @IdRes
    public static final int footer_linear_layout_1 = 2131363529;

    @IdRes
    public static final int footer_linear_layout_2 = 2131363530;

    @IdRes
    public static final int footer_linear_layout_3 = 2131363531;

    @IdRes
    public static final int footer_message = 2131363532;

    @IdRes
    public static final int footer_relative_layout = 2131363535;

    @IdRes
    public static final int footer_title = 2131363541;

    @IdRes
    public static final int forever = 2131363543;

    @IdRes
    public static final int forwardIcon = 2131363546;

    /**
     * four (2131363547) is 79 above five and lower than one, three and two. It follows forwardIcon
     * in name order, which is unrelated to the number it names.
     */
    @IdRes
    public static final int four = 2131363547;

    @IdRes
    public static final int fullScreenButton = 2131363569;

    @IdRes
    public static final int ghost_view = 2131363614;

    @IdRes
    public static final int gifImage = 2131363615;

    @IdRes
    public static final int gl_separator = 2131363623;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131363626;

    @IdRes
    public static final int glide_tag = 2131363627;

    /**
     * gone (2131363641), invisible (2131364025) and visible (2131367011) are ordinary ids in
     * alphabetical order. Their relative size carries no meaning, and they are distinct from any
     * visibility value a view uses.
     */
    @IdRes
    public static final int gone = 2131363641;

    @IdRes
    public static final int group = 2131363666;

    @IdRes
    public static final int group_divider = 2131363669;

    @IdRes
    public static final int guideline8 = 2131363678;

    @IdRes
    public static final int half_interstitial_button1 = 2131363714;

    @IdRes
    public static final int half_interstitial_button2 = 2131363715;

    @IdRes
    public static final int half_interstitial_image = 2131363716;

    @IdRes
    public static final int half_interstitial_image_relative_layout = 2131363717;

    @IdRes
    public static final int half_interstitial_linear_layout = 2131363718;

    @IdRes
    public static final int half_interstitial_message = 2131363719;

    @IdRes
    public static final int half_interstitial_relative_layout = 2131363720;

    @IdRes
    public static final int half_interstitial_title = 2131363721;

    @IdRes
    public static final int hardware = 2131363729;

    @IdRes
    public static final int header = 2131363732;

    @IdRes
    public static final int headerTitle = 2131363739;

    /**
     * header_button_1 and header_button_2 (2131363745 and 2131363746) mirror footer_button_1 and
     * footer_button_2 (2131363520 and 2131363521). Within each pair the values are consecutive,
     * but a header id minus a footer id is not one fixed offset: it is 225 for the buttons and 230
     * for the linear_layout_1 pair (2131363759 against 2131363529).
     */
    @IdRes
    public static final int header_button_1 = 2131363745;

    @IdRes
    public static final int header_button_2 = 2131363746;

    @IdRes
    public static final int header_frame_layout = 2131363752;

    @IdRes
    public static final int header_icon = 2131363754;

    @IdRes
    public static final int header_linear_layout_1 = 2131363759;

    @IdRes
    public static final int header_linear_layout_2 = 2131363760;

    @IdRes
    public static final int header_linear_layout_3 = 2131363761;

    @IdRes
    public static final int header_message = 2131363763;

    @IdRes
    public static final int header_relative_layout = 2131363765;

    @IdRes
    public static final int header_title = 2131363769;

    @IdRes
    public static final int healthy_tags_container = 2131363772;

    @IdRes
    public static final int home = 2131363788;

    @IdRes
    public static final int honorRequest = 2131363802;

    /**
     * horizontal (2131363805), horizontalSubtitles (2131363807), horizontalSubtitles1 (2131363808)
     * and horizontal_subtitles (2131363815) are four separate ids. The camelCase and snake_case
     * subtitles names differ by 8, so the spelling in a reference decides which value it gets.
     */
    @IdRes
    public static final int horizontal = 2131363805;

    @IdRes
    public static final int horizontalSubtitles = 2131363807;

    @IdRes
    public static final int horizontalSubtitles1 = 2131363808;

    @IdRes
    public static final int horizontal_subtitles = 2131363815;

    @IdRes
    public static final int hybrid = 2131363819;

    /**
     * icon is 2131363823 and icon2 is 2131363825, with no icon1 and nothing at 2131363824 in this
     * class. Code that wants the second icon has to reference icon2 directly rather than compute
     * icon + 1.
     */
    @IdRes
    public static final int icon = 2131363823;

    @IdRes
    public static final int icon2 = 2131363825;

    @IdRes
    public static final int iconContainer = 2131363827;

    @IdRes
    public static final int iconCross = 2131363828;

    @IdRes
    public static final int iconFont = 2131363829;

    @IdRes
    public static final int iconImage = 2131363831;

    @IdRes
    public static final int iconImageView = 2131363832;

    /**
     * icon_container (2131363838) and iconContainer (2131363827) are distinct, 11 apart, and so
     * are icon_font (2131363841) and iconFont (2131363829). Capital letters in the camelCase names
     * sort before '_', which puts each camelCase form first.
     */
    @IdRes
    public static final int icon_container = 2131363838;

    @IdRes
    public static final int icon_font = 2131363841;

    @IdRes
    public static final int icon_font_with_badge = 2131363847;

    @IdRes
    public static final int icon_group = 2131363848;

    @IdRes
    public static final int icon_message_frame_layout = 2131363855;

    @IdRes
    public static final int icon_message_relative_layout = 2131363856;

    @IdRes
    public static final int icon_only = 2131363858;

    @IdRes
    public static final int icon_progress_frame_layout = 2131363861;

    @IdRes
    public static final int icon_right = 2131363862;

    @IdRes
    public static final int if_dismiss = 2131363882;

    @IdRes
    public static final int iftv_left = 2131363887;

    @IdRes
    public static final int iftv_right = 2131363889;

    @IdRes
    public static final int ignore = 2131363892;

    @IdRes
    public static final int ignoreRequest = 2131363893;

    /**
     * image (2131363894) and image2 (2131363896) repeat the icon pattern: there is no image1, and
     * 2131363895 is held by no constant here.
     */
    @IdRes
    public static final int image = 2131363894;

    @IdRes
    public static final int image2 = 2131363896;

    @IdRes
    public static final int imageContainer = 2131363903;

    @IdRes
    public static final int imageDummy = 2131363904;

    @IdRes
    public static final int imageDummyContainer = 2131363905;

    @IdRes
    public static final int imageDummyWrapper = 2131363906;

    @IdRes
    public static final int imageFrameContainer = 2131363907;

    @IdRes
    public static final int imageGradient = 2131363908;

    @IdRes
    public static final int imageIcon = 2131363909;

    @IdRes
    public static final int imageOverlay = 2131363910;

    @IdRes
    public static final int imageParentLayout = 2131363911;

    @IdRes
    public static final int imageTag = 2131363913;

    @IdRes
    public static final int imageTagSubtitle = 2131363914;

    @IdRes
    public static final int imageTagTitle = 2131363915;

    /**
     * imageView (2131363917) and image_view (2131363945) differ by 28.
     * imageContainer/image_container (2131363903/2131363932), imageTag/image_tag
     * (2131363913/2131363941) and imageIcon/image_icon (2131363909/2131363937) are split in the
     * same way.
     */
    @IdRes
    public static final int imageView = 2131363917;

    @IdRes
    public static final int imageViewId = 2131363920;

    @IdRes
    public static final int imageViewsBottomBarrier = 2131363921;

    @IdRes
    public static final int imageWrapper = 2131363922;

    @IdRes
    public static final int image_barrier = 2131363924;

    @IdRes
    public static final int image_big = 2131363926;

    @IdRes
    public static final int image_border = 2131363927;

    @IdRes
    public static final int image_bottom_container = 2131363928;

    @IdRes
    public static final int image_bottom_left_item_container = 2131363929;

    @IdRes
    public static final int image_carousel_viewpager = 2131363931;

    @IdRes
    public static final int image_container = 2131363932;

    @IdRes
    public static final int image_gradient = 2131363935;

    @IdRes
    public static final int image_icon = 2131363937;

    @IdRes
    public static final int image_tag = 2131363941;

    @IdRes
    public static final int image_tag_text = 2131363942;

    @IdRes
    public static final int image_view = 2131363945;

    /**
     * The eleven inapp_ constants are consecutive from 2131363955 to 2131363965, running from
     * inapp_activity_content_container to inapp_interstitial_image_frame_layout. A check on a
     * frame-layout id must name the exact constant, because the cover, half-interstitial and
     * interstitial variants lie next to one another.
     */
    @IdRes
    public static final int inapp_activity_content_container = 2131363955;

    @IdRes
    public static final int inapp_activity_relative_layout = 2131363956;

    @IdRes
    public static final int inapp_cover_frame_layout = 2131363957;

    @IdRes
    public static final int inapp_cover_image_frame_layout = 2131363958;

    @IdRes
    public static final int inapp_half_interstitial_frame_layout = 2131363959;

    @IdRes
    public static final int inapp_half_interstitial_image_frame_layout = 2131363960;

    @IdRes
    public static final int inapp_html_footer_frame_layout = 2131363961;

    @IdRes
    public static final int inapp_html_full_relative_layout = 2131363962;

    @IdRes
    public static final int inapp_html_header_frame_layout = 2131363963;

    @IdRes
    public static final int inapp_interstitial_frame_layout = 2131363964;

    @IdRes
    public static final int inapp_interstitial_image_frame_layout = 2131363965;

    @IdRes
    public static final int inbox_linear_layout = 2131363966;

    @IdRes
    public static final int indicator = 2131363970;

    @IdRes
    public static final int info = 2131363973;

    @IdRes
    public static final int infoContainer = 2131363974;

    @IdRes
    public static final int infoTextView = 2131363977;

    @IdRes
    public static final int info_container = 2131363979;

    @IdRes
    public static final int info_title = 2131363987;

    @IdRes
    public static final int inputField = 2131364001;

    @IdRes
    public static final int internalContainer = 2131364014;

    @IdRes
    public static final int interstitial_button1 = 2131364016;

    @IdRes
    public static final int interstitial_button2 = 2131364017;

    @IdRes
    public static final int interstitial_image = 2131364018;

    @IdRes
    public static final int interstitial_image_relative_layout = 2131364019;

    @IdRes
    public static final int interstitial_linear_layout = 2131364020;

    @IdRes
    public static final int interstitial_message = 2131364021;

    @IdRes
    public static final int interstitial_relative_layout = 2131364022;

    @IdRes
    public static final int interstitial_title = 2131364023;

    @IdRes
    public static final int invisible = 2131364025;

    @IdRes
    public static final int italic = 2131364029;

    /**
     * item1 and item2 are consecutive (2131364030 and 2131364031). Unlike button, icon and image,
     * there is no bare item constant, so item1 is the lowest of the pair.
     */
    @IdRes
    public static final int item1 = 2131364030;

    @IdRes
    public static final int item2 = 2131364031;

    @IdRes
    public static final int item_subtitle = 2131364132;

    @IdRes
    public static final int item_title = 2131364133;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131364138;

    @IdRes
    public static final int itemsBottomImage = 2131364142;

    @IdRes
    public static final int itemsBottomTitle = 2131364143;

    @IdRes
    public static final int itemsLayout = 2131364144;

    @IdRes
    public static final int iv_bottom = 2131364160;

    @IdRes
    public static final int iv_logo = 2131364174;

    @IdRes
    public static final int iv_payment_type = 2131364176;

    @IdRes
    public static final int jumpToEnd = 2131364186;

    @IdRes
    public static final int jumpToStart = 2131364187;

    @IdRes
    public static final int labeled = 2131364212;

    /**
     * large (2131364213) is separate from LARGE (2131361892). largeLabel (2131364214) and
     * large_icon (2131364215) follow it directly; the camelCase label comes before the underscored
     * icon.
     */
    @IdRes
    public static final int large = 2131364213;

    @IdRes
    public static final int largeLabel = 2131364214;

    @IdRes
    public static final int large_icon = 2131364215;

    @IdRes
    public static final int layout = 2131364221;

    @IdRes
    public static final int layoutVideoBaseIncludeId = 2131364224;

    @IdRes
    public static final int layoutVideoIncludeId = 2131364226;

    @IdRes
    public static final int left = 2131364263;

    /**
     * left1TextView to left3TextView are consecutive (2131364264 to 2131364266), so left1TextView
     * + 2 is left3TextView. The bare left (2131364263) sits immediately below them.
     */
    @IdRes
    public static final int left1TextView = 2131364264;

    @IdRes
    public static final int left2TextView = 2131364265;

    @IdRes
    public static final int left3TextView = 2131364266;

    @IdRes
    public static final int leftArrowPos0 = 2131364267;

    @IdRes
    public static final int leftBottomControlsContainer = 2131364268;

    @IdRes
    public static final int leftContainer = 2131364270;

    @IdRes
    public static final int leftHeaderImage = 2131364273;

    @IdRes
    public static final int leftIcon = 2131364274;

    @IdRes
    public static final int leftImage = 2131364275;

    @IdRes
    public static final int leftImageIcon = 2131364276;

    @IdRes
    public static final int leftSubtitle = 2131364279;

    @IdRes
    public static final int leftTextViewsContainer = 2131364281;

    @IdRes
    public static final int leftTitle = 2131364282;

    @IdRes
    public static final int left_button = 2131364285;

    @IdRes
    public static final int left_icon = 2131364289;

    @IdRes
    public static final int left_image = 2131364292;

    @IdRes
    public static final int left_to_right = 2131364296;

    @IdRes
    public static final int light = 2131364300;

    /**
     * line1 is 2131364317 and line3 is 2131364319. There is no line2, and 2131364318 is held by
     * nothing in this class, so stepping line1 + 1 gives no constant.
     */
    @IdRes
    public static final int line1 = 2131364317;

    @IdRes
    public static final int line3 = 2131364319;

    @IdRes
    public static final int linear = 2131364327;

    /**
     * linearLayout, linearLayout2 and linearLayout3 are consecutive (2131364330 to 2131364332).
     * With no linearLayout1, the bare name sits at the position a 1 would take.
     */
    @IdRes
    public static final int linearLayout = 2131364330;

    @IdRes
    public static final int linearLayout2 = 2131364331;

    @IdRes
    public static final int linearLayout3 = 2131364332;

    @IdRes
    public static final int listMode = 2131364341;

    @IdRes
    public static final int list_container = 2131364343;

    @IdRes
    public static final int list_item = 2131364344;

    @IdRes
    public static final int list_view_fragment = 2131364351;

    @IdRes
    public static final int list_view_linear_layout = 2131364352;

    @IdRes
    public static final int list_view_no_message_view = 2131364353;

    @IdRes
    public static final int list_view_recycler_view = 2131364354;

    @IdRes
    public static final int ll_container = 2131364357;

    @IdRes
    public static final int ll_inner_container = 2131364370;

    @IdRes
    public static final int ll_left_container = 2131364373;

    @IdRes
    public static final int ll_root = 2131364376;

    @IdRes
    public static final int ll_rootview = 2131364377;

    @IdRes
    public static final int ll_section_2 = 2131364379;

    @IdRes
    public static final int ll_tag_container = 2131364382;

    @IdRes
    public static final int ll_topcontainer = 2131364383;

    @IdRes
    public static final int loader = 2131364384;

    @IdRes
    public static final int loading = 2131364395;

    @IdRes
    public static final int location_container = 2131364411;

    @IdRes
    public static final int location_dashed_underline = 2131364414;

    @IdRes
    public static final int logo = 2131364439;

    @IdRes
    public static final int logo_image = 2131364441;

    @IdRes
    public static final int lottieAnimationView = 2131364446;

    @IdRes
    public static final int lottieImageAnimaation = 2131364447;

    @IdRes
    public static final int lottie_layer_name = 2131364449;

    @IdRes
    public static final int masked = 2131364492;

    @IdRes
    public static final int media_actions = 2131364500;

    @IdRes
    public static final int media_image = 2131364502;

    @IdRes
    public static final int media_layout = 2131364503;

    /**
     * medium (2131364504) is separate from MEDIUM (2131361917) and from the MEDIUM_ weight family.
     * It lies 2578 above MEDIUM.
     */
    @IdRes
    public static final int medium = 2131364504;

    @IdRes
    public static final int message = 2131364544;

    @IdRes
    public static final int messageContainer = 2131364545;

    @IdRes
    public static final int messageText = 2131364546;

    @IdRes
    public static final int messageTitle = 2131364547;

    @IdRes
    public static final int metadata = 2131364550;

    @IdRes
    public static final int middle = 2131364552;

    @IdRes
    public static final int middleAndRightContainerBarrier = 2131364553;

    @IdRes
    public static final int middle_button = 2131364555;

    /**
     * mini (2131364557) is not MINI (2131361933), and nano (2131364579) and tiny (2131366424) are
     * ordinary ids in name order. Their values do not rank any size.
     */
    @IdRes
    public static final int mini = 2131364557;

    @IdRes
    public static final int motion_base = 2131364565;

    @IdRes
    public static final int msg = 2131364566;

    @IdRes
    public static final int msg_summary = 2131364567;

    @IdRes
    public static final int mtrl_child_content_container = 2131364568;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131364569;

    @IdRes
    public static final int multiply = 2131364571;

    @IdRes
    public static final int multitag_view = 2131364572;

    @IdRes
    public static final int muteButton = 2131364573;

    @IdRes
    public static final int nano = 2131364579;

    @IdRes
    public static final int navigation_header_container = 2131364586;

    @IdRes
    public static final int never = 2131364595;

    @IdRes
    public static final int no_message_view = 2131364622;

    @IdRes
    public static final int none = 2131364626;

    /**
     * normal (2131364628) is a different id from NORMAL (2131361940), 2688 lower. notice
     * (2131364630) follows after a one-value gap.
     */
    @IdRes
    public static final int normal = 2131364628;

    @IdRes
    public static final int notice = 2131364630;

    @IdRes
    public static final int notification_background = 2131364631;

    @IdRes
    public static final int notification_info = 2131364633;

    @IdRes
    public static final int notification_main = 2131364634;

    @IdRes
    public static final int notification_main_column = 2131364635;

    @IdRes
    public static final int notification_main_column_container = 2131364636;

    @IdRes
    public static final int nowrap = 2131364641;

    /**
     * off (2131364650) and on (2131364666) are 16 apart. They are independent ids, so toggling
     * between them means choosing the other constant, not flipping a bit or adding 1.
     */
    @IdRes
    public static final int off = 2131364650;

    @IdRes
    public static final int on = 2131364666;

    @IdRes
    public static final int onAttachStateChangeListener = 2131364667;

    @IdRes
    public static final int onDateChanged = 2131364668;

    /**
     * one (2131364669) is higher than four and five yet lower than three and two, which follows
     * only from alphabetical order. only_button (2131364670) comes directly after it.
     */
    @IdRes
    public static final int one = 2131364669;

    @IdRes
    public static final int only_button = 2131364670;

    @IdRes
    public static final int optional = 2131364677;

    @IdRes
    public static final int optionalDummy = 2131364679;

    @IdRes
    public static final int optionalTextView = 2131364681;

    @IdRes
    public static final int out_of_stock_tag = 2131364739;

    @IdRes
    public static final int outer_right_action = 2131364742;

    @IdRes
    public static final int outline = 2131364745;

    @IdRes
    public static final int overlayImageIcon = 2131364758;

    @IdRes
    public static final int overlayView = 2131364760;

    @IdRes
    public static final int overlay_container = 2131364762;

    @IdRes
    public static final int overlay_icon = 2131364775;

    @IdRes
    public static final int overlay_image = 2131364776;

    @IdRes
    public static final int overlay_text = 2131364780;

    @IdRes
    public static final int overlay_view = 2131364781;

    @IdRes
    public static final int pImageView = 2131364784;

    @IdRes
    public static final int packed = 2131364785;

    @IdRes
    public static final int pancake = 2131364817;

    @IdRes
    public static final int pancakeTitle = 2131364818;

    @IdRes
    public static final int pancake_item_container = 2131364819;

    @IdRes
    public static final int pancake_view = 2131364820;

    @IdRes
    public static final int parallax = 2131364821;

    @IdRes
    public static final int parent = 2131364824;

    @IdRes
    public static final int parentContainer = 2131364826;

    @IdRes
    public static final int parentLL = 2131364827;

    @IdRes
    public static final int parentLinearContainer = 2131364829;

    @IdRes
    public static final int parentPanel = 2131364830;

    @IdRes
    public static final int parentRelative = 2131364831;

    @IdRes
    public static final int parentView = 2131364832;

    @IdRes
    public static final int parent_matrix = 2131364835;

    @IdRes
    public static final int path = 2131364841;

    @IdRes
    public static final int pathRelative = 2131364842;

    @IdRes
    public static final int pausePlayRewindForward = 2131364843;

    @IdRes
    public static final int pb_checkout_cart = 2131364882;

    @IdRes
    public static final int pb_circle = 2131364883;

    @IdRes
    public static final int percent = 2131364887;

    @IdRes
    public static final int pill_container_ll = 2131364961;

    @IdRes
    public static final int pill_text_container = 2131364962;

    @IdRes
    public static final int pin = 2131364963;

    @IdRes
    public static final int playButton = 2131364982;

    @IdRes
    public static final int playerView = 2131364983;

    @IdRes
    public static final int position = 2131365005;

    @IdRes
    public static final int postLayout = 2131365011;

    @IdRes
    public static final int prefixIcon = 2131365016;

    @IdRes
    public static final int prefix_text = 2131365019;

    @IdRes
    public static final int prevRatingLayout = 2131365020;

    @IdRes
    public static final int previous_rating_tag = 2131365023;

    @IdRes
    public static final int previous_rating_text = 2131365024;

    @IdRes
    public static final int price = 2131365025;

    @IdRes
    public static final int priceText = 2131365027;

    @IdRes
    public static final int price_container = 2131365028;

    @IdRes
    public static final int pro_snippet_root_view = 2131365035;

    @IdRes
    public static final int product_action = 2131365041;

    @IdRes
    public static final int product_description = 2131365042;

    @IdRes
    public static final int product_name = 2131365043;

    @IdRes
    public static final int product_price = 2131365044;

    @IdRes
    public static final int progress = 2131365054;

    @IdRes
    public static final int progressView = 2131365059;

    @IdRes
    public static final int progress_bar = 2131365060;

    @IdRes
    public static final int progress_circular = 2131365065;

    @IdRes
    public static final int progress_horizontal = 2131365068;

    @IdRes
    public static final int progressiveViewParent = 2131365072;

    @IdRes
    public static final int pt_custom_cta1 = 2131365104;

    @IdRes
    public static final int pt_custom_cta2 = 2131365105;

    @IdRes
    public static final int pt_custom_cta3 = 2131365106;

    @IdRes
    public static final int pt_open_app_btn = 2131365107;

    @IdRes
    public static final int pt_player_view = 2131365108;

    @IdRes
    public static final int pt_video_close = 2131365109;

    @IdRes
    public static final int pt_video_fullscreen_btn = 2131365110;

    @IdRes
    public static final int pt_video_fullscreen_icon = 2131365111;

    @IdRes
    public static final int radial = 2131365125;

    @IdRes
    public static final int radio = 2131365126;

    @IdRes
    public static final int radio_button = 2131365129;

    /**
     * The rating constants mix spellings: ratingBar (2131365151) against rating_bar (2131365176),
     * ratingContainer (2131365154) against rating_container (2131365183), and ratingText
     * (2131365172) against rating_text (2131365207). Each pair gives two ids that never compare
     * equal.
     */
    @IdRes
    public static final int rating = 2131365150;

    @IdRes
    public static final int ratingBar = 2131365151;

    @IdRes
    public static final int ratingContainer = 2131365154;

    @IdRes
    public static final int ratingIcon = 2131365157;

    @IdRes
    public static final int ratingSnippet = 2131365161;

    /**
     * ratingSnippet, ratingSnippet1 and ratingSnippet2 are consecutive (2131365161 to 2131365163),
     * so the bare name again sits at the position a 0 would take.
     */
    @IdRes
    public static final int ratingSnippet1 = 2131365162;

    @IdRes
    public static final int ratingSnippet2 = 2131365163;

    @IdRes
    public static final int ratingStarItemFont = 2131365165;

    @IdRes
    public static final int ratingStarItemSubtitle = 2131365166;

    @IdRes
    public static final int ratingStarItemTitle = 2131365167;

    @IdRes
    public static final int ratingSubtitle = 2131365170;

    @IdRes
    public static final int ratingSubtitleSeparator = 2131365171;

    @IdRes
    public static final int ratingText = 2131365172;

    @IdRes
    public static final int ratingViewHorizontal = 2131365174;

    @IdRes
    public static final int ratingViewId = 2131365175;

    @IdRes
    public static final int rating_bar = 2131365176;

    @IdRes
    public static final int rating_container = 2131365183;

    @IdRes
    public static final int rating_ll = 2131365187;

    @IdRes
    public static final int rating_lyt = 2131365189;

    @IdRes
    public static final int rating_snippet_child_block = 2131365201;

    @IdRes
    public static final int rating_snippet_child_stars = 2131365202;

    @IdRes
    public static final int rating_snippet_child_tag = 2131365203;

    @IdRes
    public static final int rating_snippet_child_text = 2131365204;

    @IdRes
    public static final int rating_tag = 2131365205;

    @IdRes
    public static final int rating_text = 2131365207;

    @IdRes
    public static final int rating_value = 2131365210;

    @IdRes
    public static final int rating_view_barrier = 2131365212;

    @IdRes
    public static final int read_circle = 2131365216;

    @IdRes
    public static final int rectangles = 2131365229;

    /**
     * recyclerView (2131365231) and recycler_view (2131365235) are distinct ids, four apart. The
     * one referenced has to match the one assigned where the id is set.
     */
    @IdRes
    public static final int recyclerView = 2131365231;

    @IdRes
    public static final int recycler_view = 2131365235;

    @IdRes
    public static final int regular = 2131365262;

    @IdRes
    public static final int rel_lyt = 2131365263;

    @IdRes
    public static final int resCard = 2131365381;

    @IdRes
    public static final int resHeader = 2131365384;

    @IdRes
    public static final int resHeaderContainer = 2131365385;

    @IdRes
    public static final int resImage = 2131365386;

    @IdRes
    public static final int resRating = 2131365394;

    @IdRes
    public static final int resSubtitle = 2131365398;

    @IdRes
    public static final int resTitle = 2131365399;

    @IdRes
    public static final int restart = 2131365449;

    @IdRes
    public static final int restaurant_subtitle = 2131365491;

    @IdRes
    public static final int restaurant_thumb_image = 2131365492;

    @IdRes
    public static final int restaurant_title = 2131365495;

    @IdRes
    public static final int retryButton = 2131365496;

    @IdRes
    public static final int reverse = 2131365502;

    @IdRes
    public static final int reverseSawtooth = 2131365503;

    @IdRes
    public static final int reverse_char_counter = 2131365504;

    @IdRes
    public static final int rewindIcon = 2131365563;

    @IdRes
    public static final int ribbonEnd = 2131365565;

    /**
     * right (2131365575) starts a long run of right names. The camelCase ones, from rightAction
     * (2131365576) to rightViewsBarrier (2131365606), all sort before right_action_button
     * (2131365607) because capitals precede '_'. So rightButton is 2131365581 while right_button
     * is 2131365613.
     */
    @IdRes
    public static final int right = 2131365575;

    @IdRes
    public static final int rightAction = 2131365576;

    @IdRes
    public static final int rightArrowPos0 = 2131365578;

    @IdRes
    public static final int rightBarrier = 2131365579;

    @IdRes
    public static final int rightButton = 2131365581;

    @IdRes
    public static final int rightContainer = 2131365583;

    @IdRes
    public static final int rightContainerBarrier = 2131365584;

    @IdRes
    public static final int rightFilterLayout = 2131365587;

    @IdRes
    public static final int rightGuideline = 2131365588;

    @IdRes
    public static final int rightIcon = 2131365589;

    @IdRes
    public static final int rightImage = 2131365590;

    @IdRes
    public static final int rightImageContainer = 2131365592;

    @IdRes
    public static final int rightImageIcon = 2131365593;

    @IdRes
    public static final int rightInfoContainer = 2131365594;

    @IdRes
    public static final int rightSubtitle = 2131365598;

    @IdRes
    public static final int rightTag = 2131365599;

    @IdRes
    public static final int rightTextView = 2131365602;

    @IdRes
    public static final int rightTitle = 2131365603;

    @IdRes
    public static final int rightViewsBarrier = 2131365606;

    @IdRes
    public static final int right_action_button = 2131365607;

    @IdRes
    public static final int right_button = 2131365613;

    @IdRes
    public static final int right_icon = 2131365616;

    @IdRes
    public static final int right_icon_container = 2131365617;

    /**
     * right_image (2131365620) and rightImage (2131365590) are 30 apart. right_icon (2131365616)
     * and rightIcon (2131365589) are 27 apart. Since the offsets differ, no single shift converts
     * one naming style to the other.
     */
    @IdRes
    public static final int right_image = 2131365620;

    @IdRes
    public static final int right_info_container = 2131365621;

    @IdRes
    public static final int right_info_title = 2131365622;

    @IdRes
    public static final int right_side = 2131365624;

    @IdRes
    public static final int right_to_left = 2131365631;

    @IdRes
    public static final int root = 2131365644;

    @IdRes
    public static final int rootContainer = 2131365645;

    @IdRes
    public static final int rootContainerView = 2131365646;

    @IdRes
    public static final int rootLayout = 2131365648;

    /**
     * root_container (2131365652) and rootContainer (2131365645) are separate ids, and root
     * (2131365644) directly precedes rootContainer. rootContainerView (2131365646) and rootLayout
     * (2131365648) fill out the camelCase group before the underscored names.
     */
    @IdRes
    public static final int root_container = 2131365652;

    @IdRes
    public static final int root_view = 2131365664;

    @IdRes
    public static final int rounded = 2131365665;

    @IdRes
    public static final int rounded_dashed = 2131365667;

    @IdRes
    public static final int rounded_image_view = 2131365670;

    @IdRes
    public static final int rounded_outline = 2131365671;

    @IdRes
    public static final int row = 2131365672;

    @IdRes
    public static final int row_reverse = 2131365674;

    @IdRes
    public static final int rv = 2131365678;

    @IdRes
    public static final int satellite = 2131365711;

    @IdRes
    public static final int save_image_matrix = 2131365718;

    @IdRes
    public static final int save_non_transition_alpha = 2131365719;

    @IdRes
    public static final int save_scale_type = 2131365721;

    @IdRes
    public static final int sawtooth = 2131365723;

    @IdRes
    public static final int scallop = 2131365725;

    @IdRes
    public static final int scratchviewcontainer = 2131365732;

    @IdRes
    public static final int screen = 2131365733;

    @IdRes
    public static final int scrollIndicatorDown = 2131365735;

    @IdRes
    public static final int scrollIndicatorUp = 2131365736;

    @IdRes
    public static final int scrollView = 2131365737;

    @IdRes
    public static final int scrollable = 2131365741;

    @IdRes
    public static final int search_badge = 2131365749;

    @IdRes
    public static final int search_bar = 2131365750;

    @IdRes
    public static final int search_button = 2131365753;

    @IdRes
    public static final int search_close_btn = 2131365754;

    @IdRes
    public static final int search_edit_frame = 2131365756;

    @IdRes
    public static final int search_go_btn = 2131365763;

    @IdRes
    public static final int search_mag_icon = 2131365766;

    @IdRes
    public static final int search_plate = 2131365768;

    @IdRes
    public static final int search_src_text = 2131365770;

    @IdRes
    public static final int search_voice_btn = 2131365772;

    @IdRes
    public static final int secondImageTag = 2131365776;

    @IdRes
    public static final int second_button = 2131365779;

    @IdRes
    public static final int second_view = 2131365788;

    @IdRes
    public static final int secondary_tag_slugs_ll = 2131365793;

    @IdRes
    public static final int secondary_text_container = 2131365794;

    @IdRes
    public static final int seeAll = 2131365815;

    @IdRes
    public static final int seeAllTV = 2131365817;

    @IdRes
    public static final int seekBar = 2131365818;

    @IdRes
    public static final int seekbarTime = 2131365820;

    @IdRes
    public static final int select_dialog_listview = 2131365826;

    @IdRes
    public static final int selected = 2131365830;

    @IdRes
    public static final int semibold = 2131365833;

    /**
     * sep, sep1 and sep2 are consecutive (2131365836 to 2131365838), and separator, separator1 and
     * separator2 are consecutive (2131365840 to 2131365842). sep_subtitle (2131365839) falls
     * between the two trios, so separator is sep + 4, not sep + 3.
     */
    @IdRes
    public static final int sep = 2131365836;

    @IdRes
    public static final int sep1 = 2131365837;

    @IdRes
    public static final int sep2 = 2131365838;

    @IdRes
    public static final int sep_subtitle = 2131365839;

    @IdRes
    public static final int separator = 2131365840;

    @IdRes
    public static final int separator1 = 2131365841;

    @IdRes
    public static final int separator2 = 2131365842;

    @IdRes
    public static final int separator_home_infinity = 2131365851;

    @IdRes
    public static final int shareButton = 2131365866;

    @IdRes
    public static final int shimmer_cart_payment = 2131365889;

    @IdRes
    public static final int shimmer_slots = 2131365897;

    @IdRes
    public static final int shimmer_time_one = 2131365899;

    @IdRes
    public static final int shortcut = 2131365906;

    @IdRes
    public static final int showcase_logo_image = 2131365923;

    @IdRes
    public static final int simple_message_frame_layout = 2131365929;

    @IdRes
    public static final int simple_message_relative_layout = 2131365930;

    @IdRes
    public static final int simple_progress_frame_layout = 2131365931;

    @IdRes
    public static final int sin = 2131365932;

    @IdRes
    public static final int singleTagSnippetTag = 2131365933;

    @IdRes
    public static final int sliderDots = 2131365942;

    /**
     * small (2131365943) is separate from SMALL (2131362012). small_icon (2131365945) follows
     * smallLabel (2131365944) because capitals precede '_'.
     */
    @IdRes
    public static final int small = 2131365943;

    @IdRes
    public static final int smallLabel = 2131365944;

    @IdRes
    public static final int small_icon = 2131365945;

    /**
     * small_image1 (2131365946) is followed by small_image1_collapsed (2131365947), then
     * small_image2 (2131365948), and so on to small_image3_collapsed (2131365951). Each base name
     * and its collapsed form are interleaved, so small_image1 + 1 is the collapsed variant, and
     * small_imageN is 2131365946 + 2 × (N − 1).
     */
    @IdRes
    public static final int small_image1 = 2131365946;

    @IdRes
    public static final int small_image1_collapsed = 2131365947;

    @IdRes
    public static final int small_image2 = 2131365948;

    @IdRes
    public static final int small_image2_collapsed = 2131365949;

    @IdRes
    public static final int small_image3 = 2131365950;

    @IdRes
    public static final int small_image3_collapsed = 2131365951;

    @IdRes
    public static final int snackbar_action = 2131365954;

    @IdRes
    public static final int snackbar_text = 2131365955;

    @IdRes
    public static final int snippet = 2131365958;

    @IdRes
    public static final int snippet_37_root_container = 2131365963;

    @IdRes
    public static final int snippet_48_root_container = 2131365964;

    @IdRes
    public static final int snippet_card = 2131365965;

    @IdRes
    public static final int software = 2131365984;

    @IdRes
    public static final int solid = 2131365985;

    @IdRes
    public static final int space = 2131365987;

    @IdRes
    public static final int space2 = 2131365988;

    @IdRes
    public static final int space_around = 2131365989;

    @IdRes
    public static final int space_between = 2131365990;

    @IdRes
    public static final int space_evenly = 2131365991;

    @IdRes
    public static final int space_view = 2131365992;

    @IdRes
    public static final int spacer = 2131365993;

    @IdRes
    public static final int spherical_view = 2131365997;

    @IdRes
    public static final int spline = 2131366003;

    @IdRes
    public static final int split_action_bar = 2131366004;

    @IdRes
    public static final int spread = 2131366005;

    @IdRes
    public static final int spread_inside = 2131366006;

    @IdRes
    public static final int square = 2131366007;

    @IdRes
    public static final int squareImageView = 2131366008;

    @IdRes
    public static final int square_media_image = 2131366009;

    @IdRes
    public static final int src_atop = 2131366010;

    @IdRes
    public static final int src_in = 2131366011;

    @IdRes
    public static final int src_over = 2131366012;

    @IdRes
    public static final int standard = 2131366018;

    /**
     * star1 to star5 are consecutive (2131366019 to 2131366023), so for N from 1 to 5, starN
     * equals 2131366018 + N; star3, for example, is 2131366018 + 3 = 2131366021. No other constant
     * lies inside that range.
     */
    @IdRes
    public static final int star1 = 2131366019;

    @IdRes
    public static final int star2 = 2131366020;

    @IdRes
    public static final int star3 = 2131366021;

    @IdRes
    public static final int star4 = 2131366022;

    @IdRes
    public static final int star5 = 2131366023;

    @IdRes
    public static final int start = 2131366027;

    @IdRes
    public static final int startBarrier = 2131366028;

    @IdRes
    public static final int startHorizontal = 2131366030;

    @IdRes
    public static final int startVertical = 2131366032;

    @IdRes
    public static final int start_guideline = 2131366034;

    @IdRes
    public static final int staticLayout = 2131366040;

    @IdRes
    public static final int staticPostLayout = 2131366041;

    @IdRes
    public static final int statusContainer = 2131366043;

    @IdRes
    public static final int status_bar_latest_event_content = 2131366050;

    @IdRes
    public static final int stepper = 2131366051;

    @IdRes
    public static final int stop = 2131366075;

    @IdRes
    public static final int stretch = 2131366078;

    /**
     * subTitle (2131366088) and subtitle (2131366112) differ only in the case of one letter and
     * are 24 apart. subTitle1 to subTitle3 (2131366089 to 2131366091) directly follow subTitle and
     * are separate from subtitle1 to subtitle3.
     */
    @IdRes
    public static final int subTitle = 2131366088;

    @IdRes
    public static final int subTitle1 = 2131366089;

    @IdRes
    public static final int subTitle2 = 2131366090;

    @IdRes
    public static final int subTitle3 = 2131366091;

    /**
     * subitle (2131366097), subtile (2131366107), subtitl1 (2131366111) and subtitle (2131366112)
     * are four separate constants with four different values. A reference resolves only to the
     * exact name written.
     */
    @IdRes
    public static final int subitle = 2131366097;

    @IdRes
    public static final int submenuarrow = 2131366098;

    @IdRes
    public static final int submit_area = 2131366101;

    /**
     * subtile, subtile1 and subtile2 are consecutive (2131366107 to 2131366109), in the same
     * bare-then-numbered pattern as sep and separator.
     */
    @IdRes
    public static final int subtile = 2131366107;

    @IdRes
    public static final int subtile1 = 2131366108;

    @IdRes
    public static final int subtile2 = 2131366109;

    @IdRes
    public static final int subtitl1 = 2131366111;

    @IdRes
    public static final int subtitle = 2131366112;

    @IdRes
    public static final int subtitle1 = 2131366113;

    @IdRes
    public static final int subtitle1Container = 2131366114;

    /**
     * subtitle2 (2131366119) is six above subtitle1 (2131366113), because subtitle1Container and
     * three other camelCase or underscored names sort between them. Adding 1 to subtitle1 gives
     * subtitle1Container.
     */
    @IdRes
    public static final int subtitle2 = 2131366119;

    @IdRes
    public static final int subtitle2CopyGroup = 2131366120;

    @IdRes
    public static final int subtitle2Dummy = 2131366121;

    @IdRes
    public static final int subtitle2TextView = 2131366122;

    @IdRes
    public static final int subtitle2_container = 2131366124;

    @IdRes
    public static final int subtitle3 = 2131366125;

    @IdRes
    public static final int subtitle3Mock = 2131366126;

    @IdRes
    public static final int subtitle3TextView = 2131366127;

    /**
     * subtitle4 is 2131366128. Stepping from subtitle3 (2131366125) to subtitle4 is +3, since
     * subtitle3Mock and subtitle3TextView intervene, and from subtitle4 to subtitle5 is +2, past
     * subtitle4_suffix_icon. subtitle5 to subtitle7 then step by 1. A numbered subtitle can only
     * be reached by naming it.
     */
    @IdRes
    public static final int subtitle4 = 2131366128;

    @IdRes
    public static final int subtitle4_suffix_icon = 2131366129;

    @IdRes
    public static final int subtitle5 = 2131366130;

    @IdRes
    public static final int subtitle6 = 2131366131;

    @IdRes
    public static final int subtitle7 = 2131366132;

    @IdRes
    public static final int subtitleContainer = 2131366133;

    @IdRes
    public static final int subtitleDummy = 2131366134;

    @IdRes
    public static final int subtitleSeparator = 2131366135;

    @IdRes
    public static final int subtitleTextView = 2131366137;

    @IdRes
    public static final int subtitleTv = 2131366138;

    @IdRes
    public static final int subtitle_image = 2131366143;

    @IdRes
    public static final int subtitle_image_dummy = 2131366144;

    @IdRes
    public static final int surface_view = 2131366169;

    @IdRes
    public static final int swipe_button_background = 2131366173;

    @IdRes
    public static final int swipe_text = 2131366175;

    @IdRes
    public static final int symbolLeft = 2131366182;

    @IdRes
    public static final int symbolRight = 2131366183;

    @IdRes
    public static final int tabMode = 2131366201;

    @IdRes
    public static final int tab_layout = 2131366209;

    @IdRes
    public static final int tab_tag = 2131366211;

    @IdRes
    public static final int tab_title = 2131366212;

    /**
     * tag, tag1 and tag2 are consecutive (2131366221 to 2131366223). tagBannerId (2131366224)
     * follows because digits sort before capitals.
     */
    @IdRes
    public static final int tag = 2131366221;

    @IdRes
    public static final int tag1 = 2131366222;

    @IdRes
    public static final int tag2 = 2131366223;

    @IdRes
    public static final int tagBannerId = 2131366224;

    @IdRes
    public static final int tagContainer = 2131366225;

    @IdRes
    public static final int tagLayout = 2131366232;

    @IdRes
    public static final int tagPillsData = 2131366234;

    @IdRes
    public static final int tagView = 2131366236;

    @IdRes
    public static final int tagViewIcon = 2131366237;

    @IdRes
    public static final int tagViewText = 2131366238;

    @IdRes
    public static final int tag_accessibility_actions = 2131366239;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131366240;

    @IdRes
    public static final int tag_accessibility_heading = 2131366241;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131366242;

    @IdRes
    public static final int tag_layout = 2131366251;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131366257;

    @IdRes
    public static final int tag_top = 2131366261;

    @IdRes
    public static final int tag_transition_group = 2131366262;

    @IdRes
    public static final int tag_triangle_view = 2131366263;

    /**
     * tag_unhandled_key_event_manager (2131366264) and tag_unhandled_key_listeners (2131366265)
     * are adjacent because "e" sorts before "l". They follow tag_triangle_view directly, so the
     * tag_ names end with this pair.
     */
    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131366264;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131366265;

    @IdRes
    public static final int template_layout = 2131366286;

    @IdRes
    public static final int terrain = 2131366294;

    @IdRes
    public static final int tertiary_pill_tag = 2131366296;

    @IdRes
    public static final int tester = 2131366298;

    @IdRes
    public static final int text = 2131366299;

    @IdRes
    public static final int text2 = 2131366301;

    @IdRes
    public static final int textButton = 2131366305;

    @IdRes
    public static final int textContainer = 2131366306;

    @IdRes
    public static final int textContainerImage = 2131366307;

    @IdRes
    public static final int textContainerSubtitle = 2131366308;

    @IdRes
    public static final int textContainerTitle = 2131366309;

    @IdRes
    public static final int textLayout = 2131366312;

    @IdRes
    public static final int textSpacerNoButtons = 2131366313;

    @IdRes
    public static final int textSpacerNoTitle = 2131366314;

    @IdRes
    public static final int textStrip = 2131366316;

    @IdRes
    public static final int textStripLayout = 2131366317;

    @IdRes
    public static final int textTagsContainer = 2131366318;

    @IdRes
    public static final int textView1 = 2131366319;

    @IdRes
    public static final int textView2 = 2131366320;

    @IdRes
    public static final int textView3 = 2131366321;

    @IdRes
    public static final int textWatcher = 2131366329;

    @IdRes
    public static final int text_container = 2131366336;

    @IdRes
    public static final int text_input_field = 2131366339;

    @IdRes
    public static final int text_input_password_toggle = 2131366341;

    @IdRes
    public static final int text_layout = 2131366342;

    @IdRes
    public static final int text_layout_container = 2131366343;

    @IdRes
    public static final int text_view = 2131366347;

    @IdRes
    public static final int text_view_title = 2131366353;

    @IdRes
    public static final int textinput_counter = 2131366355;

    @IdRes
    public static final int textinput_error = 2131366356;

    @IdRes
    public static final int textinput_helper_text = 2131366357;

    @IdRes
    public static final int texture_view = 2131366358;

    @IdRes
    public static final int thin = 2131366363;

    /**
     * three (2131366367) lies between one (2131364669) and two (2131366827) only because of
     * alphabetical order. The count it names cannot be computed from its value.
     */
    @IdRes
    public static final int three = 2131366367;

    @IdRes
    public static final int thumb = 2131366368;

    @IdRes
    public static final int thumbnailView = 2131366371;

    @IdRes
    public static final int ticketView = 2131366380;

    @IdRes
    public static final int time = 2131366400;

    @IdRes
    public static final int timeline_container = 2131366404;

    @IdRes
    public static final int timeline_item_container = 2131366406;

    @IdRes
    public static final int timestamp = 2131366413;

    @IdRes
    public static final int timestamp_linear_layout = 2131366414;

    @IdRes
    public static final int timestamp_relative_layout = 2131366415;

    @IdRes
    public static final int tiny = 2131366424;

    /**
     * title, title1 and title2 are consecutive (2131366433 to 2131366435), followed by
     * titleContainer at 2131366436. title_space (2131366459) and the other underscored names come
     * after the camelCase group.
     */
    @IdRes
    public static final int title = 2131366433;

    @IdRes
    public static final int title1 = 2131366434;

    @IdRes
    public static final int title2 = 2131366435;

    @IdRes
    public static final int titleContainer = 2131366436;

    @IdRes
    public static final int titleDividerNoCustom = 2131366437;

    @IdRes
    public static final int titleDummy = 2131366438;

    @IdRes
    public static final int titleHeader = 2131366439;

    @IdRes
    public static final int titleImage = 2131366440;

    @IdRes
    public static final int titleStartIcon = 2131366441;

    @IdRes
    public static final int titleText = 2131366443;

    @IdRes
    public static final int titleTextView = 2131366444;

    @IdRes
    public static final int titleTv = 2131366445;

    @IdRes
    public static final int titleView = 2131366447;

    @IdRes
    public static final int title_space = 2131366459;

    @IdRes
    public static final int title_subtitle_container = 2131366461;

    @IdRes
    public static final int title_suffix = 2131366462;

    @IdRes
    public static final int title_tag = 2131366463;

    @IdRes
    public static final int title_template = 2131366464;

    @IdRes
    public static final int toast_root = 2131366469;

    @IdRes
    public static final int toolbar = 2131366484;

    @IdRes
    public static final int toolbarTitle = 2131366489;

    /**
     * toolbar_action1 and toolbar_action2 are consecutive (2131366490 and 2131366491).
     * toolbarTitle (2131366489) sits directly before them because 'T' (84) sorts before '_' (95).
     */
    @IdRes
    public static final int toolbar_action1 = 2131366490;

    @IdRes
    public static final int toolbar_action2 = 2131366491;

    @IdRes
    public static final int top = 2131366516;

    @IdRes
    public static final int topBarrier = 2131366517;

    @IdRes
    public static final int topContainer = 2131366518;

    @IdRes
    public static final int topContainerBottomSeparator = 2131366521;

    @IdRes
    public static final int topContainerImage = 2131366522;

    @IdRes
    public static final int topContainerStub = 2131366526;

    @IdRes
    public static final int topContainerSubtitle = 2131366527;

    @IdRes
    public static final int topContainerSubtitle2 = 2131366529;

    @IdRes
    public static final int topContainerTitle = 2131366531;

    @IdRes
    public static final int topImage = 2131366533;

    @IdRes
    public static final int topImageBarrier = 2131366534;

    @IdRes
    public static final int topLeftTag = 2131366538;

    @IdRes
    public static final int topPanel = 2131366539;

    @IdRes
    public static final int topRightButton = 2131366540;

    @IdRes
    public static final int topSeperator = 2131366542;

    @IdRes
    public static final int topTag = 2131366544;

    @IdRes
    public static final int top_connecting_link = 2131366547;

    @IdRes
    public static final int top_guideline = 2131366551;

    @IdRes
    public static final int top_left_image = 2131366553;

    @IdRes
    public static final int top_left_tag = 2131366554;

    @IdRes
    public static final int top_right_tag = 2131366560;

    @IdRes
    public static final int top_space = 2131366566;

    @IdRes
    public static final int top_tag1 = 2131366569;

    @IdRes
    public static final int top_tag2 = 2131366570;

    @IdRes
    public static final int top_tags_view = 2131366571;

    @IdRes
    public static final int top_text_container = 2131366572;

    @IdRes
    public static final int top_to_bottom = 2131366573;

    @IdRes
    public static final int touch_outside = 2131366593;

    @IdRes
    public static final int track = 2131366594;

    /**
     * trailing_block_1, trailing_block_2 and trailing_block_root are consecutive (2131366596 to
     * 2131366598). The root comes last because digits sort before 'r'.
     */
    @IdRes
    public static final int trailing_block_1 = 2131366596;

    @IdRes
    public static final int trailing_block_2 = 2131366597;

    @IdRes
    public static final int trailing_block_root = 2131366598;

    @IdRes
    public static final int transition_current_scene = 2131366606;

    @IdRes
    public static final int transition_layout_save = 2131366607;

    @IdRes
    public static final int transition_position = 2131366608;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131366609;

    @IdRes
    public static final int transition_transform = 2131366610;

    @IdRes
    public static final int trending_search_container = 2131366618;

    @IdRes
    public static final int trending_search_flexboxlayout = 2131366619;

    @IdRes
    public static final int triangle = 2131366620;

    @IdRes
    public static final int tv_action_text = 2131366628;

    @IdRes
    public static final int tv_btn_text_description = 2131366632;

    @IdRes
    public static final int tv_cart_message = 2131366637;

    @IdRes
    public static final int tv_cell_sub_title = 2131366638;

    @IdRes
    public static final int tv_cell_title = 2131366639;

    @IdRes
    public static final int tv_check_box_sub_title = 2131366641;

    @IdRes
    public static final int tv_check_box_title = 2131366642;

    @IdRes
    public static final int tv_checkout_subtitle = 2131366643;

    @IdRes
    public static final int tv_checkout_title = 2131366644;

    @IdRes
    public static final int tv_feature_set = 2131366701;

    @IdRes
    public static final int tv_footer = 2131366703;

    @IdRes
    public static final int tv_payment_subtitle = 2131366756;

    @IdRes
    public static final int tv_payment_title = 2131366757;

    @IdRes
    public static final int tv_progress_subtitle = 2131366759;

    @IdRes
    public static final int tv_progress_title = 2131366760;

    @IdRes
    public static final int tv_ribbon = 2131366766;

    @IdRes
    public static final int tv_subtitle = 2131366789;

    @IdRes
    public static final int tv_subtitle2 = 2131366791;

    @IdRes
    public static final int tv_subtitle_rb = 2131366796;

    @IdRes
    public static final int tv_switch = 2131366798;

    @IdRes
    public static final int tv_switch_end_button = 2131366799;

    @IdRes
    public static final int tv_tag_subtitle = 2131366802;

    @IdRes
    public static final int tv_tag_title = 2131366803;

    @IdRes
    public static final int tv_text_button_sub_title = 2131366805;

    @IdRes
    public static final int tv_text_button_title = 2131366806;

    @IdRes
    public static final int tv_title = 2131366813;

    @IdRes
    public static final int tv_title_rb = 2131366817;

    /**
     * two (2131366827) is the highest of the five number words, 3359 above five. Only alphabetical
     * order places it there.
     */
    @IdRes
    public static final int two = 2131366827;

    @IdRes
    public static final int type9Image = 2131366828;

    @IdRes
    public static final int type9Text = 2131366829;

    @IdRes
    public static final int type_3_container = 2131366830;

    @IdRes
    public static final int type_9_root = 2131366831;

    @IdRes
    public static final int unchecked = 2131366835;

    @IdRes
    public static final int unclicked = 2131366836;

    @IdRes
    public static final int uniform = 2131366838;

    @IdRes
    public static final int unlabeled = 2131366840;

    @IdRes
    public static final int up = 2131366845;

    @IdRes
    public static final int user_rating_view = 2131366881;

    @IdRes
    public static final int veg_non_veg_icon = 2131366922;

    /**
     * veritcal_subtitles (2131366932) sorts just before vertical (2131366933) because its fourth
     * letter 'i' comes before 't'. It is a separate constant from vertical_subtitle (2131366948)
     * and from vertical_subtitles_container (2131366949).
     */
    @IdRes
    public static final int veritcal_subtitles = 2131366932;

    /**
     * vertical (2131366933) is distinct from VERTICAL (2131362064), 4869 lower. vertical_separator
     * (2131366946) and the other underscored names follow the camelCase verticalSubtitles group.
     */
    @IdRes
    public static final int vertical = 2131366933;

    /**
     * verticalSubtitiles (2131366937) and verticalSubtitles (2131366938) are two constants one
     * apart, ordered by 'i' before 'l' at the eighteenth character. A reference to one never
     * yields the other's value.
     */
    @IdRes
    public static final int verticalSubtitiles = 2131366937;

    @IdRes
    public static final int verticalSubtitles = 2131366938;

    @IdRes
    public static final int verticalSubtitlesLL = 2131366939;

    @IdRes
    public static final int vertical_separator = 2131366946;

    @IdRes
    public static final int vertical_separator_2 = 2131366947;

    @IdRes
    public static final int vertical_subtitle = 2131366948;

    @IdRes
    public static final int vertical_subtitles_container = 2131366949;

    @IdRes
    public static final int videoSnippetParent = 2131366952;

    @IdRes
    public static final int videoSubtitle = 2131366953;

    @IdRes
    public static final int video_frame = 2131366955;

    @IdRes
    public static final int video_layout = 2131366956;

    @IdRes
    public static final int view = 2131366959;

    @IdRes
    public static final int viewPager = 2131366962;

    @IdRes
    public static final int viewPagerCustomDuration = 2131366963;

    @IdRes
    public static final int viewPagerType3Image = 2131366965;

    @IdRes
    public static final int viewPagerType3Subtitle = 2131366966;

    @IdRes
    public static final int viewPagerType3Title = 2131366967;

    @IdRes
    public static final int viewPagerType4Image = 2131366968;

    @IdRes
    public static final int viewPagerType4Subtitle = 2131366969;

    @IdRes
    public static final int viewPagerType4Title = 2131366970;

    @IdRes
    public static final int view_flipper = 2131366981;

    @IdRes
    public static final int view_offset_helper = 2131366982;

    @IdRes
    public static final int view_pager = 2131366985;

    @IdRes
    public static final int view_pager_offset = 2131366988;

    @IdRes
    public static final int view_switcher = 2131366991;

    /**
     * visible (2131367011) is the highest of the three visibility-named ids, above gone and
     * invisible only because 'v' sorts last. Its value carries no visibility meaning.
     */
    @IdRes
    public static final int visible = 2131367011;

    @IdRes
    public static final int vsearch_parent = 2131367020;

    @IdRes
    public static final int when_playing = 2131367039;

    @IdRes
    public static final int wide = 2131367040;

    @IdRes
    public static final int wrap = 2131367049;

    @IdRes
    public static final int wrap_content = 2131367050;

    @IdRes
    public static final int wrap_reverse = 2131367051;

    /**
     * zButton (2131367057), zImage (2131367060) and zImageContainer (2131367061) come before
     * z_tip_pill_view_card (2131367065). Their second letters are capitals, and capitals precede
     * '_'. Then follow zoom (2131367099) and the ztag and ztip names, in ASCII order.
     */
    @IdRes
    public static final int zButton = 2131367057;

    @IdRes
    public static final int zImage = 2131367060;

    @IdRes
    public static final int zImageContainer = 2131367061;

    @IdRes
    public static final int z_tip_pill_view_card = 2131367065;

    @IdRes
    public static final int z_tip_pill_view_container = 2131367066;

    @IdRes
    public static final int zoom = 2131367099;

    /**
     * ztag, ztag_image and ztag_text are consecutive (2131367110 to 2131367112). The bare name
     * sorts first because it is a prefix of the other two.
     */
    @IdRes
    public static final int ztag = 2131367110;

    @IdRes
    public static final int ztag_image = 2131367111;

    @IdRes
    public static final int ztag_text = 2131367112;

    @IdRes
    public static final int ztip_tag_view_bottom_tag = 2131367113;

    @IdRes
    public static final int ztip_tag_view_image = 2131367114;

    @IdRes
    public static final int ztip_tag_view_ll = 2131367115;

    /**
     * ztip_tag_view_title holds the largest value in the class, 2131367116, and BOLD_400 holds the
     * smallest, 2131361815. Between them lie 5302 possible values, of which the 1181 constants
     * here use only a part, so an arbitrary int inside that range is not necessarily one of these
     * ids.
     */
    @IdRes
    public static final int ztip_tag_view_title = 2131367116;
}
