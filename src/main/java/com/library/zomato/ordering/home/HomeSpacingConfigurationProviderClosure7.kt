/*
 * Tells view holders apart by returning true only for a RecyclerView.ViewHolder that implements
 * Marker2.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.Marker2

object HomeSpacingConfigurationProviderClosure7: (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(vh: RecyclerView.ViewHolder): Boolean {
        return vh is Marker2
    }
}
