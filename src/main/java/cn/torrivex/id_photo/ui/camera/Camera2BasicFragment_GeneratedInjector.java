/*
 * Declares the member-injection entry point for a Camera2BasicFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.camera;

public interface Camera2BasicFragment_GeneratedInjector {
  void injectCamera2BasicFragment(Camera2BasicFragment camera2BasicFragment);
}
