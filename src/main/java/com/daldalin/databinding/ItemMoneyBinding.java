/*
 * Inflates the item_money layout or wraps an existing view, then finds four TextView children by
 * ID and keeps them in final fields. The inflate overloads hand off to bind. bind casts the root
 * to LinearLayout, exposes it both as rootView and as linearType, and checks each child in a fixed
 * order, stopping at the first one that is absent.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;

public final class ItemMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView, cast once in bind.
   */
  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvType;

  private ItemMoneyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearType,
      @NonNull TextView tvPriceFlag, @NonNull TextView tvPriceNow,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.linearType = linearType;
    this.tvPriceFlag = tvPriceFlag;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so inflate returns the item's own root and parent is used
    // only for layout params. The view is added afterwards only when attachToParent is set, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout linearType = (LinearLayout) rootView;

    int id;
    // The lookups run tv_price_flag, tv_price_now, tv_price_original, tv_type. If tv_price_now is
    // absent, for example, id still equals R.id.tv_price_now at the break, so that is the name
    // reported.
    missingId: {
      id = R.id.tv_price_flag;
      TextView tvPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      TextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemMoneyBinding((LinearLayout) rootView, linearType, tvPriceFlag, tvPriceNow,
          tvPriceOriginal, tvType);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, and the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
