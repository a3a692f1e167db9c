/*
 * Hilt_MineFragment.inject casts the component to this to inject a MineFragment.
 */
package cn.torrivex.id_photo.ui.mine;

public interface MineFragment_GeneratedInjector {
  /**
   * FragmentC implements this, so the fragment is injected by the fragment component.
   */
  void injectMineFragment(MineFragment mineFragment);
}
