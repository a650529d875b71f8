/*
 * Holds typed references to the views of the layout fragment_business_detail_home, so callers can
 * reach each one through a field instead of repeating findViewById calls. Callers get an instance
 * from one of the two inflate methods, which inflate the layout and pass its root to bind, or they
 * call bind directly on a view tree they already have. bind looks up the 66 child views in a fixed
 * order and hands them all to the private constructor, which only stores them. If any lookup
 * fails, no binding is returned and a NullPointerException names the first id that was not found.
 * An instance never changes after construction, and getRoot returns the NestedScrollView at the
 * top of the tree.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.drake.brv.PageRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

/**
 * Implementing ViewBinding lets code that only knows the interface get the root view through
 * getRoot without knowing this layout's field set.
 */
public final class FragmentBusinessDetailHomeBinding implements ViewBinding {
  /**
   * Unlike the public fields, the root is not looked up by id: it is the view passed to bind, cast
   * to NestedScrollView, and it is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is assigned once in the constructor from a lookup that bind has
   * already checked for null, so no field of a returned binding is ever null; being final, a
   * reference cannot be replaced later, even if the view it points to is removed from the tree.
   */
  @NonNull
  public final LinearLayout businessEnvironmentLl;

  @NonNull
  public final TextView businessEnvironmentRequire;

  @NonNull
  public final RelativeLayout businessEnvironmentRl;

  @NonNull
  public final TextView businessEnvironmentTitle;

  /**
   * Both upload fields are typed as the project's CustomUpload widget rather than as plain View,
   * so callers can use its own methods without a cast.
   */
  @NonNull
  public final CustomUpload businessEnvironmentUpload;

  @NonNull
  public final CustomUpload businessHeatImagesUpload;

  @NonNull
  public final LinearLayout businessHeatLl;

  @NonNull
  public final TextView businessHeatRequire;

  @NonNull
  public final RelativeLayout businessHeatRl;

  @NonNull
  public final TextView businessHeatTitle;

  @NonNull
  public final RelativeLayout businessMainRl;

  @NonNull
  public final TextView businessMainTv;

  /**
   * businessMap and tmvMap are two separate map views of different classes, MapView and
   * TextureMapView, found under different ids; this class only stores the references and calls no
   * method on either map, so any setup they need is up to the code that uses the binding.
   */
  @NonNull
  public final MapView businessMap;

  @NonNull
  public final TextView businessRangeRequire;

  @NonNull
  public final RelativeLayout businessRangeRl;

  @NonNull
  public final RelativeLayout businessSubRl;

  @NonNull
  public final TextView businessSubTv;

  @NonNull
  public final TextView businessTv;

  @NonNull
  public final RelativeLayout competitorRl;

  @NonNull
  public final TextView competitorTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView contentNullIv;

  @NonNull
  public final RelativeLayout contentNullLl;

  @NonNull
  public final LinearLayout dynamicsAllBtnLl;

  @NonNull
  public final LinearLayout dynamicsAllLl;

  @NonNull
  public final TextView dynamicsCountTv;

  /**
   * The RecyclerView fields are handed over bare: nothing here sets an adapter or a layout
   * manager, so the caller has to do both before any rows can appear.
   */
  @NonNull
  public final RecyclerView dynamicsRv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout gradeRl;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final RecyclerView itemChangeRv;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llBusinessDataAll;

  @NonNull
  public final LinearLayout llCommunityNearDetail;

  @NonNull
  public final LinearLayout llGaoDeData;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout openStoreRl;

  @NonNull
  public final TextView openStoreTv;

  @NonNull
  public final RelativeLayout organizationRl;

  @NonNull
  public final TextView organizationTv;

