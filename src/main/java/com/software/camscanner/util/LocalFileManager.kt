/*
 * Creates the app's folder tree and returns its paths: one root folder plus crash, image, video,
 * pdf and txt subfolders. The root is on external storage when storage is mounted, write
 * permission is granted and ONLY_CACHE is false. Otherwise it sits under the app's internal files
 * directory. Every createFolder call works out the root again, so a change in permission or
 * ONLY_CACHE between calls sends later folders to the other location. init creates the root before
 * the subfolders.
 */
package com.software.camscanner.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import java.io.File

object LocalFileManager {

    /**
     * When true, folders go to internal storage even if external storage is writable. It is read
     * on every createRootFolder call.
     */
    var ONLY_CACHE = false
    private const val FILE_APP_NAME = "camscanner"
    private const val FILE_IMAGE = "image"
    private const val FILE_CRASH = "crash"

    private const val FILE_PDF = "pdf"
    private const val FILE_TXT = "txt"
    private const val FILE_VIDEO = "video"

    /**
     * 初始化文件夹目录
     * camscanner/image
     * camscanner/crash
     */
    fun init(context: Context) {
        createRootFolder(context)
        createCrashFolder(context)
        createImageFolder(context)

        createVideoFolder(context)
        createPdfPath(context)
        createTxtPath(context)
    }

    /**
     * 创建 SD卡根目录 文件夹
     * @param folderName 根目录名称
     * @return 路径
     */
    @JvmOverloads
    fun createRootFolder(context: Context?, folderName: String = FILE_APP_NAME): String {
        // checkWrite runs first, so a null context throws NullPointerException before ONLY_CACHE
        // or the internal fallback is reached.
        val rootPath: String = if (checkWrite(context)  && !ONLY_CACHE) {
            Environment.getExternalStorageDirectory().path +
                    File.separator + folderName
        } else {
            context?.filesDir.toString() + File.separator + FILE_APP_NAME
        }
        val appDir = File(rootPath)
        if (!appDir.exists()) {
            // mkdir builds a single level, which is enough because the parent is the storage or
            // files directory. The path is returned either way.
            appDir.mkdir()
        }
        return rootPath
    }

    /**
     * 检查是否有写入权限，SD卡是否存在
     * @return 是否可写
     */
    private fun checkWrite(context: Context?): Boolean {
        // Counts as writable only when external storage is mounted and WRITE_EXTERNAL_STORAGE is
        // granted.
        context?.let{
            val hasSDCardPermission = ContextCompat
                .checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return Environment.MEDIA_MOUNTED ==
                    Environment.getExternalStorageState() &&
                    hasSDCardPermission == PackageManager.PERMISSION_GRANTED
        }?: throw NullPointerException()
    }

    /**
     * 创建 错误日志 文件夹
     * @param context 支持application
     * @return 路径
     */
    fun createCrashFolder(context: Context?): String {
        return createFolder(context,FILE_CRASH)
    }

    /**
     *创建 图片 文件夹
     * @param context 支持application
     * @return 路径
     */
    fun createImageFolder(context: Context?): String {
        return createFolder(context,FILE_IMAGE)
    }

    /**
     *创建 视频 文件夹
     * @param context 支持application
     * @return 路径
     */
    fun createVideoFolder(context: Context?): String {
        return createFolder(context,FILE_VIDEO)
    }

    //pdf文件存储
    fun createPdfPath(context: Context?): String{
        return createFolder(context,FILE_PDF)
    }

    //存储为文本格式的文件的path
    fun createTxtPath(context: Context?):String{
        return createFolder(context,FILE_TXT)
    }


    /**
     * 创建 各种文件的目录
     * @param folderName 文件夹名称
     * @return 路径
     */
    fun createFolder(context: Context?, folderName: String): String {
        // Example: with external storage writable, folderName pdf resolves to the external storage
        // path plus /camscanner/pdf. The root is created first, so the single-level mkdir below
        // has a parent.
        val folderPath = createRootFolder(context) +
                File.separator + folderName
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folderPath
    }


}
