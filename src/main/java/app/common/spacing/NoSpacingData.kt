package app.common.spacing

/**
 * A list item that takes no spacing from the list's item decoration.
 */
interface NoSpacingData
