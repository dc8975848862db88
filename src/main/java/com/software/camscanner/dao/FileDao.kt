/*
 * Room access to FileBean rows. Inserts replace a row that clashes on its key, updates return how
 * many rows changed, and the queries filter by a type list, a LIKE path or a LIKE file name. The
 * PDF preview reads a row by path and writes it back after a rename.
 */
package com.software.camscanner.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.software.camscanner.doc.entity.FileBean

@Dao
interface FileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFile(vararg fileBean:FileBean)

    @Delete
    fun deleteFile(vararg fileBean:FileBean)

    @Update
    fun updateFile(vararg fileBean: FileBean):Int

    /**
     * Has no ORDER BY clause, so rows come back in whatever order SQLite yields.
     */
    @Query("select * from FileBean")
    fun loadAllFileList(): List<FileBean>

    @Query("delete from FileBean where path in (:pathList)")
    fun deleteFileByPathList(pathList:List<String>)

    @Query("select * from FileBean where type in (:typeList)")
    fun qryFileByType(typeList:List<Int>): List<FileBean>?

    @Query("select * from FileBean where path like :path")
    fun qryFileByPath(path:String): List<FileBean>?

    @Query("select * from FileBean where type in (:typeList) AND fileName like :key")
    fun qryFileVague(key:String,typeList:List<Int>): List<FileBean>?
}
