/*
 * Hides, shows and toggles the soft keyboard through static InputMethodManager calls, and keeps a
 * content view's bottom padding equal to the screen height the keyboard covers. An instance pairs
 * a root view with a PaddingLayoutListener that holds both views weakly. attachListener registers
 * that listener on the root's view tree observer, and release unregisters it and clears both
 * fields, after which attachListener does nothing.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.zomato.commons.logging.ZCrashLogger;

import java.lang.ref.WeakReference;

public class KeyboardHelper {
    public View rootView;
    public PaddingLayoutListener layoutListener;

    /**
     * Passes the window's decor view as root, so the visible display frame is measured on the
     * whole window.
     */
    public KeyboardHelper(Activity activity, View contentView) {
        this(activity.getWindow().getDecorView(), contentView);
    }

    public static void hideKeyboard(Context context, View view) {
        // Any exception, including one from a null context or view, goes to
        // ZCrashLogger.logException instead of propagating; the token is taken from the view's
        // root.
        try {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Hides the keyboard that the given view's window shows; a missing view or context does nothing.
     */
    public static void hideKeyboardFromView(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Needs a focused view for its window token, and calls hide only while the input method is
        // accepting text.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void toggleKeyboard(Activity activity) {
        // The focus check only gates the call; toggleSoftInput with zero flags flips the keyboard
        // whichever view has focus.
        if (activity != null && activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 0);
        }
    }

    public static void showKeyboard(View view) {
        // 1 is InputMethodManager.SHOW_IMPLICIT.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 1);
        }
    }

    // Unregisters the layout listener and drops the references.
    public void release() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
        layoutListener = null;
    }

    // Registers the layout listener once, removing any earlier registration first.
    public void attachListener() {
        if (rootView != null) {
            // Removing first means repeated calls never stack duplicate registrations.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public KeyboardHelper(View rootView, View contentView) {
        this.rootView = rootView;
        // The outer class fills the listener's fields because its private constructor takes no
        // arguments; the weak references keep the listener from holding the views alive.
        layoutListener = new PaddingLayoutListener();
        layoutListener.contentView = new WeakReference<>(contentView);
        layoutListener.windowView = new WeakReference<>(rootView);
    }

    // Pads the content view at the bottom by the height hidden by the soft keyboard.
    public static class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private PaddingLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            // Returns at once if the content view is unset or has been collected.
            if (contentView == null || contentView.get() == null) {
                return;
            }

            if (windowView != null && windowView.get() != null) {
                Rect rect = new Rect();
                windowView.get().getWindowVisibleDisplayFrame(rect);
                int screenHeight = windowView.get().getContext().getResources().getDisplayMetrics().heightPixels;
                // Keyboard height is screen height minus the visible frame's bottom: a 2000 px
                // screen with the frame ending at 1200 gives 800 px of bottom padding.
                int keypadHeight = screenHeight - rect.bottom;
                if (keypadHeight != 0) {
                    // Padding is only rewritten when it differs, and left, top and right are set
                    // to 0 each time.
                    if (contentView.get().getPaddingBottom() != keypadHeight)
                        contentView.get().setPadding(0, 0, 0, keypadHeight);
                } else {
                    // With no covered height the bottom padding goes back to 0.
                    if (contentView.get().getPaddingBottom() != 0)
                        contentView.get().setPadding(0, 0, 0, 0);
                }
            }
        }

        public WeakReference<View> contentView;

        public WeakReference<View> windowView; //Used for the visible display frame and the display metrics
    }
}
