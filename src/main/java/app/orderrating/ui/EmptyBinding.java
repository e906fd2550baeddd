/*
 * Declares a binding with no bound views or variables; its static inflate hands the thank-you row
 * layout to DataBindingUtil, which returns the concrete binding for that layout, attached to root
 * only when attachToRoot is true.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    /**
     * The int goes unchanged to ViewDataBinding as the number of local observer slots.
     */
    public EmptyBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }

    /** Inflates the order status list's thank-you row (thank_you_rv_item) through its binding. */
    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.thank_you_rv_item, root, attachToRoot);
    }
}
