/*
 * Pages one expert's reviews for one subzone into the news-feed list. refreshView sends an "all"
 * request, which loads the subzone (review total and user) together with the first reviews and
 * resets the offset. loadNextPage sends a "reviews" request from the current offset and adds the
 * number of reviews returned. fetchType chooses which request requestFeed sends, and hasMore
 * compares the offset with the subzone's review total. A failure, an unsuccessful response or an
 * empty body reports an error with an empty message to the target.
 */
package com.application.zomato.user.expertDetail.repository;

import android.os.Bundle;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.app.GsonParser;
import com.application.zomato.user.expertDetail.model.ExpertReviewData;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;

import app.net.livedata.BaseApiCallback;
import app.utils.CollectionUtils;
import app.ui.snippet.listener.Identifiable;
import app.util2.CommonHelpers;
import app.expert.api.ExpertSubzoneApi;
import app.client.main.user.profile.listener.FeedItemListener;

import java.util.HashMap;
import java.util.Map;

public class ExpertDetailRepository extends NewsFeedRepository
{
    /**
     * Read by hasMoreItems, and only set by response callbacks, so it stays false until a load has
     * succeeded.
     */
    public boolean hasMore;
    /**
     * Null until an "all" response arrives; while it is null, paging reports no more items and
     * shouldRefresh always returns true.
     */
    public ExpertSubzone expertSubzone;
    public String expertiseHash;
    public int subzoneId;
    public UserCompact expertUser;
    /**
     * The number of reviews loaded so far, used as the "start" parameter of the next page.
     */
    public int reviewOffset;
    public GetType fetchType;
    
    public ExpertDetailRepository(final Bundle bundle) {
        super(bundle);
        this.reviewOffset = 0;
        this.fetchType = GetType.ALL;
        // getInt yields 0 when the key is absent.
        this.subzoneId = bundle.getInt("expertise_subzone_id");
        this.expertiseHash = bundle.getString("expertise_hash");
        // The user is optional in the bundle, but both requests read its id, so it must be present
        // before any load.
        if (bundle.containsKey("user_compact")) {
            this.expertUser = (UserCompact)bundle.getSerializable("user_compact");
        }
    }
    
    @Override
    public void loadFeed(final Map<String, String> map) {
        // The page size is fixed at 10 and overrides any "count" the caller put in the map.
        map.put("count", "10");
        this.requestFeed("", map);
    }
    
