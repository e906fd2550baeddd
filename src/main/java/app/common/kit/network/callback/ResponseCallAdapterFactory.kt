package app.common.kit.network.callback

/**
 * The call adapter of the network layer: services may return LiveData of an ApiResource.
 */
typealias ResponseCallAdapterFactory = app.net.livedata.LiveDataCallAdapterFactory
