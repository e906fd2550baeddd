/*
 * Turns the snippet sections of an onboarding response into a flat list of renderer models and
 * posts it to the given mediator, cast to T. Each section's data is matched by its runtime type.
 * Most branches unwrap an inner model, attach a spacing closure or layout config and append it.
 * Benefit and horizontal-list sections go through OnboardingSectionMapper and are wrapped in a
 * composable or horizontal container. A section whose type matches no branch, or whose inner model
 * is null, adds nothing, and the list keeps the order of the sections and ends with a spacer.
 */
package app.edition.onboarding.viewmodel

import androidx.core.view.GravityCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.edition.onboarding.OnboardingSectionMapper
import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.ButtonFAQData
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.ButtonSubmitData
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionBenefitEdition
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionCardDisplayData
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionCashbackSliderSnippetData
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionContainerSnippetData
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionFeeSnippetData
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionHorizontalListData
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionImageTextType1Data
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionImageTextType2Data
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionImageTextVerticalType2DataOnboarding
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.ImageTextCarouselType1Data
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.ImageTextType12Data
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.ImageTextType31Data
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.TextSnippetData
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateClosure1x1x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateClosure1x10x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateClosure1x12x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateClosure1x13x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateClosure1x14x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerSectionDataClosure1x6x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateClosure1x8x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateClosure1x9x1
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.rv.data.ComposableRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

/**
 * Status is never checked, so any update whose data has non-null sections produces a list, even a
 * loading or error one.
 */
