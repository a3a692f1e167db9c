/*
 * Declares the Dagger component tree Hilt uses for this app: the single root SingletonC, then
 * activity-retained, activity, fragment and view levels, plus service and view-model branches. A
 * parent reaches each child only through a builder module that names the child in its
 * subcomponents attribute and binds the child's Builder to Hilt's generic builder type. Hilt's
 * component managers fetch that builder from the parent through entry point interfaces the parent
 * implements, so a child can only be built after its parent exists. The injector interfaces a
 * component extends decide which app classes it can inject.
 */
package cn.torrivex.id_photo.base;

import cn.torrivex.id_photo.di.DatabaseModule;
import cn.torrivex.id_photo.di.NetworkModule;
import cn.torrivex.id_photo.ui.MainActivity_GeneratedInjector;
import cn.torrivex.id_photo.ui.camera.Camera2BasicFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.camera.ModifyPhotoFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.camera.MoreSizeFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.camera.SizeFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.home.HomeFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.login.ForgetPwdFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.login.LoginFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.login.LoginModifyPwdFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.login.LoginPwdFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.mine.AccountSafeFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.mine.ChangeBindPhoneFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.mine.CurrentBindPhoneFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.mine.FeedbackFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.mine.MineFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.mine.ModifyPwdFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.mine.ModifyUserNameFragment_GeneratedInjector;
import cn.torrivex.id_photo.ui.splash.SplashFragment_GeneratedInjector;
import cn.torrivex.id_photo.viewmodel.CameraViewModel_HiltModules;
import cn.torrivex.id_photo.viewmodel.UserViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * 应用组件
 */
public final class MyApplication_HiltComponents {
  /**
   * Private so the class is never instantiated; it only groups the nested component and module
   * types.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Leaf under FragmentC with no modules of its own; views built with fragment bindings get only
   * what its ancestors provide.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * FragmentC's builder module binds this, so requests for ViewWithFragmentComponentBuilder
     * yield it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC; every fragment injector listed here is served by this one component, so
   * another fragment must have its injector interface added here. Its one module makes
   * ViewWithFragmentC reachable from it.
   */
  @Subcomponent(
      modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements Camera2BasicFragment_GeneratedInjector, ModifyPhotoFragment_GeneratedInjector, MoreSizeFragment_GeneratedInjector, SizeFragment_GeneratedInjector, HomeFragment_GeneratedInjector, ForgetPwdFragment_GeneratedInjector, LoginFragment_GeneratedInjector, LoginModifyPwdFragment_GeneratedInjector, LoginPwdFragment_GeneratedInjector, AccountSafeFragment_GeneratedInjector, ChangeBindPhoneFragment_GeneratedInjector, CurrentBindPhoneFragment_GeneratedInjector, FeedbackFragment_GeneratedInjector, MineFragment_GeneratedInjector, ModifyPwdFragment_GeneratedInjector, ModifyUserNameFragment_GeneratedInjector, SplashFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules, so these views see only activity-level and higher
   * bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule's binding to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that builds view models; the two BindsModule classes supply
   * CameraViewModel and UserViewModel, and HiltViewModelFactory reads them through the entry point
   * implemented here.
   */
  @Subcomponent(
      modules = {
          CameraViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          UserViewModel_HiltModules.BindsModule.class,
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule binds this to ViewModelComponentBuilder, so each view model request
    // can build a fresh ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and the only injector for MainActivity; its builder modules make
   * FragmentC and ViewC reachable, and the view model module and entry points give the activity
   * Hilt's default view model factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Exposed as ActivityComponentBuilder via ActivityCBuilderModule; ActivityComponentManager
    // fetches it from ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Bindings scoped ActivityRetainedScoped are cached once per instance of this component. The
   * view model KeyModule classes sit here, above ViewModelC, so the activity-level factory knows
   * which view model classes Hilt creates before any ViewModelC exists.
   */
  @Subcomponent(
      modules = {
          CameraViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Obtained through SingletonC's entry point and the binding in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services; adding no modules, it passes through only singleton
   * bindings.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound as ServiceComponentBuilder in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * 根组件，在整个APP生命周期内，只有一个
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements MyApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, here FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Body-less binding: Dagger supplies ViewWithFragmentC.Builder wherever
     * ViewWithFragmentComponentBuilder is requested; the parameter must be a subtype of the return
     * type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager, which knows only the generic builder type, build FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the generic view builder to ViewC.Builder for ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ViewModelC inherits activity-retained and singleton
   * bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives HiltViewModelFactory a ViewModelC builder under the generic ViewModelComponentBuilder
     * type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder for ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by the root SingletonC, making ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the retained-component manager build ActivityRetainedC from the generic builder type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC its child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder for ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
