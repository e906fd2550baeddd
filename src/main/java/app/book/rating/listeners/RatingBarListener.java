/*
 * Reacts to a new star rating by rebuilding the feedback reason group for that rating and then
 * storing the rating. When the value differs from the stored one, it clears the host presenter's
 * selected reason ids and finds the RatingDetails entry at position ratingValue - 1 in the visited
 * rating details. It turns that entry's feedback reasons into check items, re-checks any whose
 * description is in the presenter's selectedReasonTexts, and re-adds their ids. The resulting
 * CheckboxGroupViewModel is put on the host's experienceModel, which is locked while reasons exist
 * and unlocked otherwise, and then the submit state is refreshed.
 */
package app.book.rating.listeners;

import android.text.TextUtils;

import app.booking.factory.CheckLabelItem;
import app.utils.CollectionUtils;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.models.RatingDetails;
import com.zomato.android.book.models.UnratedBookingDetails;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;
import ui.checkboxgroup.CheckboxGroupViewModel;
import ui.rating.RatingInputViewModel;

import java.util.ArrayList;

/**
 * Holds the screen's view model and the rating bar's own model, whose rating field is the last
 * value this listener accepted.
 */
public class RatingBarListener implements ZStarRatingBar.RatingChangeListener {
    public final RateBookingViewModel host;
    public final RatingInputViewModel ratingBarModel;

    public RatingBarListener(RateBookingViewModel host, RatingInputViewModel ratingBarModel) {
        this.host = host;
        this.ratingBarModel = ratingBarModel;
    }

