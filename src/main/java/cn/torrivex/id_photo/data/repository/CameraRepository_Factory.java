/*
 * Builds CameraRepository instances for dependency injection. create stores two providers, and
 * each get call pulls an IdPhotoService and a UserDao from them and passes both to newInstance.
 */
package cn.torrivex.id_photo.data.repository;

import cn.torrivex.id_photo.data.db.UserDao;
import cn.torrivex.id_photo.net.IdPhotoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraRepository_Factory implements Factory<CameraRepository> {
  private final Provider<IdPhotoService> serviceProvider;

  private final Provider<UserDao> userDaoProvider;

  public CameraRepository_Factory(Provider<IdPhotoService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public CameraRepository get() {
    // The providers are resolved on every call rather than at construction, so whether instances
    // are shared depends only on the providers that were passed in.
    return newInstance(serviceProvider.get(), userDaoProvider.get());
  }

  public static CameraRepository_Factory create(Provider<IdPhotoService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    return new CameraRepository_Factory(serviceProvider, userDaoProvider);
  }

  public static CameraRepository newInstance(IdPhotoService service, UserDao userDao) {
    return new CameraRepository(service, userDao);
  }
}
