package com.library.tonguestun.faworderingsdk.menu.interactor

import androidx.room.Room
import app.faw.zalvorix.MenuInteractor
import app.menu.db.MenuDao
import com.library.tonguestun.faworderingsdk.menu.api.models.db.MenuDB

/**
 * Opens the saved-cart database for the interactor and hands out its DAO.
 */
class menuDaoInitializer(private val interactor: MenuInteractor) : () -> MenuDao {
    override fun invoke(): MenuDao =
        Room.databaseBuilder(interactor.context.applicationContext, MenuDB::class.java, "fw_menu_db")
            .build()
            .menuDAO()
}
