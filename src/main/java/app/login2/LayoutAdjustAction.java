/*
 * Runs as a Kotlin no-argument callback that fits the login screen to the device. It pushes the
 * title text down by whatever vertical space the background image and login flow leave free. It
 * then shrinks the sign-in buttons when the Google button's label wraps. It reads view heights, so
 * its values only make sense after layout.
 */
package app.login2;

import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import app.utils.ResourceHelper;

public final class LayoutAdjustAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final ZomatoActivity activity;

    public LayoutAdjustAction(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Full height is screen plus status bar plus navigation bar; e.g. 2000 + 60 + 120 gives
        // 2180.
        int parentPadTop = ViewUtils.getScreenHeight()
                + ViewUtils.getStatusBarHeight(activity);
        int buttonPadTop = parentPadTop
                + ViewUtils.getNavigationBarHeight(activity);

        int buttonTop = buttonPadTop - (((LoginViewHolder) activity.loginLayout).backgroundImage.getHeight())
                - (((LoginViewHolder) activity.loginLayout).loginFlow.getHeight());

        // Only when the content is shorter than that height: with an image of 1200 and a flow of
        // 700, the spare 280 px becomes the title's top padding; otherwise the padding is left as
        // it was.
        if (buttonPadTop > ((LoginViewHolder) activity.loginLayout).backgroundImage.getHeight()
                + ((LoginViewHolder) activity.loginLayout).loginFlow.getHeight()) {

            activity.loginLayout.titleText.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.size_24), buttonTop,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_24),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro));
        }

        int buttonBarChildrenCount = activity.loginLayout.buttonBar.getChildCount();
        if (buttonBarChildrenCount > 0) {

            // When the Google label wraps past one line, icon padding and text shrink on each
            // button found, so the row's labels stay the same size.
            if ((ZButton) activity.loginLayout.buttonBar.findViewById(R.id.google_button) != null &&
                    ((ZButton) activity.loginLayout.buttonBar.findViewById(R.id.google_button)).getLineCount() > 1) {

                ZButton zFacebookButton = (ZButton) activity.loginLayout.buttonBar.findViewById(R.id.facebook_button);
                ZButton zMobileButton = (ZButton) activity.loginLayout.buttonBar.findViewById(R.id.mobile_button);

                ((ZButton) activity.loginLayout.buttonBar.findViewById(R.id.google_button)).setIconPadding(ResourceHelper
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_micro));

                ((ZButton) activity.loginLayout.buttonBar.findViewById(R.id.google_button)).setTextSize(0,
                        ResourceHelper.getDimension(R.dimen.text_size_small));

                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is
                // used as is; a missing Facebook or mobile button is skipped.
                if (zFacebookButton != null) {
                    zFacebookButton.setTextSize(0,
                            ResourceHelper.getDimension(R.dimen.text_size_small));
                }

                if (zMobileButton != null) {
                    zMobileButton.setTextSize(0,
                            ResourceHelper.getDimension(R.dimen.text_size_small));
                }

            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
