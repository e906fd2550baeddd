/*
 * Expandable form of MenuHeaderData. It passes title, subtitle, id, ad id and colour config up to
 * the parent header. It adds an expanded flag that can be changed in place, a count map, and an
 * optional icon tint that stays null unless given.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.zomato.ui.lib.data.text.TextData

class MenuExpandableHeaderData(title: String,
                               override val id: String,
                               override val subtitle: TextData,
                               override var expanded: Boolean,
                               override val countMap: Map<String, Int>,
                               override val categoryAdId: String?,
                               override val subtitle2: TextData? = null,
                               override val linkSubtitle: TextData? = null,
                               override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
                               val iconTintColor: Int? = null
) : MenuHeaderData(title,
    subtitle,
    id,
    categoryAdId,
    sectionHeaderColorConfig = sectionHeaderColorConfig), BaseExpandableHeaderData, MenuHeaderColorProvider
