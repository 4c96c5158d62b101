// Stand-in for the WebEngage SDK's user: the logged-in id and attributes, kept in memory.
package com.webengage.sdk.android

class User internal constructor() {
    var userId: String? = null
        private set
    val attributes: MutableMap<String, Any?> = linkedMapOf()

    fun login(id: String?) {
        userId = id
    }

    fun logout() {
        userId = null
    }

    fun setAttribute(key: String, value: String?) { attributes[key] = value }
    fun setAttribute(key: String, value: Boolean) { attributes[key] = value }
    fun setAttribute(key: String, value: Number?) { attributes[key] = value }
    fun setAttribute(key: String, value: Long) { attributes[key] = value }
}
