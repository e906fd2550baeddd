package app.video.toro.selector

/** The same type as app.video.feed.PlayerSelectorHolder, under the name this package's users import. */
typealias PlayerSelectorHolder = app.video.feed.PlayerSelectorHolder
