package app.membership.model.benefit

import app.list.item.Typed
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15

/**
 * The membership renewal row of the gold plan and unlock pages: the section's images, texts and
 * their colours, and the gold unlocks snippet ([renewalData], an image-text type 15) that the row
 * shows. [isPlanPage] is set when the row comes from the plan page's membership section.
 */
data class RenewalSnippetData(
    val bgImage: String? = null,
    val image: String? = null,
    val heading: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val headingColor: String? = null,
    val subheadingColor: String? = null,
    val backgroundColor: String? = null,
    val titleColor: String? = null,
    val renewalData: ImageTextSnippetDataType15? = null,
    val isPlanPage: Boolean = false
) : Typed {
    /** The row of the image-text type 15 snippet (PlanHolder in the unlock list). */
    override fun getType(): Int = 110
}
