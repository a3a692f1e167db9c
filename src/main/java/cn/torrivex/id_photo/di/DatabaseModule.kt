/*
 * Dagger module that provides one app-wide AppDatabase from the application context, plus a
 * UserDao taken from it.
 */
package cn.torrivex.id_photo.di

import android.content.Context
import cn.torrivex.id_photo.data.db.AppDatabase
import cn.torrivex.id_photo.data.db.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getInstance(context)

    /**
     * This binding is unscoped, so each injection calls userDao() again on the one singleton
     * database.
     */
    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()
}
