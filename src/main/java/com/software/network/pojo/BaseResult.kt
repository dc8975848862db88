/*
 * Holds the code and message fields shared by server replies; the class is open for subclassing.
 */
package com.software.network.pojo

/**
 * The {code, message} envelope of every reply; code 0 means OK.
 */
open class BaseResult {
    var code: Int = 0
    var message: String? = null
}
