package f.a.a.a.a.categoryswitcher

import android.view.View
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragment

class CategorySwitcherClickListener(val fragment: CategorySwitcherMenuFragment) : View.OnClickListener {
    /**
     * The open state is tracked before the toggle; both are skipped if the fragment has no presenter.
     */
    override fun onClick(v: View?) {
        fragment.presenter?.trackSwitcherOpened()
        fragment.presenter?.toggleSwitcher()
    }
}
