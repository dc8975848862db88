/*
 * Language list entry: a nullable name plus a selection flag.
 */
package com.software.camscanner.entity

class LanguagesBean(var name: String?) {
    /**
     * Written as select, read as isSelect.
     */
    var select: Boolean = false
    val isSelect: Boolean
        get() = select
}
