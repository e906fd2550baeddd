/*
 * Concrete data binding for a collection card row: it maps six views from the inflated layout,
 * watches one CollectionItemViewModel, and copies the model's title, subtitle, image, button text
 * and click handler onto those views when executeBindings runs. A bit mask in mDirtyFlags records
 * what changed: bit 1 is set by a new or changed model, and bit 2 by a full invalidation. Setters
 * and change callbacks only set bits and request a rebind. executeBindings takes and clears the
 * mask under the object lock before applying it, and applies the rounded image outline only on a
 * full invalidation.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.delayclick.DelayedClickListener;
import app.ui.LayoutDefaults;
import app.util2.CommonHelpers;
import app.ui.view2.ViewBindings;
import app.utils.ResourceAccessor;
import app.galvotro.viewmodels.CollectionClickListener;
import app.galvotro.viewmodels.CollectionItemViewModel;
import com.application.zomato.galvotro.R;
import com.application.zomato.galvotro.rvdata.CollectionRvData;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uikit.common.bindings.view.shape.outline.CornerRadiusUtils;
import uikit.common.bindings.view.shape.outline.RoundedOutlineProvider2;

public class CollectionItemBinding2 extends CollectionItemBinding {


        // views

        @NonNull
        public final FrameLayout container;
        @NonNull
        public final NitroTextView titleText;

        @NonNull
        public final ImageView image;
        @NonNull
        public final LinearLayout rowLayout;

        @NonNull
        public final NitroTextView subtitleText;
        // runtime
        public long mDirtyFlags = -1;

        public CollectionItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

            // Slot 5 of the six mapped views goes to the base class as the icon view; slots 0 to 4
            // are read again below.
            super(bindingComponent, root, 1,(NitroIconFontTextView)
                    ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding .IncludedLayouts)null,
                            (SparseIntArray)null)[5]);
            Object[] viewObjects = ViewDataBinding.mapBindings(bindingComponent, root, 6,
                    (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null);
            // Tags are cleared on every bound view, and then the root is tagged with this binding.
            this.iconView.setTag((Object)null);

            this.container = (FrameLayout)viewObjects[0];
            this.container.setTag((Object)null);
            this.rowLayout = (LinearLayout)viewObjects[1];
            this.rowLayout.setTag((Object)null);
            this.image = (ImageView)viewObjects[2];
            this.image.setTag((Object)null);
            this.titleText = (NitroTextView)viewObjects[3];
            this.titleText.setTag((Object)null);
            this.subtitleText =(NitroTextView)viewObjects[4];
            this.subtitleText.setTag((Object)null);
            this.setRootTag(root);
            // Sets the mask to 2, so the first executeBindings applies both the model values and
            // the image outline.
            this.invalidateAll();
        }

        public void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                // The mask is read and cleared under the lock, so a change that arrives while the
                // views are updating sets fresh bits and schedules another pass instead of being
                // lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;

            }
            CollectionItemViewModel collection = this.collection;
            int textColorValue = 0;
            // Mask 3 covers both a model change (1) and a full invalidation (2); either one
            // refreshes every model-derived value.
            long changedFlags = dirtyFlags & 3L;
            int rowSize;
            int imageSize;
            DelayedClickListener collectionDelayedClickListener;
            String imageUrl;
            int[] iconFontColor;
            String subtitle;
            String[] iconTexts;
            String title;
            String buttonText;

            if (changedFlags != 0L) {
                Integer textColor;
                // With a model present, each text is read from its CollectionRvData separately and
                // is null when that data is null. The click listener wraps a
                // CollectionClickListener for this model in a DelayedClickListener.
                if (collection != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    CollectionRvData buttonData = collection.getCollection();
                    buttonText = CommonHelpers.appendTwoStrings(stringBuilder,
                            buttonData != null ? buttonData.getButtonTitle() : null, " $");
                    ResourceAccessor resourceManager = collection.getResourceManager();
                    // The same blue colour resource sets both the icon text colour and the single
                    // entry of the icon font colour array.
                    int sushiColorBlue = R.color.sushi_color_blue;
                    textColor = resourceManager.getInteger(sushiColorBlue);
                    CollectionRvData imageData = collection.getCollection();
                    imageUrl = imageData != null ? imageData.getImgUrl() : null;
                    iconFontColor = new int[]{collection.getResourceManager().getInteger(sushiColorBlue)};
                    CollectionRvData subtitleData = collection.getCollection();
                    subtitle = subtitleData != null ? subtitleData.getSubtitle() : null;
                    collectionDelayedClickListener = new DelayedClickListener(new CollectionClickListener(collection));
                    CollectionRvData titleData = collection.getCollection();
                    title = titleData != null ? titleData.getTitle() : null;
                    iconTexts = new String[]{collection.getResourceManager().getString(R.string.iconfont_forward_arrow_round)};
                    int layoutDefault = LayoutDefaults.ZERO;
                    // Row and image are sized relative to the screen width
                    rowSize = Math.round(ViewUtils.getScreenWidth() * 0.52F);
                    // Example: with a screen width of 1080 the row gets round(561.6) = 562 and the
                    // image gets round(324.0) = 324.
                    imageSize = Math.round(ViewUtils.getScreenWidth() * 0.3F);
                } else {
                    // Without a model every value is cleared, so the views get empty text, no
                    // image, zero sizes and no click listener.
                    rowSize = 0;
                    imageSize = 0;
                    buttonText = null;
                    textColor = null;
                    subtitle = null;
                    imageUrl = null;
                    iconTexts = null;
                    iconFontColor = null;
                    collectionDelayedClickListener = null;
                    title = null;
                }
                // A null colour unboxes to 0 instead of throwing.
                textColorValue = ViewDataBinding.safeUnbox(textColor);
            } else {
                // These defaults are never applied, because the view updates below are guarded by
                // the same mask.
                buttonText = null;
                iconTexts = null;
                iconFontColor = null;
                title = null;
                subtitle = null;
                imageUrl = null;
                collectionDelayedClickListener = null;
                imageSize = 0;
                rowSize = 0;
            }

            // Views are touched only when the mask had a bit set. The forward-arrow icon string
            // from resources is drawn together with the button text.
            if (changedFlags != 0L) {
                this.iconView.setTextColor(textColorValue);
                ViewBindings.setIconText(this.iconView, buttonText, iconTexts, iconFontColor, null, true);
                this.container.setOnClickListener(collectionDelayedClickListener);
                CornerRadiusUtils.setLayoutSize(this.rowLayout, rowSize);
                CornerRadiusUtils.setImageSize(this.image, imageSize);
                ViewBindings.loadImageWithResize(this.image, imageUrl, null, 0.0F);
                TextViewBindingAdapter.setText(this.titleText, title);
                TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            }

            // Bit 2 is set only by invalidateAll, so the small-corner outline and clipping are
            // installed after construction or an explicit invalidation, not on each model change.
            if ((dirtyFlags & 2L) != 0L) {
                ImageView image = this.image;
                float cornerRadius = image.getResources().getDimension(R.dimen.corner_radius_small);
                image.setOutlineProvider(new RoundedOutlineProvider2(cornerRadius));
                image.setClipToOutline(true);
            }

        }

        /**
         * True while any bit is set, including the 2 left by the constructor before the first
         * pass.
         */
        public boolean hasPendingBindings() {
            synchronized (this) {
                return this.mDirtyFlags != 0L;
            }
        }

        public void invalidateAll() {
            synchronized (this) {
                // This is an assignment, not an OR: a pending bit 1 is dropped, but bit 2 alone
                // still passes mask 3 and refreshes the model values.
                this.mDirtyFlags = 2L;
            }

            this.requestRebind();
        }

        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local field 0 is the model registered in setCollection; other ids are not watched.
            switch (localFieldId) {
                case 0:
                    CollectionItemViewModel changedCollection = (CollectionItemViewModel) object;
                    return this.onChangeCollection(fieldId);
                default:
                    return false;
            }
        }

        public final boolean onChangeCollection(int fieldId) {
            // Only field id 0 marks the row dirty; any other property id returns false and causes
            // no rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }

        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            // Variable id 822 is the collection variable; any other id is rejected with false.
            if (822 == variableId) {
                this.setCollection((CollectionItemViewModel) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }

        public void setCollection(@Nullable CollectionItemViewModel collection) {
            // Registers the model as local field 0 in place of any previous one, so its change
            // notifications reach onFieldChange.
            this.updateRegistration(0, collection);
            this.collection = collection;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            // Tells observers of this binding that variable 822 changed, then schedules
            // executeBindings.
            this.notifyPropertyChanged(822);
            super.requestRebind();
        }
}
