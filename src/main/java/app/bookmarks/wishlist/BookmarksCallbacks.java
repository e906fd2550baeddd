/*
 * Turns the presenter's ActionData2 callbacks into state changes on the shared
 * BookmarksController: loader and empty-view flags, retry visibility and the adapter's rows. The
 * successful-load path (onClick2) also uses the navigator's activity to bind the toolbar title,
 * the right icon and the empty-state button from the presenter's data. Each method first settles
 * the loading flags through BookmarksController.updateLoadingState. It then either refreshes the
 * list from the presenter or shows an empty state, so the presenter's fields must be filled before
 * these callbacks run.
 */
package app.bookmarks.wishlist;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.zomato.ui.lib.utils.ViewUtilsKt;
import app.tagging.span.DashedUnderlineSpan;
import app.ui.action.ActionData2;
import app.utils.ResourceHelper;

import com.application.zomato.user.bookmarks.BookmarkEmptyStateConfig;
import com.application.zomato.user.bookmarks.BookmarksButtonData;
import com.appsflyer.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.TextData;

import app.utils.CollectionUtils;

/**
 * Callbacks given by the presenter to the viewModel.
 * They are handled here in separate methods
 */
public class BookmarksCallbacks implements ActionData2.ActionCallback {
    /**
     * Controller whose fields and adapter every callback changes; onClick2 casts its view to
     * BookmarksNavigator to reach the activity.
     */
    public final BookmarksController viewModel;

    public BookmarksCallbacks(BookmarksController viewModel) {
        this.viewModel = viewModel;
    }

    /** A cancelled load only stops the loader; the rows stay as they are. */
    @Override
    public void onCancel() {
        BookmarksController.updateLoadingState(viewModel, false, false);
    }

    @Override
    public void onComplete() {
        viewModel.adapter.clear();
        BookmarksController.updateLoadingState(viewModel, true, false);
        viewModel.setEmptyVisible(false);
    }

    @Override
    public void onClick2() {
        // The loader is stopped before binding, and the toolbar is touched only when the presenter
        // has a title; a missing right button clears the old click listener as well as hiding the
        // icon.
        BookmarksController.updateLoadingState(viewModel, false, false);
        TextData title = viewModel.dataManager.title;
        if (title != null) {
            BookmarksButtonData rightButton = viewModel.dataManager.rightButton;
            BookmarksNavigator navigator = (BookmarksNavigator) viewModel.view;
            TextView titleView = (ZTextView) navigator.activity.findViewById(R.id.title);
            if (title.getText() != null) {
                titleView.setText(title.getText());
            }
            ZIconFontTextView rightIcon = (ZIconFontTextView) navigator.activity.findViewById(R.id.right_icon);
            if (rightButton != null) {
                rightIcon.setVisibility(View.VISIBLE);
                ViewUtilsKt.setIconViewData(rightIcon, rightButton.getIconData(), View.GONE, null);
                rightIcon.setOnClickListener(new BookmarkButtonClickListener(navigator, rightButton));
            } else {
                rightIcon.setOnClickListener(null);
                rightIcon.setVisibility(View.GONE);
            }
        }
        // hasSearchBar follows whether the presenter has search-bar data; the hint is replaced
        // only when both the hint and its text exist, otherwise the string from the field
        // initializer stays.
        if (viewModel.dataManager.searchBar != null) {
            viewModel.hasSearchBar = true;
            if (viewModel.dataManager.searchBar.getHint() != null && viewModel.dataManager.searchBar.getHint().getText() != null)
                viewModel.searchHint = viewModel.dataManager.searchBar.getHint().getText();
            viewModel.notifyPropertyChanged(582);
        } else
            viewModel.hasSearchBar = false;
        viewModel.notifyPropertyChanged(662);
        // Zero items shows retry and binds the empty-state title, subtitle and button from the
        // config; any other count hides retry and pushes the presenter's rows into the adapter
        // through refreshList.
        if (viewModel.dataManager.itemCount == 0) {
            viewModel.setShowRetry(true);
            BookmarkEmptyStateConfig config = viewModel.dataManager.emptyStateConfig;
            BookmarksNavigator navigator = (BookmarksNavigator) viewModel.view;
            if (config != null) {
                // The button is bound only when its text is non-null, so the add_places fallback
                // below applies only to an empty string.
                if (config.getButtonData() != null && config.getButtonData().getText() != null) {
                    View button = navigator.activity.findViewById(R.id.empty_state_button);
                    ViewUtilsKt.setIconViewData((ZIconFontTextView) button.findViewById(R.id.icon), config.getButtonData().getIconData(), View.GONE, null);
                    String text = config.getButtonData().getText();
                    TextView buttonText = (ZTextView) navigator.activity.findViewById(R.id.button_text);
                    if (text == null || text.isEmpty()) {
                        text = ResourceHelper.getString(R.string.add_places);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    builder.setSpan(new DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_black), text), 0, builder.length() - 1, 17);
                    buttonText.setText(builder, TextView.BufferType.SPANNABLE);
                    button.setOnClickListener(new EmptyStateClickListener(navigator, config));
                }
                navigator.bindTitleText((ZTextView) navigator.activity.findViewById(R.id.title1), config.getTitle());
                navigator.bindTitleText((ZTextView) navigator.activity.findViewById(R.id.title2), config.getSubtitle());
            }
        } else {
            viewModel.setShowRetry(false);
            BookmarksController.refreshList(viewModel);
        }
    }

    @Override
    public void onError(String s) {
        // Errors set empty state 1; with no wishlists at all the empty view is shown with the
        // loader off, otherwise the rows already held are bound again through refreshList.
        viewModel.setShowRetry(false);
        viewModel.setEmptyState(1);
        if (CollectionUtils.isNullOrEmpty(viewModel.dataManager.wishlists)) {
            BookmarksController.updateLoadingState(viewModel, false, true);
        } else {
            BookmarksController.refreshList(viewModel);
        }
    }

}
