/*
 * Handles two clicks on a WriteReviewFragment: type 0 submits the review, and type 1 hands the
 * selected photos to the review listener. Submission reads the tag editor's text and tag spans,
 * asks the view model to submit, then asks the ReviewSubmitter whether anything changed. With no
 * change it shows an error. Otherwise it packs a Review into a Bundle, converts that bundle into
 * an UploadObject for AppUtils.submitReview and returns through the listener's onBack. Either
 * outcome then sends a review_write_submit analytics event built from the same review state.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import garsario.text.SpannableTextUtils;
import app.photo.binding.WriteReviewBinding;
import app.di.ProviderRegistry;
import app.review.submit.ReviewSubmitter;
import app.review.submit.WriteReviewViewModel;
import app.bridge.AppUtils;
import app.bridge.ResponseCache;
import app.bridge.ReviewRouter;
import app.drafts.storage.UploadEntity;

import com.application.zomato.data.User;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.R;
import com.zomato.library.garsario.model.SelectedPhoto;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment;
import com.zomato.library.garsario.reviews.writereview.tag.NitroTagEditText;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public final class WriteReviewClickListener implements View.OnClickListener {
    /**
     * 0 selects the submit path and 1 the photo path; other values make onClick throw a
     * NullPointerException.
     */
    public final int type;
    /**
     * Cast to WriteReviewFragment on every click.
     */
    public final Object fragment;

    public WriteReviewClickListener(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            WriteReviewFragment writeReviewFragment = (WriteReviewFragment) this.fragment;
            WriteReviewBinding writeReviewBinding = writeReviewFragment.binding;
            // Each link from binding to edit text is null-checked. If the text or its tag map is
            // missing, or the view model is null, the click does nothing.
            NitroTagEditText nitroTagEditText = writeReviewBinding != null ? writeReviewBinding.tagEditText : null;
            Editable editableText = nitroTagEditText != null ? nitroTagEditText.getEditableText() : null;
            HashMap<StyleSpan, Integer> tagMap = nitroTagEditText != null ? nitroTagEditText.getTagMap() : null;
            if (editableText != null && tagMap != null) {
                WriteReviewViewModel writeReviewViewModel = writeReviewFragment.viewModel;
                if (writeReviewViewModel != null) {
                    // Tags are collected once and reused for submission, the change check, the
                    // Review and the upload.
                    HashMap collectReviewTags = writeReviewFragment.collectReviewTags();
                    Boolean bool = Boolean.FALSE;
                    Intrinsics.checkNotNullParameter(editableText, "reviewText");
                    Intrinsics.checkNotNullParameter(tagMap, "tagMap");
                    Intrinsics.checkNotNullParameter(collectReviewTags, "reviewTags");
                    // submitReview is called before the change check, so it runs even when the
                    // check below leads to the error message.
                    writeReviewViewModel.submitReview(editableText, tagMap, collectReviewTags);
                    ReviewSubmitter reviewSubmitter = writeReviewViewModel.reviewState;
                    // The result is null when reviewState is null. Only an exact FALSE counts as
                    // no change, so a null result takes the upload branch.
                    Boolean valueOf = reviewSubmitter != null ? Boolean.valueOf(reviewSubmitter.hasUnsavedChanges(editableText.toString(), collectReviewTags, true)) : null;
                    if (Intrinsics.areEqual(valueOf, bool)) {
                        WriteReviewFragment.WriteReviewCallback writeReviewCallback = writeReviewViewModel.writeReviewListener;
                        if (writeReviewCallback != null) {
                            String string = ResourceHelper.getString(R.string.no_diff_in_review);
                            Intrinsics.checkNotNullExpressionValue(string, "ResourceUtils.getString(\u2026string.no_diff_in_review)");
                            writeReviewCallback.showError(string);
                        }
                    } else {
                        ReviewSubmitter reviewSubmitter2 = writeReviewViewModel.reviewState;
                        Bundle buildBundle;
                        if (reviewSubmitter2 != null) {
                            // Build the review from the editor content and the current review state
                            ArrayList<Photo> photos = writeReviewViewModel.selectedPhotosViewModel.getSelectedPhotos();
                            buildBundle = new Bundle();
                            // Assumes the edit text's Editable is a SpannableStringBuilder; any
                            // other implementation throws ClassCastException here.
                            SpannableStringBuilder spannableBuilder = (SpannableStringBuilder) editableText;
                            String reviewText = SpannableTextUtils.replaceSpansWithUids(spannableBuilder, tagMap);
                            HashMap<Integer, String> reviewTagMap = SpannableTextUtils.Companion.extractSpanTexts(spannableBuilder, tagMap);
                            Review userReview = new Review();
                            userReview.setReviewText(reviewText);
                            userReview.setReviewTagMap(reviewTagMap);
                            // Rating, ids, friendly time and experience come from the submitter
                            // and its draft, while the timestamp is the current time in
                            // milliseconds.
                            userReview.setRating(reviewSubmitter2.rating);
                            userReview.setReviewId(reviewSubmitter2.draft.getRevId());
                            userReview.setReviewUUId(reviewSubmitter2.draft.getReviewUniqueKey());
                            userReview.setReviewTimeFriendly(reviewSubmitter2.draft.getFirendlyTime());
                            userReview.setTimestamp(Calendar.getInstance().getTimeInMillis());
                            userReview.setReviewTags(collectReviewTags);
                            userReview.setExperience(reviewSubmitter2.experience);
                            userReview.setRatingId("");
                            // Photos are attached only when the list is non-empty, and each
                            // ZPhotoDetails carries just the image URI as its thumb URL.
                            if (!CollectionUtils.isEmpty(photos)) {
                                ArrayList<ZPhotoDetails> photoDetailsList = new ArrayList<>(photos.size());
                                int photoCount = photos.size();
                                for (int j = 0; j < photoCount; j++) {
                                    ZPhotoDetails details = new ZPhotoDetails();
                                    details.setThumbUrl(photos.get(j).getImageUri());
                                    photoDetailsList.add(details);
                                }
                                userReview.setPhotos(photoDetailsList);
                            }
                            // Throws NullPointerException when the provider is unset and
                            // ClassCastException when it is not a ReviewRouter.
                            Objects.requireNonNull((ReviewRouter) ProviderRegistry.provider);
                            // The same uid fills both the path and the browser_id of the
                            // user-details request, with 0 when none is stored.
                            int uid = Prefs.getInt("uid", 0);
                            userReview.setUser((User) ResponseCache.load(AppConfig2.getServer() + "userdetails.json/" + uid
                                    + "?type=info&browser_id=" + uid + NetworkUtils.getUrlParams(), "UserData", 86400));
                            buildBundle.putSerializable("user_review", userReview);
                            buildBundle.putInt("res_id", reviewSubmitter2.resId);
                            buildBundle.putString("res_name", reviewSubmitter2.restaurantName);
                            buildBundle.putString("res_location", reviewSubmitter2.locality);
                            buildBundle.putString("res_image", reviewSubmitter2.thumbUrl);
                            // A non-zero review id marks an edit, which later decides the upload's
                            // request code.
                            buildBundle.putBoolean("edit_review", userReview.getReviewId() != 0);
                            buildBundle.putSerializable("selected_photos", photos);
                        } else {
                            buildBundle = null;
                        }
                        AnalyticsTracker.trackUserAction("publish_review", "write_review", "navigation_bar", "", "button_tap");
                        Objects.requireNonNull((ReviewRouter) ProviderRegistry.provider);
                        UploadObject uploadObject = new UploadObject();
                        // Example: reviewId 57 gives edit_review true and requestCode 101, while
                        // reviewId 0 gives 100.
                        uploadObject.requestCode = buildBundle.getBoolean("edit_review") ? 101 : 100;
                        Review review = (Review) buildBundle.getSerializable("user_review");
                        uploadObject.setImageUri(buildBundle.getString("res_image"));
                        uploadObject.review = review.getReviewText();
                        uploadObject.setExperience(review.getExperience());
                        uploadObject.setRatingId(review.getRatingId());
                        uploadObject.rating = review.getRating();
                        uploadObject.tagReviewMap = (HashMap) review.getReviewTagMap();
                        uploadObject.reviewUUID = review.getReviewUUId();
                        uploadObject.revId = review.getReviewId();
                        uploadObject.resName = buildBundle.getString("res_name");
                        uploadObject.resId = buildBundle.getInt("res_id");
                        // Seconds, not milliseconds: 5,250 ms divides down to 5. The Review's own
                        // timestamp above stays in milliseconds.
                        uploadObject.timeStamp = System.currentTimeMillis() / 1000;
                        // Reads the default 0 when the key is absent, as it is in the bundle
                        // assembled above.
                        uploadObject.shareFb = buildBundle.getInt("fb_share", 0);
                        // Each Photo becomes a SelectedPhoto tagged TYPE_DEVICE with only its
                        // image URI; a missing list leaves selectedPhotos unset.
                        ArrayList arrayList = (ArrayList) buildBundle.getSerializable("selected_photos");
                        if (arrayList != null) {
                            int size = arrayList.size();
                            ArrayList<SelectedPhoto> arrayList2 = new ArrayList<>(size);
                            for (int i2 = 0; i2 < size; i2++) {
                                Photo photo = (Photo) arrayList.get(i2);
                                arrayList2.add(new SelectedPhoto(photo.getImageUri(), "TYPE_DEVICE", null, null));
                            }
                            uploadObject.selectedPhotos = arrayList2;
                        }
                        if (buildBundle.containsKey("trigger_identifier")) {
                            uploadObject.setJumboTrigger(buildBundle.getString("trigger_identifier"));
                        }
                        uploadObject.reviewTags = review.getReviewTags();
                        UploadEntity uploadEntity = new UploadEntity(0, Prefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 1, new byte[2]);
                        // An IOException from submitReview is only logged, and the listener's
                        // onBack still runs afterwards.
                        try {
                            AppUtils.submitReview(uploadObject, uploadEntity);
                        } catch (IOException e) {
                            ZCrashLogger.logException(e);
                        }
                        WriteReviewFragment.WriteReviewCallback writeReviewCallback2 = writeReviewViewModel.writeReviewListener;
                        if (writeReviewCallback2 != null) {
                            writeReviewCallback2.onBack();
                        }
                    }
                    // Everything from here runs after both the no-change error and the upload, so
                    // the event is sent in either case.
                    Intrinsics.checkNotNullExpressionValue(ProviderRegistry.provider, "GarsaRio.getCommunicator()");
                    ReviewSubmitter reviewSubmitter3 = writeReviewViewModel.reviewState;
                    // isDraft is false for a null state or an existing review; only a review with
                    // id 0 reports draftExists. Example: id 0 with a saved draft gives "true", and
                    // id 12 gives "false".
                    Boolean valueOf2 = (reviewSubmitter3 == null || reviewSubmitter3.reviewId != 0) ? bool : Boolean.valueOf(reviewSubmitter3.draftExists);
                    Intrinsics.checkNotNullExpressionValue(ProviderRegistry.provider, "GarsaRio.getCommunicator()");
                    ReviewSubmitter reviewSubmitter4 = writeReviewViewModel.reviewState;
                    int i3 = reviewSubmitter4 != null ? reviewSubmitter4.resId : 0;
                    ReviewSubmitter reviewSubmitter5 = writeReviewViewModel.reviewState;
                    // With a null reviewState, String.valueOf turns the null Integer into the text
                    // "null"; isEdited below behaves the same way.
                    String valueOf3 = String.valueOf(reviewSubmitter5 != null ? Integer.valueOf(reviewSubmitter5.reviewId) : null);
                    String str = writeReviewViewModel.submitButtonText;
                    if (str == null) {
                        str = "";
                    }
                    String str2 = writeReviewViewModel.experienceType;
                    if (str2 == null) {
                        str2 = "";
                    }
                    ReviewSubmitter reviewSubmitter6 = writeReviewViewModel.reviewState;
                    String valueOf4 = String.valueOf(reviewSubmitter6 != null ? Boolean.valueOf(reviewSubmitter6.isEditingExistingReview()) : null);
                    String valueOf5 = String.valueOf(valueOf2);
                    Intrinsics.checkNotNullParameter("res_page_write_a_review", "pageName");
                    Intrinsics.checkNotNullParameter(valueOf3, "reviewId");
                    Intrinsics.checkNotNullParameter(str, "buttonText");
                    Intrinsics.checkNotNullParameter(str2, "experience");
                    Intrinsics.checkNotNullParameter(valueOf4, "isEdited");
                    Intrinsics.checkNotNullParameter(valueOf5, "isDraft");
                    // A null reviewState gives resId 0, which is sent as "0".
                    String valueOf6 = String.valueOf(i3);
                    // variable1 to variable6 carry the page name, restaurant id, review id,
                    // experience, isEdited and isDraft; slots 7 and 8 are sent empty.
                    AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
                    eventBuilder.eventName = "review_write_submit";
                    eventBuilder.variable1 = "res_page_write_a_review";
                    eventBuilder.variable2 = valueOf6;
                    eventBuilder.variable3 = valueOf3;
                    eventBuilder.variable4 = str2;
                    eventBuilder.variable5 = valueOf4;
                    eventBuilder.variable6 = valueOf5;
                    eventBuilder.putVariable(7, "");
                    eventBuilder.putVariable(8, "");
                    eventBuilder.send();
                }
            }
        } else if (i == 1) {
            // Photo path: with a null view model nothing happens. With no listener only the
            // analytics event is sent. Otherwise the listener gets the current selected photos
            // with 0 as the second argument.
            WriteReviewViewModel writeReviewViewModel2 = ((WriteReviewFragment) this.fragment).viewModel;
            if (writeReviewViewModel2 != null) {
                WriteReviewFragment.WriteReviewCallback writeReviewCallback3 = writeReviewViewModel2.writeReviewListener;
                if (writeReviewCallback3 != null) {
                    writeReviewCallback3.onPhotoAdded(writeReviewViewModel2.selectedPhotosViewModel.getSelectedPhotos(), 0);
                }
                AnalyticsTracker.trackUserAction("review_preview_selected_photos", "write_review", "button", "", "button_tap");
            }
        } else {
            throw null;
        }
    }
}
