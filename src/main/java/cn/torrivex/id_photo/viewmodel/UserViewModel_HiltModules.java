/*
 * Publishes UserViewModel to Hilt's view-model factory: its class name goes into the key set from
 * the activity-retained component, and the same name keys its provider in the view-model
 * component's map. A name that differs between the two modules would leave the factory unable to
 * build it.
 */
package cn.torrivex.id_photo.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The two modules that let Hilt's view-model factory build UserViewModel: BindsModule (in ViewModelC)
 * puts it into the map of providers, KeyModule (in ActivityRetainedC) puts its name into the set of
 * keys that the factory answers for.
 */
public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body; the map's UserViewModel entry is whatever instance the view-model
     * component builds.
     */
    @Binds
    @IntoMap
    @StringKey("cn.torrivex.id_photo.viewmodel.UserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey in BindsModule exactly.
      return "cn.torrivex.id_photo.viewmodel.UserViewModel";
    }
  }
}
