/*
 * Wraps nullable section data with an optional type string as a snippet; both default to null.
 */
package com.application.zomato.user.drawer.data

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.lib.organisms.BaseSnippetData

data class DrawerSection(
    val type: String? = null,
    val data: DrawerSectionData? = null
) :
    BaseSnippetData()
