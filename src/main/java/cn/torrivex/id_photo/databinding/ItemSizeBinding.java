/*
 * Binds the size item layout, giving its LinearLayout root plus the explanation and title
 * TextViews. Both inflate overloads lead to bind. bind resolves the children in a fixed order and
 * throws on the first one that is absent.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.id_photo.R;

public final class ItemSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSizeExplain;

  @NonNull
  public final TextView tvTitle;

  private ItemSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSizeExplain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSizeExplain = tvSizeExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params; attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.item_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.tv_size_explain;
      TextView tvSizeExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeExplain == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // For example, if tv_title is missing, the message names tv_title, not tv_size_explain.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSizeBinding((LinearLayout) rootView, tvSizeExplain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
