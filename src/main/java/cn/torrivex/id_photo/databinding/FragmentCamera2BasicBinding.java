/*
 * Binds the views of the fragment_camera2_basic layout to typed, final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each of fifteen required children by id and
 * stops at the first one it cannot find. When all are found, it passes them with the root to the
 * private constructor. A finished binding holds every child as a non-null field and exposes the
 * tree through getRoot; a layout lacking any listed id produces no binding, only an exception
 * naming the absent id.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;
import cn.torrivex.id_photo.ui.camera.AutoFitTextureView;

public final class FragmentCamera2BasicBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its LinearLayout type relies on the cast in
   * bind, so a layout whose top element is another class fails there rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final ImageButton btnImageSelect;

  @NonNull
  public final Button btnRetake;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final Button btnTrue;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final FrameLayout frameOption;

  @NonNull
  public final FrameLayout framePhoto;

  @NonNull
  public final FrameLayout frameShowPhoto;

  @NonNull
  public final FrameLayout frameSpinner;

  @NonNull
  public final FrameLayout frameTakePhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Typed as the project's AutoFitTextureView, so the lookup in bind assigns the found view to
   * that class. A plain view under this id fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final View viewStatusFill;

  private FragmentCamera2BasicBinding(@NonNull LinearLayout rootView, @NonNull Button btnCapture,
      @NonNull ImageButton btnImageSelect, @NonNull Button btnRetake,
      @NonNull ImageButton btnSwitchCamera, @NonNull Button btnTrue,
      @NonNull FrameLayout frameBack, @NonNull FrameLayout frameOption,
      @NonNull FrameLayout framePhoto, @NonNull FrameLayout frameShowPhoto,
      @NonNull FrameLayout frameSpinner, @NonNull FrameLayout frameTakePhoto,
      @NonNull ImageView ivPhoto, @NonNull AppCompatSpinner spinner,
      @NonNull AutoFitTextureView texture, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnImageSelect = btnImageSelect;
    this.btnRetake = btnRetake;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTrue = btnTrue;
    this.frameBack = frameBack;
    this.frameOption = frameOption;
    this.framePhoto = framePhoto;
    this.frameShowPhoto = frameShowPhoto;
    this.frameSpinner = frameSpinner;
    this.frameTakePhoto = frameTakePhoto;
    this.ivPhoto = ivPhoto;
    this.spinner = spinner;
    this.texture = texture;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflater applies no parent-derived layout params to the root, and
   * the root is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root separately, so the returned view
    // is the layout's root rather than the parent, which is what bind needs. The parent still
    // supplies layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_camera2_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. Each required id is looked up below the root in a
   * fixed order, and a binding comes back only when all fifteen are found.
   */
  @NonNull
  public static FragmentCamera2BasicBinding bind(@NonNull View rootView) {
    // Holds the id being searched. Each step writes it before its lookup, so after a break it
    // names the first child not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path below. Example: if btn_capture is found but btn_image_select is not, id
    // still equals R.id.btn_image_select at the break, and that is the id reported.
    missingId: {
      id = R.id.btn_capture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_image_select;
      ImageButton btnImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnImageSelect == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      Button btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_true;
      Button btnTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnTrue == null) {
        break missingId;
      }

      id = R.id.frame_back;
      FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.frame_option;
      FrameLayout frameOption = ViewBindings.findChildViewById(rootView, id);
      if (frameOption == null) {
        break missingId;
      }

      id = R.id.frame_photo;
      FrameLayout framePhoto = ViewBindings.findChildViewById(rootView, id);
      if (framePhoto == null) {
        break missingId;
      }

      id = R.id.frame_show_photo;
      FrameLayout frameShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (frameShowPhoto == null) {
        break missingId;
      }

      id = R.id.frame_spinner;
      FrameLayout frameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinner == null) {
        break missingId;
      }

      id = R.id.frame_take_photo;
      FrameLayout frameTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (frameTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentCamera2BasicBinding((LinearLayout) rootView, btnCapture, btnImageSelect,
          btnRetake, btnSwitchCamera, btnTrue, frameBack, frameOption, framePhoto, frameShowPhoto,
          frameSpinner, frameTakePhoto, ivPhoto, spinner, texture, viewStatusFill);
    }
    // Turns the numeric id into its full resource name for the message. The NullPointerException
    // keeps the caller from ever holding a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
