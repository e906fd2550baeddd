/*
 * Binds a CollectionItemViewModel's collection data onto a collection card: background image,
 * title, description, places label, start and end margins, card size and corner radius. Changes
 * are tracked as bits in m_dirty_flags: setModel sets 0x1, onRebind maps each observed property id
 * to one bit from 0x2 to 0x400, and invalidateAll sets 0x800. executeBindings takes and clears
 * those bits, then computes and applies only the values whose mask they hit; every mask contains
 * 0x1 and 0x800. A tap on the card reaches _internalCallbackOnClick, which hands the collection
 * data to the model's callback when that callback is a CollectionCallback.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.CollectionData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

import app.collection.callback.CollectionCallback;
import restaurant.reviews.CollectionItemViewModel;
import app.ui.clicks.IndexedClickListener;
import app.snippet.types.ImageBindingAdapter;
import app.list.item.LegacyItem;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class ItemResCollectionBinding extends RvItemData implements IndexedClickListener.IndexedClickCallback {

    /**
     * Pending-change bits, read and written only under the lock on this binding; zero means
     * nothing is waiting to be bound.
     */
    public long m_dirty_flags;

    public final FrameLayout aCardContainer;
    public final FrameLayout aCardRoot;
    public final ImageView backgroundImage;
    public final NitroTextView titleText;
    public final NitroTextView descriptionText;
    public final NitroTextView placesText;
    public final View.OnClickListener cardClickListener;

    public ItemResCollectionBinding(DataBindingComponent b, View itemView) {
        // mapBindings finds the six tagged views of the layout and returns them at indexes 0 to 5,
        // in the order the private constructor reads them.
        this(b, itemView, ViewDataBinding.mapBindings(b, itemView, 6, null, null));
    }

    private ItemResCollectionBinding(DataBindingComponent b, View itemView, Object[] component) {
        // The 1 reserves one observed-field slot, slot 0, which setModel registers the model in.
        super(b, itemView, 1);
        // Overwritten by invalidateAll at the end of this constructor, which leaves only the 0x800
        // bit set.
        this.m_dirty_flags = -1;

        this.aCardContainer = (FrameLayout) component[0];
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.aCardContainer.setTag(null);
        this.aCardRoot = (FrameLayout) component[1];
        this.aCardRoot.setTag(null);
        this.backgroundImage = (ImageView) component[2];
        this.backgroundImage.setTag(null);
        this.titleText = (NitroTextView) component[3];
        this.titleText.setTag(null);
        this.descriptionText = (NitroTextView) component[4];
        this.descriptionText.setTag(null);
        this.placesText = (NitroTextView) component[5];
        this.placesText.setTag(null);
        setRootTag(itemView);

        // This is the only click listener here, so _internalCallbackOnClick never needs to look at
        // its sourceId.
        this.cardClickListener = new IndexedClickListener(this, 1);
        // Queues the first full bind, because 0x800 is in every mask of executeBindings.
        invalidateAll();
    }

    @Override
    public void setModel(CollectionItemViewModel model) {
        // Observes the new model in slot 0, so its property changes reach onFieldChange and then
        // onRebind.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model recomputes and reapplies every view value.
            this.m_dirty_flags |= 1L;
        }
        // 825 is the same id that setVariable maps to this method.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    // Each observed field id marks its own dirty bit.
    public final boolean onRebind(int fieldId) {
        // Id 0 is the catch-all property id and, like setModel, sets 0x1 so everything rebinds.
        if (fieldId == 0) {
            synchronized (this) {
                this.m_dirty_flags |= 1L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                this.m_dirty_flags |= 2L;
            }
            return true;
        } else if (fieldId == 329) {
            synchronized (this) {
                this.m_dirty_flags |= 4L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                this.m_dirty_flags |= 8L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                this.m_dirty_flags |= 16L;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                this.m_dirty_flags |= 32L;
            }
            return true;
        } else if (fieldId == 760) {
            synchronized (this) {
                this.m_dirty_flags |= 64L;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                this.m_dirty_flags |= 128L;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                this.m_dirty_flags |= 256L;
            }
            return true;
        } else if (fieldId == 728) {
            synchronized (this) {
                this.m_dirty_flags |= 512L;
            }
            return true;
        } else if (fieldId == 474) {
            synchronized (this) {
                this.m_dirty_flags |= 1024L;
            }
            return true;
        }
        // Unknown ids return false and leave the flags untouched, so no rebind follows.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callBackArg_0) {
        // Reads the model at tap time; with no model, or a callback that is not a
        // CollectionCallback, the tap does nothing.
        CollectionItemViewModel callbackModel = this.mModel;
        boolean variableModelNotNull = (callbackModel != null  ?  1 : 0) != 0;

        if (variableModelNotNull) {
            LegacyItem callbackItem = callbackModel.callback;
            CollectionCallback variableCallback = (CollectionCallback) (!(callbackItem instanceof CollectionCallback) ? null : callbackItem);

            if (variableCallback != null) {
                variableCallback.onCollectionSelected(callbackModel.collectionData);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are updating sets fresh bits and gets its own pass.
            dirtyFlags = this.m_dirty_flags;
            this.m_dirty_flags = 0L;
        }

        CollectionItemViewModel model = this.mModel;
        String descriptionGetDescription;
        int descriptionVisibility;
        int titleTextType;
        String titleGetTitle;
        String modelCollectionGetBackgroundImageUrl;
        int marginEnd;
        int descriptionTextType;
        int modelCollectionGetCardWidth;
        int modelCollectionGetCardHeight;
        int marginStart;
        String placesLabel;

        // Each value below is computed only when its mask is hit. Otherwise it keeps a placeholder
        // that is never applied, because the same mask gates its setter further down.
        if ((dirtyFlags & 0xfffL) != 0L) {
            if ((dirtyFlags & 0x803L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                // The first item gets nitro_side_padding at its start and all others get
                // nitro_vertical_padding_6; a missing collection counts as not first.
                marginStart = ResourceHelper.getDimensionPixelOffset2(collection != null && collection.isFirstDataItem() ? R.dimen.nitro_side_padding
                        : R.dimen.nitro_vertical_padding_6);
            } else {
                marginStart = 0;
            }

            // A missing model gives a null description, while a missing collection or description
            // gives an empty string. In every one of these cases the view is set to GONE.
            long descriptionDirtyFlags = dirtyFlags & 0x901L;
            if (descriptionDirtyFlags != 0L) {
                if (model != null) {
                    CollectionData collection = model.collectionData;
                    if (collection != null) {
                        descriptionGetDescription = collection.getDescription();
                        if (descriptionGetDescription == null) {
                            descriptionGetDescription = "";
                        }
                    } else {
                        descriptionGetDescription = "";
                    }
                } else {
                    descriptionGetDescription = null;
                }
                boolean descriptionIsEmpty = TextUtils.isEmpty(descriptionGetDescription);
                if (descriptionDirtyFlags != 0L) {
                    dirtyFlags |= descriptionIsEmpty ? 8192L : 4096L;
                }
                descriptionVisibility = descriptionIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                descriptionVisibility = View.VISIBLE;
                descriptionGetDescription = null;
            }

            if ((dirtyFlags & 0xc01L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                // An empty or missing base string falls back to a count label: exactly 1 place
                // uses one_place, and any other count, for example 3 or 0, is formatted into
                // many_place.
                if (TextUtils.isEmpty(collection != null ? collection.getBaseString() : null)) {
                    CollectionData countData = model.collectionData;
                    if (countData != null && countData.getPlacesCount() == 1) {
                        placesLabel = ResourceHelper.getString2(R.string.one_place);
                    } else {
                        int manyPlaceRes = R.string.many_place;
                        Object[] formatArgs = new Object[1];
                        CollectionData countArgData = model.collectionData;
                        formatArgs[0] = countArgData != null ? Integer.valueOf(countArgData.getPlacesCount()) : null;
                        placesLabel = ResourceHelper.getStringWithArgs(manyPlaceRes, formatArgs);
                    }
                } else {
                    // A non-empty base string is shown as it is.
                    CollectionData baseData = model.collectionData;
                    if (baseData != null) {
                        placesLabel = baseData.getBaseString();
                    } else {
                        placesLabel = null;
                    }
                }
            } else {
                placesLabel = null;
            }

            if ((dirtyFlags & 0x881L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                if (collection != null) {
                    CollectionData.CardType cardType = collection.getCardType();
                    // TALL cards use text type 5 for the title; any other or missing card type
                    // uses 41.
                    if (cardType != null && cardType == CollectionData.CardType.TALL) {
                        titleTextType = 5;
                    } else {
                        titleTextType = 41;
                    }
                } else {
                    titleTextType = 41;
                }
            } else {
                titleTextType = 0;
            }

            if ((dirtyFlags & 0x841L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                if (collection != null) {
                    // A null title is shown as an empty string.
                    titleGetTitle = collection.getTitle();
                    if (titleGetTitle == null) {
                        titleGetTitle = "";
                    }
                } else {
                    titleGetTitle = "";
                }
            } else {
                titleGetTitle = null;
            }

            {
                CollectionData collection;
                // Height falls back to 0 when the model or its collection is missing, and width
                // does the same further down.
                if ((dirtyFlags & 0x809L) != 0L && model != null && (collection = model.collectionData) != null) {
                    modelCollectionGetCardHeight = collection.getCardHeight();
                } else {
                    modelCollectionGetCardHeight = 0;
                }
            }

            if ((dirtyFlags & 0x821L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                if (collection != null) {
                    // A null URL becomes an empty string before it is handed to the image loader.
                    modelCollectionGetBackgroundImageUrl = collection.getBackgroundImageUrl();
                    if (modelCollectionGetBackgroundImageUrl == null) {
                        modelCollectionGetBackgroundImageUrl = "";
                    }
                } else {
                    modelCollectionGetBackgroundImageUrl = "";
                }
            } else {
                modelCollectionGetBackgroundImageUrl = null;
            }

            if ((dirtyFlags & 0xa01L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                // Description text type is 13 unless the card is TALL, which gives 22.
                descriptionTextType = 13;
                if (collection != null) {
                    CollectionData.CardType cardType = collection.getCardType();
                    if (cardType != null && cardType == CollectionData.CardType.TALL) {
                        descriptionTextType = 22;
                    }
                }
            } else {
                descriptionTextType = 0;
            }

            if ((dirtyFlags & 0x805L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                // Mirrors marginStart: the last item gets nitro_side_padding at its end and all
                // others get nitro_vertical_padding_6.
                marginEnd = ResourceHelper.getDimensionPixelOffset2(collection != null && collection.isLastDataItem() ? R.dimen.nitro_side_padding
                        : R.dimen.nitro_vertical_padding_6);
            } else {
                marginEnd = 0;
            }

            if ((dirtyFlags & 0x811L) != 0L && model != null) {
                CollectionData collection = model.collectionData;
                modelCollectionGetCardWidth = collection != null ? collection.getCardWidth() : 0;
            } else {
                modelCollectionGetCardWidth = 0;
            }
        } else {
            // No tracked bit is set, so none of these defaults are applied below.
            modelCollectionGetCardHeight = 0;
            modelCollectionGetCardWidth = 0;
            descriptionVisibility = View.VISIBLE;
            modelCollectionGetBackgroundImageUrl = null;
            marginEnd = 0;
            descriptionGetDescription = null;
            placesLabel = null;
            titleTextType = 0;
            titleGetTitle = null;
            descriptionTextType = 0;
            marginStart = 0;
        }

        // 0x800 is only set by invalidateAll, so these run on the first bind.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.aCardContainer.setOnClickListener(this.cardClickListener);
            ImageBindingAdapter.setCornerRadius(this.aCardRoot, aCardRoot.getResources().getDimension(R.dimen.corner_radius_small));
        }
        // Each setter runs under the same mask that chose its value above, so a value is never
        // applied without being computed in this pass.
        if ((dirtyFlags & 0x803L) != 0L) {
            ViewBindings.setMarginStart(this.aCardRoot, marginStart);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            ViewBindings.setMarginEnd(this.aCardRoot, marginEnd);
        }
        if ((dirtyFlags & 0x809L) != 0L) {
            CornerRadiusUtils.setHeight(this.aCardRoot, modelCollectionGetCardHeight);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            CornerRadiusUtils.setWidth(this.aCardRoot, modelCollectionGetCardWidth);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            ViewBindings.loadImageWithResize(this.backgroundImage, modelCollectionGetBackgroundImageUrl, null, 0.0F);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleGetTitle);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            this.titleText.setNitroTextViewType(titleTextType);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionGetDescription);
            // Text and visibility share one mask, so an empty description is set and hidden
            // together.
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            this.descriptionText.setNitroTextViewType(descriptionTextType);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.placesText, placesLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirty_flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 alone already hits every mask.
            this.m_dirty_flags = 2048L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered by setModel, is observed; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                CollectionItemViewModel changedModel = (CollectionItemViewModel) object;
                return onRebind(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 825 is the only variable id this binding accepts, and other ids return false. A value
        // that is not a CollectionItemViewModel fails the cast.
        if (825 == variableId) {
            setModel((CollectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
