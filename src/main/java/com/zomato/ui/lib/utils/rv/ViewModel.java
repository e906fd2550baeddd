package com.zomato.ui.lib.utils.rv;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * Base of the data-bound view models: observable for bindings (notifyPropertyChanged), told of its
 * screen's start, stop and destroy, and built either fresh or from a saved {@link State}.
 */
public abstract class ViewModel extends BaseObservable {

    public ViewModel() {
    }

    /**
     * Builds the model from a saved state; the base model keeps nothing, subclasses read their own
     * state type.
     */
    public ViewModel(State state) {
    }

    /**
     * The screen has built the model (an activity after binding its views to it): the model loads
     * what it shows. Nothing to do unless a subclass loads something.
     */
    public void setup() {
    }

    /** The screen started; nothing to do unless a subclass listens. */
    public void onStart() {
    }

    /** The screen resumed; nothing to do unless a subclass listens. */
    public void onResume() {
    }

    /** The screen stopped; nothing to do unless a subclass listens. */
    public void onStop() {
    }

    /** The screen is destroyed; nothing to do unless a subclass holds resources. */
    public void onDestroy() {
    }

    /**
     * The saved state of a view model. The base state holds no fields, so it writes nothing;
     * subclasses add theirs and write and read them in the same order.
     */
    public static class State implements Parcelable {

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        public State() {
        }

        public State(Parcel source) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
