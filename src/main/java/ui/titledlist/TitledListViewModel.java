/*
 * Pairs a title with a list of reason selection view models; the constructor stores both, keeping
 * the caller's list reference, and announces each with notifyPropertyChanged.
 */
package ui.titledlist;

import com.zomato.ui.lib.utils.rv.ViewModel;

import app.ui.zlist.ReasonSelectionViewModel;

import java.util.ArrayList;

public class TitledListViewModel extends ViewModel {

    public String title;

    public ArrayList<ReasonSelectionViewModel> items;
    public TitledListViewModel(String title,
                               ArrayList<ReasonSelectionViewModel> items) {
        this.title = title;
        notifyPropertyChanged(760);
        this.items = items;
        notifyPropertyChanged(349);
    }
}
