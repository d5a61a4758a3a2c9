/*
 * Binds the fragment_study layout, holding its LinearLayout root twice, as rootView and
 * linearRoot, and one required child, view_top. Both inflate forms end in bind, which throws a
 * NullPointerException with view_top's resource name if that child is missing.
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

public final class FragmentStudyBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout linearRoot;

  public final View viewTop;

  private FragmentStudyBinding(LinearLayout rootView, LinearLayout linearRoot, View viewTop) {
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
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root rather than parent; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // linearRoot is the root itself cast, not a looked-up child, and the cast fails with
    // ClassCastException for any other root type.
    LinearLayout linearRoot = (LinearLayout) rootView;

    int id = R.id.view_top;
    // The lookup covers descendants of the root only.
    View viewTop = ViewBindings.findChildViewById(rootView, id);
    if (viewTop == null) {
      // Builds the message from view_top's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentStudyBinding((LinearLayout) rootView, linearRoot, viewTop);
  }
}
