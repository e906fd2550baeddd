/*
 * Binds an ImageItemData to a row with a text label and a rounded image. The label takes the
 * item's title and visibility, and the image is loaded from its URL through
 * ImageBindings.loadImage. setVariable stores the item without registering an observer, so only a
 * new setVariable call marks the binding dirty. executeBindings then rewrites the label and the
 * image together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;
import app.ui.imagelist.ImageItemData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class SnippetBindingImpl extends NitroTextBinding {

    /**
     * Bit 1 is a new item and bit 2 a full refresh. Both fall inside mask 3, so any dirty state
     * updates every view.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final RelativeLayout rootLayout;
    public final RoundedImageView image;

    static {
        // Places R.id.top in slot 3, which is the ImageView handed to the superclass. This class
        // never binds it.
        viewIdMap.put(R.id.top, 3);
    }

    public SnippetBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent2, View view) {
        // mapBindings fills four slots: 0 the root RelativeLayout, 1 the rounded image, 2 the
        // label and 3 the view found through viewIdMap.
        this(dataBindingComponent2, view, ViewDataBinding.mapBindings(dataBindingComponent2, view, 4, null, viewIdMap));
    }

    private SnippetBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent2, View view, Object[] bindings) {
        super(dataBindingComponent2, view, 0,
                (NitroTextView) bindings[2],
                (ImageView) bindings[3]);

        dirtyFlags = -1L;
        label.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        image = (RoundedImageView) bindings[1];
        image.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags = 0L;
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int imageDataTitleVisibility = View.VISIBLE;
        ImageItemData imageItemData = this.imageData;
        String imageDataTitle = null;
        String imageDataImageUrl = null;
        long changedFlags = currentDirtyFlags & 3L;
        // With no item, the label is set VISIBLE with null text and loadImage receives a null URL.
        if (changedFlags != 0L && imageItemData != null) {

            // read imageData.title
            imageDataTitle = imageItemData.getTitle();
            // read imageData.imageUrl
            imageDataImageUrl = imageItemData.getImageUrl();
            // read imageData.titleVisibility
            imageDataTitleVisibility = imageItemData.getTitleVisibility();
        }
        if (changedFlags != 0) {
            this.label.setVisibility(imageDataTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, imageDataTitle);
            ImageBindings.loadImage(this.image, imageDataImageUrl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes inside imageData never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 151 only. The item is assigned without updateRegistration, so it is not
        // observed.
        if (151 == variableId) {
            imageData = (ImageItemData) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
