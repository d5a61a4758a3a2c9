/*
 * Binds the activity_home layout to typed fields: a root LinearLayout, a content container, a
 * further LinearLayout named linearLay, and eight bottom-bar slots, each with a LinearLayout, an
 * ImageView and a TextView field sharing a suffix. inflate creates the view tree and hands it to
 * bind, which looks up all twenty-six required children by id in a fixed order and constructs the
 * binding only when every one is found. Callers then read the public final fields directly; none
 * of them can be null once construction succeeds.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight image fields use the suffixes 1 to 5, Xiaoguan, Zhishiku and Zhuli; the text and
   * LinearLayout groups below use the same suffixes, so the three fields for one slot are matched
   * by suffix.
   */
  @NonNull
  public final ImageView bottomBarImage1;

  @NonNull
  public final ImageView bottomBarImage2;

  @NonNull
  public final ImageView bottomBarImage3;

  @NonNull
  public final ImageView bottomBarImage4;

  @NonNull
  public final ImageView bottomBarImage5;

  @NonNull
  public final ImageView bottomBarImageXiaoguan;

  @NonNull
  public final ImageView bottomBarImageZhishiku;

  @NonNull
  public final ImageView bottomBarImageZhuli;

  @NonNull
  public final TextView bottomBarText1;

  @NonNull
  public final TextView bottomBarText2;

  @NonNull
  public final TextView bottomBarText3;

  @NonNull
  public final TextView bottomBarText4;

  @NonNull
  public final TextView bottomBarText5;

  @NonNull
  public final TextView bottomBarTextXiaoguan;

  @NonNull
  public final TextView bottomBarTextZhishiku;

  @NonNull
  public final TextView bottomBarTextZhuli;

  /**
   * Separate from the bottom-bar fields, yet bind requires it like every other view, so a layout
   * without content_container cannot be bound at all.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout linearLay;

  @NonNull
  public final LinearLayout llBottomBar1;

  @NonNull
  public final LinearLayout llBottomBar2;

  @NonNull
  public final LinearLayout llBottomBar3;

  @NonNull
  public final LinearLayout llBottomBar4;

  @NonNull
  public final LinearLayout llBottomBar5;

  @NonNull
  public final LinearLayout llBottomBarXiaoguan;

  @NonNull
  public final LinearLayout llBottomBarZhishiku;

  @NonNull
  public final LinearLayout llBottomBarZhuli;

  /**
   * Private, so instances come only from bind; it stores each reference as given and performs no
   * checks of its own, relying on bind to pass non-null views.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomBarImage1,
      @NonNull ImageView bottomBarImage2, @NonNull ImageView bottomBarImage3,
      @NonNull ImageView bottomBarImage4, @NonNull ImageView bottomBarImage5,
      @NonNull ImageView bottomBarImageXiaoguan, @NonNull ImageView bottomBarImageZhishiku,
      @NonNull ImageView bottomBarImageZhuli, @NonNull TextView bottomBarText1,
      @NonNull TextView bottomBarText2, @NonNull TextView bottomBarText3,
      @NonNull TextView bottomBarText4, @NonNull TextView bottomBarText5,
      @NonNull TextView bottomBarTextXiaoguan, @NonNull TextView bottomBarTextZhishiku,
      @NonNull TextView bottomBarTextZhuli, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout linearLay, @NonNull LinearLayout llBottomBar1,
      @NonNull LinearLayout llBottomBar2, @NonNull LinearLayout llBottomBar3,
      @NonNull LinearLayout llBottomBar4, @NonNull LinearLayout llBottomBar5,
      @NonNull LinearLayout llBottomBarXiaoguan, @NonNull LinearLayout llBottomBarZhishiku,
      @NonNull LinearLayout llBottomBarZhuli) {
    this.rootView = rootView;
    this.bottomBarImage1 = bottomBarImage1;
    this.bottomBarImage2 = bottomBarImage2;
    this.bottomBarImage3 = bottomBarImage3;
    this.bottomBarImage4 = bottomBarImage4;
    this.bottomBarImage5 = bottomBarImage5;
    this.bottomBarImageXiaoguan = bottomBarImageXiaoguan;
    this.bottomBarImageZhishiku = bottomBarImageZhishiku;
    this.bottomBarImageZhuli = bottomBarImageZhuli;
    this.bottomBarText1 = bottomBarText1;
    this.bottomBarText2 = bottomBarText2;
    this.bottomBarText3 = bottomBarText3;
    this.bottomBarText4 = bottomBarText4;
    this.bottomBarText5 = bottomBarText5;
    this.bottomBarTextXiaoguan = bottomBarTextXiaoguan;
    this.bottomBarTextZhishiku = bottomBarTextZhishiku;
    this.bottomBarTextZhuli = bottomBarTextZhuli;
    this.contentContainer = contentContainer;
    this.linearLay = linearLay;
    this.llBottomBar1 = llBottomBar1;
    this.llBottomBar2 = llBottomBar2;
    this.llBottomBar3 = llBottomBar3;
    this.llBottomBar4 = llBottomBar4;
    this.llBottomBar5 = llBottomBar5;
    this.llBottomBarXiaoguan = llBottomBarXiaoguan;
    this.llBottomBarZhishiku = llBottomBarZhishiku;
    this.llBottomBarZhuli = llBottomBarZhuli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that inflate produced or that was passed to bind, so it can be
    // handed to a container or screen as the content view.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must place getRoot()
    // into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater only uses
    // parent to build layout params; the explicit addView below does the attaching, and it throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    // Every lookup writes id first, so after a break id names the failing view; with
    // bottom_bar_image_1 and ll_bottom_bar_zhuli both absent, the error reports bottom_bar_image_1
    // because it is searched first.
    missingId: {
      id = R.id.bottom_bar_image_1;
      ImageView bottomBarImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImage1 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_image_2;
      ImageView bottomBarImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImage2 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_image_3;
      ImageView bottomBarImage3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImage3 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_image_4;
      ImageView bottomBarImage4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImage4 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_image_5;
      ImageView bottomBarImage5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImage5 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_image_xiaoguan;
      ImageView bottomBarImageXiaoguan = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImageXiaoguan == null) {
        break missingId;
      }

      id = R.id.bottom_bar_image_zhishiku;
      ImageView bottomBarImageZhishiku = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImageZhishiku == null) {
        break missingId;
      }

      id = R.id.bottom_bar_image_zhuli;
      ImageView bottomBarImageZhuli = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImageZhuli == null) {
        break missingId;
      }

      // Text lookups start only after all eight images were found, so one missing image hides any
      // missing text view from the error message.
      id = R.id.bottom_bar_text_1;
      TextView bottomBarText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarText1 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_text_2;
      TextView bottomBarText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarText2 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_text_3;
      TextView bottomBarText3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarText3 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_text_4;
      TextView bottomBarText4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarText4 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_text_5;
      TextView bottomBarText5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarText5 == null) {
        break missingId;
      }

      id = R.id.bottom_bar_text_xiaoguan;
      TextView bottomBarTextXiaoguan = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarTextXiaoguan == null) {
        break missingId;
      }

      id = R.id.bottom_bar_text_zhishiku;
      TextView bottomBarTextZhishiku = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarTextZhishiku == null) {
        break missingId;
      }

      id = R.id.bottom_bar_text_zhuli;
      TextView bottomBarTextZhuli = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarTextZhuli == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, so these containers may sit at any depth below the root, yet the root's own id
      // never matches.
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.linear_lay;
      LinearLayout linearLay = ViewBindings.findChildViewById(rootView, id);
      if (linearLay == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_1;
      LinearLayout llBottomBar1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_2;
      LinearLayout llBottomBar2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_3;
      LinearLayout llBottomBar3 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_4;
      LinearLayout llBottomBar4 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar4 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_5;
      LinearLayout llBottomBar5 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar5 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_xiaoguan;
      LinearLayout llBottomBarXiaoguan = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBarXiaoguan == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_zhishiku;
      LinearLayout llBottomBarZhishiku = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBarZhishiku == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_zhuli;
      LinearLayout llBottomBarZhuli = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBarZhuli == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout, and the arguments must stay in the constructor's
      // parameter order because many share a type and a swap would still compile.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomBarImage1, bottomBarImage2,
          bottomBarImage3, bottomBarImage4, bottomBarImage5, bottomBarImageXiaoguan,
          bottomBarImageZhishiku, bottomBarImageZhuli, bottomBarText1, bottomBarText2,
          bottomBarText3, bottomBarText4, bottomBarText5, bottomBarTextXiaoguan,
          bottomBarTextZhishiku, bottomBarTextZhuli, contentContainer, linearLay, llBottomBar1,
          llBottomBar2, llBottomBar3, llBottomBar4, llBottomBar5, llBottomBarXiaoguan,
          llBottomBarZhishiku, llBottomBarZhuli);
    }
    // getResourceName turns the numeric id back into its package:type/name form, for example
    // com.daldalin:id/ll_bottom_bar_3; it throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers that do not catch it fail at inflate or bind
    // time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
