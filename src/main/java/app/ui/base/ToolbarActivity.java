/*
 * Builds ZToolBar views and installs them as the custom view of the support action bar. Each setup
 * method may first make a given Toolbar the action bar, then hides the stock title, builds a
 * ZToolBar through createToolbar or a build method, applies theme colors and sets it as the custom
 * view; getToolbar reads that view back. Methods with no Toolbar argument use the action bar from
 * the theme and do nothing when there is none. A left icon given no listener goes back through
 * ToolbarBackClickListener, which calls onBackPressed.
 */
package app.ui.base;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.utils.ResourceHelper;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import androidx.appcompat.app.ActionBar;

public class ToolbarActivity extends BaseActivity {
    /**
     * Returns null until a setup method has installed a ZToolBar, and also when the action bar's
     * custom view is some other kind of view.
     */
    public ZToolBar getToolbar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            View customView = ab.getCustomView();
            if (customView != null && customView instanceof ZToolBar) {
                return (ZToolBar) customView;
            }
        }
        return null;
    }

    public final void resetToolbarPadding(ZToolBar zToolBar) {
        // The ZToolBar must already be the action bar's custom view, so that its parent is the
        // Toolbar; before setCustomView it has no such parent, and the cast or the next call
        // fails.
        Toolbar parent = (Toolbar) zToolBar.getParent();
        // Removing the default padding set by Toolbar
        parent.setContentInsetsRelative(0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * displayBackButton only sets the left icon's visibility; leftAction decides what a tap on
     * that icon does.
     */
    public final ZToolBar buildTitleNoActionBar(String title,
                                                boolean showIndentTitle,
                                                int iconTheme,
                                                View.OnClickListener
                                                        leftAction,
                                                boolean displayBackButton) {
        ZToolBar zToolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION, title);
        zToolBar.setTitleLeftIndent(showIndentTitle);
        zToolBar.setLeftIconVisible(displayBackButton);
        zToolBar.setLeftIconType(iconTheme);
        zToolBar.setOnLeftIconClickListener(leftAction);
        return zToolBar;
    }

    /**
     * Adds a second action icon on the right, drawn from actionIconFont and running rightAction;
     * the left icon, shown when displayMenuButton is true, runs menuAction.
     */
    public final ZToolBar buildTitleIconActionBar(String title,
                                                  String actionIconFont,
                                                  View.OnClickListener
                                                          rightAction,
                                                  boolean showIndentTitle,
                                                  int iconTheme, boolean displayMenuButton, View.OnClickListener menuAction) {
        ZToolBar zToolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION, title);
        zToolBar.setTitleLeftIndent(showIndentTitle);
        zToolBar.setLeftIconType(iconTheme);
        zToolBar.setLeftIconVisible(displayMenuButton);
        zToolBar.setOnLeftIconClickListener(menuAction);
        zToolBar.setSecondActionIconFontSource(actionIconFont);
        zToolBar.setOnSecondActionClickListener(rightAction);
        return zToolBar;
    }

    /**
     * Colors come from the toolbar's own context theme: window background for the bar, primary
     * text for title and icons, and secondary text for the subtitle.
     */
    public static void applyDefaultColors(ZToolBar zToolBar) {

        zToolBar.setCustomToolbarColor(ViewUtilsKt.getWindowBackgroundColor(zToolBar.getContext()));
        zToolBar.setToolbarTextColor(ViewUtilsKt.getPrimaryTextColor(zToolBar.getContext()));
        zToolBar.setToolbarIconsColor(ViewUtilsKt.getPrimaryTextColor(zToolBar.getContext()));
        zToolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback);
        zToolBar.setSubtitleStringColor(ViewUtilsKt.getSecondaryTextColor(zToolBar.getContext()));
    }

    public void setupToolbarWithIconAction(Toolbar toolbar, String title, String actionIconFont,
                                           View.OnClickListener rightAction) {
        // Must run before getSupportActionBar, so that the returned action bar wraps the given
        // toolbar.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            // The left icon is a back button with icon type 0, and the title is indented.
            ZToolBar zToolBar = buildTitleIconActionBar(title, actionIconFont,
                    rightAction,
                    Boolean.TRUE,
                    0, true, new ToolbarBackClickListener(this));
            applyDefaultColors(zToolBar);
            ab.setCustomView(zToolBar);
            ab.setDisplayShowCustomEnabled(true);
        }
    }

    public void setupToolbarWithIcon(Toolbar toolbar, String title, int iconTheme,
                                     View.OnClickListener menuAction) {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            // An empty icon font and a null listener are passed for the right action, so
            // menuAction on the left icon is the only listener supplied.
            ZToolBar zToolBar = buildTitleIconActionBar(
                    title,
                    "",
                    null,
                    Boolean.TRUE,
                    iconTheme, true, menuAction);
            applyDefaultColors(zToolBar);
            ab.setCustomView(zToolBar);
            ab.setDisplayShowCustomEnabled(true);
        }
    }

    public void setupToolbarWithTextAction(Toolbar toolbar, String title, String actionString,
                                           View.OnClickListener rightAction) {
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            // Same steps as buildTitleIconActionBar, but with the text-action type: actionString
            // and rightAction fill the right side, and the left icon goes back.
            ToolbarBackClickListener onToolbarBackClickListener = new ToolbarBackClickListener(this);
            ZToolBar zToolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION, title);
            zToolBar.setTitleLeftIndent(Boolean.TRUE);
            zToolBar.setLeftIconType(0);
            zToolBar.setLeftIconVisible(true);
            zToolBar.setOnLeftIconClickListener(onToolbarBackClickListener);
            zToolBar.setActionString(actionString);
            zToolBar.setActionStringClickListener(rightAction);
            applyDefaultColors(zToolBar);
            ab.setCustomView(zToolBar);
            ab.setDisplayShowCustomEnabled(true);
        }
    }

    public final boolean isTitleNotEmpty(String title) {
        // True for any non-null string longer than zero characters; null counts as empty.
        return !TextUtils.isEmpty(title);
    }

    public final ZToolBar createToolbar(ZToolBar.ZToolbarType zToolbarType, String title) {
        // A null or empty title is never passed to setTitleString.
        ZToolBar zToolBar = new ZToolBar(this, zToolbarType);
        if (isTitleNotEmpty(title))
            zToolBar.setTitleString(title);
        return zToolBar;
    }

    public void setupToolbar(String title,
                             boolean showIndentTitle,
                             int iconTheme,
                             View.OnClickListener action) {
        // Uses the theme's action bar; with a null action, the left icon goes back.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            View.OnClickListener actionListener = action;
            if (action == null)
                actionListener = new ToolbarBackClickListener(this);
            ab.setDisplayShowTitleEnabled(false);
            ZToolBar zToolBar = buildTitleNoActionBar(
                    title,
                    showIndentTitle,
                    iconTheme,
                    actionListener, true);
            applyDefaultColors(zToolBar);
            ab.setCustomView(zToolBar);
            ab.setDisplayShowCustomEnabled(true);
            // Elevation is set to 0, and resetToolbarPadding runs last because it needs the
            // ZToolBar already attached to the Toolbar by setCustomView.
            ab.setElevation(0);
            resetToolbarPadding(zToolBar);
        }
    }

    public void setupToolbar(Toolbar toolbar, String title,
                             boolean showIndentTitle,
                             int iconTheme) {
        // Unlike the overload without a Toolbar, this one leaves the action bar's elevation and
        // the content insets as they are.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ZToolBar zToolBar = buildTitleNoActionBar(
                    title,
                    showIndentTitle, iconTheme, new ToolbarBackClickListener(this),
                    Boolean.TRUE);
            applyDefaultColors(zToolBar);
            ab.setCustomView(zToolBar);
            ab.setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Installs the given Toolbar as the action bar with a title-only ZToolBar whose left icon goes
     * back.
     */
    public void setupToolbarNoAction(Toolbar toolbar, String title, boolean showIndentTitle, int iconTheme) {
        setupToolbar(toolbar, title, showIndentTitle, iconTheme);
    }

    public void setupToolbarWithIconAndAction(String title, String actionString, View.OnClickListener rightAction,
                                              boolean showIndentTitle, int iconTheme, View.OnClickListener action) {
        // Text-action counterpart of setupToolbar(String, ...): it has the same null-action
        // fallback, zero elevation and inset reset, with actionString and rightAction on the
        // right.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            View.OnClickListener actionListener = action;
            if (action == null)
                actionListener = new ToolbarBackClickListener(this);
            ab.setDisplayShowTitleEnabled(false);
            ZToolBar zToolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION, title);
            zToolBar.setTitleLeftIndent(showIndentTitle);
            zToolBar.setLeftIconType(iconTheme);
            zToolBar.setLeftIconVisible(true);
            zToolBar.setOnLeftIconClickListener(actionListener);
            zToolBar.setActionString(actionString);
            zToolBar.setActionStringClickListener(rightAction);
            applyDefaultColors(zToolBar);
            ab.setCustomView(zToolBar);
            ab.setDisplayShowCustomEnabled(true);
            ab.setElevation(0);
            resetToolbarPadding(zToolBar);
        }
    }

    public void setToolbarElevation(boolean toElevate) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Any exception from the dimension lookup or from setElevation is logged instead of
            // thrown, so a failed elevation change leaves the screen running.
            try {
                ab.setElevation(
                        toElevate
                                ? ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_regular)
                                : 0F);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    public void setDefaultToolbar() {
        // Rebuilds the whole toolbar with no title and a back button.
        setupToolbar("", Boolean.TRUE, 0, null);
    }

    public void setToolbarTitle2(String title) {
        // Each call builds and installs a new ZToolBar, so listeners or colors set on the previous
        // one through getToolbar are lost.
        setupToolbar(title, Boolean.TRUE, 0, null);
    }

    /** The toolbar with this title, as {@link #setToolbarTitle2(String)}. */
    public void setToolbarTitle(String title) {
        setToolbarTitle2(title);
    }

    /**
     * The id of the screen's own toolbar view, for screens that name one; 0 when the screen uses
     * the action bar its theme gives.
     */
    public int getToolbarId() {
        return 0;
    }
}
