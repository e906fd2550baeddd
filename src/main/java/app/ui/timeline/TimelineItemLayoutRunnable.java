/*
 * Runnable that gives a timeline item equal start and end margins from a dimension resource and
 * makes its timeline view as tall as its measured text container.
 */
package app.ui.timeline;

import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.timeline.BaseTimeLineItem;

import app.utils.ResourceHelper;

public class TimelineItemLayoutRunnable implements Runnable {

    public final BaseTimeLineItem item;
    public TimelineItemLayoutRunnable(BaseTimeLineItem item) {
        this.item = item;
    }
    @Override
    public void run() {
        int lrPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.fourdp);
        // The cast requires LinearLayout params; any other params type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.item.getLayoutParams();
        layoutParams.setMarginStart(lrPadding);
        layoutParams.setMarginEnd(lrPadding);
        this.item.setLayoutParams(layoutParams);
        // getMeasuredHeight is 0 until the text container has been measured, so this must run
        // after a measure pass.
        this.item.views.timeLine.getLayoutParams().height = this.item.views.textContainer.getMeasuredHeight();
    }
}
