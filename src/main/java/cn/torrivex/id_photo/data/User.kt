package cn.torrivex.id_photo.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user, stored in Room's `user` table and read by Gson from the app server's JSON.
 * phone, userName and avatar may be missing in a response, so they are nullable;
 * UserRepository.storeUser fills them in before storing.
 */
@Entity(tableName = "user")
data class User(
    @PrimaryKey val userId: Int,
    val token: String,
    var phone: String?,
    var userName: String?,
    var avatar: String?,
)
