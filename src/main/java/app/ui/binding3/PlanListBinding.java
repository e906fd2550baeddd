/*
 * Binds a PlanListViewModel to a LinearLayout that includes three plan element layouts, each with
 * its own PlanSectionBindingBase. setModel observes the model in slot 3. executeBindings reads the
 * model's firstView, secondView and thirdView, observes them in slots 2, 1 and 0, hands each one
 * to its included binding, and sets the visibility of the second and third elements. Invalidation,
 * pending checks, execution and the lifecycle owner are passed on to the three included bindings.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.plan.viewmodel.PlanListViewModel;
import com.application.zomato.R;

public class PlanListBinding extends SnippetBinding {
    /**
     * The three includes sit inside the view at index 0 and become binding indexes 1, 2 and 3; all
     * three use the same element layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes =
                new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"item_vertical_plan_element",
                "item_vertical_plan_element",
                "item_vertical_plan_element",},
                new int[]{1, 2, 3,},
                new int[]{R.layout.item_vertical_plan_element,
                        R.layout.item_vertical_plan_element,
                        R.layout.item_vertical_plan_element,});
    }

    /**
     * Bits: 0 thirdView, 1 secondView, 2 firstView, 3 model, 4 field 592 (second element's
     * visibility), 5 field 748 (third element's visibility), 6 full invalidation.
     */
    public long mDirtyFlags = -1;


    public final PlanSectionBindingBase firstElement;

    public final LinearLayout container;

    public final PlanSectionBindingBase secondElement;

    public final PlanSectionBindingBase thirdElement;

    public PlanListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);


        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, null);
        this.firstElement = (PlanSectionBindingBase) bindings[1];

        setContainedBinding(this.firstElement);
        this.container = (LinearLayout) bindings[0];


        this.container.setTag(null);
        this.secondElement = (PlanSectionBindingBase) bindings[2];

        setContainedBinding(this.secondElement);
        this.thirdElement = (PlanSectionBindingBase) bindings[3];

        setContainedBinding(this.thirdElement);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        // Slots follow the updateRegistration calls: 0 to 2 are the third, second and first
        // section models, and 3 is the list model; any other slot reports no change.
        switch (i) {
            case 0:
                return onChangeThirdView(fieldId);
            case 1:
                return onChangeSecondView(fieldId);
            case 2:
                return onChangeFirstView(fieldId);
            case 3:
                return onChangePlan(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setModel(PlanListViewModel model) {
        // Moves observation in slot 3 to the new model, so its property changes reach
        // onChangePlan.
        this.updateRegistration(3, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1 << 3;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * fieldId 0 means the whole model changed and sets bit 3, which every read below includes;
     * fields 592 and 748 dirty only one element's visibility. Returning true asks the framework
     * for a rebind.
     */
    public final boolean onChangePlan(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 3;
            }
            return true;
        } else if (fieldId == 592) {
            synchronized (this) {
                mDirtyFlags |= 1 << 4;
            }
            return true;
        } else if (fieldId == 748) {
            synchronized (this) {
                mDirtyFlags |= 1 << 5;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change on the first section model sets bit 2, which only re-pushes that model
     * to firstElement; the two methods below do the same for slots 1 and 0 with bits 1 and 0.
     */
    public final boolean onChangeFirstView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 1;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeThirdView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 822 is accepted; passing a value of another type under that id throws
        // ClassCastException at the cast.
        if (822 == variableId) {
            setModel((PlanListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 << 6;
        }
        this.firstElement.invalidateAll();
        this.secondElement.invalidateAll();
        this.thirdElement.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstElement.hasPendingBindings()) {
            return true;
        }
        if (this.secondElement.hasPendingBindings()) {
            return true;
        }
        if (this.thirdElement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during the pass set
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: visibility 0, which is View.VISIBLE, and null section models.
        int modelSecondItemTagContainerVISIBILITY = 0;
        app.plan.viewmodel.PlanSectionViewModel modelFirstView = null;
        app.plan.viewmodel.PlanSectionViewModel modelThirdView = null;
        int modelThirdItemTagContainerVISIBILITY = 0;
        app.plan.viewmodel.PlanSectionViewModel modelSecondView = null;
        app.plan.viewmodel.PlanListViewModel model = this.model;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x58 is bits 3, 4 and 6: a new model, field 592 or a full pass. A null secondItem
            // gives GONE; otherwise the default stays.
            if ((dirtyFlags & 0x58L) != 0) {


                if (model != null) {
                    // read model.secondItem == null ? View.GONE : View.VISIBLE
                    if (model.secondItem == null) {
                        modelSecondItemTagContainerVISIBILITY = View.GONE;
                    }
                }
            }
            // 0x68 is bits 3, 5 and 6. Example: field 748 alone sets bit 5; 0x20 & 0x68 is nonzero
            // while the other masks give 0, so of this binding's own writes only this visibility
            // is recomputed and applied.
            if ((dirtyFlags & 0x68L) != 0) {


                if (model != null) {
                    // read model.thirdItem == null ? View.GONE : View.VISIBLE
                    modelThirdItemTagContainerVISIBILITY = (model.thirdItem == null) ? View.GONE : View.VISIBLE;
                }
            }
            // 0x49, 0x4a and 0x4c each pair one section's own bit with bits 3 and 6.
            // Re-registering that section's slot each time keeps observation on the section model
            // that was just read.
            if ((dirtyFlags & 0x49L) != 0) {


                if (model != null) {
                    // read model.thirdView
                    modelThirdView = model.thirdView;
                }
                updateRegistration(0, modelThirdView);
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                if (model != null) {
                    // read model.secondView
                    modelSecondView = model.secondView;
                }
                updateRegistration(1, modelSecondView);
            }
            if ((dirtyFlags & 0x4cL) != 0) {


                if (model != null) {
                    // read model.firstView
                    modelFirstView = model.firstView;
                }
                updateRegistration(2, modelFirstView);
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.firstElement.setViewModel(modelFirstView);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.secondElement.getRoot().setVisibility(modelSecondItemTagContainerVISIBILITY);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.secondElement.setViewModel(modelSecondView);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.thirdElement.getRoot().setVisibility(modelThirdItemTagContainerVISIBILITY);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.thirdElement.setViewModel(modelThirdView);
        }
        // The included bindings run their pending work now, after receiving their new view models,
        // so they update in this same pass.
        executeBindingsOn(firstElement);
        executeBindingsOn(secondElement);
        executeBindingsOn(thirdElement);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstElement.setLifecycleOwner(lifecycleOwner);
        this.secondElement.setLifecycleOwner(lifecycleOwner);
        this.thirdElement.setLifecycleOwner(lifecycleOwner);
    }
}
