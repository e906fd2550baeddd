/*
 * Declares the views of the location video snippet and its LocationVideoSnippetVM variable, which
 * a subclass binds. Every view is handed in by the subclass constructor and fixed once, while the
 * model stays null until setViewModel runs.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.VideoControlsLayoutBinding;
import com.application.zomato.newRestaurant.evdaVan.viewModel.LocationVideoSnippetVM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Base binding of the location video snippet (layout_video_snippet): the restaurant's image and
 * texts, the close button, and the included video controls (mediaHolder). The subclass binds a
 * LocationVideoSnippetVM through setViewModel.
 */
public abstract class LocationVideoSnippetBinding extends ViewDataBinding {
    public final View videoLayout;
    public final ZIconFontTextView xbutton;
    /**
     * A nested binding of the included video controls rather than a plain view, so their own views
     * are reached through it.
     */
    public final VideoControlsLayoutBinding mediaHolder;
    public final RoundedImageView image;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZTextView descriptionText;
    public final ZTextView footerText;
    /**
     * Left null by the constructor; setViewModel is the only setter declared for it.
     */
    public LocationVideoSnippetVM viewModel;

    public LocationVideoSnippetBinding(Object bindingComponent, View root, int localFieldCount, View videoLayout,
            ZIconFontTextView xbutton, VideoControlsLayoutBinding mediaHolder, RoundedImageView image,
            ZTextView titleText, ZTextView subtitleText, ZTextView descriptionText, ZTextView footerText) {
        // localFieldCount sets how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.videoLayout = videoLayout;
        this.xbutton = xbutton;
        this.mediaHolder = mediaHolder;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(LocationVideoSnippetVM viewModel);
}
