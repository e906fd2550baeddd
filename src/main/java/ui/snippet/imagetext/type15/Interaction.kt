/*
 * Declares the two callbacks a type-15 image-text snippet view uses to report taps on its body and
 * right button.
 */
package ui.snippet.imagetext.type15

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

interface Interaction {
    fun onImageTextType15V2ActionClick(v2ImageTextSnippetData: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2RightActionClick(v2ImageTextSnippetData: V2ImageTextSnippetDataType15?)
}
