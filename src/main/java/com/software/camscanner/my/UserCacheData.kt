/*
 * Keeps the current user in process-wide memory, read once from the Room user table on first use
 * of the companion object. isLogin, isVip and token read only that cached field, while
 * deleteAllUsers and insertUser change the table but not the field.
 */
package com.software.camscanner.my

import com.software.base.BaseApplication
import com.software.base.util.CommUtil
import com.software.camscanner.dao.UserDao
import com.software.camscanner.my.dao.User
import com.software.camscanner.my.dao.UserRoomDatabase

class UserCacheData {

    companion object {
        private val userDao: UserDao?
        var user: User? = null

        /**
         * Runs on first companion access, so BaseApplication.instance must already be set or the
         * !! throws.
         */
        init {
            val application = BaseApplication.instance!!.applicationContext
            userDao = UserRoomDatabase.getDatabase(application)?.userDao()
            user = qryDaoUser()
        }

        private fun qryDaoUser(): User? {
            if (CommUtil.isEmpty(userDao?.loadAllUsers())) {
                return null
            }
            return userDao?.loadAllUsers()!![0]
        }

        fun isLogin(): Boolean {
            return user != null
        }

        fun isVip(): Boolean {
            return if (user != null) user!!.isVip else false
        }

        fun token(): String {
            // Returns an empty string both when signed out and when the stored token is null.
            return if (user != null) user!!.token ?: "" else ""
        }

        fun deleteAllUsers() {
            userDao?.deleteAllUsers()
        }

        fun insertUser(user: User) {
            userDao?.insertUsers(user)
        }

    }
}
