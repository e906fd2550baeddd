/*
 * Moves the login layout clear of a display cutout each time window insets arrive. The cutout's
 * safe top inset is added to the top padding. That inset minus the background's bottom margin is
 * added to the bottom padding.
 */
package app.login2;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {

    public final ZomatoActivity activity;

    /**
     * The layout's own padding is recorded on the first pass only, so repeated inset dispatches
     * add to the base instead of piling up.
     */
    private boolean basePaddingSaved;
    private int basePaddingTop;
    private int basePaddingBottom;

    public WindowInsetsListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        DisplayCutoutCompat cutout = insets.getDisplayCutout();
        if (cutout != null) {
            // Below Android P the safe inset is taken as 0, which leaves the top padding at its
            // base.
            int safeInsetTop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? cutout.getSafeInsetTop() : 0;
            View loginLayout = activity.findViewById(R.id.login_layout);
            View loginBackground = activity.findViewById(R.id.loginLayoutBackGround);
            int bottomMargin = loginBackground.getLayoutParams() instanceof ConstraintLayout.LayoutParams ? ((ConstraintLayout.LayoutParams) loginBackground.getLayoutParams()).bottomMargin : loginBackground.getLayoutParams() instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) loginBackground.getLayoutParams()).bottomMargin : 0;
            // E.g. an inset of 80 and a margin of 30 give bottom padding of base + 50; a margin
            // above the inset makes the padding smaller than the base.
            int bottomInsetLollipop = safeInsetTop - bottomMargin;
            if (!basePaddingSaved) {
                basePaddingTop = loginLayout.getPaddingTop();
                basePaddingBottom = loginLayout.getPaddingBottom();
                basePaddingSaved = true;
            }
            loginLayout.setPadding(loginLayout.getPaddingLeft(), basePaddingTop + safeInsetTop, loginLayout.getPaddingRight(), basePaddingBottom + bottomInsetLollipop);
        }
        // The insets are returned as received, not consumed.
        return insets;
    }
}
