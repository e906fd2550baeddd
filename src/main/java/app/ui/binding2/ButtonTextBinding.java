/*
 * Binds a TextActionViewModel to a title, subtitle, separator, description and one button. Setting
 * the model registers it in observable slot 0 and sets bit 0x1. Property changes on the model come
 * back through onFieldChange, and updateFlag turns each field id into its own dirty bit.
 * executeBindings takes and clears the flags under the lock, reads only the model values whose
 * bits are set, then writes them to the views. invalidateAll sets 0x100, which every mask in
 * executeBindings contains, so it forces a full refresh.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.caption.text.TextActionViewModel;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ButtonTextBinding
  extends ItemBinding2 {
    /**
     * Bit 0x1 means a new model, 0x2 to 0x80 mean single properties (title, subtitle, description,
     * button visibility, listener, enabled, button text), and 0x100 means invalidate; the initial
     * -1 is replaced by 0x100 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final NitroTextView titleText;
    public final NitroTextView subtitleText;
    public final NitroZSeparator separator4;
    public final NitroTextView descriptionText;
    public final ZUKButton button;

    public ButtonTextBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings collects the six bound views under root into an array indexed by binding
        // position, with no included layouts and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // One observable slot is reserved, slot 0, which setItemData and onFieldChange both use
        // for the view model.
        super(bindingComponent, root, 1);
        this.container = ((LinearLayout)bindings[0]);
        // Each tag is cleared once mapBindings has read it; the same is done for every bound view
        // below.
        this.container.setTag(null);
        this.titleText = ((NitroTextView)bindings[1]);
        this.titleText.setTag(null);
        this.subtitleText = ((NitroTextView)bindings[2]);
        this.subtitleText.setTag(null);
        this.separator4 = ((NitroZSeparator)bindings[3]);
        this.separator4.setTag(null);
        this.descriptionText = ((NitroTextView)bindings[4]);
        this.descriptionText.setTag(null);
        this.button = ((ZUKButton)bindings[5]);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemData(TextActionViewModel viewModel)
    {
        // Moves the slot 0 registration to the new model so that its later property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.itemData = viewModel;
        synchronized (this)
        {
            // Bit 0x1 is in every mask executeBindings tests, so a new model rewrites all views.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Returns true only for the property ids this binding renders; unknown ids return false and
     * set nothing. Example: id 760 sets 0x2, which only the 0x103 mask contains, so only the title
     * text is rewritten; id 88 sets 0x90, refreshing both button visibility and button text.
     */
    public final boolean updateFlag(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 760)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 160)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 416)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 88)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x90L;
                return true;
            }
        }
        if (fieldId == 94)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 87)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 86)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for a later pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TextActionViewModel viewModel = this.itemData;
        boolean buttonEnabled = false;
        String title;
        int descriptionVisibility;
        int titleVisibility;
        int subtitleVisibility;
        String subtitle;
        String description;
        int buttonVisibility;
        String buttonText;
        View.OnClickListener clickListener;
        // A value is read only when its mask matches and the model is non-null; otherwise texts
        // and listener stay null and enabled stays false.
        if ((0x1ffL & dirtyFlags) != 0L)
        {
            title = (dirtyFlags & 0x103L) != 0L && viewModel != null ? viewModel.title : null;
            if ((dirtyFlags & 0x101L) != 0L && viewModel != null)
            {
                // All three text visibilities depend on bit 0x1 alone, so a single text property
                // change rewrites the text but not whether its view shows.
                descriptionVisibility = viewModel.visibilityFor(viewModel.description);
                titleVisibility = viewModel.visibilityFor(viewModel.title);
                subtitleVisibility = viewModel.visibilityFor(viewModel.subtitle);
            }
            else
            {
                descriptionVisibility = View.VISIBLE;
                titleVisibility = View.VISIBLE;
                subtitleVisibility = View.VISIBLE;
            }
            subtitle = (dirtyFlags & 0x105L) != 0L && viewModel != null ? viewModel.subtitle : null;
            description = (dirtyFlags & 0x109L) != 0L && viewModel != null ? viewModel.description : null;
            if ((dirtyFlags & 0x181L) != 0L && viewModel != null)
            {
                buttonText = viewModel.actionText;
            }
            else
            {
                buttonText = null;
            }
            buttonVisibility = (dirtyFlags & 0x111L) != 0L && viewModel != null ? viewModel.visibilityFor(viewModel.actionText) : 0;
            if ((dirtyFlags & 0x141L) != 0L && viewModel != null)
            {
                buttonEnabled = viewModel.buttonEnabled;
            }
            if ((dirtyFlags & 0x121L) != 0L && viewModel != null)
            {
                clickListener = viewModel.clickListener;
            }
            else
            {
                clickListener = null;
            }
        }
        else
        {
            // These defaults are never written, because every apply step below tests a subset of
            // 0x1ff.
            title = null;
            subtitle = null;
            description = null;
            clickListener = null;
            buttonText = null;
            buttonEnabled = false;
            descriptionVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
            buttonVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x103L) != 0L)
        {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x101L) != 0L)
        {
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
            // The separator takes the description's visibility, so the two show and hide together.
            this.separator4.setVisibility(descriptionVisibility);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0L)
        {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x109L) != 0L)
        {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((0x111L & dirtyFlags) != 0L)
        {
            this.button.setVisibility(buttonVisibility);
        }
        if ((0x121L & dirtyFlags) != 0L)
        {
            this.button.setOnClickListener(clickListener);
        }
        if ((0x141L & dirtyFlags) != 0L)
        {
            this.button.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0L)
        {
            this.button.setTitle(buttonText);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns instead of ORing, because 0x100 alone already matches every mask.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Only slot 0, the view model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        TextActionViewModel viewModel = (TextActionViewModel) object;
        return updateFlag(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet;
        // Any other variable id returns false and leaves the model unchanged.
        if (825 == variableId) {
            setItemData((TextActionViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
