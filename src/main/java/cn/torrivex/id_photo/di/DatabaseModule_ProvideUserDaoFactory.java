/*
 * Supplies UserDao instances to Dagger by asking DatabaseModule for one built from an AppDatabase.
 * get pulls a database from the injected provider on each call. It then routes through the static
 * provideUserDao, which can also be called directly.
 */
package cn.torrivex.id_photo.di;

import cn.torrivex.id_photo.data.db.AppDatabase;
import cn.torrivex.id_photo.data.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appDatabase));
  }
}
