/*
 * Holds two lists of TimingViewModel rows and a title text for one view model, and signals
 * observers once all three are assigned.
 */
package app.ordering.view;

import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.utils.rv.ViewModel;

import java.util.List;

public class DualListViewModel extends ViewModel
{
    public List<TimingViewModel> primaryItems;
    public List<TimingViewModel> secondaryItems;
    public TextData title;

    public DualListViewModel(List<TimingViewModel> paramList1, List<TimingViewModel> paramList2, TextData paramTextData)
    {
        this.primaryItems = paramList1;
        this.secondaryItems = paramList2;
        this.title = paramTextData;
        // notifyChange runs after every field is set, so observers read complete data.
        notifyChange();
    }
}
