/*
 * Ties the fragment_image_select layout to typed fields: two buttons, a FrameLayout and a nested
 * top-bar binding, all under a FrameLayout root. inflate and bind both lead to the same checked
 * lookup, which fills every field or throws before any instance exists.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentImageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRetake;

  @NonNull
  public final Button btnTrue;

  @NonNull
  public final FrameLayout frameOption;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private FragmentImageSelectBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetake,
      @NonNull Button btnTrue, @NonNull FrameLayout frameOption,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.btnRetake = btnRetake;
    this.btnTrue = btnTrue;
    this.frameOption = frameOption;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root, which bind needs. addView then
    // attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_retake;
      Button btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btn_true;
      Button btnTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnTrue == null) {
        break missingId;
      }

      id = R.id.frame_option;
      FrameLayout frameOption = ViewBindings.findChildViewById(rootView, id);
      if (frameOption == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The top bar is looked up last, so the three other views must already be present before its
      // binding is built.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // All four children were found; the cast fails with ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentImageSelectBinding((FrameLayout) rootView, btnRetake, btnTrue, frameOption,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a package:type/entry name, so a missing frame_option is reported with
    // id/frame_option in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
