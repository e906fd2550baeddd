/*
 * Adapter delegate that creates views for AutoSuggestActionButtonCard rows. Each new
 * AutoSuggestActionButtonView is given the listener passed to this delegate, so every card it
 * creates reports taps to the same listener, and the view is passed as both arguments of
 * DelegatingViewHolder.
 */
package app.search.autosuggest.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard

import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

class ActionButtonCardDelegate(private val listener: ButtonClickListener) : CardWidthRenderer<AutoSuggestActionButtonCard>(
    AutoSuggestActionButtonCard::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<AutoSuggestActionButtonCard> {
        val actionButtonCardView = AutoSuggestActionButtonView(parent.context, buttonClickListener = listener)
        return DelegatingViewHolder(actionButtonCardView, actionButtonCardView)
    }
}
