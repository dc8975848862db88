/*
 * Payment fields, all strings, and each one stays null unless set.
 */
package com.software.network.pojo

import com.google.gson.annotations.SerializedName

class WxPayBean {
    var appid: String? = null
    var noncestr: String? = null
    /**
     * Gson maps the JSON key package here, because package is a Kotlin keyword.
     */
    @SerializedName("package")
    var pkg: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var sign: String? = null
    var timestamp: String? = null
}
