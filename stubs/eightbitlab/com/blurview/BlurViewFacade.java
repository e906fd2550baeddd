package eightbitlab.com.blurview;

/*
 * Stand-in for the BlurView library's setup chain (not served by any registry here).
 */
public interface BlurViewFacade {
    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setFrameClearDrawable(android.graphics.drawable.Drawable frameClearDrawable);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);

    BlurViewFacade setOverlayColor(int overlayColor);

    BlurViewFacade setBlurEnabled(boolean enabled);
}
