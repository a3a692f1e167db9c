/*
 * Declares the member-injection entry point for a SizeFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.camera;

public interface SizeFragment_GeneratedInjector {
  void injectSizeFragment(SizeFragment sizeFragment);
}
