package app.ui.lib.utils;

import android.text.TextUtils;
import android.view.View;

/**
 * Accessibility helpers for views.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * Sets what a screen reader speaks for the view; an empty text clears it, so the reader falls
     * back to the view's own text.
     */
    public static void setTalkBackText(View view, String talkBackText) {
        if (view == null) {
            return;
        }
        view.setContentDescription(TextUtils.isEmpty(talkBackText) ? null : talkBackText);
    }
}
