/*
 * Gives typed access to the ten views of the fragment_size layout: two Buttons, a FrameLayout,
 * three ImageViews, three TextViews and one plain View, all under a FrameLayout root. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id in field order and
 * returns a new instance only when every lookup succeeds; otherwise it throws with the first
 * absent id. The fields are final and set once by the private constructor.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnImageSelect;

  @NonNull
  public final Button btnTakePhoto;

  /**
   * Typed as FrameLayout, so the element with id iv_back must be a FrameLayout or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final ImageView ivSizeDemo;

  @NonNull
  public final ImageView ivSizeFrame;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView tvPx;

  /**
   * Plain View type: any widget carrying the view_status_fill id passes the lookup.
   */
  @NonNull
  public final View viewStatusFill;

  private FragmentSizeBinding(@NonNull FrameLayout rootView, @NonNull Button btnImageSelect,
      @NonNull Button btnTakePhoto, @NonNull FrameLayout ivBack, @NonNull ImageView ivSize,
      @NonNull ImageView ivSizeDemo, @NonNull ImageView ivSizeFrame, @NonNull TextView tvDpi,
      @NonNull TextView tvMm, @NonNull TextView tvPx, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.btnImageSelect = btnImageSelect;
    this.btnTakePhoto = btnTakePhoto;
    this.ivBack = ivBack;
    this.ivSize = ivSize;
    this.ivSizeDemo = ivSizeDemo;
    this.ivSizeFrame = ivSizeFrame;
    this.tvDpi = tvDpi;
    this.tvMm = tvMm;
    this.tvPx = tvPx;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done manually, inflate returns the new root for bind; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_image_select;
      Button btnImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnImageSelect == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_size;
      ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.iv_size_demo;
      ImageView ivSizeDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeDemo == null) {
        break missingId;
      }

      id = R.id.iv_size_frame;
      ImageView ivSizeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeFrame == null) {
        break missingId;
      }

      // The three TextViews are checked as tv_dpi, tv_mm, then tv_px, so a layout lacking tv_mm
      // and tv_px reports tv_mm.
      id = R.id.tv_dpi;
      TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvDpi == null) {
        break missingId;
      }

      id = R.id.tv_mm;
      TextView tvMm = ViewBindings.findChildViewById(rootView, id);
      if (tvMm == null) {
        break missingId;
      }

      id = R.id.tv_px;
      TextView tvPx = ViewBindings.findChildViewById(rootView, id);
      if (tvPx == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // Ten views plus the root are passed in constructor order. Several share a type, so swapping
      // two arguments would compile yet bind the wrong field.
      return new FragmentSizeBinding((FrameLayout) rootView, btnImageSelect, btnTakePhoto, ivBack,
          ivSize, ivSizeDemo, ivSizeFrame, tvDpi, tvMm, tvPx, viewStatusFill);
    }
    // getResourceName gives the id's package:type/name string, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
