/*
 * Binds a four-text-view card to a PlanSectionItem2 view model. The content returned by getItem()
 * supplies a title, a subtitle, a footer and a call-to-action text, and the footer and
 * call-to-action views are hidden when their data is null. setViewModel and field changes of the
 * registered view model set dirty bits under a lock and request a rebind. executeBindings later
 * takes and clears those bits and pushes the values into the views. Bit 0 marks a view-model
 * change and bit 1 a full refresh, and either bit rebinds all four views.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActionButtonBindingImpl extends ActionButtonBinding  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views, with the root at index 0 and the four text views at 1
        // to 4, and the private constructor hands them on to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model, under local field id 0; invalidateAll at
        // the end of the constructor schedules the first full bind.
        super(bindingComponent, root, 1
            , (com.zomato.ui.lib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[4]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[1]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, but executeBindings tests the mask 0x3, so a full refresh
                // recomputes every value from the current view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 822 is handled, cast to PlanSectionItem2; any other id returns false so
        // the caller knows no slot here took the variable.
        if (822 == variableId) {
            setViewModel((app.plan.page.PlanSectionItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.plan.page.PlanSectionItem2 ViewModel) {
        // Registering under local field 0 routes later change notifications of this object to
        // onFieldChange; setting the dirty bit before requestRebind makes the scheduled pass pick
        // up the new value.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                app.plan.page.PlanSectionItem2 ViewModel = (app.plan.page.PlanSectionItem2) object;
                return onViewModelFieldChanged(fieldId);
        }
        return false;
    }
    public final boolean onViewModelFieldChanged(int fieldId) {
        // Only field id 0, a change of the whole object, marks the binding dirty; changes reported
        // for any other property id return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        app.plan.page.PlanSectionItem2 viewModel = this.viewModel;
        // viewModel.content.ctaData
        com.zomato.ui.lib.data.text.ZTextData viewModelCtaData = null;
        // viewModel.content.footerData
        com.zomato.ui.lib.data.text.ZTextData viewModelFooterData = null;
        // viewModel.content.ctaData != null ? 0 : 8
        int viewModelCtaDataViewVISIBLEViewGONE = 0;
        // viewModel.content.subtitle
        com.zomato.ui.lib.data.text.ZTextData viewModelSubtitle = null;
        // viewModel.content.footerData != null ? 0 : 8
        int viewModelFooterDataViewVISIBLEViewGONE = 0;
        // viewModel.content.title
        com.zomato.ui.lib.data.text.ZTextData viewModelTitle = null;
        // new CtaClickListener(viewModel)
        app.plan.page.CtaClickListener viewModelOnCtaClicked = null;

        // With a null view model nothing here runs, so all four texts receive null data, the click
        // listener is removed and both visibilities stay 0, which is View.VISIBLE; with a view
        // model but null content only the listener is set, and both optional views get 8,
        // View.GONE.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel.content
                app.plan.page.PlanSectionItem2.Companion.PlanHeaderData viewModelContent = viewModel.getItem();
                if (viewModelContent != null) {
                    viewModelCtaData = viewModelContent.getCtaData();
                    viewModelFooterData = viewModelContent.getFooterData();
                    viewModelSubtitle = viewModelContent.getSubtitle();
                    viewModelTitle = viewModelContent.getTitle();
                }
                viewModelOnCtaClicked = new app.plan.page.CtaClickListener(viewModel);

                // read (viewModel.content.ctaData) != null ? 0 : 8
                viewModelCtaDataViewVISIBLEViewGONE = ((viewModelCtaData) != null) ? (0) : (8);
                // read viewModel.content.footerData != null ? 0 : 8
                viewModelFooterDataViewVISIBLEViewGONE = ((viewModelFooterData) != null) ? (0) : (8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.view2.ViewBindings.setTextData(this.firstText, viewModelCtaData);
            this.firstText.setOnClickListener(viewModelOnCtaClicked);
            this.firstText.setVisibility(viewModelCtaDataViewVISIBLEViewGONE);
            app.ui.view2.ViewBindings.setTextData(this.secondText, viewModelFooterData);
            this.secondText.setVisibility(viewModelFooterDataViewVISIBLEViewGONE);
            app.ui.view2.ViewBindings.setTextData(this.thirdText, viewModelSubtitle);
            app.ui.view2.ViewBindings.setTextData(this.fourthText, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
