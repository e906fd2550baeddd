/*
 * Builds the data-bound state of the booking-rating screen. The constructor creates the presenter
 * with itself as the ViewCallback and starts loadArguments. Once booking details exist,
 * populateViews fills the header, the visited rating input and the not-visited reason group,
 * wiring each to listener classes that call back into addSelection, removeSelection,
 * refreshSubmitState and setRatingMode. Each setter stores a flag and notifies its property id so
 * bound views refresh. onDestroy breaks the links to the presenter and navigation.
 */
package app.book.rating.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.booking.factory.CheckLabelItem;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import ui.actionbuttons.ActionButtonsViewModel;
import ui.checkboxgroup.CheckboxGroupViewModel;
import ui.pageheader.PageHeaderViewModel;
import ui.rating.RatingInputViewModel;

import java.util.ArrayList;

/**
 * The class responsible for creating the view-models required to rate a booking
 * The presenter is responsible for making API calls and posting the response back
 */
public class RateBookingViewModel extends ViewModel implements RateBookingPresenter.ViewCallback {

    /**
     * Created in the constructor and shared with every listener populateViews wires up; they reach
     * the selection lists and submission through it.
     */
    public RateBookingPresenter presenter;
    /**
     * Cast to RateBookingActivity where an Activity is needed; it is null after onDestroy, which
     * the summary and submit listeners check first.
     */
    public NavigationListener navigationListener;

    // Header part of the page
    public PageHeaderViewModel pageHeaderModel;
    public String title;
    public View.OnClickListener primaryClickListener;
    public ActionButtonsViewModel feedbackButton;

    // Visited part of the page
    public RatingInputViewModel experienceModel;

    // Not visited part of the page
    public CheckboxGroupViewModel feedbackSelectionModel;

    // Reloads the booking details
    public View.OnClickListener retryClickListener;

    // Footer part of the page
    public View.OnClickListener submitClickListener;

    // Attributes for each sub-page to show/hide
    public boolean showLoader;
    public boolean showError;
    public boolean showSubmit;
    /**
     * populateViews sets 0 when showFirstPopup is true and 1 otherwise. VisitedClickListener sets
     * 1 and NotVisitedClickListener sets 2. SubmitClickListener submits only in modes 1 and 2.
     */
    public int ratingMode;

