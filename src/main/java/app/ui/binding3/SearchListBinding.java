/*
 * Concrete binding for a search screen that drives a search edit text, a RecyclerView, a progress
 * view, an empty-state text and an included page header from a TalnoRioSearchViewModel. It watches
 * two observables: the view model under local id 1, and its searchBar under local id 0, which
 * executeBindings re-registers whenever the view-model or header bits are dirty. Field changes
 * become bits in mDirtyFlags, and requestRebind schedules executeBindings. That pass reads only
 * the fields whose masks match, pushes them to the views, and finally runs the header binding.
 */
package app.ui.binding3;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.talnorio.search.TalnoRioSearchViewModel;
import app.ui.binding2.PageHeaderBinding;
import ui.pageheader.PageHeaderViewModel;
import com.application.zomato.R;

public class SearchListBinding extends SearchListBindingBase {
	
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	
	// Bit flags of the bound values that still have to be re-evaluated
	public long mDirtyFlags;
	public final LinearLayout mboundView0;
	
	public final NitroTextView mboundView2;
	
	public final PageHeaderBinding pageHeader;
	
	public final ZProgressView progressView;
	
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		// Slot 0, the root LinearLayout, contains the page_header_layout include, whose binding
		// fills slot 5; no views are looked up by id.
		sIncludes.setIncludes(0, new String[] { "page_header_layout" }, new int[] { 5 },
				new int[] { R.layout.page_header_layout });
	}
	
	public SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
	}
	
	private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Init
		super(bindingComponent, root, 2,
				((SecondarySearchEditText) bindings[1]),
				((RecyclerView) bindings[3]));
		// All bits start set so the binding counts as pending until invalidateAll narrows the
		// flags to 32.
		this.mDirtyFlags = -1L;
		this.searchEditText.setTag(null);
		this.pageHeader = ((PageHeaderBinding) bindings[5]);
		setContainedBinding(this.pageHeader);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.mboundView2 = ((NitroTextView) bindings[2]);
		this.mboundView2.setTag(null);
		this.progressView = ((ZProgressView) bindings[4]);
		this.progressView.setTag(null);
		this.recyclerView.setTag(null);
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
		if (this.pageHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Invalidate Function
	 */
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 32 lies inside every mask in executeBindings. It is also the only bit that triggers
			// setSearchMode(true), so search mode is applied only on a full invalidation such as
			// construction.
			this.mDirtyFlags = 32L;
		}
		this.pageHeader.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
			case 0: {
				PageHeaderViewModel changedSearchBar = (PageHeaderViewModel) object;
				return markStateDirty(fieldId);
			}
			case 1: {
				TalnoRioSearchViewModel changedViewModel = (TalnoRioSearchViewModel) object;
				return markViewModelDirty(fieldId);
			}
		}
		return false;
	}
	
	/**
	 * Bit 1 appears only in mask 35, so a whole-object change on the registered searchBar just
	 * passes it to the page header again.
	 */
	public final boolean markStateDirty(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Dirty Setting
	 */
	public final boolean markViewModelDirty(int fieldId) {
		// Field 0 sets bit 2, which every mask includes. 583 sets bit 4 (loadingNearby), 412 sets
		// bit 8 (showEmptyState) and 355 sets bit 16 (loadingSearch); any other id returns false.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		if (fieldId == 583) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}
			return true;
		}
		if (fieldId == 412) {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
			}
			return true;
		}
		if (fieldId == 355) {
			synchronized (this) {
				this.mDirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.pageHeader.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (825 == variableId) {
			setViewModel(((TalnoRioSearchViewModel) variable));
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setViewModel(
			TalnoRioSearchViewModel ViewModel) {
		// Moves the local id 1 registration to the new model so its property changes reach
		// onFieldChange. Bit 2 then refreshes every view-model-driven view.
		updateRegistration(1, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(825);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		boolean pageHeaderVieShowEmptyBoolean = false;
		PageHeaderViewModel pageHeaderVieSearchBarPageHeaderViiewModel = null;
		TextWatcher viewModelSearchViewModelSearchWatcher = null;
		int pageHeaderVieShowEmptyBooleanViewGONEViewVISIBLE = 0;
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		boolean viewModelLoadingSearchBoolean1 = false;
		TalnoRioSearchViewModel ViewModel = this.viewModel;
		int viewModelLoadingSearchBooleanViewVISIBLEViewGONE = 0;
		boolean viewModelLoadingNearbyBoolean = false;
		// Example: when loadingSearch changes, field 355 is reported and dirtyFlags becomes 16. 16
		// & 50 is non-zero and every other mask misses, so only the progress view's visibility is
		// recomputed: VISIBLE when true, GONE when false.
		if (((dirtyFlags & 63L) != 0)) {
			if (((dirtyFlags & 50L) != 0)) {
				if (ViewModel != null) {
					viewModelLoadingSearchBoolean1 = ViewModel.loadingSearch;
				}
				if ((((dirtyFlags & 50L) != 0))) {
					if (viewModelLoadingSearchBoolean1) {
						dirtyFlags |= 128L;
					} else {
						dirtyFlags |= 64L;
					}
				}
				viewModelLoadingSearchBooleanViewVISIBLEViewGONE = viewModelLoadingSearchBoolean1 ? View.VISIBLE
						: View.GONE;
			}
			if (((dirtyFlags & 34L) != 0)) {
				if (ViewModel != null) {
					viewModelSearchViewModelSearchWatcher = ViewModel.searchWatcher;
				}
			}
			if (((dirtyFlags & 38L) != 0)) {
				if (ViewModel != null) {
					viewModelLoadingNearbyBoolean = ViewModel.loadingNearby;
				}
			}
			if (((dirtyFlags & 35L) != 0)) {
				if (ViewModel != null) {
					pageHeaderVieSearchBarPageHeaderViiewModel = ViewModel.searchBar;
				}
				// Re-registering follows whichever searchBar the current model holds; with a null
				// view model, null is registered and later handed to the header.
				updateRegistration(0, pageHeaderVieSearchBarPageHeaderViiewModel);
			}
			if (((dirtyFlags & 42L) != 0)) {
				if (ViewModel != null) {
					pageHeaderVieShowEmptyBoolean = ViewModel.showEmptyState;
				}
				if ((((dirtyFlags & 42L) != 0))) {
					if (pageHeaderVieShowEmptyBoolean) {
						dirtyFlags |= 512L;
					} else {
						dirtyFlags |= 256L;
					}
				}
				// showEmptyState true shows the empty-state text; false hides it with GONE.
				pageHeaderVieShowEmptyBooleanViewGONEViewVISIBLE = pageHeaderVieShowEmptyBoolean ? View.VISIBLE
						: View.GONE;
			}
		}
		if (((dirtyFlags & 38L) != 0)) {
			this.searchEditText.setLoaderVisible(viewModelLoadingNearbyBoolean);
		}
		if (((dirtyFlags & 32L) != 0)) {
			this.searchEditText.setSearchMode(true);
		}
		if (((dirtyFlags & 34L) != 0)) {
			ZEditTextFinal editText = this.searchEditText;
			editText.textWatcher = viewModelSearchViewModelSearchWatcher;
			editText.debounce = true;
			RecyclerView boundRecyclerView = this.recyclerView;
			// The recycler is attached only when the view model is new or everything is
			// invalidated, not on single field changes, and never when the view model is null.
			if (ViewModel != null) {
				ViewModel.attachTo(boundRecyclerView);
			}
		}
		if (((dirtyFlags & 35L) != 0)) {
			this.pageHeader.setHeaderData(pageHeaderVieSearchBarPageHeaderViiewModel);
		}
		if (((dirtyFlags & 42L) != 0)) {
			this.mboundView2.setVisibility(pageHeaderVieShowEmptyBooleanViewGONEViewVISIBLE);
		}
		if (((dirtyFlags & 50L) != 0)) {
			this.progressView.setVisibility(viewModelLoadingSearchBooleanViewVISIBLEViewGONE);
		}
		// The included header's pending bindings run last, after setHeaderData has given it its
		// model.
		ViewDataBinding.executeBindingsOn(this.pageHeader);
	}
}
