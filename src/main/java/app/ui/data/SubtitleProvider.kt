/*
 * Lets a model expose subtitle text data, which may be null.
 */
package app.ui.data

import com.zomato.ui.lib.data.text.ZTextData

interface SubtitleProvider{
    val zSubtitle: ZTextData?
}
