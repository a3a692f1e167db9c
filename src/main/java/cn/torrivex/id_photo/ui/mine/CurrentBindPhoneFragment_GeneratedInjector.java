/*
 * Hilt_CurrentBindPhoneFragment casts its fragment component to this type and calls this method
 * once on attach.
 */
package cn.torrivex.id_photo.ui.mine;

public interface CurrentBindPhoneFragment_GeneratedInjector {
  /**
   * FragmentC implements this, so the fragment is injected by the fragment component.
   */
  void injectCurrentBindPhoneFragment(CurrentBindPhoneFragment currentBindPhoneFragment);
}
