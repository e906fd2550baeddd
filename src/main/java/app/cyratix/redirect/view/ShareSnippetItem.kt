/*
 * Wraps share snippet data as a list entry whose view type is always 153.
 */
package app.cyratix.redirect.view

import app.list.item.Typed
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

class ShareSnippetItem(val shareData: ZShareSnippetDataType1) : Typed {
    override fun getType(): Int {
        return 153
    }
}
