/*
 * Abstract binding holder with no captured views that keeps a PhotoRowViewModel in mModel and
 * leaves setModel to its subclass.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.expert.viewmodel.PhotoRowViewModel;

public abstract class SimpleItemBinding2 extends ViewDataBinding {

    public PhotoRowViewModel mModel;

    public static final int DEFAULT_VIEW_ID = 0;

    public SimpleItemBinding2(Object obj, View view, int i2) {
        super(obj, view, i2);
    }

    public abstract void setModel(PhotoRowViewModel photoRowViewModel);
}
