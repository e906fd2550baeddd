/*
 * Abstract binding base that holds final references to a summary page's text views, empty state,
 * progress view, divider, timeline items and several included bindings, all received through its
 * constructor, plus a mutable viewModel field. setViewModel for a BookingSummaryViewModel is left
 * abstract, so this class keeps references only and binds no values itself.
 */
package app.booking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.BaseTimeLineItem;
import com.zomato.ui.android.progressView.ZProgressView;

import app.ui.binding2.BaseActionBinding;
import app.ui.binding2.DetailRowBinding;
import app.ui.binding2.PageHeaderLayoutBinding;
import booking.summary.viewmodel.BookingSummaryViewModel;

public abstract class NitroPageBinding extends ViewDataBinding {

    /**
     * Each argument is stored unchanged in the field of the same name. _localFieldCount goes to
     * ViewDataBinding and sets how many observation slots a subclass can register.
     */
    public NitroPageBinding(Object _bindingComponent, View _root, int _localFieldCount, NitroTextView titleText, NitroTextView subtitleText, NitroTextView descriptionText, NitroTextView captionText, NitroTextView labelText, NitroTextView hintText, NitroTextView errorText, NoContentView noContentView, ZProgressView progressView, View divider, DetailRowBinding topAction, PageHeaderLayoutBinding headerBinding, DetailRowBinding bottomAction, BaseActionBinding baseActionBinding, BaseTimeLineItem firstTimeLine, BaseTimeLineItem secondTimeLine, NitroTextView dateText, NitroTextView timeText, NitroTextView amountText, NitroTextView statusText, NitroTextView noteText, NitroTextView footerText, NitroTextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.noContentView = noContentView;
        this.progressView = progressView;
        this.divider = divider;
        this.topAction = topAction;
        this.headerBinding = headerBinding;
        this.bottomAction = bottomAction;
        this.baseActionBinding = baseActionBinding;
        this.firstTimeLine = firstTimeLine;
        this.secondTimeLine = secondTimeLine;
        this.dateText = dateText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.cancelText = cancelText;
    }

    public abstract void setViewModel(BookingSummaryViewModel ViewModel);

    public final NitroTextView titleText;
    public final NitroTextView subtitleText;
    public final NitroTextView descriptionText;
    public final NitroTextView captionText;
    public final NitroTextView labelText;
    public final NitroTextView hintText;
    public final NitroTextView errorText;
    public final NoContentView noContentView;
    public final ZProgressView progressView;

    public final View divider;

    /**
     * topAction and bottomAction share the DetailRowBinding type. Together with headerBinding and
     * baseActionBinding they hold binding objects rather than views.
     */
    public final DetailRowBinding topAction;

    public final PageHeaderLayoutBinding headerBinding;

    public final DetailRowBinding bottomAction;

    public final BaseActionBinding baseActionBinding;

    public final BaseTimeLineItem firstTimeLine;

    public final BaseTimeLineItem secondTimeLine;

    public final NitroTextView dateText;

    public final NitroTextView timeText;

    public final NitroTextView amountText;

    public final NitroTextView statusText;

    public final NitroTextView noteText;

    public final NitroTextView footerText;

    public final NitroTextView cancelText;

    /**
     * This field is not final and the constructor does not set it, so it stays null until
     * something assigns it.
     */
    public BookingSummaryViewModel viewModel;
}