    /**
     * The presenter must be assigned before loadArguments, because loadArguments casts the
     * listener back and reads viewModel.presenter, possibly calling populateViews on this object.
     */
    public RateBookingViewModel(Bundle arguments, NavigationListener navigationListener) {
        presenter = new RateBookingPresenter(arguments, this);
        this.navigationListener = navigationListener;
        presenter.loadArguments();
        // Retry reruns loadArguments, which re-reads the Bundle and, without a booking in it,
        // clears the error flag, shows the loader and fetches again.
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadArguments();
            }
        };
        notifyPropertyChanged(401);
    }

    /**
     * Called once booking details are available, either directly from loadArguments or from
     * UnratedBookingsCallback after a fetch. Every value read from the booking falls back to an
     * empty string when missing, so the page is built even from sparse details. Calling it again
     * resets the rating mode, discarding a visited or not-visited choice.
     */
    public static void populateViews(RateBookingViewModel viewModel) {

        // Set if this is the first pop-up or not
        if (viewModel.presenter.showFirstPopup) {
            viewModel.setRatingMode(0);
        } else {
            viewModel.setRatingMode(1);
        }

        PageHeaderItem pageHeaderItem = new PageHeaderItem();
        String title = viewModel.presenter.restaurant != null
                && !TextUtils.isEmpty(viewModel.presenter.restaurant.getName()) ?
                viewModel.presenter.restaurant.getName() : "";
        pageHeaderItem.setPageTitle(title);
        viewModel.pageHeaderModel = new PageHeaderViewModel(
                pageHeaderItem);
        viewModel.notifyPropertyChanged(446);
        viewModel.title = ResourceHelper.getString(R.string.book_view_booking_details);
        viewModel.notifyPropertyChanged(4);
        viewModel.primaryClickListener =
                new OpenBookingSummaryClickListener(viewModel);
        viewModel.notifyPropertyChanged(2);
        // Uses the pre-rating pop-up's feedback description, falling back to the
        // visit_the_restaurant string when it is missing or empty.
        String notVisitedButtonTitle = viewModel.presenter.unratedBooking != null
                && viewModel.presenter.unratedBooking.getPreRatingPopDetails() != null
                && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getPreRatingPopDetails().getFeedbackDescription())
                ? viewModel.presenter.unratedBooking.getPreRatingPopDetails().getFeedbackDescription() : "";
        if (TextUtils.isEmpty(notVisitedButtonTitle)) {
            notVisitedButtonTitle = ResourceHelper.getString(R.string.visit_the_restaurant);
        }
        // NotVisitedClickListener and VisitedClickListener switch the rating mode to 2 and 1.
        viewModel.feedbackButton =
                new ActionButtonsViewModel(notVisitedButtonTitle,
                        new NotVisitedClickListener(viewModel),
                        new VisitedClickListener(viewModel));
        viewModel.notifyPropertyChanged(493);

        String title1 = ResourceHelper.getString(R.string.book_rate_your_experience);
        String experienceDescription = viewModel.presenter.unratedBooking != null
                && viewModel.presenter.unratedBooking.getVisitedRatingDetails() != null
                && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getVisitedRatingDetails().getFeedbackDescription())
                ? viewModel.presenter.unratedBooking.getVisitedRatingDetails().getFeedbackDescription() : "";
        RatingInputViewModel viewModel1 = new RatingInputViewModel(title1, experienceDescription, false);
        viewModel1.minRating = 8;
        viewModel1.notifyPropertyChanged(535);
        viewModel1.ratingListener = new RatingBarListener(viewModel, viewModel1);
        viewModel1.notifyPropertyChanged(157);
        // The experience group starts empty and non-editable; in mode 1, SubmitClickListener sends
        // its text as the comment.
        CheckboxGroupViewModel experienceCheckboxGroup = new CheckboxGroupViewModel<>();
        experienceCheckboxGroup.setEditable(false);
        viewModel1.checkboxGroup = experienceCheckboxGroup;
        viewModel1.notifyPropertyChanged(536);
        viewModel1.setLocked(false);
        viewModel.experienceModel = viewModel1;
        viewModel.notifyPropertyChanged(503);
        // Submit starts hidden; refreshSubmitState shows it once at least one reason id is
        // selected.
        viewModel.setShowSubmit(false);

        String feedbackQuestion = viewModel.presenter.unratedBooking != null
                && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null
                && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getRatingFeedbackQuestion())
                ? viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getRatingFeedbackQuestion() : "";
        // True only when no reasons arrived; it is passed to the group together with the empty
        // item list.
        boolean buttonSetInitSize = false;
        ArrayList<FeedbackReasons> texts = viewModel.presenter.unratedBooking != null
                && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null
                ? viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getFeedbackReasons() : null;
        ArrayList<CheckLabelItem> buttonSetItems;
        if (!CollectionUtils.isNullOrEmpty(texts)) {
            int size = texts.size();
            buttonSetItems = new ArrayList<>(size);
            // Each reason becomes a CheckLabelItem whose id and badgeCount both carry the reason
            // id, so reason 7 gives id 7 and badgeCount 7. highlighted mirrors isReasonTypeNormal,
            // which the Feedback checkbox and selection listeners consult before changing the
            // group's checked state.
            for (int i = 0; i < size; i++) {
                CheckLabelItem labelItem = new CheckLabelItem();
                labelItem.title = texts.get(i).getReasonDescription();
                labelItem.badgeCount = texts.get(i).getReasonId();
                labelItem.id = texts.get(i).getReasonId();
                labelItem.highlighted = texts.get(i).isReasonTypeNormal();
                buttonSetItems.add(labelItem);
            }
        } else {
            buttonSetInitSize = true;
            buttonSetItems = new ArrayList<>(0);
        }
        // Multiple selection comes from the not-visited details and is false when they are
        // missing.
        CheckboxGroupViewModel viewModel2 = new CheckboxGroupViewModel<>(feedbackQuestion, buttonSetItems,
                viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null
                        ? viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getMultipleSelection()
                        : false,
                null, buttonSetInitSize, null
        );
        viewModel2.selectionListener = new ReasonCheckboxListener(viewModel, viewModel2);
        viewModel2.notifyPropertyChanged(116);
        viewModel2.listAdapter = new ReasonSwitchListener(viewModel, viewModel2);
        viewModel2.notifyPropertyChanged(321);
        viewModel2.setEditable(false);
        // The placeholder becomes the hint for the group's text, which mode 2 sends as the
        // comment.
        viewModel2.setHint(viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null
                && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getFeedbackPlaceholder())
                ? viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getFeedbackPlaceholder() : "");
        viewModel.feedbackSelectionModel = viewModel2;
        viewModel.notifyPropertyChanged(536);
        // Hides submit after the reason group is rebuilt. Ids already held by the presenter are
        // not cleared here, so the next check change may show submit again.
        viewModel.setShowSubmit(false);
        viewModel.submitClickListener = new SubmitClickListener(viewModel);
        viewModel.notifyPropertyChanged(717);
    }


    /**
     * Adds the id and the text only if each is not already present, so repeated checks of one item
     * create no duplicates. text is cast to String, so a non-String title would throw
     * ClassCastException.
     */
    public static void addSelection(
            RateBookingViewModel viewModel, Integer reasonId, CharSequence text) {

        if (viewModel.presenter.selectedReasonIds != null
                && !viewModel.presenter.selectedReasonIds.contains(reasonId)) {
            viewModel.presenter.selectedReasonIds.add(reasonId);
        }

        String textStr2 = (String) text;
        if (viewModel.presenter.selectedReasonTexts != null
                && !viewModel.presenter.selectedReasonTexts.contains(textStr2)) {
            viewModel.presenter.selectedReasonTexts.add(textStr2);
        }
    }

    /**
     * reasonId is an Integer, so ArrayList.remove(Object) is chosen and the value is removed, not
     * an index. Removing 7 from [3, 7] leaves [3]; an absent value leaves the list unchanged.
     */
    public static void removeSelection(
            RateBookingViewModel viewModel, Integer reasonId, CharSequence text) {

        if (!CollectionUtils.isNullOrEmpty(viewModel.presenter.selectedReasonIds)) {
            viewModel.presenter.selectedReasonIds.remove(reasonId);
        }

        String textStr1 = (String) text;
        if (!CollectionUtils.isNullOrEmpty(viewModel.presenter.selectedReasonTexts)) {
            viewModel.presenter.selectedReasonTexts.remove(textStr1);
        }
    }

    /**
     * Only the id list decides: [] hides submit and [5] shows it; the text list is ignored.
     */
    public static void refreshSubmitState(RateBookingViewModel viewModel) {
        boolean enabled = !CollectionUtils.isNullOrEmpty(viewModel.presenter.selectedReasonIds);
        viewModel.setShowSubmit(enabled);
    }

    /**
     * Each setter stores the flag and then notifies its property id so bound views refresh;
     * assigning the field directly would skip that update.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
        notifyPropertyChanged(217);
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyPropertyChanged(649);
    }

    public void setShowSubmit(boolean showSubmit) {
        this.showSubmit = showSubmit;
        notifyPropertyChanged(718);
    }

    public void setRatingMode(int ratingMode) {
        this.ratingMode = ratingMode;
        notifyPropertyChanged(824);
    }

    /**
     * Breaks the links that pending work uses. Both API callbacks check presenter.listener, and
     * the click listeners check navigationListener, so replies or clicks after destroy change
     * nothing.
     */
    @Override
    public void onDestroy() {
        presenter.target = null;
        presenter.listener = null;
        navigationListener = null;
    }

    /**
     * Marker interface; the code casts it to RateBookingActivity where an Activity is needed.
     */
    public interface NavigationListener {
    }
}
