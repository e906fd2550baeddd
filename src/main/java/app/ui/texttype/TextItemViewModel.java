/*
 * Binds a TextItemData2 and a click listener for one text row, and after each assignment calls
 * notifyPropertyChanged with a fixed id.
 */
package app.ui.texttype;

import android.view.View;

import ui.rv.snap.BaseViewModel;

public class TextItemViewModel extends BaseViewModel {

    public TextItemData2 data;
    public View.OnClickListener clickListener;

    public TextItemViewModel(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(425);
    }

    
    @Override
    public void setItem(Object data) {
        this.data = (TextItemData2) data;
        notifyPropertyChanged(151);
    }
}
