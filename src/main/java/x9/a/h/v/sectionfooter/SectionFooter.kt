/*
 * Footer row model holding an id and optional button text.
 */
package x9.a.h.v.sectionfooter

data class SectionFooter(val id: Long, val text: String?)
