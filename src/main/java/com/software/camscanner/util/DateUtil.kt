/*
 * Formats the current moment as a year, month, day and 24-hour time string, using the default
 * locale and time zone.
 */
package com.software.camscanner.util

import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    fun getFileNameByDate(): String
    {
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
        //获取当前时间戳
        val currentTime = System.currentTimeMillis()
        //时间戳转Date
        val date = Date(currentTime)
        //格式化成日期字符串
        return  dateFormat.format(date)
    }
}
