/*
 * Declares the member-injection entry point that fills MainActivity's injected fields.
 */
package cn.torrivex.id_photo.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
