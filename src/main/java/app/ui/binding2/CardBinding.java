/*
 * Abstract data binding base for a timeline card layout. It keeps references to the card's header,
 * footer, overlay, badge and action views, and declares setCardData for the TimelineItemViewModel
 * that a concrete binding applies to them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.timeline.item.TimelineItemViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class CardBinding extends ViewDataBinding {

    // variables
    public TimelineItemViewModel cardData;

    public final View headerView;
    public final View footerView;
    public final FrameLayout iconFrame;
    public final View dividerView;
    public final NitroTextView subtitleView;
    public final View spacerView;
    public final NitroTextView headerActionView;
    public final View overlayView;
    public final FrameLayout badgeFrame;
    public final ZTextButton actionButton;
    public final NitroTextView captionView;

    /**
     * Parameters are stored under other names: headerIconFrame as iconFrame, headerDivider as
     * dividerView, headerSubtitleView as subtitleView, headerSubtitleTopSpace as spacerView,
     * footerActionView as headerActionView, overlay as overlayView, tag as badgeFrame, topCta as
     * actionButton and header as captionView.
     */
    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View headerView
            , android.view.View footerView
            , android.widget.FrameLayout headerIconFrame
            , com.zomato.ui.android.iconFonts.IconFont headerIconView
            , android.view.View headerDivider
            , com.zomato.ui.android.nitro.textViewNew.NitroTextView headerSubtitleView
            , android.view.View headerSubtitleTopSpace
            , com.zomato.ui.android.customViews.ripplePulse.RippleBackground footerLoader
            , com.zomato.ui.android.nitro.textViewNew.NitroTextView footerActionView
            , android.widget.LinearLayout footerContainer
            , android.view.View overlay
            , android.widget.FrameLayout tag
            , com.zomato.ui.android.buttons.ZTextButton topCta
            , com.zomato.ui.android.nitro.textViewNew.NitroTextView header
    ) {
        // _localFieldCount tells the base class how many observable objects a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.footerView = footerView;
        this.iconFrame = headerIconFrame;
        this.dividerView = headerDivider;
        this.subtitleView = headerSubtitleView;
        this.spacerView = headerSubtitleTopSpace;
        this.headerActionView = footerActionView;
        this.overlayView = overlay;
        this.badgeFrame = tag;
        this.actionButton = topCta;
        this.captionView = header;
    }

    /**
     * Has no body here; each concrete binding decides how a new cardData reaches the views.
     */
    public abstract void setCardData(TimelineItemViewModel cardData);

    public static final int UNSET = 0;
}
