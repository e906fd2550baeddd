package app.ui.base.horizontal.empty

import app.items.HeaderSnippetRenderer

/** The renderer of SnippetConfigSeparatorType items (the separators CrystalRvMapper puts between sections), under the name the crystal V2 renderer list uses. */
typealias HorizontalEmptyItemData = HeaderSnippetRenderer
