/*
 * Holds the views of a summary card and the ReviewSummaryViewModel read when binding it. The
 * subclass fills viewModel in setVariable and reads it in executeBindings.
 */
package app.photo.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

import review.tag.viewmodel.ReviewSummaryViewModel;

public abstract class ReviewSummaryBinding extends ViewDataBinding {
    public final ZTextView footer;
    public final RoundedImageView image;
    public final ZTextView subtitle;
    public final ZTag tag;
    public final ZTextView title;
    public ReviewSummaryViewModel viewModel;

    /**
     * i is the observed-slot count passed to ViewDataBinding. The views are stored in the order
     * tag, image, title, subtitle, footer.
     */
    public ReviewSummaryBinding(Object obj, View view, int i, ZTag zTag, RoundedImageView roundedImageView, ZTextView zTextView, LinearLayout linearLayout, ZTextView zTextView2, ZTextView zTextView3) {
        super(obj, view, i);
        this.tag = zTag;
        this.image = roundedImageView;
        this.title = zTextView;
        this.subtitle = zTextView2;
        this.footer = zTextView3;
    }
}
