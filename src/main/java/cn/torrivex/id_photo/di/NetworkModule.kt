/*
 * Dagger module that provides a single IdPhotoService, built once by IdPhotoService.create().
 */
package cn.torrivex.id_photo.di

import cn.torrivex.id_photo.net.IdPhotoService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {
    @Singleton
    @Provides
    fun provideIdPhotoService(): IdPhotoService = IdPhotoService.create()
}
