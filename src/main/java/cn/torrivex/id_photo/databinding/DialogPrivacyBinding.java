/*
 * Binds the dialog_privacy layout: a FrameLayout root holding agree and disagree Buttons and a
 * TextView for the privacy text. bind checks the three ids in a fixed order. It either returns a
 * binding with all three set or throws naming the first id it did not find.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class DialogPrivacyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnAgree;

  public final Button btnDisagree;

  public final TextView txtPrivacyContent;

  private DialogPrivacyBinding(FrameLayout rootView, Button btnAgree,
      Button btnDisagree, TextView txtPrivacyContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.txtPrivacyContent = txtPrivacyContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind
    // needs. The optional addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyBinding bind(View rootView) {
    int id;
    // The order of checks decides the error. For example, with both buttons present but
    // txt_privacy_content absent, id is last set to that id and the message names it.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.txt_privacy_content;
      TextView txtPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogPrivacyBinding((FrameLayout) rootView, btnAgree, btnDisagree,
          txtPrivacyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
