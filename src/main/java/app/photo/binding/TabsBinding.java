/*
 * Base for a layout binding that exposes eight tab views as final fields, each assigned once in
 * the constructor from the argument in the same position.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {

    public final View tab1;
    public final View tab2;
    public final View tab3;
    public final View tab4;
    public final View tab5;
    public final View tab6;
    public final View tab7;
    public final View tab8;

    /**
     * The subclass supplies the views in tab1 to tab8 order, which is not the order in which
     * mapBindings stores them.
     */
    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View tab1, View tab2, View tab3, View tab4, View tab5, View tab6, View tab7, View tab8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
        this.tab7 = tab7;
        this.tab8 = tab8;
    }

}
