package app.common.core.utils.extensions.helpers

import app.core.json.AppBridge

/** A server message made ready to show: its markup styled, with no parent text type or link colour of its own. */
fun AppBridge.formatText(text: String?): CharSequence = buildStyledText(text, true, null, null, null)
