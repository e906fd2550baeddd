/*
 * Handles the menu FAB. Opening it logs analytics with the counter id, the counter name and the
 * item count. Picking an entry expands and logs each adapter category whose title matches the
 * entry's title, then scrolls to it. The scroll is posted to the items list, so it runs later on
 * the UI thread rather than inside the click.
 */
package app.menu.fragment

import app.util2.CommonHelpers
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment
import com.library.tonguestun.faworderingsdk.viewrender.menucategory.MenuCategoryData
import com.zomato.ui.android.fab.MenuFab

class MenuFabListener(private val fragment: MenuFragment) : MenuFab.FabListener {
    override fun onItemClick(item: MenuFab.FabListData, position: Int) {
        // A copy of the adapter items is iterated and also given to the scroll runnable, so later
        // adapter changes do not alter the list being indexed.
        fragment.rvAdapter.getItems().toList().let { items ->
            items.forEach { rvItemData ->
                if ((rvItemData as? MenuCategoryData)?.title == item.title) {
                    fragment.adapterController?.resetCollapsed(rvItemData)

                    val title = (rvItemData as MenuCategoryData).title

                    // A null or empty counter id and name both become an empty string for
                    // analytics.
                    val comboId: String =
                        if (!fragment.viewModel.repository.counterId.isNullOrEmpty()) {
                            fragment.viewModel.repository.counterId.orEmpty()
                        } else {
                            ""
                        }

                    val comboName: String =
                        if (!fragment.viewModel.repository.getCounterAttributes()?.name.isNullOrEmpty()) {
                            fragment.viewModel.repository.getCounterAttributes()?.name.orEmpty()
                        } else {
                            ""
                        }

                    // The rank sent is the category's index as reported by the repository, not its
                    // adapter position.
                    val rank =
                        fragment.viewModel.repository.indexOfCategory(title)
                    CommonHelpers.addFabItemClickAnalytics(
                        comboId,
                        comboName,
                        title.orEmpty(),
                        rank
                    )
                }
            }
            val runnable = ScrollToCategoryRunnable(fragment, items, item)
            fragment.binding?.itemsList?.post(runnable)
        }
    }

    override fun onOpen() {
        var comboId = ""
        var comboName = ""

        if (!fragment.viewModel.repository.counterId.isNullOrEmpty()) {
            comboId = fragment.viewModel.repository.counterId.orEmpty()
        }

        if (fragment.viewModel.repository.getCounterAttributes()?.name.isNullOrEmpty()) {
            comboName = ""
        } else {
            comboName = fragment.viewModel.repository.getCounterAttributes()?.name.orEmpty()
        }

        CommonHelpers.addFabClickAnalytics(
            comboId, comboName, fragment.viewModel.itemCount.toString()
        )
    }
}
