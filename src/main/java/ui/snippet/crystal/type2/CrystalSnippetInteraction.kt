/*
 * Declares the callbacks a crystal type-2 snippet forwards for clicks on its left image and its
 * left, middle and right buttons.
 */
package ui.snippet.crystal.type2

import app.ui.snippet.callback.ApiCallbacks
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

interface CrystalSnippetInteraction {

    fun onLeftButtonClick(data: CrystalSnippetDataType2)
    fun onImageClick(data: CrystalSnippetDataType2)
    fun onRightButtonClick(data: CrystalSnippetDataType2, callbacks: ApiCallbacks)
    fun onMiddleButtonClick(data: CrystalSnippetDataType2)
}
