/*
 * Holds one user's openid, nickname, sex code, location and headimgurl; only sex is non-null,
 * default 0.
 */
package com.software.camscanner.my.entity

class UserInfoParam {
    var openid: String? = null
    var nickname: String? = null

    /**
     * 1 male, 2 otherwise.
     */
    var sex: Int = 0
    var province: String? = null
    var city: String? = null
    var country: String? = null
    var headimgurl: String? = null
}
