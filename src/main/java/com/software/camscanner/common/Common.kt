/*
 * Holds shared string constants: KEY_* names for intent and argument extras, and eight EVENT_*
 * identifiers with the codes 10001 to 10008. They live in the interface's companion, so callers
 * reach them as Common.KEY_POSITION, as the PDF preview screen does.
 */
package com.software.camscanner.common

interface Common {

    companion object {
        const val KEY_FROM = "KEY_FROM"
        const val KEY_PATH = "KEY_PATH"
        const val KEY_OTHER = "KEY_OTHER"

        const val KEY_FRONT = "KEY_FRONT"

        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_BG = "KEY_BG"
        const val KEY_ROOT_PATH = "KEY_ROOT_PATH"

        const val KEY_TYPE = "KEY_TYPE"
        const val KEY_TIPS = "KEY_TIPS"

        const val KEY_FIRST_LOGIN = "KEY_FIRST_LOGIN"


        const val EVENT_1 = "10001"
        const val EVENT_2 = "10002"
        const val EVENT_3 = "10003"
        const val EVENT_4 = "10004"
        const val EVENT_5 = "10005"
        const val EVENT_6 = "10006"
        const val EVENT_7 = "10007"
        const val EVENT_8 = "10008"
    }
}