    @Override
    public boolean onRatingChange(int ratingValue) {
        // Only a changed rating rebuilds the reasons; tapping the same star again only stores the
        // value, so current selections survive.
        if (ratingValue != ratingBarModel.rating) {

            // Ids are cleared here and rebuilt below from selectedReasonTexts, which is left as it
            // is, so only ids of reasons offered for the new rating come back.
            host.presenter.selectedReasonIds.clear();
            ArrayList<FeedbackReasons> reasons = null;

            RateBookingViewModel viewModel = host;
            UnratedBookingDetails unratedBooking = viewModel.presenter.unratedBooking;
            if (unratedBooking != null && unratedBooking.getVisitedRatingDetails() != null) {
                ArrayList<RatingDetails> ratingDetailsArrayList = unratedBooking.getVisitedRatingDetails().getRatingDetailsArrayList();
                // The rating is a 1-based index into the details list: rating 3 with five entries
                // reads index 2, and a rating above the list size leaves reasons null and takes
                // the unlocked branch.
                if (!CollectionUtils.isNullOrEmpty(ratingDetailsArrayList) && ratingValue <= ratingDetailsArrayList.size()) {
                    RatingDetails ratingDetails = ratingDetailsArrayList.get(ratingValue - 1);
                    if (ratingDetails != null) {
                        reasons = ratingDetails.getFeedbackReasons();
                    }
                }
            }

            if (!CollectionUtils.isNullOrEmpty(reasons)) {
                int count = reasons.size();
                ArrayList<CheckLabelItem> checkData = new ArrayList<>(count);


                boolean hasNonNormalReason = false;
                // Build a check item per reason; reasons selected earlier stay checked.
                for (int i = 0; i < count; i++) {
                    CheckLabelItem checkLabelItem = new CheckLabelItem();
                    checkLabelItem.title = reasons.get(i).getReasonDescription();
                    // badgeCount and id both carry the reason id; highlighted is true for
                    // normal-type reasons, and the reason listeners change the group's checked
                    // flag only for non-highlighted items.
                    checkLabelItem.badgeCount = reasons.get(i).getReasonId();
                    checkLabelItem.id = reasons.get(i).getReasonId();
                    checkLabelItem.highlighted = reasons.get(i).isReasonTypeNormal();

                    // Matching is by exact description text against earlier selections, so a
                    // reason with the same description under the previous rating stays checked.
                    String reasonDescription = reasons.get(i).getReasonDescription();
                    boolean alreadySelected = false;
                    if (!CollectionUtils.isNullOrEmpty(viewModel.presenter.selectedReasonTexts)) {
                        int selectedCount = viewModel.presenter.selectedReasonTexts.size();
                        for (int j = 0; j < selectedCount; j++) {
                            if (reasonDescription.equals(viewModel.presenter.selectedReasonTexts.get(j))) {
                                alreadySelected = true;
                                break;
                            }
                        }
                    }
                    if (alreadySelected) {
                        checkLabelItem.checked = true;
                        Integer reasonId = reasons.get(i).getReasonId();
                        ArrayList<Integer> selectedReasonIds = viewModel.presenter.selectedReasonIds;
                        // The contains check keeps the same id from being added twice.
                        if (selectedReasonIds != null && !selectedReasonIds.contains(reasonId)) {
                            viewModel.presenter.selectedReasonIds.add(reasonId);
                        }
                        // hasNonNormalReason becomes the group's checked flag, so the flag is true
                        // when at least one pre-checked reason is not of the normal type.
                        if (!reasons.get(i).isReasonTypeNormal()) {
                            hasNonNormalReason = true;
                        }
                    }

                    checkData.add(checkLabelItem);
                }

                // The header is the rating's feedback question, or empty when the entry is missing
                // or the question is blank.
                String header = "";
                RateBookingViewModel viewModel2 = viewModel;
                UnratedBookingDetails unratedBooking2 = viewModel2.presenter.unratedBooking;
                if (unratedBooking2 != null && unratedBooking2.getVisitedRatingDetails() != null) {
                    ArrayList<RatingDetails> ratingDetailsArrayList = unratedBooking2.getVisitedRatingDetails().getRatingDetailsArrayList();
                    if (!CollectionUtils.isNullOrEmpty(ratingDetailsArrayList) && ratingValue <= ratingDetailsArrayList.size() && !TextUtils.isEmpty(ratingDetailsArrayList.get(ratingValue - 1).getRatingFeedbackQuestion())) {
                        header = ratingDetailsArrayList.get(ratingValue - 1).getRatingFeedbackQuestion();
                    }
                }

                // The hint is a single placeholder taken from the visited rating details, not from
                // the per-rating entry.
                String hintText = "";
                RateBookingViewModel viewModel3 = viewModel;
                UnratedBookingDetails unratedBooking3 = viewModel3.presenter.unratedBooking;
                if (unratedBooking3 != null && unratedBooking3.getVisitedRatingDetails() != null && !TextUtils.isEmpty(unratedBooking3.getVisitedRatingDetails().getFeedbackPlaceholder())) {
                    hintText = unratedBooking3.getVisitedRatingDetails().getFeedbackPlaceholder();
                }

                RateBookingViewModel viewModel4 = viewModel3;
                UnratedBookingDetails unratedBooking4 = viewModel4.presenter.unratedBooking;
                boolean isMultipleSelection;
                // Multiple selection is read from the rating's entry only when its feedback
                // question is non-empty; otherwise the group is single-selection.
                if (unratedBooking4 != null && unratedBooking4.getVisitedRatingDetails() != null) {
                    ArrayList<RatingDetails> ratingDetailsArrayList = unratedBooking4.getVisitedRatingDetails().getRatingDetailsArrayList();
                    if (!CollectionUtils.isNullOrEmpty(ratingDetailsArrayList) && ratingValue <= ratingDetailsArrayList.size() && !TextUtils.isEmpty(ratingDetailsArrayList.get(ratingValue - 1).getRatingFeedbackQuestion())) {
                        isMultipleSelection = ratingDetailsArrayList.get(ratingValue - 1).getMultipleSelection();
                    } else {
                        isMultipleSelection = false;
                    }
                } else {
                    isMultipleSelection = false;
                }

                CheckboxGroupViewModel reasonGroupModel =
                        new CheckboxGroupViewModel<>(header, checkData, isMultipleSelection, null, false, null);

                // Both listeners get the screen view model and this group so they can record
                // selections and update the group's flag.
                reasonGroupModel.selectionListener = new FeedbackCheckboxListener(viewModel, reasonGroupModel);
                reasonGroupModel.notifyPropertyChanged(116);

                reasonGroupModel.listAdapter = new FeedbackSelectionListener(viewModel, reasonGroupModel);
                reasonGroupModel.notifyPropertyChanged(321);

                // Editing is off and the checked flag starts from the pre-selected reasons found
                // above.
                reasonGroupModel.setEditable(false);
                reasonGroupModel.setHint(hintText);
                reasonGroupModel.setChecked(hasNonNormalReason);
                RatingInputViewModel experienceModel = viewModel.experienceModel;
                // The new group replaces any earlier one on experienceModel, and the model is
                // locked whenever reasons are shown.
                experienceModel.checkboxGroup = reasonGroupModel;
                experienceModel.notifyPropertyChanged(536);
                viewModel.experienceModel.setLocked(true);
            } else {
                // With no reasons for this rating, experienceModel is unlocked and its previous
                // checkboxGroup is left in place.
                viewModel.experienceModel.setLocked(false);
            }

            viewModel.notifyPropertyChanged(503);

            // Runs after selections and locking have changed so the submit state reflects the new
            // rating.
            RateBookingViewModel.refreshSubmitState(host);
        }
        // Stored on every call, even when unchanged, and the method returns true in every case.
        ratingBarModel.rating = ratingValue;
        ratingBarModel.notifyPropertyChanged(156);
        return true;
    }
}
