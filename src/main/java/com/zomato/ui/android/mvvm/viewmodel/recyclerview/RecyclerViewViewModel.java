/*
 * Base view model that owns a RecyclerView's layout manager and carries its scroll state across
 * saves. A state passed to the constructor is held until attachTo, which builds a new layout
 * manager, restores the state into it once, then installs the adapter, layout manager and scroll
 * listener. RecyclerViewViewModelState captures the current layout manager's state and writes it
 * to a Parcel.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.lib.utils.rv.ViewModel;

import app.ui.listing.RecyclerViewAttachListener;

public abstract class RecyclerViewViewModel<T extends RecyclerView.Adapter> extends ViewModel implements
        RecyclerViewAttachListener {

    /**
     * Pending state waiting for the next attachTo; it is null once applied.
     */
    public Parcelable savedLayoutState;
    public RecyclerView.LayoutManager layoutManager;

    public RecyclerViewViewModel() {
    }

    public RecyclerViewViewModel(State viewModelState) {
        super(viewModelState);
        // Other State types carry no layout state, so savedLayoutState stays null.
        if (viewModelState instanceof RecyclerViewViewModelState) {
            savedLayoutState = ((RecyclerViewViewModelState) viewModelState).layoutState;
        }
    }

    @Override
    public void attachTo(RecyclerView recycler) {
        layoutManager = createLayoutManager(recycler.getContext());
        if (savedLayoutState != null) {
            layoutManager.onRestoreInstanceState(savedLayoutState);
            // Cleared so a later attach starts the new layout manager at its default position
            // instead of reapplying old state.
            savedLayoutState = null;
        }
        recycler.setAdapter(createAdapter());
        recycler.setLayoutManager(layoutManager);
        // A null listener means none is added.
        if (getScrollListener() != null)
            recycler.addOnScrollListener(getScrollListener());
    }

    public abstract T createAdapter();

    public abstract <LM extends RecyclerView.LayoutManager> LM createLayoutManager(Context context);

    public abstract RecyclerView.OnScrollListener getScrollListener();

    public static class RecyclerViewViewModelState extends ViewModel.State {
        public Parcelable layoutState;

        public RecyclerViewViewModelState(RecyclerViewViewModel viewModel) {
            super();
            // A view model that was never attached has no layout manager, so layoutState stays
            // null and is written as null.
            if (viewModel.layoutManager == null) return;
            layoutState = viewModel.layoutManager.onSaveInstanceState();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(layoutState, flags);
        }

        public RecyclerViewViewModelState(Parcel source) {
            super(source);
            // The LayoutManager class loader lets the parcel rebuild the layout manager's
            // saved-state object.
            layoutState = source.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }

    }
}
