/*
 * Declares the member-injection entry point for a ModifyPhotoFragment instance's fields.
 */
package cn.torrivex.id_photo.ui.camera;

public interface ModifyPhotoFragment_GeneratedInjector {
  void injectModifyPhotoFragment(ModifyPhotoFragment modifyPhotoFragment);
}
