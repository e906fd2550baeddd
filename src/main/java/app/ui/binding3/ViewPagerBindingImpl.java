/*
 * Binds a PagerViewModel to a pager row made of a pager whose swiping can be switched off, two
 * arrow icons whose visibility follows the model, and an indicator. Model swaps and field
 * notifications OR bits into mDirtyFlags. executeBindings snapshots and clears them under the
 * lock, then, as the matching bits require, sets swipeability, the page listener, the adapter and
 * arrow visibility, and posts a scroll to the current position. Arrow clicks come back through
 * _internalCallbackOnClick, which writes loading and position into the model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.restaurant.media.adapter.PhotoPagerAdapter;
import app.restaurant.pager.PagerPageListener;
import app.restaurant.pager.PagerViewModel;
import app.ui.view2.PageScrollRunnable;
import app.widget.PositionClickListener;
import com.application.zomato.R;
import com.library.zomato.ordering.login.ViewPagerIndicator;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public class ViewPagerBindingImpl extends ViewPagerBinding implements PositionClickListener.ClickCallback {

    /**
     * Only the indicator is found by id, at slot 4; slots 0 to 3 come from binding tags.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 64.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout container;
    public final View.OnClickListener prevClickListener;
    public final View.OnClickListener nextClickListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.indicator, 4);
    }

    public ViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view2) {
        this(bindingComponent2, view2, ViewDataBinding.mapBindings(bindingComponent2, view2, 5, null, viewIdMap));
    }

    // Views are looked up once and handed to the base constructor.
    private ViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view2, Object[] bindings) {
        // One observable slot, used for the view model at local field id 0.
        super(bindingComponent2, view2, 1,
                (IconFont) bindings[3],
                (IconFont) bindings[2],
                (ViewPagerIndicator) bindings[4],
                (NoSwipeViewPager) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.pager.setTag(null);
        setRootTag(view2);
        // The listeners are created once and reused on every bind; their ids 1 and 2 match the
        // cases in _internalCallbackOnClick.
        this.prevClickListener = new PositionClickListener(this, 1);
        this.nextClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 lies in every mask in executeBindings and is the only bit that reaches the
            // click-listener block (mask 0x40).
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        // 825 is the id setViewModel notifies, so a generic setVariable call with it reaches the
        // typed setter.
        if (825 == variableId) {
            setViewModel((PagerViewModel)variable);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setViewModel(PagerViewModel viewModel) {
        // Registers the model at local field id 0, the only case onFieldChange handles.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = handleFieldChange((PagerViewModel) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean handleFieldChange(PagerViewModel model, int fieldId) {
        // Bit layout: 1 for a model swap or field 0, 2 for field 422, 4 for 469, 8 for 676, 16 for
        // 464, 32 for 463, and 64 for invalidateAll only.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 422) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 469) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 676) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 464) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 463) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagerViewModel viewModel = this.viewModel;
        boolean enabled = false;
        boolean vmHasPrevious = false;
        PagerPageListener pageListener = null;
        PhotoPagerAdapter adapter = null;
        int leftVisibility = View.VISIBLE;
        boolean loading = false;
        int pos = 0;
        boolean vmHasNext = false;
        int rightVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x41 = 1 | 64: swipe state and a new PagerPageListener are built only on a model
            // swap or a full bind, so each such bind installs a fresh listener instance.
            if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    enabled = viewModel.getEnabled();
                    // read new PagerPageListener(viewModel)
                    pageListener = new PagerPageListener(viewModel);
                }
            }
            // 0x45 adds bit 4, so a field-469 notification also resets the adapter.
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    adapter = viewModel.getAdapter();
                }
            }
            // 0x61 adds bit 32 (field 463); e.g. hasPrevious false gives GONE for the left icon,
            // and a null model also leaves it GONE.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasPrevious
                    vmHasPrevious = viewModel.getHasPrevious();
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmHasPrevious) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                leftVisibility = vmHasPrevious ? View.VISIBLE : View.GONE;
            }
            // 0x4b = 1 | 2 | 8 | 64, so fields 422 and 676 both reread loading and position
            // together.
            if ((dirtyFlags & 0x4bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                    // read viewModel.position
                    pos = viewModel.getPosition();
                }
            }
            // 0x51 adds bit 16 (field 464) for the right icon; hasNext false or a null model hides
            // it.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasNext
                    vmHasNext = viewModel.getHasNext();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmHasNext) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                rightVisibility = vmHasNext ? View.VISIBLE : View.GONE;
            }
        }
        // Runs only on a full invalidation, which includes the constructor's first bind, so the
        // listeners are set once and stay in place across later model swaps.
        if ((dirtyFlags & 0x40L) != 0) {

            this.leftIcon.setOnClickListener(this.nextClickListener);
            this.rightIcon.setOnClickListener(this.prevClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.leftIcon.setVisibility(leftVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.rightIcon.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.pager.setSwipeable(enabled);
            // A null model passes false and a null listener here.
            this.pager.setOnPageChangeListener(pageListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Field 469 or a model swap replaces the adapter; a null model sets it to null.
            this.pager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            NoSwipeViewPager p = this.pager;
            // Posting defers the scroll to the view's message queue, after the adapter change
            // above has taken effect; each matching bind queues a new runnable.
            Runnable pageScrollRunnable = new PageScrollRunnable(p, pos, loading);
            p.post(pageScrollRunnable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean hasVM = false;
        switch (sourceId) {
            // Source 1 (prevClickListener) sets loading and position 1, and source 2
            // (nextClickListener) sets loading and position -1; both do nothing without a model.
            case 1: {
                PagerViewModel viewModel = this.viewModel;
                hasVM = viewModel != null;


                if (hasVM) {
                    viewModel.setLoading(true);
                    viewModel.setPosition(1);
                }
                break;
            }
            case 2: {
                PagerViewModel viewModel = this.viewModel;
                hasVM = viewModel != null;


                if (hasVM) {
                    viewModel.setLoading(true);
                    viewModel.setPosition(-1);
                }
                break;
            }
        }
    }
}
