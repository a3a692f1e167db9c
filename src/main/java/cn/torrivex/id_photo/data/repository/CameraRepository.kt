/*
 * Supplies fixed size and background-colour option lists, plus two network-backed results, access
 * info and matting, each as a cold Flow run on the IO dispatcher. The network flows read the
 * stored users through UserDao, call IdPhotoService with each user's token, pass the response
 * through preProcessData and emit its data.
 */
package cn.torrivex.id_photo.data.repository

import cn.torrivex.id_photo.base.repository.BaseRepository
import cn.torrivex.id_photo.data.ColorItem
import cn.torrivex.id_photo.data.HsAccessInfo
import cn.torrivex.id_photo.data.Matting
import cn.torrivex.id_photo.data.SizeItem
import cn.torrivex.id_photo.data.db.UserDao
import cn.torrivex.id_photo.net.IdPhotoService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CameraRepository @Inject constructor(
    private val service: IdPhotoService,
    private val userDao: UserDao
): BaseRepository() {
    suspend fun getSizeList(): Flow<List<SizeItem>> =
        flow {
            val list = mutableListOf<SizeItem>()
            val titles = listOf("一寸照", "二寸照", "三寸照", "四寸照", "五寸照", "六寸照", "小一寸照", "小二寸照")
            // Entries pair with titles by index, e.g. index 1 gives 35x53mm.
            val sizeExplains = listOf("25x35mm", "35x53mm", "55x84mm", "76x102mm", "89x127mm", "100x152mm", "22x32mm", "33x48mm")
            // Index i both places the item and becomes its id; the range 0..7 must match the eight
            // titles and size strings, or indexing throws.
            for (i in 0..7) {
                list.add(i, SizeItem(i, titles[i], sizeExplains[i]))
            }
            emit(list)
        }.flowOn(Dispatchers.IO)

    suspend fun getColorList(): Flow<List<ColorItem>> =
        flow {
            val list = mutableListOf<ColorItem>()
            val data = listOf("#D1D1D1", "#E93425", "#428EDA", "#04BFF4", "#FFFFFF", "#F8BDB2", "#702C9B", "#F8BDB2", "#EEEB5E")
            // 0..8 covers the nine colour strings, each paired with its position as id.
            for (i in 0..8) {
                list.add(i, ColorItem(i, data[i]))
            }
            emit(list)
        }.flowOn(Dispatchers.IO)

    // Emits one result per stored user, using that user's token
    suspend fun getHsAccessInfo(): Flow<HsAccessInfo> =
        flow {
            // getUser is a non-suspending Room query, which flowOn(IO) keeps off the collector's
            // thread; with no stored user the flow completes without emitting.
            val user = userDao.getUser()
            for (item in user) {
                val token = item.token
                val response = service.getHsAccessInfo(token)
                val data = preProcessData(response).data
                emit(data)
            }
        }.flowOn(Dispatchers.IO)

    suspend fun matting(storeUri: String): Flow<Matting> =
        flow {
            // Same per-user loop as getHsAccessInfo, sending storeUri along with each token.
            val user = userDao.getUser()
            for (item in user) {
                val token = item.token
                val response = service.matting(token, storeUri)
                val data = preProcessData(response).data
                emit(data)
            }
        }.flowOn(Dispatchers.IO)
}
