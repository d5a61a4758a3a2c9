/*
 * Holds typed references to the views of the activity_code_vip layout. inflate turns the layout
 * into a view tree, and bind finds each required child by id; only when all four are present does
 * it build the binding around the root LinearLayout. A missing view stops binding with a
 * NullPointerException that names that view's resource.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;

public final class ActivityCodeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearPayMoney;

  @NonNull
  public final LinearLayout linearTop;

  private ActivityCodeVipBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout linearPayMoney,
      @NonNull LinearLayout linearTop) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.linearBack = linearBack;
    this.linearPayMoney = linearPayMoney;
    this.linearTop = linearTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params apply, but attaching is done by hand below; parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_code_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_pay_money;
      LinearLayout linearPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearPayMoney == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCodeVipBinding((LinearLayout) rootView, etCode, linearBack,
          linearPayMoney, linearTop);
    }
    // id still holds the first lookup that failed, so the message names that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
