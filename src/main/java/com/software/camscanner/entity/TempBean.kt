/*
 * Carries an image path, a source string and a type as a Serializable object. toString prints all
 * three on one line.
 */
package com.software.camscanner.entity

import java.io.Serializable

class TempBean : Serializable {
    // 临时路径
    var imagePath: String? = null
    // 传过来的地址
    var from : String? = null

    var type = 0

    override fun toString(): String {
        return "imagePath: $imagePath from: $from type: $type"
    }

}
