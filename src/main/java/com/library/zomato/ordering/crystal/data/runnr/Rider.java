/*
 * Carries a rider's name, photo, phone, location, status and display texts, which Gson fills from
 * the JSON keys in each field's annotation or which the nested Builder assembles. To pass a Rider
 * between Android components as a Parcel, writeToParcel and the Parcel constructor must handle the
 * same nine fields in the same order, and CREATOR connects the two. Java serialization is also
 * available and covers every field. rating, description and deliveriesDisplayText are not carried
 * by the Builder or the Parcel path, so a Rider rebuilt from a Parcel has rating 0 and null for
 * those two strings.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rider implements Parcelable, Serializable {
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("coordinates_valid")
    private long mCoordinatesValid;

    @Expose
    @SerializedName("image")
    private String mImage;

    /**
     * The explicit 0 defaults apply whenever the no-argument constructor runs, including when Gson
     * builds the object. JSON without latitude or longitude therefore yields 0.0 for both.
     */
    @Expose
    @SerializedName("latitude")
    private double mLatitude = 0;

    @Expose
    @SerializedName("longitude")
    private double mLongitude = 0;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("name_display_text")
    private String mNameDisplayText;

    @Expose
    @SerializedName("description")
    private String mDescription;

    public String getDescription() {
        return mDescription;
    }

    @Expose
    @SerializedName("phone")
    private String mPhone;

    @Expose
    @SerializedName("deliveries_display_text")
    private String deliveriesDisplayText;

    @Expose
    @SerializedName("phone_display_text")
    private String mPhoneDisplayText;

    @Expose
    @SerializedName("status")
    private String mStatus;

    public long getCoordinatesValid() {
        return mCoordinatesValid;
    }

    public String getImage() {
        return mImage;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getNameDisplayText() {
        return mNameDisplayText;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPhoneDisplayText() {
        return mPhoneDisplayText;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getDeliveriesDisplayText() {
        return deliveriesDisplayText;
    }

    /**
     * Mutable builder for the nine Parcel fields. Each with method stores one value and returns
     * this so calls can chain, as in new Builder().withName(name).withLatitude(lat).build().
     */
    public static class Builder {
        private long mCoordinatesValid;
        private String mImage;
        private double mLatitude;
        private double mLongitude;
        private String mName;
        private String mNameDisplayText;
        private String mPhone;
        private String mPhoneDisplayText;
        private String mStatus;

        /**
         * Creates a new Rider on every call and copies the builder's current values into it, so
         * one builder can produce several independent riders. Fields never set stay 0, 0.0 or
         * null.
         */
        public Rider build() {
            Rider rider = new Rider();
            rider.mCoordinatesValid = mCoordinatesValid;
            rider.mImage = mImage;
            rider.mLatitude = mLatitude;
            rider.mLongitude = mLongitude;
            rider.mName = mName;
            rider.mNameDisplayText = mNameDisplayText;
            rider.mPhone = mPhone;
            rider.mPhoneDisplayText = mPhoneDisplayText;
            rider.mStatus = mStatus;
            return rider;
        }

        public Builder withCoordinatesValid(long coordinatesValid) {
            mCoordinatesValid = coordinatesValid;
            return this;
        }

        public Builder withImage(String image) {
            mImage = image;
            return this;
        }

        public Builder withLatitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder withLongitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public Builder withName(String name) {
            mName = name;
            return this;
        }

        public Builder withNameDisplayText(String nameDisplayText) {
            mNameDisplayText = nameDisplayText;
            return this;
        }

        public Builder withPhone(String phone) {
            mPhone = phone;
            return this;
        }

        public Builder withPhoneDisplayText(String phoneDisplayText) {
            mPhoneDisplayText = phoneDisplayText;
            return this;
        }

        public Builder withStatus(String status) {
            mStatus = status;
            return this;
        }
    }

    /**
     * Prints the same nine fields as the Parcel format, with string values in single quotes, so a
     * null string shows as 'null'. rating, description and deliveriesDisplayText are not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Rider{mCoordinatesValid=")
                .append(mCoordinatesValid)
                .append(", mImage='")
                .append(mImage)
                .append('\'')
                .append(", mLatitude=")
                .append(mLatitude)
                .append(", mLongitude=")
                .append(mLongitude)
                .append(", mName='")
                .append(mName)
                .append('\'')
                .append(", mNameDisplayText='")
                .append(mNameDisplayText)
                .append('\'')
                .append(", mPhone='")
                .append(mPhone)
                .append('\'')
                .append(", mPhoneDisplayText='")
                .append(mPhoneDisplayText)
                .append('\'')
                .append(", mStatus='")
                .append(mStatus)
                .append('\'')
                .append('}');
        return sb.toString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one long, one string, two doubles and five strings. Rider(Parcel) reads them back in
     * exactly this order, so changing a write here without the matching read shifts every later
     * value. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mCoordinatesValid);
        dest.writeString(this.mImage);
        dest.writeDouble(this.mLatitude);
        dest.writeDouble(this.mLongitude);
        dest.writeString(this.mName);
        dest.writeString(this.mNameDisplayText);
        dest.writeString(this.mPhone);
        dest.writeString(this.mPhoneDisplayText);
        dest.writeString(this.mStatus);
    }

    /**
     * This constructor has to be declared because the Parcel constructor exists. Gson and the
     * Builder both go through it, so the field initializers run for them.
     */
    public Rider() {
    }

    /**
     * Mirrors writeToParcel step for step and assumes the Parcel is positioned at the start of a
     * Rider written by that method.
     */
    public Rider(Parcel in) {
        this.mCoordinatesValid = in.readLong();
        this.mImage = in.readString();
        this.mLatitude = in.readDouble();
        this.mLongitude = in.readDouble();
        this.mName = in.readString();
        this.mNameDisplayText = in.readString();
        this.mPhone = in.readString();
        this.mPhoneDisplayText = in.readString();
        this.mStatus = in.readString();
    }

    /**
     * Android looks up a static field with this name to recreate Riders from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<Rider> CREATOR = new Parcelable.Creator<Rider>() {
        @Override
        public Rider createFromParcel(Parcel source) {
            return new Rider(source);
        }

        @Override
        public Rider[] newArray(int size) {
            return new Rider[size];
        }
    };

    public int getRating() {
        return rating;
    }

    /**
     * Besides JSON and Java serialization, this is the only way to set rating, and the value is
     * not checked against any range.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }
}
