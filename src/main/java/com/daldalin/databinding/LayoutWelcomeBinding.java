/*
 * Inflates the layout_welcome layout or wraps an existing view. It keeps the RelativeLayout root
 * and the tvOne TextView, which bind finds by ID. Both inflate overloads produce a root and pass
 * it to bind.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;

public final class LayoutWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOne;

  private LayoutWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOne) {
    this.rootView = rootView;
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root, not parent. It is added to
    // parent only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tvOne is the only lookup, so a failure always reports the tvOne resource name. The
    // RelativeLayout cast comes after that lookup, at construction.
    missingId: {
      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      return new LayoutWelcomeBinding((RelativeLayout) rootView, tvOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
