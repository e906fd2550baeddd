/*
 * Abstract data-binding base that holds a ProfileItemViewModel item and leaves setItem to a
 * subclass; the constructor only forwards to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.ProfileItemViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    public ProfileItemViewModel item;

    public ContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ProfileItemViewModel item);
}
