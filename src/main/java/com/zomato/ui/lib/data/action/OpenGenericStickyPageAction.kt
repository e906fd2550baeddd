/*
 * Subtype of ApiCallActionData adding no fields; only its class distinguishes it.
 */
package com.zomato.ui.lib.data.action

class OpenGenericStickyPageAction : ApiCallActionData()
