/*
 * Room entity for a user's profile and token fields; the id has no autoGenerate, so the caller
 * must set it before insert.
 */
package com.software.camscanner.my.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class User : Serializable {
    @PrimaryKey
    var id: Int = 0

    /**
     * Written as vip, read as isVip.
     */
    @JvmField
    var vip: Boolean = false
    /**
     * isVip has no backing field, so Room adds no column for it; vip is the stored value.
     */
    val isVip: Boolean
        get() = vip

    var token: String? = null
    var name: String? = null
    var username: String? = null
    var country: String? = null
    var uid: String? = null
    var city: String? = null
    var openid: String? = null
    var language: String? = null
    var profile_image_url: String? = null
    var accessToken: String? = null
    var province: String? = null
    var screen_name: String? = null
    var expiration: String? = null
    var refreshToken: String? = null
    var gender: String? = null
}
