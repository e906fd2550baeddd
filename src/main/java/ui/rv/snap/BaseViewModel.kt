package ui.rv.snap

import androidx.databinding.BaseObservable

/**
 * Observable view model of one list row: the holder hands it the row's item through [setItem], and
 * the row's data binding reads its getters and listens to its property changes.
 */
abstract class BaseViewModel<ITEM_T> : BaseObservable(), ItemBinder<ITEM_T>
