package com.software.camscanner.dao

import com.software.camscanner.doc.entity.FileBean

/**
 * UserRoomDatabase registers the FileBean table under this name.
 */
typealias FileDb = FileBean
