/*
 * Room access to User rows. Inserts replace a row that clashes on its key, updates return the
 * changed row count, deleteAllUsers empties the table, and reads return every user or those whose
 * username matches exactly.
 */
package com.software.camscanner.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.software.camscanner.my.dao.User

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(vararg users: User)

    @Update
    fun updateUsers(vararg users: User):Int

    @Query("select * from User")
    fun loadAllUsers():List<User>

    @Query("delete from User")
    fun deleteAllUsers()

    @Query("select * from User where username = :name")
    fun loadAllUsersByName(name:String):List<User>
}
