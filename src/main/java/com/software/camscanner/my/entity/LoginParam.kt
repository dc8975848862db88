/*
 * Holds a token and a user-info pair, and both start null.
 */
package com.software.camscanner.my.entity

class LoginParam {

    var token: TokenParam? = null

    var userInfo: UserInfoParam? = null
}
