/*
 * A concrete ShortcutController that adds nothing to its base class.
 */
package app.shortcut.impl

import android.content.Context

class DefaultShortcutController(context: Context) : ShortcutController(context)
