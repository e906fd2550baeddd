/*
 * Submits a restaurant rating through ReviewApi and keeps a review Draft in step with the server
 * reply and with the chosen experience. The constructor registers the instance with
 * UploadActionHelper, so upload events reach onItemEvent and onItemUpdated. submitRating enqueues
 * the request, and its callback updates currentRating, calls selectExperience, fills the draft
 * from any existing review, then reports to the ReviewSubmitView held in view. hasUnsavedChanges,
 * hasTagChanges, isListChanged and isTagMapEmpty compare edited text, tags and rating against
 * either the draft or the server review. args, resId and view must be set before the submit and
 * selection paths run.
 */
package app.review.submit;

import android.os.Bundle;
import android.text.TextUtils;

import app.bridge.ReviewRouter;
import app.concurrent.CoroutineDispatchers;
import app.concurrent.CoroutineUtils;
import app.config.token.NetworkUtils;
import app.di.ProviderRegistry;
import app.restaurant.photos.events.ReviewActionListener;
import app.eventbus.UploadActionHelper;
import app.network.BaseApiCallback;
import app.review.api.ReviewApi;
import app.review.api.model.ToggleItemData;
import app.utils.CollectionUtils;
import app.utils.Prefs;

import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImplTrackDraftChangesClosure;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.model.SelectedPhoto;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.reviews.api.model.PostRatingResponseData;
import com.zomato.library.garsario.reviews.api.model.RatingItemData;
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem;
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import garsario.text.SpannableTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReviewSubmitter implements ReviewActionListener {
    public ReviewApi api = RetrofitHelper.createZomatoService(ReviewApi.class);
    public Bundle args;
    /**
     * The in-flight rating request, kept so that a later submitRating can cancel it before
     * enqueuing a new one.
     */
    public retrofit2.Call<PostRatingResponseData> ratingCall;
    /**
     * Rating read from the TAP_TO_RATE item of the last reply. hasUnsavedChanges compares it with
     * the draft or review rating.
     */
    public double currentRating;
    /**
     * Used only as the initial rating when selectExperience builds a fresh Draft.
     */
    public double rating;
    public int resId;
    public String experience;
    /**
     * Draft for resId and the current experience, replaced by selectExperience. draftCopy is a
     * copy taken at the end of each selection.
     */
    public Draft draft;
    public Draft draftCopy;
    public ReviewSubmitView view;
    public ArrayList<Photo> selectedPhotos;
    public String screenSource;
    /**
     * Existing review returned in the reply metadata. When it is set, hasUnsavedChanges can
     * compare against it instead of the draft.
     */
    public Review userReview;

    public String restaurantName;
    public String thumbUrl;
    public String locality;

    public int reviewId;

    /**
     * Set once the draft has been filled from an existing review or matched by resId. Nothing here
     * resets it, so the first-fill block in the callback runs at most once per instance.
     */
    public boolean draftExists;

    public ReviewSubmitter() {
        UploadActionHelper.addListener(this);
    }

    /**
     * Returns the first item whose type equals type, or null for a null or empty list or no match.
     * type must be non-null once the list has items.
     */
    public ReviewSectionItem findItemByType(List<ReviewSectionItem> items, String type) {
        if (items != null && items.size() > 0) {
            for (ReviewSectionItem item : items) {
                if (item.getType() != null && type.contentEquals(item.getType())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onItemEvent(int se, int e, String message, Object data) {
        // Codes 400 and 401 only switch the view to its loading state; other codes are ignored.
        if (se == 400 || se == 401) {
            if (view != null) {
                view.showLoading();
            }
        }
    }

    public void submitRating(int ratingInt, String experience) {

        // Drops the previous request before sending a new one. onFailureImpl checks isCanceled, so
        // the canceled call's failure is not reported to the view.
        if (ratingCall != null && (!ratingCall.isExecuted() || !ratingCall.isCanceled())) {
            ratingCall.cancel();
            ratingCall = null;
        }
        // A null experience keeps the one already stored.
        if (experience != null && experience != this.experience) {
            this.experience = experience;
        }
        // view must be non-null here. The callbacks instead return early when it has been cleared.
        view.showLoading();
        ratingCall = api.postRating(resId, ratingInt, this.experience, NetworkUtils.getCommonParams());
        ratingCall.enqueue(new BaseApiCallback<PostRatingResponseData>() {
            @Override
            public void onFailureImpl(retrofit2.Call<PostRatingResponseData> call, Throwable t) {
                if (!call.isCanceled()) {
                    if (view == null) return;
                    view.onRatingFailed();
                }
            }

            @Override
            public void onResponseImpl(retrofit2.Call<PostRatingResponseData> call, retrofit2.Response<PostRatingResponseData> response) {
                if (view == null) return;
                PostRatingResponseData result = response.body();
                // An HTTP error, a null body or a status of "failed" all go to onFailureImpl with
                // a null throwable. That calls onRatingFailed unless the call was canceled.
                if (response.isSuccessful() && result != null) {
                    if (!"failed".equalsIgnoreCase(result.getStatus())) {
                        List<ReviewSectionItem> si_items = result.getItems();
                        if (si_items != null) {
                            for (ReviewSectionItem item : si_items) {

                                if (item != null && item.getType() != null && "TAP_TO_RATE".contentEquals(item.getType())) {
                                    RatingItemData resp = (RatingItemData) item.getData();

                                    if (resp != null && resp.getRaing() != null && resp.getOriginalRating() != null) {
                                        // The server rating wins unless it is 0 while the original
                                        // is non-zero. Original 3 with rating 0 gives 3; original
                                        // 3 with rating 4 gives 4. The last qualifying TAP_TO_RATE
                                        // item in the list decides.
                                        if (resp.getOriginalRating().intValue() != 0 && resp.getRaing().intValue() == 0)
                                            currentRating = resp.getOriginalRating().intValue();
                                        else
                                            currentRating = resp.getRaing().intValue();
                                    }
                                }
                            }
                        }
                        // Listeners get the rating on a doubled scale: ratingInt 4 becomes 8.0,
                        // and the aggregate string is "8.0".
                        double ratingValue = ratingInt * 2;
                        Rate rate = new Rate();
                        rate.setAggregate(String.valueOf(ratingValue));
                        rate.setRatingNumber(ratingValue);
                        UploadActionHelper.notifyListeners(400, Prefs.getInt("uid", 0), resId, rate, 0, true, "");

                        // Each selected toggle calls selectExperience, so with several selected
                        // the last one's experience stays. Without a TOGGLE_OBJECTS item, the
                        // experience comes from the TAP_TO_RATE data instead.
                        ReviewSectionItem toggleItem = findItemByType(result.getItems(), "TOGGLE_OBJECTS");
                        if (toggleItem != null) {
                            for (ReviewSectionItem toggleTemp : toggleItem.getItems()) {
                                ToggleItemData toggleData = (ToggleItemData) toggleTemp.getData();
                                if (toggleData != null && toggleData.getSelected()) {
                                    selectExperience(toggleData.getExperience());
                                }
                            }
                        } else {
                            ReviewSectionItem ratingItem = findItemByType(result.getItems(), "TAP_TO_RATE");
                            if (ratingItem != null && ratingItem.getData() != null) {
                                if (ratingItem.getData() instanceof RatingItemData) {
                                    RatingItemData toggleData = (RatingItemData) ratingItem.getData();
                                    selectExperience(toggleData.getExperience());
                                }
                            }
                        }

                        if (result.getMetadata() != null) {
                            if (result.getMetadata().getReviewData() != null) {
                                userReview = result.getMetadata().getReviewData();
                                try {
                                    // The first reply with a review copies its text, tag map, id,
                                    // tags and rating into the draft. Later replies only refresh
                                    // the id and experience below.
                                    if (!draftExists) {
                                        draftExists = true;

                                        // The draft is still null if selectExperience has not run.
                                        // It is then fetched from the router for the current
                                        // experience.
                                        if (draft == null) {
                                            ZCrashLogger.logMessage("It was null and hence we created a new draft object!");
                                            draft = ((ReviewRouter) ProviderRegistry.provider).getDraft(resId,
                                                    ReviewSubmitter.this.experience);
                                        }

                                        draft.setTagReviewMap(userReview.getReviewTagMap());
                                        draft.setText(userReview.getReviewText());
                                        draft.setRevId(userReview.getReviewId());

                                        reviewId = userReview.getReviewId();

                                        HashMap<String, ArrayList<ReviewTagItemData>> reviewTagItemDataMap = new HashMap<>();
                                        if (userReview.getReviewTags() != null) {
                                            // Each tag list becomes a list of ReviewTagItemData
                                            // with the same id, text and post key. Null lists are
                                            // skipped, so their keys are absent from the new map.
                                            for (Map.Entry<String, ArrayList<? extends ReviewTag>> entry : userReview.getReviewTags().entrySet()) {
                                                if (entry.getValue() == null) continue;
                                                ArrayList<ReviewTagItemData> reviews = new ArrayList<>();
                                                for (ReviewTag tag : entry.getValue()) {
                                                    reviews.add(new ReviewTagItemData(tag.getTagId(), tag.getText(), tag.getPostKey()));
                                                }
                                                reviewTagItemDataMap.put(entry.getKey(), reviews);
                                            }
                                        }

                                        draft.setReviewTags(reviewTagItemDataMap);
                                        draft.setRating((float) userReview.getRating());

                                    }

                                    draft.setRevId(userReview.getReviewId());
                                    draft.setExperience(ReviewSubmitter.this.experience);

                                    reviewId = userReview.getReviewId();
                                    draft.getRating();

                                    draftExists = true;
                                } catch (NullPointerException nexp) {
                                    ZCrashLogger.logException(nexp.fillInStackTrace());
                                    ZCrashLogger.logMessage("isDraftExsits - " + draftExists);
                                    ZCrashLogger.logMessage("Selected draft was null - " + (draft == null) + "");
                                    ZCrashLogger.logMessage("resId - " + resId);
                                    ZCrashLogger.logMessage("experience - " + ReviewSubmitter.this.experience);
                                }
                                view.onDraftReady();

                            }
                            // Restaurant details are stored in fields, so drafts built later in
                            // selectExperience carry them. They are also copied into the current
                            // draft if one exists.
                            RestaurantCompact restaurant = result.getMetadata().getRestaurant();
                            if (restaurant != null) {
                                restaurantName = restaurant.getName();
                                thumbUrl = restaurant.getThumbimage();
                                locality = restaurant.getLocalityVerbose();
                                if (draft != null) {
                                    draft.setName(restaurantName);
                                    draft.setResThumbUrl(thumbUrl);
                                    draft.setLocality(locality);
                                }

                            }
                        }
                        view.showRatingResult(result);
                    } else
                        this.onFailureImpl(call, null);

                } else
                    this.onFailureImpl(call, null);
            }
        });
    }

    /**
     * Returns false without a draft. With fromElsewhere and no server review, it returns true
     * outright. Otherwise the reference is the draft, or, with fromElsewhere, the server review's
     * text, tags and rating.
     */
    public boolean hasUnsavedChanges(String newText, HashMap<String, ArrayList<ReviewTagItemData>> newTags, boolean fromElsewhere) {
        if (draft == null) {
            return false;
        }

        HashMap<String, ArrayList<ReviewTagItemData>> oldTags = draft.getReviewTags();
        String oldText = draft.getText();
        double oldRating;

        if (userReview == null) {
            if (fromElsewhere) {
                return true;
            } else {
                // Without a server review, the text check ignores case and treats a null newText
                // as changed. The server-review branch below compares case-sensitively.
                if (newText == null || !newText.equalsIgnoreCase(oldText)) {
                    return true;
                }

                if (hasTagChanges(oldTags, newTags)) {
                    return true;
                }

                if (currentRating != draft.getRating()) {
                    return true;
                }
                return false;
            }
        } else {
            if (fromElsewhere) {
                oldText = userReview.getReviewText();
            }

            HashMap<String, ?> otherTags = fromElsewhere ? userReview.getReviewTags() : draft.getReviewTags();
            oldRating = fromElsewhere ? userReview.getRating() : draft.getRating();

            // Compare against the inner text when the stored text is wrapped in a markup tag
            try {
                // Group 1 is the text between an opening tag with attributes and a closing tag.
                // When oldText is null or nothing matches, the matcher or group call throws, the
                // catch swallows it, and oldText is compared as it is.
                Pattern regex = Pattern.compile("<[A-Za-z_:][\\w:.-]*(?=\\s)(?!(?:[^>\"\\']|\"[^\"]*\"|\\'[^\\']*\\')*?(?<=\\s)(?:term|range)\\s*=)(?!\\s*\\/?>)\\s+(?:\".*?\"|\\'.*?\\'|[^>]*?)+>(.*)<\\/[A-Za-z_:][\\w:.-]*>");
                Matcher regexMatcher = regex.matcher(oldText);
                regexMatcher.find();

                if (regexMatcher.groupCount() > 0) {
                    oldText = regexMatcher.group(1);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

            if (!newText.equals(oldText)) {
                return true;
            }

            // Tags are checked before the rating; a difference in either one alone counts as
            // unsaved.
            if (hasTagChanges(otherTags, newTags)) {
                return true;
            } else if (currentRating != oldRating) {
                return true;
            }

            return false;
        }
    }

    /**
     * A map counts as empty when it holds no non-empty list. Both empty means no change; only one
     * empty means a change. Otherwise each old key's lists are compared as sets, and new-only keys
     * matter only if their list is non-empty. Example: old {a:[x]} against new {a:[x], b:[]} gives
     * false, while new {a:[x], b:[y]} gives true.
     */
    public final boolean hasTagChanges(HashMap<String, ?> oldTags, HashMap<String, ?> newTags) {
        boolean oldTagsEmpty = this.isTagMapEmpty(oldTags);
        boolean newTagsEmpty = this.isTagMapEmpty(newTags);

        if (oldTagsEmpty) return !newTagsEmpty;
        if (newTagsEmpty) return true;

        Set<String> keyset = oldTags.keySet();

        for (String key : keyset) {
            if (isListChanged((List) oldTags.get(key), (List) newTags.get(key))) {
                return true;
            }
        }

        keyset = newTags.keySet();
        // New-only keys are checked whenever the new map has keys the old one lacks.
        if (!oldTags.keySet().containsAll(keyset)) {
            for (String key : keyset) {
                if (!oldTags.containsKey(key)) {
                    List<?> tagData = (List) newTags.get(key);

                    if (tagData != null && !tagData.isEmpty()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Compares the lists as sets, ignoring order and duplicates, with null treated as empty. For
     * example, [x, x, y] against [y, x] gives two sets of size 2 whose union is still 2, so the
     * result is false. Equal sizes with different members make the union grow, which signals a
     * change.
     */
    public final boolean isListChanged(List<?> oldList, List<?> newList) {
        HashSet<Object> set1 = new HashSet<>();
        HashSet<Object> set2 = new HashSet<>();

        if (oldList != null) {
            set1.addAll(oldList);
        }

        if (newList != null) {
            set2.addAll(newList);
        }

        if (set1.size() != set2.size()) {
            return true;
        } else {
            set2.addAll(set1);

            return set1.size() != set2.size();
        }
    }

    /**
     * True when a draft exists and carries a non-zero review id. That id is set either from the
     * server review or from the user_review argument.
     */
    public boolean isEditingExistingReview() {
        boolean exists = false;

        if (this.draft != null && this.draft.getRevId() != 0) {
            exists = true;
        }

        return exists;
    }

    /**
     * Null maps, empty maps, and maps whose values are all empty lists or non-list objects count
     * as empty.
     */
    public final <T> boolean isTagMapEmpty(HashMap<String, T> tagMap) {
        if (tagMap != null) {
            for (Map.Entry<String, T> entry : tagMap.entrySet()) {
                if (entry.getValue() instanceof List && !((List<?>) entry.getValue()).isEmpty()) {
                    return false;
                }

            }

        }
        return true;
    }

    @Override
    public void onItemUpdated(int ae, int restId, int e, Object data, int orderId, boolean res, String eType) {
        // Codes 1520 and 1521 refresh the page. The tracking closure is launched for every update,
        // whatever the code.
        if (ae == 1520 || ae == 1521) {
            if (view != null)
                view.refreshPage();
        }
        // Track draft changes in the background
        CoroutineUtils.launch(CoroutineDispatchers.appScope, null, null,
                new ReviewPageTrackerImplTrackDraftChangesClosure(), 3, null);
    }

    /**
     * experienceTemp must be non-null. Choosing the current experience does nothing; otherwise the
     * draft for resId and the new experience is fetched from the router.
     */
    public void selectExperience(String experienceTemp) {
        if (experienceTemp.equals(experience)) {
            return;
        }
        experience = experienceTemp;
        draft = ((ReviewRouter) ProviderRegistry.provider).getDraft(resId, experience);
        String reviewUniqueKey = String.valueOf(UUID.randomUUID());
        String place = SpannableTextUtils.formatRelativeTime(System.currentTimeMillis() / 1000L);

        Review editingReview = (Review) args.getSerializable("user_review");

        String addString;
        int revId;
        Map<Integer, String> tagMap;

        // A draft whose resid differs from resId is replaced. The new one is built from the stored
        // restaurant fields and the rating field, plus the text, id and tag map of the user_review
        // in args when present; args must be non-null.
        if (draft.getResid() != resId) {
            addString = "";
            revId = 0;
            tagMap = null;

            if (editingReview != null) {
                addString = editingReview.getReviewText();
                revId = editingReview.getReviewId();
                tagMap = editingReview.getReviewTagMap();
            }

            draft = new Draft(restaurantName, resId, place, (float) rating, addString);
            draft.setRevId(revId);
            draft.setTagReviewMap(tagMap);
            draft.setResThumbUrl(thumbUrl);
            draft.setLocality(locality);

        } else {
            draftExists = true;
        }

        // An existing unique key is kept; only a draft without one gets the fresh random UUID.
        if (TextUtils.isEmpty(draft.getReviewUniqueKey())) {
            draft.setReviewUniqueKey(reviewUniqueKey);
        }
        if (experience != null) {
            draft.setExperience(experience);
        }

        // The friendly label is set to the formatted current time, in seconds, on every selection.
        draft.setFriendly(place);
        List<SelectedPhoto> imgPaths = draft.getSelectedPhotos();
        // Stored photos become selected Photo objects captioned with their names. When the draft
        // has none, selectedPhotos keeps whatever it held before.
        if (!CollectionUtils.isNullOrEmpty(imgPaths)) {
            int photoCount = imgPaths.size();
            selectedPhotos = new ArrayList<>(photoCount);
            for (int i = 0; i < photoCount; i++) {
                SelectedPhoto image = imgPaths.get(i);
                Photo photo = new Photo(image.getImageUri());
                photo.setCaption(image.getName());
                photo.setSelected(true);
                selectedPhotos.add(photo);
            }
        }
        draft.getRating();

        // The copy is taken after every change above, so it mirrors the draft as just selected.
        draftCopy = draft.copy();

    }

    /**
     * Callbacks the submitter drives. showLoading comes before and during requests, and
     * showRatingResult or onRatingFailed after them. onDraftReady fires whenever a reply carries
     * review data, and refreshPage fires on some upload events.
     */
    public interface ReviewSubmitView {
        void showLoading();

        void showRatingResult(PostRatingResponseData result);

        void refreshPage();

        void onDraftReady();

        void onRatingFailed();
    }
}
