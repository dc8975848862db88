/*
 * Groups user profile fields, and each one stays null unless set.
 */
package com.software.network.pojo

class FolkUserParam {
    var portrait: String? = null
    var nickname: String? = null
    var gender: String? = null
    var motto: String? = null
    var city: String? = null
}
