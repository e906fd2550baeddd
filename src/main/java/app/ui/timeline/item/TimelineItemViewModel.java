/*
 * Holds a timeline entry's data and click listener for binding; setItem stores the data, even
 * null, and notifies a single property rather than sending a full change.
 */
package app.ui.timeline.item;

import android.view.View;

import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;

import ui.rv.snap.BaseViewModel;

public class TimelineItemViewModel extends BaseViewModel<BaseTimeLineData> {

    public View.OnClickListener clickListener;
    public BaseTimeLineData data;

    @Override
    public void setItem(BaseTimeLineData data) {
        this.data = data;
        notifyPropertyChanged(151);
    }

}
