package app.lornevio.capsule.input

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.application.zomato.lorneVioV2.cartPage.view.snippet.capsuleSnippet.LorneVioV2CapsuleData

/**
 * Binds LorneVioV2CapsuleData cards to CapsuleInputView, sharing one optional interaction with
 * every view it creates.
 */
class CapsuleViewHolderFactory(val interaction: CapsuleInputView.CapsuleInteraction? = null) : CardWidthRenderer<LorneVioV2CapsuleData>(LorneVioV2CapsuleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<LorneVioV2CapsuleData> {
        val view = CapsuleInputView(parent.context, interaction = interaction).apply {
            // Fills the row width; the capsule inside sets its own width from measured text.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The view is both the row and the receiver of its data.
        return DelegatingViewHolder(view, view)
    }
}
