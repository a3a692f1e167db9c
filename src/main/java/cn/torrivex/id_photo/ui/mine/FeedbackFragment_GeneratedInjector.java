/*
 * Hilt_FeedbackFragment casts its fragment component to this type and calls it once on attach.
 */
package cn.torrivex.id_photo.ui.mine;

public interface FeedbackFragment_GeneratedInjector {
  /**
   * FragmentC implements this, so the fragment is injected by the fragment component.
   */
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
