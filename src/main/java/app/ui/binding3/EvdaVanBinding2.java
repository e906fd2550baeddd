package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.evdaVan.viewModel.EvdaVanViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

/**
 * Binding of activity_editorial_review, the layout that {@link EvdaVanBinding} binds. The layout
 * binds no expression here: its views sit in slots 1 to 8 in the order the base takes them (the
 * header, button container and status bar stand-in, 9 to 11, by id), a new value schedules a pass,
 * which attaches it to the page's list (the video container); the included header binding is passed on. Dirty bits: 0x1
 * is a new value, 0x2 a full rebind.
 */
public class EvdaVanBinding2 extends EvdaVanBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The editorial header (slot 4) is included in the content layout (slot 1).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_editorial_review_header"}, new int[]{4},
                new int[]{R.layout.layout_editorial_review_header});
        // The header, the button container and the status bar stand-in are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.button_container, 10);
        sViewsWithIds.put(R.id.dummyStatusBar, 11);
    }

    public long mDirtyFlags = -1L;

    public EvdaVanBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EvdaVanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (RelativeLayout) bindings[3],
                (ViewDataBindingBase) bindings[4],
                (ImageView) bindings[5],
                (Container) bindings[6],
                (ZIconFontTextView) bindings[7],
                (Toolbar) bindings[8],
                (View) bindings[9],
                (View) bindings[10],
                (View) bindings[11]);
        setContainedBinding(this.containedBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(EvdaVanViewModel evdaVanViewModel) {
        this.viewModel = evdaVanViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return containedBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variable id is not known here; callers use the setter.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model (new, or on a full rebind) lists its items in the page's list.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModel.attachTo(videoContainer);
        }
        executeBindingsOn(containedBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
