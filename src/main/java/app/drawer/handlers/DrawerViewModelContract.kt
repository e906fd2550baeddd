/*
 * Declares the view-model side of two side-menu items, each with LiveData for title, icon code and
 * icon colour plus a click callback; only the second item has a visibility.
 */
package app.drawer.handlers

import androidx.lifecycle.LiveData

interface DrawerViewModelContract {

    fun onSecondSideMenuItemClicked()

    fun getSecondItemVisibility(): LiveData<Int>

    fun getFirstItemIconCode(): LiveData<String?>

    fun getFirstItemTitle(): LiveData<String?>

    fun getFirstItemIconColor(): LiveData<Int?>

    fun getSecondItemIconColor(): LiveData<Int?>

    fun onFirstSideMenuItemClicked()

    fun getSecondItemIconCode(): LiveData<String?>

    fun getSecondItemTitle(): LiveData<String?>

}
