package f.j.b.f.h.a;

import android.text.TextUtils;
import android.view.View;

import app.ordering.library.common.base.helpers.CrystalWidgetCommunication;
import android.view.ViewGroup;

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration;
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder;

import java.util.Collection;
import java.util.List;

/**
 * Small helpers that the app's code reaches through this holder: null-safe strings, null-safe
 * list access and empty checks. Members are written
 * from their callers as the types that they take come into the build.
 */
public final class um {

    /**
     * The crystal page that is shown, if any (its view model sets it), so that a refresh can reach it.
     */
    public static CrystalWidgetCommunication f_4;

    private um() {
    }

    /**
     * The string, or "" when it is null.
     */
    public static String I2(String value) {
        return value == null ? "" : value;
    }

    /**
     * The string, or "" when it is null.
     */
    public static String J2(String value) {
        return value == null ? "" : value;
    }

    /**
     * True when the text is a non-empty run of digits, so that it parses as a number.
     */
    public static boolean p2(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T K1(List<? extends T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T J1(List<? extends T> list, int index) {
        return K1(list, index);
    }

    /**
     * Whether a coordinate is set: not null and not 0, the value the app sends for "no location".
     */
    public static boolean v2(Double value) {
        return value != null && value != 0.0;
    }

    /**
     * Whether an amount or rating is given: not null and above 0.
     */
    public static boolean w2(Double value) {
        return value != null && value > 0.0;
    }

    /**
     * True when the collection is null or has no elements.
     */
    public static boolean o2(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
    /**
     * The holder's left spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int y1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getLeftSpacing();
    }

    /**
     * The holder's right spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int I1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getRightSpacing();
    }

    /**
     * The holder's top spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int P1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getTopSpacing();
    }

    /**
     * The holder's bottom spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int f1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getBottomSpacing();
    }
    /**
     * Sets the view's layout height to the given pixels and asks for a new layout; a view without
     * layout params is left as it is.
     */
    public static void E3(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
    /**
     * The value when the condition holds, else null.
     */
    public static <T> T J3(boolean condition, T value) {
        return condition ? value : null;
    }
}
