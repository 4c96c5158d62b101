// Stand-in for the Freshchat SDK's user details.
package com.freshchat.consumer.sdk

class FreshchatUser {
    private var first: String? = null
    private var last: String? = null
    private var mail: String? = null
    private var countryCode: String? = null
    private var phoneNumber: String? = null

    fun getFirstName() = first
    fun getLastName() = last
    fun getEmail() = mail
    fun getPhoneCountryCode() = countryCode
    fun getPhone() = phoneNumber

    fun setFirstName(name: String?) = apply { first = name }
    fun setLastName(name: String?) = apply { last = name }
    fun setEmail(email: String?) = apply { mail = email }
    fun setPhone(countryCode: String?, phone: String?) = apply {
        this.countryCode = countryCode
        phoneNumber = phone
    }
}
