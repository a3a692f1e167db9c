/*
 * Ties the fragment_login_pwd layout to typed fields for seventeen views under a FrameLayout root,
 * including a VerCodeTextView and a plain View alongside buttons, text fields and layouts. inflate
 * and bind share one path: bind resolves each id in a fixed sequence and builds the object only
 * after all seventeen lookups return non-null. Otherwise it throws a NullPointerException naming
 * the first id not found. Each field is final and set once, so the binding stays tied to the root
 * it was built from.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;
import cn.torrivex.id_photo.widget.VerCodeTextView;

public final class FragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwdCode;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final VerCodeTextView getCode;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPwdIsVisible;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewStatusFill;

  /**
   * Private so that every instance passes through bind's checks; the arguments follow the lookup
   * order in bind.
   */
  private FragmentLoginPwdBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkAgree, @NonNull EditText etPhone, @NonNull EditText etPwdCode,
      @NonNull FrameLayout frameBack, @NonNull FrameLayout frameCheck,
      @NonNull VerCodeTextView getCode, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPwdIsVisible, @NonNull LinearLayout linearPrivacy,
      @NonNull TextView tvAgreement, @NonNull TextView tvCodeLogin, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPwdLogin, @NonNull TextView tvTips,
      @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkAgree = checkAgree;
    this.etPhone = etPhone;
    this.etPwdCode = etPwdCode;
    this.frameBack = frameBack;
    this.frameCheck = frameCheck;
    this.getCode = getCode;
    this.ivPhoto = ivPhoto;
    this.ivPwdIsVisible = ivPwdIsVisible;
    this.linearPrivacy = linearPrivacy;
    this.tvAgreement = tvAgreement;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPrivacy = tvPrivacy;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTips = tvTips;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind. The explicit
    // addView below then attaches it, and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The sequence matters only for reporting: when several ids are absent, the one checked first
    // wins. For example, with both tv_tips and et_phone missing, the message names et_phone
    // because it is looked up third.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd_code;
      EditText etPwdCode = ViewBindings.findChildViewById(rootView, id);
      if (etPwdCode == null) {
        break missingId;
      }

      id = R.id.frame_back;
      FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      id = R.id.get_code;
      // The lookup result is cast to VerCodeTextView on assignment, so a get_code view of another
      // class throws ClassCastException here instead of returning null.
      VerCodeTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      // iv_photo shares its name with the other login layouts, but the search stays under this
      // root.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pwd_is_visible;
      ImageView ivPwdIsVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIsVisible == null) {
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

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      // Declared as plain View, so view_status_fill may be any view class without a cast failure.
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // All seventeen children exist, but the root must still be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentLoginPwdBinding((FrameLayout) rootView, btnLogin, checkAgree, etPhone,
          etPwdCode, frameBack, frameCheck, getCode, ivPhoto, ivPwdIsVisible, linearPrivacy,
          tvAgreement, tvCodeLogin, tvForgetPwd, tvPrivacy, tvPwdLogin, tvTips, viewStatusFill);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id's name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
