package app.common.kit.network.callback

/**
 * The converter the network layer puts ahead of Gson: an empty body reads as null.
 */
typealias ResponseConverterFactory = app.net.livedata.NullOnEmptyConverterFactory
