/*
 * Hilt_SplashFragment.inject casts the component to this to inject a SplashFragment.
 */
package cn.torrivex.id_photo.ui.splash;

public interface SplashFragment_GeneratedInjector {
  /**
   * FragmentC implements this, so the fragment is injected by the fragment component.
   */
  void injectSplashFragment(SplashFragment splashFragment);
}
