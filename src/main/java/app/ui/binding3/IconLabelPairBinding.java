/*
 * Binds a view model holding two icon-label entries to a layout with two included child bindings,
 * topButton and rightButton. setViewModel registers the model at local field 4. executeBindings
 * wraps entry 0 and entry 1 in new IconLabelViewModel objects, registers them at local fields 3
 * and 0, passes them to the children, and sets the bottom margin and bottomContainer visibility.
 * onFieldChange routes observed changes by local field to handlers that set dirty bits, and each
 * section of executeBindings runs only when its mask of bits is set. The children are invalidated,
 * checked for pending work and executed along with this binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.restaurant.detail.IconLabelViewModel;
import app.orderrating.ui.SnippetActionButtonBinding;
import app.restaurant.detail.IconLabelViewModel2;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData;
import com.zomato.ui.lib.data.config.LayoutConfigData;

public class IconLabelPairBinding extends IconLabelBinding {
    /**
     * Two include slots, at layout indexes 1 and 2, each hold item_icon_label_child_layout.
     * mapBindings puts the first at binding index 3 and the second at 4, which the constructor
     * casts to topButton and rightButton.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Bits: 1 local field 0 changed, 2 local field 1, 4 local field 2, 8 local field 3, 16 view
     * model replaced or fully changed, 32 view model property 367, 64 full invalidation.
     */
    public long dirtyFlags = -1;

    public final LinearLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts jVar = new ViewDataBinding.IncludedLayouts(5);
        includes = jVar;
        jVar.setIncludes(1, new String[]{"item_icon_label_child_layout"}, new int[]{3}, new int[]{R.layout.item_icon_label_child_layout});
        includes.setIncludes(2, new String[]{"item_icon_label_child_layout"}, new int[]{4}, new int[]{R.layout.item_icon_label_child_layout});
    }

    public IconLabelPairBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, null));
    }

    // The views are mapped once and handed to the super constructor and the fields below.
    private IconLabelPairBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 5, (SnippetActionButtonBinding) bindings[3], (LinearLayout) bindings[1], (SnippetActionButtonBinding) bindings[4], (LinearLayout) bindings[2]);
        setContainedBinding(this.topButton);
        this.leftContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rightButton);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so a full invalidation recomputes
            // both child models, the margin and the visibility. The children are invalidated too,
            // so their own bindings rerun.
            this.dirtyFlags = 64;
        }
        this.topButton.invalidateAll();
        this.rightButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included child has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topButton.hasPendingBindings()) {
            return true;
        }
        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 151 is the view model; any other id returns false.
        if (151 == variableId) {
            setViewModel((IconLabelViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(IconLabelViewModel2 ViewModel) {
        // Registering at local field 4 makes later property changes on the model arrive in
        // onFieldChange with localFieldId 4.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public final boolean onIconChanged(int localFieldId) {
        // Each of these handlers reacts only to fieldId 0 and sets its own bit. Any other field id
        // returns false without marking anything.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onFirstChildChanged(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onSecondChildChanged(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onLabelChanged(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onViewModelChanged(int localFieldId) {
        // fieldId 0 sets bit 16, which reruns every section. fieldId 367 sets bit 32, which is
        // only in mask 112, so it only recomputes the bottom margin.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId != 367) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot, as set up in executeBindings and setViewModel: slot 0 holds
        // the second child model, slot 3 the first child model, and slot 4 the view model.
        if (localFieldId == 0) {
            return onIconChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onFirstChildChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onSecondChildChanged(fieldId);
        }
        if (localFieldId == 3) {
            return onLabelChanged(fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onViewModelChanged(fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.topButton.setLifecycleOwner(lifecycleOwner);
        this.rightButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        int bottomMargin;
        Integer bottomMargin2;
        long dirtyFlags2;
        IconLabelViewModel secondChildModel;
        IconLabelViewModel firstChildModel;
        int ceilValue = 0;
        int visibility;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IconLabelViewModel2 viewModel2 = this.viewModel;
        // Mask 121 is the union of the four section masks below (81, 80, 112, 88). For example,
        // flags of 8 after a first-child change pass 121 and 88 only, so only the first child is
        // rewrapped and rebound.
        if ((dirtyFlags2 & 121) != 0) {
            if ((dirtyFlags2 & 81) != 0) {
                if (viewModel2 != null) {
                    // A fresh wrapper is built on each pass and registered at local field 0, and
                    // updateRegistration drops the observer on the previous wrapper. Index 1 is
                    // the second label, shown in rightButton.
                    secondChildModel = new IconLabelViewModel(viewModel2.getIconLabelModel(1));
                } else {
                    secondChildModel = null;
                }
                updateRegistration(0, secondChildModel);
            } else {
                secondChildModel = null;
            }
            if ((dirtyFlags2 & 80) != 0) {
                // Non-zero when there is no second icon label to show
                int childRootVisibility = View.VISIBLE;
                if (viewModel2 == null || viewModel2.getIconLabelModel(1) == null) {
                    childRootVisibility = 1;
                }
                if ((dirtyFlags2 & 80) != 0) {
                    if (childRootVisibility == 0) {
                        dirtyFlags2 |= 256;
                    } else {
                        dirtyFlags2 |= 128;
                    }
                }
                // 8 is View.GONE. bottomContainer is hidden when there is no view model or no second
                // label, otherwise it is VISIBLE (0).
                visibility = childRootVisibility != 0 ? View.GONE : View.VISIBLE;
            } else {
                visibility = View.VISIBLE;
            }
            // The margin uses bits 64, 32 and 16. With no icon data or no layout config, the
            // spacing resource sushi_spacing_micro is used. Either way, the int goes through
            // ResourceHelper.getDimensionPixelOffset2 to get a pixel value.
            if ((dirtyFlags2 & 112) != 0) {
                if (viewModel2 != null) {
                    IconLabelData iconData = viewModel2.getIconLabelData();
                    LayoutConfigData layoutConfigData;
                    if (iconData == null || (layoutConfigData = iconData.getLayoutConfigData()) == null) {
                        bottomMargin = R.dimen.sushi_spacing_micro;
                    } else {
                        bottomMargin = layoutConfigData.getMarginBottom();
                    }
                    bottomMargin2 = ResourceHelper.getDimensionPixelOffset2(bottomMargin);
                } else {
                    bottomMargin2 = null;
                }
                // With a null view model, bottomMargin2 is null and safeUnbox turns it into 0.
                ceilValue = ViewDataBinding.safeUnbox(bottomMargin2);
            }
            if ((dirtyFlags2 & 88) != 0) {
                if (viewModel2 != null) {
                    firstChildModel = new IconLabelViewModel(viewModel2.getIconLabelModel(0));
                } else {
                    firstChildModel = null;
                }
                // Index 0, the first label, is registered at local field 3 and shown in
                // topButton.
                updateRegistration(3, firstChildModel);
            } else {
                firstChildModel = null;
            }
        } else {
            // With none of the masked bits set, both child models stay null and visibility stays
            // VISIBLE. None of the setters below run, because their masks also fail.
            secondChildModel = null;
            firstChildModel = null;
            visibility = View.VISIBLE;
        }
        // Each child is handed its model only when its own mask matched, so an unchanged child
        // keeps its current model.
        if ((dirtyFlags2 & 88) != 0) {
            ((ItemIconLabelChildLayoutBindingImpl) this.topButton).setIconLabelItem(firstChildModel);
        }
        if ((dirtyFlags2 & 112) != 0) {
            // The same margin goes on the root and on bottomContainer.
            CornerRadiusUtils.setMarginBottom(this.mboundView0, (float) ceilValue);
            CornerRadiusUtils.setMarginBottom(this.bottomContainer, (float) ceilValue);
        }
        if ((dirtyFlags2 & 81) != 0) {
            ((ItemIconLabelChildLayoutBindingImpl) this.rightButton).setIconLabelItem(secondChildModel);
        }
        if ((dirtyFlags2 & 80) != 0) {
            this.bottomContainer.setVisibility(visibility);
        }
        // The children execute their pending bindings at the end of this pass, after they have
        // received their new models.
        ViewDataBinding.executeBindingsOn(this.topButton);
        ViewDataBinding.executeBindingsOn(this.rightButton);
    }
}
