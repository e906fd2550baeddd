/*
 * Abstract data binding base that holds one CollectionItemViewModel in its public model field and
 * leaves setModel to subclasses; it adds no views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.CollectionItemViewModel;

public abstract class SingleFieldBinding extends ViewDataBinding {

    public CollectionItemViewModel model;

    public abstract void setModel(CollectionItemViewModel model);

    public SingleFieldBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
