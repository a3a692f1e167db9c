/*
 * Declares Room access to the user table: a plain read of all rows, plus suspending insert and
 * delete-all.
 */
package cn.torrivex.id_photo.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.torrivex.id_photo.data.User

@Dao
interface UserDao {
    @Query("SELECT * FROM user")
    fun getUser(): List<User>

    /**
     * REPLACE overwrites an existing row with a conflicting key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    @Query("DELETE FROM user")
    suspend fun clearUser()
}
