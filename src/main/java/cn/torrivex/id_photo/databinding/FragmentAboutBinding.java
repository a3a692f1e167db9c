/*
 * Maps the fragment_about layout to typed fields: agreement and privacy LinearLayout rows with
 * their TextViews, a version TextView, and an included top bar exposed as its own
 * LayoutTopBarBinding. bind finds each child by id in a fixed order. Any missing child aborts
 * construction with a NullPointerException naming it, so a returned binding never holds null
 * fields.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentAboutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout linearAgreement;

  public final LinearLayout linearPrivacy;

  /**
   * Holds a nested binding rather than a raw View. It is built by LayoutTopBarBinding.bind from
   * the included view.
   */
  public final LayoutTopBarBinding topBar;

  public final TextView tvAgreement;

  public final TextView tvPrivacy;

  public final TextView tvVersion;

  private FragmentAboutBinding(FrameLayout rootView,
      LinearLayout linearAgreement, LinearLayout linearPrivacy,
      LayoutTopBarBinding topBar, TextView tvAgreement,
      TextView tvPrivacy, TextView tvVersion) {
    this.rootView = rootView;
    this.linearAgreement = linearAgreement;
    this.linearPrivacy = linearPrivacy;
    this.topBar = topBar;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but with attachToParent false, so the result is always the inflated
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAboutBinding bind(View rootView) {
    int id;
    // On a break, id still holds the last id tried, which is the one that was missing.
    missingId: {
      id = R.id.linear_agreement;
      LinearLayout linearAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linearAgreement == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Hands the included view to LayoutTopBarBinding.bind before tv_agreement is looked up. The
      // top bar view itself was checked for null just above.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout.
      return new FragmentAboutBinding((FrameLayout) rootView, linearAgreement, linearPrivacy,
          binding_topBar, tvAgreement, tvPrivacy, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
