/*
 * Serializable group bundling message entries with a template title and an identifier; every
 * property is nullable and mutable.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import java.io.Serializable

data class MenuCustomisationMessageInfoGroup(var messageInfoList: ArrayList<MenuCustomisationMessageInfo>?,
                                             var titleForTemplate: String?,
                                             var messageIdentifier: String?): Serializable
