/*
 * Binds a VideoViewModel to a FrameLayout card that wraps an included video-controls layout. This
 * binding owns the controls binding: it forwards invalidation, pending-binding checks and the
 * lifecycle owner to it, passes it the view model's videoPlayer, and runs its bindings at the end
 * of each pass. Margins and width depend on whether the view model's data is the first or last
 * item, and elevation is set only on a full invalidation. Change tracking uses four registration
 * slots: the controls binding, the player registered twice, and the view model.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.newRestaurant.models.ResEvdaVanVideoData;
import com.zomato.ui.android.utils.ViewUtils;

import app.restaurant.detail.VideoViewModel;
import app.ui.binding.VideoControlsLayoutBinding;
import app.utils.ResourceHelper;
import app.video.controls.VideoControlsViewModel;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import com.application.zomato.R;

public class VideoReviewBinding extends VideoReviewBaseBinding {

    /**
     * Declares that view slot 1 includes the controls layout, whose binding is placed in slot 2 of
     * the three-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
                new String[] {"layout_video_selective_controls_type1"},
                new int[] {2},
                new int[] {R.layout.layout_video_selective_controls_type1});
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    /**
     * Bits 0x1 to 0x8 follow registration slots 0 to 3, bits 0x10 to 0x40 follow the view model's
     * field ids 223, 329 and 106, and 0x80 marks invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public VideoReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private VideoReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots are declared, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
                , (VideoControlsLayoutBinding) bindings[2]
        );
        // Attaches the included controlsPlayer binding to this one as its container.
        setContainedBinding(this.controlsPlayer);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the controls.
        this.controlsPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (this.controlsPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        // The view model sits in slot 3, leaving slots 0 to 2 for the controls binding and the
        // player.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included controls tied to the same lifecycle owner as this binding.
        this.controlsPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 and 2 both receive the player object, because the same videoPlayer is registered
        // in both slots.
        switch (localFieldId) {
            case 0 : {
                VideoControlsLayoutBinding changedControls = (VideoControlsLayoutBinding) object;
                return markControlsDirty(fieldId);
            }
            case 1 : {
                VideoControlsViewModel changedPlayer = (VideoControlsViewModel) object;
                return markPrimaryControlsDirty(fieldId);
            }
            case 2 : {
                VideoControlsViewModel changedPlayer = (VideoControlsViewModel) object;
                return markSecondaryControlsDirty(fieldId);
            }
            case 3 : {
                VideoViewModel changedViewModel = (VideoViewModel) object;
                return markViewModelDirty(fieldId);
            }
        }
        return false;
    }

    public final boolean markControlsDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean markPrimaryControlsDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean markSecondaryControlsDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean markViewModelDirty(int fieldId) {
        // For example, id 329 sets 0x20, which mask 0xa8 matches, so only the end margin is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 329) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel viewModel = mViewModel;
        VideoControlsViewModel viewModelVideoPlayer = null;
        int lastIsLastIsFirstMarginEnd;
        int widthInt;
        int lastIsFirstMarginStart;
        if ((dirtyFlags & 0xfeL) != 0) {

                // Width example with a 1080-pixel screen and a 48-pixel side padding: an item that
                // is both first and last gets 1080 - 96 = 984, and any other item gets (int)(864 -
                // 48) = 816. Without a view model the width is 0.
                if ((dirtyFlags & 0xc8L) != 0 && viewModel != null) {
                    ResEvdaVanVideoData lastCheckData = viewModel.data;
                    if (lastCheckData != null && lastCheckData.isLastDataItem()) {
                        ResEvdaVanVideoData firstCheckData = viewModel.data;
                        // a single item takes the full width minus both side margins
                        if (firstCheckData != null && firstCheckData.isFirstDataItem()) {
                            widthInt = ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) * 2;
                        } else {
                            widthInt = (int) (ViewUtils.getScreenWidth() * 0.8F - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding));
                        }
                    } else {
                        widthInt = (int) (ViewUtils.getScreenWidth() * 0.8F - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding));
                    }
                } else {
                    widthInt = 0;
                }
                // Bits 0x2 and 0x4 are in this mask, so a change reported by the player through
                // either slot re-registers the player and passes it to the controls again.
                if ((dirtyFlags & 0x8eL) != 0) {

                    if (viewModel != null) {
                        viewModelVideoPlayer = viewModel.videoPlayer;
                    } else {
                        viewModelVideoPlayer = null;
                    }
                    // Both slots are re-registered so that they follow whichever videoPlayer the
                    // view model currently holds.
                    updateRegistration(1, viewModelVideoPlayer);
                    updateRegistration(2, viewModelVideoPlayer);
                }
                // The end margin is the side padding for the last item and
                // nitro_vertical_padding_6 otherwise; missing data counts as not last.
                if ((dirtyFlags & 0xa8L) != 0 && viewModel != null) {
                        ResEvdaVanVideoData endData = viewModel.data;
                        lastIsLastIsFirstMarginEnd = ResourceHelper.getDimensionPixelOffset(endData != null && endData.isLastDataItem() ? R.dimen.nitro_side_padding : R.dimen.nitro_vertical_padding_6);
                } else {
                        lastIsLastIsFirstMarginEnd = 0;
                }
                // The start margin mirrors the end margin: the side padding for the first item,
                // and nitro_vertical_padding_6 otherwise or when data is null.
                if ((dirtyFlags & 0x98L) != 0 && viewModel != null) {
                        ResEvdaVanVideoData startData = viewModel.data;
                        lastIsFirstMarginStart = ResourceHelper.getDimensionPixelOffset(startData == null || !startData.isFirstDataItem() ? R.dimen.nitro_vertical_padding_6 : R.dimen.nitro_side_padding);
                } else {
                        lastIsFirstMarginStart = 0;
                }

        } else {
            viewModelVideoPlayer = null;
            lastIsFirstMarginStart = 0;
            widthInt = 0;
            lastIsLastIsFirstMarginEnd = 0;
        }
        if ((dirtyFlags & 0x8eL) != 0) {
                this.controlsPlayer.setViewModel(viewModelVideoPlayer);
        }
        if ((dirtyFlags & 0x98L) != 0) {
                CornerRadiusUtils.setMarginStart(this.mboundView1, lastIsFirstMarginStart);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                CornerRadiusUtils.setMarginEnd(this.mboundView1, lastIsLastIsFirstMarginEnd);
        }
        // Elevation depends on no model value, so only bit 0x80 from invalidateAll applies it.
        if ((dirtyFlags & 0x80L) != 0) {
                CornerRadiusUtils.setElevation(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                CornerRadiusUtils.setWidth(this.mboundView1, widthInt);
        }
        // This runs after setViewModel above, so the controls bind with the player that was just
        // passed to them.
        executeBindingsOn(controlsPlayer);
    }
}
