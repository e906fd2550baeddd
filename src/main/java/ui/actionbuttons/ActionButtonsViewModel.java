/*
 * Holds the text and two click listeners for a pair of action buttons. The constructor assigns
 * each and announces it with notifyPropertyChanged right after, while label and hint stay null
 * until callers set those public fields.
 */
package ui.actionbuttons;

import android.view.View;

import com.zomato.ui.lib.utils.rv.ViewModel;

public class ActionButtonsViewModel extends ViewModel {

    public String label;
    public String hint;
    public String text;
    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;

    public ActionButtonsViewModel(
        String text, View.OnClickListener firstClickListener, View.OnClickListener secondClickListener) {
        this.text = text;
        notifyPropertyChanged(496);
        this.firstClickListener = firstClickListener;
        notifyPropertyChanged(405);
        this.secondClickListener = secondClickListener;
        notifyPropertyChanged(477);
    }
}
