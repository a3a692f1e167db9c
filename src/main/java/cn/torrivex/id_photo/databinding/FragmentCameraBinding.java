/*
 * Binds the fragment_camera layout. inflate builds the tree and hands its root to bind, which
 * looks up five required children by id in order. Only if all are found does it wrap them with the
 * root in a binding whose fields are final and non-null; a missing id ends the call with a
 * NullPointerException naming it.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final Button info;

  @NonNull
  public final Button picture;

  @NonNull
  public final View viewStatusFill;

  private FragmentCameraBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout control,
      @NonNull FrameLayout frameBack, @NonNull Button info, @NonNull Button picture,
      @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.control = control;
    this.frameBack = frameBack;
    this.info = info;
    this.picture = picture;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so its layout params apply to the root, but never attaches during
    // inflation. Attaching, if asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // If control, the first lookup, is null, the break leaves id at R.id.control and the error
    // path reports that name; the later ids are then never searched.
    missingId: {
      id = R.id.control;
      FrameLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.frame_back;
      FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.picture;
      Button picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // Only reached with all five found. The root must be a LinearLayout or the cast throws.
      return new FragmentCameraBinding((LinearLayout) rootView, control, frameBack, info, picture,
          viewStatusFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
