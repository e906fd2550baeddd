/*
 * Binds a MediaPreviewViewModel to a preview screen made of a list, an overlay and an action
 * button, and routes the button click according to the view model's source. Changes arrive through
 * two observed slots: slot 0 holds the overlay LiveData and slot 1 holds the view model itself.
 * onFieldChange turns those changes into bits in dirtyFlags. requestRebind later runs
 * executeBindings, which snapshots and clears the bits and updates only the views whose mask
 * overlaps them. The click listener is set once, on a full invalidate, and reads the current
 * viewModel at click time.
 */
package app.photo.binding;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.talnorio.TalnoRioActivity;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

import java.util.Objects;

import app.bridge.AppUtils;
import app.bridge.ReviewRouter;
import app.di.Provider;
import app.di.ProviderRegistry;
import app.ui.listeners.IndexedClickListener;
import app.mediapicker.select.MediaPreviewViewModel;
import app.ui.view2.ScrollToPositionRunnable;

/**
 * Dirty bits: 1 means the overlay LiveData value changed, 2 the view model was set or notified as
 * a whole, 4 view model field 90 changed, and 8 a full invalidate.
 */
public class ActivityMediaPreviewBinding extends ReviewMediaBinding implements IndexedClickListener.ClickCallback {
    public final View.OnClickListener addPhotoClickListener;
    public long dirtyFlags;
    public final FrameLayout root;