    @Override
    public void requestFeed(final String s, final Map<String, String> map) {
        super.requestFeed(s, map);
        // Dispatch relies on enum order: ordinal 0 is REVIEWS and 1 is ALL, and any other value
        // sends nothing.
        final int n = this.fetchType.ordinal();
        if (n == 0) {
            map.put("type", "reviews");
            RetrofitHelper.createService(ExpertSubzoneApi.class).fetchReviews(this.subzoneId, this.expertUser.getId(), this.expertiseHash, map).enqueue(new BaseApiCallback<GsonParser.ReviewContainer>() {
                @Override
                public void onFailureImpl(final Call<GsonParser.ReviewContainer> apiCall, final Throwable t) {
                    if (ExpertDetailRepository.this.target != null) {
                        ((FeedItemListener)ExpertDetailRepository.this.target).onError("");
                    }
                }
                
                @Override
                public void onResponseImpl(final Call<GsonParser.ReviewContainer> apiCall, final Response<GsonParser.ReviewContainer> apiResponse2) {
                    if (apiResponse2.isSuccessful()) {
                        final Object b = apiResponse2.body();
                        if (b != null) {
                            final GsonParser.ReviewContainer reviewContainer = (GsonParser.ReviewContainer)b;
                            // A null or empty review list counts as 0, so the offset is unchanged.
                            final int n = CollectionUtils.isNullOrEmpty(reviewContainer.getReviews()) ? 0 : reviewContainer.getReviews().size();
                            final ExpertDetailRepository repository = ExpertDetailRepository.this;
                            repository.reviewOffset += n;
                            boolean hasMore = true;
                            // Example: with a total of 25 and an offset of 20, a page of 5 moves
                            // the offset to 25, and 25 <= 25 sets hasMore false.
                            if (repository.expertSubzone == null || repository.expertSubzone.getReviewsCount() <= repository.reviewOffset) {
                                hasMore = false;
                            }
                            repository.hasMore = hasMore;
                            ExpertDetailRepository.this.addItems(reviewContainer.getReviews());
                            return;
                        }
                    }
                    if (ExpertDetailRepository.this.target != null) {
                        ((FeedItemListener)ExpertDetailRepository.this.target).onError("");
                    }
                }
            });
            return;
        }
        if (n != 1) {
            return;
        }
        map.put("type", "all");
        RetrofitHelper.createService(ExpertSubzoneApi.class).fetchExpertSubzone(this.subzoneId, this.expertUser.getId(), this.expertiseHash, map).enqueue(new BaseApiCallback<ExpertSubzone.Container>() {
            @Override
            public void onFailureImpl(final Call<ExpertSubzone.Container> apiCall, final Throwable t) {
                if (ExpertDetailRepository.this.target != null) {
                    ((FeedItemListener)ExpertDetailRepository.this.target).onError("");
                }
            }
            
            @Override
            public void onResponseImpl(final Call<ExpertSubzone.Container> apiCall, final Response<ExpertSubzone.Container> apiResponse2) {
                if (apiResponse2.isSuccessful()) {
                    final Object b = apiResponse2.body();
                    if (b != null) {
                        final ExpertSubzone.Container container = (ExpertSubzone.Container)b;
                        // The subzone from the response replaces the previous one, and its user,
                        // when present, replaces the one taken from the bundle.
                        ExpertDetailRepository.this.expertSubzone = container.getESubzone();
                        if (ExpertDetailRepository.this.expertSubzone.getUser() != null) {
                            ExpertDetailRepository.this.expertUser = ExpertDetailRepository.this.expertSubzone.getUser();
                        }
                        final int n = CollectionUtils.isNullOrEmpty(ExpertDetailRepository.this.expertSubzone.getReviews()) ? 0 : ExpertDetailRepository.this.expertSubzone.getReviews().size();
                        // Example: a total of 12 with 10 reviews returned sets hasMore true and
                        // the offset to 10, so the next page asks for start 10.
                        ExpertDetailRepository.this.hasMore = ExpertDetailRepository.this.expertSubzone.getReviewsCount() > n;
                        ExpertDetailRepository.this.reviewOffset = n;
                        // onDataLoaded runs before the reviews are added, so the view can draw the
                        // header data first.
                        if (ExpertDetailRepository.this.target instanceof ExpertReviewsView) {
                            ((ExpertReviewsView)ExpertDetailRepository.this.target).onDataLoaded();
                        }
                        ExpertDetailRepository.this.addItems(ExpertDetailRepository.this.expertSubzone.getReviews());
                        return;
                    }
                }
                if (ExpertDetailRepository.this.target != null) {
                    ((FeedItemListener)ExpertDetailRepository.this.target).onError("");
                }
            }
        });
    }
    
    @Override
    public FeedRecyclerViewData buildViewData(final Identifiable b) {
        FeedRecyclerViewData viewData;
        // Only Review items get view data; anything else maps to null.
        if (b instanceof Review) {
            viewData = new ExpertReviewData((Review)b);
        }
        else {
            viewData = null;
        }
        return viewData;
    }
    
    @Override
    public boolean hasMoreItems() {
        return this.hasMore;
    }
    
    @Override
    public void loadNextPage() {
        final HashMap<String, String> params = new HashMap<>();
        // The offset is sent as a decimal string, and fetchType switches to REVIEWS before
        // loadFeed runs.
        params.put("start", "" + this.reviewOffset);
        this.fetchType = GetType.REVIEWS;
        this.loadFeed(params);
    }
    
    @Override
    public void refreshView() {
        // Refresh restarts from 0 with ALL, so the subzone, the offset and hasMore are all reset
        // by the response.
        final HashMap<String, String> params = CommonHelpers.singletonHashMap("start", "0");
        this.fetchType = GetType.ALL;
        this.loadFeed(params);
    }
    
    @Override
    public boolean shouldRefresh(final int n, final int n2, final Object o) {
        // Once the subzone is loaded, a refresh happens only for event codes 32, 800, 801, 802,
        // 101 or 102, with a second argument of 1 and a Review whose user id matches the subzone
        // user's id.
        if (this.expertSubzone == null) {
            return true;
        }
        if (n != 32) {
            if (n != 800) {
                if (n != 801) {
                    if (n != 802) {
                        if (n != 101 && n != 102) {
                            return false;
                        }
                    }
                }
            }
        }
        boolean b = false;
        if (n2 == 1 && o instanceof Review) {
            final Review review = (Review)o;
            if (review.getUser() != null && this.expertSubzone.getUser() != null && review.getUser().getId() == this.expertSubzone.getUser().getId()) {
                b = true;
            }
            return b;
        }
        return false;
    }
    
    /**
     * Do not reorder these constants: requestFeed picks the request by ordinal.
     */
    public enum GetType
    {
        REVIEWS, 
        ALL;
    }
    
    /**
     * A target that implements this interface is told when an "all" response has loaded, before
     * its reviews are added.
     */
    public interface ExpertReviewsView extends FeedItemListener
    {
        void onDataLoaded();
    }
}
