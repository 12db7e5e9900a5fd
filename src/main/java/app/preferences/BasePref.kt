/*
 * Wraps a SharedPreferences for string and boolean values. The put methods are open so subclasses
 * can change how a value is stored.
 */
package app.preferences

import android.content.SharedPreferences

/** Typed access to one SharedPreferences file; writes are applied asynchronously. */
open class BasePref(protected val preferences: SharedPreferences) {

    open fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * A missing key returns the default; a key stored with another type throws ClassCastException.
     */
    fun getString(key: String, defValue: String? = null): String? = preferences.getString(key, defValue)

    open fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)
}
