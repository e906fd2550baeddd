/*
 * Finds the subviews of one zalvorix item by id and runs the item's two actions. The click classes
 * send both the left button and left icon to performLeftAction, which calls the listener's
 * onItemRemoved. They send both right views to performRightAction, which calls onItemAdded. After
 * the listener runs, each action logs a "zalvorix_click" user action and a named analytics event.
 */
package app.zalvorix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.zalvorix.ZalvoRixData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZCircularImageView;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.snippet.types.ImageBindingAdapter;
import app.utils.ResourceHelper;

/**
 * Holds the views of one zalvorix item and runs its left and right actions.
 */
public class ZalvoRixViewHolder {

    /**
     * Item root view; the constructor resolves every other field from it.
     */
    public View rootView;

    public ProgressBar progressBar;
    public TextView titleView;
    public TextView subtextView;
    public View actionContainer;
    public ZCircularImageView imageView;
    public IconFont leftActionIcon;
    public IconFont rightActionIcon;
    public ZTextButton leftActionButton;
    public ZTextButton rightActionButton;
    public View textContainer;
    public ZLottieAnimationView animationView;

    /**
     * An id missing from the layout leaves its field null, but the imageRadiusContainer view is
     * cast and used at once, so it must exist.
     */
    public ZalvoRixViewHolder(View view) {
        rootView = view;

        progressBar = (ProgressBar) view.findViewById(R.id.pb_zalvorix);
        titleView = (TextView) view.findViewById(R.id.tv_title_zalvorix);
        subtextView = (TextView) view.findViewById(R.id.tv_subtext_zalvorix);
        actionContainer = view.findViewById(R.id.container_action_zalvorix);
        imageView =  view.findViewById(R.id.iv_zalvorix);
        leftActionIcon = (IconFont) view.findViewById(R.id.icon_left_action_zalvorix);
        rightActionIcon = (IconFont) view.findViewById(R.id.icon_right_action_zalvorix);
        leftActionButton = view.findViewById(R.id.tv_left_action_zalvorix);
        rightActionButton = view.findViewById(R.id.tv_right_action_zalvorix);
        textContainer = view.findViewById(R.id.container_tv_zalvorix);
        animationView = view.findViewById(R.id.animatedImage);

        // The corner radius is half the configured dimension; for example, 48 px gives 24 px.
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.zalvorix_imageview_radius_dimentation) / 2;
        ImageBindingAdapter.setRoundedCorners((FrameLayout) view.findViewById(R.id.imageRadiusContainer), radius);
    }

    /**
     * A null listener skips both the callback and the analytics, so items without a listener
     * ignore taps. The listener runs before logging, and data must be non-null because its id is
     * read.
     */
    public void performLeftAction(ZalvoRixItemListener listener, ZalvoRixData data) {
        if (listener != null) {
            listener.onItemRemoved(data);
            AnalyticsTracker.trackUserAction("zalvorix_click", data.getId(), "", "zalvorix_left_action", "button_tap");
            // The event carries the item's position in the stack, its id, its title and its
            // subtitle.
            AnalyticsEvent event = AnalyticsEvent.builder().setEventName("zalvorix_left_action").setVariable1(String.valueOf(data.getItemPositionInStack())).setVariable2(String.valueOf(data.getId()))
                    .setVariable5(data.getTitle()).setVariable6(data.getSubtitle()).build();AnalyticsTracker.trackEvent(event, "");
        }
    }

    /**
     * Same flow as the left action, but it calls onItemAdded and logs under
     * "zalvorix_right_action".
     */
    public void performRightAction(ZalvoRixItemListener listener, ZalvoRixData data) {
        if (listener != null) {
            listener.onItemAdded(data);
            AnalyticsTracker.trackUserAction("zalvorix_click", data.getId(), "", "zalvorix_right_action", "button_tap");
            AnalyticsEvent event = AnalyticsEvent.builder().setEventName("zalvorix_right_action").setVariable1(String.valueOf(data.getItemPositionInStack())).setVariable2(String.valueOf(data.getId()))
                    .setVariable5(data.getTitle()).setVariable6(data.getSubtitle()).build();AnalyticsTracker.trackEvent(event, "");
        }
    }
}
