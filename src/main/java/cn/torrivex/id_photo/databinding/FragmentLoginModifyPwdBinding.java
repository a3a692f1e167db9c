/*
 * Ties the fragment_login_modify_pwd layout to typed fields for nine views under a FrameLayout
 * root: two buttons, two EditTexts, three ImageViews and two LinearLayouts. Instances come only
 * from bind, reached directly or through either inflate. bind checks each id in sequence and
 * either returns an object whose fields are all non-null or throws a NullPointerException naming
 * the first absent id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentLoginModifyPwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPwdIsVisible1;

  @NonNull
  public final ImageView ivPwdIsVisible2;

  @NonNull
  public final LinearLayout linearConfirmPwd;

  @NonNull
  public final LinearLayout linearPwd;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private FragmentLoginModifyPwdBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText etConfirmPwd, @NonNull EditText etNewPwd,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPwdIsVisible1,
      @NonNull ImageView ivPwdIsVisible2, @NonNull LinearLayout linearConfirmPwd,
      @NonNull LinearLayout linearPwd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.ivPhoto = ivPhoto;
    this.ivPwdIsVisible1 = ivPwdIsVisible1;
    this.ivPwdIsVisible2 = ivPwdIsVisible2;
    this.linearConfirmPwd = linearConfirmPwd;
    this.linearPwd = linearPwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind requires.
    // The addView that follows assumes parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginModifyPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Example: if et_new_pwd is missing, btn_cancel, btn_submit and et_confirm_pwd have already
    // been found. id is then reassigned to R.id.et_new_pwd, the null check breaks out, and the
    // message names that id.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // iv_photo is found below this root only, even though other login layouts use the same id
      // name.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The two visibility icons have distinct ids, so each is checked and reported separately.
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

      // Cast to FrameLayout after all nine lookups; a root of another class throws
      // ClassCastException.
      return new FragmentLoginModifyPwdBinding((FrameLayout) rootView, btnCancel, btnSubmit,
          etConfirmPwd, etNewPwd, ivPhoto, ivPwdIsVisible1, ivPwdIsVisible2, linearConfirmPwd,
          linearPwd);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/linear_pwd
    // when linear_pwd is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
