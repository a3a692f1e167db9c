/*
 * Declares the member-injection entry point for a MoreSizeFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.camera;

public interface MoreSizeFragment_GeneratedInjector {
  void injectMoreSizeFragment(MoreSizeFragment moreSizeFragment);
}
