/*
 * Wraps a nullable expand-or-collapse flag in a serializable value object.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

data class AccordionType1ExpandPayload(val shouldExpand: Boolean?) : Serializable
