/*
 * Binds the dialog_common layout into typed fields under a FrameLayout root: a title TextView, a
 * content TextView, agree and disagree Buttons, and a divider view. bind resolves each required
 * child by id in turn and stops at the first one that is absent. The object is built only when all
 * five children are present.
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

public final class DialogCommonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnAgree;

  public final Button btnDisagree;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final View viewLine;

  private DialogCommonBinding(FrameLayout rootView, Button btnAgree,
      Button btnDisagree, TextView tvContent, TextView tvTitle,
      View viewLine) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens just below when requested,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommonBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view. For
    // example, if btn_disagree is absent, the message reports that id even when later views are
    // also missing.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a FrameLayout.
      return new DialogCommonBinding((FrameLayout) rootView, btnAgree, btnDisagree, tvContent,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
