/*
 * Gives typed, direct access to the views of the activity_map_add_point layout, so callers read
 * fields instead of repeating view lookups. Callers get an instance in one of two ways: through
 * one of the two inflate methods, which build the layout from R.layout.activity_map_add_point and
 * pass its root to bind, or by calling bind directly on a root view that already exists. bind
 * looks up 135 child views by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that view's resource. If every lookup succeeds, bind passes all
 * the views to the private constructor. The constructor stores them in final fields, so an
 * instance keeps pointing at the one view tree it was bound to for its whole life.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

public final class ActivityMapAddPointBinding implements ViewBinding {
  /**
   * The root LinearLayout that bind received, and the value getRoot returns. It is the one view
   * here that bind does not look up by id: bind casts it from its argument instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLandlordContent;

  /**
   * Found under R.id.addlandlord_btn and declared as a LinearLayout, not a Button. Code that uses
   * it gets only LinearLayout methods unless it casts.
   */
  @NonNull
  public final LinearLayout addlandlordBtn;

  /**
   * A TextView under R.id.addlandlord_indicator. With addLandlordContent and addlandlordBtn it
   * forms the group that bind checks first, so a layout that lacks any of these three fails before
   * any view outside the group is checked.
   */
  @NonNull
  public final TextView addlandlordIndicator;

  /**
   * The value view of a six-view group that shares the address prefix. The group is this TextView
   * plus an ImageView (IvImage), a LinearLayout (Ll), a TextView (Require), a RelativeLayout (Rl)
   * and a TextView (Title). The same shape repeats for businessPlanName, followBy, storeAttribute,
   * storeLevel and storeTypeName.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIvImage;

  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final TextView addressRequire;

  @NonNull
  public final RelativeLayout addressRl;

  @NonNull
  public final TextView addressTitle;

  /**
   * A RadioGroup paired with the allowLookTrue and allowLookFalse RadioButtons. bind finds each
   * button from rootView by its own id, not through the group, so these fields do not require the
   * buttons to be children of the group. flippedStore and storeAreaType have the same
   * group-plus-two-buttons shape, each with its own Ll, Require, Rl and Title views.
   */
  @NonNull
  public final RadioGroup allowLook;

  @NonNull
  public final RadioButton allowLookFalse;

  @NonNull
  public final LinearLayout allowLookLl;

  @NonNull
  public final TextView allowLookRequire;

  @NonNull
  public final RelativeLayout allowLookRl;

  @NonNull
  public final TextView allowLookTitle;

  @NonNull
  public final RadioButton allowLookTrue;

  /**
   * A LinearLayout under R.id.back_ll. This class stores it and attaches no listener, so it has no
   * behaviour until a caller adds one.
   */
  @NonNull
  public final LinearLayout backLl;

  /**
   * A LinearLayout under R.id.basic_info_ll. Only its id and class are checked in bind; its
   * children and their order are not.
   */
  @NonNull
  public final LinearLayout basicInfoLl;

  /**
   * A CustomUpload view under R.id.businessDistircitEnviroment. It, inRoom, storeBrandFront,
   * storeBrandLeft and storeBrandRight each come with ContentLl and Ll LinearLayouts plus Require,
   * Rl and Title views. pointStoreHead has the same shape, but with an ImageView in place of the
   * CustomUpload.
   */
  @NonNull
  public final CustomUpload businessDistircitEnviroment;

  @NonNull
  public final LinearLayout businessDistircitEnviromentContentLl;

  @NonNull
  public final LinearLayout businessDistircitEnviromentLl;

  @NonNull
  public final TextView businessDistircitEnviromentRequire;

  @NonNull
  public final RelativeLayout businessDistircitEnviromentRl;

  @NonNull
  public final TextView businessDistircitEnviromentTitle;

  /**
   * Declared as TextView, unlike the EditText fields name and fullAddress. A layout that puts any
   * TextView subclass under this id still binds, because only the cast to TextView is required.
   */
  @NonNull
  public final TextView businessPlanName;

  @NonNull
  public final ImageView businessPlanNameIvImage;

  @NonNull
  public final LinearLayout businessPlanNameLl;

  @NonNull
  public final TextView businessPlanNameRequire;

  @NonNull
  public final RelativeLayout businessPlanNameRl;

  @NonNull
  public final TextView businessPlanNameTitle;

  /**
   * A RecyclerView under R.id.changeableList. This class only stores the reference; it sets no
   * adapter and no other state on it.
   */
  @NonNull
  public final RecyclerView changeableList;

  /**
   * The only field declared as Button. The binding attaches no click listener to it.
   */
  @NonNull
  public final Button clickSubmit;

  /**
   * Typed as the androidx.core NestedScrollView, so the view under R.id.content_nsv must be that
   * class or a subclass; a platform ScrollView there fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView contentNsv;

  /**
   * A RelativeLayout that shares the draft prefix with draftDeleteTv, draftIv, draftOpenTv and
   * draftTitleTv. All five are required, so a layout that drops any of them fails in bind even if
   * the caller never shows the draft views.
   */
  @NonNull
  public final RelativeLayout draftContainer;

  @NonNull
  public final TextView draftDeleteTv;

  @NonNull
  public final ImageView draftIv;

  @NonNull
  public final TextView draftOpenTv;

  @NonNull
  public final TextView draftTitleTv;

  @NonNull
  public final RadioGroup flippedStore;

  @NonNull
  public final RadioButton flippedStoreFalse;

  @NonNull
  public final LinearLayout flippedStoreLl;

  @NonNull
  public final TextView flippedStoreRequire;

  @NonNull
  public final RelativeLayout flippedStoreRl;

  @NonNull
  public final TextView flippedStoreTitle;

  @NonNull
  public final RadioButton flippedStoreTrue;

  @NonNull
  public final TextView followBy;

  @NonNull
  public final ImageView followByIvImage;

  @NonNull
  public final LinearLayout followByLl;

  @NonNull
  public final TextView followByRequire;

  @NonNull
  public final RelativeLayout followByRl;

  @NonNull
  public final TextView followByTitle;

  /**
   * Like name, declared as EditText, while the value views of the other groups are declared as
   * TextView. With fullAddressLl, fullAddressRequire, fullAddressRl and fullAddressTitle it forms
   * a five-view group with no IvImage.
   */
  @NonNull
  public final EditText fullAddress;

  @NonNull
  public final LinearLayout fullAddressLl;

  @NonNull
  public final TextView fullAddressRequire;

  @NonNull
  public final RelativeLayout fullAddressRl;

  @NonNull
  public final TextView fullAddressTitle;

  /**
   * A RelativeLayout under R.id.head_rl. It is a separate field from rootView, so getRoot never
   * returns it.
   */
  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final CustomUpload inRoom;

  @NonNull
  public final LinearLayout inRoomContentLl;

  @NonNull
  public final LinearLayout inRoomLl;

  @NonNull
  public final TextView inRoomRequire;

  @NonNull
  public final RelativeLayout inRoomRl;

  @NonNull
  public final TextView inRoomTitle;

  /**
   * Declared as plain View, so bind accepts a view of any class under R.id.indicator_view.
   */
  @NonNull
  public final View indicatorView;

  /**
   * A LinearLayout under R.id.landlord_all_ll, separate from addLandlordContent and
   * addlandlordBtn. Each of these fields resolves only its own id.
   */
  @NonNull
  public final LinearLayout landlordAllLl;

  @NonNull
  public final LinearLayout leftContainer;

  /**
   * A LinearLayout under R.id.linear_layout_tabs. tabScrollview is a separate HorizontalScrollView
   * field, and bind does not check how the two are nested.
   */
  @NonNull
  public final LinearLayout linearLayoutTabs;

  /**
   * One of only two EditText fields. With nameLl, nameRequire, nameRl and nameTitle it forms a
   * five-view group, the same shape that fullAddress has.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView nameRequire;

  @NonNull
  public final RelativeLayout nameRl;

  @NonNull
  public final TextView nameTitle;

  /**
   * The org views have a shape of their own: this LinearLayout plus orgName, orgNameRequire,
   * orgNameRl and orgNameTitle, with no IvImage view.
   */
  @NonNull
  public final LinearLayout orgLl;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView orgNameRequire;

  @NonNull
  public final RelativeLayout orgNameRl;

  @NonNull
  public final TextView orgNameTitle;

  /**
   * Declared as ImageView rather than CustomUpload, unlike the other groups that have a ContentLl
   * view. A CustomUpload placed under R.id.pointStoreHead would bind here only if that class
   * extends ImageView.
   */
  @NonNull
  public final ImageView pointStoreHead;

  @NonNull
  public final LinearLayout pointStoreHeadContentLl;

  @NonNull
  public final LinearLayout pointStoreHeadLl;

  @NonNull
  public final TextView pointStoreHeadRequire;

  @NonNull
  public final RelativeLayout pointStoreHeadRl;

  @NonNull
  public final TextView pointStoreHeadTitle;

  @NonNull
  public final RadioGroup storeAreaType;

  @NonNull
  public final RadioButton storeAreaTypeFalse;

  @NonNull
  public final LinearLayout storeAreaTypeLl;

  @NonNull
  public final TextView storeAreaTypeRequire;

  @NonNull
  public final RelativeLayout storeAreaTypeRl;

  @NonNull
  public final TextView storeAreaTypeTitle;

  @NonNull
  public final RadioButton storeAreaTypeTrue;

  @NonNull
  public final TextView storeAttribute;

  @NonNull
  public final ImageView storeAttributeIvImage;

  @NonNull
  public final LinearLayout storeAttributeLl;

  @NonNull
  public final TextView storeAttributeRequire;

  @NonNull
  public final RelativeLayout storeAttributeRl;

  @NonNull
  public final TextView storeAttributeTitle;

  /**
   * The first of three CustomUpload groups with the storeBrand prefix; storeBrandLeft and
   * storeBrandRight follow. Each group has six views, and bind checks them in the same front,
   * left, right order.
   */
  @NonNull
  public final CustomUpload storeBrandFront;

  @NonNull
  public final LinearLayout storeBrandFrontContentLl;

  @NonNull
  public final LinearLayout storeBrandFrontLl;

  @NonNull
  public final TextView storeBrandFrontRequire;

  @NonNull
  public final RelativeLayout storeBrandFrontRl;

  @NonNull
  public final TextView storeBrandFrontTitle;

  @NonNull
  public final CustomUpload storeBrandLeft;

  @NonNull
  public final LinearLayout storeBrandLeftContentLl;

  @NonNull
  public final LinearLayout storeBrandLeftLl;

  @NonNull
  public final TextView storeBrandLeftRequire;

  @NonNull
  public final RelativeLayout storeBrandLeftRl;

  @NonNull
  public final TextView storeBrandLeftTitle;

  @NonNull
  public final CustomUpload storeBrandRight;

  @NonNull
  public final LinearLayout storeBrandRightContentLl;

  @NonNull
  public final LinearLayout storeBrandRightLl;

  @NonNull
  public final TextView storeBrandRightRequire;

  @NonNull
  public final RelativeLayout storeBrandRightRl;

  @NonNull
  public final TextView storeBrandRightTitle;

  @NonNull
  public final TextView storeLevel;

  @NonNull
  public final ImageView storeLevelIvImage;

  @NonNull
  public final LinearLayout storeLevelLl;

  @NonNull
  public final TextView storeLevelRequire;

  @NonNull
  public final RelativeLayout storeLevelRl;

  @NonNull
  public final TextView storeLevelTitle;

  @NonNull
  public final TextView storeTypeName;

  @NonNull
  public final ImageView storeTypeNameIvImage;

  @NonNull
  public final LinearLayout storeTypeNameLl;

  @NonNull
  public final TextView storeTypeNameRequire;

  @NonNull
  public final RelativeLayout storeTypeNameRl;

  @NonNull
  public final TextView storeTypeNameTitle;

  /**
   * Unlike storeTypeName, this group has no Require TextView, so it has five views instead of six.
   * bind therefore performs no lookup for a sub_store_type_name_require id.
   */
  @NonNull
  public final TextView subStoreTypeName;

  @NonNull
  public final ImageView subStoreTypeNameIvImage;

  @NonNull
  public final LinearLayout subStoreTypeNameLl;

  @NonNull
  public final RelativeLayout subStoreTypeNameRl;

  @NonNull
  public final TextView subStoreTypeNameTitle;

  @NonNull
  public final TextView subtitleText;

  /**
   * A HorizontalScrollView under R.id.tab_scrollview. Only its class is checked, not whether
   * linearLayoutTabs sits inside it.
   */
  @NonNull
  public final HorizontalScrollView tabScrollview;

  @NonNull
  public final TextView titleText;

  /**
   * The last field and the last view bind looks up, so it is checked only after every other view
   * has been found.
   */
  @NonNull
  public final RelativeLayout uploadCameraRl;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged in the field of
   * the same name and checks nothing, because bind has already rejected a null for every view. The
   * parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, so two swapped same-typed arguments would still compile and would
   * bind the wrong views.
   */
  private ActivityMapAddPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLandlordContent, @NonNull LinearLayout addlandlordBtn,
      @NonNull TextView addlandlordIndicator, @NonNull TextView address,
      @NonNull ImageView addressIvImage, @NonNull LinearLayout addressLl,
      @NonNull TextView addressRequire, @NonNull RelativeLayout addressRl,
      @NonNull TextView addressTitle, @NonNull RadioGroup allowLook,
      @NonNull RadioButton allowLookFalse, @NonNull LinearLayout allowLookLl,
      @NonNull TextView allowLookRequire, @NonNull RelativeLayout allowLookRl,
      @NonNull TextView allowLookTitle, @NonNull RadioButton allowLookTrue,
      @NonNull LinearLayout backLl, @NonNull LinearLayout basicInfoLl,
      @NonNull CustomUpload businessDistircitEnviroment,
      @NonNull LinearLayout businessDistircitEnviromentContentLl,
      @NonNull LinearLayout businessDistircitEnviromentLl,
      @NonNull TextView businessDistircitEnviromentRequire,
      @NonNull RelativeLayout businessDistircitEnviromentRl,
      @NonNull TextView businessDistircitEnviromentTitle, @NonNull TextView businessPlanName,
      @NonNull ImageView businessPlanNameIvImage, @NonNull LinearLayout businessPlanNameLl,
      @NonNull TextView businessPlanNameRequire, @NonNull RelativeLayout businessPlanNameRl,
      @NonNull TextView businessPlanNameTitle, @NonNull RecyclerView changeableList,
      @NonNull Button clickSubmit, @NonNull NestedScrollView contentNsv,
      @NonNull RelativeLayout draftContainer, @NonNull TextView draftDeleteTv,
      @NonNull ImageView draftIv, @NonNull TextView draftOpenTv,
      @NonNull TextView draftTitleTv, @NonNull RadioGroup flippedStore,
      @NonNull RadioButton flippedStoreFalse, @NonNull LinearLayout flippedStoreLl,
      @NonNull TextView flippedStoreRequire, @NonNull RelativeLayout flippedStoreRl,
      @NonNull TextView flippedStoreTitle, @NonNull RadioButton flippedStoreTrue,
      @NonNull TextView followBy, @NonNull ImageView followByIvImage,
      @NonNull LinearLayout followByLl, @NonNull TextView followByRequire,
      @NonNull RelativeLayout followByRl, @NonNull TextView followByTitle,
      @NonNull EditText fullAddress, @NonNull LinearLayout fullAddressLl,
      @NonNull TextView fullAddressRequire, @NonNull RelativeLayout fullAddressRl,
      @NonNull TextView fullAddressTitle, @NonNull RelativeLayout headRl,
      @NonNull CustomUpload inRoom, @NonNull LinearLayout inRoomContentLl,
      @NonNull LinearLayout inRoomLl, @NonNull TextView inRoomRequire,
      @NonNull RelativeLayout inRoomRl, @NonNull TextView inRoomTitle, @NonNull View indicatorView,
      @NonNull LinearLayout landlordAllLl, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout linearLayoutTabs, @NonNull EditText name,
      @NonNull LinearLayout nameLl, @NonNull TextView nameRequire,
      @NonNull RelativeLayout nameRl, @NonNull TextView nameTitle, @NonNull LinearLayout orgLl,
      @NonNull TextView orgName, @NonNull TextView orgNameRequire,
      @NonNull RelativeLayout orgNameRl, @NonNull TextView orgNameTitle,
      @NonNull ImageView pointStoreHead, @NonNull LinearLayout pointStoreHeadContentLl,
      @NonNull LinearLayout pointStoreHeadLl, @NonNull TextView pointStoreHeadRequire,
      @NonNull RelativeLayout pointStoreHeadRl, @NonNull TextView pointStoreHeadTitle,
      @NonNull RadioGroup storeAreaType, @NonNull RadioButton storeAreaTypeFalse,
      @NonNull LinearLayout storeAreaTypeLl, @NonNull TextView storeAreaTypeRequire,
      @NonNull RelativeLayout storeAreaTypeRl, @NonNull TextView storeAreaTypeTitle,
      @NonNull RadioButton storeAreaTypeTrue, @NonNull TextView storeAttribute,
      @NonNull ImageView storeAttributeIvImage, @NonNull LinearLayout storeAttributeLl,
      @NonNull TextView storeAttributeRequire, @NonNull RelativeLayout storeAttributeRl,
      @NonNull TextView storeAttributeTitle, @NonNull CustomUpload storeBrandFront,
      @NonNull LinearLayout storeBrandFrontContentLl, @NonNull LinearLayout storeBrandFrontLl,
      @NonNull TextView storeBrandFrontRequire, @NonNull RelativeLayout storeBrandFrontRl,
      @NonNull TextView storeBrandFrontTitle, @NonNull CustomUpload storeBrandLeft,
      @NonNull LinearLayout storeBrandLeftContentLl, @NonNull LinearLayout storeBrandLeftLl,
      @NonNull TextView storeBrandLeftRequire, @NonNull RelativeLayout storeBrandLeftRl,
      @NonNull TextView storeBrandLeftTitle, @NonNull CustomUpload storeBrandRight,
      @NonNull LinearLayout storeBrandRightContentLl, @NonNull LinearLayout storeBrandRightLl,
      @NonNull TextView storeBrandRightRequire, @NonNull RelativeLayout storeBrandRightRl,
      @NonNull TextView storeBrandRightTitle, @NonNull TextView storeLevel,
      @NonNull ImageView storeLevelIvImage, @NonNull LinearLayout storeLevelLl,
      @NonNull TextView storeLevelRequire, @NonNull RelativeLayout storeLevelRl,
      @NonNull TextView storeLevelTitle, @NonNull TextView storeTypeName,
      @NonNull ImageView storeTypeNameIvImage, @NonNull LinearLayout storeTypeNameLl,
      @NonNull TextView storeTypeNameRequire, @NonNull RelativeLayout storeTypeNameRl,
      @NonNull TextView storeTypeNameTitle, @NonNull TextView subStoreTypeName,
      @NonNull ImageView subStoreTypeNameIvImage, @NonNull LinearLayout subStoreTypeNameLl,
      @NonNull RelativeLayout subStoreTypeNameRl, @NonNull TextView subStoreTypeNameTitle,
      @NonNull TextView subtitleText, @NonNull HorizontalScrollView tabScrollview,
      @NonNull TextView titleText, @NonNull RelativeLayout uploadCameraRl) {
    // rootView is stored apart from the views found by id; getRoot is its only reader in this
    // class.
    this.rootView = rootView;
    // Each assignment copies the reference as given. The views stay in the tree under rootView,
    // and this binding keeps them reachable for as long as the binding itself is referenced.
    this.addLandlordContent = addLandlordContent;
    this.addlandlordBtn = addlandlordBtn;
    this.addlandlordIndicator = addlandlordIndicator;
    this.address = address;
    this.addressIvImage = addressIvImage;
    this.addressLl = addressLl;
    this.addressRequire = addressRequire;
    this.addressRl = addressRl;
    this.addressTitle = addressTitle;
    this.allowLook = allowLook;
    this.allowLookFalse = allowLookFalse;
    this.allowLookLl = allowLookLl;
    this.allowLookRequire = allowLookRequire;
    this.allowLookRl = allowLookRl;
    this.allowLookTitle = allowLookTitle;
    this.allowLookTrue = allowLookTrue;
    this.backLl = backLl;
    this.basicInfoLl = basicInfoLl;
    this.businessDistircitEnviroment = businessDistircitEnviroment;
    this.businessDistircitEnviromentContentLl = businessDistircitEnviromentContentLl;
    this.businessDistircitEnviromentLl = businessDistircitEnviromentLl;
    this.businessDistircitEnviromentRequire = businessDistircitEnviromentRequire;
    this.businessDistircitEnviromentRl = businessDistircitEnviromentRl;
    this.businessDistircitEnviromentTitle = businessDistircitEnviromentTitle;
    this.businessPlanName = businessPlanName;
    this.businessPlanNameIvImage = businessPlanNameIvImage;
    this.businessPlanNameLl = businessPlanNameLl;
    this.businessPlanNameRequire = businessPlanNameRequire;
    this.businessPlanNameRl = businessPlanNameRl;
    this.businessPlanNameTitle = businessPlanNameTitle;
    this.changeableList = changeableList;
    this.clickSubmit = clickSubmit;
    this.contentNsv = contentNsv;
    this.draftContainer = draftContainer;
    this.draftDeleteTv = draftDeleteTv;
    this.draftIv = draftIv;
    this.draftOpenTv = draftOpenTv;
    this.draftTitleTv = draftTitleTv;
    this.flippedStore = flippedStore;
    this.flippedStoreFalse = flippedStoreFalse;
    this.flippedStoreLl = flippedStoreLl;
    this.flippedStoreRequire = flippedStoreRequire;
    this.flippedStoreRl = flippedStoreRl;
    this.flippedStoreTitle = flippedStoreTitle;
    this.flippedStoreTrue = flippedStoreTrue;
    this.followBy = followBy;
    this.followByIvImage = followByIvImage;
    this.followByLl = followByLl;
    this.followByRequire = followByRequire;
    this.followByRl = followByRl;
    this.followByTitle = followByTitle;
    this.fullAddress = fullAddress;
    this.fullAddressLl = fullAddressLl;
    this.fullAddressRequire = fullAddressRequire;
    this.fullAddressRl = fullAddressRl;
    this.fullAddressTitle = fullAddressTitle;
    this.headRl = headRl;
    this.inRoom = inRoom;
    this.inRoomContentLl = inRoomContentLl;
    this.inRoomLl = inRoomLl;
    this.inRoomRequire = inRoomRequire;
    this.inRoomRl = inRoomRl;
    this.inRoomTitle = inRoomTitle;
    this.indicatorView = indicatorView;
    this.landlordAllLl = landlordAllLl;
    this.leftContainer = leftContainer;
    this.linearLayoutTabs = linearLayoutTabs;
    this.name = name;
    this.nameLl = nameLl;
    this.nameRequire = nameRequire;
    this.nameRl = nameRl;
    this.nameTitle = nameTitle;
    this.orgLl = orgLl;
    this.orgName = orgName;
    this.orgNameRequire = orgNameRequire;
    this.orgNameRl = orgNameRl;
    this.orgNameTitle = orgNameTitle;
    this.pointStoreHead = pointStoreHead;
    this.pointStoreHeadContentLl = pointStoreHeadContentLl;
    this.pointStoreHeadLl = pointStoreHeadLl;
    this.pointStoreHeadRequire = pointStoreHeadRequire;
    this.pointStoreHeadRl = pointStoreHeadRl;
    this.pointStoreHeadTitle = pointStoreHeadTitle;
    this.storeAreaType = storeAreaType;
    this.storeAreaTypeFalse = storeAreaTypeFalse;
    this.storeAreaTypeLl = storeAreaTypeLl;
    this.storeAreaTypeRequire = storeAreaTypeRequire;
    this.storeAreaTypeRl = storeAreaTypeRl;
    this.storeAreaTypeTitle = storeAreaTypeTitle;
    this.storeAreaTypeTrue = storeAreaTypeTrue;
    this.storeAttribute = storeAttribute;
    this.storeAttributeIvImage = storeAttributeIvImage;
    this.storeAttributeLl = storeAttributeLl;
    this.storeAttributeRequire = storeAttributeRequire;
    this.storeAttributeRl = storeAttributeRl;
    this.storeAttributeTitle = storeAttributeTitle;
    this.storeBrandFront = storeBrandFront;
    this.storeBrandFrontContentLl = storeBrandFrontContentLl;
    this.storeBrandFrontLl = storeBrandFrontLl;
    this.storeBrandFrontRequire = storeBrandFrontRequire;
    this.storeBrandFrontRl = storeBrandFrontRl;
    this.storeBrandFrontTitle = storeBrandFrontTitle;
    this.storeBrandLeft = storeBrandLeft;
    this.storeBrandLeftContentLl = storeBrandLeftContentLl;
    this.storeBrandLeftLl = storeBrandLeftLl;
    this.storeBrandLeftRequire = storeBrandLeftRequire;
    this.storeBrandLeftRl = storeBrandLeftRl;
    this.storeBrandLeftTitle = storeBrandLeftTitle;
    this.storeBrandRight = storeBrandRight;
    this.storeBrandRightContentLl = storeBrandRightContentLl;
    this.storeBrandRightLl = storeBrandRightLl;
    this.storeBrandRightRequire = storeBrandRightRequire;
    this.storeBrandRightRl = storeBrandRightRl;
    this.storeBrandRightTitle = storeBrandRightTitle;
    this.storeLevel = storeLevel;
    this.storeLevelIvImage = storeLevelIvImage;
    this.storeLevelLl = storeLevelLl;
    this.storeLevelRequire = storeLevelRequire;
    this.storeLevelRl = storeLevelRl;
    this.storeLevelTitle = storeLevelTitle;
    this.storeTypeName = storeTypeName;
    this.storeTypeNameIvImage = storeTypeNameIvImage;
    this.storeTypeNameLl = storeTypeNameLl;
    this.storeTypeNameRequire = storeTypeNameRequire;
    this.storeTypeNameRl = storeTypeNameRl;
    this.storeTypeNameTitle = storeTypeNameTitle;
    this.subStoreTypeName = subStoreTypeName;
    this.subStoreTypeNameIvImage = subStoreTypeNameIvImage;
    this.subStoreTypeNameLl = subStoreTypeNameLl;
    this.subStoreTypeNameRl = subStoreTypeNameRl;
    this.subStoreTypeNameTitle = subStoreTypeNameTitle;
    this.subtitleText = subtitleText;
    this.tabScrollview = tabScrollview;
    this.titleText = titleText;
    // The last assignment. The constructor does no further setup, such as adding listeners, so a
    // freshly bound instance has only the attributes set in the layout.
    this.uploadCameraRl = uploadCameraRl;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
   * as a covariant override. Callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored reference rather than looking anything up again, so repeated calls give
    // the same object that bind received, for example the view an activity passes to
    // setContentView.
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and no attach. The root therefore gets
   * no LayoutParams from a parent and is not added anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityMapAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the false flag is required, because a true flag would reach
    // parent.addView on a null reference.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView without a null check. When parent is given, it always supplies the root's
   * LayoutParams, whether or not the root is attached.
   */
  @NonNull
  public static ActivityMapAddPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. The inflater then
    // uses parent only to build LayoutParams for the new root and returns that root. With
    // attachToRoot true it would return parent, and bind would search the parent instead of this
    // layout.
    View root = inflater.inflate(R.layout.activity_map_add_point, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root joins parent with the LayoutParams it got in the
      // previous step. It also runs before bind, so if a view is missing, the exception is thrown
      // with the root already attached to parent.
      parent.addView(root);
    }
    // All lookups and checks happen in bind; inflate adds none of its own.
    return bind(root);
  }

  /**
   * Accepts any root view but requires it to be a LinearLayout, and requires every one of the 135
   * ids to resolve under it to a view of the declared class. Example: for a root whose layout
   * lacks R.id.draft_iv, the lookups from add_landlord_content through draft_delete_tv succeed,
   * the draft_iv lookup yields null, control breaks out of the labelled block, and the
   * NullPointerException names draft_iv.
   */
  @NonNull
  public static ActivityMapAddPointBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the code after the block can read whichever id
    // was being looked up when a lookup failed.
    int id;
    // Each failed lookup breaks to the code just after this block. The only normal way out of the
    // block is the return at its end, so reaching the code after it always means a view was
    // missing.
    missingId: {
      id = R.id.add_landlord_content;
      // findChildViewById returns null when no view with this id is found under rootView. Because
      // its return type is generic, a view that has the right id but is not a LinearLayout fails
      // here with a ClassCastException, not with the missing-view error.
      LinearLayout addLandlordContent = ViewBindings.findChildViewById(rootView, id);
      if (addLandlordContent == null) {
        // Breaking here skips all later lookups, so each call reports at most one missing id, even
        // when several are absent.
        break missingId;
      }

      // Each step assigns id before searching. That order is what lets the error message name the
      // failing view; assigning after the search would leave the previous id in place.
      id = R.id.addlandlord_btn;
      LinearLayout addlandlordBtn = ViewBindings.findChildViewById(rootView, id);
      if (addlandlordBtn == null) {
        break missingId;
      }

      id = R.id.addlandlord_indicator;
      TextView addlandlordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addlandlordIndicator == null) {
        break missingId;
      }

      // The lookups follow the same order as the field declarations. If both R.id.allow_look_rl
      // and R.id.name were absent, allow_look_rl is the one reported, because it comes earlier in
      // this sequence.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_iv_image;
      ImageView addressIvImage = ViewBindings.findChildViewById(rootView, id);
      if (addressIvImage == null) {
        break missingId;
      }

      id = R.id.address_ll;
      LinearLayout addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.address_require;
      TextView addressRequire = ViewBindings.findChildViewById(rootView, id);
      if (addressRequire == null) {
        break missingId;
      }

      id = R.id.address_rl;
      RelativeLayout addressRl = ViewBindings.findChildViewById(rootView, id);
      if (addressRl == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // The RadioGroup is found before its two buttons, but the next lookups search rootView for
      // each button directly rather than searching inside this group.
      id = R.id.allow_look;
      RadioGroup allowLook = ViewBindings.findChildViewById(rootView, id);
      if (allowLook == null) {
        break missingId;
      }

      id = R.id.allow_look_false;
      RadioButton allowLookFalse = ViewBindings.findChildViewById(rootView, id);
      if (allowLookFalse == null) {
        break missingId;
      }

      id = R.id.allow_look_ll;
      LinearLayout allowLookLl = ViewBindings.findChildViewById(rootView, id);
      if (allowLookLl == null) {
        break missingId;
      }

      id = R.id.allow_look_require;
      TextView allowLookRequire = ViewBindings.findChildViewById(rootView, id);
      if (allowLookRequire == null) {
        break missingId;
      }

      id = R.id.allow_look_rl;
      RelativeLayout allowLookRl = ViewBindings.findChildViewById(rootView, id);
      if (allowLookRl == null) {
        break missingId;
      }

      id = R.id.allow_look_title;
      TextView allowLookTitle = ViewBindings.findChildViewById(rootView, id);
      if (allowLookTitle == null) {
        break missingId;
      }

      id = R.id.allow_look_true;
      RadioButton allowLookTrue = ViewBindings.findChildViewById(rootView, id);
      if (allowLookTrue == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.basic_info_ll;
      LinearLayout basicInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLl == null) {
        break missingId;
      }

      // Looked up as a CustomUpload. A view under this id that is not a CustomUpload or a subclass
      // passes the null check but fails the cast. The five lookups after it cover the rest of the
      // group.
      id = R.id.businessDistircitEnviroment;
      CustomUpload businessDistircitEnviroment = ViewBindings.findChildViewById(rootView, id);
      if (businessDistircitEnviroment == null) {
        break missingId;
      }

      id = R.id.businessDistircitEnviroment_content_ll;
      LinearLayout businessDistircitEnviromentContentLl = ViewBindings.findChildViewById(rootView, id);
      if (businessDistircitEnviromentContentLl == null) {
        break missingId;
      }

      id = R.id.businessDistircitEnviroment_ll;
      LinearLayout businessDistircitEnviromentLl = ViewBindings.findChildViewById(rootView, id);
      if (businessDistircitEnviromentLl == null) {
        break missingId;
      }

      id = R.id.businessDistircitEnviroment_require;
      TextView businessDistircitEnviromentRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessDistircitEnviromentRequire == null) {
        break missingId;
      }

      id = R.id.businessDistircitEnviroment_rl;
      RelativeLayout businessDistircitEnviromentRl = ViewBindings.findChildViewById(rootView, id);
      if (businessDistircitEnviromentRl == null) {
        break missingId;
      }

      id = R.id.businessDistircitEnviroment_title;
      TextView businessDistircitEnviromentTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessDistircitEnviromentTitle == null) {
        break missingId;
      }

      id = R.id.business_plan_name;
      TextView businessPlanName = ViewBindings.findChildViewById(rootView, id);
      if (businessPlanName == null) {
        break missingId;
      }

      id = R.id.business_plan_name_iv_image;
      ImageView businessPlanNameIvImage = ViewBindings.findChildViewById(rootView, id);
      if (businessPlanNameIvImage == null) {
        break missingId;
      }

      id = R.id.business_plan_name_ll;
      LinearLayout businessPlanNameLl = ViewBindings.findChildViewById(rootView, id);
      if (businessPlanNameLl == null) {
        break missingId;
      }

      id = R.id.business_plan_name_require;
      TextView businessPlanNameRequire = ViewBindings.findChildViewById(rootView, id);
      if (businessPlanNameRequire == null) {
        break missingId;
      }

      id = R.id.business_plan_name_rl;
      RelativeLayout businessPlanNameRl = ViewBindings.findChildViewById(rootView, id);
      if (businessPlanNameRl == null) {
        break missingId;
      }

      id = R.id.business_plan_name_title;
      TextView businessPlanNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessPlanNameTitle == null) {
        break missingId;
      }

      // A RecyclerView lookup. Finding the view attaches nothing to it; any adapter must come from
      // the caller.
      id = R.id.changeableList;
      RecyclerView changeableList = ViewBindings.findChildViewById(rootView, id);
      if (changeableList == null) {
        break missingId;
      }

      // The single Button lookup. A RadioButton would also satisfy this cast, since RadioButton
      // extends Button.
      id = R.id.click_submit;
      Button clickSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clickSubmit == null) {
        break missingId;
      }

      id = R.id.content_nsv;
      NestedScrollView contentNsv = ViewBindings.findChildViewById(rootView, id);
      if (contentNsv == null) {
        break missingId;
      }

      // The five draft views are checked one after another, so a layout that lacks the whole draft
      // section reports draft_container, the first of them.
      id = R.id.draft_container;
      RelativeLayout draftContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftContainer == null) {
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

      id = R.id.draft_title_tv;
      TextView draftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (draftTitleTv == null) {
        break missingId;
      }

      id = R.id.flipped_store;
      RadioGroup flippedStore = ViewBindings.findChildViewById(rootView, id);
      if (flippedStore == null) {
        break missingId;
      }

      id = R.id.flipped_store_false;
      RadioButton flippedStoreFalse = ViewBindings.findChildViewById(rootView, id);
      if (flippedStoreFalse == null) {
        break missingId;
      }

      id = R.id.flipped_store_ll;
      LinearLayout flippedStoreLl = ViewBindings.findChildViewById(rootView, id);
      if (flippedStoreLl == null) {
        break missingId;
      }

      id = R.id.flipped_store_require;
      TextView flippedStoreRequire = ViewBindings.findChildViewById(rootView, id);
      if (flippedStoreRequire == null) {
        break missingId;
      }

      id = R.id.flipped_store_rl;
      RelativeLayout flippedStoreRl = ViewBindings.findChildViewById(rootView, id);
      if (flippedStoreRl == null) {
        break missingId;
      }

      id = R.id.flipped_store_title;
      TextView flippedStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (flippedStoreTitle == null) {
        break missingId;
      }

      id = R.id.flipped_store_true;
      RadioButton flippedStoreTrue = ViewBindings.findChildViewById(rootView, id);
      if (flippedStoreTrue == null) {
        break missingId;
      }

      id = R.id.follow_by;
      TextView followBy = ViewBindings.findChildViewById(rootView, id);
      if (followBy == null) {
        break missingId;
      }

      id = R.id.follow_by_iv_image;
      ImageView followByIvImage = ViewBindings.findChildViewById(rootView, id);
      if (followByIvImage == null) {
        break missingId;
      }

      id = R.id.follow_by_ll;
      LinearLayout followByLl = ViewBindings.findChildViewById(rootView, id);
      if (followByLl == null) {
        break missingId;
      }

      id = R.id.follow_by_require;
      TextView followByRequire = ViewBindings.findChildViewById(rootView, id);
      if (followByRequire == null) {
        break missingId;
      }

      id = R.id.follow_by_rl;
      RelativeLayout followByRl = ViewBindings.findChildViewById(rootView, id);
      if (followByRl == null) {
        break missingId;
      }

      id = R.id.follow_by_title;
      TextView followByTitle = ViewBindings.findChildViewById(rootView, id);
      if (followByTitle == null) {
        break missingId;
      }

      // An EditText lookup. A plain TextView under this id would pass the null check but fail the
      // cast, because EditText is a subclass of TextView and not the other way round.
      id = R.id.full_address;
      EditText fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }

      id = R.id.full_address_ll;
      LinearLayout fullAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressLl == null) {
        break missingId;
      }

      id = R.id.full_address_require;
      TextView fullAddressRequire = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressRequire == null) {
        break missingId;
      }

      id = R.id.full_address_rl;
      RelativeLayout fullAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressRl == null) {
        break missingId;
      }

      id = R.id.full_address_title;
      TextView fullAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTitle == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.inRoom;
      CustomUpload inRoom = ViewBindings.findChildViewById(rootView, id);
      if (inRoom == null) {
        break missingId;
      }

      id = R.id.inRoom_content_ll;
      LinearLayout inRoomContentLl = ViewBindings.findChildViewById(rootView, id);
      if (inRoomContentLl == null) {
        break missingId;
      }

      id = R.id.inRoom_ll;
      LinearLayout inRoomLl = ViewBindings.findChildViewById(rootView, id);
      if (inRoomLl == null) {
        break missingId;
      }

      id = R.id.inRoom_require;
      TextView inRoomRequire = ViewBindings.findChildViewById(rootView, id);
      if (inRoomRequire == null) {
        break missingId;
      }

      id = R.id.inRoom_rl;
      RelativeLayout inRoomRl = ViewBindings.findChildViewById(rootView, id);
      if (inRoomRl == null) {
        break missingId;
      }

      id = R.id.inRoom_title;
      TextView inRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (inRoomTitle == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only because the view is absent, never because of
      // its class.
      id = R.id.indicator_view;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.landlord_all_ll;
      LinearLayout landlordAllLl = ViewBindings.findChildViewById(rootView, id);
      if (landlordAllLl == null) {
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

      // The EditText for R.id.name. The same cast rule as full_address applies, so only EditText
      // or its subclasses are accepted.
      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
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

      id = R.id.org_ll;
      LinearLayout orgLl = ViewBindings.findChildViewById(rootView, id);
      if (orgLl == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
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

      // An ImageView lookup. Any ImageView subclass under this id is accepted.
      id = R.id.pointStoreHead;
      ImageView pointStoreHead = ViewBindings.findChildViewById(rootView, id);
      if (pointStoreHead == null) {
        break missingId;
      }

      id = R.id.pointStoreHead_content_ll;
      LinearLayout pointStoreHeadContentLl = ViewBindings.findChildViewById(rootView, id);
      if (pointStoreHeadContentLl == null) {
        break missingId;
      }

      id = R.id.pointStoreHead_ll;
      LinearLayout pointStoreHeadLl = ViewBindings.findChildViewById(rootView, id);
      if (pointStoreHeadLl == null) {
        break missingId;
      }

      id = R.id.pointStoreHead_require;
      TextView pointStoreHeadRequire = ViewBindings.findChildViewById(rootView, id);
      if (pointStoreHeadRequire == null) {
        break missingId;
      }

      id = R.id.pointStoreHead_rl;
      RelativeLayout pointStoreHeadRl = ViewBindings.findChildViewById(rootView, id);
      if (pointStoreHeadRl == null) {
        break missingId;
      }

      id = R.id.pointStoreHead_title;
      TextView pointStoreHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointStoreHeadTitle == null) {
        break missingId;
      }

      // The storeAreaType group is checked as seven lookups: the group, False, Ll, Require, Rl,
      // Title, then True, following the field order rather than button position.
      id = R.id.store_area_type;
      RadioGroup storeAreaType = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaType == null) {
        break missingId;
      }

      id = R.id.store_area_type_false;
      RadioButton storeAreaTypeFalse = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaTypeFalse == null) {
        break missingId;
      }

      id = R.id.store_area_type_ll;
      LinearLayout storeAreaTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaTypeLl == null) {
        break missingId;
      }

      id = R.id.store_area_type_require;
      TextView storeAreaTypeRequire = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaTypeRequire == null) {
        break missingId;
      }

      id = R.id.store_area_type_rl;
      RelativeLayout storeAreaTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaTypeRl == null) {
        break missingId;
      }

      id = R.id.store_area_type_title;
      TextView storeAreaTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaTypeTitle == null) {
        break missingId;
      }

      id = R.id.store_area_type_true;
      RadioButton storeAreaTypeTrue = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaTypeTrue == null) {
        break missingId;
      }

      id = R.id.store_attribute;
      TextView storeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (storeAttribute == null) {
        break missingId;
      }

      id = R.id.store_attribute_iv_image;
      ImageView storeAttributeIvImage = ViewBindings.findChildViewById(rootView, id);
      if (storeAttributeIvImage == null) {
        break missingId;
      }

      id = R.id.store_attribute_ll;
      LinearLayout storeAttributeLl = ViewBindings.findChildViewById(rootView, id);
      if (storeAttributeLl == null) {
        break missingId;
      }

      id = R.id.store_attribute_require;
      TextView storeAttributeRequire = ViewBindings.findChildViewById(rootView, id);
      if (storeAttributeRequire == null) {
        break missingId;
      }

      id = R.id.store_attribute_rl;
      RelativeLayout storeAttributeRl = ViewBindings.findChildViewById(rootView, id);
      if (storeAttributeRl == null) {
        break missingId;
      }

      id = R.id.store_attribute_title;
      TextView storeAttributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeAttributeTitle == null) {
        break missingId;
      }

      // The CustomUpload view is found before its ContentLl, Ll, Require, Rl and Title views, so a
      // missing upload view is reported ahead of a missing label in the same group.
      id = R.id.storeBrandFront;
      CustomUpload storeBrandFront = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFront == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_content_ll;
      LinearLayout storeBrandFrontContentLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontContentLl == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_ll;
      LinearLayout storeBrandFrontLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontLl == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_require;
      TextView storeBrandFrontRequire = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontRequire == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_rl;
      RelativeLayout storeBrandFrontRl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontRl == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_title;
      TextView storeBrandFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontTitle == null) {
        break missingId;
      }

      // The left-side group repeats the front group's six lookups with the storeBrandLeft prefix;
      // the right-side group follows in the same way.
      id = R.id.storeBrandLeft;
      CustomUpload storeBrandLeft = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandLeft == null) {
        break missingId;
      }

      id = R.id.storeBrandLeft_content_ll;
      LinearLayout storeBrandLeftContentLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandLeftContentLl == null) {
        break missingId;
      }

      id = R.id.storeBrandLeft_ll;
      LinearLayout storeBrandLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandLeftLl == null) {
        break missingId;
      }

      id = R.id.storeBrandLeft_require;
      TextView storeBrandLeftRequire = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandLeftRequire == null) {
        break missingId;
      }

      id = R.id.storeBrandLeft_rl;
      RelativeLayout storeBrandLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandLeftRl == null) {
        break missingId;
      }

      id = R.id.storeBrandLeft_title;
      TextView storeBrandLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandLeftTitle == null) {
        break missingId;
      }

      id = R.id.storeBrandRight;
      CustomUpload storeBrandRight = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandRight == null) {
        break missingId;
      }

      id = R.id.storeBrandRight_content_ll;
      LinearLayout storeBrandRightContentLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandRightContentLl == null) {
        break missingId;
      }

      id = R.id.storeBrandRight_ll;
      LinearLayout storeBrandRightLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandRightLl == null) {
        break missingId;
      }

      id = R.id.storeBrandRight_require;
      TextView storeBrandRightRequire = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandRightRequire == null) {
        break missingId;
      }

      id = R.id.storeBrandRight_rl;
      RelativeLayout storeBrandRightRl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandRightRl == null) {
        break missingId;
      }

      id = R.id.storeBrandRight_title;
      TextView storeBrandRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandRightTitle == null) {
        break missingId;
      }

      id = R.id.store_level;
      TextView storeLevel = ViewBindings.findChildViewById(rootView, id);
      if (storeLevel == null) {
        break missingId;
      }

      id = R.id.store_level_iv_image;
      ImageView storeLevelIvImage = ViewBindings.findChildViewById(rootView, id);
      if (storeLevelIvImage == null) {
        break missingId;
      }

      id = R.id.store_level_ll;
      LinearLayout storeLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (storeLevelLl == null) {
        break missingId;
      }

      id = R.id.store_level_require;
      TextView storeLevelRequire = ViewBindings.findChildViewById(rootView, id);
      if (storeLevelRequire == null) {
        break missingId;
      }

      id = R.id.store_level_rl;
      RelativeLayout storeLevelRl = ViewBindings.findChildViewById(rootView, id);
      if (storeLevelRl == null) {
        break missingId;
      }

      id = R.id.store_level_title;
      TextView storeLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeLevelTitle == null) {
        break missingId;
      }

      id = R.id.store_type_name;
      TextView storeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeName == null) {
        break missingId;
      }

      id = R.id.store_type_name_iv_image;
      ImageView storeTypeNameIvImage = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeNameIvImage == null) {
        break missingId;
      }

      id = R.id.store_type_name_ll;
      LinearLayout storeTypeNameLl = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeNameLl == null) {
        break missingId;
      }

      id = R.id.store_type_name_require;
      TextView storeTypeNameRequire = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeNameRequire == null) {
        break missingId;
      }

      id = R.id.store_type_name_rl;
      RelativeLayout storeTypeNameRl = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeNameRl == null) {
        break missingId;
      }

      id = R.id.store_type_name_title;
      TextView storeTypeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeNameTitle == null) {
        break missingId;
      }

      // This group has five lookups, with no require id between the Ll and Rl lookups, unlike the
      // store_type_name group just before it.
      id = R.id.sub_store_type_name;
      TextView subStoreTypeName = ViewBindings.findChildViewById(rootView, id);
      if (subStoreTypeName == null) {
        break missingId;
      }

      id = R.id.sub_store_type_name_iv_image;
      ImageView subStoreTypeNameIvImage = ViewBindings.findChildViewById(rootView, id);
      if (subStoreTypeNameIvImage == null) {
        break missingId;
      }

      id = R.id.sub_store_type_name_ll;
      LinearLayout subStoreTypeNameLl = ViewBindings.findChildViewById(rootView, id);
      if (subStoreTypeNameLl == null) {
        break missingId;
      }

      id = R.id.sub_store_type_name_rl;
      RelativeLayout subStoreTypeNameRl = ViewBindings.findChildViewById(rootView, id);
      if (subStoreTypeNameRl == null) {
        break missingId;
      }

      id = R.id.sub_store_type_name_title;
      TextView subStoreTypeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (subStoreTypeNameTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tab_scrollview;
      HorizontalScrollView tabScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollview == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The final lookup. Only after it succeeds can control reach the return below.
      id = R.id.upload_camera_rl;
      RelativeLayout uploadCameraRl = ViewBindings.findChildViewById(rootView, id);
      if (uploadCameraRl == null) {
        break missingId;
      }

      // Reached only when all 135 lookups have succeeded. The cast of rootView happens here, after
      // the lookups: a root that is not a LinearLayout but holds every id fails with a
      // ClassCastException, while a root that is missing an id reports that id first.
      return new ActivityMapAddPointBinding((LinearLayout) rootView, addLandlordContent,
          addlandlordBtn, addlandlordIndicator, address, addressIvImage, addressLl, addressRequire,
          addressRl, addressTitle, allowLook, allowLookFalse, allowLookLl, allowLookRequire,
          allowLookRl, allowLookTitle, allowLookTrue, backLl, basicInfoLl,
          businessDistircitEnviroment, businessDistircitEnviromentContentLl,
          businessDistircitEnviromentLl, businessDistircitEnviromentRequire,
          businessDistircitEnviromentRl, businessDistircitEnviromentTitle, businessPlanName,
          businessPlanNameIvImage, businessPlanNameLl, businessPlanNameRequire, businessPlanNameRl,
          businessPlanNameTitle, changeableList, clickSubmit, contentNsv, draftContainer,
          draftDeleteTv, draftIv, draftOpenTv, draftTitleTv, flippedStore, flippedStoreFalse,
          flippedStoreLl, flippedStoreRequire, flippedStoreRl, flippedStoreTitle, flippedStoreTrue,
          followBy, followByIvImage, followByLl, followByRequire, followByRl, followByTitle,
          fullAddress, fullAddressLl, fullAddressRequire, fullAddressRl, fullAddressTitle, headRl,
          inRoom, inRoomContentLl, inRoomLl, inRoomRequire, inRoomRl, inRoomTitle, indicatorView,
          landlordAllLl, leftContainer, linearLayoutTabs, name, nameLl, nameRequire, nameRl,
          nameTitle, orgLl, orgName, orgNameRequire, orgNameRl, orgNameTitle, pointStoreHead,
          pointStoreHeadContentLl, pointStoreHeadLl, pointStoreHeadRequire, pointStoreHeadRl,
          pointStoreHeadTitle, storeAreaType, storeAreaTypeFalse, storeAreaTypeLl,
          storeAreaTypeRequire, storeAreaTypeRl, storeAreaTypeTitle, storeAreaTypeTrue,
          storeAttribute, storeAttributeIvImage, storeAttributeLl, storeAttributeRequire,
          storeAttributeRl, storeAttributeTitle, storeBrandFront, storeBrandFrontContentLl,
          storeBrandFrontLl, storeBrandFrontRequire, storeBrandFrontRl, storeBrandFrontTitle,
          storeBrandLeft, storeBrandLeftContentLl, storeBrandLeftLl, storeBrandLeftRequire,
          storeBrandLeftRl, storeBrandLeftTitle, storeBrandRight, storeBrandRightContentLl,
          storeBrandRightLl, storeBrandRightRequire, storeBrandRightRl, storeBrandRightTitle,
          storeLevel, storeLevelIvImage, storeLevelLl, storeLevelRequire, storeLevelRl,
          storeLevelTitle, storeTypeName, storeTypeNameIvImage, storeTypeNameLl,
          storeTypeNameRequire, storeTypeNameRl, storeTypeNameTitle, subStoreTypeName,
          subStoreTypeNameIvImage, subStoreTypeNameLl, subStoreTypeNameRl, subStoreTypeNameTitle,
          subtitleText, tabScrollview, titleText, uploadCameraRl);
    }
    // id still holds the id of the failed lookup, because each step assigned it before searching.
    // getResourceName turns it into a package:type/entry name, so a failure on R.id.name yields a
    // name ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which matches the @NonNull promise on the fields. A caller
    // that wants to handle a missing view must catch this type; the message starts with the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
