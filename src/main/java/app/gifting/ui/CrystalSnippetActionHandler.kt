/*
 * Forwards each tap on a type 1 crystal snippet to the fragment's handleClickActionUsingData. The
 * click action sent depends on the part tapped: the left image, the whole snippet, the right
 * button or the bottom button.
 */
package app.gifting.ui

import app.crystal.snippet.type1.CrystalSnippetInteraction
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.gifting.GiftingFragment

class CrystalSnippetActionHandler(private val fragment: GiftingFragment) :
    CrystalSnippetInteraction {
    override fun onImageClick(data: CrystalSnippetDataType1) {
        // A null image, button or action is passed on as null; the fragment's handleClickActionUsingData
        // receives it.
        fragment.handleClickActionUsingData(data.leftImage?.clickAction)
    }

    override fun onSnippetClick(data: CrystalSnippetDataType1) {
        // Uses the snippet's own action, not one taken from its image or buttons.
        fragment.handleClickActionUsingData(data.clickAction)
    }

    override fun onRightButtonClick(data: CrystalSnippetDataType1) {
        fragment.handleClickActionUsingData(data.rightButton?.clickAction)
    }

    override fun onBottomButtonClick(data: CrystalSnippetDataType1) {
        fragment.handleClickActionUsingData(data.bottomButton?.clickAction)
    }
}
