/*
 * Binds a section header view model to a layout made of a root constraint layout, a prefix image,
 * a title, a subtitle and a disclosure button. Clicks on that button go back to the model's
 * interaction. Setting the model registers it for property-change callbacks, and each changed
 * property sets one bit in mDirtyFlags. requestRebind later leads to executeBindings, which takes
 * and clears the flags under the object's lock and re-applies only the view attributes whose mask
 * matches. A mask matches on bit 16 (full refresh), bit 0 (model replaced) or the bit of the one
 * property that attribute reads.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;
import app.restaurant.detail.SectionHeaderViewModel;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData;
import com.library.zomato.ordering.restaurant.data.RestaurantSectionHeader;
import com.library.zomato.ordering.restaurant.data.RestaurantSectionHeaderItem;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.config.LayoutConfigData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextSizeData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import java.util.Objects;
import com.application.zomato.R;

public class GoldElementRunnable extends RestaurantSectionHeaderBinding implements PositionClickListener.ClickCallback {

    /**
     * Root layout; executeBindings applies the header's top padding, margins and bottom padding to
     * it.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Click listener created with id 1 that routes disclosure button clicks to
     * _internalCallbackOnClick; it is attached to the button only when bit 16 is set.
     */
    public final View.OnClickListener mCallback;
    /**
     * Bitmask of pending work: bit 0 means the model was replaced, bits 1 to 15 each stand for one
     * observed property, and bit 16 (65536) means a full refresh; every read and write is guarded
     * by synchronized(this).
     */
    public long mDirtyFlags;

    public GoldElementRunnable(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the five views into one array: index 0 is the root layout, 1 the image, 2 the
        // title, 3 the subtitle and 4 the button, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Views are mapped once and handed over to the actual constructor.
    private GoldElementRunnable(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ZButton) bindings[4], (ZTextView) bindings[2], (ZRoundedImageView) bindings[1], (ZTextView) bindings[3]);
        // Setting every bit here is replaced by invalidateAll below, which leaves only bit 16;
        // that is enough because each mask in executeBindings includes bit 16.
        this.mDirtyFlags = -1;
        this.buttonText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first executeBindings attaches
        // it to the button on bit 16.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any other pending bits, which loses nothing because bit 16
            // alone matches every mask in executeBindings.
            this.mDirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, from any setter or property change until
            // executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 822 is accepted; other ids return false, and a value of another type
        // fails the cast in the next line.
        if (822 != variableId) {
            return false;
        }
        setButtonData((SectionHeaderViewModel) variable);
        return true;
    }

    @Override
    public void setButtonData(SectionHeaderViewModel ViewModel) {
        // Moves the observer at slot 0 to the new model, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            // Bit 0 is part of every attribute mask, so a new model refreshes all views except the
            // click listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so changes reported for any other slot are ignored
        // and return false.
        switch (localFieldId) {
            case 0:
                SectionHeaderViewModel changedViewModel = (SectionHeaderViewModel) object;
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    // Marks the dirty bit that belongs to the changed property of the view model.
    public final boolean onChangeViewModel(int fieldId) {
        // Field id 0 is treated like a model replacement and sets bit 0; the other ids each map to
        // one bit from 2 up to 32768.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 444) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 369) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 367) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 443) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 479) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 478) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 313) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 263) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 264) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 730) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 728) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId != 85) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The model is read when the click happens, not when the views were bound, so a later
        // setButtonData changes the target without re-attaching the listener.
        SectionHeaderViewModel sectionHeaderViewModel = this.model;
        if (sectionHeaderViewModel != null) {
            Objects.requireNonNull(sectionHeaderViewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // Nothing is dispatched when there is no model or the model has no header data.
            RestaurantSectionHeaderRendererData restaurantSectionHeaderRendererData = sectionHeaderViewModel.getHeaderData();
            if (restaurantSectionHeaderRendererData != null) {
                sectionHeaderViewModel.getInteraction().onDisclosureClicked(restaurantSectionHeaderRendererData);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and leads to another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SectionHeaderViewModel sectionHeaderViewModel = this.model;
        float f = 0.0f;
        int topMargin = 0;
        String prefixImageUrl = null;
        int titleTextType;
        int buttonDimension;
        boolean shouldCapitalize;
        int disclosureVisibility;
        int paddingTop;
        String titleText;
        int bottomMargin;
        int rootPadding;
        int prefixImageVisibility;
        String subtitleText;
        int subtitleTextType;
        int subtitleVisibility;
        ColorData titleColor;
        ColorData disclosureColorData;
        String disclosureText;
        // 0x1ffff covers all 17 bits; when none is set, the else branch only supplies defaults,
        // and no setter below runs because each setter's mask lies within these bits.
        if ((j & 0x1ffffL) != 0) {
            // Example: 0x10201 is 65536 + 512 + 1, so the title text type is recomputed on a full
            // refresh, on a model change, or when field 264 (bit 512) changes.
            if ((j & 0x10201L) != 0) {
                Integer titleTextTypeValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    RestaurantSectionHeader restaurantSectionHeader;
                    RestaurantSectionHeaderItem title;
                    TextSizeData font;
                    int textSize;
                    if (headerData != null && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null
                            && (title = restaurantSectionHeader.getTitle()) != null
                            && (font = title.getFont()) != null) {
                        textSize = ViewUtilsKt.getTextSizeFromData(font);
                    } else {
                        // 24 is used whenever any link from header data to title font is missing;
                        // a null model gives null instead, which safeUnbox turns into 0.
                        textSize = 24;
                    }
                    titleTextTypeValue = textSize;
                } else {
                    titleTextTypeValue = null;
                }
                titleTextType = ViewDataBinding.safeUnbox(titleTextTypeValue);
            } else {
                // Values chosen in these else branches are read only by setters guarded by the
                // same mask, so they are never applied to a view.
                titleTextType = 0;
            }
            // Bit 32768 comes from field 85; when the disclosure is missing, sizeNameToValue
            // receives a null size.
            if ((j & 0x18001L) != 0) {
                Integer buttonDimensionValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    RestaurantSectionHeader restaurantSectionHeader;
                    ButtonData disclosure;
                    String size;
                    if (headerData != null && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null
                            && (disclosure = restaurantSectionHeader.getDisclosure()) != null) {
                        size = disclosure.getSize();
                    } else {
                        size = null;
                    }
                    buttonDimensionValue = ViewUtilsKt.sizeNameToValue(size);
                } else {
                    buttonDimensionValue = null;
                }
                buttonDimension = ViewDataBinding.safeUnbox(buttonDimensionValue);
            } else {
                buttonDimension = 0;
            }
            // Depends only on whether a model exists: the page-side spacing dimension with a
            // model, 0 without one, refreshed on bit 16, bit 16's sibling bit 0 or field 443 (bit
            // 16 in the mask is 0x10000, field bit 0x10).
            rootPadding = (j & 0x10011L) != 0
                    ? ViewDataBinding.safeUnbox(sectionHeaderViewModel != null ? Integer.valueOf(ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side)) : null) : 0;
            // Hidden by default; the prefix-image block below makes it visible only under its own
            // conditions.
            prefixImageVisibility = View.GONE;
            if ((j & 0x10801L) != 0) {
                Integer subtitleVisibilityValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    RestaurantSectionHeader restaurantSectionHeader;
                    ButtonData subtitle;
                    String text;
                    if (headerData != null && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null
                            && (subtitle = restaurantSectionHeader.getSubtitle()) != null) {
                        text = subtitle.getText();
                    } else {
                        text = null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty subtitle text hides
                    // the subtitle.
                    subtitleVisibilityValue = TextUtils.isEmpty(text) ? 8 : 0;
                } else {
                    subtitleVisibilityValue = null;
                }
                subtitleVisibility = ViewDataBinding.safeUnbox(subtitleVisibilityValue);
            } else {
                subtitleVisibility = View.VISIBLE;
            }
            // Field 313 (bit 128) drives both all-caps and the letter spacing, which are applied
            // together at the title.
            long capitalizeFlags = j & 0x10081L;
            if (capitalizeFlags != 0) {
                RestaurantSectionHeaderRendererData headerData;
                RestaurantSectionHeader restaurantSectionHeader;
                Boolean capitalize;
                if (sectionHeaderViewModel != null && (headerData = sectionHeaderViewModel.getHeaderData()) != null
                        && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null
                        && (capitalize = restaurantSectionHeader.getShouldCapitalize()) != null) {
                    shouldCapitalize = capitalize;
                } else {
                    // A null model, missing header data or a null flag all count as not
                    // capitalized.
                    shouldCapitalize = false;
                }
                if (capitalizeFlags != 0) {
                    long j2;
                    if (shouldCapitalize) {
                        j |= 262144;
                        j2 = 1048576;
                    } else {
                        j |= 131072;
                        j2 = 524288;
                    }
                    j |= j2;
                }
                if (shouldCapitalize) {
                    // Capitalized titles get 0.2 letter spacing; otherwise f keeps its initial 0.
                    f = 0.2f;
                }
            } else {
                shouldCapitalize = false;
            }
            if ((j & 0x14001L) != 0) {
                Integer disclosureVisibilityValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    RestaurantSectionHeader restaurantSectionHeader;
                    RestaurantSectionHeaderItem disclosure;
                    // The disclosure object is only checked for null here; its text, color and
                    // size are read in separate blocks with their own bits.
                    if (headerData != null && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null) {
                        disclosure = restaurantSectionHeader.getDisclosure();
                    } else {
                        disclosure = null;
                    }
                    int visibility;
                    // The disclosure is shown only when it exists and the section type is not
                    // "RES_CYTANIA".
                    if (disclosure != null) {
                        // Header data is read again from the model instead of reusing the value
                        // fetched above.
                        RestaurantSectionHeaderRendererData currentHeaderData = sectionHeaderViewModel.getHeaderData();
                        // The disclosure button stays hidden in the sneak peek section.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentHeaderData != null ? currentHeaderData.getSectionType() : null, "RES_CYTANIA")) {
                            visibility = View.VISIBLE;
                        } else {
                            visibility = View.GONE;
                        }
                    } else {
                        visibility = View.GONE;
                    }
                    disclosureVisibilityValue = visibility;
                } else {
                    disclosureVisibilityValue = null;
                }
                disclosureVisibility = ViewDataBinding.safeUnbox(disclosureVisibilityValue);
            } else {
                disclosureVisibility = View.VISIBLE;
            }
            // Bit 2 comes from field 444; a missing layout config falls back to the padding_null
            // dimension resource, converted to pixels like the configured value.
            if ((j & 0x10003L) != 0) {
                Integer paddingTopValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    LayoutConfigData layoutConfigData;
                    int paddingTopRes;
                    if (headerData != null && (layoutConfigData = headerData.getLayoutConfigData()) != null) {
                        paddingTopRes = layoutConfigData.getPaddingTop();
                    } else {
                        paddingTopRes = R.dimen.padding_null;
                    }
                    paddingTopValue = ResourceHelper.getDimensionPixelOffset2(paddingTopRes);
                } else {
                    paddingTopValue = null;
                }
                paddingTop = ViewDataBinding.safeUnbox(paddingTopValue);
            } else {
                paddingTop = 0;
            }
            // Title and disclosure colors have no property bit of their own, so they refresh only
            // on a model replacement or a full refresh.
            if ((j & 0x10001L) != 0 && sectionHeaderViewModel != null) {
                RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                RestaurantSectionHeader restaurantSectionHeader;
                RestaurantSectionHeaderItem title;
                if (headerData != null && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null
                        && (title = restaurantSectionHeader.getTitle()) != null) {
                    titleColor = title.getColor();
                } else {
                    titleColor = null;
                }
                RestaurantSectionHeaderRendererData disclosureHeaderData = sectionHeaderViewModel.getHeaderData();
                if (disclosureHeaderData != null) {
                    RestaurantSectionHeader disclosureSection = disclosureHeaderData.getRestaurantSectionHeaderData();
                    if (disclosureSection != null) {
                        ButtonData disclosure = disclosureSection.getDisclosure();
                        if (disclosure != null) {
                            disclosureColorData = disclosure.getColor();
                        } else {
                            disclosureColorData = null;
                        }
                    } else {
                        disclosureColorData = null;
                    }
                } else {
                    disclosureColorData = null;
                }
            } else {
                titleColor = null;
                disclosureColorData = null;
            }
            RestaurantSectionHeaderRendererData titleHeaderData;
            RestaurantSectionHeader titleSection;
            ButtonData titleButton;
            // Title text uses bit 256 from field 263 and stays null when any link in the chain is
            // missing.
            if ((j & 0x10101L) != 0 && sectionHeaderViewModel != null && (titleHeaderData = sectionHeaderViewModel.getHeaderData()) != null
                    && (titleSection = titleHeaderData.getRestaurantSectionHeaderData()) != null
                    && (titleButton = titleSection.getTitle()) != null) {
                titleText = titleButton.getText();
            } else {
                titleText = null;
            }
            // With the mask set and a model present, the image stays GONE unless a prefix URL
            // exists; with the mask set but no model, the else branch makes it VISIBLE.
            if ((j & 0x10021L) != 0 && sectionHeaderViewModel != null) {
                RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                RestaurantSectionHeader restaurantSectionHeader;
                RestaurantSectionHeaderItem title;
                ImageData prefixImage;
                String url;
                if (headerData != null && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null
                        && (title = restaurantSectionHeader.getTitle()) != null
                        && (prefixImage = title.getPrefixImage()) != null) {
                    url = prefixImage.getUrl();
                } else {
                    url = null;
                }
                // Only null counts as missing here, so an empty URL still shows the image view.
                if (url != null) {
                    prefixImageVisibility = View.VISIBLE;
                }
            } else {
                prefixImageVisibility = View.VISIBLE;
            }
            if ((j & 0x11001L) != 0) {
                Integer subtitleTextTypeValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    RestaurantSectionHeader restaurantSectionHeader;
                    ButtonData subtitle;
                    TextSizeData font;
                    int textSize;
                    if (headerData != null && (restaurantSectionHeader = headerData.getRestaurantSectionHeaderData()) != null
                            && (subtitle = restaurantSectionHeader.getSubtitle()) != null
                            && (font = subtitle.getFont()) != null) {
                        textSize = ViewUtilsKt.getTextSizeFromData(font);
                    } else {
                        // 23 is the subtitle's fallback when the subtitle or its font is missing,
                        // as 24 is for the title.
                        textSize = 23;
                    }
                    subtitleTextTypeValue = textSize;
                } else {
                    subtitleTextTypeValue = null;
                }
                subtitleTextType = ViewDataBinding.safeUnbox(subtitleTextTypeValue);
            } else {
                subtitleTextType = 0;
            }
            RestaurantSectionHeaderRendererData disclosureTextHeaderData;
            RestaurantSectionHeader disclosureTextSection;
            ButtonData disclosureButton;
            // Disclosure text uses bit 8192 from field 6 and is null when the disclosure is
            // missing.
            if ((j & 0x12001L) != 0 && sectionHeaderViewModel != null && (disclosureTextHeaderData = sectionHeaderViewModel.getHeaderData()) != null
                    && (disclosureTextSection = disclosureTextHeaderData.getRestaurantSectionHeaderData()) != null
                    && (disclosureButton = disclosureTextSection.getDisclosure()) != null) {
                disclosureText = disclosureButton.getText();
            } else {
                disclosureText = null;
            }
            // Bit 8 comes from field 367; the same padding_null fallback applies as for the top
            // padding.
            if ((j & 0x10009L) != 0) {
                Integer bottomMarginValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    LayoutConfigData layoutConfigData;
                    int marginBottomRes;
                    if (headerData != null && (layoutConfigData = headerData.getLayoutConfigData()) != null) {
                        marginBottomRes = layoutConfigData.getMarginBottom();
                    } else {
                        marginBottomRes = R.dimen.padding_null;
                    }
                    bottomMarginValue = ResourceHelper.getDimensionPixelOffset2(marginBottomRes);
                } else {
                    bottomMarginValue = null;
                }
                bottomMargin = ViewDataBinding.safeUnbox(bottomMarginValue);
            } else {
                bottomMargin = 0;
            }
            RestaurantSectionHeaderRendererData subtitleTextHeaderData;
            RestaurantSectionHeader subtitleTextSection;
            ButtonData subtitleButton;
            // Subtitle text uses bit 1024 from field 723; visibility is decided separately from
            // the same text in the block driven by bit 2048.
            if ((j & 0x10401L) != 0 && sectionHeaderViewModel != null && (subtitleTextHeaderData = sectionHeaderViewModel.getHeaderData()) != null
                    && (subtitleTextSection = subtitleTextHeaderData.getRestaurantSectionHeaderData()) != null
                    && (subtitleButton = subtitleTextSection.getSubtitle()) != null) {
                subtitleText = subtitleButton.getText();
            } else {
                subtitleText = null;
            }
            // Bit 4 comes from field 369; when the mask does not match, topMargin keeps the 0 it
            // was declared with.
            if ((j & 0x10005L) != 0) {
                Integer topMarginValue;
                if (sectionHeaderViewModel != null) {
                    RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                    LayoutConfigData layoutConfigData;
                    int marginTopRes;
                    if (headerData != null && (layoutConfigData = headerData.getLayoutConfigData()) != null) {
                        marginTopRes = layoutConfigData.getMarginTop();
                    } else {
                        marginTopRes = R.dimen.padding_null;
                    }
                    topMarginValue = ResourceHelper.getDimensionPixelOffset2(marginTopRes);
                } else {
                    topMarginValue = null;
                }
                topMargin = ViewDataBinding.safeUnbox(topMarginValue);
            }
            // The URL is loaded under bit 64 (field 478), separately from the visibility decided
            // under bit 32 (field 479), so the two can refresh at different times.
            if ((j & 0x10041L) != 0 && sectionHeaderViewModel != null) {
                RestaurantSectionHeaderRendererData headerData = sectionHeaderViewModel.getHeaderData();
                if (headerData != null) {
                    RestaurantSectionHeader restaurantSectionHeader = headerData.getRestaurantSectionHeaderData();
                    if (restaurantSectionHeader != null) {
                        RestaurantSectionHeaderItem title = restaurantSectionHeader.getTitle();
                        if (title != null) {
                            ImageData prefixImage = title.getPrefixImage();
                            if (prefixImage != null) {
                                prefixImageUrl = prefixImage.getUrl();
                            }
                        }
                    }
                }
            }
        } else {
            // These defaults only satisfy definite assignment; as noted above, no setter runs on
            // this path.
            titleText = null;
            titleColor = null;
            disclosureColorData = null;
            disclosureText = null;
            prefixImageUrl = null;
            subtitleText = null;
            f = 0.0f;
            topMargin = 0;
            bottomMargin = 0;
            titleTextType = 0;
            buttonDimension = 0;
            shouldCapitalize = false;
            disclosureVisibility = View.VISIBLE;
            rootPadding = 0;
            paddingTop = 0;
            subtitleTextType = 0;
            subtitleVisibility = View.VISIBLE;
            prefixImageVisibility = View.VISIBLE;
        }
        if ((j & 0x12001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, disclosureText);
        }
        if ((j & 0x14001L) != 0) {
            this.buttonText.setVisibility(disclosureVisibility);
        }
        // The listener is attached only on a full refresh; it reads the current model at click
        // time, so model changes need no re-attachment.
        if ((j & 65536) != 0) {
            this.buttonText.setOnClickListener(this.mCallback);
        }
        if ((j & 0x18001L) != 0) {
            this.buttonText.setButtonDimension(buttonDimension);
        }
        if ((j & 0x10001L) != 0) {
            ZButton buttonTextView = this.buttonText;
            // A null disclosure color leaves the button with whatever color it had before.
            if (buttonTextView != null && disclosureColorData != null) {
                buttonTextView.setButtonColorData(disclosureColorData);
            }
            TextView titleTextView = this.titleText;
            if (titleTextView != null) {
                // Without a title color, the theme's primary text color is used, so a title never
                // keeps the color of a previous model.
                if (titleColor == null) {
                    titleTextView.setTextColor(ViewUtilsKt.getColorFromAttr(titleTextView.getContext(), android.R.attr.textColorPrimary));
                } else {
                    titleTextView.setTextColor(ViewUtilsKt.getColorFromData(titleTextView.getContext(), titleColor).intValue());
                }
            }
        }
        if ((j & 0x10081L) != 0) {
            // The SDK checks guard calls whose platform methods need API 21 and 14.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setLetterSpacing(f);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                this.titleText.setAllCaps(shouldCapitalize);
            }
        }
        if ((j & 0x10101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((j & 0x10201L) != 0) {
            this.titleText.setTextViewType(titleTextType);
        }
        // The root receives the configured top padding, top and bottom margins, and page-side
        // bottom padding, each under its own mask.
        if ((j & 0x10003L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, paddingTop);
        }
        if ((j & 0x10005L) != 0) {
            CornerRadiusUtils.setMarginTop(this.mboundView0, topMargin);
        }
        if ((j & 0x10009L) != 0) {
            CornerRadiusUtils.setMarginBottom(this.mboundView0, bottomMargin);
        }
        if ((j & 0x10011L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, rootPadding);
        }
        if ((j & 0x10021L) != 0) {
            this.imageView.setVisibility(prefixImageVisibility);
        }
        if ((j & 0x10041L) != 0) {
            // The URL may be null here when the title has no prefix image; in that case the
            // visibility block above hides the view when a model exists.
            ImageBindings.loadImage(this.imageView, prefixImageUrl);
        }
        if ((j & 0x10401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }
        if ((j & 0x10801L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((j & 0x11001L) != 0) {
            this.subtitleText.setTextViewType(subtitleTextType);
        }
    }
}
