/*
 * Declares the member-injection entry point for a ForgetPwdFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.login;

public interface ForgetPwdFragment_GeneratedInjector {
  void injectForgetPwdFragment(ForgetPwdFragment forgetPwdFragment);
}
