/*
 * Turns a list of deserialized, typed snippet entries into the flat list of UniversalRvData rows
 * that a recycler view renders. curate walks the input in order and dispatches on the runtime
 * class of each entry's data. It sets spacing or layout config on the items it builds and appends
 * them all to one output list. Composite entries such as titles, separators and item lists expand
 * into several consecutive rows. Each add* helper takes that output list as its first argument and
 * appends to it in place, so the order of calls decides the order of rows. Snippets with a
 * layoutType string are routed to carousel, grid or view-pager builders, and radio groups can pull
 * in nested child snippets from a map keyed by ID.
 */
package com.zomato.library.edition.misc.helpers

import android.os.Bundle
import android.view.Gravity

import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.library.edition.form.models.EditionZRadioButtonData
import com.zomato.library.edition.form.models.EditionZTextViewData
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.edition.misc.models.ZEditionCrystalSnippetType6Data
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.lib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.inputtext.ZInputType2Data
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textbutton.ZTextButton1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.edition.form.mapper.EditionFormRvMapper
import app.edition.form.interaction.EditionMarker
import app.edition.form.interaction.EditionRvDataFactory
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.VisibleCardsHolder

/**
 * Stateless singleton: every method works only on the lists passed in, so several screens can
 * curate at the same time without sharing anything but the snippet objects they hand over.
 */
