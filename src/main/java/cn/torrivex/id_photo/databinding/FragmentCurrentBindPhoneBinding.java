/*
 * Binds the fragment_current_bind_phone layout to a button, a text view and a nested top bar
 * binding. bind finds each id below the root and turns the top bar view into a LayoutTopBarBinding
 * before moving on. It constructs the binding only if all three lookups succeed; the first failure
 * throws with that id's name.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class FragmentCurrentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnToChangeBind;

  /**
   * Holds the nested binding, not the raw View. It is built in bind from the view under the topBar
   * id.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvCurrentPhone;

  private FragmentCurrentBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnToChangeBind, @NonNull LayoutTopBarBinding topBar,
      @NonNull TextView tvCurrentPhone) {
    this.rootView = rootView;
    this.btnToChangeBind = btnToChangeBind;
    this.topBar = topBar;
    this.tvCurrentPhone = tvCurrentPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_to_change_bind;
      Button btnToChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (btnToChangeBind == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs between the topBar and tv_current_phone lookups, so the nested binding is built even
      // when tv_current_phone later turns out to be missing and the call throws.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_current_phone;
      TextView tvCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      // Cast to FrameLayout. The nested binding, not the topBar View, goes to the constructor.
      return new FragmentCurrentBindPhoneBinding((FrameLayout) rootView, btnToChangeBind,
          binding_topBar, tvCurrentPhone);
    }
    // Example: if topBar is absent, id holds R.id.topBar at the break, LayoutTopBarBinding.bind is
    // never called, and tv_current_phone is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
