/*
 * Abstract data-binding holder for an image-and-text snippet layout. The constructor receives the
 * inflated views and keeps each one in a final field, and a subclass implements setData to push an
 * ImageTextViewModel into them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.ImageTextViewModel;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    /**
     * Public and non-final, unlike the view fields, so the bound model can change on each bind
     * while the views stay fixed.
     */
    public ImageTextViewModel mData;

    public static final int NO_ID = 0;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ZImageTextSnippetType15 snippet;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;
    /**
     * The only view that may be null, so callers must check it before use.
     */
    @Nullable
    public final ZTextView footerText;

    /**
     * Parameter order differs from field order, so callers must pass views in this sequence, not
     * in declaration order.
     */
    public BaseImageTextBinding(Object bindingComponent, View root, int localFieldCount, ZImageTextSnippetType15 snippet, ZTextView titleText, ImageView image, LinearLayout layout, RelativeLayout relativeLayout, ZTextView subtitleText, ZTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.snippet = snippet;
        this.titleText = titleText;
        this.image = image;
        this.layout = layout;
        this.relativeLayout = relativeLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setData(ImageTextViewModel data);
}
