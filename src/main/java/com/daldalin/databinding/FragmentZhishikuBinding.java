/*
 * Inflates fragment_zhishiku and binds its LinearLayout root plus two required descendants, a
 * plain View and a WebView. It uses the same path as the other bindings: inflate leads into bind,
 * which either constructs the binding or throws naming the first missing ID.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;

public final class FragmentZhishikuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewTop;

  @NonNull
  public final WebView webView;

  private FragmentZhishikuBinding(@NonNull LinearLayout rootView, @NonNull View viewTop,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.viewTop = viewTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhishikuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhishikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand below. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zhishiku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhishikuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_top;
      // view_top is looked up first, so if both views are absent the error names view_top, not
      // webView.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new FragmentZhishikuBinding((LinearLayout) rootView, viewTop, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds whichever ID was being looked up when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
