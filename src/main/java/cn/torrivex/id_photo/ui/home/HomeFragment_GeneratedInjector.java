/*
 * Declares the member-injection entry point for a HomeFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
