/*
 * Injection hook for MyApplication, implemented by the root component SingletonC.
 */
package cn.torrivex.id_photo.base;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
