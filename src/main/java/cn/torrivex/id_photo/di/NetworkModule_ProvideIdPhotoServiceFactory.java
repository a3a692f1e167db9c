/*
 * Supplies IdPhotoService to Dagger by calling NetworkModule.provideIdPhotoService. get and the
 * static helper both pass through one null check, which throws a NullPointerException if the
 * module returns null.
 */
package cn.torrivex.id_photo.di;

import cn.torrivex.id_photo.net.IdPhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideIdPhotoServiceFactory implements Factory<IdPhotoService> {
  private final NetworkModule module;

  public NetworkModule_ProvideIdPhotoServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public IdPhotoService get() {
    return provideIdPhotoService(module);
  }

  public static NetworkModule_ProvideIdPhotoServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideIdPhotoServiceFactory(module);
  }

  public static IdPhotoService provideIdPhotoService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdPhotoService());
  }
}
