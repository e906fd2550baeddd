package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.tags.Tag;

import app.nitro.magiccell.MagicCellVm;

/**
 * Base binding of a magic cell: its background image, tag and content container, bound to the
 * cell's MagicCellVm (variable 822).
 */
public abstract class MagicCellBinding extends ViewDataBinding {

    public final RoundedImageView bgImageView;

    public final Tag tagView;

    public final LinearLayout containerView;

    public MagicCellVm item;

    public MagicCellBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView bgImageView, Tag tagView, LinearLayout containerView) {
        super(bindingComponent, root, localFieldCount);
        this.bgImageView = bgImageView;
        this.tagView = tagView;
        this.containerView = containerView;
    }
}
