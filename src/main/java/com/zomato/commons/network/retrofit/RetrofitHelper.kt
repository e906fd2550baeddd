/*
 * Builds and caches Retrofit instances per config tag and hands out service proxies from them.
 * initialize must run for a tag first: it sets up NetworkClient, then builds a pinning and a
 * non-pinning Retrofit, each client passing through addInterceptors, and stores them in the two
 * maps. createService later picks a map by the global pinning flag, while the tagged getService
 * always reads the non-pinning map. A lookup of an uninitialized tag records an analytics event,
 * then throws TagInitializeException.
 */
package com.zomato.commons.network.retrofit

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import com.zomato.commons.common.CoreKit
import app.network.AppConfig2
import app.network.NetworkClient
import app.network.NetworkConfig
import app.network.ResponseParser
import app.common.kit.network.callback.ResponseCallAdapterFactory
import app.common.kit.network.callback.ResponseConverterFactory
import app.config.interceptor.AnalyticsInterceptor
import app.config.interceptor.DecompressInterceptor
import app.config.interceptor.EncodingInterceptor
import app.config.interceptor.RetryInterceptor
import com.zomato.commons.logging.ZCrashLogger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    private val gson = ResponseParser.gson
    /**
     * Keyed by tag and filled only by initialize, together with normalRetrofits, so a tag is in
     * both maps or in neither.
     */
    private val secureRetrofits: HashMap<String, Retrofit> = hashMapOf()
    private val normalRetrofits: HashMap<String, Retrofit> = hashMapOf()

    /**
     * Nested object whose property is built on first access to Holder, not when RetrofitHelper
     * itself loads; it uses the "Zomato" config and the CoreKit API cookie jar.
     */
    private object Holder {
        val defaultRetrofit: Retrofit = Retrofit.Builder().apply {
            baseUrl(AppConfig2.getConfig("Zomato").SERVER)
            // Retrofit tries converter factories in the order added, so ResponseConverterFactory
            // gets first claim on each type and Gson handles the rest.
            addConverterFactory(ResponseConverterFactory())
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(ResponseCallAdapterFactory())
            client(NetworkClient.getNonPinningClient("Zomato")
                    .newBuilder()
                    .cookieJar(CoreKit.getInstance().api.cookieJar())
                    .addInterceptor(EncodingInterceptor("Zomato"))
                    .addInterceptor(DecompressInterceptor())
                    .build())
        }.build()
    }

    /**
     * Adds OkHttp application interceptors, which run in the order added: RetryInterceptor
     * (pinning builders only), then EncodingInterceptor, AnalyticsInterceptor and
     * DecompressInterceptor. Mutates and returns the same builder.
     */
    fun addInterceptors(builder: OkHttpClient.Builder, isPinning: Boolean,
                        tag: String): OkHttpClient.Builder {
        if (isPinning) {
            builder.addInterceptor(RetryInterceptor(tag))
        }
        builder.addInterceptor(EncodingInterceptor(tag))
        builder.addInterceptor(AnalyticsInterceptor())
        // config lookup for the tag; its result is not used
        AppConfig2.getConfig(tag)
        builder.addInterceptor(DecompressInterceptor())
        return builder
    }

    /**
     * Used to create RetrofitService for normal OkHttp Client(Non Pinning)
     */
    @JvmStatic
    fun <S> getService(tag: String, serviceClass: Class<S>): S {
        // Ignores the pinning flag: only the non-pinning map is consulted, even when createService
        // would read the secure one.
        if (!normalRetrofits.containsKey(tag)) {
            // Before throwing, records an event whose variable1 holds the serialized result of
            // AppConfig2.getConfigTags().
            AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
                eventName =
                        "TagInitializeException"
                variable1 =
                        ResponseParser.serialize(AppConfig2.getConfigTags())
            }.build(), "")
            throw TagInitializeException("$tag has not been initialized for creating Normal Client Service")
        }
        // The containsKey check above means this entry is present, so the !! does not fail here.
        return normalRetrofits[tag]!!.create(serviceClass)
    }

    /**
     * A service on the default ("Zomato") client, as [createService].
     */
    @JvmStatic
    fun <S> getService(serviceClass: Class<S>): S {
        return createService(serviceClass)
    }

    /**
     * Used to create RetrofitService for Default Client
     */
    @JvmStatic
    fun <S> createZomatoService(serviceClass: Class<S>): S {
        return createService(serviceClass)
    }

    /**
     * Used to create RetrofitService for Default Client using custom Tag
     * @tag("Zomato") tag use to configure the client.
     */
    @JvmStatic
    @JvmOverloads
    fun <S> createService(serviceClass: Class<S>, tag: String = "Zomato"): S {
        // The global pinning flag picks the map: createService(Api::class.java) with pinning on
        // reads secureRetrofits["Zomato"], and with it off reads normalRetrofits["Zomato"]. Since
        // initialize fills both maps together, a tag missing from one is missing from the other.
        if (NetworkClient.isPinningEnabled) {
            if (!secureRetrofits.containsKey(tag)) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
                    eventName =
                            "TagInitializeException"
                    variable1 =
                            ResponseParser.serialize(AppConfig2.getConfigTags())
                }.build(), "")
                throw TagInitializeException("$tag has not been initialized for creating Retrofit Service")
            }
            return secureRetrofits[tag]!!.create(serviceClass)

        } else {
            if (!normalRetrofits.containsKey(tag)) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
                    eventName =
                            "TagInitializeException"
                    variable1 =
                            ResponseParser.serialize(AppConfig2.getConfigTags())
                }.build(), "")
                throw TagInitializeException("$tag has not been initialized for creating Normal Client Service")
            }
            return normalRetrofits[tag]!!.create(serviceClass)
        }
    }

    /**
     * Used to initialize Retrofit Services for the given tag
     *
     * @throws TagInitializeException when no pinning client exists for the tag
     */
    fun initialize(networkConfig: NetworkConfig, tag: String) {
        // A tag initializes once: a second call only logs and returns, so a different
        // networkConfig for the same tag is ignored.
        if (secureRetrofits.containsKey(tag) || normalRetrofits.containsKey(tag)) {
            ZCrashLogger.logMessage("$tag is already initialized")
            return
        }
        // Runs before any client lookup below; if no pinning client results, the else branch
        // throws, but this init is not undone and no map is filled, so a later call for the same
        // tag runs it again.
        NetworkClient.init(networkConfig, tag)
        if (NetworkClient.getPinningClient(tag) != null) {
            val okHttpClient = NetworkClient.getPinningClient(tag)!!
            val secureClient = okHttpClient.newBuilder()
            // Only this pinning builder gets RetryInterceptor (isPinning = true).
            addInterceptors(secureClient, true, tag)
            // The secure builder, like the normal one, puts ResponseConverterFactory ahead of
            // Gson.
            val secureBuilder = Retrofit.Builder().apply {
                baseUrl(AppConfig2.getServer(tag))
                addConverterFactory(ResponseConverterFactory())
                addConverterFactory(GsonConverterFactory.create(gson))
                addCallAdapterFactory(ResponseCallAdapterFactory())
                client(secureClient.build())
            }.build()
            // The non-pinning Retrofit shares the server and factories; only its OkHttp client and
            // the absent RetryInterceptor differ.
            val simpleClient = NetworkClient.getNonPinningClient(tag)
                    .newBuilder()
            addInterceptors(simpleClient, false, tag)
            val simpleBuilder = Retrofit.Builder().apply {
                baseUrl(AppConfig2.getServer(tag))
                addConverterFactory(ResponseConverterFactory())
                addConverterFactory(GsonConverterFactory.create(gson))
                addCallAdapterFactory(ResponseCallAdapterFactory())
                client(simpleClient.build())
            }.build()
            // Both maps are written only after both Retrofits are built, so a throw while building
            // leaves the tag absent from both.
            secureRetrofits[tag] = secureBuilder
            normalRetrofits[tag] = simpleBuilder

        } else {
            // Same event-then-throw path as the lookup methods, reached when the tag has no
            // pinning client.
            AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
                eventName =
                        "TagInitializeException"
                variable1 =
                        ResponseParser.serialize(AppConfig2.getConfigTags())
            }.build(), "")
            throw TagInitializeException("$tag has not been initialized for creating Pinning Client")
        }
    }

    /**
     * Unchecked, so neither Kotlin nor Java callers are forced to catch it.
     */
    class TagInitializeException(msg: String) : RuntimeException(msg)

}
