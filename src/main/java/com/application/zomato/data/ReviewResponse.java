/*
 * Models a reviews response from JSON: a count and a tab label for each of four tabs (popular,
 * network, everyone, blog), plus the reviews grouped by tab in a nested FilteredReviewsContainer.
 * Counts and labels default to 0 and an empty string, so a key missing from the JSON reads as an
 * empty tab rather than null. getReviews pulls a single list out of the nested container, taking
 * the first tab that has entries, and caches it in the reviews field.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewResponse implements Serializable
{
    @SerializedName("top_reviews_count")
    @Expose
    public int popularReviewsCount = 0;

    @SerializedName("network_reviews_count")
    @Expose
    public int networkReviewsCount = 0;

    @SerializedName("total_reviews_count")
    @Expose
    public int totalReviewsCount = 0;

    @SerializedName("blog_posts_count")
    @Expose
    public int blogReviewsCount = 0;

    @SerializedName("popular_tab_text")
    @Expose
    public String popularTabText = "";

    @SerializedName("network_tab_text")
    @Expose
    public String networkTabText = "";

    @SerializedName("everyone_tab_text")
    @Expose
    public String totalTabText = "";

    @SerializedName("blog_tab_text")
    @Expose
    public String blogsTabText = "";

    /**
     * Filled from the 'filtered_reviews' object; the constructor starts it with four empty lists.
     */
    @SerializedName("filtered_reviews")
    @Expose
    public FilteredReviewsContainer Filteredreviews;
    /**
     * Has no JSON annotations; it holds the last list returned by getReviews or given to
     * setReviews.
     */
    private ArrayList<Review> reviews;

    public ReviewResponse()
    {
        Filteredreviews = new FilteredReviewsContainer();
    }

    public int getPopularReviewsCount() {
        return popularReviewsCount;
    }

    public String getPopularTabText() {
        return popularTabText;
    }

    public void setPopularTabText(String popularTabText) {
        this.popularTabText = popularTabText;
    }

    public int getNetworkReviewsCount() {
        return networkReviewsCount;
    }

    public String getNetworkTabText() {
        return networkTabText;
    }

    public void setNetworkTabText(String networkTabText) {
        this.networkTabText = networkTabText;
    }

    public int getTotalReviewsCount() {
        return totalReviewsCount;
    }

    public String getTotalTabText() {
        return totalTabText;
    }

    public void setTotalTabText(String totalTabText) {
        this.totalTabText = totalTabText;
    }

    public int getBlogReviewsCount() {
        return blogReviewsCount;
    }

    public String getBlogsTabText() {
        return blogsTabText;
    }

    public void setBlogsTabText(String blogsTabText) {
        this.blogsTabText = blogsTabText;
    }

    public void setPopularReviewsCount(int popularReviewsCount) {
        this.popularReviewsCount = popularReviewsCount;
    }

    public void setNetworkReviewsCount(int networkReviewsCount) {
        this.networkReviewsCount = networkReviewsCount;
    }

    public void setTotalReviewsCount(int totalReviewsCount) {
        this.totalReviewsCount = totalReviewsCount;
    }

    public void setBlogReviewsCount(int blogReviewsCount) {
        this.blogReviewsCount = blogReviewsCount;
    }

    public ArrayList<Review> getReviews()
    {
        // Rebuilds the list from Filteredreviews on every call and overwrites the field, so a list
        // given to setReviews is replaced the next time getReviews runs; with no container it
        // returns a new empty list.
        if(Filteredreviews != null)
        {
            reviews = Filteredreviews.getReviews();
        } else
        {
            reviews = new ArrayList<>();
        }

        return reviews;
    }

    public void setReviews(ArrayList<Review> reviews)
    {
        this.reviews = reviews;
    }

    /**
     * Holds the four tabs' reviews, each element wrapped in a Review.Container as in the JSON.
     */
    public static class FilteredReviewsContainer implements Serializable
    {
        @SerializedName("top_reviews")
        @Expose
        public ArrayList<Review.Container> topReviews;

        @SerializedName("network_reviews")
        @Expose
        public ArrayList<Review.Container> networkReviews;

        @SerializedName("everyone_reviews")
        @Expose
        public ArrayList<Review.Container> everyoneReviews;

        @SerializedName("blog_posts")
        @Expose
        public ArrayList<Review.Container> blogPosts;

        /**
         * All four lists start empty, so tabs absent from the JSON count as empty in getReviews.
         */
        public FilteredReviewsContainer()
        {
            topReviews = new ArrayList<>();
            networkReviews = new ArrayList<>();
            everyoneReviews = new ArrayList<>();
            blogPosts = new ArrayList<>();
        }

        // returns the reviews of the first non-empty tab
        public ArrayList<Review> getReviews()
        {
            ArrayList<Review> newList = new ArrayList<>();
            // Checks the tabs in a fixed order (top, network, everyone, blog) and unwraps only the
            // first non-empty one; lists are never merged. For example, with top empty, network
            // holding 3 and everyone holding 10, the result is the 3 network reviews.
            if(topReviews != null && topReviews.size() > 0)
            {
                for (Review.Container container : topReviews) {
                    newList.add(container.getReview());
                }
                return newList;
            } else if(networkReviews != null && networkReviews.size() > 0)
            {
                for (Review.Container container : networkReviews) {
                    newList.add(container.getReview());
                }
                return newList;
            } else if(everyoneReviews != null && everyoneReviews.size() > 0)
            {
                for (Review.Container container : everyoneReviews) {
                    newList.add(container.getReview());
                }
                return newList;
            } else if(blogPosts != null && blogPosts.size() > 0)
            {
                for (Review.Container container : blogPosts) {
                    newList.add(container.getReview());
                }
                return newList;
            } else
            {
                // Reached when every tab is null or empty: the result is an empty list, never
                // null.
                return newList;
            }
        }
    }
}
