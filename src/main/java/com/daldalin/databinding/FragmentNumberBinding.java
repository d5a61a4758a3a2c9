/*
 * Binds the fragment_number layout: a LinearLayout root, kept as both rootView and linearRoot,
 * plus one required child view, view_top. Both inflate overloads pass the inflated root to bind.
 * bind fails with a NullPointerException naming view_top when that view is missing.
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

public final class FragmentNumberBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout linearRoot;

  public final View viewTop;

  private FragmentNumberBinding(LinearLayout rootView, LinearLayout linearRoot, View viewTop) {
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
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is the layout root bind expects;
    // attachment happens through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBinding bind(@NonNull View rootView) {
    // Casting the root itself fills linearRoot; a root of another type fails here with
    // ClassCastException.
    LinearLayout linearRoot = (LinearLayout) rootView;

    int id = R.id.view_top;
    // Only the root's descendants are searched, so view_top must sit below the root.
    View viewTop = ViewBindings.findChildViewById(rootView, id);
    if (viewTop == null) {
      // The message names view_top by its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentNumberBinding((LinearLayout) rootView, linearRoot, viewTop);
  }
}
