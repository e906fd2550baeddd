/*
 * Declares an abstract data binding base that holds a FrameLayout container and a RecyclerView,
 * both final and set once by the constructor. It also keeps a SupportViewModel in mListData, which
 * concrete bindings receive through setListData.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.a.b.a.support.viewmodel.SupportViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    

    public SupportViewModel mListData;

    public ListBaseBinding(Object localFieldCount, View root, int i, FrameLayout container,
                              RecyclerView recyclerView) {
        super(localFieldCount, root, i);



        this.container = container;

        this.recyclerView = recyclerView;
     }
    

    public abstract void setListData(SupportViewModel listData);
}
