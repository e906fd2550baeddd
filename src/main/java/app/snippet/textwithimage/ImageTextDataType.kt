/*
 * Empty BaseItemViewModel subclass typed to SnippetImageTextData; all of its behaviour is
 * inherited.
 */
package app.snippet.textwithimage

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData

class ImageTextDataType : BaseItemViewModel<SnippetImageTextData>() {

}
