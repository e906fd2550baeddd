/*
 * Turns the deserialized dashboard entries into the flat list of recycler items the dashboard
 * shows, keeping their input order. A single function checks the runtime type of each entry's data
 * and does one of three things: it passes a ready-made model through, builds a text row, or wraps
 * a category list in a horizontal row. Entries whose data matches none of the handled types add
 * nothing. Transaction models are given fixed spacing before they are added.
 */
@file:JvmName("EditionDashboardCurator")

package com.zomato.library.edition.dashboard

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionCategoryData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionDashboardTransactionData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionMonthSwitcherData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.ImageTextType12Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TextSnippetData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object EditionDashboardCurator {

    /**
     * A null input list gives an empty list, and each entry adds at most one item. Branches that
     * read a nullable model skip the entry when that model is null.
     */
    fun curateDashboardItems(dashboardItems: List<TypeData>?): List<UniversalRvData> = arrayListOf<UniversalRvData>().apply {
        dashboardItems?.forEach {
            when (val data = it.data) {
                is EditionMonthSwitcherData -> {
                    (it.data as EditionMonthSwitcherData).monthSwitcherModel?.let(::add)
                }

                is TextSnippetData -> {
                    // The snippet's title text becomes the row text. When the title or its text is
                    // missing, the row is still added with null text.
                    val textData = ZTextData.create(
                        textType = 25,
                        text = (it.data as TextSnippetData).titleData?.getTitle()?.text
                    )
                    // These four dimension resource ids are passed as they are and are not
                    // converted to pixels here.
                    val layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra
                    )
                    add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                textData,
                                textColorAttr = android.R.attr.textColorPrimary,
                                layoutConfigData = layoutConfigData
                            )
                        )
                    )
                }

                is EditionDashboardTransactionData -> {
                    val transactionData = (it.data as EditionDashboardTransactionData).transactionData
                    // The spacing is set on the deserialized transaction model itself, so the
                    // model keeps it after this call. Each getter converts its dimension to pixels
                    // every time it is read, giving micro top, macro bottom, and extra left and
                    // right spacing.
                    transactionData?.spacingConfiguration = object : SpacingConfiguration {
                        override val bottomSpacing: Int
                            get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        override val leftSpacing: Int
                            get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        override val rightSpacing: Int
                            get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        override val topSpacing: Int
                            get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    }
                    transactionData?.let(::add)
                }

                is ImageTextType12Data -> {
                    (it.data as ImageTextType12Data).imageTextData?.let(::add)
                }

                is EditionCategoryData -> add(
                    HorizontalRvData(
                        arrayListOf<EditionCategoryStateModel>().run {
                            (it.data as EditionCategoryData).categoryList?.itemList?.forEach {
                                add(it)
                            }
                            // run returns this new list, so the horizontal row is added even when
                            // the category list or its item list is null; in that case it holds
                            // zero categories.
                            this
                        }
                    )
                )
                is EditionImageTextVerticalData -> (it.data as EditionImageTextVerticalData).imageTextVerticalData?.let(::add)
            }
        }
    }
}
