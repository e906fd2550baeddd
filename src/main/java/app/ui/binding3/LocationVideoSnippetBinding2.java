/*
 * Binds a LocationVideoSnippetVM to a snippet layout made of a restaurant image, locality and name
 * texts, review description and footer texts, a wishlist icon, know-more and share buttons, and an
 * included video-controls layout. Property-change notifications from the view model and from the
 * controls view model set bits in mDirtyFlags. executeBindings takes a snapshot of those bits and
 * clears them, recomputes only the values whose bit groups are set, and writes those values to the
 * views. It then runs the included controls binding. Clicks on three views pass through
 * PositionClickListener into _internalCallbackOnClick, which reads the current view model and
 * forwards the event to its SnippetListener. mDirtyFlags is shared between the notifying threads
 * and the binding pass, and every read or write of it synchronizes on this.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.VideoControlsLayoutBinding;
import app.ui.color.ActivityCleaner;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;
import app.video.controls.VideoControlsViewModel;
import app.widget.PositionClickListener;
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan;
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData;
import com.application.zomato.newRestaurant.evdaVan.viewModel.LocationVideoSnippetVM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.video.ShareData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.application.zomato.R;

/**
 * Dirty bits: 1, 2 and 4 are local fields 0, 1 and 2 (the controls), 8 is a view model replaced or
 * fully changed, 16 through 524288 are single view-model properties (see onChangeVmProperty), and
 * 1048576 is a full rebind.
 */
