/*
 * Scroll view that feeds every scroll change into an OnScrollDispatchHelper and uses the helper's
 * observed velocity to correct the fling direction.
 */
package app.reactpackage;

import android.os.Build;

import com.facebook.react.bridge.ReactContext;

import com.facebook.react.views.scroll.OnScrollDispatchHelper;
import com.facebook.react.views.scroll.ReactScrollView;

public class FlingScrollView extends ReactScrollView {

    public final OnScrollDispatchHelper flingHelper = new OnScrollDispatchHelper();

    public FlingScrollView(ReactContext context) {
        super(context);
    }

    // When the view is flipped vertically, the direction comes from the scroll helper
    @Override
    public void fling(int velocityY) {
        // Only for a vertically flipped view above O_MR1, the speed is kept but the sign comes
        // from the helper. For example, velocity -3000 with a positive helper velocity becomes
        // 3000.
        int scaledVelocity = (!(getScaleY() < 0) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) ? velocityY :
                (int) (Math.abs(velocityY) * Math.signum(flingHelper.getYFlingVelocity()));
        super.fling(scaledVelocity);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        flingHelper.onScrollChanged(l, t);
    }
}
