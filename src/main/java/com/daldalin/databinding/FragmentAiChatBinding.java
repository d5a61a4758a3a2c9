/*
 * Binds the fragment_ai_chat layout to typed fields for its DrawerLayout root and eighteen child
 * views. Both inflate overloads end in bind. bind casts the root, then checks each child ID in
 * declaration order inside a labeled block. A binding is built only if every child is found.
 * Otherwise the ID that failed is turned into its resource name and thrown in a
 * NullPointerException, so callers can rely on every public field being non-null.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;

public final class FragmentAiChatBinding implements ViewBinding {

  /**
   * Root returned by getRoot; bind stores the same instance in drawerLayout as well.
   */
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  /**
   * 输入框
   */
  public final EditText et;

  public final ImageView ivPause;

  public final ImageView ivSend;

  public final ImageView ivSidebar;

  public final LinearLayout linearEdit;

  public final LinearLayout linearHistoryLay;

  public final LinearLayout linearRoot;

  public final LinearLayout linearStart;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewHistory;

  public final RecyclerView recyclerViewQuestion;

  public final TextView tvEdit;

  public final TextView tvOne;

  public final TextView tvShop;

  public final TextView tvTwo;

  public final View viewTop;

  public final View viewTop2;

  private FragmentAiChatBinding(DrawerLayout rootView, DrawerLayout drawerLayout, EditText et,
      ImageView ivPause, ImageView ivSend, ImageView ivSidebar, LinearLayout linearEdit,
      LinearLayout linearHistoryLay, LinearLayout linearRoot, LinearLayout linearStart,
      NestedScrollView nestedScrollView, RecyclerView recyclerView,
      RecyclerView recyclerViewHistory, RecyclerView recyclerViewQuestion, TextView tvEdit,
      TextView tvOne, TextView tvShop, TextView tvTwo, View viewTop, View viewTop2) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.et = et;
    this.ivPause = ivPause;
    this.ivSend = ivSend;
    this.ivSidebar = ivSidebar;
    this.linearEdit = linearEdit;
    this.linearHistoryLay = linearHistoryLay;
    this.linearRoot = linearRoot;
    this.linearStart = linearStart;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewQuestion = recyclerViewQuestion;
    this.tvEdit = tvEdit;
    this.tvOne = tvOne;
    this.tvShop = tvShop;
    this.tvTwo = tvTwo;
    this.viewTop = viewTop;
    this.viewTop2 = viewTop2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching, so the root carries no
   * container layout parameters.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below because an attaching inflate would return parent, not
    // the layout root that bind casts to DrawerLayout.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    // Any null lookup breaks out of this block, which skips the constructor call and leads
    // straight to the exception.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et;
      // findChildViewById searches below the root, not the root itself. The generic result is cast
      // to EditText at assignment, so a view of a different type under this ID throws
      // ClassCastException instead of breaking out.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_sidebar;
      ImageView ivSidebar = ViewBindings.findChildViewById(rootView, id);
      if (ivSidebar == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linear_history_lay;
      LinearLayout linearHistoryLay = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryLay == null) {
        break missingId;
      }

      id = R.id.linear_root;
      LinearLayout linearRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearRoot == null) {
        break missingId;
      }

      id = R.id.linear_start;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Declared as a plain NestedScrollView, so any subclass of it under this ID also passes the
      // cast.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView_question;
      RecyclerView recyclerViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuestion == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_2;
      View viewTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop2 == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the root is given twice, as rootView and as
      // drawerLayout.
      return new FragmentAiChatBinding((DrawerLayout) rootView, drawerLayout, et, ivPause, ivSend,
          ivSidebar, linearEdit, linearHistoryLay, linearRoot, linearStart, nestedScrollView,
          recyclerView, recyclerViewHistory, recyclerViewQuestion, tvEdit, tvOne, tvShop, tvTwo,
          viewTop, viewTop2);
    }
    // Converts the failing ID to its resource name; if tv_two is absent, id still equals
    // R.id.tv_two and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
