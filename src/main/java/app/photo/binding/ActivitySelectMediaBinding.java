/*
 * Binds a media-selection screen to a MediaSelectViewModel. setModel registers the model for
 * change callbacks, and onFieldChange and onModelChange turn each changed field id into a bit of
 * dirtyFlags. executeBindings later reads the model and pushes title, count text, sizes,
 * visibilities, listeners and an animated action button into the views whose bits are set.
 * dirtyFlags is shared with those callbacks and guarded by synchronized(this), and invalidateAll
 * sets the bit that forces a full pass. A tap on the action button comes back through
 * _internalCallbackOnClick, which either leaves selecting mode or opens the media preview with an
 * analytics event and a Bundle.
 */
package app.photo.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.core.click.listener.ClickListener;
import app.mediapicker.select.MediaSelectViewModel;
import app.permission.PermissionChecker;
import app.ui.listeners.IndexedClickListener;
import app.ui.view2.ViewBindings;
import app.ui.view2.VisibilityAnimationListener;
import app.utils.ResourceHelper;

import com.zomato.library.mediakit.R;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.CameraPreview;
import com.zomato.library.mediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class ActivitySelectMediaBinding extends SelectMediaBinding implements IndexedClickListener.ClickCallback {

    /**
     * Created on the first bind that has a model and reused afterwards; each such bind stores the
     * current model in it.
     */
    public OpenAlbumClickListener openAlbumListener;

    /**
     * Pending-update bits: 0x1 for a new model or a whole-model change, 0x2 to 0x80 for one
     * observed field id each (see onModelChange), 0x100 for full invalidation. Starts at -1, all
     * bits, until the constructor's invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1;

    public final FrameLayout rootLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout albumSelector;

    public final ZTextView selectedCountView;

    public final FrameLayout previewContainer;

    public final FrameLayout previewOverlay;

    public final View.OnClickListener buttonClickListener;

    public ActivitySelectMediaBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 11 views into an array indexed 0 to 10, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ActivitySelectMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 9, 6, 10 and 8 go to the base class as title, button, camera preview, empty
        // view and recycler view. One local field, the model at index 0, is observed, and each
        // view's tag is cleared once it is taken.
        super(bindingComponent, root, 1, (ZTextView) bindings[3], (ZButton) bindings[9], (CameraPreview) bindings[6],
                (NoContentView) bindings[10], (RecyclerView) bindings[8]);
        this.title.setTag(null);
        this.button.setTag(null);
        this.cameraPreview.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.albumSelector = (LinearLayout) bindings[2];
        this.albumSelector.setTag(null);
        this.selectedCountView = (ZTextView) bindings[4];
        this.selectedCountView.setTag(null);
        this.previewContainer = (FrameLayout) bindings[5];
        this.previewContainer.setTag(null);
        this.previewOverlay = (FrameLayout) bindings[7];
        this.previewOverlay.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Built with this binding as its callback and source id 1. It is attached to the button
        // only when bit 0x100 is pending, and taps arrive in _internalCallbackOnClick.
        this.buttonClickListener = new IndexedClickListener(this, 1);
        // Sets 0x100 so the first executeBindings binds every view, including the button's click
        // listener, which no other bit sets.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 825 is accepted; any other id returns false.
        if (825 == variableId) {
            setModel((MediaSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MediaSelectViewModel model) {
        // Registers the model as local field 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);

        this.model = model;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model refreshes all
            // model-driven views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Maps one of eight field ids to a single dirty bit and returns true; id 0, the whole object,
     * sets 0x1, which every mask contains. For example, id 603 sets 0x8, and only the 0x109 mask,
     * the selected-count text, picks it up. Unknown ids return false and schedule nothing.
     */
    public final boolean onModelChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 456) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 603) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 480) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MediaSelectViewModel changed = (MediaSelectViewModel) object;
        return onModelChange(fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaSelectViewModel model = this.model;
        int contentVisibility = View.VISIBLE;
        boolean hasSelection;
        int previewTranslationY;
        int emptyVisibility;
        ClickListener modelClickListener;
        OpenAlbumClickListener openAlbumListener;
        String modelTitle;
        int columnWidth;
        View.OnTouchListener modelTouchListener;
        String modelActionLabel;
        String selectedCountText;

        // 0x1ff is the union of all stored bits; with none set, every value falls to the defaults
        // in the else branch.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // With a null model the listeners stay null, which clears the album selector's
            // listeners further down.
            if ((dirtyFlags & 0x101L) != 0 && model != null) {
                modelTouchListener = model.touchListener;
                modelClickListener = model.clickListener;
                openAlbumListener = this.openAlbumListener;
                if (openAlbumListener == null) {
                    openAlbumListener = new OpenAlbumClickListener();
                    this.openAlbumListener = openAlbumListener;
                }
                openAlbumListener.model = model;
            } else {
                modelTouchListener = null;
                modelClickListener = null;
                openAlbumListener = null;
            }
            // Negated offset: a scrollOffset of 120 gives a translationY of -120, moving the
            // preview container up 120 pixels.
            previewTranslationY = (dirtyFlags & 0x111L) != 0 && model != null ? -model.scrollOffset : 0;
            modelTitle = (dirtyFlags & 0x105L) != 0 && model != null ? model.title : null;
            // A count of zero leaves the text null, one uses the singular string, and any other
            // count, for example 3, is passed as the argument of the plural string.
            if ((dirtyFlags & 0x109L) != 0 && model != null) {
                int selectedCount = model.selectedCount;
                if (selectedCount != 0) {
                    if (selectedCount == 1) {
                        selectedCountText = ResourceHelper.getString(R.string.one_photo_selected);
                    } else {
                        selectedCountText = ResourceHelper.getStringWithArg(R.string.multiple_photos_selected, selectedCount);
                    }
                } else {
                    selectedCountText = null;
                }
            } else {
                selectedCountText = null;
            }
            if ((dirtyFlags & 0x181L) != 0 && model != null) {
                hasSelection = model.hasSelection;
            } else {
                hasSelection = false;
            }
            columnWidth = (dirtyFlags & 0x121L) != 0 && model != null ? model.columnWidth : 0;
            modelActionLabel = (dirtyFlags & 0x141L) != 0 && model != null ? model.actionLabel : null;
            // Recomputed for bit 0x2 (field id 456), a new model or full invalidation; the check
            // casts model.context to Activity.
            long permissionFlags = dirtyFlags & 0x103L;
            if (permissionFlags != 0) {
                boolean permissionGranted;
                if (model != null) {
                    permissionGranted = PermissionChecker.hasStoragePermission((Activity) model.context);
                } else {
                    permissionGranted = false;
                }
                if (permissionFlags != 0) {
                    // mark which branch of the permission check was taken
                    long flagsWithBranch;
                    long branchFlag;
                    // These extra bits go only into the local copy, since the stored dirtyFlags
                    // was already cleared.
                    if (permissionGranted) {
                        flagsWithBranch = dirtyFlags | 0x400L;
                        branchFlag = 4096L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x200L;
                        branchFlag = 2048L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                // Worked through: when granted, contentVisibility becomes VISIBLE and
                // emptyVisibility GONE; when not granted, contentVisibility is GONE and
                // emptyVisibility VISIBLE. Exactly one of the content layout and the empty view
                // shows.
                int grantedVisibility = permissionGranted ? View.VISIBLE : View.GONE;
                if (permissionGranted) {
                    contentVisibility = View.GONE;
                }
                emptyVisibility = contentVisibility;
                contentVisibility = grantedVisibility;
            } else {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            modelActionLabel = null;
            openAlbumListener = null;
            modelTouchListener = null;
            modelTitle = null;
            modelClickListener = null;
            columnWidth = 0;
            selectedCountText = null;
            hasSelection = false;
            contentVisibility = View.VISIBLE;
            emptyVisibility = View.VISIBLE;
            previewTranslationY = 0;
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        // The button's click listener does not depend on the model, so it is bound only on full
        // invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.button, modelActionLabel);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            View buttonView = this.button;
            // slide the button in or out only when its visibility has to change
            if ((buttonView.getVisibility() != 8 || hasSelection) && (buttonView.getVisibility() != 0 || !hasSelection)) {
                // Reached unless the button is already GONE with no selection or VISIBLE with a
                // selection; an INVISIBLE button always animates. Showing slides it from
                // bottomSpace pixels down up to 0, and hiding slides it from 0 down to
                // bottomSpace, over 200 ms.
                int bottomSpace = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_dummy_bottom_space);
                float fromY = hasSelection ? bottomSpace : 0.0F;
                float toY;
                if (hasSelection) {
                    toY = 0.0F;
                } else {
                    toY = bottomSpace;
                }
                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, fromY, toY);
                animation.setDuration(200L);
                animation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
                animation.setAnimationListener(new VisibilityAnimationListener(buttonView, hasSelection));
                buttonView.startAnimation(animation);
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            ViewBindings.setSquareSize(this.cameraPreview, columnWidth);
            ViewBindings.setSquareSize(this.previewContainer, columnWidth);
            ViewBindings.setSquareSize(this.previewOverlay, columnWidth);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.emptyView.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // attachTo is skipped for a null model, while the album listeners and the empty view's
            // grant-permission button are still rebound with null.
            this.albumSelector.setOnClickListener(openAlbumListener);
            this.albumSelector.setOnTouchListener(modelTouchListener);
            NoContentView emptyView = this.emptyView;
            String grantPermissionText = emptyView.getResources().getString(R.string.grant_permission);
            emptyView.setCustomButton(grantPermissionText, modelClickListener);
            RecyclerView recyclerView = this.recyclerView;
            if (model != null) {
                model.attachTo(recyclerView);
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.selectedCountView, selectedCountText);
        }
        // setTranslationY exists only from API 11, hence the runtime SDK check.
        if ((dirtyFlags & 0x111L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.previewContainer.setTranslationY(previewTranslationY);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: 0x100 alone already falls under every mask, so earlier bits would
            // add nothing.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        MediaSelectViewModel model = this.model;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            // In selecting mode a tap only leaves that mode. Otherwise the preview opens only when
            // a navigator is set, and with no model the tap does nothing.
            if (model.selecting) {
                model.setSelecting(false);
            } else if (model.previewNavigator != null) {
                // The bundle always carries the source, and getSource() has to be non-null here
                // because ordinal() is called on it.
                Bundle bundle = new Bundle();
                SelectMediaSource source = model.getSource();
                bundle.putSerializable("source", source);
                // the source position decides which screen part is reported
                int ordinal = source.ordinal();
                // Ordinals 0, 3 and 4 report navigation_bar as the screen part, 1 and 2 report an
                // empty one, and any higher ordinal logs no event.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        AnalyticsTracker.trackEvent("proceed_gallery_upload", "gallery_page", "", "", "button_tap");
                    } else if (ordinal == 3 || ordinal == 4) {
                        AnalyticsTracker.trackEvent("proceed_gallery_upload", "gallery_page", "navigation_bar", "", "button_tap");
                    }
                } else {
                    AnalyticsTracker.trackEvent("proceed_gallery_upload", "gallery_page", "navigation_bar", "", "button_tap");
                }
                // Photo uploads add res_name and res_id from the model's arguments and pass 2 to
                // openMediaPreview; every other source passes 6969 without them.
                if (source == SelectMediaSource.PHOTO_UPLOAD) {
                    bundle.putString("res_name", model.arguments.getString("res_name"));
                    bundle.putInt("res_id", model.arguments.getInt("res_id"));
                    SelectMediaActivity.PreviewNavigator navigator = model.previewNavigator;
                    navigator.openMediaPreview(bundle, 2);
                } else {
                    SelectMediaActivity.PreviewNavigator navigator = model.previewNavigator;
                    navigator.openMediaPreview(bundle, 6969);
                }
            }
        }
    }

    /**
     * Set on the album selector; each bind stores the model in it, and a tap starts
     * SelectAlbumActivity from the tapped view's context.
     */
    public static class OpenAlbumClickListener implements View.OnClickListener {
        public MediaSelectViewModel model;

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            context.startActivity(new Intent(context, SelectAlbumActivity.class));
        }
    }
}
