package app.common.ui.utils.web;

import android.app.Activity;

public final class UrlOpener {

    private UrlOpener() {
    }

    /**
     * Opens the url in a custom tab, falling back to the browser (see {@link app.web.UrlOpener});
     * the tab is styled there, so the given builder is not used.
     */
    public static void openUrl(String url, Activity activity, Object customTabsIntentBuilder) {
        app.web.UrlOpener.openInCustomTab(url, activity, null);
    }
}
