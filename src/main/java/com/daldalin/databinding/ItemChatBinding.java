/*
 * Binds the item_chat layout: a LinearLayout root with action containers, a MarkdownView, a
 * ThreeDotsLoadingView and two TextViews. It works like the other bindings: inflate leads into
 * bind, and bind finds each ID in order or throws naming the first one absent. As in the AI chat
 * item binding, linearPay is not searched for; it is the root LinearLayout itself.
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
import com.daldalin.fuc.markdownview.MarkdownView;
import com.daldalin.views.ThreeDotsLoadingView;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBottomLay;

  @NonNull
  public final LinearLayout linearCopy;

  @NonNull
  public final LinearLayout linearEdit;

  /**
   * Same object as rootView. bind assigns the root rather than searching for a child view.
   */
  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearRefresh;

  /**
   * Project-defined view types. Each lookup's result is cast to the field's class, so the layout
   * must declare these exact classes, or subclasses, under their IDs.
   */
  @NonNull
  public final MarkdownView markdownView;

  @NonNull
  public final ThreeDotsLoadingView threeDotsLoadingView;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Ten parameters, with rootView and linearPay receiving the same LinearLayout from bind.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBottomLay,
      @NonNull LinearLayout linearCopy, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearPay, @NonNull LinearLayout linearRefresh,
      @NonNull MarkdownView markdownView, @NonNull ThreeDotsLoadingView threeDotsLoadingView,
      @NonNull TextView tvSearchContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.linearBottomLay = linearBottomLay;
    this.linearCopy = linearCopy;
    this.linearEdit = linearEdit;
    this.linearPay = linearPay;
    this.linearRefresh = linearRefresh;
    this.markdownView = markdownView;
    this.threeDotsLoadingView = threeDotsLoadingView;
    this.tvSearchContent = tvSearchContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root is returned. Attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linear_bottom_lay;
      LinearLayout linearBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomLay == null) {
        break missingId;
      }

      id = R.id.linear_copy;
      LinearLayout linearCopy = ViewBindings.findChildViewById(rootView, id);
      if (linearCopy == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      // The root is assigned directly, with no lookup or null check, so the error path can never
      // name linear_pay.
      LinearLayout linearPay = (LinearLayout) rootView;

      id = R.id.linear_refresh;
      LinearLayout linearRefresh = ViewBindings.findChildViewById(rootView, id);
      if (linearRefresh == null) {
        break missingId;
      }

      id = R.id.markdownView;
      // The generic return of findChildViewById is cast to MarkdownView on assignment. If another
      // view class sits under this ID, a ClassCastException is thrown here instead of the
      // missing-view error.
      MarkdownView markdownView = ViewBindings.findChildViewById(rootView, id);
      if (markdownView == null) {
        break missingId;
      }

      id = R.id.threeDotsLoadingView;
      // The same implicit cast applies to ThreeDotsLoadingView: a null result reports a missing
      // ID, while a wrong class fails on assignment.
      ThreeDotsLoadingView threeDotsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight searched views are non-null. The cast needs the layout root
      // to be a LinearLayout.
      return new ItemChatBinding((LinearLayout) rootView, linearBottomLay, linearCopy, linearEdit,
          linearPay, linearRefresh, markdownView, threeDotsLoadingView, tvSearchContent, tvTime);
    }
    // id is the first ID whose lookup returned null. For example, if markdownView is missing, the
    // message names markdownView and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
