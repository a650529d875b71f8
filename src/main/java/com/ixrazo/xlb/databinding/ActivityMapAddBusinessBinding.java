/*
 * Holds direct references to the views of the activity_map_add_business layout, so callers can
 * reach each one without doing their own lookups. Callers start at one of the two inflate methods,
 * which build the layout's view tree and hand its root to bind; bind can also be called on a tree
 * that already exists. bind looks up every listed id beneath the root and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Only when every lookup succeeds
 * does bind construct the binding through the private constructor. After that, every field is
 * final and non-null, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

/**
 * Implements ViewBinding so that code handling bindings generically can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private. Each instance points
 * into the one tree it was bound to, so each fresh inflate yields a separate instance holding
 * different views.
 */
public final class ActivityMapAddBusinessBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and exposed through getRoot, so its static type
   * stays RelativeLayout; bind's cast enforces that type before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view bind found under the id with the matching snake_case
   * spelling; for example, backLl came from the lookup of back_ll. The field type is the type bind
   * assigned that lookup to, so a layout change to another view class shows up as a
   * ClassCastException inside bind, not here.
   */
  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout basicInfoLl;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * The business area row is bound as five separate views (Iv, Require, Rl, Title and Tv), so each
   * can be changed directly without walking the Rl container's children.
   */
  @NonNull
  public final ImageView businessAreaIv;

  @NonNull
  public final TextView businessAreaRequire;

  @NonNull
  public final RelativeLayout businessAreaRl;

  @NonNull
  public final TextView businessAreaTitle;

  @NonNull
  public final TextView businessAreaTv;

  /**
   * businessEnvironmentLl and businessEnvironmentRl are two distinct views under two distinct ids,
   * one a LinearLayout and one a RelativeLayout; they are not aliases of one another.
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
   * Typed as the project class CustomUpload, so bind's assignment fails if the layout places a
   * different view class under business_environment_upload. The binding only stores the reference
   * and calls nothing on it.
   */
  @NonNull
  public final CustomUpload businessEnvironmentUpload;

  @NonNull
  public final ImageView businessGradeIv;

  @NonNull
  public final TextView businessGradeRequire;

  @NonNull
  public final RelativeLayout businessGradeRl;

  @NonNull
  public final TextView businessGradeTitle;

  @NonNull
  public final TextView businessGradeTv;

  /**
   * Second CustomUpload in the layout. It is a separate instance under its own id, so changes made
   * through one upload field do not reach the other through this class.
   */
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
  public final ImageView businessMainLabelIv;

  /**
   * Bound as a plain View, so any view class placed under business_main_label_line satisfies
   * bind's assignment. The same holds for every field declared as View in this class.
   */
  @NonNull
  public final View businessMainLabelLine;

  @NonNull
  public final TextView businessMainLabelRequire;

  @NonNull
  public final RelativeLayout businessMainLabelRl;

  @NonNull
  public final TextView businessMainLabelTitle;

  @NonNull
  public final TextView businessMainLabelTv;

  /**
   * Typed as the map library's TextureMapView. The binding makes no calls on the map, so anything
   * the map needs beyond being present in the tree is up to the code that uses this field.
   */
  @NonNull
  public final TextureMapView businessMap;

  @NonNull
  public final TextView businessOpenStoreAreaRequire;

  @NonNull
  public final RelativeLayout businessOpenStoreAreaRl;

  @NonNull
  public final TextView businessOpenStoreAreaTitle;

  @NonNull
  public final TextView businessOpenStoreAreaTv;

  /**
   * The range row is bound as only a Require text and an Rl container. Unlike the neighbouring
   * rows, it has no Title or Tv field, so its other content is reachable only through
   * businessRangeRl.
   */
  @NonNull
  public final TextView businessRangeRequire;

  @NonNull
  public final RelativeLayout businessRangeRl;

  @NonNull
  public final ImageView businessSubLabelIv;

  @NonNull
  public final View businessSubLabelLine;

  @NonNull
  public final TextView businessSubLabelRequire;

  @NonNull
  public final RelativeLayout businessSubLabelRl;

  @NonNull
  public final TextView businessSubLabelTitle;

  @NonNull
  public final TextView businessSubLabelTv;

  /**
   * Scroll container for the form. It is bound as a NestedScrollView, so a plain ScrollView under
   * content_sv would fail bind's assignment.
   */
  @NonNull
  public final NestedScrollView contentSv;

  @NonNull
  public final TextView developStatusRequire;

  @NonNull
  public final RelativeLayout developStatusRl;

  @NonNull
  public final TextView developStatusTitle;

  @NonNull
  public final TextView developStatusTv;

  /**
   * The draft views are five separate fields (two texts, an image, a container and a title).
   * Hiding draftRl does not change the state of the other four fields, which stay bound whatever
   * their visibility.
   */
  @NonNull
  public final TextView draftDeleteTv;

  @NonNull
  public final ImageView draftIv;

  @NonNull
  public final TextView draftOpenTv;

  @NonNull
  public final RelativeLayout draftRl;

  @NonNull
  public final TextView draftTitleTv;

  @NonNull
  public final TextView followPeopleRequire;

  @NonNull
  public final ImageView followPeopleRequireIv;

  @NonNull
  public final TextView followPeopleRequireTitle;

  @NonNull
  public final RelativeLayout followPeopleRl;

  @NonNull
  public final TextView followPeopleTv;

  @NonNull
  public final RelativeLayout headRl;

  /**
   * Plain View under indicator_view. No position, size or animation is set here; the binding only
   * exposes it.
   */
  @NonNull
  public final View indicatorView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, or on openStoreAreaRv.
   * Both must be configured by the caller before they show anything.
   */
  @NonNull
  public final RecyclerView itemChangeRv;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout linearLayoutTabs;

  /**
   * The first of three EditText fields, alongside openStoreNumberEt and peerBrandEt. The binding
   * attaches no listeners, filters or input types; whatever the layout declares is what they have.
   */
  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameRequire;

  @NonNull
  public final RelativeLayout nameRl;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RecyclerView openStoreAreaRv;

  @NonNull
  public final EditText openStoreNumberEt;

  @NonNull
  public final View openStoreNumberLine;

  @NonNull
  public final TextView openStoreNumberRequire;

  @NonNull
  public final RelativeLayout openStoreNumberRl;

  @NonNull
  public final TextView openStoreNumberTitle;

  @NonNull
  public final TextView orgNameRequire;

  @NonNull
  public final RelativeLayout orgNameRl;

  @NonNull
  public final TextView orgNameTitle;

  @NonNull
  public final TextView orgNameTv;

  @NonNull
  public final EditText peerBrandEt;

  @NonNull
  public final View peerBrandLine;

  @NonNull
  public final TextView peerBrandRequire;

  @NonNull
  public final RelativeLayout peerBrandRl;

  @NonNull
  public final TextView peerBrandTitle;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView subtitleText;

  /**
   * tabScrollview and linearLayoutTabs are bound separately, so code that adds views to
   * linearLayoutTabs must scroll through this field itself for them to come into view.
   */
  @NonNull
  public final HorizontalScrollView tabScrollview;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way in is bind, which passes each argument only after its lookup returned
   * non-null. The parameter order must match the argument order in bind's call exactly. Many
   * neighbouring parameters share a type, so a swap would still compile but bind the wrong view to
   * a field.
   */
  private ActivityMapAddBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLl, @NonNull LinearLayout basicInfoLl, @NonNull LinearLayout bottomLl,
      @NonNull ImageView businessAreaIv, @NonNull TextView businessAreaRequire,
      @NonNull RelativeLayout businessAreaRl, @NonNull TextView businessAreaTitle,
      @NonNull TextView businessAreaTv, @NonNull LinearLayout businessEnvironmentLl,
      @NonNull TextView businessEnvironmentRequire, @NonNull RelativeLayout businessEnvironmentRl,
      @NonNull TextView businessEnvironmentTitle, @NonNull CustomUpload businessEnvironmentUpload,
      @NonNull ImageView businessGradeIv, @NonNull TextView businessGradeRequire,
      @NonNull RelativeLayout businessGradeRl, @NonNull TextView businessGradeTitle,
      @NonNull TextView businessGradeTv, @NonNull CustomUpload businessHeatImagesUpload,
      @NonNull LinearLayout businessHeatLl, @NonNull TextView businessHeatRequire,
      @NonNull RelativeLayout businessHeatRl, @NonNull TextView businessHeatTitle,
      @NonNull ImageView businessMainLabelIv, @NonNull View businessMainLabelLine,
      @NonNull TextView businessMainLabelRequire, @NonNull RelativeLayout businessMainLabelRl,
      @NonNull TextView businessMainLabelTitle, @NonNull TextView businessMainLabelTv,
      @NonNull TextureMapView businessMap, @NonNull TextView businessOpenStoreAreaRequire,
      @NonNull RelativeLayout businessOpenStoreAreaRl,
      @NonNull TextView businessOpenStoreAreaTitle, @NonNull TextView businessOpenStoreAreaTv,
      @NonNull TextView businessRangeRequire, @NonNull RelativeLayout businessRangeRl,
      @NonNull ImageView businessSubLabelIv, @NonNull View businessSubLabelLine,
      @NonNull TextView businessSubLabelRequire, @NonNull RelativeLayout businessSubLabelRl,
      @NonNull TextView businessSubLabelTitle, @NonNull TextView businessSubLabelTv,
      @NonNull NestedScrollView contentSv, @NonNull TextView developStatusRequire,
      @NonNull RelativeLayout developStatusRl, @NonNull TextView developStatusTitle,
      @NonNull TextView developStatusTv, @NonNull TextView draftDeleteTv,
      @NonNull ImageView draftIv, @NonNull TextView draftOpenTv,
      @NonNull RelativeLayout draftRl, @NonNull TextView draftTitleTv,
      @NonNull TextView followPeopleRequire, @NonNull ImageView followPeopleRequireIv,
      @NonNull TextView followPeopleRequireTitle, @NonNull RelativeLayout followPeopleRl,
      @NonNull TextView followPeopleTv, @NonNull RelativeLayout headRl,
      @NonNull View indicatorView, @NonNull RecyclerView itemChangeRv,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout linearLayoutTabs,
      @NonNull EditText nameEt, @NonNull TextView nameRequire, @NonNull RelativeLayout nameRl,
      @NonNull TextView nameTitle, @NonNull RecyclerView openStoreAreaRv,
      @NonNull EditText openStoreNumberEt, @NonNull View openStoreNumberLine,
      @NonNull TextView openStoreNumberRequire, @NonNull RelativeLayout openStoreNumberRl,
      @NonNull TextView openStoreNumberTitle, @NonNull TextView orgNameRequire,
      @NonNull RelativeLayout orgNameRl, @NonNull TextView orgNameTitle, @NonNull TextView orgNameTv,
      @NonNull EditText peerBrandEt, @NonNull View peerBrandLine,
      @NonNull TextView peerBrandRequire, @NonNull RelativeLayout peerBrandRl,
      @NonNull TextView peerBrandTitle, @NonNull TextView saveTv, @NonNull TextView subtitleText,
      @NonNull HorizontalScrollView tabScrollview, @NonNull TextView titleText) {
    // Stored as given; getRoot returns this very reference, and it is the same object bind
    // received.
    this.rootView = rootView;
    this.backLl = backLl;
    this.basicInfoLl = basicInfoLl;
    this.bottomLl = bottomLl;
    this.businessAreaIv = businessAreaIv;
    this.businessAreaRequire = businessAreaRequire;
    this.businessAreaRl = businessAreaRl;
    this.businessAreaTitle = businessAreaTitle;
    this.businessAreaTv = businessAreaTv;
    this.businessEnvironmentLl = businessEnvironmentLl;
    this.businessEnvironmentRequire = businessEnvironmentRequire;
    this.businessEnvironmentRl = businessEnvironmentRl;
    this.businessEnvironmentTitle = businessEnvironmentTitle;
    this.businessEnvironmentUpload = businessEnvironmentUpload;
    this.businessGradeIv = businessGradeIv;
    this.businessGradeRequire = businessGradeRequire;
    this.businessGradeRl = businessGradeRl;
    this.businessGradeTitle = businessGradeTitle;
    this.businessGradeTv = businessGradeTv;
    this.businessHeatImagesUpload = businessHeatImagesUpload;
    this.businessHeatLl = businessHeatLl;
    this.businessHeatRequire = businessHeatRequire;
    this.businessHeatRl = businessHeatRl;
    this.businessHeatTitle = businessHeatTitle;
    this.businessMainLabelIv = businessMainLabelIv;
    this.businessMainLabelLine = businessMainLabelLine;
    this.businessMainLabelRequire = businessMainLabelRequire;
    this.businessMainLabelRl = businessMainLabelRl;
    this.businessMainLabelTitle = businessMainLabelTitle;
    this.businessMainLabelTv = businessMainLabelTv;
    this.businessMap = businessMap;
    this.businessOpenStoreAreaRequire = businessOpenStoreAreaRequire;
    this.businessOpenStoreAreaRl = businessOpenStoreAreaRl;
    this.businessOpenStoreAreaTitle = businessOpenStoreAreaTitle;
    this.businessOpenStoreAreaTv = businessOpenStoreAreaTv;
    this.businessRangeRequire = businessRangeRequire;
    this.businessRangeRl = businessRangeRl;
    this.businessSubLabelIv = businessSubLabelIv;
    this.businessSubLabelLine = businessSubLabelLine;
    this.businessSubLabelRequire = businessSubLabelRequire;
    this.businessSubLabelRl = businessSubLabelRl;
    this.businessSubLabelTitle = businessSubLabelTitle;
    this.businessSubLabelTv = businessSubLabelTv;
    this.contentSv = contentSv;
    this.developStatusRequire = developStatusRequire;
    this.developStatusRl = developStatusRl;
    this.developStatusTitle = developStatusTitle;
    this.developStatusTv = developStatusTv;
    this.draftDeleteTv = draftDeleteTv;
    this.draftIv = draftIv;
    this.draftOpenTv = draftOpenTv;
    this.draftRl = draftRl;
    this.draftTitleTv = draftTitleTv;
    this.followPeopleRequire = followPeopleRequire;
    this.followPeopleRequireIv = followPeopleRequireIv;
    this.followPeopleRequireTitle = followPeopleRequireTitle;
    this.followPeopleRl = followPeopleRl;
    this.followPeopleTv = followPeopleTv;
    this.headRl = headRl;
    this.indicatorView = indicatorView;
    this.itemChangeRv = itemChangeRv;
    this.leftContainer = leftContainer;
    this.linearLayoutTabs = linearLayoutTabs;
    this.nameEt = nameEt;
    this.nameRequire = nameRequire;
    this.nameRl = nameRl;
    this.nameTitle = nameTitle;
    this.openStoreAreaRv = openStoreAreaRv;
    this.openStoreNumberEt = openStoreNumberEt;
    this.openStoreNumberLine = openStoreNumberLine;
    this.openStoreNumberRequire = openStoreNumberRequire;
    this.openStoreNumberRl = openStoreNumberRl;
    this.openStoreNumberTitle = openStoreNumberTitle;
    this.orgNameRequire = orgNameRequire;
    this.orgNameRl = orgNameRl;
    this.orgNameTitle = orgNameTitle;
    this.orgNameTv = orgNameTv;
    this.peerBrandEt = peerBrandEt;
    this.peerBrandLine = peerBrandLine;
    this.peerBrandRequire = peerBrandRequire;
    this.peerBrandRl = peerBrandRl;
    this.peerBrandTitle = peerBrandTitle;
    this.saveTv = saveTv;
    this.subtitleText = subtitleText;
    this.tabScrollview = tabScrollview;
    // Last assignment. All fields are final, so after this point the binding can neither be
    // re-pointed at another tree nor have any single view replaced.
    this.titleText = titleText;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. The narrowing holds because bind
   * cast the root to RelativeLayout before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for a tree with no parent. It passes null and false, so the root is built without
   * layout params derived from a parent and is not attached anywhere. The caller must then place
   * getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityMapAddBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when a parent container is known. Passing the parent lets the inflater compute
   * the root's layout params from it, even when attachToParent is false.
   */
  @NonNull
  public static ActivityMapAddBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own top view
    // and not the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_map_add_business, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is then called on it
    // directly. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to the parent. The throw does not undo that attachment.
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere else, provided its top view is a RelativeLayout and it
   * contains every listed id. Otherwise it throws a ClassCastException or NullPointerException,
   * and no partially filled binding is ever returned.
   */
  @NonNull
  public static ActivityMapAddBusinessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // missingId is a labelled block, not a loop. Each break jumps past the return to the error
    // code, with id still holding the lookup that failed, while success returns from inside the
    // block. The local String also named missingId below is a separate identifier, since labels
    // and variables do not clash in Java.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that just
      // failed. For example, if back_ll is found but basic_info_ll is not, the break leaves id set
      // to basic_info_ll and the message names basic_info_ll. Moving an assignment after its
      // lookup would instead report the previous, present id.
      id = R.id.back_ll;
      // The search covers views beneath rootView, so the root's own id plays no part. If two
      // descendants share an id, whichever the search meets first is bound and the other is
      // ignored.
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      // Lookups run in the order written, which is alphabetical by id. When several ids are
      // missing, only the first in that order is reported, and fixing it may reveal the next one
      // on the following run.
      id = R.id.basic_info_ll;
      LinearLayout basicInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.business_area_iv;
      ImageView businessAreaIv = ViewBindings.findChildViewById(rootView, id);
      if (businessAreaIv == null) {
        break missingId;
      }

      id = R.id.business_area_require;
      TextView businessAreaRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessAreaRequire == null) {
        break missingId;
      }

      id = R.id.business_area_rl;
      RelativeLayout businessAreaRl = ViewBindings.findChildViewById(rootView, id);
      if (businessAreaRl == null) {
        break missingId;
      }

      id = R.id.business_area_title;
      TextView businessAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessAreaTitle == null) {
        break missingId;
      }

      id = R.id.business_area_tv;
      TextView businessAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (businessAreaTv == null) {
        break missingId;
      }

      id = R.id.business_environment_ll;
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

      // The result is assigned to a CustomUpload local. If a different view class sits under this
      // id, the ClassCastException raised here escapes bind directly instead of going through the
      // missing-id path.
      id = R.id.business_environment_upload;
      CustomUpload businessEnvironmentUpload = ViewBindings.findChildViewById(rootView, id);
      if (businessEnvironmentUpload == null) {
        break missingId;
      }

      id = R.id.business_grade_iv;
      ImageView businessGradeIv = ViewBindings.findChildViewById(rootView, id);
      if (businessGradeIv == null) {
        break missingId;
      }

      id = R.id.business_grade_require;
      TextView businessGradeRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessGradeRequire == null) {
        break missingId;
      }

      id = R.id.business_grade_rl;
      RelativeLayout businessGradeRl = ViewBindings.findChildViewById(rootView, id);
      if (businessGradeRl == null) {
        break missingId;
      }

      id = R.id.business_grade_title;
      TextView businessGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessGradeTitle == null) {
        break missingId;
      }

      id = R.id.business_grade_tv;
      TextView businessGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (businessGradeTv == null) {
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

      id = R.id.business_main_label_iv;
      ImageView businessMainLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (businessMainLabelIv == null) {
        break missingId;
      }

      // A plain View local, so this lookup fails only when no view carries
      // business_main_label_line, never because of the view's class.
      id = R.id.business_main_label_line;
      View businessMainLabelLine = ViewBindings.findChildViewById(rootView, id);
      if (businessMainLabelLine == null) {
        break missingId;
      }

      id = R.id.business_main_label_require;
      TextView businessMainLabelRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessMainLabelRequire == null) {
        break missingId;
      }

      id = R.id.business_main_label_rl;
      RelativeLayout businessMainLabelRl = ViewBindings.findChildViewById(rootView, id);
      if (businessMainLabelRl == null) {
        break missingId;
      }

      id = R.id.business_main_label_title;
      TextView businessMainLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessMainLabelTitle == null) {
        break missingId;
      }

      id = R.id.business_main_label_tv;
      TextView businessMainLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (businessMainLabelTv == null) {
        break missingId;
      }

      // The map view is looked up like any other child. bind neither creates nor configures it, so
      // a layout with its map under another id fails here with that id named in the message.
      id = R.id.business_map;
      TextureMapView businessMap = ViewBindings.findChildViewById(rootView, id);
      if (businessMap == null) {
        break missingId;
      }

      id = R.id.business_open_store_area_require;
      TextView businessOpenStoreAreaRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessOpenStoreAreaRequire == null) {
        break missingId;
      }

      id = R.id.business_open_store_area_rl;
      RelativeLayout businessOpenStoreAreaRl = ViewBindings.findChildViewById(rootView, id);
      if (businessOpenStoreAreaRl == null) {
        break missingId;
      }

      id = R.id.business_open_store_area_title;
      TextView businessOpenStoreAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessOpenStoreAreaTitle == null) {
        break missingId;
      }

      id = R.id.business_open_store_area_tv;
      TextView businessOpenStoreAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (businessOpenStoreAreaTv == null) {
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

      id = R.id.business_sub_label_iv;
      ImageView businessSubLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (businessSubLabelIv == null) {
        break missingId;
      }

      id = R.id.business_sub_label_line;
      View businessSubLabelLine = ViewBindings.findChildViewById(rootView, id);
      if (businessSubLabelLine == null) {
        break missingId;
      }

      id = R.id.business_sub_label_require;
      TextView businessSubLabelRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessSubLabelRequire == null) {
        break missingId;
      }

      id = R.id.business_sub_label_rl;
      RelativeLayout businessSubLabelRl = ViewBindings.findChildViewById(rootView, id);
      if (businessSubLabelRl == null) {
        break missingId;
      }

      id = R.id.business_sub_label_title;
      TextView businessSubLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessSubLabelTitle == null) {
        break missingId;
      }

      id = R.id.business_sub_label_tv;
      TextView businessSubLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (businessSubLabelTv == null) {
        break missingId;
      }

      // The scroll container is found from the root like every other view. Views nested inside it
      // are still reachable, because the search descends through the whole tree.
      id = R.id.content_sv;
      NestedScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.develop_status_require;
      TextView developStatusRequire = ViewBindings.findChildViewById(rootView, id);
      if (developStatusRequire == null) {
        break missingId;
      }

      id = R.id.develop_status_rl;
      RelativeLayout developStatusRl = ViewBindings.findChildViewById(rootView, id);
      if (developStatusRl == null) {
        break missingId;
      }

      id = R.id.develop_status_title;
      TextView developStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (developStatusTitle == null) {
        break missingId;
      }

      id = R.id.develop_status_tv;
      TextView developStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (developStatusTv == null) {
        break missingId;
      }

      id = R.id.draft_delete_tv;
      TextView draftDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (draftDeleteTv == null) {
        break missingId;
      }

      id = R.id.draft_iv;
      ImageView draftIv = ViewBindings.findChildViewById(rootView, id);
      if (draftIv == null) {
        break missingId;
      }

      id = R.id.draft_open_tv;
      TextView draftOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (draftOpenTv == null) {
        break missingId;
      }

      id = R.id.draft_rl;
      RelativeLayout draftRl = ViewBindings.findChildViewById(rootView, id);
      if (draftRl == null) {
        break missingId;
      }

      id = R.id.draft_title_tv;
      TextView draftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (draftTitleTv == null) {
        break missingId;
      }

      id = R.id.follow_people_require;
      TextView followPeopleRequire = ViewBindings.findChildViewById(rootView, id);
      if (followPeopleRequire == null) {
        break missingId;
      }

      id = R.id.follow_people_require_iv;
      ImageView followPeopleRequireIv = ViewBindings.findChildViewById(rootView, id);
      if (followPeopleRequireIv == null) {
        break missingId;
      }

      id = R.id.follow_people_require_title;
      TextView followPeopleRequireTitle = ViewBindings.findChildViewById(rootView, id);
      if (followPeopleRequireTitle == null) {
        break missingId;
      }

      id = R.id.follow_people_rl;
      RelativeLayout followPeopleRl = ViewBindings.findChildViewById(rootView, id);
      if (followPeopleRl == null) {
        break missingId;
      }

      id = R.id.follow_people_tv;
      TextView followPeopleTv = ViewBindings.findChildViewById(rootView, id);
      if (followPeopleTv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // RecyclerView is matched by class at assignment, so a subclass placed under item_change_rv
      // still binds, while any unrelated view class throws ClassCastException.
      id = R.id.item_change_rv;
      RecyclerView itemChangeRv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeRv == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_tabs;
      LinearLayout linearLayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabs == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_require;
      TextView nameRequire = ViewBindings.findChildViewById(rootView, id);
      if (nameRequire == null) {
        break missingId;
      }

      id = R.id.name_rl;
      RelativeLayout nameRl = ViewBindings.findChildViewById(rootView, id);
      if (nameRl == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.open_store_area_rv;
      RecyclerView openStoreAreaRv = ViewBindings.findChildViewById(rootView, id);
      if (openStoreAreaRv == null) {
        break missingId;
      }

      // openStoreNumberEt and its line, marker, row and title views are five separate lookups.
      // Removing any one of them from the layout makes bind fail, even though the others are
      // present.
      id = R.id.open_store_number_et;
      EditText openStoreNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (openStoreNumberEt == null) {
        break missingId;
      }

      id = R.id.open_store_number_line;
      View openStoreNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (openStoreNumberLine == null) {
        break missingId;
      }

      id = R.id.open_store_number_require;
      TextView openStoreNumberRequire = ViewBindings.findChildViewById(rootView, id);
      if (openStoreNumberRequire == null) {
        break missingId;
      }

      id = R.id.open_store_number_rl;
      RelativeLayout openStoreNumberRl = ViewBindings.findChildViewById(rootView, id);
      if (openStoreNumberRl == null) {
        break missingId;
      }

      id = R.id.open_store_number_title;
      TextView openStoreNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (openStoreNumberTitle == null) {
        break missingId;
      }

      id = R.id.org_name_require;
      TextView orgNameRequire = ViewBindings.findChildViewById(rootView, id);
      if (orgNameRequire == null) {
        break missingId;
      }

      id = R.id.org_name_rl;
      RelativeLayout orgNameRl = ViewBindings.findChildViewById(rootView, id);
      if (orgNameRl == null) {
        break missingId;
      }

      id = R.id.org_name_title;
      TextView orgNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTitle == null) {
        break missingId;
      }

      id = R.id.org_name_tv;
      TextView orgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTv == null) {
        break missingId;
      }

      id = R.id.peer_brand_et;
      EditText peerBrandEt = ViewBindings.findChildViewById(rootView, id);
      if (peerBrandEt == null) {
        break missingId;
      }

      id = R.id.peer_brand_line;
      View peerBrandLine = ViewBindings.findChildViewById(rootView, id);
      if (peerBrandLine == null) {
        break missingId;
      }

      id = R.id.peer_brand_require;
      TextView peerBrandRequire = ViewBindings.findChildViewById(rootView, id);
      if (peerBrandRequire == null) {
        break missingId;
      }

      id = R.id.peer_brand_rl;
      RelativeLayout peerBrandRl = ViewBindings.findChildViewById(rootView, id);
      if (peerBrandRl == null) {
        break missingId;
      }

      id = R.id.peer_brand_title;
      TextView peerBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (peerBrandTitle == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // HorizontalScrollView is required here. A vertical ScrollView under tab_scrollview would
      // fail the assignment, because the two classes are siblings rather than one extending the
      // other.
      id = R.id.tab_scrollview;
      HorizontalScrollView tabScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollview == null) {
        break missingId;
      }

      // Last lookup. Passing it is the only way control reaches the return below; every earlier
      // break skips straight to the error path.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout happens here, after
      // all the lookups, so a root of another type that contains every id fails with a
      // ClassCastException, not a missing-view error.
      return new ActivityMapAddBusinessBinding((RelativeLayout) rootView, backLl, basicInfoLl,
          bottomLl, businessAreaIv, businessAreaRequire, businessAreaRl, businessAreaTitle,
          businessAreaTv, businessEnvironmentLl, businessEnvironmentRequire,
          businessEnvironmentRl, businessEnvironmentTitle, businessEnvironmentUpload,
          businessGradeIv, businessGradeRequire, businessGradeRl, businessGradeTitle,
          businessGradeTv, businessHeatImagesUpload, businessHeatLl, businessHeatRequire,
          businessHeatRl, businessHeatTitle, businessMainLabelIv, businessMainLabelLine,
          businessMainLabelRequire, businessMainLabelRl, businessMainLabelTitle, businessMainLabelTv,
          businessMap, businessOpenStoreAreaRequire, businessOpenStoreAreaRl,
          businessOpenStoreAreaTitle, businessOpenStoreAreaTv, businessRangeRequire,
          businessRangeRl, businessSubLabelIv, businessSubLabelLine, businessSubLabelRequire,
          businessSubLabelRl, businessSubLabelTitle, businessSubLabelTv, contentSv,
          developStatusRequire, developStatusRl, developStatusTitle, developStatusTv,
          draftDeleteTv, draftIv, draftOpenTv, draftRl, draftTitleTv, followPeopleRequire,
          followPeopleRequireIv, followPeopleRequireTitle, followPeopleRl, followPeopleTv, headRl,
          indicatorView, itemChangeRv, leftContainer, linearLayoutTabs, nameEt, nameRequire, nameRl,
          nameTitle, openStoreAreaRv, openStoreNumberEt, openStoreNumberLine,
          openStoreNumberRequire, openStoreNumberRl, openStoreNumberTitle, orgNameRequire, orgNameRl,
          orgNameTitle, orgNameTv, peerBrandEt, peerBrandLine, peerBrandRequire, peerBrandRl,
          peerBrandTitle, saveTv, subtitleText, tabScrollview, titleText);
    }
    // getResourceName turns the int id back into its resource name, in package:type/entry form, so
    // the message names the view rather than a bare number. It throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error path returns nothing and keeps no reference to the tree. The root, and its place
    // in a parent if attachToParent was true, are left exactly as they were before bind ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
