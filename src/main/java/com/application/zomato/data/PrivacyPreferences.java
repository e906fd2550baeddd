/*
 * Stores whether the user is hidden from search engines as the int from "se_hidden", and carries
 * it across Android Parcels and Java serialization. writeToParcel writes that single int and the
 * Parcel constructor, reached through CREATOR, reads it back, so the two must stay in step.
 */
package com.application.zomato.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivacyPreferences implements Serializable, Parcelable {
    @Expose
    @SerializedName("se_hidden")
    private int searchEngineHidden = 0;

    public PrivacyPreferences() {

    }

    public PrivacyPreferences(PrivacyPreferences privacyPreferences) {
        this.searchEngineHidden = privacyPreferences.searchEngineHidden;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their searchEngineHidden ints match; any other type, or
        // null, gives false.
        if (o instanceof PrivacyPreferences) {
            PrivacyPreferences privacyPreferences = (PrivacyPreferences) o;
            return searchEngineHidden == privacyPreferences.searchEngineHidden;
        }
        return false;
    }

    /**
     * True only when the stored value is exactly 1; 0, 2 or -1 all give false.
     */
    public boolean isSearchEngineHidden() {
        return (1 == searchEngineHidden);
    }

    public void setSearchEngineHidden(int searchEngineHidden) {
        this.searchEngineHidden = searchEngineHidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(searchEngineHidden);
    }

    public static final Parcelable.Creator<PrivacyPreferences> CREATOR = new Parcelable.Creator<PrivacyPreferences>() {
        public PrivacyPreferences createFromParcel(Parcel in) {
            return new PrivacyPreferences(in);
        }

        public PrivacyPreferences[] newArray(int size) {
            return new PrivacyPreferences[size];
        }
    };

    public PrivacyPreferences(Parcel parcel) {
        searchEngineHidden = parcel.readInt();
    }
}
