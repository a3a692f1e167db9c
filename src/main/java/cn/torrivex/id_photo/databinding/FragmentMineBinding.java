/*
 * Gives typed access to the views of the fragment_mine layout: one ImageView, five LinearLayouts
 * and one TextView under a FrameLayout root. The inflate overloads build the layout and hand its
 * root to bind. bind looks up all seven views in order and builds the instance only when every one
 * is present; otherwise it throws, naming the first missing id. The instance keeps these
 * references unchanged for its lifetime.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout linearAbout;

  @NonNull
  public final LinearLayout linearAccountManager;

  @NonNull
  public final LinearLayout linearEncourage;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final TextView tvUserName;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout linearAbout, @NonNull LinearLayout linearAccountManager,
      @NonNull LinearLayout linearEncourage, @NonNull LinearLayout linearFeedback,
      @NonNull LinearLayout linearShare, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.linearAbout = linearAbout;
    this.linearAccountManager = linearAccountManager;
    this.linearEncourage = linearEncourage;
    this.linearFeedback = linearFeedback;
    this.linearShare = linearShare;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView makes inflate return the root itself,
    // which bind requires. With attachToParent true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_photo;
      // A null result here stops binding at once, and the remaining six views are not looked up.
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.linear_about;
      LinearLayout linearAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearAbout == null) {
        break missingId;
      }

      id = R.id.linear_account_manager;
      LinearLayout linearAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountManager == null) {
        break missingId;
      }

      id = R.id.linear_encourage;
      LinearLayout linearEncourage = ViewBindings.findChildViewById(rootView, id);
      if (linearEncourage == null) {
        break missingId;
      }

      id = R.id.linear_feedback;
      LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.linear_share;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type fails here
      // with ClassCastException even when all seven views exist.
      return new FragmentMineBinding((FrameLayout) rootView, ivPhoto, linearAbout,
          linearAccountManager, linearEncourage, linearFeedback, linearShare, tvUserName);
    }
    // getResourceName turns the stored int id into its package:type/name form, for example ending
    // in id/linear_share when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
