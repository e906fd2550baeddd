package app.ui.lib.base.layout.separator

/**
 * Marks list data that carries its own separator settings (the post-order image's top separator).
 */
interface SeparatorItem
