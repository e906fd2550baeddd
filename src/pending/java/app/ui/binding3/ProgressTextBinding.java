/*
 * Declares an abstract binding for a ProgressBar with a title and a subtitle ZTextView. The
 * constructor stores these in final fields in argument order, and the class holds a
 * ProgressTextViewModel in viewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.ProgressTextViewModel;

public abstract class ProgressTextBinding extends ViewDataBinding {
    
    public final ProgressBar progressBar;
    
    public final ZTextView subtitleText;
    
    public final ZTextView titleText;
    
    public ProgressTextViewModel viewModel;

    public ProgressTextBinding(Object obj, View view, int i, ProgressBar progressBar2, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, i);
        this.progressBar = progressBar2;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }
}
