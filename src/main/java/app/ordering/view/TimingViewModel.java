/*
 * Wraps one TimingObject for the ViewModel base class and calls notifyChange as soon as it is
 * stored.
 */
package app.ordering.view;

import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.TimingObject;

public class TimingViewModel extends ViewModel
{
    public TimingObject timing;

    public TimingViewModel(TimingObject paramTimingObject)
    {
        this.timing = paramTimingObject;
        notifyChange();
    }
}
