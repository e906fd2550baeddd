/*
 * Abstract binding base for a section header layout with one NitroTextView title. A subclass
 * passes the mapped view to the constructor and implements setViewModel, as
 * ItemResMenuSectionHeaderBinding does to observe the model and rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import restaurant.reviews.MenuSectionHeaderViewModel;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    public final NitroTextView titleText;

    public MenuSectionHeaderViewModel viewModel;

    public SectionHeaderBinding(Object bindingComponent, View rootView, int index, NitroTextView titleTextParam) {
        super(bindingComponent, rootView, index);
        this.titleText = titleTextParam;
    }

    public abstract void setViewModel(MenuSectionHeaderViewModel viewModel);
}