  /**
   * The chart is only referenced here; no data, legend or styling is applied to it by this class.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Each of the four rvNearBy lists has a PageRefreshLayout field with the same name plus Page;
   * the two are found under distinct ids, and both must exist in the layout for bind to succeed.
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

  @NonNull
  public final LinearLayout storePlanAllBtnLl;

  @NonNull
  public final LinearLayout storePlanAllLl;

  @NonNull
  public final TextView storePlanCountTv;

  @NonNull
  public final RecyclerView storePlanRv;

  @NonNull
  public final CommonTabLayout tl6;

  @NonNull
  public final TextureMapView tmvMap;

  @NonNull
  public final TextView tvAreaCount;

  @NonNull
  public final TextView tvChangzhuCount;

  @NonNull
  public final TextView tvFemealCount;

  @NonNull
  public final TextView tvFemealP;

  @NonNull
  public final TextView tvHouseCount;

  @NonNull
  public final TextView tvHuoyueCount;

  @NonNull
  public final TextView tvJuzhuCount;

  @NonNull
  public final TextView tvMealCount;

  @NonNull
  public final TextView tvMealP;

  @NonNull
  public final TextView tvTotalPopulation;

  @NonNull
  public final TextView tvTxt1;

  /**
   * Being private, the constructor can only be reached through bind, which is what guarantees
   * every argument was checked for null first. The parameter order must match the call at the end
   * of bind exactly; since many neighbouring parameters share a type, such as the long runs of
   * TextView, swapping two arguments still compiles and would silently wire the wrong view to a
   * field.
   */
  private FragmentBusinessDetailHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout businessEnvironmentLl, @NonNull TextView businessEnvironmentRequire,
      @NonNull RelativeLayout businessEnvironmentRl, @NonNull TextView businessEnvironmentTitle,
      @NonNull CustomUpload businessEnvironmentUpload,
      @NonNull CustomUpload businessHeatImagesUpload, @NonNull LinearLayout businessHeatLl,
      @NonNull TextView businessHeatRequire, @NonNull RelativeLayout businessHeatRl,
      @NonNull TextView businessHeatTitle, @NonNull RelativeLayout businessMainRl,
      @NonNull TextView businessMainTv, @NonNull MapView businessMap,
      @NonNull TextView businessRangeRequire, @NonNull RelativeLayout businessRangeRl,
      @NonNull RelativeLayout businessSubRl, @NonNull TextView businessSubTv,
      @NonNull TextView businessTv, @NonNull RelativeLayout competitorRl,
      @NonNull TextView competitorTv, @NonNull LinearLayout contentLl,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull LinearLayout dynamicsAllBtnLl, @NonNull LinearLayout dynamicsAllLl,
      @NonNull TextView dynamicsCountTv, @NonNull RecyclerView dynamicsRv,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout gradeRl,
      @NonNull TextView gradeTv, @NonNull RecyclerView itemChangeRv, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llBusinessDataAll, @NonNull LinearLayout llCommunityNearDetail,
      @NonNull LinearLayout llGaoDeData, @NonNull TextView nameTv,
      @NonNull RelativeLayout openStoreRl, @NonNull TextView openStoreTv,
      @NonNull RelativeLayout organizationRl, @NonNull TextView organizationTv,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvNearByCollaborative,
      @NonNull PageRefreshLayout rvNearByCollaborativePage,
      @NonNull RecyclerView rvNearByCompany, @NonNull PageRefreshLayout rvNearByCompanyPage,
      @NonNull RecyclerView rvNearByCompetitor,
      @NonNull PageRefreshLayout rvNearByCompetitorPage, @NonNull RecyclerView rvNearByService,
      @NonNull PageRefreshLayout rvNearByServicePage, @NonNull LinearLayout storePlanAllBtnLl,
      @NonNull LinearLayout storePlanAllLl, @NonNull TextView storePlanCountTv,
      @NonNull RecyclerView storePlanRv, @NonNull CommonTabLayout tl6,
      @NonNull TextureMapView tmvMap, @NonNull TextView tvAreaCount,
      @NonNull TextView tvChangzhuCount, @NonNull TextView tvFemealCount,
      @NonNull TextView tvFemealP, @NonNull TextView tvHouseCount,
      @NonNull TextView tvHuoyueCount, @NonNull TextView tvJuzhuCount,
      @NonNull TextView tvMealCount, @NonNull TextView tvMealP,
      @NonNull TextView tvTotalPopulation, @NonNull TextView tvTxt1) {
    // Plain assignments with no checks of their own, because bind has already rejected a null for
    // every argument.
    this.rootView = rootView;
    this.businessEnvironmentLl = businessEnvironmentLl;
    this.businessEnvironmentRequire = businessEnvironmentRequire;
    this.businessEnvironmentRl = businessEnvironmentRl;
    this.businessEnvironmentTitle = businessEnvironmentTitle;
    this.businessEnvironmentUpload = businessEnvironmentUpload;
    this.businessHeatImagesUpload = businessHeatImagesUpload;
    this.businessHeatLl = businessHeatLl;
    this.businessHeatRequire = businessHeatRequire;
    this.businessHeatRl = businessHeatRl;
    this.businessHeatTitle = businessHeatTitle;
    this.businessMainRl = businessMainRl;
    this.businessMainTv = businessMainTv;
    this.businessMap = businessMap;
    this.businessRangeRequire = businessRangeRequire;
    this.businessRangeRl = businessRangeRl;
    this.businessSubRl = businessSubRl;
    this.businessSubTv = businessSubTv;
    this.businessTv = businessTv;
    this.competitorRl = competitorRl;
    this.competitorTv = competitorTv;
    this.contentLl = contentLl;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.dynamicsAllBtnLl = dynamicsAllBtnLl;
    this.dynamicsAllLl = dynamicsAllLl;
    this.dynamicsCountTv = dynamicsCountTv;
    this.dynamicsRv = dynamicsRv;
    this.fragmentContainer = fragmentContainer;
    this.gradeRl = gradeRl;
    this.gradeTv = gradeTv;
    this.itemChangeRv = itemChangeRv;
    this.ivHelp = ivHelp;
    this.llBusinessDataAll = llBusinessDataAll;
    this.llCommunityNearDetail = llCommunityNearDetail;
    this.llGaoDeData = llGaoDeData;
    this.nameTv = nameTv;
    this.openStoreRl = openStoreRl;
    this.openStoreTv = openStoreTv;
    this.organizationRl = organizationRl;
    this.organizationTv = organizationTv;
    this.pieChart = pieChart;
    this.rvNearByCollaborative = rvNearByCollaborative;
    this.rvNearByCollaborativePage = rvNearByCollaborativePage;
    this.rvNearByCompany = rvNearByCompany;
    this.rvNearByCompanyPage = rvNearByCompanyPage;
    this.rvNearByCompetitor = rvNearByCompetitor;
    this.rvNearByCompetitorPage = rvNearByCompetitorPage;
    this.rvNearByService = rvNearByService;
    this.rvNearByServicePage = rvNearByServicePage;
    this.storePlanAllBtnLl = storePlanAllBtnLl;
    this.storePlanAllLl = storePlanAllLl;
    this.storePlanCountTv = storePlanCountTv;
    this.storePlanRv = storePlanRv;
    this.tl6 = tl6;
    this.tmvMap = tmvMap;
    this.tvAreaCount = tvAreaCount;
    this.tvChangzhuCount = tvChangzhuCount;
    this.tvFemealCount = tvFemealCount;
    this.tvFemealP = tvFemealP;
    this.tvHouseCount = tvHouseCount;
    this.tvHuoyueCount = tvHuoyueCount;
    this.tvJuzhuCount = tvJuzhuCount;
    this.tvMealCount = tvMealCount;
    this.tvMealP = tvMealP;
    this.tvTotalPopulation = tvTotalPopulation;
    this.tvTxt1 = tvTxt1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root object on every call; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated tree is attached to nothing, and LayoutInflater
    // then has no parent from which to build layout params for the root, so its layout_ attributes
    // are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, even when attachToParent is true,
    // because inflating with attach set returns the parent instead of the layout's own root, and
    // bind needs that root. Passing parent still lets the inflater build layout params that match
    // it.
    View root = inflater.inflate(R.layout.fragment_business_detail_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it; with
    // attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDetailHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it outlives a break and still holds the id
    // whose lookup failed when control reaches the error code after the block.
    int id;
    // The labeled block is left in one of two ways only: by the return at its end once every
    // lookup has succeeded, or by a break on the first null, which skips the return and falls
    // through to the exception.
    missingId: {
      // Each step stores the id before searching, which is what lets the error message name the
      // right view. Because lookups run in this fixed order and stop at the first null, when
      // several views are missing only the earliest one in this sequence is reported.
      id = R.id.business_environment_ll;
      // findChildViewById searches the views below rootView for the id and returns the result
      // typed as the variable it is assigned to. If a view with that id exists but is of a
      // different class, the assignment throws ClassCastException here rather than leading to the
      // missing-id exception.
      LinearLayout businessEnvironmentLl = ViewBindings.findChildViewById(rootView, id);
      if (businessEnvironmentLl == null) {
        break missingId;
      }

      id = R.id.business_environment_require;
      TextView businessEnvironmentRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessEnvironmentRequire == null) {
        break missingId;
      }

      id = R.id.business_environment_rl;
      RelativeLayout businessEnvironmentRl = ViewBindings.findChildViewById(rootView, id);
      if (businessEnvironmentRl == null) {
        break missingId;
      }

      id = R.id.business_environment_title;
      TextView businessEnvironmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessEnvironmentTitle == null) {
        break missingId;
      }

      id = R.id.business_environment_upload;
      CustomUpload businessEnvironmentUpload = ViewBindings.findChildViewById(rootView, id);
      if (businessEnvironmentUpload == null) {
        break missingId;
      }

      id = R.id.business_heat_images_upload;
      CustomUpload businessHeatImagesUpload = ViewBindings.findChildViewById(rootView, id);
      if (businessHeatImagesUpload == null) {
        break missingId;
      }

      id = R.id.business_heat_ll;
      LinearLayout businessHeatLl = ViewBindings.findChildViewById(rootView, id);
      if (businessHeatLl == null) {
        break missingId;
      }

      id = R.id.business_heat_require;
      TextView businessHeatRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessHeatRequire == null) {
        break missingId;
      }

      id = R.id.business_heat_rl;
      RelativeLayout businessHeatRl = ViewBindings.findChildViewById(rootView, id);
      if (businessHeatRl == null) {
        break missingId;
      }

      id = R.id.business_heat_title;
      TextView businessHeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessHeatTitle == null) {
        break missingId;
      }

      id = R.id.business_main_rl;
      RelativeLayout businessMainRl = ViewBindings.findChildViewById(rootView, id);
      if (businessMainRl == null) {
        break missingId;
      }

      id = R.id.business_main_tv;
      TextView businessMainTv = ViewBindings.findChildViewById(rootView, id);
      if (businessMainTv == null) {
        break missingId;
      }

      id = R.id.business_map;
      // The map view is found like any other child; finding it does not start or configure the map
      // in any way.
      MapView businessMap = ViewBindings.findChildViewById(rootView, id);
      if (businessMap == null) {
        break missingId;
      }

      id = R.id.business_range_require;
      TextView businessRangeRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessRangeRequire == null) {
        break missingId;
      }

      id = R.id.business_range_rl;
      RelativeLayout businessRangeRl = ViewBindings.findChildViewById(rootView, id);
      if (businessRangeRl == null) {
        break missingId;
      }

      id = R.id.business_sub_rl;
      RelativeLayout businessSubRl = ViewBindings.findChildViewById(rootView, id);
      if (businessSubRl == null) {
        break missingId;
      }

      id = R.id.business_sub_tv;
      TextView businessSubTv = ViewBindings.findChildViewById(rootView, id);
      if (businessSubTv == null) {
        break missingId;
      }

      id = R.id.business_tv;
      TextView businessTv = ViewBindings.findChildViewById(rootView, id);
      if (businessTv == null) {
        break missingId;
      }

      id = R.id.competitor_rl;
      RelativeLayout competitorRl = ViewBindings.findChildViewById(rootView, id);
      if (competitorRl == null) {
        break missingId;
      }

      id = R.id.competitor_tv;
      TextView competitorTv = ViewBindings.findChildViewById(rootView, id);
      if (competitorTv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_null_iv;
      ImageView contentNullIv = ViewBindings.findChildViewById(rootView, id);
      if (contentNullIv == null) {
        break missingId;
      }

      id = R.id.content_null_ll;
      RelativeLayout contentNullLl = ViewBindings.findChildViewById(rootView, id);
      if (contentNullLl == null) {
        break missingId;
      }

      id = R.id.dynamics_all_btn_ll;
      LinearLayout dynamicsAllBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsAllBtnLl == null) {
        break missingId;
      }

      id = R.id.dynamics_all_ll;
      LinearLayout dynamicsAllLl = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsAllLl == null) {
        break missingId;
      }

      id = R.id.dynamics_count_tv;
      TextView dynamicsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsCountTv == null) {
        break missingId;
      }

      id = R.id.dynamics_rv;
      RecyclerView dynamicsRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsRv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.grade_rl;
      RelativeLayout gradeRl = ViewBindings.findChildViewById(rootView, id);
      if (gradeRl == null) {
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.item_change_rv;
      RecyclerView itemChangeRv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeRv == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_businessDataAll;
      LinearLayout llBusinessDataAll = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessDataAll == null) {
        break missingId;
      }

      id = R.id.ll_community_near_detail;
      LinearLayout llCommunityNearDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityNearDetail == null) {
        break missingId;
      }

      id = R.id.ll_gao_de_data;
      LinearLayout llGaoDeData = ViewBindings.findChildViewById(rootView, id);
      if (llGaoDeData == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.open_store_rl;
      RelativeLayout openStoreRl = ViewBindings.findChildViewById(rootView, id);
      if (openStoreRl == null) {
        break missingId;
      }

      id = R.id.open_store_tv;
      TextView openStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (openStoreTv == null) {
        break missingId;
      }

      id = R.id.organization_rl;
      RelativeLayout organizationRl = ViewBindings.findChildViewById(rootView, id);
      if (organizationRl == null) {
        break missingId;
      }

      id = R.id.organization_tv;
      TextView organizationTv = ViewBindings.findChildViewById(rootView, id);
      if (organizationTv == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_nearByCollaborative;
      RecyclerView rvNearByCollaborative = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCollaborative == null) {
        break missingId;
      }

      // The PageRefreshLayout is found under its own id, separate from the RecyclerView just
      // before it, so a layout that merges the two into one view would fail here.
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

      id = R.id.store_plan_all_btn_ll;
      LinearLayout storePlanAllBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (storePlanAllBtnLl == null) {
        break missingId;
      }

      id = R.id.store_plan_all_ll;
      LinearLayout storePlanAllLl = ViewBindings.findChildViewById(rootView, id);
      if (storePlanAllLl == null) {
        break missingId;
      }

      id = R.id.store_plan_count_tv;
      TextView storePlanCountTv = ViewBindings.findChildViewById(rootView, id);
      if (storePlanCountTv == null) {
        break missingId;
      }

      id = R.id.store_plan_rv;
      RecyclerView storePlanRv = ViewBindings.findChildViewById(rootView, id);
      if (storePlanRv == null) {
        break missingId;
      }

      id = R.id.tl_6;
      CommonTabLayout tl6 = ViewBindings.findChildViewById(rootView, id);
      if (tl6 == null) {
        break missingId;
      }

      // As with businessMap, only the reference is fetched; nothing is called on the
      // TextureMapView.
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

      id = R.id.tv_juzhuCount;
      TextView tvJuzhuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJuzhuCount == null) {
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

      // This is the last lookup; reaching the return below means all 66 ids resolved to non-null
      // views.
      id = R.id.tv_txt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView only after all lookups succeed, so a view tree whose
      // root has the right child ids but is some other class passes every check above and then
      // fails here with ClassCastException. The argument list follows the constructor's parameter
      // order one for one.
      return new FragmentBusinessDetailHomeBinding((NestedScrollView) rootView,
          businessEnvironmentLl, businessEnvironmentRequire, businessEnvironmentRl,
          businessEnvironmentTitle, businessEnvironmentUpload, businessHeatImagesUpload,
          businessHeatLl, businessHeatRequire, businessHeatRl, businessHeatTitle, businessMainRl,
          businessMainTv, businessMap, businessRangeRequire, businessRangeRl, businessSubRl,
          businessSubTv, businessTv, competitorRl, competitorTv, contentLl, contentNullIv,
          contentNullLl, dynamicsAllBtnLl, dynamicsAllLl, dynamicsCountTv, dynamicsRv,
          fragmentContainer, gradeRl, gradeTv, itemChangeRv, ivHelp, llBusinessDataAll,
          llCommunityNearDetail, llGaoDeData, nameTv, openStoreRl, openStoreTv, organizationRl,
          organizationTv, pieChart, rvNearByCollaborative, rvNearByCollaborativePage,
          rvNearByCompany, rvNearByCompanyPage, rvNearByCompetitor, rvNearByCompetitorPage,
          rvNearByService, rvNearByServicePage, storePlanAllBtnLl, storePlanAllLl, storePlanCountTv,
          storePlanRv, tl6, tmvMap, tvAreaCount, tvChangzhuCount, tvFemealCount, tvFemealP,
          tvHouseCount, tvHuoyueCount, tvJuzhuCount, tvMealCount, tvMealP, tvTotalPopulation,
          tvTxt1);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message. For example, if every view up to tv_mealCount is found but tv_mealP is not, id
    // still holds R.id.tv_mealP, and the message ends in id/tv_mealP preceded by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers never need
    // a null check on the binding itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
