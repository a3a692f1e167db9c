/*
 * Gives typed access to the views of the fragment_modify_photo layout: a RecyclerView, an
 * ImageView and an included top bar, the last held as its own LayoutTopBarBinding. The inflate
 * overloads hand the inflated root to bind. bind resolves the three ids in order and passes the
 * top bar's view on to LayoutTopBarBinding.bind before building the instance.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentModifyPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Nested binding built from the view found under R.id.topBar.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  private FragmentModifyPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView colorRv, @NonNull ImageView ivPhoto,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.colorRv = colorRv;
    this.ivPhoto = ivPhoto;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching here through addView keeps the returned
    // view the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_modify_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.color_rv;
      RecyclerView colorRv = ViewBindings.findChildViewById(rootView, id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Fetched as a plain View because only its presence is checked here; its typed wrapper comes
      // from the next step.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the null check, and any exception it throws leaves bind without the
      // missing-id report below.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      return new FragmentModifyPhotoBinding((FrameLayout) rootView, colorRv, ivPhoto,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
