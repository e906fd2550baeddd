package com.zomato.library.mediakit.reviews.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

import app.feedback.api.ClickListener;
import app.feedback.api.PhotoCallback;
import app.feedback.api.PhotoClickListener;
import app.feedback.api.ReviewImageClickListener;
import review.actions.ReviewTagBinder;
import review.listeners.ReviewCategoryListener;
import review.viewmodels.TagPillViewModel;
import review.views.ReviewSnippetListener;
import review.views.SnippetNavigationClickListener;

/**
 * A review as a list row: the reviewer, the rating, the review text cut to
 * {@link #DEFAULT_MAX_LINES} lines with a "read more" that opens the full post, the review's tags,
 * its photos, a stats line and the like and comment counts. Bindings hide the parts a list does not
 * show through the containers.
 */
public class ReviewTextSnippetForList extends LinearLayout {

    public static final int DEFAULT_MAX_LINES = 5;

    public final View userContainer;
    public final TextView userNameView;
    public final View ratingContainer;
    public final TextView ratingView;
    public final TextView timeView;
    public final TextView reviewTextView;
    public final TextView fullPostView;
    public final ViewGroup tagsLayout;
    public final View photosContainer;
    public final ViewGroup photosLayout;
    public final View statsContainer;
    public final TextView statsTextView;
    public final View actionsContainer;
    public final TextView countsView;
    /**
     * The like icon over the featured photo, for rows that show one; null while the row has none.
     */
    public TextView featuredPhotoLikeIcon;

    /**
     * Told of taps on the review text; a ReviewClickListener gets the review itself.
     */
    public ClickListener textClickListener;
    public ReviewImageClickListener imageClickListeners;
    public ClickListener fullPostClickListener;
    /**
     * Told of the tags' clicks.
     */
    public ReviewCategoryListener reviewTagsContainer;
    /**
     * The callback that the row's owner gave with the review.
     */
    public PhotoCallback photoCallback;

    private Review originalReview;

    private final Drawable.ConstantState defaultRatingBackground;

    public ReviewTextSnippetForList(Context context) {
        this(context, null);
    }

