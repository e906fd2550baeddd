/*
 * The spacing for each spot comes from a one-line internal function, so the curator asks for a
 * spacing by its place in the list and never names the configuration class. Every function takes
 * no argument except curateContainerSpacing, which passes its EditionContainerModel on to its
 * configuration.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

// The spacings that EditionGenericListCurator gives each snippet, one per place in its curate
// and add* functions (the EditionGenericListCurator* classes, numbered in that order).

internal fun addSliderSnippetType1TopSeparatorSpacing(): SpacingConfiguration = EditionGenericListCuratorAddSliderSnippetType1_1_1()
/**
 * The four slider functions cover the slider's top separator, title, items and bottom separator;
 * their suffixes run from _1_1 to _4_1 in that order.
 */
internal fun addSliderSnippetType1TitleSpacing(): SpacingConfiguration = EditionGenericListCuratorAddSliderSnippetType1_2_1()
internal fun addSliderSnippetType1ItemSpacing(): SpacingConfiguration = EditionGenericListCuratorAddSliderSnippetType1_3_1()
internal fun addSliderSnippetType1BottomSeparatorSpacing(): SpacingConfiguration = EditionGenericListCuratorAddSliderSnippetType1_4_1()
/**
 * A check box section has two spacings, one for its title and one for each item.
 */
internal fun addCheckBoxSnippetType2TitleSpacing(): SpacingConfiguration = EditionGenericListCuratorAddCheckBoxSnippetType2_1_1()
internal fun addCheckBoxSnippetType2ItemSpacing(): SpacingConfiguration = EditionGenericListCuratorAddCheckBoxSnippetType2_2_1()
internal fun addTimeLineSnippetSpacing(): SpacingConfiguration = EditionGenericListCuratorAddTimeLineSnippet_1_1()
/**
 * The curate functions number their place after 1_, from 2 for the icon text up to 17 for the text
 * button.
 */
internal fun curateIconTextSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_2_1()
/**
 * The only spacing that takes an input: the snippet is passed straight to its configuration.
 */
internal fun curateContainerSpacing(snippet: EditionContainerModel): SpacingConfiguration = EditionGenericListCuratorCurate_1_3_1(snippet)
internal fun curateImageText43Spacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_4_1()
internal fun curateImageText25Spacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_5_1()
internal fun curateRadioTitleSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_6_1()
internal fun curateRadioTopSeparatorSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_7_1()
internal fun curateRadioItemSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_8_1()
internal fun curateRadioBottomSeparatorSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_9_1()
internal fun curateCardDisplaySpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_10_1()
/**
 * Input text uses three spacings under place 11: a top separator, the item and a bottom separator.
 */
internal fun curateInputTextTopSeparatorSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_11_1_1()
internal fun curateInputTextItemSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_11_2()
internal fun curateInputTextBottomSeparatorSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_11_3_1()
internal fun curateBoxedTextSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_12_1()
internal fun curateTextSnippetType5Spacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_13_1()
internal fun curateImageTextVerticalSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_14_1()
internal fun curateImageTextVerticalType2Spacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_15_1()
internal fun curateTextButtonSpacing(): SpacingConfiguration = EditionGenericListCuratorCurate_1_17_1()
/**
 * The carousel, grid and crystal spacings come from the curator's add* functions for those
 * snippets.
 */
internal fun addCarouselSnippetSpacing(): SpacingConfiguration = EditionGenericListCuratorAddCarouselSnippet_3()
internal fun addGridSnippetSpacing(): SpacingConfiguration = EditionGenericListCuratorAddGridSnippet_2_3()
/**
 * The crystal type 6 snippet takes two spacings, one for the snippet itself and one below it.
 */
internal fun addCrystalType6SnippetSpacing(): SpacingConfiguration = EditionGenericListCuratorAddCrystalType6Snippet_1_2()
internal fun addCrystalType6SnippetBottomSpacing(): SpacingConfiguration = EditionGenericListCuratorAddCrystalType6Snippet_1_3_1()