    public ActivityMediaPreviewBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings with 4 fills index 0 with the root frame, 1 the list, 2 the button and 3 the
        // overlay. The private constructor relies on that order.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ActivityMediaPreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The 2 passed up is the number of observed slots, matching slots 0 and 1 handled in
        // onFieldChange.
        super(dataBindingComponent, view, 2, (ZUKButton) mapBindings[2], (NitroOverlay) mapBindings[3], (RecyclerView) mapBindings[1]);
        // Starts with every bit set. invalidateAll at the end of the constructor replaces this
        // with 8, which still selects every update block in executeBindings.
        this.dirtyFlags = -1;
        this.button.setTag((Object) null);
        this.root = (FrameLayout) mapBindings[0];
        this.root.setTag((Object) null);
        this.overlay.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        setRootTag(view);
        // Index 1 is the only index this binding creates, and the click handler never looks at it.
        this.addPhotoClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Does nothing without a view model. res_id is read with default -1, so a missing id counts as
     * absent. Every branch casts host to MediaPreviewActivity.PhotosSelectionHandler, so the host
     * must be of that type.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        MediaPreviewViewModel mediaPreviewViewModel = this.viewModel;
        if (mediaPreviewViewModel != null) {
            SelectMediaSource source = mediaPreviewViewModel.getSource();
            // An external share without a res_id sends a logged-out user to the review page on the
            // host activity, and a logged-in user to TalnoRioActivity.
            if (source == SelectMediaSource.EXTERNAL_PHOTO_SHARE && mediaPreviewViewModel.arguments.getInt("res_id", -1) == -1) {
                // Throws NullPointerException here if no provider is registered, before any
                // navigation happens.
                Objects.requireNonNull((ReviewRouter) ProviderRegistry.provider);
                if (!AppUtils.isLoggedIn()) {
                    MediaPreviewActivity.PhotosSelectionHandler previewCallback = (MediaPreviewActivity.PhotosSelectionHandler) mediaPreviewViewModel.host;
                    Provider provider = ProviderRegistry.provider;
                    MediaPreviewActivity mediaPreviewActivity = previewCallback.activity;
                    ((ReviewRouter) provider).openReviewPage(mediaPreviewActivity);
                    return;
                }
                MediaPreviewActivity.PhotosSelectionHandler previewCallback2 = (MediaPreviewActivity.PhotosSelectionHandler) mediaPreviewViewModel.host;
                Provider provider2 = ProviderRegistry.provider;
                ComponentActivity componentActivity = previewCallback2.activity;
                Objects.requireNonNull((ReviewRouter) provider2);
                // Started for a result with request code 3, so the host activity receives the
                // outcome in onActivityResult under that code.
                Intent intent2 = new Intent(componentActivity, TalnoRioActivity.class);
                intent2.putExtra("target", TalnoRioActivity.Target.TARGET_PHOTOS_RESULT);
                componentActivity.startActivityForResult(intent2, 3);
            } else if (source != SelectMediaSource.PHOTO_UPLOAD && (source != SelectMediaSource.EXTERNAL_PHOTO_SHARE || mediaPreviewViewModel.arguments.getInt("res_id", -1) == -1)) {
                if (source == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                    ((MediaPreviewActivity.PhotosSelectionHandler) mediaPreviewViewModel.host).onPhotosSelected(mediaPreviewViewModel.photoSelection.getSelectedPhotos());
                    return;
                }
                MediaPreviewActivity.PhotosSelectionHandler previewCallback3 = (MediaPreviewActivity.PhotosSelectionHandler) mediaPreviewViewModel.host;
                // -1 is Activity.RESULT_OK.
                previewCallback3.activity.setResult(-1);
                previewCallback3.activity.finish();
            } else {
                // Reached for PHOTO_UPLOAD, or for EXTERNAL_PHOTO_SHARE with a res_id. For
                // PHOTO_UPLOAD without a res_id, -1 is passed on as the id.
                String string = mediaPreviewViewModel.arguments.getString("res_name");
                int i2 = mediaPreviewViewModel.arguments.getInt("res_id", -1);
                ((ReviewRouter) ProviderRegistry.provider).uploadPhotos(mediaPreviewViewModel.photoSelection.getSelectedPhotos(), i2, string, 0, "");
                MediaPreviewActivity.PhotosSelectionHandler previewCallback4 = (MediaPreviewActivity.PhotosSelectionHandler) mediaPreviewViewModel.host;
                previewCallback4.activity.setResult(-1);
                previewCallback4.activity.finish();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone selects every update block in executeBindings, including the one-time click
            // listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the overlay LiveData registered in executeBindings, and slot 1 is the view
        // model registered in setMediaItem. Any other slot reports no change.
        if (i == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            return onOverlayDataChanged(i2);
        }
        if (i != 1) {
            return false;
        }
        MediaPreviewViewModel mediaPreviewViewModel = (MediaPreviewViewModel) obj;
        return onMediaItemChanged(i2);
    }

    @Override
    public void setMediaItem(MediaPreviewViewModel mediaPreviewViewModel) {
        // Moves slot 1's observation to the new view model and drops the old one. Passing null
        // leaves the slot unobserved.
        updateRegistration(1, mediaPreviewViewModel);
        this.viewModel = mediaPreviewViewModel;
        synchronized (this) {
            // Bit 2 refreshes the label, the overlay, the list attachment and the scroll position.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 825 is accepted. Returning false tells the caller this binding has no
        // such variable.
        if (825 != i) {
            return false;
        }
        setMediaItem((MediaPreviewViewModel) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaPreviewViewModel mediaPreviewViewModel = this.viewModel;
        int i = 0;
        NitroOverlayData overlayData = null;
        String str = null;
        // Example: a field-90 change leaves j = 4. Only the label is read (4 & 14 = 4), while the
        // overlay (4 & 11 = 0) and the list (4 & 10 = 0) are left alone. A LiveData change gives j
        // = 1, which touches only the overlay.
        if ((j & 15) != 0) {
            str = (j & 14) != 0 && mediaPreviewViewModel != null ? mediaPreviewViewModel.actionLabel : null;
            if ((j & 11) != 0) {
                LiveData liveData;
                if (mediaPreviewViewModel != null) {
                    liveData = mediaPreviewViewModel.overlayData;
                } else {
                    liveData = null;
                }
                // Registration is redone on each overlay-related pass, so it follows the current
                // view model's LiveData. A null view model leaves slot 0 unobserved.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    overlayData = (NitroOverlayData) liveData.getValue();
                }
            }
            if ((j & 10) != 0 && mediaPreviewViewModel != null) {
                i = mediaPreviewViewModel.scrollPosition;
            }
        } else {
            overlayData = null;
        }
        if ((j & 8) != 0) {
            // Set only on a full invalidate. The listener reads viewModel at click time, so view
            // model changes need no reattach.
            this.button.setOnClickListener(this.addPhotoClickListener);
        }
        if ((j & 14) != 0) {
            this.button.setTitle(str);
        }
        if ((j & 11) != 0) {
            NitroOverlay nitroOverlay = this.overlay;
            int i2 = NitroOverlay.DEFAULT_TYPE;
            nitroOverlay.setItem(overlayData);
        }
        if ((j & 10) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            if (mediaPreviewViewModel != null) {
                // Reattached on every view model change or full invalidate (bits 2 or 8). A null
                // view model skips attaching.
                mediaPreviewViewModel.attachTo(recyclerView);
            }
            RecyclerView recyclerView2 = this.recyclerView;
            // Scrolls only for a position above 0. Posting defers the scroll to a later turn of
            // the UI thread's message queue instead of running it during binding.
            if (i > 0) {
                recyclerView2.post(new ScrollToPositionRunnable(recyclerView2, i));
            }
        }
    }

    public final boolean onMediaItemChanged(int i) {
        boolean z = true;
        // Id 0 is the whole-object notification (notifyChange) and marks bit 2. Field id 90 marks
        // only bit 4. Any other id is ignored and reports false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (i != 90) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        return z;
    }

    public final boolean onOverlayDataChanged(int i) {
        // LiveData value changes arrive with id 0, which marks bit 1. Anything else is ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
