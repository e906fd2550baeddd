/*
 * Abstract data-binding base whose only addition is a public AppRatingItem slot for its layout.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.rating.item.AppRatingItem;

public abstract class SingleViewBinding extends ViewDataBinding {
    public AppRatingItem viewModel;

    public SingleViewBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
