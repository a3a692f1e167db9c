/*
 * Gives typed access to the views of the fragment_main layout. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up the five required child views in a fixed order
 * and fails on the first one that is absent; otherwise it builds the instance through the private
 * constructor. Callers that already hold an inflated root call bind directly, and the fields never
 * change afterwards.
 */
package cn.torrivex.id_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.torrivex.id_photo.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameCamera;

  @NonNull
  public final RadioGroup radioGroupTab;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameCamera,
      @NonNull RadioGroup radioGroupTab, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frameCamera = frameCamera;
    this.radioGroupTab = radioGroupTab;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done by hand so that the returned value is the new root, not the parent, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.frame_camera;
      FrameLayout frameCamera = ViewBindings.findChildViewById(rootView, id);
      if (frameCamera == null) {
        break missingId;
      }

      id = R.id.radio_group_tab;
      RadioGroup radioGroupTab = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTab == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException unless the
      // layout's root is a FrameLayout.
      return new FragmentMainBinding((FrameLayout) rootView, frameCamera, radioGroupTab, rb1, rb2,
          viewPager);
    }
    // If, say, rb1 and viewPager are both absent, rb1 is checked first, so id holds R.id.rb1 and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
