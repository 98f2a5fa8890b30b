/*
 * Builds Gson adapters for Kotlin classes that, after normal parsing, refill non-nullable
 * properties the JSON left null with the values their constructor defaults produce. create skips
 * types it will not handle and, when exactly one constructor has only optional parameters, builds
 * one default instance and records each field's value under its field name and SerializedName
 * names. DefaultValuesTypeAdapter wraps the next adapter in Gson's chain: writes pass straight
 * through, and after a read it scans member properties and fills null non-nullable ones from that
 * map.
 */
package com.bribeza.networklibrary.http.gson

import SoldeTix.defaultValue
import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.Metadata
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

class KotlinJsonTypeAdapterFactory : TypeAdapterFactory {

    /**
     * When true, a missing default comes from the property type's defaultValue(); when false, a
     * JsonParseException stack trace is printed and null is set.
     */
    private var useDefaultValues: Boolean = false

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // getDelegateAdapter skips this factory, so this is the adapter Gson would otherwise use;
        // if the lookup throws, null is kept and the wrapper then writes nothing for non-null
        // values and reads null.
        val delegateAdapter = runCatching { gson.getDelegateAdapter(this, type) }
            .getOrNull() as TypeAdapter<Any>?

        val rawType: Class<Any> = type.rawType as Class<Any>

        // Returning null lets Gson fall through to its later factories.
        if (rawType.isLocalClass) return null // check for java local class whose data will be out of scope
        if (rawType.isInterface) return null // check for java interface
        if (rawType.isEnum) return null // check for java enum
        if (rawType.isAnnotationPresent(JsonAdapter::class.java)) return null // check for specific adapter
        // Only classes compiled by Kotlin carry Metadata, so Java classes are left to other
        // factories.
        if (!rawType.isAnnotationPresent(metadataClass)) return null // check KotlinClassHeader annotation

        val kClass = rawType.kotlin
        val primaryConstructor = kClass.primaryConstructor ?: return null

        primaryConstructor.isAccessible = true

        // singleOrNull is null both when no constructor and when several constructors have only
        // optional parameters; then no defaults are collected.
        val noArgsConstructor = kClass.constructors.singleOrNull { it.parameters.all { it.isOptional } }

        val valuesByFieldFromConstructor = mutableMapOf<String, Any?>()

        // use noArgsConstructor's default;
        if (noArgsConstructor != null) {
            // createInstance runs the all-optional constructor, so each field holds what its
            // default expression produced.
            val default = kClass.createInstance()
            rawType.declaredFields.forEach {
                it.isAccessible = true
                val value = it.get(default)
                val serializedNameAnnotation = runCatching {
                    // getDeclaredAnnotation is only used from SDK 24; older SDKs use
                    // getAnnotation, and any thrown error leaves the annotation null.
                    if (Build.VERSION.SDK_INT >= 24) {
                        it.getDeclaredAnnotation(SerializedName::class.java)
                    } else {
                        it.getAnnotation(SerializedName::class.java)
                    }
                }.getOrNull()
                // Example: field userId with SerializedName value user_id and alternate uid yields
                // keys userId, user_id, user_id, uid, all mapped to the same default.
                arrayListOf(it.name).apply {
                    serializedNameAnnotation?.let {
                        if (!TextUtils.isEmpty(it.value)) {
                            add(it.value)
                        }
                        addAll(arrayListOf(it.value).plus(it.alternate))
                    }
                }.forEach(action = {
                    valuesByFieldFromConstructor[it] = value
                })
            }
        }

        // Every Kotlin class that passes the checks gets the wrapper, with an empty map when no
        // default instance was built.
        return DefaultValuesTypeAdapter(delegateAdapter, kClass, valuesByFieldFromConstructor) as TypeAdapter<T>?
    }

    private inner class DefaultValuesTypeAdapter(
        private val adapter: TypeAdapter<Any>?,
        private val kClass: KClass<Any>,
        private val valuesByName: Map<String, Any?>
    ) : TypeAdapter<Any>() {
        override fun write(out: JsonWriter, value: Any?) {
            if (value == null) {
                out.nullValue()
                return
            }

            adapter?.write(out, value)
        }

        override fun read(`in`: JsonReader): Any? {
            // JSON null is consumed and returned here, so the delegate only ever reads non-null
            // values.
            if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                return null
            }

            val any = adapter?.read(`in`)

            any?.apply {
                // The delegate may leave a field null even where the Kotlin type is non-nullable,
                // so each property is checked after construction.
                kClass.memberProperties.forEach { prop ->
                    prop.isAccessible = true
                    val value = prop.get(any)
                    val valueIsNull = value == null
                    if (!prop.returnType.isMarkedNullable && valueIsNull) {
                        // Properties without a backing field give a null javaField and are
                        // skipped.
                        val field = prop.javaField
                        field?.apply {
                            isAccessible = true
                            val serializedNameAnnotation = getAnnotation(SerializedName::class.java)
                            // The field is set once per key, so the value looked up under the last
                            // key is the one that stays.
                            arrayListOf(prop.name).apply {
                                serializedNameAnnotation?.let {
                                    if (!TextUtils.isEmpty(it.value)) {
                                        add(it.value)
                                    }
                                    addAll(arrayListOf(it.value).plus(it.alternate))
                                }
                            }.forEach {
                                // An absent key and a recorded null default both lead to the
                                // fallback below.
                                var defaultValue = valuesByName[it]
                                if (defaultValue == null) {
                                    if (useDefaultValues) {
                                        defaultValue = prop.returnType.defaultValue()
                                    } else {
                                        JsonParseException("Value of non-nullable member [$it] cannot be null")
                                            .printStackTrace()
                                    }
                                }
                                set(any, defaultValue)
                            }
                        }
                    }
                }
            }

            return any
        }
    }


    companion object {
        /**
         * Cached Metadata class used for the Kotlin-class check in create.
         */
        private val metadataClass = Metadata::class.java
    }
}
