/*
 * Supplies UserRepository instances to dependency injection. get resolves an IdPhotoService and a
 * UserDao from the two providers handed to create, then builds the repository through newInstance.
 */
package cn.torrivex.id_photo.data.repository;

import cn.torrivex.id_photo.data.db.UserDao;
import cn.torrivex.id_photo.net.IdPhotoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<IdPhotoService> serviceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepository_Factory(Provider<IdPhotoService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are consulted on each call, service first and then the DAO, so any sharing of
    // instances comes from the providers themselves.
    return newInstance(serviceProvider.get(), userDaoProvider.get());
  }

  public static UserRepository_Factory create(Provider<IdPhotoService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    return new UserRepository_Factory(serviceProvider, userDaoProvider);
  }

  public static UserRepository newInstance(IdPhotoService service, UserDao userDao) {
    return new UserRepository(service, userDao);
  }
}
