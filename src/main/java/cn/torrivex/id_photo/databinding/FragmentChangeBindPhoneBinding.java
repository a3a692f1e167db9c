/*
 * Binds the fragment_change_bind_phone layout, whose root is a FrameLayout, to eight typed child
 * fields. inflate produces the tree and passes its root to bind. bind looks up each child id in
 * turn, records the id before every lookup, and leaves the labeled block at the first null. When
 * every lookup succeeds, the private constructor stores the root and children, so each public
 * field of a returned binding is non-null; otherwise bind throws and no binding exists.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;
import cn.torrivex.id_photo.widget.VerCodeTextView;

public final class FragmentChangeBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout frameBack;

  /**
   * Uses the project's VerCodeTextView class, so the view under get_code must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerCodeTextView getCode;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvCurrentPhone;

  @NonNull
  public final View viewStatusFill;

  private FragmentChangeBindPhoneBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull FrameLayout frameBack,
      @NonNull VerCodeTextView getCode, @NonNull ImageView ivPhoto,
      @NonNull TextView tvCurrentPhone, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.frameBack = frameBack;
    this.getCode = getCode;
    this.ivPhoto = ivPhoto;
    this.tvCurrentPhone = tvCurrentPhone;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the inflater applies no layout params to the root, and the root is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value handed to bind is the layout's own root. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBindPhoneBinding bind(@NonNull View rootView) {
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

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      // The root is cast to FrameLayout here, matching getRoot's return type. A root of another
      // class fails with ClassCastException.
      return new FragmentChangeBindPhoneBinding((FrameLayout) rootView, btnSubmit, etCode, etPhone,
          frameBack, getCode, ivPhoto, tvCurrentPhone, viewStatusFill);
    }
    // Example: if et_phone is absent, id was last set to R.id.et_phone, so the message ends with
    // that resource's full name. The caller gets an exception instead of a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
