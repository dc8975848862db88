/*
 * Nullable token fields: access and refresh tokens, expiry, openid, unoinid and scope.
 */
package com.software.camscanner.my.entity

class TokenParam {
    var access_token: String? = null
    var refresh_token: String? = null
    var expires_in: String? = null
    var openid: String? = null
    var unoinid: String? = null
    var scope: String? = null
}
