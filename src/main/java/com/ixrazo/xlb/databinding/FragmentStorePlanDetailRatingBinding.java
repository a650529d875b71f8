/*
 * Gives typed access to the 40 required views beneath the NestedScrollView root of the
 * fragment_store_plan_detail_rating layout. Among them are a PageRefreshLayout from the BRV
 * library, the app's RadarChartView2, text views, spaces and plain views. The inflate overloads
 * create the view tree and hand it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves every id in a fixed order inside a labeled block, and the first absent
 * id ends the block and becomes a NullPointerException naming that id. Only a fully resolved tree
 * produces an instance, whose fields are final and set once by the private constructor.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadarChartView2;

public final class FragmentStorePlanDetailRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view passed to bind, cast to
   * NestedScrollView, and not one of the 40 looked-up children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clScoreView;

  @NonNull
  public final ConstraintLayout clStorePlanRating;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView ivBottomFlag;

  @NonNull
  public final ImageView ivLineDot;

  @NonNull
  public final LinearLayout llOtherTxt;

  @NonNull
  public final LinearLayout llScoreTip;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RadarChartView2 rcvChart;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space spaceAS;

  @NonNull
  public final Space spaceBA;

  @NonNull
  public final Space spaceCB;

  @NonNull
  public final Space spaceDC;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tv70;

  @NonNull
  public final TextView tv80;

  @NonNull
  public final TextView tv90;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvFirstScoreTxt;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLevel;

  @NonNull
  public final View v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View vRectangle;

  @NonNull
  public final View vScoreTxtLine;

  /**
   * Only called from bind, after all 40 lookups succeeded. The argument order must match bind's
   * final call exactly: many parameters share a type, so a swap such as space1 with space2 would
   * compile and silently bind the wrong view.
   */
  private FragmentStorePlanDetailRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clScoreView, @NonNull ConstraintLayout clStorePlanRating,
      @NonNull LinearLayout contentLl, @NonNull ImageView ivBottomFlag,
      @NonNull ImageView ivLineDot, @NonNull LinearLayout llOtherTxt,
      @NonNull LinearLayout llScoreTip, @NonNull TextView nameTv,
      @NonNull PageRefreshLayout page, @NonNull RadarChartView2 rcvChart,
      @NonNull RelativeLayout rlBottomLayout, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space space4, @NonNull Space spaceAS, @NonNull Space spaceBA,
      @NonNull Space spaceCB, @NonNull Space spaceDC, @NonNull TextView tv0,
      @NonNull TextView tv100, @NonNull TextView tv60, @NonNull TextView tv70,
      @NonNull TextView tv80, @NonNull TextView tv90, @NonNull TextView tvA,
      @NonNull TextView tvB, @NonNull TextView tvC, @NonNull TextView tvD,
      @NonNull TextView tvFirstScoreTxt, @NonNull TextView tvS, @NonNull TextView tvScore,
      @NonNull TextView tvScoreLevel, @NonNull View v0, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View vRectangle,
      @NonNull View vScoreTxtLine) {
    this.rootView = rootView;
    this.clScoreView = clScoreView;
    this.clStorePlanRating = clStorePlanRating;
    this.contentLl = contentLl;
    this.ivBottomFlag = ivBottomFlag;
    this.ivLineDot = ivLineDot;
    this.llOtherTxt = llOtherTxt;
    this.llScoreTip = llScoreTip;
    this.nameTv = nameTv;
    this.page = page;
    this.rcvChart = rcvChart;
    this.rlBottomLayout = rlBottomLayout;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.spaceAS = spaceAS;
    this.spaceBA = spaceBA;
    this.spaceCB = spaceCB;
    this.spaceDC = spaceDC;
    this.tv0 = tv0;
    this.tv100 = tv100;
    this.tv60 = tv60;
    this.tv70 = tv70;
    this.tv80 = tv80;
    this.tv90 = tv90;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvFirstScoreTxt = tvFirstScoreTxt;
    this.tvS = tvS;
    this.tvScore = tvScore;
    this.tvScoreLevel = tvScoreLevel;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.vRectangle = vRectangle;
    this.vScoreTxtLine = vScoreTxtLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanDetailRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanDetailRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params matching its type.
    // attachToRoot stays false because true would make the inflater return parent, and bind would
    // then cast parent to NestedScrollView and search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_store_plan_detail_rating, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so if an id is missing, the exception is thrown
    // with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStorePlanDetailRatingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. Each step overwrites it
    // just before its lookup, so at the throw it names the first view that was not found.
    int id;
    // break missingId jumps past the return to the code after this block, which is reached only on
    // failure. The later local String also named missingId is legal because labels and variables
    // live in separate namespaces.
    missingId: {
      // findChildViewById searches only the children of rootView and their descendants, and
      // returns null when rootView is not a ViewGroup; in that case this first lookup fails and
      // the message names cl_scoreView. Ids are tried in the listed order, so when several are
      // missing, only the earliest is reported, for instance cl_scoreView ahead of v_rectangle.
      id = R.id.cl_scoreView;
      // The result type is inferred from the assignment target and cast only here. A view with
      // this id but a different class therefore throws ClassCastException at this line instead of
      // the missing-view error.
      ConstraintLayout clScoreView = ViewBindings.findChildViewById(rootView, id);
      if (clScoreView == null) {
        break missingId;
      }

      id = R.id.cl_storePlanRating;
      ConstraintLayout clStorePlanRating = ViewBindings.findChildViewById(rootView, id);
      if (clStorePlanRating == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.iv_bottomFlag;
      ImageView ivBottomFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFlag == null) {
        break missingId;
      }

      id = R.id.iv_lineDot;
      ImageView ivLineDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLineDot == null) {
        break missingId;
      }

      id = R.id.ll_otherTxt;
      LinearLayout llOtherTxt = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTxt == null) {
        break missingId;
      }

      id = R.id.ll_scoreTip;
      LinearLayout llScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (llScoreTip == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.page;
      // page must resolve to the BRV library's PageRefreshLayout or a subclass, and rcv_chart
      // below to RadarChartView2. A plain layout carrying either id fails with ClassCastException
      // at its assignment.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rcv_chart;
      RadarChartView2 rcvChart = ViewBindings.findChildViewById(rootView, id);
      if (rcvChart == null) {
        break missingId;
      }

      id = R.id.rl_bottomLayout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      // Four numbered and four lettered Space views follow. Each is required even though a Space
      // draws nothing, so removing one from the XML makes bind fail for the whole layout.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.spaceAS;
      Space spaceAS = ViewBindings.findChildViewById(rootView, id);
      if (spaceAS == null) {
        break missingId;
      }

      id = R.id.spaceBA;
      Space spaceBA = ViewBindings.findChildViewById(rootView, id);
      if (spaceBA == null) {
        break missingId;
      }

      id = R.id.spaceCB;
      Space spaceCB = ViewBindings.findChildViewById(rootView, id);
      if (spaceCB == null) {
        break missingId;
      }

      id = R.id.spaceDC;
      Space spaceDC = ViewBindings.findChildViewById(rootView, id);
      if (spaceDC == null) {
        break missingId;
      }

      // Every TextView from here through tv_scoreLevel is required in the same way; an XML layout
      // without any one of them makes bind throw.
      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv60;
      TextView tv60 = ViewBindings.findChildViewById(rootView, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tv70;
      TextView tv70 = ViewBindings.findChildViewById(rootView, id);
      if (tv70 == null) {
        break missingId;
      }

      id = R.id.tv80;
      TextView tv80 = ViewBindings.findChildViewById(rootView, id);
      if (tv80 == null) {
        break missingId;
      }

      id = R.id.tv90;
      TextView tv90 = ViewBindings.findChildViewById(rootView, id);
      if (tv90 == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvD;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_firstScoreTxt;
      TextView tvFirstScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstScoreTxt == null) {
        break missingId;
      }

      id = R.id.tvS;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_scoreLevel;
      TextView tvScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLevel == null) {
        break missingId;
      }

      // v0 to v4, v_rectangle and v_scoreTxtLine are bound as plain View, so any view class
      // carrying these ids passes the type check.
      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v_rectangle;
      View vRectangle = ViewBindings.findChildViewById(rootView, id);
      if (vRectangle == null) {
        break missingId;
      }

      id = R.id.v_scoreTxtLine;
      View vScoreTxtLine = ViewBindings.findChildViewById(rootView, id);
      if (vScoreTxtLine == null) {
        break missingId;
      }

      // Reached only after all 40 lookups returned non-null views. The root must itself be a
      // NestedScrollView, or this cast throws ClassCastException even though every child was
      // found.
      return new FragmentStorePlanDetailRatingBinding((NestedScrollView) rootView, clScoreView,
          clStorePlanRating, contentLl, ivBottomFlag, ivLineDot, llOtherTxt, llScoreTip, nameTv,
          page, rcvChart, rlBottomLayout, space1, space2, space3, space4, spaceAS, spaceBA,
          spaceCB, spaceDC, tv0, tv100, tv60, tv70, tv80, tv90, tvA, tvB, tvC, tvD, tvFirstScoreTxt,
          tvS, tvScore, tvScoreLevel, v0, v1, v2, v3, v4, vRectangle, vScoreTxtLine);
    }
    // getResourceName returns package:type/entry. A missing v_rectangle therefore yields "Missing
    // required view with ID: com.ixrazo.xlb:id/v_rectangle".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes up through bind and both inflate overloads
    // with no throws clause. Callers see it as a crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
