/*
 * Binds a SingleTilePresenter to a tile made of a clickable container and a rounded image.
 * setContentData stores and observes the presenter, and executeBindings sizes the image height
 * from the screen width and loads the item's image URL. On the first pass after invalidateAll, it
 * also attaches the click listener to the container, and a click passes the item's payload to the
 * presenter's TileItemListener. Three dirty bits drive this: 0x1 for a new presenter or a
 * whole-object change, 0x2 for a change to property id 297, and 0x4 for a full rebind.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.payments.listeners.ClickListener;
import app.home.rv.singletile.SingleTilePresenter;
import app.home.tiles.tileitem.TileItemModel;
import app.ui.image.ImageBindings;
import app.ui.listing.BaseItemViewModel;
import com.library.tonguestun.faworderingsdk.home.rv.singletile.SingleTileData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class SingleTileItemBinding extends AbstractContentBinding implements ClickListener.ClickCallback {

    public final FrameLayout container;
    public final ZRoundedImageView imageView;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    public SingleTileItemBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView) {
        // Two slots, as cast by the private constructor: 0 is the container and 1 is the image
        // view.
        this(dataBinderComponent, rootView, ViewDataBinding.mapBindings(dataBinderComponent, rootView, 2, null, null));
    }

    private SingleTileItemBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView, Object[] bindings) {
        // 1 observed local field: id 0, the presenter.
        super(dataBinderComponent, rootView, 1);
        this.container = ((FrameLayout) bindings[0]);
        this.container.setTag(null);
        this.imageView = ((ZRoundedImageView) bindings[1]);
        this.imageView.setTag(null);
        setRootTag(rootView);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in the 0x5 and 0x7 masks and in its own 0x4 check, so every view is set on
            // the next pass.
            dirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 151 is the only accepted variable id; any other id returns false.
        if (151 == variableId) {
            setContentData((SingleTilePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentData(SingleTilePresenter contentData) {
        updateRegistration(0, contentData);
        this.contentData = contentData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((SingleTilePresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(SingleTilePresenter Item, int fieldId) {
        // fieldId 0 sets 0x1, which recomputes the height and reloads the image; fieldId 297 sets
        // only 0x2, which reloads the image but leaves the height unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // contentData.listener
        TileItemModel.TileItemListener contentDataListener = null;
        // contentData
        SingleTilePresenter contentData = this.contentData;
        // contentData != null
        boolean contentDataListenerJavaLangObjectNull = false;
        // contentData.item
        SingleTileData contentDataItem = null;

        // The listener is not called when the presenter or its listener is null; a null item still
        // calls onItemClick, with a null payload.
        contentDataListenerJavaLangObjectNull = (contentData) != (null);
        if (contentDataListenerJavaLangObjectNull) {


            contentDataListener = contentData.getListener();
            if (contentDataListener != null) {
                contentDataItem = contentData.item;

                contentDataListener.onItemClick(contentDataItem != null ? contentDataItem.getPayload() : null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int contentDataContextRadiusInt0 = 0;
        SingleTileData contentDataItemJavaLangStringContentDataItem = null;
        String contentDataItemImageUrl = null;
        BaseItemViewModel contentData = this.contentData;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    // With a screen width of 1080, the height is 1080 * 210 / 351 = 226800 / 351 =
                    // 646 after integer division; multiplying first avoids losing the fraction
                    // early. A null presenter leaves the height at 0.
                    if (contentData != null) {
                        // 351:210 share of the screen width
                        contentDataContextRadiusInt0 = ViewUtils.getScreenWidth() * 210 / 351;
                    }
            }

            // The item is cast to SingleTileData; an item of another type would throw
            // ClassCastException.
            if (contentData != null) {
                // read contentData.item
                contentDataItemJavaLangStringContentDataItem = (SingleTileData) contentData.item;

            }

            if (contentDataItemJavaLangStringContentDataItem != null) {
                // read contentData.item.imageUrl
                contentDataItemImageUrl = contentDataItemJavaLangStringContentDataItem.getImageUrl();
            }
        }
        // The listener is attached only on a full rebind, because clickListener is final and never
        // changes.
        if ((4 & dirtyFlags) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CornerRadiusUtils.setHeight(this.imageView, contentDataContextRadiusInt0);
        }
        // Reloads on any of the three bits; a null presenter or item passes a null URL.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindings.loadImage(this.imageView, contentDataItemImageUrl);
        }
    }

    /**
     * Inflates single_tile_item through DataBindingUtil, whose generic return gives the binding
     * created for that layout as this type.
     */
    public static SingleTileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.single_tile_item, root, attachToRoot);
    }
}
