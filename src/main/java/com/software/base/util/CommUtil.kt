/*
 * Small stateless helpers. They read the app's debuggable flag, read a process name by pid from
 * the proc filesystem, and check whether a collection is empty while accepting null.
 */
package com.software.base.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 各种工具类
 */
object CommUtil {
    fun isApkInDebug(context: Context): Boolean {
        try {
            val info = context.applicationInfo
            // Masks the flags bitfield: a non-zero result means the build is marked debuggable,
            // and any exception falls through to false.
            return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {

        }
        return false
    }

    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline pads with NUL characters, so trimming every char at or below space
                // strips them along with whitespace.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    // 判断集合是否为空
    fun isEmpty(coll: Collection<*>?): Boolean {
        return coll == null || coll.isEmpty()
    }
}
