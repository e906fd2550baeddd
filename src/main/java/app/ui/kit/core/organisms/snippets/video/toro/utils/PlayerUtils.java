package app.ui.kit.core.organisms.snippets.video.toro.utils;

import android.view.View;

import app.video.toro.selector.Playable;
import com.zomato.ui.lib.organisms.snippets.video.toro.ToroUtil;

/**
 * Checks on a playable's view before a player is given to it.
 */
public final class PlayerUtils {
    /** The part of the view that must be on screen for it to play. */
    public static final float MIN_VISIBLE_AREA = 0.65f;

    private PlayerUtils() {
    }

    /** True when the playable's view is attached and enough of it shows. */
    public static boolean canPlay(Playable playable) {
        View view = playable.getView();
        return view != null && ToroUtil.visibleAreaOffset(view, view.getParent()) >= MIN_VISIBLE_AREA;
    }
}
