package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.commons.helpers.ResourceUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Small shared helpers that many screens call: string building, bundles, inflating views,
 * colours, window backgrounds and simple arithmetic.
 */
public final class CommonHelpers {

    private static final String TAG = "CommonHelpers";

    private CommonHelpers() {
    }

    // ---- strings ----

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concat3Strings(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntPrefix(long value, String suffix) {
        return value + suffix;
    }

    /** prefix, the number, then suffix: ("", 3, "+") gives "3+". */
    public static String concatIntSandwich(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatWithChar(String first, char separator, String second) {
        return first + separator + second;
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilderWithString(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilderWithChar(char start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilder(String start, int value) {
        return new StringBuilder(start).append(value);
    }

    public static String appendAndBuild(StringBuilder builder, String end) {
        return builder.append(end).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static StringBuilder appendThree(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third);
    }

    public static StringBuilder appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendStringsToString(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static StringBuilder appendWithChar(StringBuilder builder, String text, char quote, String next) {
        return builder.append(text).append(quote).append(next);
    }

    public static String appendExceptionMessage(Throwable throwable, StringBuilder builder) {
        return builder.append(throwable.getMessage()).toString();
    }

    public static boolean isValidEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    // ---- numbers ----

    /** total less count times the dimension's pixel size. */
    public static int computeMinusProduct(int dimenRes, int count, int total) {
        return total - count * ResourceUtils.getDimensionPixelSize(dimenRes);
    }

    /** Width of one of itemCount items laid in total, after gaps spacings of spacing pixels. */
    public static int computeItemWidth(int spacing, int gaps, int total, int itemCount) {
        return (total - spacing * gaps) / itemCount;
    }

    /** (spacing + width) * position + end: where the dot at position ends. */
    public static int linearCombine(int spacing, int width, int position, int end) {
        return (spacing + width) * position + end;
    }

    /** (end - start) * fraction + offset. */
    public static double scaleAndOffset(double end, double start, double fraction, double offset) {
        return (end - start) * fraction + offset;
    }

    // ---- collections ----

    /** The item offset places from the list's size: -1 gives the last item. */
    public static Object getFromEnd(List<?> list, int offset) {
        return list.get(list.size() + offset);
    }

    /** The item back places before the list's size: 1 gives the last item. */
    public static Object getFromEndMinus(List<?> list, int back) {
        return list.get(list.size() - back);
    }

    public static <V> HashMap<String, V> singletonHashMap(String key, V value) {
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** An empty list sized for the given items, which must not be null. */
    public static <T> ArrayList<T> newArrayListChecked(Collection<?> items, String name) {
        if (items == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return new ArrayList<>(items.size());
    }

    /** Adds a plain item of the given view type (a header, a separator or the like) to the list. */
    public static void addCustomItem(int type, List<? super CustomRecyclerViewData> items) {
        items.add(new CustomRecyclerViewData(type));
    }

    // ---- bundles and intents ----

    public static Bundle bundleString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleTwoStrings(String key1, String value1, String key2, String value2) {
        Bundle bundle = bundleString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle bundleBoolean(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    public static Bundle newFragmentBundle(String key, boolean value) {
        return bundleBoolean(key, value);
    }

    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle newBundleWith(String key, int value) {
        return createIntBundle(key, value);
    }

    public static Bundle newBundleWithInt(String key, int value) {
        return createIntBundle(key, value);
    }

    public static Intent createTypedIntent(String action, String type, String extraKey, String extraValue) {
        Intent intent = new Intent(action);
        intent.setType(type);
        intent.putExtra(extraKey, extraValue);
        return intent;
    }

    // ---- json ----

    public static <T> T parseJsonStream(InputStream stream, Gson gson, Class<T> type) {
        return gson.fromJson(new InputStreamReader(stream), type);
    }

    // ---- errors ----

    /** Logs a failed clone; the copy is then null. */
    public static <T> T logCloneError(Exception e) {
        Log.e(TAG, "clone failed", e);
        return null;
    }

    // ---- views ----

    public static LayoutInflater layoutInflaterFrom(ViewGroup parent, String name) {
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return LayoutInflater.from(parent.getContext());
    }

    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static View inflateViewChecked(ViewGroup parent, String name, int layout, ViewGroup root, boolean attachToRoot) {
        return layoutInflaterFrom(parent, name).inflate(layout, root, attachToRoot);
    }

    public static Context getTextViewContext(TextView view, String viewName, String contextName) {
        if (view == null) {
            throw new NullPointerException(viewName + " must not be null");
        }
        return view.getContext();
    }

    public static Resources getTextViewResources(TextView view, String viewName, String contextName) {
        return getTextViewContext(view, viewName, contextName).getResources();
    }

    public static void setWindowColor(int color, Window window) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public static void setWindowBackgroundColor(int color, Window window) {
        setWindowColor(color, window);
    }

    /** Shows the string resource as a short toast. */
    public static void openWeblinkText(int stringRes, String name, Context context) {
        Toast.makeText(context, ResourceUtils.getString(stringRes), Toast.LENGTH_SHORT).show();
    }

    // ---- colours ----

    public static int parseColorOr(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static int parseColorOrDefault(String color, int defaultColor) {
        return parseColorOr(color, defaultColor);
    }

    /** The parsed colour, or 0 when it is missing or does not parse. */
    public static int parseColorSafe(String color) {
        return parseColorOr(color, 0);
    }
}
