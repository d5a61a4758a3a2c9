/*
 * Binds the fragment_ai layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind casts the
 * root to DrawerLayout and looks up twenty-one child views by ID in a fixed order. Only when every
 * lookup succeeds does it pass them all to the private constructor. The first missing ID stops the
 * lookups and is reported by resource name in a NullPointerException, so a returned binding never
 * holds a null field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;
import com.daldalin.views.AutoScrollNestedScrollView2;
import com.daldalin.views.ThreeDotsLoadingView;

public final class FragmentAiBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the very same object it stores
   * in drawerLayout.
   */
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  /**
   * 用户输入框
   */
  public final EditText et;

  /**
   * 暂停按钮
   */
  public final ImageView ivPause;

  /**
   * 发送按钮
   */
  public final ImageView ivSend;

  public final ImageView ivSidebar;

  public final LinearLayout linearAddChat;

  public final LinearLayout linearEdit;

  /**
   * 历史聊天记录
   */
  public final LinearLayout linearHistoryLay;

  public final LinearLayout linearLay;

  public final LinearLayout linearRoot;

  public final LinearLayout linearStart;

  public final AutoScrollNestedScrollView2 nestedScrollView;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewHistory;

  public final RecyclerView recyclerViewQuestion;

  public final ThreeDotsLoadingView threeDotsLoadingView;

  public final TextView tvEdit;

  public final TextView tvMarkdown;

  public final TextView tvSearchContent;

  public final TextView tvShop;

  public final View viewTop;

  public final View viewTop2;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private FragmentAiBinding(DrawerLayout rootView, DrawerLayout drawerLayout, EditText et,
      ImageView ivPause, ImageView ivSend, ImageView ivSidebar, LinearLayout linearAddChat,
      LinearLayout linearEdit, LinearLayout linearHistoryLay, LinearLayout linearLay,
      LinearLayout linearRoot, LinearLayout linearStart,
      AutoScrollNestedScrollView2 nestedScrollView, RecyclerView recyclerView,
      RecyclerView recyclerViewHistory, RecyclerView recyclerViewQuestion,
      ThreeDotsLoadingView threeDotsLoadingView, TextView tvEdit, TextView tvMarkdown,
      TextView tvSearchContent, TextView tvShop, View viewTop, View viewTop2) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.et = et;
    this.ivPause = ivPause;
    this.ivSend = ivSend;
    this.ivSidebar = ivSidebar;
    this.linearAddChat = linearAddChat;
    this.linearEdit = linearEdit;
    this.linearHistoryLay = linearHistoryLay;
    this.linearLay = linearLay;
    this.linearRoot = linearRoot;
    this.linearStart = linearStart;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewQuestion = recyclerViewQuestion;
    this.threeDotsLoadingView = threeDotsLoadingView;
    this.tvEdit = tvEdit;
    this.tvMarkdown = tvMarkdown;
    this.tvSearchContent = tvSearchContent;
    this.tvShop = tvShop;
    this.viewTop = viewTop;
    this.viewTop2 = viewTop2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an attaching inflate returns the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      // The root itself doubles as the drawerLayout field rather than being looked up among the
      // children.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et;
      // findChildViewById searches the root's children and their descendants. Its generic result
      // is cast to the declared type at assignment, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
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

      id = R.id.linear_add_chat;
      LinearLayout linearAddChat = ViewBindings.findChildViewById(rootView, id);
      if (linearAddChat == null) {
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

      id = R.id.linear_lay;
      LinearLayout linearLay = ViewBindings.findChildViewById(rootView, id);
      if (linearLay == null) {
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

      // The layout must hold an AutoScrollNestedScrollView2 (or subclass) under this ID; a plain
      // NestedScrollView would fail the cast at assignment.
      id = R.id.nestedScrollView;
      AutoScrollNestedScrollView2 nestedScrollView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.threeDotsLoadingView;
      ThreeDotsLoadingView threeDotsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_markdown;
      TextView tvMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkdown == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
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

      // Reached only when all twenty-one lookups returned non-null; the root is passed twice, once
      // as rootView and once as drawerLayout.
      return new FragmentAiBinding((DrawerLayout) rootView, drawerLayout, et, ivPause, ivSend,
          ivSidebar, linearAddChat, linearEdit, linearHistoryLay, linearLay, linearRoot,
          linearStart, nestedScrollView, recyclerView, recyclerViewHistory, recyclerViewQuestion,
          threeDotsLoadingView, tvEdit, tvMarkdown, tvSearchContent, tvShop, viewTop, viewTop2);
    }
    // Turns the failing ID into its resource name; for example, if iv_send is absent, id still
    // equals R.id.iv_send and the message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later missing ones surface one at a
    // time as each earlier one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
