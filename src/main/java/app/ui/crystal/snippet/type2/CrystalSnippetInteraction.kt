/*
 * Callbacks a host implements to hear clicks on the snippet's image and buttons, each given the
 * bound snippet data.
 */
package app.ui.crystal.snippet.type2

import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

interface CrystalSnippetInteraction {

    fun onPrimaryButtonClicked(data: CrystalSnippetDataType2)

    fun onSecondaryButtonClicked(data: CrystalSnippetDataType2)

    fun onImageClicked(data: CrystalSnippetDataType2)

    fun onMiddleButtonClicked(data: CrystalSnippetDataType2)
}
