package app.rescard.data.map

/**
 * Marks restaurant card data that carries a map to show.
 */
interface HasMapData
