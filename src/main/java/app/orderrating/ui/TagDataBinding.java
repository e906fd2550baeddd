/*
 * Abstract binding base for a tag view: it holds the title ZTextView and the FwTagViewModel in
 * tagData. LayoutFawTagBinding implements setTagData by storing and observing the model.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.tag.FwTagViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class TagDataBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ZTextView titleView;
    public FwTagViewModel tagData;

    public TagDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView titleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView2;
    }

    public abstract void setTagData(FwTagViewModel fwTagViewModel);
}
