/*
 * Gives ViewPager pages a parallax effect by shifting the child with id pageId against the page
 * offset by scale times the page width. Example: scale 0.5, width 400 and position 0.25 give -50.
 */
package app.transition;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageTransformer implements ViewPager.PageTransformer {
    public float scale;
    public int pageId;

    public PageTransformer(float scale, float verticalGap, int pageId) {
        this.scale = scale;
        this.pageId = pageId;
    }

    public void transformPage(View page, float position) {
        float translation = scale * page.getWidth();
        View photoContainer = page.findViewById(pageId);
        if (photoContainer != null) {
            photoContainer.setTranslationX(-1f * position * translation);
        }
    }

}
