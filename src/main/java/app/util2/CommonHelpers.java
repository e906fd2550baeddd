package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zdatakit.restaurantModals.BaseReview;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.utils.ResourceHelper;
import app.utils.ResourceUtils;

/**
 * Small shared helpers that code all over the app calls: string building, bundles, inflating,
 * colours and windows. Each does what its name says; callers pass the names of the values they
 * check (Kotlin's null-check messages) where a helper takes them.
 */
public final class CommonHelpers {

    private CommonHelpers() {
    }

    /**
     * The deep link that the app opens: a link without a scheme ("tickets/1") is one of the app's
     * own and gets the "zomato://" scheme; a link with a scheme, an empty one or null is kept.
     */
    public static String getActualDeepLink(String deepLink) {
        if (deepLink == null || deepLink.trim().isEmpty() || deepLink.contains("://")) {
            return deepLink;
        }
        String path = deepLink.trim();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return "zomato://" + path;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concat3Strings(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInt(String prefix, Object number) {
        return prefix + number;
    }

    public static String concatIntPrefix(Object number, String suffix) {
        return number + suffix;
    }

    public static String concatIntSandwich(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatStringIntString(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatWithChar(String first, char separator, String second) {
        return first + separator + second;
    }

    public static StringBuilder newBuilderWithString(String start) {
        return new StringBuilder(start);
    }

    /** The id of the review's restaurant, as text (the review must have its restaurant). */
    public static String getRestaurantIdString(BaseReview review) {
        return String.valueOf(review.getRestaurant().getId());
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilderWithChar(char start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilder(String start, int number) {
        return new StringBuilder().append(start).append(number);
    }

    public static String appendAndBuild(StringBuilder builder, String end) {
        return builder.append(end).toString();
    }

    public static String appendIntString(StringBuilder builder, int number, String end) {
        return builder.append(number).append(end).toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static void appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first).append(second).append(third);
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendStringsToString(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static void appendWithChar(StringBuilder builder, String value, char quote, String next) {
        builder.append(value).append(quote).append(next);
    }

    public static String appendExceptionMessage(Throwable throwable, StringBuilder builder) {
        return builder.append(throwable.getMessage()).toString();
    }

    /**
     * Logs a failed clone and gives null, which clone() then returns.
     */
    public static <T> T logCloneError(Throwable error) {
        ZCrashLogger.logException(error);
        return null;
    }

    public static <V> HashMap<String, V> singletonHashMap(String key, V value) {
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <T> ArrayList<T> newArrayListChecked(List<T> list, String name) {
        if (list == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return new ArrayList<>(list);
    }

    /**
     * The element counted from the end: offset -1 is the last one.
     */
    public static Object getFromEnd(List<?> list, int offset) {
        return list.get(list.size() + offset);
    }

    /**
     * The element that stands count places before the end: count 1 is the last one.
     */
    public static Object getFromEndMinus(List<?> list, int count) {
        return list.get(list.size() - count);
    }

    public static void addCustomItem(int type, List<? super CustomRecyclerViewData> items) {
        items.add(new CustomRecyclerViewData(type));
    }

    /**
     * An overlay item of the given size type (1 fills its parent, 2 wraps its content) and overlay
     * type (0 hides the overlay, 1 no content view, 2 progress bar, 3 shimmer).
     */
    public static NitroOverlayData createOverlayData(int sizeType, int overlayType) {
        NitroOverlayData data = new NitroOverlayData();
        data.setSizeType(sizeType);
        data.setOverlayType(overlayType);
        return data;
    }

    public static Bundle bundleString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleTwoStrings(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = bundleString(firstKey, firstValue);
        bundle.putString(secondKey, secondValue);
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

    public static LayoutInflater layoutInflaterFrom(ViewGroup parent, String name) {
        if (parent == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return LayoutInflater.from(parent.getContext());
    }

    public static View inflateViewChecked(ViewGroup parent, String name, int layout, ViewGroup root, boolean attach) {
        return layoutInflaterFrom(parent, name).inflate(layout, root, attach);
    }

    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static Context getTextViewContext(View view, String name, String fallbackName) {
        if (view == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return view.getContext();
    }

    public static Resources getTextViewResources(View view, String name, String fallbackName) {
        return getTextViewContext(view, name, fallbackName).getResources();
    }

    public static <T> T parseJsonStream(InputStream stream, Gson gson, Class<T> type) {
        return gson.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), type);
    }

    /**
     * The colour that the string names, or the fallback when it is empty or not a colour.
     */
    public static int parseColorOr(String color, int fallback) {
        Integer parsed = parseColorSafe(color);
        return parsed == null ? fallback : parsed;
    }

    public static int parseColorOrDefault(String color, int fallback) {
        return parseColorOr(color, fallback);
    }

    public static Integer parseColorSafe(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setWindowColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setWindowBackgroundColor(int color, Window window) {
        setWindowColor(color, window);
    }

    /**
     * Shows the string resource as a short toast.
     */
    public static void openWeblinkText(int stringRes, String name, Context context) {
        Toast.makeText(context, ResourceUtils.getString(stringRes), Toast.LENGTH_SHORT).show();
    }

    public static boolean isValidEmail(CharSequence text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * total less count times the dimension's size in pixels.
     */
    public static int computeMinusProduct(int dimenRes, int count, int total) {
        return total - count * ResourceHelper.getDimensionPixelSize(dimenRes);
    }

    /**
     * The width of one of count items that share total, with gaps spaces of spacing between them.
     */
    public static int computeItemWidth(int spacing, int gaps, int total, int count) {
        return (total - spacing * gaps) / count;
    }

    public static int linearCombine(int spacing, int width, int position, int offset) {
        return (spacing + width) * position + offset;
    }

    /**
     * (end - start) * fraction + offset: a value part of the way from start to end.
     */
    public static double scaleAndOffset(double end, double start, double fraction, double offset) {
        return (end - start) * fraction + offset;
    }

    /**
     * Sets a text view's type (size and weight) and the theme's primary text colour.
     */
    public static void setTextViewTypeAndColor(ZTextView textView, int type) {
        textView.setTextViewType(type);
        textView.setTextColor(ViewUtilsKt.getPrimaryTextColor(textView.getContext()));
    }

    /** Sends an ordering-kit analytics event with the given properties and the default ones. */
    public static void logEvent(com.zomato.fawanalytics.base.FwEventName name, List<f.b.analytics.FwEventProperty> properties) {
        f.b.analytics.FwAnalyticsEvent event = new f.b.analytics.FwAnalyticsEvent();
        event.eventName = name.getEventName();
        event.sendToFirebase = true;
        event.addDefaultProperties(properties);
    }

    /** Sends an ordering-kit analytics event with one property for each entry of uiProps. */
    public static void sendEvent(java.util.Map<com.zomato.fawanalytics.base.FwEventProperties, ?> uiProps,
                                 com.zomato.fawanalytics.base.FwEventName eventName) {
        List<f.b.analytics.FwEventProperty> properties = new ArrayList<>();
        for (java.util.Map.Entry<com.zomato.fawanalytics.base.FwEventProperties, ?> entry : uiProps.entrySet()) {
            properties.add(f.b.analytics.FwEventProperty.Companion.create(entry.getKey(), entry.getValue()));
        }
        logEvent(eventName, properties);
    }

    /** A counter menu's fab entry was tapped: the counter (as combo id and name), the category and its rank. */
    public static void addFabItemClickAnalytics(String comboId, String comboName, String categoryName, int rank) {
        java.util.Map<com.zomato.fawanalytics.base.FwEventProperties, Object> props = new java.util.LinkedHashMap<>();
        props.put(com.zomato.fawanalytics.base.FwEventProperties.COMBO_ID, comboId);
        props.put(com.zomato.fawanalytics.base.FwEventProperties.COMBO_NAME, comboName);
        props.put(com.zomato.fawanalytics.base.FwEventProperties.CATEGORY_NAME, categoryName);
        props.put(com.zomato.fawanalytics.base.FwEventProperties.CATEGORY_RANK, rank);
        sendEvent(props, com.zomato.fawanalytics.base.FwEventName.FAB_ITEM_CLICK);
    }

    /** A counter menu's fab was opened: the counter (as combo id and name) and the menu's item count. */
    public static void addFabClickAnalytics(String comboId, String comboName, String itemCount) {
        java.util.Map<com.zomato.fawanalytics.base.FwEventProperties, Object> props = new java.util.LinkedHashMap<>();
        props.put(com.zomato.fawanalytics.base.FwEventProperties.COMBO_ID, comboId);
        props.put(com.zomato.fawanalytics.base.FwEventProperties.COMBO_NAME, comboName);
        props.put(com.zomato.fawanalytics.base.FwEventProperties.NUMBER_OF_ITEMS_IN_COMBO, itemCount);
        sendEvent(props, com.zomato.fawanalytics.base.FwEventName.FAB_CLICK);
    }

    /**
     * Shows the icon font glyph iconRes (a string resource) in item's icon view, makes listener the
     * item's tap handler, and hands back titleView, for the caller to set the item's label.
     */
    public static ZTextView bindIconAndClick(int iconRes, ZTextView titleView, View.OnClickListener listener, View item) {
        View icon = item.findViewById(com.application.zomato.R.id.icon);
        if (icon instanceof android.widget.TextView) {
            ((android.widget.TextView) icon).setText(iconRes);
        }
        item.setOnClickListener(listener);
        return titleView;
    }

    /** Gives a bottom sheet header's arrow its icon: the down chevron, whose tap closes the sheet. */
    public static void prepareIconView(com.zomato.ui.lib.atom.ZIconFontTextView iconView) {
        iconView.setText(ResourceHelper.getString(com.library.zomato.ordering.R.string.icon_font_chevron_down));
    }

    /** A new ordering-kit analytics event from its companion, for the caller to name and send. */
    public static f.b.analytics.FwAnalyticsEvent newBuilderFrom(f.b.analytics.FwAnalyticsEvent.Companion companion) {
        return companion.builder();
    }

    /** Reads a wrapped object's binder from a reply parcel, then recycles the parcel. */
    public static app.wrapper.WrappedObject readBinderInterface(android.os.Parcel reply) {
        app.wrapper.WrappedObject result = app.wrapper.WrappedObject.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
