/*
 * Process-wide holder for shortcut state; each lateinit property throws if read before it is
 * assigned.
 */
package app.shortcut

import app.shortcut.api.ShortcutAvailability
import app.shortcut.api.ShortcutClient
import app.shortcut.impl.DefaultShortcutController

object ShortcutCache {
    lateinit var shortcuts: Map<String, ShortcutAvailability>
    lateinit var manager: ShortcutClient
    lateinit var shortcutController: DefaultShortcutController

}
