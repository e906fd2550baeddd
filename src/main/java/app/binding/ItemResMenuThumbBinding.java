/*
 * Binds a MenuThumbViewModel to a menu thumbnail row. The row has a title label, an edit action
 * button and a separator shown only when editing is enabled, top and bottom container margins, and
 * an included thumb image layout that receives the same view model. m_dirty_flags uses 0x1 from
 * setViewModel or property id 0, and 0x2 from invalidateAll. Every view value is recomputed when
 * either bit is set, but click listeners are attached only on a 0x2 pass. The included binding is
 * invalidated, rebound, checked for pending work and given the lifecycle owner through this class.
 */
package app.binding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZTextView;

import restaurant.reviews.MenuThumbViewModel;
import app.ui.clicks.IndexedClickListener;
import app.snippet.types.ImageBindingAdapter;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;

import java.util.Objects;

public class ItemResMenuThumbBinding extends ActionFooterBinding implements IndexedClickListener.IndexedClickCallback {

    public long m_dirty_flags;

    /**
     * Describes the one include in this layout: layout_menu_thumb_image placed under view 0, whose
     * binding mapBindings stores at array index 4.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(5);

    public final ThumbItemBinding thumbBinding;
    public final LinearLayout container;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener thumbClickListener;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_menu_thumb_image"}, new int[]{4}, new int[]{R.layout.layout_menu_thumb_image});
    }

    /** Binds an already inflated view of this binding's layout (item_res_menu_thumb). */
    public static ItemResMenuThumbBinding bind(View view) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return new ItemResMenuThumbBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    public ItemResMenuThumbBinding(DataBindingComponent b, View itemView) {
        // Maps five entries: 0 is the container, 1 the label, 2 the action button, 3 the separator
        // and 4 the included thumb binding.
        this(b, itemView, ViewDataBinding.mapBindings(b, itemView, 5, includedLayouts, null));
    }

    private ItemResMenuThumbBinding(DataBindingComponent b, View itemView, Object[] component) {
        super(b, itemView, 1, ((ZTextButton) component[2]), ((NitroZSeparator) component[3]), ((ZTextView) component[1]));
        // Replaced by invalidateAll at the end of the constructor.
        this.m_dirty_flags = -1;

        this.actionButton.setTag(null);
        this.container = (LinearLayout) component[0];
        this.container.setTag(null);
        this.thumbBinding = (ThumbItemBinding) component[4];
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.thumbBinding);
        this.separator.setTag(null);
        this.labelText.setTag(null);
        setRootTag(itemView);

