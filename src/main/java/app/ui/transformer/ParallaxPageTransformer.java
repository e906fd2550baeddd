package app.ui.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages of a gallery pager slide with a parallax: the page's view with the given id moves at
 * {@code parallaxFactor} of the page's own speed, and a page fades towards {@code minAlpha} as it
 * leaves the screen.
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    public final float parallaxFactor;
    public final float minAlpha;
    public final int parallaxViewId;

    public ParallaxPageTransformer(float parallaxFactor, float minAlpha, int parallaxViewId) {
        this.parallaxFactor = parallaxFactor;
        this.minAlpha = minAlpha;
        this.parallaxViewId = parallaxViewId;
    }

    @Override
    public void transformPage(View page, float position) {
        View parallaxView = page.findViewById(parallaxViewId);
        if (position <= -1f || position >= 1f) {
            // Off screen: reset, so a page scrolled back in starts from its own place.
            page.setAlpha(1f);
            if (parallaxView != null) {
                parallaxView.setTranslationX(0f);
            }
            return;
        }
        page.setAlpha(1f - (1f - minAlpha) * Math.abs(position));
        if (parallaxView != null) {
            parallaxView.setTranslationX(-position * page.getWidth() * parallaxFactor);
        }
    }
}
