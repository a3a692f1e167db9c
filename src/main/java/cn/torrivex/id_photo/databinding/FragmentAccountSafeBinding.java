/*
 * Binds the fragment_account_safe layout: a photo ImageView, a phone TextView, six LinearLayout
 * rows from linearChangeBindPhone through linearModifyUserName, and the included top bar as a
 * LayoutTopBarBinding. bind walks nine ids in a fixed order. It returns a binding only when every
 * id resolves, and otherwise throws a NullPointerException naming the first id not found.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentAccountSafeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageView ivPhoto;

  public final LinearLayout linearChangeBindPhone;

  public final LinearLayout linearDestroy;

  public final LinearLayout linearLoginOut;

  public final LinearLayout linearModifyPhoto;

  public final LinearLayout linearModifyPwd;

  public final LinearLayout linearModifyUserName;

  /**
   * Unlike the other fields, this is a nested binding built from the included view, not the view
   * itself.
   */
  public final LayoutTopBarBinding topBar;

  public final TextView tvPhone;

  private FragmentAccountSafeBinding(FrameLayout rootView, ImageView ivPhoto,
      LinearLayout linearChangeBindPhone, LinearLayout linearDestroy,
      LinearLayout linearLoginOut, LinearLayout linearModifyPhoto,
      LinearLayout linearModifyPwd, LinearLayout linearModifyUserName,
      LayoutTopBarBinding topBar, TextView tvPhone) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.linearChangeBindPhone = linearChangeBindPhone;
    this.linearDestroy = linearDestroy;
    this.linearLoginOut = linearLoginOut;
    this.linearModifyPhoto = linearModifyPhoto;
    this.linearModifyPwd = linearModifyPwd;
    this.linearModifyUserName = linearModifyUserName;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAccountSafeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountSafeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets layout parameters come from parent. It also
    // keeps the inflated view as the return value, which bind requires as its root.
    View root = inflater.inflate(R.layout.fragment_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccountSafeBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup so that after a break it identifies the failure. For
    // example, if linear_login_out is absent, id was last set there, and the lookups from
    // linear_modify_photo onward never run.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.linear_change_bind_phone;
      LinearLayout linearChangeBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeBindPhone == null) {
        break missingId;
      }

      id = R.id.linear_destroy;
      LinearLayout linearDestroy = ViewBindings.findChildViewById(rootView, id);
      if (linearDestroy == null) {
        break missingId;
      }

      id = R.id.linear_login_out;
      LinearLayout linearLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (linearLoginOut == null) {
        break missingId;
      }

      id = R.id.linear_modify_photo;
      LinearLayout linearModifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyPhoto == null) {
        break missingId;
      }

      id = R.id.linear_modify_pwd;
      LinearLayout linearModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyPwd == null) {
        break missingId;
      }

      id = R.id.linear_modify_user_name;
      LinearLayout linearModifyUserName = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyUserName == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the top bar view was found, so LayoutTopBarBinding.bind never receives
      // null here.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast requires a FrameLayout at
      // the root.
      return new FragmentAccountSafeBinding((FrameLayout) rootView, ivPhoto,
          linearChangeBindPhone, linearDestroy, linearLoginOut, linearModifyPhoto, linearModifyPwd,
          linearModifyUserName, binding_topBar, tvPhone);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
