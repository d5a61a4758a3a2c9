/*
 * Binds the fragment_bao layout, whose root must be a LinearLayout, exposing that root as both
 * rootView and linearRoot and requiring one child, view_top. bind throws a NullPointerException
 * naming view_top when that child is absent.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;

public final class FragmentBaoBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout linearRoot;

  public final View viewTop;

  private FragmentBaoBinding(LinearLayout rootView, LinearLayout linearRoot, View viewTop) {
    this.rootView = rootView;
    this.linearRoot = linearRoot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, reaches bind; attaching is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaoBinding bind(@NonNull View rootView) {
    // The root is reused as linearRoot instead of being looked up, so a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout linearRoot = (LinearLayout) rootView;

    int id = R.id.view_top;
    // Searches below the root only, so view_top must be a descendant.
    View viewTop = ViewBindings.findChildViewById(rootView, id);
    if (viewTop == null) {
      // The ID is turned into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentBaoBinding((LinearLayout) rootView, linearRoot, viewTop);
  }
}
