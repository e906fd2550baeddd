/*
 * Lets a model expose title text data, which may be null.
 */
package app.ui.data

import com.zomato.ui.lib.data.text.ZTextData

interface TitleDataProvider{
    val zTitleData: ZTextData?
}
