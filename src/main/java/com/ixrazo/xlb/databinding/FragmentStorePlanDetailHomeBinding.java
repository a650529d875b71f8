/*
 * Inflates the fragment_store_plan_detail_home layout, or wraps a view already inflated from it,
 * and resolves every view the class exposes into final public fields so callers never repeat id
 * lookups. Both inflate overloads funnel into bind. bind looks up each id in a fixed order under a
 * NestedScrollView root. It then either builds the instance with one constructor call or throws,
 * naming the first id it could not find. No state is shared between instances, and nothing is done
 * to the views beyond finding them. Filling text, lists, the chart, the tabs and the map is left
 * to the caller.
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

import com.amap.api.maps.TextureMapView;
import com.drake.brv.PageRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.ixrazo.xlb.R;

public final class FragmentStorePlanDetailHomeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. bind casts the view
   * it receives to this type, so the layout's top element must be a NestedScrollView; otherwise
   * bind throws ClassCastException and no instance exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is final, assigned exactly once by the constructor, and points at a
   * view found below rootView. bind only calls the constructor after every lookup returned
   * non-null, so the NonNull annotations hold for the whole life of the object.
   */
  @NonNull
  public final LinearLayout addLandlordLl;

  /**
   * The RecyclerViews in this class get no adapter from it; until the caller sets one, each shows
   * no items.
   */
  @NonNull
  public final RecyclerView approveRv;

  @NonNull
  public final TextView basicInfoAddressTitleTv;

  @NonNull
  public final TextView basicInfoAddressTv;

  /**
   * A RelativeLayout and a TextView that share a name prefix are looked up separately by their own
   * ids. The binding keeps no link between them, so changing the container and setting the text
   * are separate calls on separate fields.
   */
  @NonNull
  public final RelativeLayout basicInfoAssociationBunkRl;

  @NonNull
  public final TextView basicInfoAssociationBunkTitleTv;

  @NonNull
  public final TextView basicInfoAssociationBunkTv;

  @NonNull
  public final TextView basicInfoBusinessTv;

  @NonNull
  public final RelativeLayout basicInfoFlippedStoreRl;

  @NonNull
  public final TextView basicInfoFlippedStoreTv;

  @NonNull
  public final RelativeLayout basicInfoFollowPeopleRl;

  @NonNull
  public final TextView basicInfoFollowPeopleTv;

  @NonNull
  public final RelativeLayout basicInfoFullAddressRl;

  @NonNull
  public final TextView basicInfoFullAddressTitleTv;

  @NonNull
  public final TextView basicInfoFullAddressTv;

  @NonNull
  public final RelativeLayout basicInfoLookRl;

  @NonNull
  public final TextView basicInfoLookTv;

  @NonNull
  public final RelativeLayout basicInfoNameRl;

  @NonNull
  public final TextView basicInfoNameTv;

  @NonNull
  public final TextView basicInfoOrganizationTitleTv;

  @NonNull
  public final TextView basicInfoOrganizationTv;

  @NonNull
  public final RelativeLayout basicInfoStoreAreaTypeRl;

  @NonNull
  public final TextView basicInfoStoreAreaTypeTv;

  @NonNull
  public final RelativeLayout basicInfoStoreAttributeRl;

  @NonNull
  public final TextView basicInfoStoreAttributeTv;

  @NonNull
  public final RelativeLayout basicInfoStoreGradeRl;

  @NonNull
  public final TextView basicInfoStoreGradeTv;

  @NonNull
  public final RelativeLayout basicInfoStoreTypeAssistantRl;

  @NonNull
  public final TextView basicInfoStoreTypeAssistantTv;

  @NonNull
  public final RelativeLayout basicInfoStoreTypeMainRl;

  @NonNull
  public final TextView basicInfoStoreTypeMainTv;

  /**
   * The binding sets no visibility on contentLl, contentNullIv or contentNullLl. Which of them
   * shows depends entirely on what the caller does with these fields.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView contentNullIv;

  @NonNull
  public final RelativeLayout contentNullLl;

  /**
   * dynamicsAllBtnLl and dynamicsAllLl, like the landlord and share groups below, are found
   * separately from their count TextView and RecyclerView. Keeping each group's views consistent
   * with each other is up to the caller.
   */
  @NonNull
  public final LinearLayout dynamicsAllBtnLl;

  @NonNull
  public final LinearLayout dynamicsAllLl;

  @NonNull
  public final TextView dynamicsCountTv;

  @NonNull
  public final RecyclerView dynamicsRv;

  /**
   * fragmentContainer is only found, not populated. Code that places a fragment in it can take the
   * container id from fragmentContainer.getId().
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView itemChangeRv;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout landlordAllBtnLl;

  @NonNull
  public final LinearLayout landlordAllLl;

  @NonNull
  public final RecyclerView landlordContentRv;

  @NonNull
  public final TextView landlordCountTv;

  @NonNull
  public final LinearLayout llCommunityNearDetail;

  @NonNull
  public final LinearLayout llGaoDeData;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llRatingLayout;

  @NonNull
  public final LinearLayout llStorePlanDetailData;

  @NonNull
  public final TextView nameTv;

  /**
   * pieChart is handed over exactly as the layout built it; this class sets no data, legend or
   * styling on it.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvFinalReview;

  /**
   * Each near-by RecyclerView is paired by name with a PageRefreshLayout. Both are found
   * independently, and this class records no parent-child relation, adapter or paging listener
   * between them.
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
  public final LinearLayout shareAllBtnLl;

  @NonNull
  public final LinearLayout shareAllLl;

  @NonNull
  public final TextView shareCountTv;

  @NonNull
  public final RecyclerView shareRv;

  /**
   * tl6 holds a CommonTabLayout; no tabs or tab-select listener are set by this class.
   */
  @NonNull
  public final CommonTabLayout tl6;

  /**
   * tmvMap is only referenced here. This class forwards no lifecycle events to the map view, so
   * any such calls have to come from the hosting code.
   */
  @NonNull
  public final TextureMapView tmvMap;

  @NonNull
  public final TextView tv1;

  /**
   * From here down the count and P fields are plain TextViews; any number shown in them is
   * formatted and set by the caller.
   */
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
   * Private, so bind is the only way to obtain an instance. Parameters are positional, and many
   * share the TextView, RelativeLayout or LinearLayout type. Reordering this list without
   * reordering the call in bind still compiles, but silently stores one view in another's field,
   * so keep both lists in field order.
   */
  private FragmentStorePlanDetailHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addLandlordLl, @NonNull RecyclerView approveRv,
      @NonNull TextView basicInfoAddressTitleTv, @NonNull TextView basicInfoAddressTv,
      @NonNull RelativeLayout basicInfoAssociationBunkRl,
      @NonNull TextView basicInfoAssociationBunkTitleTv,
      @NonNull TextView basicInfoAssociationBunkTv, @NonNull TextView basicInfoBusinessTv,
      @NonNull RelativeLayout basicInfoFlippedStoreRl, @NonNull TextView basicInfoFlippedStoreTv,
      @NonNull RelativeLayout basicInfoFollowPeopleRl, @NonNull TextView basicInfoFollowPeopleTv,
      @NonNull RelativeLayout basicInfoFullAddressRl,
      @NonNull TextView basicInfoFullAddressTitleTv, @NonNull TextView basicInfoFullAddressTv,
      @NonNull RelativeLayout basicInfoLookRl, @NonNull TextView basicInfoLookTv,
      @NonNull RelativeLayout basicInfoNameRl, @NonNull TextView basicInfoNameTv,
      @NonNull TextView basicInfoOrganizationTitleTv, @NonNull TextView basicInfoOrganizationTv,
      @NonNull RelativeLayout basicInfoStoreAreaTypeRl,
      @NonNull TextView basicInfoStoreAreaTypeTv, @NonNull RelativeLayout basicInfoStoreAttributeRl,
      @NonNull TextView basicInfoStoreAttributeTv, @NonNull RelativeLayout basicInfoStoreGradeRl,
      @NonNull TextView basicInfoStoreGradeTv, @NonNull RelativeLayout basicInfoStoreTypeAssistantRl,
      @NonNull TextView basicInfoStoreTypeAssistantTv,
      @NonNull RelativeLayout basicInfoStoreTypeMainRl,
      @NonNull TextView basicInfoStoreTypeMainTv, @NonNull LinearLayout contentLl,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull LinearLayout dynamicsAllBtnLl, @NonNull LinearLayout dynamicsAllLl,
      @NonNull TextView dynamicsCountTv, @NonNull RecyclerView dynamicsRv,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView itemChangeRv,
      @NonNull ImageView ivHelp, @NonNull LinearLayout landlordAllBtnLl,
      @NonNull LinearLayout landlordAllLl, @NonNull RecyclerView landlordContentRv,
      @NonNull TextView landlordCountTv, @NonNull LinearLayout llCommunityNearDetail,
      @NonNull LinearLayout llGaoDeData, @NonNull LinearLayout llRating,
      @NonNull LinearLayout llRatingLayout, @NonNull LinearLayout llStorePlanDetailData,
      @NonNull TextView nameTv, @NonNull PieChart pieChart, @NonNull RecyclerView rvFinalReview,
      @NonNull RecyclerView rvNearByCollaborative,
      @NonNull PageRefreshLayout rvNearByCollaborativePage,
      @NonNull RecyclerView rvNearByCompany, @NonNull PageRefreshLayout rvNearByCompanyPage,
      @NonNull RecyclerView rvNearByCompetitor, @NonNull PageRefreshLayout rvNearByCompetitorPage,
      @NonNull RecyclerView rvNearByService, @NonNull PageRefreshLayout rvNearByServicePage,
      @NonNull LinearLayout shareAllBtnLl, @NonNull LinearLayout shareAllLl,
      @NonNull TextView shareCountTv, @NonNull RecyclerView shareRv, @NonNull CommonTabLayout tl6,
      @NonNull TextureMapView tmvMap, @NonNull TextView tv1, @NonNull TextView tvAreaCount,
      @NonNull TextView tvChangzhuCount, @NonNull TextView tvFemealCount,
      @NonNull TextView tvFemealP, @NonNull TextView tvHouseCount, @NonNull TextView tvHuoyueCount,
      @NonNull TextView tvJuzhuCount, @NonNull TextView tvMealCount, @NonNull TextView tvMealP,
      @NonNull TextView tvTotalPopulation, @NonNull TextView tvTxt1) {
    // No null checks are repeated here; the constructor relies on bind having already rejected any
    // missing view.
    this.rootView = rootView;
    // The assignments run in field order, matching both the parameter list and the argument list
    // in bind, so comparing the three exposes a misplaced field quickly.
    this.addLandlordLl = addLandlordLl;
    this.approveRv = approveRv;
    this.basicInfoAddressTitleTv = basicInfoAddressTitleTv;
    this.basicInfoAddressTv = basicInfoAddressTv;
    this.basicInfoAssociationBunkRl = basicInfoAssociationBunkRl;
    this.basicInfoAssociationBunkTitleTv = basicInfoAssociationBunkTitleTv;
    this.basicInfoAssociationBunkTv = basicInfoAssociationBunkTv;
    this.basicInfoBusinessTv = basicInfoBusinessTv;
    this.basicInfoFlippedStoreRl = basicInfoFlippedStoreRl;
    this.basicInfoFlippedStoreTv = basicInfoFlippedStoreTv;
    this.basicInfoFollowPeopleRl = basicInfoFollowPeopleRl;
    this.basicInfoFollowPeopleTv = basicInfoFollowPeopleTv;
    this.basicInfoFullAddressRl = basicInfoFullAddressRl;
    this.basicInfoFullAddressTitleTv = basicInfoFullAddressTitleTv;
    this.basicInfoFullAddressTv = basicInfoFullAddressTv;
    this.basicInfoLookRl = basicInfoLookRl;
    this.basicInfoLookTv = basicInfoLookTv;
    this.basicInfoNameRl = basicInfoNameRl;
    this.basicInfoNameTv = basicInfoNameTv;
    this.basicInfoOrganizationTitleTv = basicInfoOrganizationTitleTv;
    this.basicInfoOrganizationTv = basicInfoOrganizationTv;
    this.basicInfoStoreAreaTypeRl = basicInfoStoreAreaTypeRl;
    this.basicInfoStoreAreaTypeTv = basicInfoStoreAreaTypeTv;
    this.basicInfoStoreAttributeRl = basicInfoStoreAttributeRl;
    this.basicInfoStoreAttributeTv = basicInfoStoreAttributeTv;
    this.basicInfoStoreGradeRl = basicInfoStoreGradeRl;
    this.basicInfoStoreGradeTv = basicInfoStoreGradeTv;
    this.basicInfoStoreTypeAssistantRl = basicInfoStoreTypeAssistantRl;
    this.basicInfoStoreTypeAssistantTv = basicInfoStoreTypeAssistantTv;
    this.basicInfoStoreTypeMainRl = basicInfoStoreTypeMainRl;
    this.basicInfoStoreTypeMainTv = basicInfoStoreTypeMainTv;
    this.contentLl = contentLl;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.dynamicsAllBtnLl = dynamicsAllBtnLl;
    this.dynamicsAllLl = dynamicsAllLl;
    this.dynamicsCountTv = dynamicsCountTv;
    this.dynamicsRv = dynamicsRv;
    this.fragmentContainer = fragmentContainer;
    this.itemChangeRv = itemChangeRv;
    this.ivHelp = ivHelp;
    this.landlordAllBtnLl = landlordAllBtnLl;
    this.landlordAllLl = landlordAllLl;
    this.landlordContentRv = landlordContentRv;
    this.landlordCountTv = landlordCountTv;
    this.llCommunityNearDetail = llCommunityNearDetail;
    this.llGaoDeData = llGaoDeData;
    this.llRating = llRating;
    this.llRatingLayout = llRatingLayout;
    this.llStorePlanDetailData = llStorePlanDetailData;
    this.nameTv = nameTv;
    // Only the reference is stored; the chart receives no data or settings at this point.
    this.pieChart = pieChart;
    this.rvFinalReview = rvFinalReview;
    this.rvNearByCollaborative = rvNearByCollaborative;
    this.rvNearByCollaborativePage = rvNearByCollaborativePage;
    this.rvNearByCompany = rvNearByCompany;
    this.rvNearByCompanyPage = rvNearByCompanyPage;
    this.rvNearByCompetitor = rvNearByCompetitor;
    this.rvNearByCompetitorPage = rvNearByCompetitorPage;
    this.rvNearByService = rvNearByService;
    this.rvNearByServicePage = rvNearByServicePage;
    this.shareAllBtnLl = shareAllBtnLl;
    this.shareAllLl = shareAllLl;
    this.shareCountTv = shareCountTv;
    this.shareRv = shareRv;
    this.tl6 = tl6;
    this.tmvMap = tmvMap;
    this.tv1 = tv1;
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
    // After this last assignment every field is set. The references never change again, though the
    // views they point at stay mutable.
    this.tvTxt1 = tvTxt1;
  }

  /**
   * Returns the narrower NestedScrollView type instead of View through a covariant override, so
   * callers can use scroll methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This is the same instance bind received, so it is the view a host should display or add to a
    // parent.
    return rootView;
  }

  /**
   * Convenience form for when no parent is known yet.
   */
  @NonNull
  public static FragmentStorePlanDetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes have no parent to build
    // LayoutParams from, so they are dropped. Callers that need them should use the three-argument
    // form with the eventual parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it if asked, then hands the new root to bind. The returned
   * binding's getRoot is always the inflated view, never the parent.
   */
  @NonNull
  public static FragmentStorePlanDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because with true
    // LayoutInflater.inflate returns the parent instead of the layout's root, and bind would then
    // cast and search the parent. Passing the parent still lets the inflater build LayoutParams
    // that suit it.
    View root = inflater.inflate(R.layout.fragment_store_plan_detail_home, parent, false);
    // With attachToParent true, parent is dereferenced directly, so the caller must supply a
    // non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws for a missing view the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Each id is resolved below rootView by
   * ViewBindings.findChildViewById, whose generic result is cast to the declared local type at the
   * assignment. A view found under the right id but of another class therefore throws
   * ClassCastException on the spot, not the missing-view exception.
   */
  @NonNull
  public static FragmentStorePlanDetailHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The labelled block lets every failed check jump to one shared error path with a single
    // break, leaving id as the only state the message needs. Reaching the end of the block means
    // every lookup succeeded, and the method returns from inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing the error names only the
      // first of them in this sequence. Example: if approve_rv and tv1 are both absent,
      // add_landlord_ll is found, id becomes approve_rv, the break fires, and tv1 is never
      // checked.
      id = R.id.add_landlord_ll;
      LinearLayout addLandlordLl = ViewBindings.findChildViewById(rootView, id);
      if (addLandlordLl == null) {
        break missingId;
      }

      id = R.id.approve_rv;
      RecyclerView approveRv = ViewBindings.findChildViewById(rootView, id);
      if (approveRv == null) {
        break missingId;
      }

      id = R.id.basic_info_address_title_tv;
      TextView basicInfoAddressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAddressTitleTv == null) {
        break missingId;
      }

      id = R.id.basic_info_address_tv;
      TextView basicInfoAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAddressTv == null) {
        break missingId;
      }

      id = R.id.basic_info_association_bunk_rl;
      RelativeLayout basicInfoAssociationBunkRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAssociationBunkRl == null) {
        break missingId;
      }

      id = R.id.basic_info_association_bunk_title_tv;
      TextView basicInfoAssociationBunkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAssociationBunkTitleTv == null) {
        break missingId;
      }

      id = R.id.basic_info_association_bunk_tv;
      TextView basicInfoAssociationBunkTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAssociationBunkTv == null) {
        break missingId;
      }

      id = R.id.basic_info_business_tv;
      TextView basicInfoBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoBusinessTv == null) {
        break missingId;
      }

      id = R.id.basic_info_flipped_store_rl;
      RelativeLayout basicInfoFlippedStoreRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFlippedStoreRl == null) {
        break missingId;
      }

      id = R.id.basic_info_flipped_store_tv;
      TextView basicInfoFlippedStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFlippedStoreTv == null) {
        break missingId;
      }

      id = R.id.basic_info_follow_people_rl;
      RelativeLayout basicInfoFollowPeopleRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFollowPeopleRl == null) {
        break missingId;
      }

      id = R.id.basic_info_follow_people_tv;
      TextView basicInfoFollowPeopleTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFollowPeopleTv == null) {
        break missingId;
      }

      id = R.id.basic_info_full_address_rl;
      RelativeLayout basicInfoFullAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFullAddressRl == null) {
        break missingId;
      }

      id = R.id.basic_info_full_address_title_tv;
      TextView basicInfoFullAddressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFullAddressTitleTv == null) {
        break missingId;
      }

      id = R.id.basic_info_full_address_tv;
      TextView basicInfoFullAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoFullAddressTv == null) {
        break missingId;
      }

      id = R.id.basic_info_look_rl;
      RelativeLayout basicInfoLookRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLookRl == null) {
        break missingId;
      }

      id = R.id.basic_info_look_tv;
      TextView basicInfoLookTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLookTv == null) {
        break missingId;
      }

      id = R.id.basic_info_name_rl;
      RelativeLayout basicInfoNameRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoNameRl == null) {
        break missingId;
      }

      id = R.id.basic_info_name_tv;
      TextView basicInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoNameTv == null) {
        break missingId;
      }

      id = R.id.basic_info_organization_title_tv;
      TextView basicInfoOrganizationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoOrganizationTitleTv == null) {
        break missingId;
      }

      id = R.id.basic_info_organization_tv;
      TextView basicInfoOrganizationTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoOrganizationTv == null) {
        break missingId;
      }

      id = R.id.basic_info_store_area_type_rl;
      RelativeLayout basicInfoStoreAreaTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreAreaTypeRl == null) {
        break missingId;
      }

      id = R.id.basic_info_store_area_type_tv;
      TextView basicInfoStoreAreaTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreAreaTypeTv == null) {
        break missingId;
      }

      id = R.id.basic_info_store_attribute_rl;
      RelativeLayout basicInfoStoreAttributeRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreAttributeRl == null) {
        break missingId;
      }

      id = R.id.basic_info_store_attribute_tv;
      TextView basicInfoStoreAttributeTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreAttributeTv == null) {
        break missingId;
      }

      id = R.id.basic_info_store_grade_rl;
      RelativeLayout basicInfoStoreGradeRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreGradeRl == null) {
        break missingId;
      }

      id = R.id.basic_info_store_grade_tv;
      TextView basicInfoStoreGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreGradeTv == null) {
        break missingId;
      }

      id = R.id.basic_info_store_type_assistant_rl;
      RelativeLayout basicInfoStoreTypeAssistantRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreTypeAssistantRl == null) {
        break missingId;
      }

      id = R.id.basic_info_store_type_assistant_tv;
      TextView basicInfoStoreTypeAssistantTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreTypeAssistantTv == null) {
        break missingId;
      }

      id = R.id.basic_info_store_type_main_rl;
      RelativeLayout basicInfoStoreTypeMainRl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreTypeMainRl == null) {
        break missingId;
      }

      id = R.id.basic_info_store_type_main_tv;
      TextView basicInfoStoreTypeMainTv = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoStoreTypeMainTv == null) {
        break missingId;
      }

      // Each search covers the whole subtree below rootView, so an id resolves wherever it sits in
      // the layout's nesting. If the same id appears twice, the first match found is the view that
      // gets bound.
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

      // Found like any other view: a FrameLayout with this id must exist even if nothing is ever
      // placed in it, or bind fails.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.landlord_all_btn_ll;
      LinearLayout landlordAllBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (landlordAllBtnLl == null) {
        break missingId;
      }

      id = R.id.landlord_all_ll;
      LinearLayout landlordAllLl = ViewBindings.findChildViewById(rootView, id);
      if (landlordAllLl == null) {
        break missingId;
      }

      id = R.id.landlord_content_rv;
      RecyclerView landlordContentRv = ViewBindings.findChildViewById(rootView, id);
      if (landlordContentRv == null) {
        break missingId;
      }

      id = R.id.landlord_count_tv;
      TextView landlordCountTv = ViewBindings.findChildViewById(rootView, id);
      if (landlordCountTv == null) {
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

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_ratingLayout;
      LinearLayout llRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRatingLayout == null) {
        break missingId;
      }

      id = R.id.ll_storePlanDetailData;
      LinearLayout llStorePlanDetailData = ViewBindings.findChildViewById(rootView, id);
      if (llStorePlanDetailData == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // R.id.pieChart is assigned to a PieChart local. If the layout declared another view class
      // under this id, the cast at this assignment throws ClassCastException.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_finalReview;
      RecyclerView rvFinalReview = ViewBindings.findChildViewById(rootView, id);
      if (rvFinalReview == null) {
        break missingId;
      }

      id = R.id.rv_nearByCollaborative;
      RecyclerView rvNearByCollaborative = ViewBindings.findChildViewById(rootView, id);
      if (rvNearByCollaborative == null) {
        break missingId;
      }

      // Each PageRefreshLayout is a separate required view. Even if the layout nests a near-by
      // list inside its page layout, both ids must be present for bind to succeed.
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

      id = R.id.share_all_btn_ll;
      LinearLayout shareAllBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (shareAllBtnLl == null) {
        break missingId;
      }

      id = R.id.share_all_ll;
      LinearLayout shareAllLl = ViewBindings.findChildViewById(rootView, id);
      if (shareAllLl == null) {
        break missingId;
      }

      id = R.id.share_count_tv;
      TextView shareCountTv = ViewBindings.findChildViewById(rootView, id);
      if (shareCountTv == null) {
        break missingId;
      }

      id = R.id.share_rv;
      RecyclerView shareRv = ViewBindings.findChildViewById(rootView, id);
      if (shareRv == null) {
        break missingId;
      }

      id = R.id.tl_6;
      CommonTabLayout tl6 = ViewBindings.findChildViewById(rootView, id);
      if (tl6 == null) {
        break missingId;
      }

      // The map view is found like any other child; finding it does not create, start or resume
      // the map.
      id = R.id.tmv_map;
      TextureMapView tmvMap = ViewBindings.findChildViewById(rootView, id);
      if (tmvMap == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      // Last lookup; if it succeeds, every local above is non-null and the constructor call below
      // is reached.
      id = R.id.tv_txt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      // The cast compiles for any View, so a root of another class fails here with
      // ClassCastException, after all child lookups have already succeeded. The arguments must
      // stay in the constructor's parameter order.
      return new FragmentStorePlanDetailHomeBinding((NestedScrollView) rootView, addLandlordLl,
          approveRv, basicInfoAddressTitleTv, basicInfoAddressTv, basicInfoAssociationBunkRl,
          basicInfoAssociationBunkTitleTv, basicInfoAssociationBunkTv, basicInfoBusinessTv,
          basicInfoFlippedStoreRl, basicInfoFlippedStoreTv, basicInfoFollowPeopleRl,
          basicInfoFollowPeopleTv, basicInfoFullAddressRl, basicInfoFullAddressTitleTv,
          basicInfoFullAddressTv, basicInfoLookRl, basicInfoLookTv, basicInfoNameRl, basicInfoNameTv,
          basicInfoOrganizationTitleTv, basicInfoOrganizationTv, basicInfoStoreAreaTypeRl,
          basicInfoStoreAreaTypeTv, basicInfoStoreAttributeRl, basicInfoStoreAttributeTv,
          basicInfoStoreGradeRl, basicInfoStoreGradeTv, basicInfoStoreTypeAssistantRl,
          basicInfoStoreTypeAssistantTv, basicInfoStoreTypeMainRl, basicInfoStoreTypeMainTv,
          contentLl, contentNullIv, contentNullLl, dynamicsAllBtnLl, dynamicsAllLl,
          dynamicsCountTv, dynamicsRv, fragmentContainer, itemChangeRv, ivHelp, landlordAllBtnLl,
          landlordAllLl, landlordContentRv, landlordCountTv, llCommunityNearDetail, llGaoDeData,
          llRating, llRatingLayout, llStorePlanDetailData, nameTv, pieChart, rvFinalReview,
          rvNearByCollaborative, rvNearByCollaborativePage, rvNearByCompany, rvNearByCompanyPage,
          rvNearByCompetitor, rvNearByCompetitorPage, rvNearByService, rvNearByServicePage,
          shareAllBtnLl, shareAllLl, shareCountTv, shareRv, tl6, tmvMap, tv1, tvAreaCount,
          tvChangzhuCount, tvFemealCount, tvFemealP, tvHouseCount, tvHuoyueCount, tvJuzhuCount,
          tvMealCount, tvMealP, tvTotalPopulation, tvTxt1);
    }
    // Reached only through a break, when id still holds the id of the first missing view.
    // getResourceName turns it into package:type/entry form; for example, a missing approve_rv
    // gives <package>:id/approve_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so a layout lacking any required id never yields
    // a half-filled binding. The message carries the resource name, for example Missing required
    // view with ID: <package>:id/approve_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
