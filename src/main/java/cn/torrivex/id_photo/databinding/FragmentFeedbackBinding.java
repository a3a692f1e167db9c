/*
 * Binds the fragment_feedback layout: a submit button, title and content fields, and the included
 * top bar as a nested LayoutTopBarBinding. inflate passes the inflated root to bind, which
 * searches each id in order. It builds the binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first one absent.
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

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editFeedbackContent;

  @NonNull
  public final EditText editFeedbackTitle;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private FragmentFeedbackBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editFeedbackContent, @NonNull EditText editFeedbackTitle,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editFeedbackContent = editFeedbackContent;
    this.editFeedbackTitle = editFeedbackTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, reaches bind. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_feedback_content;
      EditText editFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackContent == null) {
        break missingId;
      }

      id = R.id.edit_feedback_title;
      EditText editFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackTitle == null) {
        break missingId;
      }

      // topBar is searched last here, so its nested binding is built only after the three plain
      // views have been found.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The root is cast to FrameLayout to match getRoot, and the nested binding takes the place
      // of the raw topBar View.
      return new FragmentFeedbackBinding((FrameLayout) rootView, btnSubmit, editFeedbackContent,
          editFeedbackTitle, binding_topBar);
    }
    // Example: with edit_feedback_title absent, id holds R.id.edit_feedback_title at the break,
    // and the topBar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
