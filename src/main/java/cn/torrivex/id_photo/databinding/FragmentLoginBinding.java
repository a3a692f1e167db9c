/*
 * Ties the fragment_login layout to typed fields for nine views under a FrameLayout root: two
 * buttons, a checkbox, a FrameLayout, an image, a LinearLayout and three text views. Callers
 * obtain it through inflate or bind. bind searches the root for each id in turn and only
 * constructs the object after all nine are found, throwing otherwise, so callers can use every
 * field without null checks.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLocalLogin;

  @NonNull
  public final Button btnOtherLogin;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLocalPhone;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private so that bind is the only way in, which keeps the all-present guarantee.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLocalLogin,
      @NonNull Button btnOtherLogin, @NonNull CheckBox checkAgree, @NonNull FrameLayout frameCheck,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout linearPrivacy,
      @NonNull TextView tvAgreement, @NonNull TextView tvLocalPhone, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnLocalLogin = btnLocalLogin;
    this.btnOtherLogin = btnOtherLogin;
    this.checkAgree = checkAgree;
    this.frameCheck = frameCheck;
    this.ivPhoto = ivPhoto;
    this.linearPrivacy = linearPrivacy;
    this.tvAgreement = tvAgreement;
    this.tvLocalPhone = tvLocalPhone;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than the parent. The
    // manual addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Views found before a miss are dropped. If check_agree is absent, the two buttons were
    // already found, yet the block breaks with id set to R.id.check_agree and nothing is built.
    missingId: {
      id = R.id.btn_local_login;
      Button btnLocalLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalLogin == null) {
        break missingId;
      }

      id = R.id.btn_other_login;
      Button btnOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLogin == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      // The id iv_photo is also looked up by FragmentLoginModifyPwdBinding and
      // FragmentLoginPwdBinding. Each search is scoped to its own root, so they do not interfere.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_local_phone;
      TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root surfaces as ClassCastException only
      // after all lookups have passed.
      return new FragmentLoginBinding((FrameLayout) rootView, btnLocalLogin, btnOtherLogin,
          checkAgree, frameCheck, ivPhoto, linearPrivacy, tvAgreement, tvLocalPhone, tvPrivacy);
    }
    // Reached only by a break, so id is the one that failed. getResourceName turns it into a
    // readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
