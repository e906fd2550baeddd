/*
 * Binds a video player layout to a BaseVideoVM. Setting the view model registers it for property
 * change events, and each observed property then sets its own bit in mDirtyFlags. executeBindings
 * later reads and clears those bits and pushes only the affected values into the player,
 * thumbnail, progress bar, error texts and retry button. A retry click comes back through an
 * IndexedClickListener into _internalCallbackOnClick, which restarts playback. The error strings
 * come from the bridge in AppBridgeHolder and fall back to empty text. Every read or write of
 * mDirtyFlags holds the binding's own lock, so flag updates can't interleave with the
 * read-and-clear in executeBindings.
 */
package app.ui.binding;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.video.VideoThumbnailData;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import app.snippet.types.ImageBindingAdapter;
import app.ui.kit.common.adapters.ScaleTypeLoadListener;
import app.core.state.AppBridgeHolder;
import app.core.json.AppBridge;
import ui.callbacks.IndexedClickListener;

public class VideoPlayerBindingImpl extends BaseVideoBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps the errorParent id to slot 6 of the bindings array. Slots 0 to 5 come from the tagged
     * views of the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.errorParent, 6);
    }
    /**
     * The one listener, for the retry button. Its index 1 is passed back as sourceId, but
     * _internalCallbackOnClick does not look at it.
     */
    public final View.OnClickListener mCallback;

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are mapped from the root, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view lands in which field: 4 is the title label, 6 the
        // error parent, 0 the player, 2 the progress bar, 5 the retry button, 1 the thumbnail and
        // 3 the overlay. The 1 is the count of observable registrations, and only slot 0 is used,
        // for the view model.
        super(bindingComponent, root, 1
            , (com.zomato.ui.lib.atom.ZTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (com.zomato.ui.lib.atom.ZButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
        );
        // The layout's binding tags are cleared from the views, and setRootTag then ties the root
        // back to this binding.
        this.titleLabel.setTag(null);
        this.playerView.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.thumbnail.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        mCallback = new IndexedClickListener(this, 1);
        // The field initializer set every bit, but this call overwrites them with 0x1000, so the
        // first pass is a plain full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 12 is set. Every mask in executeBindings includes 0x1000, so every
                // branch runs while the per-property bits stay clear.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. There is no included binding
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 822 is accepted. Any other id returns false, so the caller knows this
        // binding did not take the value.
        if (822 == variableId) {
            setVideoViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM VideoViewModel) {
        // Registering in local slot 0 replaces any earlier registration, so onFieldChange hears
        // this view model's property changes. Bit 0 is part of every per-property mask, so all
        // view-model values are recomputed. With null, every guarded read is skipped and the views
        // get the defaults.
        updateRegistration(0, VideoViewModel);
        this.videoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        // notifyPropertyChanged tells observers of this binding that variable 822 changed.
        // requestRebind schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 : {
                BaseVideoVM vm = (BaseVideoVM) object;
                return onChangeVm(fieldId);
            }
        }
        return false;
    }
    /**
     * Maps each property id to one dirty bit. Field 0, the whole object, goes to bit 0, and 134,
     * 169, 753, 749, 750, 751, 752, 491, 190, 237 and 553 go to bits 1 through 11. Returning true
     * asks for a rebind, and an unknown id returns false.
     */
    public final boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 753) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 749) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 750) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 751) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 752) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 491) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 553) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local so the null check and the call see the same object.
        // Without a view model the click does nothing.
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM videoViewModel = this.videoViewModel;
        boolean videoViewModelJavaLangObjectNull = false;

        videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
        if (videoViewModelJavaLangObjectNull) {
            videoViewModel.restartPlayback();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views only when a branch is dirty and the view model is null:
        // VISIBLE visibilities, a null URL, a zero color and a zero ratio. Clean branches don't
        // touch their views.
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM videoViewModel = this.videoViewModel;
        android.widget.ImageView.ScaleType videoViewModelLandscapeScaleType = null;
        boolean videoViewModelJavaLangObjectNull = false;
        java.lang.String videoViewModelThumbnailUrl = null;
        int videoViewModelRootBackgroundColor = 0;
        float videoViewModelDefaultAspectRatio = 0f;
        android.widget.ImageView.ScaleType videoViewModelPortraitScaleType = null;
        android.graphics.Bitmap videoViewModelThumbnailAsset = null;
        int videoViewModelLoadingVisibility = View.VISIBLE;
        java.lang.String shortDeviceId = null;
        boolean videoViewModelFullscreenLayout = false;
        int videoViewModelPlaceholderPlaceholder = 0;
        int videoViewModelControlsVisibility = View.VISIBLE;
        java.lang.String videoViewModelAspectRatio = null;
        java.lang.String baseUrl = null;
        int videoViewModelPlaceholderVisibility = View.VISIBLE;

        // 0x1fff covers bits 0 to 12, so nothing is read from the view model when no bit is set.
        if ((dirtyFlags & 0x1fffL) != 0) {

            videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
            // 0x10f1 is bits 0, 4 to 7 and 12, that is the view model itself, properties 749 to
            // 752, or a full rebind.
            if ((dirtyFlags & 0x10f1L) != 0 && videoViewModelJavaLangObjectNull) {
                videoViewModelLandscapeScaleType = videoViewModel.getLandscapeScaleType();
                BaseVideoData videoData = videoViewModel.getData();
                ImageData thumbnailImage;
                // A null data object, thumbnail or URL gives an empty URL, and an empty URL later
                // skips the whole thumbnail block.
                if (videoData == null || (thumbnailImage = videoData.getThumbnail()) == null || (videoViewModelThumbnailUrl = thumbnailImage.getUrl()) == null) {
                    videoViewModelThumbnailUrl = "";
                }
                BaseVideoData thumbnailVideoData = videoViewModel.getData();
                VideoThumbnailData thumbnailData;
                java.lang.String encodedBitmap = null;
                if (thumbnailVideoData != null && (thumbnailData = thumbnailVideoData.getThumbnail()) != null) {
                    encodedBitmap = thumbnailData.getBitmap();
                }
                // the thumbnail may come inline as a Base64 encoded bitmap
                if (encodedBitmap != null) {
                    // Base64.decode throws IllegalArgumentException on malformed input, and
                    // nothing here catches it.
                    byte[] decodedData = Base64.decode(encodedBitmap, Base64.DEFAULT);
                    // An empty decode is skipped. decodeByteArray returns null for bytes it can't
                    // read, which leaves the asset null and sends loading down the URL path.
                    if (decodedData.length != 0) {
                        videoViewModelThumbnailAsset = BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length);
                    }
                }
                videoViewModelPortraitScaleType = videoViewModel.getPortraitScaleType();
                videoViewModelPlaceholderPlaceholder = 5;
            }
            // 0x1201 is bits 0, 9 (property 190) and 12.
            if ((dirtyFlags & 0x1201L) != 0 && videoViewModelJavaLangObjectNull) {
                videoViewModelLoadingVisibility = videoViewModel.getLoadingVisibility();
            }
            // The background color falls back from the data's own color to the bridge's optional
            // background color, and then to -1. As a ColorDrawable color, -1 is 0xFFFFFFFF, opaque
            // white. The default aspect ratio is read under the same mask.
            if ((dirtyFlags & 0x1001L) != 0 && videoViewModelJavaLangObjectNull) {
                BaseVideoData videoData = videoViewModel.getData();
                Integer thumbBackgroundColor;
                if (videoData == null || (thumbBackgroundColor = videoData.getThumbBackgroundColor()) == null) {
                    AppBridge bridge = AppBridgeHolder.INSTANCE.getBridge();
                    if (bridge != null) {
                        thumbBackgroundColor = bridge.getOptionalColor(R.color.z_color_background);
                    } else {
                        thumbBackgroundColor = null;
                    }
                }
                videoViewModelRootBackgroundColor = thumbBackgroundColor != null ? thumbBackgroundColor.intValue() : -1;
                videoViewModelDefaultAspectRatio = videoViewModel.getDefaultAspectRatio();
            }
            // Bit 8, property 491.
            if ((dirtyFlags & 0x1101L) != 0 && videoViewModelJavaLangObjectNull) {
                videoViewModelControlsVisibility = videoViewModel.getControlsVisibility();
            }
            // Bit 1, property 134.
            if ((dirtyFlags & 0x1003L) != 0 && videoViewModelJavaLangObjectNull) {
                videoViewModelFullscreenLayout = videoViewModel.isFullscreenLayout();
            }
            if ((dirtyFlags & 0x1209L) != 0 && videoViewModelJavaLangObjectNull) {
                // the thumbnail is only shown while the loading views are gone
                videoViewModelPlaceholderVisibility = View.GONE;
                // Example: loading VISIBLE leaves GONE here, and loading GONE passes through the
                // view model's own placeholder visibility. The mask 0x1209 adds bit 3 (property
                // 753) to bit 9.
                if (videoViewModel.getLoadingVisibility() == View.GONE) {
                    videoViewModelPlaceholderVisibility = videoViewModel.getPlaceholderVisibility();
                }
            }
            // shortDeviceId receives the bridge's something-went-wrong text for titleLabel. A
            // missing bridge or a null text gives an empty string.
            if ((dirtyFlags & 0x1401L) != 0 && videoViewModelJavaLangObjectNull) {
                AppBridge bridge = AppBridgeHolder.INSTANCE.getBridge();
                if (bridge != null) {
                    shortDeviceId = bridge.getSomethingWentWrongText();
                }
                if (shortDeviceId == null) {
                    shortDeviceId = "";
                }
            }
            // baseUrl receives the bridge's retry text for the retry button, with the same
            // empty-string fallback.
            if ((dirtyFlags & 0x1801L) != 0 && videoViewModelJavaLangObjectNull) {
                AppBridge bridge = AppBridgeHolder.INSTANCE.getBridge();
                if (bridge != null) {
                    baseUrl = bridge.getRetryText();
                }
                if (baseUrl == null) {
                    baseUrl = "";
                }
            }
            // Bit 2, property 169.
            if ((dirtyFlags & 0x1005L) != 0 && videoViewModelJavaLangObjectNull) {
                videoViewModelAspectRatio = videoViewModel.getAspectRatio();
            }
        }
        // One loading visibility is applied to all three error views: the title label, the retry
        // button and the overlay.
        if ((dirtyFlags & 0x1201L) != 0) {

            this.titleLabel.setVisibility(videoViewModelLoadingVisibility);
            this.retryButton.setVisibility(videoViewModelLoadingVisibility);
            this.overlay.setVisibility(videoViewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            Boolean isLayoutFullscreen = videoViewModelFullscreenLayout;
            View child = playerView;
            // in fullscreen the player is pinned to the bottom of its parent
            if (isLayoutFullscreen != null && isLayoutFullscreen && child.getParent() instanceof ConstraintLayout) {
                ConstraintLayout parentConstraintLayout = (ConstraintLayout) child.getParent();
                ConstraintSet cs = new ConstraintSet();
                // Cloning the parent's current constraints keeps all of them, while only the
                // player's bottom is tied to the parent's bottom with a zero margin.
                cs.clone(parentConstraintLayout);
                cs.connect(
                        child.getId(),
                        ConstraintSet.BOTTOM,
                        parentConstraintLayout.getId(),
                        ConstraintSet.BOTTOM,
                        0);
                cs.applyTo(parentConstraintLayout);
            }
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // The player and the thumbnail get the same default ratio, so the placeholder covers
            // the same area as the player.
            ImageBindingAdapter.setAspectRatio(this.playerView, videoViewModelDefaultAspectRatio);
            this.thumbnail.setBackground(new ColorDrawable(videoViewModelRootBackgroundColor));
            ImageBindingAdapter.setAspectRatio(this.thumbnail, videoViewModelDefaultAspectRatio);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            View child = playerView;
            // A null ratio string or layout params other than ConstraintLayout's leave
            // dimensionRatio unchanged.
            if (videoViewModelAspectRatio != null && child.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                layoutParams.dimensionRatio = videoViewModelAspectRatio;
            }
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.progressBar.setVisibility(videoViewModelControlsVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The retry listener never changes, so it is set only on a full rebind.
            this.retryButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.retryButton, baseUrl);
        }
        if ((dirtyFlags & 0x1209L) != 0) {

            this.thumbnail.setVisibility(videoViewModelPlaceholderVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            TextViewBindingAdapter.setText(this.titleLabel, shortDeviceId);
        }
        if ((dirtyFlags & 0x10f1L) != 0) {

            ImageView thumbnailView = this.thumbnail;
            // A null or empty URL skips this block and leaves the current image as it is, even
            // when a decoded bitmap exists.
            if (!TextUtils.isEmpty(videoViewModelThumbnailUrl)) {
                // The portrait scale type, or FIT_XY when it is null, is applied first. An inline
                // bitmap then replaces it with the landscape type, or FIT_XY, and the bitmap is
                // shown directly with no load.
                if (videoViewModelPortraitScaleType != null) {
                    thumbnailView.setScaleType(videoViewModelPortraitScaleType);
                } else {
                    thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if (videoViewModelThumbnailAsset != null) {
                    if (videoViewModelLandscapeScaleType != null) {
                        thumbnailView.setScaleType(videoViewModelLandscapeScaleType);
                    } else {
                        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    thumbnailView.setImageBitmap(videoViewModelThumbnailAsset);
                } else {
                    // Without a bitmap, the URL is loaded through ZImageLoader with a
                    // ScaleTypeLoadListener that carries the landscape scale type, plus a
                    // placeholder drawable from ViewUtilsKt.
                    ZImageLoader.loadImageInternal(thumbnailView, null, videoViewModelThumbnailUrl, videoViewModelPlaceholderPlaceholder,
                            new ScaleTypeLoadListener(videoViewModelLandscapeScaleType, thumbnailView), -2147483647, -2147483647,
                            ViewUtilsKt.getPlaceholderDrawable(null, thumbnailView, Boolean.FALSE));
                }
            }
        }
    }
    // bit 0: view model, bits 1-11: its observed properties, bit 12: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
