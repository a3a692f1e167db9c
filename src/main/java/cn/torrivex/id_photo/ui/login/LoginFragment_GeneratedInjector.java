/*
 * Declares the member-injection entry point for a LoginFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
