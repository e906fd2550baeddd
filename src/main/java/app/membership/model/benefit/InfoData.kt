package app.membership.model.benefit

/**
 * An info row of the gold plan page (a question and its answer): its title and subtitle, their
 * colours as colour strings, and the row's image.
 */
data class InfoData(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val titleColor: String?,
    @JvmField val subtitleColor: String?,
    @JvmField val imageUrl: String?
)
