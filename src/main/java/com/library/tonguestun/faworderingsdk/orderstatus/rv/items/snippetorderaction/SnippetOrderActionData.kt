/*
 * Row data for up to two actions, each a nullable title paired with a nullable key, all defaulting
 * to null.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderaction

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetOrderActionData(
        val leftActionTitle: String? = null,
        val leftActionKey: String? = null,
        val rightActionTitle: String? = null,
        val rightActionKey: String? = null
) : UniversalRvData
