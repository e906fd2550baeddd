/*
 * Carries the integer row type that SexyAdapter returns from getItemViewType, and flattens it
 * through Parcel: writeToParcel writes only viewType, and CREATOR rebuilds an instance through the
 * Parcel constructor, which reads that one int back.
 */
package payments.zomato.ui.android.sexyadapter;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomRecyclerViewData implements Parcelable {
    public int viewType;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads a single int, so write and read must stay in this order;
        // any field a subclass adds is not written here.
        dest.writeInt(this.viewType);
    }

    public CustomRecyclerViewData(Parcel in) {
        this.viewType = in.readInt();
    }

    public static final Parcelable.Creator<CustomRecyclerViewData> CREATOR = new Parcelable.Creator<CustomRecyclerViewData>() {
        @Override
        public CustomRecyclerViewData createFromParcel(Parcel source) {
            return new CustomRecyclerViewData(source);
        }

        @Override
        public CustomRecyclerViewData[] newArray(int size) {
            return new CustomRecyclerViewData[size];
        }
    };
}
