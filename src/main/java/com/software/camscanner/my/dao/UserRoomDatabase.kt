/*
 * Defines the Room database that holds the User and FileDb tables. It hands out one shared
 * instance, built on the first getDatabase call, and callers reach the DAOs through that instance.
 */
package com.software.camscanner.my.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.software.camscanner.dao.FileDao
import com.software.camscanner.dao.FileDb
import com.software.camscanner.dao.UserDao

@Database(entities = [User::class, FileDb::class], version = 1, exportSchema = false)
abstract class UserRoomDatabase : RoomDatabase() {

    companion object {

        // 创建是volatile保证多线程的情况下也是单实例的
        @Volatile
        private var INSTANCE: UserRoomDatabase? = null

        /**
         * 获取数据库对象的句柄
         */
        @JvmStatic
        fun getDatabase(context: Context): UserRoomDatabase {
            if (INSTANCE == null) {
                synchronized(UserRoomDatabase::class.java) {
                    // Checked again inside the lock so that two threads which both saw null build
                    // only one database.
                    if (INSTANCE == null) {
                        // The application context is used so the singleton never holds an
                        // Activity, and the database file is named user_database.
                        INSTANCE = Room.databaseBuilder(context.applicationContext, UserRoomDatabase::class.java, "user_database")
                            //数据库版本变更且没有迁移时，删除并重建数据库
                            .fallbackToDestructiveMigration()
                            //是否允许在主线程中进行查询
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }
    }

    abstract fun fileDao(): FileDao

    abstract fun userDao(): UserDao

}
