/*
 * Minimal base binding that holds a ContactSupportViewModel in item and leaves setItem to
 * subclasses such as FormInputBinding.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import f.a.b.a.support.contact.ContactSupportViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {
    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ContactSupportViewModel item);

    public ContactSupportViewModel item;
}
