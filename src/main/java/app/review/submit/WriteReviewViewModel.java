package app.review.submit;

import android.os.Bundle;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsEvent;
import app.eventbus.UploadActionHelper;
import app.gallery.selection.SelectedPhotosViewModel;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.model.UserTag;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.garsario.reviews.api.model.PostRatingResponseData;
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem;
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData;
import com.zomato.library.garsario.reviews.api.model.ReviewToastSectionItemData;
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment;
import com.zomato.library.garsario.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The write-review screen's state: the rating, the review text's counters, the selected photos and
 * the submit button, over a {@link ReviewSubmitter} that posts the rating and holds the draft. The
 * binding reads the public fields; the fragment observes the live data.
 */
public class WriteReviewViewModel extends BaseObservable implements ReviewSubmitter.ReviewSubmitView, ZGalleryPhotoRow.Interaction {
    public final Bundle args;
    public WriteReviewFragment.WriteReviewCallback writeReviewListener;
    public SelectedPhotosViewModel selectedPhotosViewModel;
    public ReviewSubmitter reviewState;
    public String experienceType;

    public int selectedRating;
    public boolean ratingUnset = true;
    public boolean editingDisabled;
    public boolean tagsRequirementMet = true;
    public int minimumTagCount = WriteReviewFragment.minTags;

    public String headerTitle;
    public String subtitle;
    public String ratingText;
    public String ratingLabelText;
    public int ratingColor;
    public String reviewHint;
    public String mediaHeader;
    public String mediaSubtitle;
    public String footerTitle;
    public String submitButtonText;
    public int mediaHeaderVisibility = View.GONE;
    public int mediaSubtitleVisibility = View.GONE;
    public int photoSnippetVisibility = View.GONE;
    public int reviewSnippetVisibility = View.GONE;
    public V2ImageTextSnippetDataType10 photoSnippet;
    public V2ImageTextSnippetDataType10 reviewSnippet;
    public boolean showTags;
    public boolean showFooterLayout;
    public boolean showPhotosContainer;
    public boolean showNoContent;
    public boolean showContent = true;
    public boolean showActions = true;
    public boolean showRatingSection = true;
    public boolean showCharCount;
    public boolean isSubmitEnabled;
    public int charCount;
    public int maxChars;
    public Draft currentDraft;
    public UserTag selectedUserTag;
    public NitroTagEditText.QueryListener queryListener;
    public NitroTagEditText.CharacterCountListener characterCountListener;

    public final MutableLiveData<Integer> selectedPhotoCount = new MutableLiveData<>();
    public final MutableLiveData<ReviewToastSectionItemData> toastState = new MutableLiveData<>();
    public final MutableLiveData<List<UniversalRvData>> listItems = new MutableLiveData<>();
    public final MutableLiveData<String> reviewTextEvent = new MutableLiveData<>();
    public final MutableLiveData<ActionItemData> clickAction = new MutableLiveData<>();
    /** The header title as the fragment observes it; it follows headerTitle. */
    public final MutableLiveData<String> headerTitleLiveData = new MutableLiveData<>();
    /** The draft once it is ready: its text and user tags go into the editor. */
    public final MutableLiveData<Draft> reviewData = new MutableLiveData<>();
    /** Whether the rating result's toast section is shown. */
    public final MutableLiveData<Boolean> toastVisibility = new MutableLiveData<>();

