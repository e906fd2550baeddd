package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.GoldTextContract;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Binding for an unlock card: an icon, a title and a subtitle in a FrameLayout, bound to a
 * GoldTextContract.
 */
public abstract class ImageTextCardBinding extends ViewDataBinding {
    
    public final FrameLayout container;
    
    public final ImageView iconImage;
    
    public final ZTextView subtitleText;
    
    public final ZTextView titleText;
    
    public GoldTextContract viewModel;

    /**
     * The image comes first and the container second, the reverse of the field order above.
     */
    public ImageTextCardBinding(Object obj, View view, int i, ImageView imageView, FrameLayout frameLayout, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.container = frameLayout;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }
}
