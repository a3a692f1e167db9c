/*
 * Binds the fragment_forget_pwd layout, whose root is a FrameLayout, to eleven typed child fields.
 * These include two ImageViews under iv_pwd_is_visible1 and iv_pwd_is_visible2, a LinearLayout
 * under linear_code and a VerCodeTextView under get_code. inflate builds the tree and calls bind,
 * which searches the ids one after another, leaves the labeled block at the first null, and
 * otherwise hands all children with the root to the private constructor. The result either has
 * every field non-null or is never created, since bind throws with the missing id's name.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentForgetPwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwdCode;

  @NonNull
  public final FrameLayout frameBack;

  /**
   * Declared as the project's VerCodeTextView. A view of another class under get_code makes bind
   * throw ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final VerCodeTextView getCode;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPwdIsVisible1;

  @NonNull
  public final ImageView ivPwdIsVisible2;

  /**
   * Typed LinearLayout, so the view under linear_code must be one or the assignment in bind
   * throws.
   */
  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusFill;

  /**
   * Argument order must match the call at the end of bind, since several parameters share a type.
   * Swapping ivPwdIsVisible1 and ivPwdIsVisible2, or etPhone and etPwdCode, would compile and
   * silently bind the wrong views.
   */
  private FragmentForgetPwdBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPhone, @NonNull EditText etPwdCode, @NonNull FrameLayout frameBack,
      @NonNull VerCodeTextView getCode, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPwdIsVisible1, @NonNull ImageView ivPwdIsVisible2,
      @NonNull LinearLayout linearCode, @NonNull TextView tvTitle, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etPwdCode = etPwdCode;
    this.frameBack = frameBack;
    this.getCode = getCode;
    this.ivPhoto = ivPhoto;
    this.ivPwdIsVisible1 = ivPwdIsVisible1;
    this.ivPwdIsVisible2 = ivPwdIsVisible2;
    this.linearCode = linearCode;
    this.tvTitle = tvTitle;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout root itself, because inflation never attaches to the parent.
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names the first absent view in
    // the order the lookups appear.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.get_code;
      VerCodeTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pwd_is_visible1;
      ImageView ivPwdIsVisible1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIsVisible1 == null) {
        break missingId;
      }

      id = R.id.iv_pwd_is_visible2;
      ImageView ivPwdIsVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIsVisible2 == null) {
        break missingId;
      }

      id = R.id.linear_code;
      LinearLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // Reached only with all eleven views found. The cast makes a root that is not a FrameLayout
      // fail here.
      return new FragmentForgetPwdBinding((FrameLayout) rootView, btnSubmit, etPhone, etPwdCode,
          frameBack, getCode, ivPhoto, ivPwdIsVisible1, ivPwdIsVisible2, linearCode, tvTitle,
          viewStatusFill);
    }
    // Example: if et_phone and iv_photo are both absent, the break at et_phone leaves id at
    // R.id.et_phone, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