    public ReviewTextSnippetForList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.review_text_snippet_for_list, this, true);
        userContainer = findViewById(R.id.review_snippet_user_container);
        userNameView = findViewById(R.id.review_snippet_user_name);
        ratingContainer = findViewById(R.id.review_snippet_rating_container);
        ratingView = findViewById(R.id.review_snippet_rating);
        timeView = findViewById(R.id.review_snippet_time);
        reviewTextView = findViewById(R.id.review_snippet_text);
        fullPostView = findViewById(R.id.review_snippet_full_post);
        tagsLayout = findViewById(R.id.review_snippet_tags);
        photosContainer = findViewById(R.id.review_snippet_photos_container);
        photosLayout = findViewById(R.id.review_snippet_photos);
        statsContainer = findViewById(R.id.review_snippet_stats_container);
        statsTextView = findViewById(R.id.review_snippet_stats);
        actionsContainer = findViewById(R.id.review_snippet_actions_container);
        countsView = findViewById(R.id.review_snippet_counts);
        Drawable ratingBackground = ratingView.getBackground();
        defaultRatingBackground = ratingBackground == null ? null : ratingBackground.getConstantState();
        reviewTextView.setMaxLines(DEFAULT_MAX_LINES);
        reviewTextView.setOnClickListener(new SnippetNavigationClickListener(this));
        fullPostView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullPostClickListener != null) {
                    fullPostClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Shows the review in the snippet, and keeps the callback that its owner hands in with it.
     */
    public static void populate(ReviewTextSnippetForList snippet, Review review, PhotoCallback callback) {
        snippet.photoCallback = callback;
        snippet.setReview(review);
    }

    public Review getOriginalReview() {
        return originalReview;
    }

    public void setReview(Review review) {
        originalReview = review;
        // A row whose owner takes tag taps shows the review's tags; their taps go to that owner.
        if (reviewTagsContainer != null) {
            ReviewTagBinder.bindTags(this, review, "", new ReviewSnippetListener(this));
        }
        if (review == null) {
            userNameView.setText(null);
            ratingContainer.setVisibility(GONE);
            reviewTextView.setText(null);
            reviewTextView.setVisibility(GONE);
            countsView.setText(null);
            setPhotos(null, null);
            updateFullPostVisibility();
            return;
        }
        userNameView.setText(review.getUser() == null ? null : review.getUser().name);
        if (review.getRating() > 0) {
            ratingView.setText(String.valueOf(review.getRating()));
            String ratingColor = review.getRatingColor();
            ratingView.setBackground(defaultRatingBackground == null ? null : defaultRatingBackground.newDrawable());
            if (!TextUtils.isEmpty(ratingColor)) {
                try {
                    ratingView.setBackgroundColor(Color.parseColor(ratingColor.startsWith("#") ? ratingColor : "#" + ratingColor));
                } catch (IllegalArgumentException e) {
                    // A colour the server sends that Android can't read keeps the default one.
                }
            }
            ratingContainer.setVisibility(VISIBLE);
        } else {
            ratingContainer.setVisibility(GONE);
        }
        timeView.setText(review.getReviewTimeFriendly());
        reviewTextView.setText(review.getReviewText());
        reviewTextView.setVisibility(TextUtils.isEmpty(review.getReviewText()) ? GONE : VISIBLE);
        countsView.setText(getResources().getString(R.string.tabfeed_review_counts, review.getLikesCount(), review.getCommentsCount()));
        setPhotos(review.getPhotos(), null);
        updateFullPostVisibility();
    }

    /** The listener that the review's tag pills report taps to. */
    public void setTagInteraction(ReviewCategoryListener listener) {
        reviewTagsContainer = listener;
    }

    public void setReviewTextClickListener(ClickListener listener) {
        textClickListener = listener;
        reviewTextView.setClickable(listener != null);
    }

    public void setOnReviewImageClickListeners(ReviewImageClickListener listener) {
        imageClickListeners = listener;
    }

    public void setOnFullPostClick(ClickListener listener) {
        fullPostClickListener = listener;
        updateFullPostVisibility();
    }

    private void updateFullPostVisibility() {
        boolean hasText = originalReview != null && !TextUtils.isEmpty(originalReview.getReviewText());
        fullPostView.setVisibility(fullPostClickListener != null && hasText ? VISIBLE : GONE);
    }

    /**
     * A photo post in a feed row: its photos, whose taps go to imageClickListener (else to the
     * photo click listener where that one takes positions), and how long ago it was posted.
     */
    public void bindFeaturedPhoto(List<ZPhotoDetails> photos, String timeAgo, ReviewImageClickListener imageClickListener,
                                  PhotoClickListener photoClickListener) {
        if (photoClickListener instanceof ReviewImageClickListener) {
            setOnReviewImageClickListeners((ReviewImageClickListener) photoClickListener);
        }
        setPhotos(photos, imageClickListener);
        timeView.setText(timeAgo);
        timeView.setVisibility(TextUtils.isEmpty(timeAgo) ? GONE : VISIBLE);
    }

    /**
     * Shows the photos' thumbnails in a row; a tap goes to the given listener, else to the
     * snippet's image click listener, with the photo's position.
     */
    public void setPhotos(List<ZPhotoDetails> photos, final ReviewImageClickListener listener) {
        photosLayout.removeAllViews();
        if (photos == null || photos.isEmpty()) {
            photosContainer.setVisibility(GONE);
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.tabfeed_review_photo_size);
        int gap = size / 8;
        for (int i = 0; i < photos.size(); i++) {
            ZPhotoDetails photo = photos.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = gap;
            photosLayout.addView(imageView, params);
            if (photo != null) {
                ZImageLoader.loadImageSimple(imageView, TextUtils.isEmpty(photo.getThumbUrl()) ? photo.getUrl() : photo.getThumbUrl());
            }
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewImageClickListener target = listener != null ? listener : imageClickListeners;
                    if (target != null) {
                        target.onItemClick(position, view);
                    }
                }
            });
        }
        photosContainer.setVisibility(VISIBLE);
    }

    /**
     * Shows one pill per tag, each inflated from the given layout with the tag's text; a tap on a
     * clickable tag goes to its view model's listener. No tags hide the row.
     */
    public void showTags(List<TagPillViewModel> tags, int layoutId) {
        tagsLayout.removeAllViews();
        if (tags == null || tags.isEmpty() || layoutId == 0) {
            tagsLayout.setVisibility(GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final TagPillViewModel tag : tags) {
            View pill = inflater.inflate(layoutId, tagsLayout, false);
            TextView textView = findTextView(pill);
            if (textView == null) {
                textView = new TextView(getContext());
                ((ViewGroup) pill).addView(textView);
            }
            textView.setText(tag.getTag().getText());
            if (tag.isTagClickable() && tag.getListener() != null) {
                pill.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tag.getListener().onTagClick(tag.getTag());
                    }
                });
            }
            tagsLayout.addView(pill);
        }
        tagsLayout.setVisibility(VISIBLE);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
