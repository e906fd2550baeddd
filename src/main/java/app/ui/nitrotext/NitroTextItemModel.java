/*
 * Holds the NitroTextViewRvData for one list row plus an optional clickable-span listener; setItem
 * casts the incoming object to that type and signals a change so bound views refresh.
 */
package app.ui.nitrotext;

import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import ui.rv.snap.BaseViewModel;

public class NitroTextItemModel extends BaseViewModel {

    public NitroTextView.ClickableSpanListener listener;
    public NitroTextViewRvData data;

    public NitroTextItemModel() {

    }

    public NitroTextItemModel(NitroTextView.ClickableSpanListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(Object data) {
        this.data = (NitroTextViewRvData)data;
        notifyChange();
    }
}
