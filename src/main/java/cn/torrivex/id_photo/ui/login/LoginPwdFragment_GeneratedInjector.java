/*
 * Declares the member-injection entry point for a LoginPwdFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.login;

public interface LoginPwdFragment_GeneratedInjector {
  void injectLoginPwdFragment(LoginPwdFragment loginPwdFragment);
}
