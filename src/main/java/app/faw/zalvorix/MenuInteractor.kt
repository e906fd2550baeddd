/*
 * Keeps the menu cart in a MenuDao and keeps the SDK's floating cart bar (ZalvoRixData) in step
 * with it. Adding or removing an item writes to the DAO first, then refreshZalvoRix rereads every
 * section, updates the shared zalvoRixData, and posts an UpdateTask to the main thread that shows
 * or hides the bar. Because the task reads zalvoRixData only when it runs, a later write before
 * the task runs is what gets shown. A companion object holds a shared instance and opens deeplinks
 * through the SDK communicator.
 */
package app.faw.zalvorix

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.menu.db.Counter
import app.menu.db.MenuDao
import app.menu.db.MenuItem2
import app.menu.db.MenuSection
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.menu.interactor.aeroBarDataInitializer
import com.library.tonguestun.faworderingsdk.menu.interactor.menuDaoInitializer
import com.zomato.ui.android.zalvorix.ZalvoRixData

class MenuInteractor(val context: Context) : CartOperations {
    /**
     * Both properties are built by lazy initializers on first access, using the default
     * synchronized lazy mode.
     */
    val menuDAO: MenuDao by lazy(menuDaoInitializer(this))
    val zalvoRixData: ZalvoRixData by lazy(aeroBarDataInitializer(this))

    override fun addItem(menuItem: MenuItem2, renteNix: Counter) {
        // A quantity of zero or less counts as a removal; for example, quantity 0 deletes the item
        // by itemId instead of storing it.
        if (menuItem.quantity <= 0) {
            removeItem(menuItem.itemId)
        } else {
            // The counter is inserted only when its id is not already stored, so adding several
            // items from one counter keeps a single counter row.
            if (menuDAO.findCounter(renteNix.id) == null) {
                menuDAO.insertCounter(renteNix)
            }
            menuDAO.insertItem(menuItem)
            refreshZalvoRix()
            // showZalvoRix runs at once, while refreshZalvoRix's update is only posted to the main
            // thread.
            PrivoLiaSDK.communicator.showZalvoRix(zalvoRixData)
        }
    }

    fun refreshZalvoRix() {
        // Sections whose items are null or empty are dropped, so they count neither toward showing
        // the bar nor toward the title.
        val menuSectionList = menuDAO.getAllSections()
                .filterNot { CollectionUtils.isNullOrEmpty(it.items) }
        if (CollectionUtils.isNullOrEmpty(menuSectionList)) {
            Handler(Looper.getMainLooper()).post(UpdateTask(UpdateTask.MODE_HIDE, this))
        } else {
            // Update ZalvoRixData
            if (menuSectionList.size == 1) {
                // With one section the title is that counter's name; with two or more it is the
                // saved_cart_header string.
                zalvoRixData.title = menuSectionList[0].counter?.counterName
            } else {
                val count: Int = menuSectionList.fold(0) { accumulator: Int, menuSection: MenuSection ->
                    accumulator + (menuSection.items?.size
                            ?: 0)
                }
                zalvoRixData.title = ResourceHelper.getString(R.string.saved_cart_header)
            }
            zalvoRixData.imageUrl = menuSectionList[0].counter?.code
            zalvoRixData.deeplink = "${PrivoLiaSDK.pendingCityId}://faw/counter/${menuSectionList[0].counter?.id}"

            // Update UI
            Handler(Looper.getMainLooper()).post(UpdateTask(UpdateTask.MODE_SHOW, this))
        }
    }

    fun getCartItems(): List<MenuSection> {
        return menuDAO.getAllSections()
    }

    /** The sections in the cart, as [getCartItems] reads them. */
    val cartItems: List<MenuSection>
        @JvmName("cartItemsList") get() = getCartItems()

    val menuDao: MenuDao
        get() = menuDAO

    fun getMenuItem(id: String): MenuItem2? = getCartItem(id)

    fun getCartItem(id: String): MenuItem2? {
        return menuDAO.findItem(id)
    }

    override fun removeItem(id: String) {
        // The bar is refreshed after the delete, so removing the last item posts a hide.
        menuDAO.deleteItem(id)
        refreshZalvoRix()
    }

    /**
     * Posted to the main looper by refreshZalvoRix.
     */
    class UpdateTask constructor(val mode: Int, val cartInteractor: MenuInteractor) : Runnable {
        override fun run() {
            val data: ZalvoRixData = cartInteractor.zalvoRixData
            val communicator = PrivoLiaSDK.communicator

            when (mode) {
                MODE_SHOW -> {
                    communicator.updateZalvoRix(data)
                }
                MODE_HIDE -> {
                    communicator.hideZalvoRix(data)
                }
                else -> {
                    // Any mode other than MODE_SHOW or MODE_HIDE throws.
                    throw NullPointerException()
                }
            }
        }

        companion object {
            const val MODE_SHOW: Int = 1
            const val MODE_HIDE: Int = 0
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        @JvmField
        var instance: MenuInteractor? = null

        @JvmStatic
        fun getInstance(): MenuInteractor? = instance

        fun openDeepLink(cartInteractor: MenuInteractor, deeplink: String?) {
            // Nothing is logged when the deeplink or the communicator's context is null.
            if (deeplink != null) {
                val context = PrivoLiaSDK.communicator.getContext2()
                if (context != null) {
                    val bundle = if (!TextUtils.isEmpty(null)) Bundle().apply { putString("fw_source", null) } else null
                    PrivoLiaSDK.communicator.logEvent2(context, deeplink, bundle)
                }
            }
        }
    }
}