internal class SnippetSectionsObserver<T>(private val snippetLiveData: MediatorLiveData<T>) : Observer<Resource<EditionOnboardingResponse>> {
    override fun onChanged(response: Resource<EditionOnboardingResponse>?) {
        // A null response, null data or null snippetSections posts nothing, leaving the mediator's
        // previous value in place.
        response?.data?.let {
            it.snippetSections?.let { sections ->
                val cards: ArrayList<Any?> = ArrayList()
                // Each section adds zero or one entries, except ImageTextType31, which adds one
                // per item.
                sections.forEach {
                    when (it.data) {
                        is EditionImageTextVerticalType2DataOnboarding -> {
                            // A null imageTextVerticalData skips the section without adding
                            // anything.
                            val model = (it.data as EditionImageTextVerticalType2DataOnboarding)
                            // The spacing closure is set on the model before it is added, so the
                            // same instance carries it into the list.
                            model?.imageTextVerticalData?.run {
                                spacingConfiguration = EditionOnboardingCuratorCurateClosure1x1x1()
                                cards?.add(this)
                            }
                        }

                        is ButtonFAQData -> {
                            (it.data as ButtonFAQData)?.buttonFAQModel?.buttonData?.run {
                                // The second value is 0 here, while the submit button below uses
                                // the extra spacing for all four.
                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_extra,
                                        0,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_extra)
                                // itemType comes from the wrapping FAQ model, not from the button
                                // data it is copied onto.
                                itemType = (it.data as ButtonFAQData)?.buttonFAQModel?.itemType
                                cards?.add(this)
                            }
                        }
                        is ButtonSubmitData -> {
                            (it.data as ButtonSubmitData)?.buttonData?.run {
                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_extra)
                                cards.add(this)
                            }
                        }
                        is TextSnippetData -> {
                            // The title's alignment string becomes a gravity; a missing title or
                            // alignment falls back to GravityCompat.START.
                            val darwin = (it.data as TextSnippetData)?.titleData?.title?.alignment
                            val parsed = darwin?.let { str ->
                                getGravityFromAlignment(str)
                            } ?: GravityCompat.START

                            val textData = (it.data as TextSnippetData)?.titleData?.title
                            val zTextData = ZTextData.create(25, textData)
                            // The parsed gravity fills the last two parameters, after four zero
                            // values.
                            val layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_extra,
                                    0,
                                    R.dimen.sushi_spacing_extra,
                                    R.dimen.sushi_spacing_extra, 0, 0, 0, 0, parsed, parsed)

                            // The text colour is the theme's primary text colour attribute, and
                            // the item is wrapped in a renderer before it is added.
                            val itemData = ZTextViewItemData(zTextData, null, android.R.attr.textColorPrimary, layoutConfigData = layoutConfig)
                            cards.add(ZTextViewItemRendererData(itemData))
                        }
                        is ImageTextType12Data -> {
                            (it.data as ImageTextType12Data)?.imageTextData?.run {
                                // ImageTextType12 and EditionImageTextType1 models are added as
                                // they are, with no spacing or layout changes.
                                cards.add(this)
                            }
                        }
                        is EditionImageTextType1Data -> {
                            (it.data as EditionImageTextType1Data)?.imageTextData?.run {
                                cards.add(this)
                            }
                        }

                        is EditionBenefitEdition ->
                            (it?.data as EditionBenefitEdition)?.benefitData?.items?.let { benefitItems ->
                                // Background color is read here, its value is not used
                                (it?.data as EditionBenefitEdition)?.benefitData?.backgroundColor
                                // All benefit items become snippets grouped in one composable
                                // entry; the branch runs only when the items list is non-null.
                                val snippetItems = OnboardingSectionMapper.toSnippetList(benefitItems)
                                val composableData = ComposableRvData(snippetItems as List<UniversalRvData>, spacingConfiguration = EditionOnboardingCuratorCurateInnerSectionDataClosure1x6x1())
                                // Radius and colours are set after construction, and a null
                                // background or stroke colour is still passed to
                                // ZColorData.create.
                                composableData.radius = R.dimen.corner_radius
                                composableData.bgColor = ZColorData.create((it?.data as EditionBenefitEdition)?.benefitData
                                        ?.backgroundColor)
                                composableData.strokeColor = ZColorData.create((it?.data as EditionBenefitEdition)?.benefitData
                                        ?.strokeColor);
                                cards.add(composableData)
                            }

                        is ImageTextType31Data -> {
                            (it?.data as ImageTextType31Data).imageTextDataList?.itemList?.forEach { imageTextData ->
                                val spanLayoutConfig = (it?.data as ImageTextType31Data)?.layoutConfig
                                // The section's span config applies only to items that implement
                                // LayoutConfigHolder; other items are still added unchanged.
                                spanLayoutConfig?.let {
                                    (imageTextData as? LayoutConfigHolder)?.run {
                                        this.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(spanLayoutConfig)
                                    }
                                }
                                // Each item becomes its own top-level entry rather than part of
                                // one grouped container.
                                cards.add(imageTextData)
                            }
                        }


                        is EditionImageTextType2Data->{
                            (it.data as EditionImageTextType2Data)?.imageTextData?.run {
                                // Each single-model branch from here on attaches its own spacing
                                // closure, so spacing differs by section type.
                                spacingConfiguration = EditionOnboardingCuratorCurateClosure1x8x1()
                                cards.add(this)
                            }
                        }
                        is EditionCashbackSliderSnippetData->{
                            (it.data as EditionCashbackSliderSnippetData).cashbackSliderModel?.run {
                                spacingConfiguration = EditionOnboardingCuratorCurateClosure1x9x1()
                                cards.add(this)
                            }
                        }
                        is EditionContainerSnippetData->{
                            (it.data as EditionContainerSnippetData).containerModel?.run {
                                // Unlike the other spacing closures, this one is given the
                                // container model itself.
                                spacingConfiguration = EditionOnboardingCuratorCurateClosure1x10x1(this)
                                cards.add(this)
                            }
                        }
                        is EditionHorizontalListData->{
                            (it.data as EditionHorizontalListData).horizontalListData?.run {
                                // A horizontal list with null items adds nothing; otherwise its
                                // items become one HorizontalRvData entry with no spacing closure.
                                items?.let {
                                    val snippetItems = OnboardingSectionMapper.toSnippetList(it)
                                    val rvData =  HorizontalRvData(snippetItems as List<UniversalRvData>)
                                    cards.add(rvData)
                                }
                            }
                        }
                        is EditionFeeSnippetData->{
                            (it.data as EditionFeeSnippetData).feeSnippetModel?.run {
                                spacingConfiguration = EditionOnboardingCuratorCurateClosure1x12x1()
                                cards.add(this)
                            }
                        }
                        is EditionCardDisplayData->{
                            (it.data as EditionCardDisplayData).cardDisplayModel?.run {
                                spacingConfiguration = EditionOnboardingCuratorCurateClosure1x13x1()
                                cards.add(this)
                            }
                        }
                        is ImageTextCarouselType1Data->{
                            (it.data as ImageTextCarouselType1Data).carouselData?.run {
                                spacingConfiguration = EditionOnboardingCuratorCurateClosure1x14x1()
                                cards.add(this)
                            }
                        }
                    }
                }
                // The size_100 spacer is always last, so an empty section list still posts a list
                // with one entry.
                cards.add(EditionSpaceData(R.dimen.size_100))
                // postValue hands the list to the main thread; if several responses arrive before
                // it runs, only the last list is delivered.
                snippetLiveData.postValue(cards as T?)
            }
        }
    }
}
