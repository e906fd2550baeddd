package app.video.controls.player

/** The same type as app.video.toro.player.PlayerCallback, under the name this package's users import. */
typealias PlayerCallback = app.video.toro.player.PlayerCallback