public class LocationVideoSnippetBinding2 extends LocationVideoSnippetBinding implements PositionClickListener.ClickCallback {
    /**
     * The layout has 14 binding slots, and slot 7 holds an include whose binding is stored in slot
     * 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots. Here circular_button
     * goes to slot 13, which super receives as its first view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * A mask of pending work; executeBindings tests it against a fixed mask for each view group.
     */
    public long mDirtyFlags;
    public final LinearLayout container;
    public final LinearLayout videoContainer;
    public final ZButton knowMoreButton;
    public final ZButton shareButton;
    public final FrameLayout mboundView5;
    /**
     * This field takes slot 7, the frame that hosts the included controls layout, whatever its
     * name suggests.
     */
    public final FrameLayout mboundView8;
    /**
     * Created once in the constructor and attached during a full rebind. The numbers 1, 2 and 3
     * are the source ids that _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includes;
        includes.setIncludes(7, new String[] { "layout_video_selective_controls_type1" }, new int[] { 12 }, new int[] { R.layout.layout_video_selective_controls_type1 });
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.circular_button, 13);
    }
    public LocationVideoSnippetBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 14-slot array, matching views by their
        // binding tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LocationVideoSnippetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields (0–3) that onFieldChange dispatches. The
        // slot casts must match the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 4, (View) bindings[13], (ZIconFontTextView) bindings[6], (VideoControlsLayoutBinding) bindings[12], (RoundedImageView) bindings[2],
                (ZTextView) bindings[4], (ZTextView) bindings[3], (ZTextView) bindings[9], (ZTextView) bindings[8]);
        // All bits are set while the fields are being assigned; invalidateAll at the end narrows
        // the mask to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Each setTag(null) clears the tag that mapBindings used to find that view, which leaves
        // the tag free for other uses.
        this.xbutton.setTag(null);
        // Registers the included controls binding as a child of this binding.
        this.setContainedBinding(this.mediaHolder);
        container = (LinearLayout)bindings[0];
        container.setTag(null);
        videoContainer = (LinearLayout)bindings[1];
        videoContainer.setTag(null);
        knowMoreButton = (ZButton)bindings[10];
        knowMoreButton.setTag(null);
        shareButton = (ZButton)bindings[11];
        shareButton.setTag(null);
        mboundView5 = (FrameLayout)bindings[5];
        mboundView5.setTag(null);
        mboundView8 = (FrameLayout)bindings[7];
        mboundView8.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        footerText.setTag(null);
        this.setRootTag(root);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only bit 1048576. Every view-update mask contains that bit, so the first pass
        // writes every view.
        this.invalidateAll();
    }

    /**
     * Registers the new model as local field 3, so its later notifications reach
     * onChangeVmProperty. Passing null drops the earlier registration. Bit 8 is part of every mask
     * except the listener-only one, so a new model recomputes every derived value.
     */
    @Override
    public void setViewModel(LocationVideoSnippetVM viewmodel) {
        this.updateRegistration(3, viewmodel);
        this.viewModel = viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        // 822 is the variable id that setVariable accepts, so observers of this binding learn that
        // the view model changed.
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Field id 0 is the all-properties id, so any full change of local field 0 sets bit 1. Other
     * ids are ignored and return false, which means no rebind is requested.
     */
    public final boolean onChangeControlsBinding(int viewmodel) {
        if(viewmodel == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * This does the same for local field 1, setting bit 2. Bit 2 is in mask 1048590, so the result
     * is that the controls view model is handed to mediaHolder again.
     */
    public final boolean onChangeControlsViewModel(int viewmodel) {
        if(viewmodel == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each view-model property id to one dirty bit, and so to one group of views. For
     * example, 821 sets 262144, which executeBindings checks only with 1310728 (know-more
     * visibility). Id 0 sets bit 8, which recomputes everything tied to the model.
     */
    public final boolean onChangeVmProperty(int viewmodel) {
        if(viewmodel == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        else if(viewmodel == 680) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        else if(viewmodel == 548) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        else if(viewmodel == 542) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
        else if(viewmodel == 551) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
                return true;
            }
        }
        else if(viewmodel == 546) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
                return true;
            }
        }
        else if(viewmodel == 544) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
                return true;
            }
        }
        else if(viewmodel == 54) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
                return true;
            }
        }
        else if(viewmodel == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
                return true;
            }
        }
        else if(viewmodel == 575) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
                return true;
            }
        }
        else if(viewmodel == 818) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
                return true;
            }
        }
        else if(viewmodel == 819) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
                return true;
            }
        }
        else if(viewmodel == 817) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
                return true;
            }
        }
        else if(viewmodel == 816) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
                return true;
            }
        }
        else if(viewmodel == 820) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
                return true;
            }
        }
        else if(viewmodel == 821) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
                return true;
            }
        }
        else {
            // Any property id not listed above returns false, so changes to it do not trigger a
            // rebind.
            if(viewmodel != 616) {
                return false;
            }

            synchronized (this) {
                this.mDirtyFlags |= 524288;
                return true;
            }
        }
    }

    /**
     * This handles local field 2 and sets bit 4, which is also in mask 1048590.
     */
    public final boolean onChangeControlsExtra(int viewmodel) {
        if(viewmodel == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    // Source 1: restaurant container, 2: know-more button, 3: share button.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each branch reads the view model at click time and stops quietly if the model, its
        // snippet data, the nested object or the listener is null. No view is updated here; the
        // listener does the work.
        if(sourceId != 1) {
            if(sourceId != 2) {
                if(sourceId == 3) {
                    LocationVideoSnippetVM viewModel = this.viewModel;
                    if(viewModel != null) {
                        LocationVideoSnippetData snippetData = viewModel.getSnippetData();
                        if(snippetData != null) {
                            EvdaVan evdaVan = snippetData.getEvdaVan();
                            if(evdaVan != null) {
                                ShareData shareData = evdaVan.getShareData();
                                if(shareData != null) {
                                    String url = shareData.getLink();
                                    if(url != null) {
                                        LocationVideoSnippetVM.SnippetListener listener = viewModel.getListener();
                                        if(listener != null) {
                                            // A missing restaurant does not block sharing; the
                                            // link is still sent, with id 0.
                                            int restaurantId = 0;
                                            LocationVideoSnippetData currentData = viewModel.getSnippetData();
                                            if(currentData != null) {
                                                RestaurantCompact restaurant = currentData.getRestaurant();
                                                if(restaurant != null) {
                                                    restaurantId = restaurant.getId();
                                                }
                                            }
                                            listener.onResolutionChanged(url, restaurantId);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                LocationVideoSnippetVM viewModel = this.viewModel;
                if(viewModel != null) {
                    // The video is paused before the listener is called, so playback stops before
                    // the know-more handling runs.
                    viewModel.getVideoSelectiveControlsType1VM().pauseVideo();
                    LocationVideoSnippetData snippetData = viewModel.getSnippetData();
                    if(snippetData != null) {
                        LocationVideoSnippetVM.SnippetListener listener = viewModel.getListener();
                        if(listener != null) {
                            listener.onVideoPrepared(snippetData);
                        }
                    }
                }
            }
        }
        else {
            LocationVideoSnippetVM viewModel = this.viewModel;
            if(viewModel != null) {
                LocationVideoSnippetData snippetData = viewModel.getSnippetData();
                if(snippetData != null) {
                    RestaurantCompact restaurant = snippetData.getRestaurant();
                    if(restaurant != null) {
                        LocationVideoSnippetVM.SnippetListener listener = viewModel.getListener();
                        if(listener != null) {
                            // This passes only the restaurant id. Without a restaurant, the click
                            // does nothing.
                            listener.onRestaurantClicked(restaurant.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Values are derived in one block and views are written in a second. Each write is guarded by
     * the same mask as the value it uses, so a value left at its default is never written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means notifications that arrive during
        // this pass set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        LocationVideoSnippetVM vm = this.viewModel;
        // The default is VISIBLE. Only mask 1081352 with a non-null model can change it to GONE.
        int descriptionVisibility = View.VISIBLE;
        int position;
        int knowMoreVisibility;
        int imageVisibility;
        String knowMoreText;
        String name;
        String title;
        String subtitle;
        float cornerRadius;
        View.OnClickListener clickListener;
        VideoControlsViewModel controlsVM;
        int placeholder;
        int wishlistTextColor;
        String shareText;
        String wishlistIconText;
        int footerVisibility;
        String thumbImage;
        String localityVerbose;
        // 2097150 covers bits 2 through 1048576 but not bit 1. When bit 1 alone is set, the block
        // is skipped, no view is written, and only the included binding is executed.
        if((dirtyFlags & 2097150L) != 0L) {
            // The footer is GONE when the snippet data or EvdaVan is missing or its title is null
            // or empty. Otherwise it is VISIBLE, and it is also VISIBLE when there is no model.
            if((dirtyFlags & 1064968L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                if(snippetData != null) {
                    EvdaVan evdaVan = snippetData.getEvdaVan();
                    if(evdaVan != null) {
                        String reviewTitle = evdaVan.getTitle();
                        if(reviewTitle != null && reviewTitle.length() > 0) {
                            footerVisibility = View.VISIBLE;
                        }
                        else {
                            footerVisibility = View.GONE;
                        }
                    }
                    else {
                        footerVisibility = View.GONE;
                    }
                }
                else {
                    footerVisibility = View.GONE;
                }
            }
            else {
                footerVisibility = View.VISIBLE;
            }

            // This string comes from resources and not from the model. It is refreshed on bit
            // 524288 (property 616), bit 8, or a full rebind.
            shareText = (dirtyFlags & 1572872L) != 0L && vm != null ? ResourceHelper.getString2(R.string.action_share) : null;
            // Used with bit 16 (property 680). For example, flags 16 give 16 & 1048600 = 16, so
            // the position is read and passed to bindPosition.
            position = (dirtyFlags & 1048600L) != 0L && vm != null ? vm.getPosition() : 0;

            if((dirtyFlags & 1056776L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                EvdaVan evdaVan = snippetData != null ? snippetData.getEvdaVan() : null;
                title = evdaVan != null ? evdaVan.getTitle() : null;
            }
            else {
                title = null;
            }

            if((dirtyFlags & 1310728L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                EvdaVan evdaVan = snippetData != null ? snippetData.getEvdaVan() : null;
                String reviewKnowMoreText = evdaVan != null ? evdaVan.getKnowMoreText() : null;
                // TextUtils.isEmpty treats null and "" alike, so the button is hidden when there
                // is no text. The text itself comes from the separate mask 1179656.
                if(TextUtils.isEmpty(reviewKnowMoreText)) {
                    knowMoreVisibility = View.GONE;
                }
                else {
                    knowMoreVisibility = View.VISIBLE;
                }
            }
            else {
                knowMoreVisibility = View.VISIBLE;
            }

            // With a model bound, the image is INVISIBLE and keeps its layout space. Without a
            // model, it is VISIBLE.
            imageVisibility = (dirtyFlags & 1048712L) != 0L && vm != null ? View.INVISIBLE : View.VISIBLE;

            if((dirtyFlags & 1048680L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                RestaurantCompact restaurant = snippetData != null ? snippetData.getRestaurant() : null;
                thumbImage = restaurant != null ? restaurant.getThumbimage() : null;
                // Only a missing model leaves thumbImage null. Any bound model gives a non-null
                // string together with the placeholder drawable. This group reacts to two
                // properties, 548 (bit 32) and 542 (bit 64).
                if(thumbImage == null) {
                    thumbImage = "";
                }
                placeholder = R.drawable.icon_ads_place_holder;
            }
            else {
                thumbImage = null;
                placeholder = 0;
            }

            wishlistTextColor = (dirtyFlags & 1050632L) != 0L && vm != null ? ResourceHelper.getColor3(vm.isWishlisted() ? R.color.sushi_black : R.color.sushi_color_dark_grey) : 0;

            if((dirtyFlags & 1179656L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                EvdaVan evdaVan = snippetData != null ? snippetData.getEvdaVan() : null;
                knowMoreText = evdaVan != null ? evdaVan.getKnowMoreText() : null;
            }
            else {
                knowMoreText = null;
            }

            if((dirtyFlags & 1114120L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                EvdaVan evdaVan = snippetData != null ? snippetData.getEvdaVan() : null;
                subtitle = evdaVan != null ? evdaVan.getSubtitle() : null;
            }
            else {
                subtitle = null;
            }

            if((dirtyFlags & 1081352L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                if(snippetData != null) {
                    EvdaVan evdaVan = snippetData.getEvdaVan();
                    if(evdaVan != null) {
                        String reviewSubtitle = evdaVan.getSubtitle();
                        if(reviewSubtitle == null || reviewSubtitle.length() <= 0) {
                            descriptionVisibility = View.GONE;
                        }
                    }
                    else {
                        descriptionVisibility = View.GONE;
                    }
                }
                else {
                    descriptionVisibility = View.GONE;
                }
            }

            // The model supplies this listener directly, and it is set on mboundView5 as is. A
            // null model clears it.
            if((dirtyFlags & 1048584L) != 0L && vm != null) {
                clickListener = vm.getClickListener();
            }
            else {
                clickListener = null;
            }

            if((dirtyFlags & 1049096L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                RestaurantCompact restaurant = snippetData != null ? snippetData.getRestaurant() : null;
                localityVerbose = restaurant != null ? restaurant.getLocalityVerbose() : null;
                if(localityVerbose == null) {
                    localityVerbose = "";
                }
            }
            else {
                localityVerbose = null;
            }

            cornerRadius = (dirtyFlags & 1052680L) != 0L && vm != null ? ResourceHelper.getDimension(R.dimen.nitro_padding_8) : 0.0F;

            // Both registrations hold the same controls view model as local fields 2 and 1.
            // Changes to it set bits 4 and 2, and both of those are in this mask. With no model,
            // the null value drops both registrations and mediaHolder receives null.
            if((dirtyFlags & 1048590L) != 0L) {
                controlsVM = vm != null ? vm.getVideoSelectiveControlsType1VM() : null;
                this.updateRegistration(2, controlsVM);
                this.updateRegistration(1, controlsVM);
            }
            else {
                controlsVM = null;
            }

            if((dirtyFlags & 1048840L) != 0L && vm != null) {
                LocationVideoSnippetData snippetData = vm.getSnippetData();
                RestaurantCompact restaurant = snippetData != null ? snippetData.getRestaurant() : null;
                name = restaurant != null ? restaurant.getName() : null;
                if(name == null) {
                    name = "";
                }
            }
            else {
                name = null;
            }

            wishlistIconText = (dirtyFlags & 1049608L) != 0L && vm != null ? ResourceHelper.getString2(vm.isWishlisted() ? R.string.icon_font_bookmark_fill : R.string.icon_font_bookmark_add) : null;
        }
        else {
            localityVerbose = null;
            thumbImage = null;
            wishlistIconText = null;
            controlsVM = null;
            knowMoreText = null;
            shareText = null;
            clickListener = null;
            name = null;
            subtitle = null;
            title = null;
            cornerRadius = 0.0F;
            wishlistTextColor = 0;
            placeholder = 0;
            position = 0;
            knowMoreVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
            footerVisibility = View.VISIBLE;
        }

        if((dirtyFlags & 1049608L) != 0L) {
            TextViewBindingAdapter.setText(this.xbutton, wishlistIconText);
        }

        if((dirtyFlags & 1050632L) != 0L) {
            this.xbutton.setTextColor(wishlistTextColor);
        }

        if((dirtyFlags & 1048590L) != 0L) {
            this.mediaHolder.setViewModel(controlsVM);
        }

        if((dirtyFlags & 1048600L) != 0L) {
            ActivityCleaner.bindPosition(this.container, position);
        }

        // This runs only on a full rebind. The listeners depend on no model data, so attaching
        // them once is enough.
        if((dirtyFlags & 1048576L) != 0L) {
            this.videoContainer.setOnClickListener(this.mCallback1);
            this.knowMoreButton.setOnClickListener(this.mCallback2);
            this.shareButton.setOnClickListener(this.mCallback3);
        }

        // The text and the visibility use different bits (131072 and 262144). A change to one
        // property does not reapply the other.
        if((dirtyFlags & 1179656L) != 0L) {
            TextViewBindingAdapter.setText(this.knowMoreButton, knowMoreText);
        }

        if((dirtyFlags & 1310728L) != 0L) {
            this.knowMoreButton.setVisibility(knowMoreVisibility);
        }

        if((dirtyFlags & 1572872L) != 0L) {
            TextViewBindingAdapter.setText(this.shareButton, shareText);
        }

        if((dirtyFlags & 1048584L) != 0L) {
            this.mboundView5.setOnClickListener(clickListener);
        }

        if((dirtyFlags & 1052680L) != 0L) {
            CornerRadiusUtils.setCornerRadius(this.mboundView8, cornerRadius);
        }

        if((dirtyFlags & 1048712L) != 0L) {
            this.image.setVisibility(imageVisibility);
        }

        if((dirtyFlags & 1048680L) != 0L) {
            ViewBindings.loadImageOrBackground(this.image, thumbImage, placeholder);
        }

        if((dirtyFlags & 1049096L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, localityVerbose);
        }

        if((dirtyFlags & 1048840L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }

        if((dirtyFlags & 1081352L) != 0L) {
            this.descriptionText.setVisibility(descriptionVisibility);
        }

        if((dirtyFlags & 1114120L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, subtitle);
        }

        if((dirtyFlags & 1056776L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, title);
        }

        if((dirtyFlags & 1064968L) != 0L) {
            this.footerText.setVisibility(footerVisibility);
        }

        // This runs on every pass, whatever bits were set, so pending work in the included
        // controls binding is flushed along with this binding's.
        ViewDataBinding.executeBindingsOn(this.mediaHolder);
    }

    /**
     * A binding is pending if this binding has dirty bits or the included controls binding reports
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        if(this.mediaHolder.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * This replaces the mask with the full-rebind bit and invalidates the included binding, so
     * both are rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1048576;
        }

        this.mediaHolder.invalidateAll();
        super.requestRebind();
    }

    /**
     * Local field ids come from the updateRegistration calls: 3 is the view model, and 1 and 2 are
     * the controls view model. Each handler returns true only when it marked something dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeControlsBinding(fieldId);
            }
            case 1: {
                return this.onChangeControlsViewModel(fieldId);
            }
            case 2: {
                return this.onChangeControlsExtra(fieldId);
            }
            case 3: {
                return this.onChangeVmProperty(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * The included controls binding receives the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mediaHolder.setLifecycleOwner(owner);
    }

    /**
     * Only variable 822 is accepted; any other id returns false. A value of the wrong type throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if(822 == variableId) {
            this.setViewModel(((LocationVideoSnippetVM)value));
            return true;
        }

        return false;
    }
}
