/*
 * Gives typed access to the fourteen views of the fragment_modify_pwd layout under a FrameLayout
 * root. Among them are a Button, three EditTexts, a VerCodeTextView from the app's widget package,
 * and several ImageViews and LinearLayouts. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. bind checks the ids one after
 * another in field order and stops at the first that is absent, reporting it. Only when all
 * fourteen are found does it call the private constructor, after which the references stay fixed.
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

public final class FragmentModifyPwdBinding implements ViewBinding {
  /**
   * Private so the root is reached only via getRoot; it is the exact view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final VerCodeTextView getCode;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPwdIsVisible1;

  @NonNull
  public final ImageView ivPwdIsVisible2;

  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final LinearLayout linearConfirmPwd;

  @NonNull
  public final LinearLayout linearPwd;

  @NonNull
  public final TextView tvCurrentPhone;

  /**
   * Typed as a plain View, so any widget with the view_status_fill id satisfies the lookup.
   */
  @NonNull
  public final View viewStatusFill;

  private FragmentModifyPwdBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCode, @NonNull EditText etConfirmPwd, @NonNull EditText etNewPwd,
      @NonNull FrameLayout frameBack, @NonNull VerCodeTextView getCode, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPwdIsVisible1, @NonNull ImageView ivPwdIsVisible2,
      @NonNull LinearLayout linearCode, @NonNull LinearLayout linearConfirmPwd,
      @NonNull LinearLayout linearPwd, @NonNull TextView tvCurrentPhone,
      @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.frameBack = frameBack;
    this.getCode = getCode;
    this.ivPhoto = ivPhoto;
    this.ivPwdIsVisible1 = ivPwdIsVisible1;
    this.ivPwdIsVisible2 = ivPwdIsVisible2;
    this.linearCode = linearCode;
    this.linearConfirmPwd = linearConfirmPwd;
    this.linearPwd = linearPwd;
    this.tvCurrentPhone = tvCurrentPhone;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, since inflate with attach true returns the parent
    // instead of the new root. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.frame_back;
      FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.get_code;
      // The generic lookup infers VerCodeTextView here, so a view of a different class at this id
      // throws ClassCastException rather than reaching the null check.
      VerCodeTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The two ImageViews ending in 1 and 2 are checked in that order, so if both are missing,
      // iv_pwd_is_visible1 is reported.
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

      id = R.id.linear_confirm_pwd;
      LinearLayout linearConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (linearConfirmPwd == null) {
        break missingId;
      }

      id = R.id.linear_pwd;
      LinearLayout linearPwd = ViewBindings.findChildViewById(rootView, id);
      if (linearPwd == null) {
        break missingId;
      }

      id = R.id.tv_current_phone;
      TextView tvCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many share a type, so swapping
      // two EditTexts or LinearLayouts here would still compile but bind the wrong fields.
      return new FragmentModifyPwdBinding((FrameLayout) rootView, btnSubmit, etCode, etConfirmPwd,
          etNewPwd, frameBack, getCode, ivPhoto, ivPwdIsVisible1, ivPwdIsVisible2, linearCode,
          linearConfirmPwd, linearPwd, tvCurrentPhone, viewStatusFill);
    }
    // Following the order above, a layout lacking only tv_current_phone and view_status_fill
    // passes twelve lookups and reports tv_current_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
