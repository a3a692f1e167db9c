/*
 * Declares the member-injection entry point for a LoginModifyPwdFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.login;

public interface LoginModifyPwdFragment_GeneratedInjector {
  void injectLoginModifyPwdFragment(LoginModifyPwdFragment loginModifyPwdFragment);
}
