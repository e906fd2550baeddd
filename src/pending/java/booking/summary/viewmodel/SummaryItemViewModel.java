/*
 * Backs one row of the booking summary list: a title plus text that exists only once the row has a
 * measured height, with taps routed to a MapClickHandler. Most ActionViewModel getters return
 * null, false or 0, so only the title, text and copy flag vary. onLayoutChanged records the height
 * and calls notifyChange, after which getRawText and hasText give the sized text. The action and
 * copy handlers reach the summary's host through the handler's view model.
 */
package booking.summary.viewmodel;

import android.text.TextUtils;

import com.zomato.android.book.R;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.common.ActivityUtils;
import app.identifier.ActionViewModel;
import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;

public class SummaryItemViewModel extends ViewModel implements ActionViewModel {

    /**
     * listener is cast to MapClickHandler in the tap, action and copy handlers, so a non-null
     * listener must be one.
     */
    public SummaryItemViewModel(String title, String rawText, Callback listener, boolean isCopyable) {
        this.listener = listener;
        this.title = title;
        this.rawText = rawText;
        this.isCopyable = isCopyable;
    }

    public String title;

    public String rawText;

    public boolean isCopyable;

    /**
     * This is zero until the first layout, which makes getRawText return "" and hasText return
     * false.
     */
    public int height = 0;

    public Callback listener;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void onBind() {
        // do nothing
    }

    @Override
    public String getSecondaryText() {
        return null;
    }

    @Override
    public String getRawText() {
        if (height == 0) {
            return "";
        }
        // The same height is passed as both sizes, so a row 48 tall calls appendImageSize(rawText,
        // 48, 48).
        return SpanTextUtils.appendImageSize(rawText, height, height);
    }

    @Override
    public boolean hasText() {
        // This repeats getRawText's logic, so the two must change together.
        String temp = height == 0 ? "" : SpanTextUtils.appendImageSize(rawText, height, height);
        return !TextUtils.isEmpty(temp);
    }

    @Override
    public boolean isCopyable() {
        return isCopyable;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public int getTopPadding() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public void onTap() {
        if (listener != null) {
            ((MapClickHandler) listener).openMap();
        }
    }

    @Override
    public void onLongTap() {
        if (listener != null) {
            ((MapClickHandler) listener).openMap();
        }
    }

    @Override
    public void onActionClick() {
        if (listener != null) {
            MapClickHandler handler = (MapClickHandler) listener;
            BookingSummaryViewModel.BookingSummaryHost host = handler.viewModel.host;
            if (host != null) {
                ((NitroBookingSummaryActivity.SummaryActionHandler) host).onActionButtonClick(handler.viewModel.actionData.getText(), handler.viewModel.actionData.getType());
            }
        }
    }

    @Override
    public void onCopyClick() {
        if (listener != null) {
            BookingSummaryViewModel vm = ((MapClickHandler) listener).viewModel;
            BookingSummaryViewModel.BookingSummaryHost host = vm.host;
            if (host != null) {
                // Copies the view model's copyText, not this row's rawText, using the handler's
                // activity and a "copied" toast message.
                ActivityUtils.copyToClipboard(((NitroBookingSummaryActivity.SummaryActionHandler) host).activity, vm.copyText, ResourceHelper.getString(R.string.copied_to_clipboard));
            }
        }
    }

    @Override
    public String getDeepLink() {
        return null;
    }

    @Override
    public void onRecycle() {
        // do nothing
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public void onLayoutChanged(int left, int top, int right, int bottom) {
        // the text depends on the view height, so refresh it when the height changes
        int h = bottom - top;
        if (height != h) {
            height = h;
            notifyChange();
        }
    }

    @Override
    public String getHint() {
        return null;
    }

    public interface Callback {
    }
}
