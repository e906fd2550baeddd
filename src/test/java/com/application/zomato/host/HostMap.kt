/*
 * Stand-in for the device's map: on a phone Google Play services draws it; the host (Robolectric) has none, so the
 * maps SDK's getMapAsync would never answer. Here MapView, MapFragment and SupportMapFragment hand their callback a
 * GoogleMap that reports loaded at once, keeps the camera position it is moved to and accepts markers, polylines,
 * circles, styles, padding and UI settings without drawing anything; CameraUpdateFactory and BitmapDescriptorFactory
 * get their factories the same way. [drag] is the user's finger: from a test, it moves the last map handed out as a
 * gesture, as a phone's map reports it. Named in src/test/resources/robolectric.properties (shadows).
 */
package com.application.zomato.host

import android.graphics.Point
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/** MapView is a FrameLayout, so its shadow is a view group's shadow too (the view code casts to it). */
@Implements(MapView::class, isInAndroidSdk = false)
class ShadowMapView : ShadowViewGroup() {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = HostMap.handOut(callback)
}

@Implements(MapFragment::class, isInAndroidSdk = false)
class ShadowMapFragment {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = HostMap.handOut(callback)
}

@Implements(SupportMapFragment::class, isInAndroidSdk = false)
class ShadowSupportMapFragment {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = HostMap.handOut(callback)
}

/** One map per getMapAsync; each SDK delegate is a proxy that keeps what it is set to (setX/getX/isX). */
class HostMap {
    private val main = Handler(Looper.getMainLooper())
    private var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
    private val values = HashMap<String, Any?>(mapOf("MaxZoomLevel" to 21f, "MinZoomLevel" to 2f, "MapType" to 1))

    private fun map(proxy: Any, method: Method, args: Array<Any?>): Any? {
        when (method.name) {
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                move(moved(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Pair<*, *>), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, args.last())
            "setOnMapLoadedCallback" -> main.post { call(args[0], "onMapLoaded") }
            "getCameraPosition" -> return camera
            "getMapAsync" -> {}
            else -> return answer(proxy, method, args, values)
        }
        return null
    }

    private fun move(to: CameraPosition, reason: Int, callback: Any? = null) {
        camera = to
        main.post {
            call(values["OnCameraMoveStartedListener"], "onCameraMoveStarted", reason)
            call(values["OnCameraMoveListener"], "onCameraMove")
            call(callback, "onFinish")
            call(values["OnCameraIdleListener"], "onCameraIdle")
        }
    }

    /** The camera after an update that [CameraUpdateFactory] made: its factory method's name and arguments. */
    private fun moved(update: Pair<*, *>): CameraPosition {
        val a = update.second as List<*>
        fun at(target: LatLng = camera.target, zoom: Float = camera.zoom) = CameraPosition(target, zoom.coerceIn(2f, 21f), camera.tilt, camera.bearing)
        return when (update.first) {
            "newCameraPosition" -> a[0] as CameraPosition
            "newLatLng" -> at(a[0] as LatLng)
            "newLatLngZoom" -> at(a[0] as LatLng, a[1] as Float)
            "newLatLngBounds", "newLatLngBoundsWithSize" -> at((a[0] as LatLngBounds).center)
            "zoomTo" -> at(zoom = a[0] as Float)
            "zoomBy", "zoomByWithFocus" -> at(zoom = camera.zoom + a[0] as Float)
            "zoomIn" -> at(zoom = camera.zoom + 1)
            "zoomOut" -> at(zoom = camera.zoom - 1)
            else -> camera
        }
    }

    /** A delegate's answer: the projection reads the camera, added shapes start from their options, the rest keep and give back their values. */
    private fun answer(proxy: Any, method: Method, args: Array<Any?>, store: HashMap<String, Any?>): Any? {
        val name = method.name
        val type = method.returnType
        val key = name.removePrefix("set").removePrefix("get").removePrefix("is")
        val value = when {
            name.startsWith("zz") && args.isEmpty() && type == Int::class.java -> System.identityHashCode(proxy)
            args.size == 1 && type == Boolean::class.java && args[0] is IInterface -> proxy === args[0]
            name == "getId" -> "host-map-" + System.identityHashCode(proxy)
            name == "toScreenLocation" -> ObjectWrapper.wrap(Point())
            name == "fromScreenLocation" -> camera.target
            name == "setAllGesturesEnabled" -> listOf("Scroll", "Zoom", "Tilt", "Rotate").forEach { store[it + "GesturesEnabled"] = args[0] }
            name.startsWith("set") || name == "zze" -> store.put(key, args.singleOrNull() ?: args.toList())
            name.startsWith("add") -> delegate(type, HashMap(options(args[0])))
            type == IObjectWrapper::class.java -> store["zze"] ?: ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null)
            IInterface::class.java.isAssignableFrom(type) -> store.getOrPut(name) { delegate(type, HashMap()) }
            key in store -> store[key]
            key.endsWith("GesturesEnabled") || key == "Visible" -> true
            else -> null
        }
        return if (name.startsWith("set") && type == Boolean::class.java) true else if (value == null || type == Void.TYPE) zero(type) else value
    }

    private fun delegate(type: Class<*>, store: HashMap<String, Any?>): Any = proxy(type) { proxy, method, args -> answer(proxy, method, args, store) }

    /** The marker's, polyline's or circle's options as the values its delegate starts from (getPosition, getPoints...). */
    private fun options(options: Any?): Map<String, Any?> = options?.javaClass?.methods.orEmpty()
        .filter { it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) && it.declaringClass != Any::class.java && (it.name.startsWith("get") || it.name.startsWith("is")) }
        .associate { it.name.removePrefix("get").removePrefix("is") to runCatching { it.invoke(options) }.getOrNull() }

    private fun zero(type: Class<*>): Any? = when (type) {
        Boolean::class.java -> false
        Int::class.java -> 0
        Float::class.java -> 0f
        Double::class.java -> 0.0
        Long::class.java -> 0L
        else -> null
    }

    private fun call(listener: Any?, method: String, vararg args: Any) {
        listener?.javaClass?.methods?.firstOrNull { it.name == method }?.invoke(listener, *args)
    }

    companion object {
        private var latest: HostMap? = null

        /** The user drags the last map handed out until [to] is under its centre (test side only). */
        fun drag(to: LatLng) = latest!!.run { move(CameraPosition(to, camera.zoom, camera.tilt, camera.bearing), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) }

        fun handOut(callback: OnMapReadyCallback) {
            val update: (Any, Method, Array<Any?>) -> Any? = { _, method, args -> ObjectWrapper.wrap(method.name to args.toList()) }
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java, update) as ICameraUpdateFactoryDelegate)
            BitmapDescriptorFactory.zza(proxy(zze::class.java, update) as zze)
            val host = HostMap().also { latest = it }
            val map = GoogleMap(proxy(IGoogleMapDelegate::class.java, host::map) as IGoogleMapDelegate)
            Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
        }

        /** An SDK delegate of [type] (an AIDL interface): each call goes to [answer], save the object methods and asBinder. */
        private fun proxy(type: Class<*>, answer: (Any, Method, Array<Any?>) -> Any?): Any =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                when (method.name) {
                    "equals" -> proxy === args!![0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> type.simpleName
                    "asBinder" -> null
                    else -> answer(proxy, method, args ?: emptyArray())
                }
            }
    }
}
