/*
 * Gives typed access to the two views of the fragment_more_size layout: a RecyclerView and an
 * included top bar kept as a LayoutTopBarBinding. The inflate overloads build the layout and pass
 * its root to bind. bind finds size_rv, then topBar, wraps the latter and builds the instance, or
 * throws naming the first absent id.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentMoreSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sizeRv;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private FragmentMoreSizeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView sizeRv,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.sizeRv = sizeRv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned view the new root; this requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.size_rv;
      RecyclerView sizeRv = ViewBindings.findChildViewById(rootView, id);
      if (sizeRv == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The root is cast to FrameLayout here, so a layout whose top element is of another type
      // throws ClassCastException.
      return new FragmentMoreSizeBinding((FrameLayout) rootView, sizeRv, binding_topBar);
    }
    // If both views are absent, size_rv is checked first, so it is the one named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
