/*
 * Adjusts the header layout of a TvShowDetailActivity using a pixel size passed in as margin. Mode
 * 0 sets the header image height to that size and pushes the play button down relative to it. Mode
 * 1 moves the bottom-sheet header parent down by the full size and assigns its params again. Views
 * come from the activity's findCachedView each time, so the changes apply to whatever views it
 * holds when run is called.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;

import app.utils.ResourceHelper;
import app.shared.utils.common.helpers.extensions.ListUtils;

public final class TvShowDetailLayoutUpdater implements Runnable {
    /**
     * A pixel size used as a height in mode 0 and as a top margin in both modes.
     */
    public final int margin;
    public final int mode;
    public final Object activity;

    public TvShowDetailLayoutUpdater(int mode, int margin, Object activity) {
        this.mode = mode;
        this.margin = margin;
        this.activity = activity;
    }


    @Override
    public final void run() {
        int mode = this.mode;
        // Starts as null. When a view's params are not CollapsingToolbarLayout params, the cast
        // below then yields null and the margin step is skipped instead of failing.
        ViewGroup.LayoutParams layoutParams = null;
        Object target = this.activity;
        switch (mode) {
            case 0:
                ZRoundedImageView headerImage = (ZRoundedImageView) ((TvShowDetailActivity) target).findCachedView(R.id.headerImage);
                ListUtils.INSTANCE.setViewHeight(headerImage, this.margin);
                ZIconFontTextView playButton = (ZIconFontTextView) ((TvShowDetailActivity) target).findCachedView(R.id.playButton);
                ViewGroup.LayoutParams playButtonParams = playButton.getLayoutParams();
                if (playButtonParams instanceof CollapsingToolbarLayout.LayoutParams) {
                    layoutParams = playButtonParams;
                }
                CollapsingToolbarLayout.LayoutParams playButtonLayoutParams = (CollapsingToolbarLayout.LayoutParams) layoutParams;
                if (playButtonLayoutParams != null) {
                    // The top margin is a quarter of the header height plus half the button width.
                    // For example, margin 800 and width 120 give 200 + 60 = 260 pixels. Integer
                    // division drops remainders, so a margin of 803 gives the same result.
                    playButtonLayoutParams.setMargins(0, (this.margin / 4) + (ResourceHelper.getDimensionPixelOffset(R.dimen.video_large_action_button_width) / 2), 0, 0);
                    return;
                }
                return;
            case 1:
                TvShowDetailActivity tvShowDetailActivity = (TvShowDetailActivity) target;
                int headerParentId = R.id.tvShowBottomSheetHeaderParent;
                LinearLayout headerParent = (LinearLayout) tvShowDetailActivity.findCachedView(headerParentId);
                ViewGroup.LayoutParams headerParams = headerParent.getLayoutParams();
                if (headerParams instanceof CollapsingToolbarLayout.LayoutParams) {
                    layoutParams = headerParams;
                }
                CollapsingToolbarLayout.LayoutParams headerLayoutParams = (CollapsingToolbarLayout.LayoutParams) layoutParams;
                if (headerLayoutParams != null) {
                    // Only the top margin is set; the left, right and bottom margins become 0.
                    headerLayoutParams.setMargins(0, this.margin, 0, 0);
                    LinearLayout updatedHeaderParent = (LinearLayout) ((TvShowDetailActivity) target).findCachedView(headerParentId);
                    // The view is fetched again and the changed params are assigned back to it,
                    // which makes the layout pick up the new margin.
                    updatedHeaderParent.setLayoutParams(headerLayoutParams);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
