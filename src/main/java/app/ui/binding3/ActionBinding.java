/*
 * Declares an abstract binding with no view fields whose only member is the setter that accepts a
 * ReviewSearchViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.iconText.ReviewSearchViewModel;

public abstract class ActionBinding extends ViewDataBinding {
    public ActionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setActionModel(ReviewSearchViewModel reviewSearchViewModel);
}
