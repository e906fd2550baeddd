/*
 * Binds one user tag row. The view model's tag gives the title and the thumbnail URL, and taps on
 * the content layout call the view model's onItemClicked. The item is observed as local field 0;
 * bit 0x1 marks an item change and bit 0x2 the full refresh from invalidateAll, and
 * executeBindings applies both under the same 0x3 mask. One UserTagClickListener is created lazily
 * and kept, and each pass points it at the current item.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import usertag.picker.UserTagViewModel;
import app.ui.image.ImageBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.library.garsario.R;
import com.zomato.library.garsario.model.UserTag;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class UserTagBinding extends AbstractRoundedImageBinding {
    /**
     * Registers the extra view id in slot 4, which is the view passed to the superclass as its
     * icon argument.
     */
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ZTextView titleView;
    // variables
    public UserTagClickListener clickListener;
    // dirty flag
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.proceed, 4);
    }

    public UserTagBinding(@NonNull DataBindingComponent bindings, @NonNull View rootView) {
        // Five slots: four bound views and the one extra id.
        this(bindings, rootView, mapBindings(bindings, rootView, 5, null, sViewsWithIds));
    }

    // the layout's views are mapped first so they can be handed to the superclass
    private UserTagBinding(DataBindingComponent bindings, View rootView, Object[] boundValues) {
        // Slot 2 is the rounded image, which the superclass stores; slot 4 comes from
        // sViewsWithIds.
        super(bindings, rootView, 1,
                (RoundedImageView) boundValues[2], (ZIconFontTextView) boundValues[4]);
        this.imageView.setTag(null);
        this.containerLayout = (LinearLayout) boundValues[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (LinearLayout) boundValues[1];
        this.contentLayout.setTag(null);
        this.titleView = (ZTextView) boundValues[3];
        this.titleView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void setTagItem(@Nullable UserTagViewModel item) {
        // Observed as local field 0, so whole-object changes of the item reach onItemChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 825 that setVariable checks.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setTagItem((UserTagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the item dirty; single-field notifications return false.
     */
    public final boolean onItemChanged(int fieldId) {
        switch (fieldId) {
            // the whole item changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so bits set during the pass are kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        java.lang.String itemThumbUrlS = null;
        java.lang.String itemTagNameS = null;
        UserTag itemTag = null;
        UserTagViewModel item = this.item;
        UserTagClickListener androidDatabindingViewviewViewOnClickListenerItem = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the local listener stays null, so the content layout loses its
            // click listener and the title and image URL are cleared.
            if (item != null) {
                // read item.tag
                itemTag = item.tag;
                // the click listener is created once and then reused
                androidDatabindingViewviewViewOnClickListenerItem = this.clickListener;
                if (androidDatabindingViewviewViewOnClickListenerItem == null) {
                    androidDatabindingViewviewViewOnClickListenerItem = new UserTagClickListener();
                    this.clickListener = androidDatabindingViewviewViewOnClickListenerItem;
                }
                // Updated on every pass, so the shared listener forwards to the latest item.
                // Because value is set before the listener is attached, onClick always finds a
                // value.
                androidDatabindingViewviewViewOnClickListenerItem.value = item;


            }

            // A null tag leaves the name and URL null.
            if (itemTag != null) {
                // read item.tag.name
                itemTagNameS = itemTag.getName();
                // read item.tag.thumbUrl
                itemThumbUrlS = itemTag.getThumbUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on both an item change and a full refresh, since 0x3 covers both bits.
            ImageBindings.loadImageAndToggleVisibility(this.imageView, itemThumbUrlS, true);

            this.contentLayout.setOnClickListener(androidDatabindingViewviewViewOnClickListenerItem);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTagNameS);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending item bit is replaced; the 0x3 mask still
            // re-reads the item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static, so it holds no reference to the binding; it keeps only the current view model.
     */
    public static class UserTagClickListener implements View.OnClickListener {
        public UserTagViewModel value;

        @Override
        public void onClick(View arg0) {
            this.value.onItemClicked();
        }
    }
}
