/*
 * Concrete binding for a FrameLayout container layout that tracks a FeedViewModel with one dirty
 * bit. Construction and invalidateAll mark it pending, and a whole-object change reported for
 * local field 0 sets bit 1. executeBindings only clears the flags, so no view is updated from the
 * model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.clevertap.android.sdk.R;

import app.user.profile.feed.FeedViewModel;

public class ContainerBinding extends ContainerBindingBase {
	
	/**
	 * Maps the two view ids to slots 1 and 2 of the array that mapBindings fills; slot 0 holds the
	 * root container.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	// Bit flags of the bound values that still have to be re-evaluated
	public long mDirtyFlags;
	public final FrameLayout container;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.container, 1);
		sViewsWithIds.put(R.id.zalvorix_container, 2);
	}
	
	public ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	
	private ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Init
		super(bindingComponent, root, 1,
				((FrameLayout) bindings[2]),
				((FrameLayout) bindings[1]));
		// All bits start set so hasPendingBindings reports true during construction, until
		// invalidateAll narrows the flags.
		this.mDirtyFlags = -1L;
		this.container = ((FrameLayout) bindings[0]);
		this.container.setTag(null);
		setRootTag(root);
		// Invalidate
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Invalidate Function
	 */
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 marks a full invalidation and replaces any pending bits rather than adding to
			// them.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
			case 0: {
				FeedViewModel changedViewModel = (FeedViewModel) object;
				return markContainerDirty(fieldId);
			}
		}
		return false;
	}
	
	public final boolean markContainerDirty(int fieldId) {
		// Only field id 0, a whole-object change, is tracked; any other id returns false and the
		// change is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (825 == variableId) {
			FeedViewModel boundViewModel = (FeedViewModel) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setViewModel(FeedViewModel viewModel) {
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
