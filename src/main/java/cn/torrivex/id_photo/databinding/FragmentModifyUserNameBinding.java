/*
 * Gives typed access to the views of the fragment_modify_user_name layout: a Button, an EditText
 * and an included top bar wrapped in its own LayoutTopBarBinding. The inflate overloads pass the
 * inflated root to bind. bind finds the three ids in order, wraps the top bar view and builds the
 * instance; a missing id ends in a NullPointerException that names it.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentModifyUserNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private FragmentModifyUserNameBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etUserName, @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etUserName = etUserName;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no inherited layout params; use the three-argument form
    // when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, not the parent, which is what bind
    // expects. The addView step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_modify_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyUserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // Reached only when btn_save, et_user_name and topBar were all found and the nested bind
      // returned.
      return new FragmentModifyUserNameBinding((FrameLayout) rootView, btnSave, etUserName,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