    /**
     * The arguments name the restaurant ("res_id", or an opened "draft") and the experience
     * ("experience_type"); a rating ("rating", "user_rating" or the draft's) rates at once.
     */
    public WriteReviewViewModel(Bundle args, WriteReviewFragment.WriteReviewCallback callback, SelectedPhotosViewModel photos) {
        this.args = args;
        this.writeReviewListener = callback;
        this.selectedPhotosViewModel = photos;
        experienceType = args.getString("experience_type");
        reviewState = new ReviewSubmitter();
        reviewState.args = args;
        reviewState.view = this;
        // A draft opened from the drafts page names its restaurant and rating itself.
        Draft openedDraft = args.getSerializable("draft") instanceof Draft ? (Draft) args.getSerializable("draft") : null;
        reviewState.resId = args.getInt("res_id", openedDraft != null ? (int) openedDraft.getResid() : 0);
        reviewState.experience = experienceType;
        if (openedDraft != null) {
            // The opened draft is the one being edited: its text and tags go into the editor.
            reviewState.draft = openedDraft;
            reviewState.draftCopy = openedDraft.copy();
            reviewState.draftExists = true;
            onDraftReady();
        }
        characterCountListener = new NitroTagEditText.CharacterCountListener() {
            @Override
            public void onCharacterCountChanged(int count) {
                charCount = count;
                updateSubmitState();
                // Only the counter (115, 114) and the submit button (722) rebind: a full rebind
                // puts the draft's text back into the editor, which counts again, without end.
                notifyPropertyChanged(115);
                notifyPropertyChanged(114);
                notifyPropertyChanged(722);
            }
        };
        headerTitle = ResourceHelper.getString(R.string.ncv_add_review);
        headerTitleLiveData.setValue(headerTitle);
        submitButtonText = getSubmitButtonText();
        // The starters pass the user's rating as the double "user_rating".
        int rating = args.getInt("rating", (int) args.getDouble("user_rating", openedDraft != null ? openedDraft.getRating() : 0));
        if (rating > 0) {
            onRatingSelected(rating);
        }
    }

    public ReviewSubmitter getReviewSubmitter() {
        return reviewState;
    }

    public ReviewSubmitter getRepository() {
        return reviewState;
    }

    public SelectedPhotosViewModel getGalleryHelper() {
        return selectedPhotosViewModel;
    }

    public WriteReviewFragment.WriteReviewCallback getCallback() {
        return writeReviewListener;
    }

    public int getRating() {
        return selectedRating;
    }

    /** A new star rating is posted; the screen waits for the answer with editing off. */
    public void onRatingSelected(int rating) {
        selectedRating = rating;
        ratingUnset = rating == 0;
        reviewState.rating = rating;
        Integer color = ResourceHelper.context == null ? null
                : ViewUtilsKt.getColorFromDataOf(ResourceHelper.context, ViewUtilsKt.getRatingColorData(rating));
        if (color != null) {
            ratingColor = color;
        }
        updateSubmitState();
        notifyChange();
        reviewState.submitRating(rating, experienceType);
    }

    /** Submit needs a rating, the tags that the screen asks for, and editing on. */
    public void updateSubmitState() {
        isSubmitEnabled = !ratingUnset && tagsRequirementMet && !editingDisabled;
    }

    public String getSubmitButtonText() {
        return ResourceHelper.getString(R.string.submit_review);
    }

    /** The text, tags and rating go onto the draft that the upload reads. */
    public void submitReview(Editable reviewText, HashMap<StyleSpan, Integer> tagMap, HashMap<String, ArrayList<ReviewTagItemData>> reviewTags) {
        Draft draft = reviewState.draft;
        if (draft == null) {
            return;
        }
        draft.setText(reviewText.toString());
        draft.setReviewTags(reviewTags);
        draft.setRating(selectedRating);
        currentDraft = draft;
    }

    /** The draft goes to the drafts store: added (1520) when new, else updated (1521). */
    public void saveDraft() {
        UploadActionHelper.setAppContext(ResourceHelper.context);
        UploadActionHelper.saveDraft(reviewState.resId, reviewState.draft, reviewState.draftExists ? 1521 : 1520, String.valueOf(Prefs.getUid()), reviewState.experience);
    }

    /** Nothing typed, tagged or rated differs from what is saved. */
    public boolean canCloseWithoutPrompt(String text, HashMap<String, ArrayList<ReviewTagItemData>> tags) {
        return !reviewState.hasUnsavedChanges(text == null ? "" : text, tags, false);
    }

    /** Leaving needs the draft popup when the text or tags differ from what is saved. */
    public boolean shouldShowDraftPopup(CharSequence text, HashMap<String, ArrayList<ReviewTagItemData>> tags) {
        return !canCloseWithoutPrompt(text == null ? null : text.toString(), tags);
    }

    public boolean hasReviewState() {
        return reviewState != null;
    }