        // Source id 1 goes with the container's click and id 2 with the action button's click, as
        // wired in executeBindings.
        this.editClickListener = new IndexedClickListener(this, 1);
        this.thumbClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(MenuThumbViewModel viewModel) {
        // Observes the model in slot 0; 529 below is the same id that setVariable maps here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.m_dirty_flags |= 1;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Only the catch-all id 0 triggers a rebind; notifications for single properties of the view
     * model return false and change nothing.
     */
    public final boolean onRebind(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.m_dirty_flags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callBackArg_0) {
        MenuThumbViewModel callbackViewModel;
        boolean variableViewModelNotNull;
        switch(sourceId) {
            case 1 : {
                callbackViewModel = this.viewModel;
                variableViewModelNotNull = (callbackViewModel != null  ?  1 : 0) != 0;

                if (variableViewModelNotNull) {
                    Objects.requireNonNull(callbackViewModel);
                }
                break;
            }
            case 2 : {
                callbackViewModel = this.viewModel;
                variableViewModelNotNull = (callbackViewModel != null  ?  1 : 0) != 0;

                if (variableViewModelNotNull) {
                    Objects.requireNonNull(callbackViewModel);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.m_dirty_flags;
            // Snapshot and clear under the lock so that changes arriving during the bind get their
            // own pass.
            this.m_dirty_flags = 0;
        }

        MenuThumbViewModel viewModel = this.viewModel;
        String editButtonText = null;
        float topMargin = 0.0F;
        int actionButtonVisibility = View.VISIBLE;
        long bindDirtyFlags = dirtyFlags & 0x3L;
        String viewModelThumbDataGetTitle;
        int separatorVisibility;
        float bottomMargin;

        // Either bit recomputes every value, since all of them depend on the view model and no
        // finer bits are tracked.
        if (bindDirtyFlags != 0) {
            boolean separatorEditEnabled;
            boolean buttonEditEnabled;
            boolean viewModelThumbDataIsBottomPadding;
            boolean viewModelThumbDataIsTopPadding;
            // Each flag reads false when thumbData is missing.
            if (viewModel != null) {
                MenuThumbData separatorThumbData = viewModel.thumbData;
                separatorEditEnabled = separatorThumbData != null && separatorThumbData.isEditEnabled();
                MenuThumbData buttonThumbData = viewModel.thumbData;
                buttonEditEnabled = buttonThumbData != null && buttonThumbData.isEditEnabled();
                MenuThumbData bottomThumbData = viewModel.thumbData;
                viewModelThumbDataIsBottomPadding = bottomThumbData != null && bottomThumbData.isBottomPadding();
                MenuThumbData titleThumbData = viewModel.thumbData;
                // Falls back to the Menu string when thumbData or its title is missing or empty.
                viewModelThumbDataGetTitle = titleThumbData != null && !TextUtils.isEmpty(titleThumbData.getTitle()) ? viewModel.thumbData.getTitle() : ResourceHelper.getString2(R.string.Menu);
                MenuThumbData topThumbData = viewModel.thumbData;
                viewModelThumbDataIsTopPadding = topThumbData != null && topThumbData.isTopPadding();
                editButtonText = ResourceHelper.getString2(R.string.edit_text);
            } else {
                // With no view model, the title and button text are null and the edit parts are
                // hidden.
                viewModelThumbDataGetTitle = null;
                editButtonText = null;
                separatorEditEnabled = false;
                viewModelThumbDataIsTopPadding = false;
                buttonEditEnabled = false;
                viewModelThumbDataIsBottomPadding = false;
            }
            if (bindDirtyFlags != 0) {
                dirtyFlags |= separatorEditEnabled ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= buttonEditEnabled ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelThumbDataIsBottomPadding ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelThumbDataIsTopPadding ? 0x80L : 0x40L;
            }
            // The separator and the action button are VISIBLE only when editing is enabled,
            // otherwise GONE.
            separatorVisibility = separatorEditEnabled ? View.VISIBLE : View.GONE;
            if (!buttonEditEnabled) {
                actionButtonVisibility = View.GONE;
            }
            bottomMargin = 0.0F;
            // Bottom margin is nitro_vertical_padding_16 when bottom padding is set, else 0.
            if (viewModelThumbDataIsBottomPadding) {
                bottomMargin = this.container.getResources().getDimension(R.dimen.nitro_vertical_padding_16);
            }
            Resources resources;
            int topSpacingRes;
            // Top margin always comes from a resource: res_section_top_spacing when top padding is
            // set, otherwise nitro_between_padding, including when the view model is null.
            if (viewModelThumbDataIsTopPadding) {
                resources = this.container.getResources();
                topSpacingRes = R.dimen.res_section_top_spacing;
            } else {
                resources = this.container.getResources();
                topSpacingRes = R.dimen.nitro_between_padding;
            }
            topMargin = resources.getDimension(topSpacingRes);
        } else {
            viewModelThumbDataGetTitle = null;
            bottomMargin = 0.0F;
            separatorVisibility = View.VISIBLE;
        }
        // 0x2 is set only by invalidateAll, so listeners are attached on the first bind and not on
        // each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.thumbClickListener);
            this.container.setOnClickListener(this.editClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            this.actionButton.setButtonText(editButtonText);
            ViewBindings.setMarginTop(this.container, topMargin);
            ImageBindingAdapter.setMarginBottom(this.container, bottomMargin);
            // Hands the same view model to the included thumb layout.
            this.thumbBinding.setThumb(viewModel);
            this.separator.setVisibility(separatorVisibility);
            TextViewBindingAdapter.setText(this.labelText, viewModelThumbDataGetTitle);
        }
        // Runs outside every mask check, so the included binding flushes its pending changes on
        // each pass, even when this binding had nothing to do.
        ViewDataBinding.executeBindingsOn(this.thumbBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirty_flags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (this.thumbBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 alone, which hits both the listener mask and the 0x3 mask; the included
            // layout is then invalidated as well.
            this.m_dirty_flags = 2L;
        }
        this.thumbBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                MenuThumbViewModel changedViewModel = (MenuThumbViewModel) object;
                return onRebind(fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding.
        this.thumbBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 529 is accepted; any other id returns false.
        if (529 == variableId) {
            setViewModel((MenuThumbViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
