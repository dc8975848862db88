/*
 * Room entity for one saved document; isShow and isSelect carry @Ignore, so they live only in
 * memory and are false on every loaded row.
 */
package com.software.camscanner.doc.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.File
import java.io.Serializable

/**
 * One saved document; type: 0 PDF, 1 Word, 2 TXT, 3 other, 4-9 certificates.
 */
@Entity
class FileBean : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Setting the path also sets fileName, the column the document search matches.
     */
    var path: String? = null
        set(value) {
            field = value
            // A null path clears fileName as well; /sdcard/a/b.pdf gives b.pdf.
            fileName = value?.let { File(it).name }
        }
    var picPath: String? = null
    var type: Int = 0
    var content: String? = null
    var time: Long = 0
    var fileName: String? = null

    @Ignore
    var isShow: Boolean = false

    @Ignore
    var isSelect: Boolean = false
}
