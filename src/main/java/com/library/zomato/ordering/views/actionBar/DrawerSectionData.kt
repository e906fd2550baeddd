/*
 * Declares a marker type for drawer sections, with no members.
 */
package com.library.zomato.ordering.views.actionBar

/**
 * Types join by implementing it, as ActionItemsBarData does.
 */
interface DrawerSectionData
