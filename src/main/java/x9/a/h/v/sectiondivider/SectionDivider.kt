/*
 * Immutable divider row model holding an id, a DividerSize and a nullable side-margin flag.
 */
package x9.a.h.v.sectiondivider

import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize

data class SectionDivider(
    val id: Long,
    val size: DividerSize,
    val sideMargins: Boolean? = false
)
