/*
 * Gson serializers for Order, OrderItem and OrderGroup that build JSON by reflection from the
 * object's getter methods rather than its fields. Each serializer passes the object and Gson's
 * context to one shared routine. Nested values go back through that context, so they use whatever
 * adapters that Gson instance holds.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.logging.ZCrashLogger
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale

object OrderCustomSerializerUtility {

    var orderSerializer = JsonSerializer<Order> { src, _, context ->
        serializeToJson(src, context)
    }

    var orderItemSerializer = JsonSerializer<OrderItem> { src, _, context ->
        serializeToJson(src, context)
    }

    var orderGroupSerializer = JsonSerializer<OrderGroup> { src, _, context ->
        serializeToJson(src, context)
    }

    // Writes the non-null results of public no-arg getters and "is" methods as JSON properties
    private fun serializeToJson(src: Any, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()

        val targetClass = src.javaClass
        // Classes with a loader get all public methods, inherited ones included. Bootstrap-loaded
        // classes, whose loader is null, get only their declared methods.
        val fields:Array<Method> = if(targetClass.getClassLoader() != null){
            targetClass.getMethods()
        }else{
            targetClass.getDeclaredMethods()
        }

        for (method in fields) {
            // Each method is tried on its own, so a getter that throws is logged and skipped while
            // the rest still serialize.
            try {
                if(Modifier.isPublic(method.modifiers)) {
                    val methodName = method.name
                    val name =
                            if (methodName.startsWith("get") && (methodName != "getClass" && methodName != "getDeclaringClass")) {
                                methodName.substring(3)
                            } else if (methodName.startsWith("is")) {
                                methodName.substring(2)
                            } else {
                                ""
                            }

                    // The uppercase check drops methods such as issue(), whose remainder "sue" is
                    // not taken as a property.
                    if (name.isNotEmpty() && Character.isUpperCase(name[0])) {

                        val methodParameterTypes = method.parameterTypes
                        if (methodParameterTypes.isEmpty()) {

                            // Decapitalizes like a bean property: getTotal gives "total" and getX
                            // gives "x", but getURL keeps "URL" because its second letter is
                            // uppercase.
                            var finalName =
                                    if (name.length == 1) name.lowercase(Locale.getDefault())
                                    else if (!Character.isUpperCase(name[1])) name.substring(0, 1).lowercase(Locale.ENGLISH) + name.substring(
                                            1
                                    )
                                    else name

                            val value = method.invoke(src)
                            // A null result adds no key, so the property is left out rather than
                            // written as JSON null.
                            if (value != null) {
                                jsonObject.add(finalName, context.serialize(value))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
        return jsonObject
    }

}
