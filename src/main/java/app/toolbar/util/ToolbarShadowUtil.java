/*
 * Static helpers that read and set the icon-font shadow on an activity's toolbar icons; they do
 * nothing when the activity has no toolbar.
 */
package app.toolbar.util;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.toolbar.ZToolBar;

import app.ui.base.ToolbarActivity;

public class ToolbarShadowUtil {
  /**
   * Returns true only when a toolbar exists and both leftIcon and secondAction have the shadow;
   * firstAction is not checked.
   */
  public static boolean isShadowOnIconFont(ToolbarActivity activity) {
    ZToolBar toolbar = activity.getToolbar();
    boolean arrowShadows = false;
    if (toolbar != null) {
      ZToolBar currentToolbar = activity.getToolbar();
      arrowShadows =
          currentToolbar.leftIcon.getShadowOnIconFont()
              && currentToolbar.secondAction.getShadowOnIconFont();
    }
    return arrowShadows;
  }

  public static void setShadowOnIconFont(ToolbarActivity activity, boolean isShadowEnable) {
    ZToolBar toolbar = activity.getToolbar();
    if (toolbar != null) {
      toolbar.leftIcon.setShadowOnIconfont(isShadowEnable);
      toolbar.secondAction.setShadowOnIconfont(isShadowEnable);
      toolbar.firstAction.setShadowOnIconfont(isShadowEnable);
      // Elevation is turned off when icon shadows are on and turned back on when they are off. A
      // failure is logged rather than thrown.
      try {
        activity.setToolbarElevation(!isShadowEnable);
      } catch (Exception e) {
        ZCrashLogger.logException(e);
      }
    }
  }
}
