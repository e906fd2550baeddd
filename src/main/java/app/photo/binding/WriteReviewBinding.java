/*
 * Base for the write-review screen binding. It holds final references to the screen's views and a
 * public slot for a WriteReviewViewModel. The constructor copies each passed view into its
 * matching field after the superclass constructor returns. How a model is stored and bound is left
 * to the subclass through the abstract setViewModel.
 */
package app.photo.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.garsario.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import app.review.submit.WriteReviewViewModel;

public abstract class WriteReviewBinding extends ViewDataBinding {

    /**
     * Neither final nor set in this class, so it is null until something else assigns it.
     */
    public WriteReviewViewModel mViewModel;
    /**
     * Each final view field is assigned once in the constructor and cannot be replaced later. A
     * layout change that adds or removes a view therefore means changing the field list, the
     * constructor parameters and the assignments together.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout tagsContainer;
    public final LinearLayout photosContainer;
    public final LinearLayout headerLayout;
    public final ZTextView headerText;
    public final ConstraintLayout rootLayout;
    public final NitroTagEditText tagEditText;
    public final LinearLayout ratingContainer;
    public final LinearLayout buttonsContainer;
    public final ConstraintLayout footerLayout;
    public final ZTextView ratingLabel;
    public final ZTextView reviewCountText;
    public final ZV2ImageTextSnippetType10 imageTextSnippet;
    public final ZStarRatingBar ratingBar;
    public final ZTextView subtitleText;
    public final RecyclerView photosRecycler;
    public final ZTouchInterceptRecyclerView tagsRecycler;
    public final ZTextView emptyText;
    public final ZV2ImageTextSnippetType10 secondImageTextSnippet;
    public final ConstraintLayout contentContainer;
    public final FrameLayout progressContainer;
    public final ScrollView scrollView;
    public final ZTextView footerText;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final ZButton submitButton;
    public final LinearLayout bottomBar;
    public final IconFont iconFont;

    /**
     * The parameter order must match the subclass call position for position, because many
     * neighbours share the same type and a swap would not fail to compile. titleText,
     * toolbar and zGalleryPhotoRow are accepted but not stored.
     */
    public WriteReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout contentLayout, LinearLayout tagsContainer, LinearLayout photosContainer, LinearLayout headerLayout, ZTextView headerText, ConstraintLayout rootLayout, NitroTagEditText tagEditText, LinearLayout ratingContainer, LinearLayout buttonsContainer, ConstraintLayout footerLayout, ZTextView ratingLabel, ZTextView reviewCountText, ZV2ImageTextSnippetType10 imageTextSnippet, ZTextView titleText, ZStarRatingBar ratingBar, ZTextView subtitleText, RecyclerView photosRecycler, ZTouchInterceptRecyclerView tagsRecycler, ZTextView emptyText, ZV2ImageTextSnippetType10 secondImageTextSnippet, ConstraintLayout contentContainer, FrameLayout progressContainer, ScrollView scrollView, ZTextView footerText, View divider, ZButton submitButton, LinearLayout bottomBar, IconFont iconFont, Toolbar toolbar, ZGalleryPhotoRow zGalleryPhotoRow
    ) {
        // The superclass receives only the binding component, the root and the local field count.
        // No view is stored until it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.tagsContainer = tagsContainer;
        this.photosContainer = photosContainer;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.tagEditText = tagEditText;
        this.ratingContainer = ratingContainer;
        this.buttonsContainer = buttonsContainer;
        this.footerLayout = footerLayout;
        this.ratingLabel = ratingLabel;
        this.reviewCountText = reviewCountText;
        this.imageTextSnippet = imageTextSnippet;
        this.ratingBar = ratingBar;
        this.subtitleText = subtitleText;
        this.photosRecycler = photosRecycler;
        this.tagsRecycler = tagsRecycler;
        this.emptyText = emptyText;
        this.secondImageTextSnippet = secondImageTextSnippet;
        this.contentContainer = contentContainer;
        this.progressContainer = progressContainer;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.divider = divider;
        this.submitButton = submitButton;
        this.bottomBar = bottomBar;
        this.iconFont = iconFont;
    }

    /**
     * Abstract and never called in this class; each subclass decides how the model is kept and
     * bound.
     */
    public abstract void setViewModel(WriteReviewViewModel viewModel);

}
