/*
 * Static helpers that parse small values and build styled, clickable text for the UI. The colour
 * parsers add a missing '#'; on failure they log and fall back to 0 or to a caller default. The
 * user-tag and user-name formatters look up display names by integer id and mark each name with a
 * colour and bold StyleSpan. They attach ClickableSpans that pass the id to a PhotoCallback. Those
 * spans override updateDrawState with an empty body, so linked names keep the other spans' styling
 * and get no default underline or link colour. No method keeps state between calls.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import app.commons.callbacks.PhotoCallback;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpanTextUtils {

    /**
     * The size parameter is joined with '&', so str is expected to carry a query string already.
     * For example ("img?id=7", 200, 100) gives "img?id=7&size=200x100". There is no check for '?',
     * and a null str becomes the text "null".
     */
    public static String appendImageSize(String str, int imageWidth, int imageHight) {
        return str + "&size=" + imageWidth + "x" + imageHight;
    }

    /**
     * Copies each key and value into a HashMap sized to the list. When two entries share a key,
     * the later one wins, and a null list throws NullPointerException.
     */
    public static Map<String, String> toKeyValueMap(List<KeyValue> list) {
        HashMap hashMap = new HashMap(list.size());
        for (KeyValue keyValue : list) {
            hashMap.put(keyValue.getKey(), keyValue.getValue());
        }
        return hashMap;
    }

    /**
     * Builds a LinkSpan with underlining off; a color of 0 leaves the default link colour in
     * place.
     */
    public static ClickableSpan createLinkSpan(int color, View.OnClickListener onClickListener) {
        return new LinkSpan(onClickListener, false, color);
    }

    /**
     * Returns 0 for null or empty input and for anything Color.parseColor rejects, which is logged
     * first. A result of 0 therefore cannot be told apart from a parsed, fully transparent colour.
     */
    public static int parseColorSafe(String str) {
        if (str == null || str.isEmpty())
            return 0;
        try {
            String str2 = "#";
            // The check uses contains, not startsWith. "FF0000" becomes "#FF0000" and parses to
            // 0xFFFF0000, while "FF#00" passes through unchanged and fails. Since a '#' is always
            // present, colour names such as "red" become "#red" and are rejected.
            if (!str.contains(str2)) {
                str = str2 + str;
            }
            return Color.parseColor(str);
        } catch (IllegalArgumentException e) {
            ZCrashLogger.logException(e);
            return 0;
        }
    }

    /**
     * Adds the '#' prefix in the same way as parseColorSafe, but empty input and every failure
     * give defaultColor. The second catch also logs any error that is not an
     * IllegalArgumentException before it falls through to the default.
     */
    public static int parseColorOr(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            String str2 = "#";

            if (!color.contains(str2)) {
                color = str2 + color;
            }
            int parsedColor = Color.parseColor(color);
            return parsedColor;
        } catch (IllegalArgumentException e) {
            ZCrashLogger.logException(e);
        } catch (Exception e2) {
            ZCrashLogger.logException(e2);
        }
        return defaultColor;
    }

    /**
     * Appends substring to text, then marks the first occurrence of substring in the result with
     * each non-null style in moreSpans. For text "Hello " and substring "World", the result is
     * "Hello World" and the spans cover offsets 6 to 11. If text already contains substring, that
     * earlier match is marked instead. Blank or whitespace-only input gives an empty string, and a
     * null argument throws at toString.
     */
    public static SpannableString spanSubstring(CharSequence text, CharSequence substring, CharacterStyle spanToBeApplied, CharacterStyle... moreSpans) {
        if (TextUtils.isEmpty(text.toString().trim()) || TextUtils.isEmpty(substring.toString().trim())) {
            return new SpannableString("");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(substring);
        String fullString = builder.toString();
        SpannableString result = new SpannableString(builder);

        for (CharacterStyle style : moreSpans) {
            if (style != null) {
                int startIndex = fullString.indexOf(substring.toString());
                int endIndex = fullString.indexOf(substring.toString()) + substring.length();
                result.setSpan(style, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    /**
     * True only when the stored "access_token" is non-empty, the stored "uid" is nonzero and
     * Prefs.getUid() is nonzero. Any exception, including the Kotlin null check rejecting a null
     * token, is logged and reported as false.
     */
    public static boolean hasOldAccessToken() {
        try {
            CharSequence accessToken = Prefs.getString("access_token", "");
            Intrinsics.checkNotNullExpressionValue(accessToken, "getOldAccessToken()");
            if (accessToken.length() > 0 && Prefs.getInt("uid", 0) != 0) {
                return Prefs.getUid() != 0;
            }
            return false;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return false;
        }
    }

    /**
     * Turns newlines into <br /> and parses the text as HTML. It then replaces each "{uid:N}"
     * placeholder with the name mapped to N, shown bold and absolute black and, when clickable,
     * reporting N on a click. An unmapped N becomes "Tag". Names are inserted after the HTML step,
     * so markup inside a name stays plain text.
     */
    public static SpannableStringBuilder formatUserTags(String str, Map<Integer, String> map, boolean clickable, PhotoCallback photoCallback) {
        if (str == null) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Html.fromHtml(str.replaceAll("\n", "<br />")));
        if (map == null) {
            return spannableStringBuilder;
        }
        // Plain-text mirror of the builder. Each replacement goes to both, so offsets found in the
        // string stay valid in the builder. For "Hi {uid:42}!" with 42 mapped to "Ann", the
        // placeholder runs from 3 to 10 and the id is read from 8 to 10. Both copies become "Hi
        // Ann!", and the name spans cover 3 to 6.
        String spannableStringBuilder2 = spannableStringBuilder.toString();
        int indexOf;
        // Each pass rewrites the first placeholder left in the text, so placeholders are handled
        // from left to right.
        while (spannableStringBuilder2.contains("{uid:")) {
            try {
                indexOf = spannableStringBuilder2.indexOf("{uid:");
                int indexOf2 = spannableStringBuilder2.indexOf("}", indexOf);
                // The id is the text between the five characters of "{uid:" and the next "}".
                final int parseInt = Integer.parseInt((String) spannableStringBuilder2.subSequence(indexOf + 5, indexOf2));
                if (map.containsKey(parseInt)) {
                    spannableStringBuilder2 = spannableStringBuilder2.substring(0, indexOf) + map.get(parseInt) + spannableStringBuilder2.substring(indexOf2 + 1);
                    spannableStringBuilder = spannableStringBuilder.replace(indexOf, indexOf2 + 1, (CharSequence) map.get(parseInt));
                    if (indexOf >= 0) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_absolute_black)), indexOf, ((String) map.get(parseInt)).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new StyleSpan(1), indexOf, ((String) map.get(parseInt)).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (clickable) {
                            // A null photoCallback makes the click do nothing; 33 is the value of
                            // SPAN_EXCLUSIVE_EXCLUSIVE.
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                public void onClick(View view) {
                                    if (photoCallback != null) {
                                        photoCallback.onUserTagClicked(parseInt);
                                    }
                                }

                                public void updateDrawState(TextPaint textPaint) {
                                }
                            }, indexOf, indexOf + ((String) map.get(parseInt)).length(), 33);
                        }
                    }
                } else {
                    // Unmapped ids become the literal "Tag", with no styling and no click
                    // handling.
                    spannableStringBuilder2 = spannableStringBuilder2.substring(0, indexOf) + "Tag" + spannableStringBuilder2.substring(indexOf2 + 1);
                    spannableStringBuilder = spannableStringBuilder.replace(indexOf, indexOf2 + 1, "Tag");
                }
            } catch (IllegalArgumentException e) {
                // A non-numeric id throws NumberFormatException, which drops all formatting and
                // returns an empty builder.
                spannableStringBuilder = new SpannableStringBuilder("");
                e.printStackTrace();
                return spannableStringBuilder;
            } catch (Exception e2) {
                // Any other failure, such as a placeholder with no closing "}", is logged and
                // leaves an empty builder.
                ZCrashLogger.logException(e2);
                spannableStringBuilder = new SpannableStringBuilder("");
                break;
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Builds the line that names tagged users: a null map gives null and an empty map gives an
     * empty builder. ids follows the map's key iteration order, so ids[0] and ids[1] are whichever
     * keys come first. A non-empty str is used as given; otherwise a resource format string is
     * filled in. Each name is styled at its first occurrence only, and a name that does not appear
     * in the text is left unstyled.
     */
    public static SpannableStringBuilder formatUserNames(Map<Integer, String> map, final Context context, String str, final Object obj, final PhotoCallback callback, int i) {
        if (map == null) {
            return null;
        }
        final Integer[] ids = (Integer[]) map.keySet().toArray(new Integer[map.keySet().size()]);
        // Mode 1401 gives white names; any other value gives the darkest grey.
        int selectedCardColor = i == 1401 ? R.color.color_white : R.color.color_darkest_grey;
        String str2;
        String string;
        String format;
        SpannableStringBuilder spannableStringBuilder;
        int indexOf;
        ClickableSpan oneOtherSpan;
        int indexOf2;
        ClickableSpan nOthersSpan;
        int indexOf3;
        switch (ids.length) {
            case 0:
                return new SpannableStringBuilder("");
            // One user: the name is coloured, bold and clickable, reporting ids[0]. callback is
            // called directly, so it must be non-null for clicks.
            case 1:
                str2 = str;
                if (TextUtils.isEmpty(str2)) {
                    str2 = String.format(context.getResources().getString(R.string.with_user_1), new Object[]{map.get(ids[0])});
                }
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(str2);
                indexOf = str2.indexOf((String) map.get(ids[0]));
                if (indexOf >= 0 && indexOf < spannableStringBuilder2.length()) {
                    spannableStringBuilder2.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), indexOf, ((String) map.get(ids[0])).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder2.setSpan(new StyleSpan(1), indexOf, ((String) map.get(ids[0])).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder2.setSpan(new ClickableSpan() {
                        public void onClick(View view) {
                            callback.onUserTagClicked(ids[0]);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                        }
                    }, indexOf, ((String) map.get(ids[0])).toString().length() + indexOf, 33);
                }
                return spannableStringBuilder2;
            // Two users: each name is searched on its own, so two identical names both resolve to
            // the first match and the same range is styled twice.
            case 2:
                if (TextUtils.isEmpty(str)) {
                    string = context.getResources().getString(R.string.with_user_2);
                    format = String.format(string, new Object[]{map.get(ids[0]), map.get(ids[1])});
                } else {
                    format = str;
                }
                spannableStringBuilder = new SpannableStringBuilder(format);
                indexOf = format.indexOf((String) map.get(ids[0]));
                if (indexOf >= 0 && indexOf < spannableStringBuilder.length()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), indexOf, ((String) map.get(ids[0])).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), indexOf, ((String) map.get(ids[0])).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        public void onClick(View view) {
                            callback.onUserTagClicked(ids[0]);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                        }
                    }, indexOf, ((String) map.get(ids[0])).length() + indexOf, 33);
                }
                indexOf2 = format.indexOf((String) map.get(ids[1]));
                if (indexOf2 >= 0 && indexOf2 < spannableStringBuilder.length()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), indexOf2, ((String) map.get(ids[1])).length() + indexOf2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), indexOf2, ((String) map.get(ids[1])).length() + indexOf2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        public void onClick(View view) {
                            callback.onUserTagClicked(ids[1]);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                        }
                    }, indexOf2, ((String) map.get(ids[1])).length() + indexOf2, 33);
                }
                return spannableStringBuilder;
            // Three users: the default template is filled with only the first two names. The "one
            // other" resource text is then searched in the line. If found, it is styled and passes
            // obj to onMoreUsersClicked.
            case 3:
                if (TextUtils.isEmpty(str)) {
                    string = context.getResources().getString(R.string.with_user_3);
                    str = String.format(string, new Object[]{map.get(ids[0]), map.get(ids[1])});
                }
                string = context.getResources().getString(R.string.one_other);
                spannableStringBuilder = new SpannableStringBuilder(str);
                indexOf3 = str.indexOf((String) map.get(ids[0]));
                if (indexOf3 >= 0 && indexOf3 < spannableStringBuilder.length()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), indexOf3, ((String) map.get(ids[0])).length() + indexOf3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), indexOf3, ((String) map.get(ids[0])).length() + indexOf3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        public void onClick(View view) {
                            callback.onUserTagClicked(ids[0]);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                        }
                    }, indexOf3, ((String) map.get(ids[0])).length() + indexOf3, 33);
                }
                int indexOf4 = str.indexOf((String) map.get(ids[1]));
                if (indexOf4 >= 0 && indexOf4 < spannableStringBuilder.length()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), indexOf4, ((String) map.get(ids[1])).length() + indexOf4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), indexOf4, ((String) map.get(ids[1])).length() + indexOf4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        public void onClick(View view) {
                            callback.onUserTagClicked(ids[1]);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                        }
                    }, indexOf4, ((String) map.get(ids[1])).length() + indexOf4, 33);
                }
                oneOtherSpan = new ClickableSpan() {
                    public void onClick(View view) {
                        callback.onMoreUsersClicked(obj);
                    }

                    public void updateDrawState(TextPaint textPaint) {
                    }
                };
                if (str.contains(string)) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), str.indexOf(string), str.indexOf(string) + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), str.indexOf(string), str.indexOf(string) + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(oneOtherSpan, str.indexOf(string), str.indexOf(string) + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannableStringBuilder;
            // Four or more users: the remainder is ids.length - 2, so five ids give 3. That count
            // fills both the template and the n_others text, which is then searched in the line
            // and, if found, styled and linked to onMoreUsersClicked(obj). A caller-supplied str
            // that words the count differently gets no link for the others.
            default:
                str2 = str;
                if (TextUtils.isEmpty(str2)) {
                    string = context.getResources().getString(R.string.with_user_n);
                    str2 = String.format(string, new Object[]{map.get(ids[0]), map.get(ids[1]), Integer.valueOf(ids.length - 2)});
                }
                string = String.format(context.getResources().getString(R.string.n_others), new Object[]{Integer.valueOf(ids.length - 2)});
                spannableStringBuilder = new SpannableStringBuilder(str2);
                indexOf3 = str2.indexOf((String) map.get(ids[0]));
                if (indexOf3 >= 0 && indexOf3 < spannableStringBuilder.length()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), indexOf3, ((String) map.get(ids[0])).length() + indexOf3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), indexOf3, ((String) map.get(ids[0])).length() + indexOf3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        public void onClick(View view) {
                            callback.onUserTagClicked(ids[0]);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                        }
                    }, indexOf3, ((String) map.get(ids[0])).length() + indexOf3, 33);
                }
                indexOf = str2.indexOf((String) map.get(ids[1]));
                if (indexOf >= 0 && indexOf < spannableStringBuilder.length()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), indexOf, ((String) map.get(ids[1])).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), indexOf, ((String) map.get(ids[1])).length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        public void onClick(View view) {
                            callback.onUserTagClicked(ids[1]);
                        }

                        public void updateDrawState(TextPaint textPaint) {
                        }
                    }, indexOf, ((String) map.get(ids[1])).length() + indexOf, 33);
                }
                nOthersSpan = new ClickableSpan() {
                    public void onClick(View view) {
                        callback.onMoreUsersClicked(obj);
                    }

                    public void updateDrawState(TextPaint textPaint) {
                    }
                };
                if (str2.contains(string)) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(selectedCardColor)), str2.indexOf(string), str2.indexOf(string) + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(1), str2.indexOf(string), str2.indexOf(string) + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(nOthersSpan, str2.indexOf(string), str2.indexOf(string) + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannableStringBuilder;
        }
    }
}
