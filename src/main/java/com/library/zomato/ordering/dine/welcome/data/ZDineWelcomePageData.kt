/*
 * Display form of the welcome page, with text, image, carousel, disclaimer and sanitization parts
 * converted to UI models. ButtonData and BlockerData keep the same types used in
 * DineWelcomePageData. Every field is optional.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data

class ZDineWelcomePageData(
    val headerTitle: ZTextData? = null,
    val headerSubtitle: ZTextData? = null,
    val logo: ZImageData? = null,
    val carouselData: ViewPagerSnippetType3Data? = null,
    val disclaimerData: ZDineWelcomeDisclaimerData? = null,
    val primaryButtonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null,
    val sanitizationPageData: ZDineTableSanitizationPageData? = null,
    val blockerData: BlockerData? = null
)