object EditionGenericListCurator : EditionMarker {
    /**
     * Expects every element of list to be an EditionGenericListDeserializer.TypeData, because each
     * one is cast before dispatch. A null list yields an empty list. A non-null list, even an
     * empty one, yields the curated rows followed by one trailing EditionSpaceData.
     */
    fun curate(list: List<*>?,
               bundle: Bundle? = null,
               applyOverrides: HashMap<String, EditionGenericListDeserializer.TypeData>? = null): List<UniversalRvData> {

        // The let block returns from curate directly through the return at its end, so the elvis
        // branch only runs when list itself is null.
        return list?.let {


            // Single accumulator that every branch and every add* helper below appends to, which
            // is why rows come out in the same order as the input entries.
            val dataList = ArrayList<UniversalRvData>()
            // A non-TypeData element makes the cast throw ClassCastException. An element whose
            // data matches none of the branches below adds no row and is passed over.
            list.forEach {  typedData ->
                when ((typedData as EditionGenericListDeserializer.TypeData).data) {

                    is EditionGenericListDeserializer.SliderType1Data -> {

                        // Slider rows are emitted in this order: top separator, title text, one
                        // row per slider item, bottom separator. Each row gets its own spacing
                        // helper.
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.SliderType1Data
                        val snippetConfig = typedSnippetData.snippetConfig
                        // The separator object comes from the snippet config and is added as it
                        // is, after its spacingConfiguration is overwritten in place. Curating the
                        // same config again sets the same field again.
                        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                            it.spacingConfiguration = addSliderSnippetType1TopSeparatorSpacing()
                            dataList.add(it)
                        }

                        // The title becomes a plain text renderer with grey-600 colour and the
                        // value 14 passed to the factory; it is skipped when the slider has no
                        // title.
                        typedSnippetData.sliderData?.titleData?.let {
                            val data = EditionRvDataFactory.buildTextViewRenderer(it, R.color.sushi_grey_600, 14)
                            data.spacingConfiguration = addSliderSnippetType1TitleSpacing()
                            dataList.add(data)
                        }


                        // Each raw item is rebuilt as a ZSliderSnippetType1Data. Its tag is
                        // converted with type 1 and its slider value is passed through unchanged.
                        // A null itemList adds no rows.
                        typedSnippetData.sliderData?.itemList?.forEach { data ->

                            val item = ZSliderSnippetType1Data(
                                    id = data.id,
                                    titleData = ZTextData.Companion.create(24, data.titleData),
                                    leftIcon = data.leftIcon,
                                    tagData = ZTagData.fromTagData(data.tagData, type = 1),
                                    sliderData = data.sliderValueModel
                            )
                            item.spacingConfiguration = addSliderSnippetType1ItemSpacing()

                            dataList.add(item)
                        }

                        // Mirrors the top separator and closes the slider block. Only the spacing
                        // helper differs.
                        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                            it.spacingConfiguration = addSliderSnippetType1BottomSeparatorSpacing()
                            dataList.add(it)
                        }
                    }
                    is EditionGenericListDeserializer.CheckBoxType2Data -> {

                        // Same title-then-items layout as the slider block, but with no
                        // separators.
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.CheckBoxType2Data
                        typedSnippetData.checkboxSnippet?.titleData?.let {
                            val data = EditionRvDataFactory.buildTextViewRenderer(it, R.color.sushi_grey_600, 14)
                            data.spacingConfiguration = addCheckBoxSnippetType2TitleSpacing()
                            dataList.add(data)
                        }


                        // ZCheckBox3Data takes positional arguments: first a null, then id, icon,
                        // title, subtitle, checked, mandatory, disabled, error text and deselect
                        // IDs. Null checked, mandatory and disabled flags become false, so a
                        // missing flag never leaves the box checked or locked.
                        typedSnippetData.checkboxSnippet?.itemList?.forEach { data ->

                            val item = ZCheckBox3Data(
                                    null,
                                    data.id,
                                    data.leftIcon,
                                    ZTextData.Companion.create(24, data.titleData, colorResId = com.zomato.ui.lib.R.color.sushi_grey_900),
                                    ZTextData.Companion.create(14, data.subtitleData, colorResId = com.zomato.ui.lib.R.color.sushi_grey_600),
                                    data.isChecked ?: false,
                                    data.isMandatory ?: false,
                                    data.isDisabled ?: false,
                                    ZTextData.Companion.create(14, data.errorText),
                                    data.deselectIDs
                            )
                            item.spacingConfiguration = addCheckBoxSnippetType2ItemSpacing()

                            dataList.add(item)
                        }
                    }
                    is EditionGenericListDeserializer.EditionCardType1Data -> {
                        // Each card item becomes its own row rather than a carousel. A null card
                        // payload or item list adds nothing.
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.EditionCardType1Data
                        typedSnippetData.editionCardData?.itemList?.forEach { data ->
                            val item = ZEditionCardSnippetType1Data(cardSnippetData = data)
                            // Loose top and bottom padding is given as dimension resource IDs,
                            // which the view layer resolves.
                            item.layoutConfigData = LayoutConfigData(
                                    paddingTop = R.dimen.sushi_spacing_loose,
                                    paddingBottom = R.dimen.sushi_spacing_loose
                            )
                            dataList.add(item)
                        }
                    }

                    is EditionGenericListDeserializer.CrystalSnippetType6Data -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.CrystalSnippetType6Data
                        // The crystal snippet's own snippetConfig is passed separately so the
                        // helper can wrap the item in its separators.
                        addCrystalType6Snippet(dataList, typedSnippetData, typedSnippetData.snippetConfig)
                    }
                    is EditionGenericListDeserializer.TimelineSnippetType1Data -> {

                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.TimelineSnippetType1Data
                        // The timeline model is added as it is, after its spacing is set. It is
                        // skipped when absent.
                        typedSnippetData.timelineData?.let { data ->
                            data.spacingConfiguration = addTimeLineSnippetSpacing()
                            dataList.add(data)
                        }
                    }
                    is EditionGenericListDeserializer.AnimatedSnippetType1Data -> {

                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.AnimatedSnippetType1Data
                        // The raw animated model is converted into the UI-library type before
                        // being added. No spacing is applied.
                        typedSnippetData.animatedData?.let { data ->
                            dataList.add(ZAnimatedSnippetDataType1.convert(data))
                        }
                    }
                    is EditionGenericListDeserializer.EditionIconTextData -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.EditionIconTextData
                        // Icon-text data is already a row type, so only its spacing is set before
                        // it is added.
                        typedSnippetData.iconTextData?.let {
                            it.spacingConfiguration = curateIconTextSpacing()
                            dataList.add(it)
                        }
                    }
                    is EditionGenericListDeserializer.InputTextType1Data -> {

                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.InputTextType1Data

                        // Unlike most branches there is no null check here: a ZInputTypeData row
                        // is added even when inputTextData is null.
                        val inputTextData: InputTextData? = typedSnippetData.inputTextData
                        val item = ZInputTypeData(inputTextData)

                        // Only start and end margins are set; vertical spacing is left to the
                        // neighbouring rows.
                        item.layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_extra, marginEnd = R.dimen.sushi_spacing_extra)
                        dataList.add(item)
                    }
                    is EditionGenericListDeserializer.RadioButtonType1Data -> {

                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.RadioButtonType1Data)
                        // Called with no child-snippet map, so any children listed by the
                        // default-selected option find nothing and are not expanded at this level.
                        addRadioButtonSnippet(dataList, typedSnippetData, null, false, null)
                    }
                    is EditionGenericListDeserializer.EditionCreditLimitSnippetData -> {

                        // The credit-limit model is the row itself; it gets extra horizontal
                        // margins and is skipped when null.
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionCreditLimitSnippetData).creditLimitData
                        typedSnippetData?.let {
                            it.layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_extra, marginEnd = R.dimen.sushi_spacing_extra)
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.SelectorSnippetData -> {

                        // Selector data is added with no spacing or layout changes.
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.SelectorSnippetData).selectorData
                        typedSnippetData?.let {
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.EditionContainerSnippetModel -> {
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionContainerSnippetModel).containerData
                        typedSnippetData?.let {
                            // The container's spacing helper receives the container itself, so the
                            // result can depend on its contents.
                            it.spacingConfiguration = curateContainerSpacing(it)
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.ImageTextSnippetType43Model -> {
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.ImageTextSnippetType43Model).imageTextData
                        typedSnippetData?.let {
                            // Same pattern as the other pass-through snippets: set spacing, then
                            // add.
                            it.spacingConfiguration = curateImageText43Spacing()
                            dataList.add(it)
                        }
                    }
                    is EditionGenericListDeserializer.ImageTextType25Data -> {

                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.ImageTextType25Data).imageTextData
                        typedSnippetData?.let {

                            // Type 25 image-text data is converted to its ZV2 UI model, and the
                            // spacing is set on the converted item, not on the raw data.
                            val item = ZV2ImageTextSnippetDataType25.convert(it)
                            item.spacingConfiguration = curateImageText25Spacing()

                            dataList.add(item)
                        }
                    }
                    is EditionGenericListDeserializer.RadioButtonSnippetType2Data -> {

                        // Order here differs from the slider block: the title comes first, then
                        // the top separator, the option rows and the bottom separator.
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.RadioButtonSnippetType2Data).radioButtonData
                        typedSnippetData?.titleData?.let {
                            val data = EditionRvDataFactory.buildTextViewRenderer(it)
                            data.spacingConfiguration = curateRadioTitleSpacing()
                            dataList.add(data)
                        }

                        // snippetConfig is read independently of radioButtonData, so the
                        // separators still appear when the radio data is null.
                        val snippetConfig = (typedData.data as EditionGenericListDeserializer.RadioButtonSnippetType2Data).snippetConfig
                        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                            it.spacingConfiguration = curateRadioTopSeparatorSpacing()
                            dataList.add(it)
                        }

                        // Each option is wrapped by ZRadioButton2Data.create and spaced
                        // separately; there is no grid or group wrapper, unlike
                        // addRadioButtonSnippet.
                        typedSnippetData?.itemList?.forEach { data ->

                            val item = ZRadioButton2Data.create(data)
                            item.spacingConfiguration = curateRadioItemSpacing()

                            dataList.add(item)
                        }

                        // Bottom separator, added after every option row.
                        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                            it.spacingConfiguration = curateRadioBottomSeparatorSpacing()
                            dataList.add(it)
                        }
                    }
                    is EditionGenericListDeserializer.FeedSnippetType1Model -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.FeedSnippetType1Model
                        // Feed data goes through the shared layoutType dispatcher; a null feedData
                        // adds nothing.
                        addLayoutSnippet(dataList, typedSnippetData.feedData, typedSnippetData.layoutConfig)
                    }

                    is EditionGenericListDeserializer.EditionCardDisplaySnippetData -> {
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionCardDisplaySnippetData).cardData
                        typedSnippetData?.let {
                            // Card-display data is added with its own spacing, or skipped when
                            // null.
                            it.spacingConfiguration = curateCardDisplaySpacing()
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.CheckBoxSnippetType1Data -> {

                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.CheckBoxSnippetType1Data).checkBoxData
                        // The row is added even when checkBoxData is null. The second constructor
                        // argument is passed as null.
                        val item = ZCheckBox2Data(typedSnippetData, null)
                        // A macro top margin plus base side margins, all given as dimension
                        // resource IDs.
                        item.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro, marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base)

                        dataList.add(item)
                    }

                    is EditionGenericListDeserializer.InputTextSnippetType2Data -> {

                        // Everything below, separators included, is emitted only when inputData is
                        // non-null.
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.InputTextSnippetType2Data).inputData

                        // Row order inside this block: top separator, input row, bottom separator.
                        typedSnippetData?.let {

                            (typedData.data as EditionGenericListDeserializer.InputTextSnippetType2Data).snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                                it.spacingConfiguration = curateInputTextTopSeparatorSpacing()
                                dataList.add(it)
                            }

                            // The edit-text width is set to a dimension resource ID, not to a
                            // pixel value.
                            val data = ZInputType2Data(it)
                            data.spacingConfiguration = curateInputTextItemSpacing()
                            data.editTextWidth = R.dimen.size_100

                            dataList.add(data)

                            (typedData.data as EditionGenericListDeserializer.InputTextSnippetType2Data).snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                                it.spacingConfiguration = curateInputTextBottomSeparatorSpacing()
                                dataList.add(it)
                            }
                        }
                    }

                    is EditionGenericListDeserializer.EditionBoxedTextData -> {

                        // Boxed-text data is the row itself; spacing is set before it is added.
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionBoxedTextData).boxedData
                        typedSnippetData?.let {
                            it.spacingConfiguration = curateBoxedTextSpacing()
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.TextSnippetType5Model -> {
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.TextSnippetType5Model).textSnippetType5Data
                        typedSnippetData?.let {
                            // Converted to the UI-library text snippet first, then spaced. The raw
                            // model is never added.
                            val item = ZTextSnippetType5Data.convert(it)
                            item.spacingConfiguration = curateTextSnippetType5Spacing()
                            dataList.add(item)
                        }
                    }

                    is EditionGenericListDeserializer.EditionImageTextVerticalData -> {
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionImageTextVerticalData).imageTextVerticalData
                        typedSnippetData?.let {
                            // Vertical image-text data is added directly after its spacing is set.
                            it.spacingConfiguration = curateImageTextVerticalSpacing()
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.EditionImageTextVerticalType2Data -> {
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionImageTextVerticalType2Data).imageTextVerticalData
                        typedSnippetData?.let {
                            // The type 2 variant has its own spacing helper but is otherwise
                            // handled the same way.
                            it.spacingConfiguration = curateImageTextVerticalType2Spacing()
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.EditionBulletPointData -> {
                        // Bullet data is added without any spacing or layout change.
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionBulletPointData).bulletData
                        typedSnippetData?.let {
                            dataList.add(it)
                        }
                    }


                    is EditionGenericListDeserializer.TextSnippetData -> {

                        // Builds a single title row. The text alignment drives both the view
                        // gravity and the layout gravity.
                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.TextSnippetData)

                        // Falls back to Gravity.START when the title, its inner title or its
                        // alignment is missing; otherwise the alignment string is mapped through
                        // getGravityFromAlignment.
                        var align = typedSnippetData.titleData?.getTitle()?.alignment?.let {
                            getGravityFromAlignment(it)
                        } ?: Gravity.START

                        // Creates the text with type 25 from the same inner title that gave the
                        // alignment.
                        val titleData = ZTextData.Companion.create(25, typedSnippetData.titleData?.getTitle())
                        val layoutConfig = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_base,
                                marginStart = R.dimen.sushi_spacing_extra,
                                marginEnd = R.dimen.sushi_spacing_extra,
                                layoutGravity = align,
                                gravity = align
                        )
                        // The colour comes from the theme's primary text colour attribute, not
                        // from a fixed colour resource, so it follows the active theme.
                        val item = ZTextViewItemData(textData = titleData, textColorAttr = android.R.attr.textColorPrimary, layoutConfigData = layoutConfig)
                        dataList.add(ZTextViewItemRendererData(item))
                    }

                    is EditionGenericListDeserializer.TextButtonTypeData -> {

                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.TextButtonTypeData).textButtonData
                        typedSnippetData?.let {
                            // The raw button data is wrapped in ZTextButton1Data, and the wrapper
                            // carries the spacing.
                            val item = ZTextButton1Data(it)
                            item.spacingConfiguration = curateTextButtonSpacing()

                            dataList.add(item)
                        }
                    }
                    is EditionGenericListDeserializer.EditionMonthSwitcherData -> {
                        var data = typedData.data as EditionGenericListDeserializer.EditionMonthSwitcherData
                        // The month-switcher model is added as it is when present.
                        data.monthSwitcherModel?.let { dataList.add(it) }
                    }
                    is EditionGenericListDeserializer.EditionDashboardTransactionData -> {
                        var data = typedData.data as EditionGenericListDeserializer.EditionDashboardTransactionData
                        // Transaction data is added as it is when present.
                        data.transactionData?.let { dataList.add(it) }
                    }

                    is EditionGenericListDeserializer.EditionCategoryData -> {

                        val data = typedData.data as EditionGenericListDeserializer.EditionCategoryData
                        val itemList = ArrayList<EditionCategoryStateModel>()
                        // Category items are copied into a fresh ArrayList so HorizontalRvData
                        // gets a concrete list of EditionCategoryStateModel.
                        data.categoryList?.itemList?.forEach { itemList.add(it) }
                        // An empty or missing category list adds no row, so the screen never shows
                        // an empty horizontal strip.
                        if (!itemList.isNullOrEmpty()) {
                            dataList.add(HorizontalRvData(itemList))
                        }
                    }


                    is EditionGenericListDeserializer.ImageTextSnippetType7Data -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.ImageTextSnippetType7Data
                        // Same dispatch as addLayoutSnippet, minus the multi_scroll_carousel case.
                        // For example, layoutType "grid" goes to addGridSnippet, "carousel" to
                        // addCarouselSnippet, and any other value or a null config adds each item
                        // as a flat row.
                        typedSnippetData.imageTextData?.let { snippetData ->

                            typedSnippetData.layoutConfig?.layoutType?.let {
                                when (it) {
                                    "carousel" -> addCarouselSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    "grid" -> addGridSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    else -> snippetData.itemList?.let { listItem ->
                                        listItem.forEach { item ->
                                            dataList.add(item)
                                        }
                                    }
                                }
                            } ?: snippetData.itemList?.let { listItem ->
                                listItem.forEach { item ->
                                    dataList.add(item)
                                }
                            }
                        }

                    }
                    is EditionGenericListDeserializer.ImageTextSnippetType6Data -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.ImageTextSnippetType6Data
                        // Mirrors the type 7 branch. A multi_scroll_carousel layout type falls
                        // through to the flat item rows here.
                        typedSnippetData.imageTextData?.let { snippetData ->

                            typedSnippetData.layoutConfig?.layoutType?.let {
                                when (it) {
                                    "carousel" -> addCarouselSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    "grid" -> addGridSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    else -> snippetData.itemList?.let { listItem ->
                                        listItem.forEach { item ->
                                            dataList.add(item)
                                        }
                                    }
                                }
                            } ?: snippetData.itemList?.let { listItem ->
                                listItem.forEach { item ->
                                    dataList.add(item)
                                }
                            }
                        }
                    }

                    is EditionGenericListDeserializer.CellSnippetType1Data -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.CellSnippetType1Data
                        // The cell group's own ID is passed as the parent group ID, and child is
                        // false because these cells are top-level.
                        addCellSnippet(dataList, typedSnippetData, typedSnippetData.cellList?.id, typedSnippetData.layoutConfig, false)
                    }

                    is EditionGenericListDeserializer.EditionButtonSnippetData -> {

                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionButtonSnippetData).editionButtonModel
                        typedSnippetData?.let {
                            // Extra top and side margins are applied to the button model, which is
                            // then added as the row.
                            it.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra,
                                    marginStart = R.dimen.sushi_spacing_extra, marginEnd = R.dimen.sushi_spacing_extra)
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.EditionImageTextSnippetData1 -> {

                        val typedSnippetData = (typedData.data as EditionGenericListDeserializer.EditionImageTextSnippetData1).imageTextData
                        // Added directly with no spacing change.
                        typedSnippetData?.let {
                            dataList.add(it)
                        }
                    }

                    is EditionGenericListDeserializer.EditionImageTextSnippetData2 -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.EditionImageTextSnippetData2
                        // The only inline dispatch that also handles multi_scroll_carousel,
                        // routing it to the view-pager builder.
                        typedSnippetData.imageTextType2Model?.let { snippetData ->

                            typedSnippetData.layoutConfig?.layoutType?.let {
                                when (it) {
                                    "carousel" -> addCarouselSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    "grid" -> addGridSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    "multi_scroll_carousel" -> {
                                        // Only items that are ViewPagerGenericSnippetItemData
                                        // survive this route; see addObviLiaCarouselSnippet.
                                        addObviLiaCarouselSnippet(dataList, snippetData)
                                    }
                                    else -> snippetData.itemList?.let { listItem ->
                                        listItem.forEach { item ->
                                            dataList.add(item)
                                        }
                                    }
                                }
                            } ?: snippetData.itemList?.let { listItem ->
                                listItem.forEach { item ->
                                    dataList.add(item)
                                }
                            }
                        }

                    }

                    is EditionGenericListDeserializer.ImageTextSnippeV2Type9Data -> {

                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.ImageTextSnippeV2Type9Data
                        // Same three-way dispatch as the type 7 branch, used for the V2 type 9
                        // model.
                        typedSnippetData.imageTextData?.let { snippetData ->

                            typedSnippetData.layoutConfig?.layoutType?.let {
                                when (it) {
                                    "carousel" -> addCarouselSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    "grid" -> addGridSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    else -> snippetData.itemList?.let { listItem ->
                                        listItem.forEach { item ->
                                            dataList.add(item)
                                        }
                                    }
                                }
                            } ?: snippetData.itemList?.let { listItem ->
                                listItem.forEach { item ->
                                    dataList.add(item)
                                }
                            }
                        }

                    }

                    is EditionGenericListDeserializer.ProgressCircleSnippetType1Data -> {

                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.ProgressCircleSnippetType1Data
                        // Progress-circle items are converted to ZProgressCircleDataType1 only in
                        // the carousel and grid helpers. The flat fallback below adds the raw
                        // ProgressCircleDataType1 items unchanged.
                        typedSnippetData.progressCircleModel?.let { snippetData ->

                            typedSnippetData.layoutConfig?.layoutType?.let {
                                when (it) {
                                    "carousel" -> addCarouselSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    "grid" -> addGridSnippet(dataList, snippetData, typedSnippetData.layoutConfig)
                                    else -> snippetData.itemList?.let { listItem ->
                                        listItem.forEach { item ->
                                            dataList.add(item)
                                        }
                                    }
                                }
                            } ?: snippetData.itemList?.let { listItem ->
                                listItem.forEach { item ->
                                    dataList.add(item)
                                }
                            }
                        }
                    }

                    is EditionGenericListDeserializer.EditionImageTextType3Data -> {
                        val typedSnippetData = typedData.data as EditionGenericListDeserializer.EditionImageTextType3Data
                        // Delegates to the shared dispatcher with the snippet's own layout config.
                        addLayoutSnippet(dataList, typedSnippetData.imageTextData, typedSnippetData.layoutConfig)
                    }

                }
            }

            // Added after the loop, so the last content row is followed by one spacer even when no
            // entry produced a row.
            dataList.add(EditionSpaceData())

            // Non-local return out of curate from inside the let block.
            return dataList

        } ?: emptyList()
    }

    /**
     * Shared router for layout-configured item lists. It appends rows to frontList according to
     * layoutConfigData.layoutType and returns nothing.
     */
    fun addLayoutSnippet(
            frontList: MutableList<UniversalRvData>,
            apiData: SnippetItemListResponse<*>?,
            layoutConfigData: LayoutData?
    ) {
        // A null payload adds nothing.
        apiData ?: return

        // For example, layoutType "multi_scroll_carousel" builds a view pager, "grid" adds one row
        // per item with span config, and an unknown type or a null config appends each item as its
        // own flat row.
        layoutConfigData?.layoutType?.let {
            when (it) {
                "carousel" -> addCarouselSnippet(frontList, apiData, layoutConfigData)
                "grid" -> addGridSnippet(frontList, apiData, layoutConfigData)
                "multi_scroll_carousel" -> addObviLiaCarouselSnippet(frontList, apiData)
                else -> apiData.itemList?.let { listItem ->
                    listItem.forEach { item ->
                        frontList.add(item)
                    }
                }
            }
        } ?: apiData.itemList?.let { listItem ->
            listItem.forEach { item ->
                frontList.add(item)
            }
        }
    }

    /**
     * Adds an optional title row, then a single HorizontalRvData that holds every item of apiData,
     * so the whole carousel takes one row in the outer list.
     */
    fun addCarouselSnippet(
            frontList: MutableList<UniversalRvData>,
            apiData: SnippetItemListResponse<*>,
            layoutConfig: LayoutData?
    ) {

        // The title is added before the emptiness check below, so a carousel with no items can
        // still leave a lone title row.
        apiData.titleData?.let {
            frontList.add(EditionRvDataFactory.buildTextViewRenderer(it))
        }

        val list = ArrayList<UniversalRvData>()
        // Items that are VisibleCardsHolder get the configured visibleCards count, or null when
        // there is no layout config. This lets the carousel size how many cards fit on screen.
        apiData.itemList?.forEach {
            (it as? VisibleCardsHolder)?.visibleCards = layoutConfig?.visibleCards
            when (it) {
                is ProgressCircleDataType1 -> {
                    // Progress circles are converted into their Z model, and the converted copy
                    // gets visibleCards too, because the holder assignment above only touched the
                    // original.
                    list.add(ZProgressCircleDataType1.convert(it).apply { visibleCards = layoutConfig?.visibleCards })
                }
                else -> {
                    list.add(it)
                }
            }
        }
        // The horizontal container is always built, but it is added only when at least one item
        // was collected.
        val ortizontalRvData = HorizontalRvData(list)
        ortizontalRvData.spacingConfiguration = addCarouselSnippetSpacing()

        if (!list.isNullOrEmpty()) {
            frontList.add(ortizontalRvData)
        }

    }

    /**
     * Builds the rows for a group of cells. When there is a title it gets its own row, tagged with
     * group IDs so that later code can relate these rows to a parent group.
     */
    fun addCellSnippet(
            list: MutableList<UniversalRvData>,
            apiData: EditionGenericListDeserializer.CellSnippetType1Data,
            parentGroupID: String?,
            layoutConfig: LayoutData?,
            child: Boolean
    ) {

        // The title row carries three group fields: isChild from the caller, parentGroupID from
        // the caller, and groupID set to the cell list's own ID.
        apiData.cellList?.titleData?.let {
            val titleData = ZTextData.Companion.create(25, it)
            // This local layoutConfig shadows the LayoutData parameter only inside this let block;
            // the when below still reads the parameter.
            val layoutConfig = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_loose,
                    marginStart = R.dimen.sushi_spacing_extra,
                    marginEnd = R.dimen.sushi_spacing_extra
            )
            val item = ZTextViewItemData(textData = titleData, textColorAttr = android.R.attr.textColorPrimary, layoutConfigData = layoutConfig)
            val data = EditionZTextViewData(textViewItemData = item)
            data.isChild = child
            data.parentGroupID = parentGroupID
            data.groupID = apiData.cellList?.id
            list.add(data)
        }

        // A null config or layoutType, and any type other than "grid", builds one horizontal row
        // through EditionRvDataFactory. So "carousel" and the default produce the same output.
        when (layoutConfig?.layoutType) {
            "grid" -> {
                val cellItems = apiData.cellList?.itemList
                val data = ArrayList<UniversalRvData>()
                cellItems?.forEach {
                    // Each cell is tagged with parentGroupID, not with the cell list's own ID, so
                    // in grid mode the cells and their title can carry different group IDs.
                    val editionCell = ZCellData(it, cellGroupID = parentGroupID)

                    // The span settings come from the same LayoutData that selected the grid
                    // branch, so each cell knows its column span.
                    layoutConfig?.let { config ->
                        editionCell.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(config)
                    }

                    editionCell.layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_extra,
                            marginStart = R.dimen.sushi_spacing_extra,
                            marginEnd = R.dimen.sushi_spacing_extra
                    )
                    data.add(editionCell)
                }
                // Grid cells are added as separate rows of the outer list rather than wrapped in a
                // container; the span config decides how they share a line.
                list.addAll(data)
            }

            "carousel" -> {
                // The cell items and parent group ID are handed straight to the factory; a null
                // item list is passed through as it is.
                list.add(EditionRvDataFactory.buildHorizontalRv(apiData.cellList?.itemList, parentGroupID))
            }
            else -> {
                list.add(EditionRvDataFactory.buildHorizontalRv(apiData.cellList?.itemList, parentGroupID))
            }
        }

    }

    /**
     * Appends each item as its own row with span config taken from layoutConfig. Nothing is added,
     * not even the title, when the item list is null or empty.
     */
    fun addGridSnippet(
            frontList: MutableList<UniversalRvData>,
            apiData: SnippetItemListResponse<*>,
            layoutConfig: LayoutData?
    ) {

        // The return inside this let exits addGridSnippet itself, because let is inline; so an
        // empty list stops the whole helper before the title.
        apiData.itemList?.let { itemList ->
            if (itemList.isEmpty()) return

            apiData.titleData?.let {
                frontList.add(EditionRvDataFactory.buildTextViewRenderer(it))
            }

            itemList.forEach {
                // Span config is set on any item that implements LayoutConfigHolder, before the
                // type-specific handling below.
                layoutConfig?.let { itt ->
                    (it as? LayoutConfigHolder)?.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(itt)
                }
                // The when expression yields the object to add: a converted copy for progress
                // circles, or the original item otherwise.
                when (it) {
                    is ProgressCircleDataType1 -> {
                        // The converted progress circle gets its own span config and visibleCards,
                        // because settings made on the original do not reach the new object.
                        ZProgressCircleDataType1.convert(it).apply {
                            layoutConfig?.let { itt ->
                                spanLayoutConfig = SpanLayoutConfig.fromLayoutData(itt)
                            }
                            visibleCards = layoutConfig?.visibleCards
                        }
                    }
                    is ImageTextSnippetDataType6 -> {
                        // Only type 6 image-text items get grid-specific spacing; other items keep
                        // whatever spacing they already had.
                        it.spacingConfiguration = addGridSnippetSpacing()
                        it
                    }
                    else -> {
                        it
                    }
                }.let {
                    // Items are added in source order, one row per item.
                    frontList.add(it)
                }

            }

        }

    }

    /**
     * Builds a ViewPagerGenericSnippetData from the items that are
     * ViewPagerGenericSnippetItemData, with an optional title row in front of it.
     */
    fun addObviLiaCarouselSnippet(
            frontList: MutableList<UniversalRvData>,
            apiData: SnippetItemListResponse<*>?
    ) {

        var listItem = apiData?.itemList
        // A null payload or an empty item list returns before anything is added.
        if(listItem.isNullOrEmpty()){
            return
        }

            // The title is added once items exist, even if none of them turn out to be pager
            // items, so a title can appear with no pager after it.
            apiData?.titleData?.let {
                frontList.add(EditionRvDataFactory.buildTextViewRenderer(it))
            }

            val  list = ArrayList<ViewPagerGenericSnippetItemData>()
            // Items of any other type are dropped without a row; only pager items get base side
            // margins and join the pager.
            apiData?.itemList?.forEach {
                when (it) {
                    is ViewPagerGenericSnippetItemData -> {
                        it.layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_base,
                                marginEnd = R.dimen.sushi_spacing_base
                        )
                        list.add(it)
                    }
                    else -> {

                    }
                }
            }

            // The pager is added only when it gathered at least one item. Items are appended to
            // the pager's own items list through a safe cast to MutableList.
            if (!list.isNullOrEmpty()) {
                val dat = ViewPagerGenericSnippetData()
                (dat.items as? MutableList<ViewPagerGenericSnippetItemData>)?.addAll(list)
                frontList.add(dat)
            }

    }

    /**
     * Wraps one crystal snippet between the optional top and bottom separators of snippetConfig. A
     * null crystalSnippet adds nothing, separators included.
     */
    fun addCrystalType6Snippet(
            list: MutableList<UniversalRvData>,
            apiData: EditionGenericListDeserializer.CrystalSnippetType6Data,
            snippetConfig: SnippetConfig?
    ) {

        apiData.crystalSnippet?.let {
            // The top separator is added with whatever spacing it already carries; only the bottom
            // separator gets a spacing helper below.
            snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                list.add(it)
            }

            // Texts are created with types 35 and 13, and the left image and right tag are
            // converted from the raw models.
            val item = ZEditionCrystalSnippetType6Data(
                    leftImage = ZImageData.fromImageData(it.leftImage),
                    titleData = ZTextData.Companion.create(35, it.titleData),
                    subtitleData = ZTextData.Companion.create(13, it.subtitleData),
                    rightTag = ZTagData.fromTagData(it.rightTagData)
            )
            item.spacingConfiguration = addCrystalType6SnippetSpacing()
            list.add(item)
            snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                it.spacingConfiguration = addCrystalType6SnippetBottomSpacing()
                list.add(it)
            }

        }

    }

    /**
     * Builds a radio group: an optional title, one EditionRvGridData that holds every option, and
     * then the child snippets named by the default-selected option and found in snippetMap. child
     * and parentGroupID tag every row so a nested group can be tied to its parent group.
     */
    fun addRadioButtonSnippet(
            list: MutableList<UniversalRvData>,
            apiData: EditionGenericListDeserializer.RadioButtonType1Data,
            snippetMap: HashMap<String, EditionGenericListDeserializer.TypeData>?,
            child: Boolean,
            parentGroupID: String?
    ) {

        // Options are gathered here, not added to list directly, so that they all go into one grid
        // row.
        val radioItems = ArrayList<UniversalRvData>()
        apiData.radioButtonDataList?.let { radioList ->
            radioList.titleData?.let {
                // The title item is built by the form mapper with the same parent, group and child
                // tags as the options.
                list.add(EditionFormRvMapper.createTitleItem(it, parentGroupID, radioList.id, child))
            }

            // children of the option that is selected by default
            var childrenIDs: Collection<String>? = null
            // Each option becomes an EditionZRadioButtonData tied to the group's ID. When the
            // snippet has layout data, that data sets its span.
            radioList.itemList?.forEach { rawData ->
                val groupID = radioList.id
                val layoutConfigData = apiData.layoutConfigData
                val item = EditionZRadioButtonData(rawData, groupID)
                layoutConfigData?.let {
                    item.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(it)
                }
                // Every option gets the same macro top margin and extra side margins.
                item.layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        marginStart = R.dimen.sushi_spacing_extra,
                        marginEnd = R.dimen.sushi_spacing_extra
                )
                item.isChild = child
                item.parentGroupID = parentGroupID
                item.groupID = groupID
                radioItems.add(item)
                // When more than one option is default-selected with non-empty children, the last
                // one seen wins, because childrenIDs is overwritten. Options with an empty child
                // list never clear an earlier choice.
                if (item.radioButtonData?.isDefaultSelected == true) {
                    val snippetChildrenIDs = item.radioButtonData?.snippetChildrenIDs
                    if (!snippetChildrenIDs.isNullOrEmpty()) {
                        childrenIDs = snippetChildrenIDs
                    }
                }
            }

            // The grid row carries the same group tags as the options it wraps.
            val gridData = EditionRvGridData(radioItems)
            gridData.parentGroupID = parentGroupID
            gridData.groupID = radioList.id
            gridData.isChild = child
            list.add(gridData)

            // Child rows use this group's ID as their parent group ID, so they can be tied to the
            // option group that revealed them.
            val radioGroupID = radioList.id
            // With a null snippetMap, as passed from curate and from the recursive call below, the
            // first child ID ends the method, so no children are added.
            childrenIDs?.forEach { childID ->
                // stops at the first child that has no snippet in the map
                val childData = snippetMap?.get(childID)?.data ?: return
                // Only nested radio groups and type 1 text inputs are expanded; a child of any
                // other type adds no row and the loop moves on to the next ID.
                when (childData) {
                    is EditionGenericListDeserializer.RadioButtonType1Data -> {
                        // Recursion marks the nested group as a child of this one, but passes no
                        // map, so the nested group's own children are not expanded.
                        addRadioButtonSnippet(list, childData, null, true, radioGroupID)
                    }
                    is EditionGenericListDeserializer.InputTextType1Data -> {
                        // An input child with no inputTextData adds nothing; otherwise it becomes
                        // a form input tied to this radio group.
                        childData.inputTextData?.let { inputTextData ->
                            val item = EditionZInputTypeData(inputTextData, radioGroupID)
                            item.layoutConfigData = LayoutConfigData(
                                    marginTop = R.dimen.sushi_spacing_macro,
                                    marginStart = R.dimen.sushi_spacing_extra,
                                    marginEnd = R.dimen.sushi_spacing_extra
                            )
                            // Tags the input as a child of the radio group, with its own input ID
                            // as its groupID.
                            item.parentGroupID = radioGroupID
                            item.groupID = inputTextData.id
                            item.isChild = true
                            list.add(item)
                        }
                    }
                }
            }
        }

    }


}
