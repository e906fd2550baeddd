package com.library.tonguestun.faworderingsdk.menu.interactor

import app.faw.zalvorix.MenuInteractor
import app.faw.zalvorix.ZalvoRixListener
import com.zomato.ui.android.zalvorix.ZalvoRixData

/**
 * Makes the bar data that the interactor fills in and shows for the saved cart; a tap on the bar
 * opens its deep link (the saved counter's menu).
 */
class aeroBarDataInitializer(private val interactor: MenuInteractor) : () -> ZalvoRixData {
    override fun invoke(): ZalvoRixData = ZalvoRixData(ZalvoRixData.TYPE_ORDER_SAVED_CART).apply {
        zalvoRixClickListener = ZalvoRixListener(interactor)
    }
}
