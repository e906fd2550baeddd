/*
 * Abstract data binding that holds a ReviewSearchViewModel and the VSearchBar view given by its
 * subclass, which implements setSearchModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.iconText.ReviewSearchViewModel;
import com.zomato.ui.lib.molecules.VSearchBar;

public abstract class SearchBarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public ReviewSearchViewModel mSearchModel;

    /**
     * Set once in the constructor from the view the subclass maps.
     */
    public final VSearchBar searchBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchBarBinding(Object obj, View view, int i, VSearchBar vSearchBar) {
        super(obj, view, i);
        this.searchBar = vSearchBar;
    }

    public abstract void setSearchModel(ReviewSearchViewModel reviewSearchViewModel);

    /** The search model as the search tags layout's binding holds it. */
    public ReviewSearchViewModel model;
}
