/*
 * Gives subclasses property delegates backed by one private SharedPreferences file. A property
 * declared with longPref or booleanPref reads its key on every get and returns the default while
 * the key is unset. Every set writes with apply(), which updates the in-memory values at once and
 * writes the file in the background.
 */
package com.zenviria.sdk.common.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base for classes whose properties are stored in the app's SharedPreferences, one key a property.
 */
open class Preferences(context: Context) {

    /**
     * The package name plus "_preferences" is the file getDefaultSharedPreferences opens, so
     * NetModule's SharedPreferences sees the same values.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    protected fun longPref(key: String, defaultValue: Long = 0L): ReadWriteProperty<Any, Long> =
        object : ReadWriteProperty<Any, Long> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Long =
                preferences.getLong(key, defaultValue)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
                preferences.edit().putLong(key, value).apply()
            }
        }

    protected fun booleanPref(key: String, defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> =
        object : ReadWriteProperty<Any, Boolean> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
                preferences.getBoolean(key, defaultValue)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
                preferences.edit().putBoolean(key, value).apply()
            }
        }
}
