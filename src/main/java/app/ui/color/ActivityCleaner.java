package app.ui.color;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Tidies an activity as a screen is left (hides the soft keyboard), and the small view-size
 * binding adapters that layouts bind (width, top padding, item position).
 */
public final class ActivityCleaner {

    private ActivityCleaner() {
    }

    /** Hides the soft keyboard that the activity's focused view holds open. */
    public static void clean(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Keeps the item's adapter position on the view, for click handlers that read it back. */
    public static void bindPosition(View view, int position) {
        if (view != null) {
            view.setTag(position);
        }
    }

    public static void setTopPadding(View view, int topPx) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), topPx, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setImageWidth(View view, int width) {
        setLayoutWidth(view, width);
    }

    public static void setViewWidth(View view, int width) {
        setLayoutWidth(view, width);
    }

    public static void setLayoutWidth(View view, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
