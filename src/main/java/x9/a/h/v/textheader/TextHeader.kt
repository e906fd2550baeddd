/*
 * Text header row model. Every field except id defaults to absent, and isSectionHeader turns on
 * the compact container sizing.
 */
package x9.a.h.v.textheader

data class TextHeader(val id: Long,
                      val title: String? = null,
                      val subtitle: String? = null,
                      val rightIcon: String? = null,
                      val titleTextApperance: Int? = null,
                      val titleTextColor: Int? = null,
                      val isSectionHeader:Boolean = false)
