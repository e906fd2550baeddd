/*
 * Builds the header rows for menu sections in a list from ZMenu or ZMenuCategory data. The
 * companion factories return a plain MenuHeaderData or a MenuExpandableHeaderData, depending on
 * whether the name is present and whether the section is collapsible, and return null when there
 * is no name. Equality and hashing use only title and id. getHighlightId turns that hash into a
 * string, so headers with the same title and id share a highlight id whatever their subtitles or
 * colours.
 */
package com.library.zomato.ordering.menucart.rv.data

import android.text.TextUtils
import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class MenuHeaderData(
    val title: String,
    open val subtitle: TextData?,
    private val id: String,
    open val categoryId: String?,
    open val subtitle2: TextData? = null,
    open val linkSubtitle: TextData? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null
) : UniversalRvData, MenuHeaderColorProvider {

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        // The exact class check means a plain header never equals a MenuExpandableHeaderData, even
        // when the title and id match.
        if (javaClass != other?.javaClass) return false

        other as MenuHeaderData

        // Subtitles, categoryId, linkSubtitle and the colour config are left out of equality on
        // purpose, so headers that differ only in those fields count as equal.
        if (title != other.title) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the same two fields as equals, with the usual factor of 31, so equal
        // headers always hash alike.
        var result = title.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
    companion object {

        private fun getSubtitleTextData(menu: ZMenu): TextData {
            var textData = menu.displayTiming?.displayTextData
            // Timing text that is blank is treated as absent, so the subtitle falls back to the
            // item count alone.
            if (textData?.text.isNullOrBlank()) {
                textData = null
            }
            return textData?.let {
               // This assignment writes into the TextData held by menu.displayTiming, so the
               // menu's own timing text changes as well.
               it.text = it.text + " * " + BaseExpandableHeaderData.getNoOfItemsText(menu.itemCount)
               it
            } ?: TextData(BaseExpandableHeaderData.getNoOfItemsText(menu.itemCount))
        }

        fun get(menu: ZMenu, updatePlateMenusOffers: Boolean,
                countMap: Map<String, Int>,
                config: SectionHeaderColorConfig? = null,
                viewAllIconRes: Int? = null): MenuHeaderData? {
            return when {
                // This condition means the name is non-empty and the section is not collapsible.
                // The plain header uses the raw timing text as its subtitle, while the collapsible
                // case gets timing text plus the item count.
                !(TextUtils.isEmpty(menu.name) || menu.isCollapsible) -> MenuHeaderData(menu.name,
                                                                                           menu.displayTiming?.displayTextData,
                                                                                           menu.id,
                                                                                           menu.adCategory,
                    null, menu.offerData?.clickAction?.run { menu.offerData?.displayOnlyTitle }, config)
                !TextUtils.isEmpty(menu.name) && menu.isCollapsible -> MenuExpandableHeaderData(menu.name,
                                                                                                              menu.id,
                                                                                                              getSubtitleTextData(
                                                                                                                  (menu)
                                                                                                              ),
                                                                                                              updatePlateMenusOffers,
                                                                                                              countMap,
                                                                                                              menu.adCategory,
                    null, menu.offerData?.clickAction?.run { menu.offerData?.displayOnlyTitle }, config, viewAllIconRes)
                else -> null
            }
        }

        fun getForZMenuCategory(menuCategory: ZMenuCategory,
                                updatePlateMenusOffers: Boolean,
                                countMap: Map<String, Int>,
                                config: SectionHeaderColorConfig? = null,
                                viewAllIconRes: Int? = null): MenuHeaderData? {
            // A null or empty category name yields no header. Unlike get, the plain header built
            // below has no subtitle and no categoryId.
            if (menuCategory.name.isNullOrEmpty()) {
                return null
            } else {
                return when {
                    menuCategory.isCollapsible.not() -> MenuHeaderData(menuCategory.name, null, menuCategory.id, null,
                        null, menuCategory.offerData?.clickAction?.run { menuCategory.offerData?.displayOnlyTitle }, config)
                    else -> MenuExpandableHeaderData(menuCategory.name, menuCategory.id,
                        TextData(BaseExpandableHeaderData.getNoOfItemsText(menuCategory.itemCount)), updatePlateMenusOffers, countMap,
                        categoryAdId = null, linkSubtitle = menuCategory.offerData?.clickAction?.run { menuCategory.offerData?.displayOnlyTitle },
                        sectionHeaderColorConfig = config, iconTintColor = viewAllIconRes)
                }
            }
        }
    }

    fun getHighlightId() : String {
        // Equal title and id give the same highlight id.
        return this.hashCode().toString()
    }

}
