/*
 * Ties the fragment_home layout to typed fields for two buttons and four image views under a
 * FrameLayout root. A caller gets an instance from inflate or from bind on an existing view. bind
 * finds each child by id in a fixed order, and the private constructor only runs once all six were
 * found, so no field is ever null.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCustomSize;

  @NonNull
  public final Button btnMoreSize;

  @NonNull
  public final ImageView ivSize1;

  @NonNull
  public final ImageView ivSize2;

  @NonNull
  public final ImageView ivSize3;

  @NonNull
  public final ImageView ivSize4;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnCustomSize,
      @NonNull Button btnMoreSize, @NonNull ImageView ivSize1, @NonNull ImageView ivSize2,
      @NonNull ImageView ivSize3, @NonNull ImageView ivSize4) {
    this.rootView = rootView;
    this.btnCustomSize = btnCustomSize;
    this.btnMoreSize = btnMoreSize;
    this.ivSize1 = ivSize1;
    this.ivSize2 = ivSize2;
    this.ivSize3 = ivSize3;
    this.ivSize4 = ivSize4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout
    // parameters out of its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind always receives the layout's own
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order below and the first miss ends the block, so only one id is ever
    // reported. If btn_more_size and iv_size3 are both absent, id still holds R.id.btn_more_size
    // when the throw is reached.
    missingId: {
      id = R.id.btn_custom_size;
      Button btnCustomSize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomSize == null) {
        break missingId;
      }

      id = R.id.btn_more_size;
      Button btnMoreSize = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSize == null) {
        break missingId;
      }

      id = R.id.iv_size1;
      ImageView ivSize1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSize1 == null) {
        break missingId;
      }

      id = R.id.iv_size2;
      ImageView ivSize2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSize2 == null) {
        break missingId;
      }

      id = R.id.iv_size3;
      ImageView ivSize3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSize3 == null) {
        break missingId;
      }

      id = R.id.iv_size4;
      ImageView ivSize4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSize4 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, btnCustomSize, btnMoreSize, ivSize1,
          ivSize2, ivSize3, ivSize4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
