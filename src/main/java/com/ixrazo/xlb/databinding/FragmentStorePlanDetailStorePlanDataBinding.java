/*
 * Holds direct references to the 36 views that bind looks up in
 * R.layout.fragment_store_plan_detail_store_plan_data, under a NestedScrollView root. The layout
 * includes three pie charts, a map, a table, a tab layout, four list-and-paging pairs and fourteen
 * text fields. inflate builds the view tree and hands its root to bind. bind searches for each
 * child by ID in a fixed order, then either builds the binding through the private constructor or
 * throws an exception naming the first ID it could not find. Callers show getRoot and fill the
 * public final fields.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bin.david.form.core.SmartTable;
import com.drake.brv.PageRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.ixrazo.xlb.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentStorePlanDetailStorePlanDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names are the layout IDs in camel case, as content_ll becomes contentLl and
   * ll_gao_de_data becomes llGaoDeData, so a field can be traced back to its ID in bind.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout llAgeChatLayout;

  @NonNull
  public final LinearLayout llCommunityNearDetail;

  @NonNull
  public final LinearLayout llCommunitysLayout;

  @NonNull
  public final LinearLayout llDataLayout;

  @NonNull
  public final LinearLayout llGaoDeData;

  @NonNull
  public final LinearLayout llGenderChatLayout;

  /**
   * The three pie charts are separate views with separate IDs, and bind requires all three to be
   * present.
   */
  @NonNull
  public final PieChart pieChartAgeSubsection;

  @NonNull
  public final PieChart pieChartGenderSubsection;

  @NonNull
  public final PieChart pieChartWomen;

  @NonNull
  public final RelativeLayout rlCommunitysLayout;

  /**
   * Each of the four nearby lists comes as a RecyclerView plus a PageRefreshLayout whose field has
   * the same stem and a Page suffix; bind checks the two members of a pair independently, so the
   * layout must keep both.
   */
  @NonNull
  public final RecyclerView rvNearByCollaborative;

  @NonNull
  public final PageRefreshLayout rvNearByCollaborativePage;

  @NonNull
  public final RecyclerView rvNearByCompany;

  @NonNull
  public final PageRefreshLayout rvNearByCompanyPage;

  @NonNull
  public final RecyclerView rvNearByCompetitor;

  @NonNull
  public final PageRefreshLayout rvNearByCompetitorPage;

  @NonNull
  public final RecyclerView rvNearByService;

  @NonNull
  public final PageRefreshLayout rvNearByServicePage;

  /**
   * Table view from the SmartTable library; the binding only holds it, and filling it with data is
   * left to the caller.
   */
  @NonNull
  public final SmartTable stTable;

  @NonNull
  public final CommonTabLayout tl6;

  /**
   * Map view held like the other children; the binding makes no lifecycle calls on it.
   */
  @NonNull
  public final TextureMapView tmvMap;

  /**
   * The fourteen TextViews from here on are only checked for existence by bind; their text is set
   * by whoever holds the binding.
   */
  @NonNull
  public final TextView tvAreaCount;

  @NonNull
  public final TextView tvChangzhuCount;

  @NonNull
  public final TextView tvChangzhuRatio;

  @NonNull
  public final TextView tvFemealCount;

  @NonNull
  public final TextView tvFemealP;

  @NonNull
  public final TextView tvHouseCount;

  @NonNull
  public final TextView tvHuoyueCount;

  @NonNull
  public final TextView tvHuoyueRatio;

  @NonNull
  public final TextView tvJuzhuCount;

  @NonNull
  public final TextView tvJuzhuRatio;

  @NonNull
  public final TextView tvMealCount;

  @NonNull
  public final TextView tvMealP;

  @NonNull
  public final TextView tvTotalPopulation;

  @NonNull
  public final TextView tvTxt1;

  /**
   * Called only from bind after all 36 lookups have succeeded, so no argument is null; the
   * parameter order must match the order bind passes its locals in.
   */
  private FragmentStorePlanDetailStorePlanDataBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout llAgeChatLayout,
      @NonNull LinearLayout llCommunityNearDetail, @NonNull LinearLayout llCommunitysLayout,
      @NonNull LinearLayout llDataLayout, @NonNull LinearLayout llGaoDeData,
      @NonNull LinearLayout llGenderChatLayout, @NonNull PieChart pieChartAgeSubsection,
      @NonNull PieChart pieChartGenderSubsection, @NonNull PieChart pieChartWomen,
      @NonNull RelativeLayout rlCommunitysLayout, @NonNull RecyclerView rvNearByCollaborative,
      @NonNull PageRefreshLayout rvNearByCollaborativePage,
      @NonNull RecyclerView rvNearByCompany, @NonNull PageRefreshLayout rvNearByCompanyPage,
      @NonNull RecyclerView rvNearByCompetitor, @NonNull PageRefreshLayout rvNearByCompetitorPage,
      @NonNull RecyclerView rvNearByService, @NonNull PageRefreshLayout rvNearByServicePage,
      @NonNull SmartTable stTable, @NonNull CommonTabLayout tl6, @NonNull TextureMapView tmvMap,
      @NonNull TextView tvAreaCount, @NonNull TextView tvChangzhuCount,
      @NonNull TextView tvChangzhuRatio, @NonNull TextView tvFemealCount,
      @NonNull TextView tvFemealP, @NonNull TextView tvHouseCount,
      @NonNull TextView tvHuoyueCount, @NonNull TextView tvHuoyueRatio,
      @NonNull TextView tvJuzhuCount, @NonNull TextView tvJuzhuRatio,
      @NonNull TextView tvMealCount, @NonNull TextView tvMealP,
      @NonNull TextView tvTotalPopulation, @NonNull TextView tvTxt1) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.llAgeChatLayout = llAgeChatLayout;
    this.llCommunityNearDetail = llCommunityNearDetail;
    this.llCommunitysLayout = llCommunitysLayout;
    this.llDataLayout = llDataLayout;
    this.llGaoDeData = llGaoDeData;
    this.llGenderChatLayout = llGenderChatLayout;
    this.pieChartAgeSubsection = pieChartAgeSubsection;
    this.pieChartGenderSubsection = pieChartGenderSubsection;
    this.pieChartWomen = pieChartWomen;
    this.rlCommunitysLayout = rlCommunitysLayout;
    this.rvNearByCollaborative = rvNearByCollaborative;
    this.rvNearByCollaborativePage = rvNearByCollaborativePage;
    this.rvNearByCompany = rvNearByCompany;
    this.rvNearByCompanyPage = rvNearByCompanyPage;
    this.rvNearByCompetitor = rvNearByCompetitor;
    this.rvNearByCompetitorPage = rvNearByCompetitorPage;
    this.rvNearByService = rvNearByService;
    this.rvNearByServicePage = rvNearByServicePage;
    this.stTable = stTable;
    this.tl6 = tl6;
    this.tmvMap = tmvMap;
    this.tvAreaCount = tvAreaCount;
    this.tvChangzhuCount = tvChangzhuCount;
    this.tvChangzhuRatio = tvChangzhuRatio;
    this.tvFemealCount = tvFemealCount;
    this.tvFemealP = tvFemealP;
    this.tvHouseCount = tvHouseCount;
    this.tvHuoyueCount = tvHuoyueCount;
    this.tvHuoyueRatio = tvHuoyueRatio;
    this.tvJuzhuCount = tvJuzhuCount;
    this.tvJuzhuRatio = tvJuzhuRatio;
    this.tvMealCount = tvMealCount;
    this.tvMealP = tvMealP;
    this.tvTotalPopulation = tvTotalPopulation;
    this.tvTxt1 = tvTxt1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanDetailStorePlanDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanDetailStorePlanDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment and attaches by hand below, so bind gets the layout's
    // own root; with true, inflater.inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_store_plan_detail_store_plan_data, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind does the ID checks, inflate throws for exactly the same missing views that bind
    // would.
    return bind(root);
  }

  @NonNull
  public static FragmentStorePlanDetailStorePlanDataBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the ID of the view that
    // was missing.
    int id;
    // Leaving this labelled block with break skips the return and falls through to the throw;
    // getting to the end of it returns the finished binding instead.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so only one missing view is
      // reported even when several are absent.
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.ll_ageChatLayout;
      LinearLayout llAgeChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAgeChatLayout == null) {
        break missingId;
      }

      id = R.id.ll_community_near_detail;
      LinearLayout llCommunityNearDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityNearDetail == null) {
        break missingId;
      }

      id = R.id.ll_communitysLayout;
      LinearLayout llCommunitysLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommunitysLayout == null) {
        break missingId;
      }

      id = R.id.ll_dataLayout;
      LinearLayout llDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_gao_de_data;
      LinearLayout llGaoDeData = ViewBindings.findChildViewById(rootView, id);
      if (llGaoDeData == null) {
        break missingId;
      }

      id = R.id.ll_genderChatLayout;
      LinearLayout llGenderChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGenderChatLayout == null) {
        break missingId;
      }

      id = R.id.pieChart_ageSubsection;
      PieChart pieChartAgeSubsection = ViewBindings.findChildViewById(rootView, id);
      if (pieChartAgeSubsection == null) {
        break missingId;
      }

      id = R.id.pieChart_genderSubsection;
      PieChart pieChartGenderSubsection = ViewBindings.findChildViewById(rootView, id);
      if (pieChartGenderSubsection == null) {
        break missingId;
      }

      id = R.id.pieChart_women;
      PieChart pieChartWomen = ViewBindings.findChildViewById(rootView, id);
      if (pieChartWomen == null) {
        break missingId;
      }

      id = R.id.rl_communitysLayout;
      RelativeLayout rlCommunitysLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCommunitysLayout == null) {
        break missingId;
      }

      id = R.id.rv_nearByCollaborative;
      RecyclerView rvNearByCollaborative = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCollaborative == null) {
        break missingId;
      }

      id = R.id.rv_nearByCollaborativePage;
      PageRefreshLayout rvNearByCollaborativePage = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCollaborativePage == null) {
        break missingId;
      }

      id = R.id.rv_nearByCompany;
      RecyclerView rvNearByCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCompany == null) {
        break missingId;
      }

      id = R.id.rv_nearByCompanyPage;
      PageRefreshLayout rvNearByCompanyPage = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCompanyPage == null) {
        break missingId;
      }

      id = R.id.rv_nearByCompetitor;
      RecyclerView rvNearByCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCompetitor == null) {
        break missingId;
      }

      id = R.id.rv_nearByCompetitorPage;
      PageRefreshLayout rvNearByCompetitorPage = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCompetitorPage == null) {
        break missingId;
      }

      id = R.id.rv_nearByService;
      RecyclerView rvNearByService = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByService == null) {
        break missingId;
      }

      id = R.id.rv_nearByServicePage;
      PageRefreshLayout rvNearByServicePage = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByServicePage == null) {
        break missingId;
      }

      id = R.id.st_table;
      SmartTable stTable = ViewBindings.findChildViewById(rootView, id);
      if (stTable == null) {
        break missingId;
      }

      id = R.id.tl_6;
      CommonTabLayout tl6 = ViewBindings.findChildViewById(rootView, id);
      if (tl6 == null) {
        break missingId;
      }

      id = R.id.tmv_map;
      TextureMapView tmvMap = ViewBindings.findChildViewById(rootView, id);
      if (tmvMap == null) {
        break missingId;
      }

      id = R.id.tv_areaCount;
      TextView tvAreaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCount == null) {
        break missingId;
      }

      id = R.id.tv_changzhuCount;
      TextView tvChangzhuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangzhuCount == null) {
        break missingId;
      }

      id = R.id.tv_changzhuRatio;
      TextView tvChangzhuRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangzhuRatio == null) {
        break missingId;
      }

      id = R.id.tv_femealCount;
      TextView tvFemealCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFemealCount == null) {
        break missingId;
      }

      id = R.id.tv_femealP;
      TextView tvFemealP = ViewBindings.findChildViewById(rootView, id);
      if (tvFemealP == null) {
        break missingId;
      }

      id = R.id.tv_houseCount;
      TextView tvHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCount == null) {
        break missingId;
      }

      id = R.id.tv_huoyueCount;
      TextView tvHuoyueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoyueCount == null) {
        break missingId;
      }

      id = R.id.tv_huoyueRatio;
      TextView tvHuoyueRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoyueRatio == null) {
        break missingId;
      }

      id = R.id.tv_juzhuCount;
      TextView tvJuzhuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJuzhuCount == null) {
        break missingId;
      }

      id = R.id.tv_juzhuRatio;
      TextView tvJuzhuRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvJuzhuRatio == null) {
        break missingId;
      }

      id = R.id.tv_mealCount;
      TextView tvMealCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCount == null) {
        break missingId;
      }

      id = R.id.tv_mealP;
      TextView tvMealP = ViewBindings.findChildViewById(rootView, id);
      if (tvMealP == null) {
        break missingId;
      }

      id = R.id.tv_totalPopulation;
      TextView tvTotalPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPopulation == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all 36 lookups succeed, so a root of another
      // type gives a ClassCastException rather than the missing-ID message.
      return new FragmentStorePlanDetailStorePlanDataBinding((NestedScrollView) rootView,
          contentLl, llAgeChatLayout, llCommunityNearDetail, llCommunitysLayout, llDataLayout,
          llGaoDeData, llGenderChatLayout, pieChartAgeSubsection, pieChartGenderSubsection,
          pieChartWomen, rlCommunitysLayout, rvNearByCollaborative, rvNearByCollaborativePage,
          rvNearByCompany, rvNearByCompanyPage, rvNearByCompetitor, rvNearByCompetitorPage,
          rvNearByService, rvNearByServicePage, stTable, tl6, tmvMap, tvAreaCount, tvChangzhuCount,
          tvChangzhuRatio, tvFemealCount, tvFemealP, tvHouseCount, tvHuoyueCount, tvHuoyueRatio,
          tvJuzhuCount, tvJuzhuRatio, tvMealCount, tvMealP, tvTotalPopulation, tvTxt1);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if only
    // pieChart_women is absent, the first nine checks pass, the tenth breaks with id set to
    // R.id.pieChart_women, and the message ends in id/pieChart_women.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