    /** A draft that was never saved is discarded; a saved one is deleted. */
    public boolean shouldShowDiscard() {
        return reviewState == null || !reviewState.draftExists;
    }

    public void onDraftPopupShown() {
        trackDraftPopUpLoaded();
    }

    public void trackDraftPopUpLoaded() {
        track("ReviewDraftPopupLoaded", "");
    }

    public void trackActionTapped(String action) {
        track("ReviewDraftPopupAction", action);
    }

    public void trackUnknownDraftAction() {
        track("ReviewDraftPopupAction", "unknown_draft");
    }

    private void track(String eventName, String value) {
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = eventName;
        builder.variable1 = String.valueOf(reviewState != null ? reviewState.resId : 0);
        builder.variable2 = value;
        builder.variable3 = experienceType != null ? experienceType : "";
        builder.send();
    }

    /** The photo row lays out the selected photos in one line. */
    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /** The picker's selection becomes the review's photos. */
    public void onPhotosSelected() {
        ArrayList<Photo> photos = selectedPhotosViewModel.getSelectedPhotos();
        reviewState.selectedPhotos = photos;
        selectedPhotoCount.setValue(photos.size());
        showPhotosContainer = !photos.isEmpty();
        notifyChange();
    }

    @Override
    public void onAddPhotoClick() {
        if (writeReviewListener != null) {
            writeReviewListener.onPhotosSelected(new ArrayList<Photo>(selectedPhotosViewModel.getSelectedPhotos()));
        }
    }

    @Override
    public void onGalleryClick() {
        onAddPhotoClick();
    }

    @Override
    public void onPhotoClick(Photo photo, int position) {
        selectedPhotosViewModel.toggleSelection(photo);
        onPhotosSelected();
    }

    @Override
    public void showLoading() {
        editingDisabled = true;
        showNoContent = false;
        showContent = true;
        updateSubmitState();
        notifyChange();
    }

    @Override
    public void showRatingResult(PostRatingResponseData result) {
        editingDisabled = false;
        showNoContent = false;
        showContent = true;
        // A draft that the rating's answer made or switched to goes into the editor.
        if (reviewState.draft != null && reviewState.draft != currentDraft) {
            onDraftReady();
        }
        currentDraft = reviewState.draft;
        headerTitle = ResourceHelper.getString(reviewState.isEditingExistingReview() ? R.string.edit_review : R.string.ncv_add_review);
        headerTitleLiveData.setValue(headerTitle);
        updateSubmitState();
        submitButtonText = getSubmitButtonText();
        notifyChange();
        if (result.getPageloadAction() != null) {
            clickAction.setValue(result.getPageloadAction());
        }
        // A toast section of the result is shown in its toast snippet; without one the toasts hide.
        ReviewSectionItem toastItem = reviewState.findItemByType(result.getItems(), ReviewSectionItem.REVIEW_SECTION_TOAST);
        if (toastItem != null && toastItem.getData() instanceof ReviewToastSectionItemData) {
            toastState.setValue((ReviewToastSectionItemData) toastItem.getData());
            toastVisibility.setValue(true);
        } else {
            toastVisibility.setValue(false);
        }
        if (writeReviewListener != null) {
            String text = currentDraft != null && currentDraft.getText() != null ? currentDraft.getText() : "";
            List<ReviewSectionItem> items = result.getItems() != null ? result.getItems() : new ArrayList<ReviewSectionItem>();
            writeReviewListener.onSectionsLoaded(text, reviewHint != null ? reviewHint : "", items);
        }
    }

    @Override
    public void refreshPage() {
        if (writeReviewListener != null) {
            writeReviewListener.onRefresh();
        }
    }

    @Override
    public void onDraftReady() {
        currentDraft = reviewState.draft;
        if (currentDraft != null && currentDraft.getText() != null) {
            reviewTextEvent.setValue(currentDraft.getText());
        }
        if (currentDraft != null) {
            reviewData.setValue(currentDraft);
        }
        notifyChange();
    }

    @Override
    public void onRatingFailed() {
        editingDisabled = true;
        showNoContent = true;
        showContent = false;
        updateSubmitState();
        notifyChange();
    }
}
