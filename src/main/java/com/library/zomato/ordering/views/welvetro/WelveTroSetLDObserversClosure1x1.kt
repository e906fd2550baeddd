/*
 * A function object, given a RecyclerView, that checks the bottom sheet's context. When that
 * context implements SheetHeightFixer and asks for a fixed height, it posts a
 * BottomSheetHeightUpdater to the sheet's view. Nothing is posted when the view is null.
 */
package com.library.zomato.ordering.views.welvetro

import androidx.recyclerview.widget.RecyclerView
import welvetro.internal.BottomSheetHeightUpdater
import welvetro.internal.BottomSheetListObserver

internal class WelveTroSetLDObserversClosure1x1(private val observer: BottomSheetListObserver<*>) : (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {

        val sheetHeightFixer = (observer.bottomSheet.context as? WelveTro.SheetHeightFixer)

        if (sheetHeightFixer != null && sheetHeightFixer.shouldFixSheetHeight()) {
            val bottomSheet = observer.bottomSheet
            bottomSheet.view?.post(BottomSheetHeightUpdater(bottomSheet))
        }
    }

}
