/*
 * Empty item view model typed to SnippetHorizontalTwoTextData; all of its behaviour comes from
 * BaseItemViewModel.
 */
package app.snippet.horizontaltwotext

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.viewrender.snippethorizontaltextlist.SnippetHorizontalTwoTextData

class HorizontalTwoTextDataType : BaseItemViewModel<SnippetHorizontalTwoTextData>() {

}
