/*
 * Carries a RecyclerView's saved state alongside a ViewModel. The view model constructor copies
 * savedRecyclerState from a RecyclerViewViewModelState when one is passed in. The nested State
 * subclass moves that Parcelable through a Parcel.
 */
package payments.zomato.ui.android.mvvm.viewmodel.recyclerview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.zomato.ui.lib.utils.rv.ViewModel;

public abstract class RecyclerViewViewModel<T extends RecyclerView.Adapter> extends ViewModel {

    public Parcelable savedRecyclerState;

    public RecyclerViewViewModel() {

    }

    public RecyclerViewViewModel(State state) {
        super(state);

        // Any State that is not a RecyclerViewViewModelState leaves savedRecyclerState null.
        if(state instanceof RecyclerViewViewModelState) {
            RecyclerViewViewModelState recyclerViewViewModelState = (RecyclerViewViewModelState) state;
            savedRecyclerState = recyclerViewViewModelState.savedRecyclerState;
        }

    }

    public static class RecyclerViewViewModelState extends State {

        /**
         * Recycler state to be saved and restored all-the-while the lifecycle of this ViewModel.
         */
        public Parcelable savedRecyclerState;

        /**
         * This constructor only checks model for null; savedRecyclerState stays null until it is
         * assigned directly.
         */
        public RecyclerViewViewModelState(RecyclerViewViewModel model) {
            Objects.requireNonNull(model);
        }

        public RecyclerViewViewModelState(Parcel in) {
            super(in);
            // The state is read with the RecyclerView.LayoutManager class loader, after super(in)
            // has consumed its part of the parcel.
            savedRecyclerState = in.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(savedRecyclerState, flags);
        }
    }
}
