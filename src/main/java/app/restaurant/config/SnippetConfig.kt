package app.restaurant.config

/**
 * Item type that restaurant snippets carry in their extra data: typeTwo marks the menu images of a
 * restaurant section.
 */
object SnippetConfig {
    const val typeTwo = 2
}
