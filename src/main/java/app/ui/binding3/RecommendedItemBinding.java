/*
 * Binds a RecommendedByViewModel to a card with three image views, a description text and a
 * container around the images. The model's first three recommended-by entries become the image
 * urls. Its data's description becomes the text, styled through an app bridge when one is
 * available. Each property change the model reports sets its own bit in dirtyFlags, and
 * executeBindings recomputes and applies only the values whose masks include a set bit. The
 * constructor clears view tags and calls invalidateAll, so the first pass binds everything.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.newRestaurant.viewmodel.ItemRecommendedByData;
import com.appsflyer.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.restaurant.detail.RecommendedByViewModel;
import app.snippet.types.ImageBindingAdapter;

public class RecommendedItemBinding extends RoundedImageBinding2 {

    /**
     * Maps resource ids to the fixed slots 6, 7 and 8 of the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.guideline_width, 7);
        sViewsWithIds.put(R.id.vertical_inner_guideline, 8);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means the model was replaced or reported field id 0, 0x2 is field 295, 0x4 is
     * field 222, 0x8 is field 591, 0x10 is field 747, 0x20 is field 159, and 0x40 is a full rebind
     * from invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RecommendedItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: indices 0 to 5 come from the root's views and indices 6 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RecommendedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, which this class keeps. The other eight slots are passed to
        // the superclass, whose fields are then cleared of tags below.
        super(bindingComponent, root, 1
            , (NitroTextView) bindings[5]
            , (Guideline) bindings[7]
            , (RoundedImageView) bindings[2]
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[4]
            , (Guideline) bindings[8]
            , (NitroTextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            );
        this.title.setTag(null);
        this.topImage.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every view mask below, so a full rebind sets the text, all three
                // images and the visibility.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setModel((RecommendedByViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(RecommendedByViewModel model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }

    /**
     * Each tracked field id sets exactly one bit, so later only the view updates that depend on
     * that property run. Untracked ids return false.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 591) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 747) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecommendedByViewModel model = this.mModel;
        int imagesVisibility = View.VISIBLE;
        String firstImageUrl;
        String secondImageUrl;
        String thirdImageUrl;
        CharSequence descriptionText;

        // 0x7f is the union of all seven bits. When none is set, every value stays null and none
        // of the view calls below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x45 is 0x40|0x4|0x1, so field 222 drives the top image from entry 0.
            firstImageUrl = (dirtyFlags & 0x45L) != 0 && model != null ? model.getRecommendedByAt(0) : null;
            // 0x51 is 0x40|0x10|0x1, so field 747 drives the right image from entry 2.
            if ((dirtyFlags & 0x51L) != 0 && model != null) {
                thirdImageUrl = model.getRecommendedByAt(2);
            } else {
                thirdImageUrl = null;
            }
            // the image row is hidden (GONE) when none of the three image urls is set
            if ((dirtyFlags & 0x43L) != 0 && model != null && TextUtils.isEmpty(model.getRecommendedByAt(0))
                    && TextUtils.isEmpty(model.getRecommendedByAt(1)) && TextUtils.isEmpty(model.getRecommendedByAt(2))) {
                // 0x43 is 0x40|0x2|0x1, so field 295 drives the visibility. TextUtils.isEmpty
                // treats both null and "" as empty, so entries "", null and "x" keep the row
                // VISIBLE. A null model also leaves it VISIBLE.
                imagesVisibility = View.GONE;
            } else {
                imagesVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x61L) != 0 && model != null) {
                ItemRecommendedByData modelData = model.getData();
                String description;
                // A null data object and a null description both fall back to "", so while a model
                // is present the text is never built from null.
                if (modelData == null || (description = modelData.getDescription()) == null) {
                    description = "";
                }
                app.core.json.AppBridge bridge = app.core.state.AppBridgeHolder.INSTANCE.getBridge();
                // Without a bridge, the plain description string is used as the text unchanged.
                descriptionText = bridge != null ? bridge.buildStyledText(description, false, null, null, null) : description;
            } else {
                descriptionText = null;
            }
            // 0x49 is 0x40|0x8|0x1, so field 591 drives the left image from entry 1.
            if ((dirtyFlags & 0x49L) != 0 && model != null) {
                secondImageUrl = model.getRecommendedByAt(1);
            } else {
                secondImageUrl = null;
            }
        } else {
            secondImageUrl = null;
            firstImageUrl = null;
            thirdImageUrl = null;
            descriptionText = null;
        }

        // 0x61 is 0x40|0x20|0x1. Example: field 159 alone (0x20) rebinds only the description,
        // because 0x20 misses the 0x45, 0x49, 0x51 and 0x43 masks.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.title, descriptionText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ImageBindingAdapter.setImageUrl(this.topImage, firstImageUrl);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ImageBindingAdapter.setImageUrl(this.leftImage, secondImageUrl);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ImageBindingAdapter.setImageUrl(this.rightImage, thirdImageUrl);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.container.setVisibility(imagesVisibility);
        }
    }
}
