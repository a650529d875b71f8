/*
 * Binds the activity_map_edit_business layout to typed, non-null references: its root plus 79
 * child views, so callers can skip repeated findViewById calls. A caller gets an instance from one
 * of the two inflate overloads, which inflate the layout and pass the root to bind. A caller can
 * also call bind directly on a root that is already inflated. bind resolves every id in a fixed
 * order and calls the private constructor only after all of them are found, so no instance ever
 * holds a null view. A missing id stops the lookup at once with a NullPointerException naming that
 * id's resource name, and a root that is not a RelativeLayout fails its cast only after every
 * lookup has succeeded.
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

import com.amap.api.maps.MapView;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

/**
 * Implements ViewBinding, whose only contract here is getRoot. The class is final and its
 * constructor private, so bind is the sole way to build one, and every public field is set from a
 * lookup that already passed its null check.
 */
public final class ActivityMapEditBusinessBinding implements ViewBinding {
    /**
     * The layout root is kept private and exposed only through getRoot. It is typed RelativeLayout
     * because bind casts its argument to that class before construction, so a root of any other
     * class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public final fields all follow one rule: each reference is fixed when bind succeeds and
     * is never reassigned. The view it points to stays mutable, so callers change its text,
     * visibility or listeners through the field.
     */
    @NonNull
    public final LinearLayout backLl;

    @NonNull
    public final LinearLayout basicInfoLl;

    @NonNull
    public final LinearLayout bottomLl;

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

    @NonNull
    public final LinearLayout businessEnvironmentLl;

    @NonNull
    public final TextView businessEnvironmentRequire;

    @NonNull
    public final RelativeLayout businessEnvironmentRl;

    @NonNull
    public final TextView businessEnvironmentTitle;

    /**
     * Declared as the app's CustomUpload widget, so the view under business_environment_upload
     * must be that class or a subclass. findChildViewById returns a generic type, so a mismatch
     * shows up as ClassCastException at the assignment in bind, not as the missing-view
     * NullPointerException.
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
     * The second CustomUpload field; the same type rule applies. The two are told apart only by
     * their ids: business_heat_images_upload here and business_environment_upload above.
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
     * Typed as plain View, so any view class placed under business_main_label_line binds without a
     * cast check; only its absence can make bind fail.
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
     * Map view from the AMap SDK. The binding only finds it and calls none of its methods, so any
     * lifecycle forwarding the map SDK expects is left to the code that holds this binding.
     */
    @NonNull
    public final MapView businessMap;

    @NonNull
    public final TextView businessOpenStoreAreaRequire;

    @NonNull
    public final RelativeLayout businessOpenStoreAreaRl;

    @NonNull
    public final TextView businessOpenStoreAreaTitle;

    @NonNull
    public final TextView businessOpenStoreAreaTv;

    /**
     * Only two views carry the business_range prefix, this one and the RelativeLayout below.
     * Unlike the neighbouring groups, no title or value view is bound for it.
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
     * Bound as NestedScrollView so scroll calls need no cast. This class applies no scroll setting
     * and leaves the view exactly as inflation produced it.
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

    @NonNull
    public final View indicatorView;

    /**
     * bind attaches no adapter or layout manager, so the holder must set both before the list can
     * show rows. A RecyclerView without a layout manager lays out no children.
     */
    @NonNull
    public final RecyclerView itemChangeRv;

    /**
     * Typed LinearLayout, so callers can add or remove children through the ViewGroup API; bind
     * itself adds none.
     */
    @NonNull
    public final LinearLayout linearLayoutTabs;

    /**
     * Typed EditText so callers can read and set its editable text directly. bind applies no input
     * filter, listener or initial value.
     */
    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView nameRequire;

    @NonNull
    public final RelativeLayout nameRl;

    @NonNull
    public final TextView nameTitle;

    /**
     * Same setup rule as itemChangeRv: the adapter and layout manager must come from the holder,
     * because bind sets neither.
     */
    @NonNull
    public final RecyclerView openStoreAreaRv;

    /**
     * Whatever input type or length limit this EditText has comes from inflation; bind only looks
     * it up and sets nothing on it.
     */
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

    /**
     * A TextView, not a Button. bind registers no listeners, so any click handling must be
     * attached by the holder.
     */
    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView subtitleText;

    /**
     * HorizontalScrollView typed, giving callers smoothScrollTo and similar scroll calls without
     * casting. bind leaves its scroll position untouched.
     */
    @NonNull
    public final HorizontalScrollView tabScrollview;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each argument positionally in the field of the same name. Many neighbouring
     * parameters share a type, such as TextView beside TextView, so a swapped argument in bind
     * compiles and silently binds the wrong view. Adding a view means adding a field, a parameter
     * here, an assignment, a lookup in bind and an argument in its call, all in matching order.
     */
    private ActivityMapEditBusinessBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backLl,
            @NonNull LinearLayout basicInfoLl, @NonNull LinearLayout bottomLl,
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
            @NonNull MapView businessMap, @NonNull TextView businessOpenStoreAreaRequire,
            @NonNull RelativeLayout businessOpenStoreAreaRl, @NonNull TextView businessOpenStoreAreaTitle,
            @NonNull TextView businessOpenStoreAreaTv, @NonNull TextView businessRangeRequire,
            @NonNull RelativeLayout businessRangeRl, @NonNull ImageView businessSubLabelIv,
            @NonNull View businessSubLabelLine, @NonNull TextView businessSubLabelRequire,
            @NonNull RelativeLayout businessSubLabelRl, @NonNull TextView businessSubLabelTitle,
            @NonNull TextView businessSubLabelTv, @NonNull NestedScrollView contentSv,
            @NonNull TextView developStatusRequire, @NonNull RelativeLayout developStatusRl,
            @NonNull TextView developStatusTitle, @NonNull TextView developStatusTv,
            @NonNull TextView followPeopleRequire, @NonNull ImageView followPeopleRequireIv,
            @NonNull TextView followPeopleRequireTitle, @NonNull RelativeLayout followPeopleRl,
            @NonNull TextView followPeopleTv, @NonNull RelativeLayout headRl,
            @NonNull View indicatorView, @NonNull RecyclerView itemChangeRv,
            @NonNull LinearLayout linearLayoutTabs, @NonNull EditText nameEt,
            @NonNull TextView nameRequire, @NonNull RelativeLayout nameRl, @NonNull TextView nameTitle,
            @NonNull RecyclerView openStoreAreaRv, @NonNull EditText openStoreNumberEt,
            @NonNull View openStoreNumberLine, @NonNull TextView openStoreNumberRequire,
            @NonNull RelativeLayout openStoreNumberRl, @NonNull TextView openStoreNumberTitle,
            @NonNull TextView orgNameRequire, @NonNull RelativeLayout orgNameRl,
            @NonNull TextView orgNameTitle, @NonNull TextView orgNameTv, @NonNull EditText peerBrandEt,
            @NonNull View peerBrandLine, @NonNull TextView peerBrandRequire,
            @NonNull RelativeLayout peerBrandRl, @NonNull TextView peerBrandTitle,
            @NonNull TextView saveTv, @NonNull TextView subtitleText,
            @NonNull HorizontalScrollView tabScrollview, @NonNull TextView titleText) {
        // The stored root is the same object bind received, so getRoot returns the exact view that
        // was inflated or passed in, not a copy or a wrapper.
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
        this.followPeopleRequire = followPeopleRequire;
        this.followPeopleRequireIv = followPeopleRequireIv;
        this.followPeopleRequireTitle = followPeopleRequireTitle;
        this.followPeopleRl = followPeopleRl;
        this.followPeopleTv = followPeopleTv;
        this.headRl = headRl;
        this.indicatorView = indicatorView;
        this.itemChangeRv = itemChangeRv;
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
        this.titleText = titleText;
    }

    /**
     * Covariant override: ViewBinding declares getRoot as returning View, and narrowing it to
     * RelativeLayout lets callers use RelativeLayout methods without a cast. The usual use is
     * passing the result to setContentView after inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent. With a null parent, LayoutInflater has no container
     * to build layout params from, so the layout_ attributes on the XML root are not applied until
     * the root is added to a parent that supplies params.
     */
    @NonNull
    public static ActivityMapEditBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent as false, so the null parent is never dereferenced on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it directly.
     */
    @NonNull
    public static ActivityMapEditBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach.
        // LayoutInflater.inflate returns the parent rather than the new layout when it attaches,
        // and bind needs the layout root itself. Passing parent still lets LayoutInflater generate
        // layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_map_edit_business, parent, false);
        // Attaching here, after inflation, gives the same view tree as letting LayoutInflater
        // attach, because the root already carries layout params generated from parent.
        if (attachToParent) {
            // With attachToParent true and parent null, this call throws NullPointerException
            // before bind ever runs.
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the inflated root is already a
        // child of parent when the NullPointerException propagates.
        return bind(root);
    }

    /**
     * Does no inflating and adds nothing to any parent. It only reads the given root, so it can be
     * used on a root inflated by other code, as long as that root came from this layout.
     */
    @NonNull
    public static ActivityMapEditBusinessBinding bind(@NonNull View rootView) {
        // Looks up every required view in order; the first missing one breaks out with its id.
        int id;
        // missingId labels a plain block, not a loop. break missingId skips everything left in the
        // block, including the return, and lands on the throw below with id still holding the id
        // that failed. The local String named missingId further down lives in a separate namespace
        // from labels, so the two names don't clash.
        missingId: {
            // Each step assigns id before its lookup so that, on break, id names exactly the view
            // that was not found. Example: with back_ll present and basic_info_ll absent, id
            // equals R.id.basic_info_ll when the break runs, and no later id is checked.
            id = R.id.back_ll;
            // ViewBindings.findChildViewById searches the root's children and all their
            // descendants but not the root itself, so an id placed on the root RelativeLayout
            // would not be found by any of these lookups.
            LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.basic_info_ll;
            // Every remaining step repeats the same three moves: set id, look it up, break on
            // null. Only the declared type varies, and it decides which cast is applied to the
            // generic result.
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

            id = R.id.business_environment_upload;
            // The generic result is cast to CustomUpload at this assignment. A view of another
            // class under this id throws ClassCastException here, which the missingId path does
            // not catch, and no binding is built.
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

            id = R.id.business_map;
            // Finding the MapView does not create or start the map. The view exists from
            // inflation, and this line only captures the reference.
            MapView businessMap = ViewBindings.findChildViewById(rootView, id);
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

            // Lookup order follows the field list, not the nesting in the view tree. The search
            // reaches descendants at any depth, so where a view sits inside the layout does not
            // affect whether it is found.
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

            id = R.id.item_change_rv;
            RecyclerView itemChangeRv = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeRv == null) {
                break missingId;
            }

            id = R.id.linear_layout_tabs;
            LinearLayout linearLayoutTabs = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTabs == null) {
                break missingId;
            }

            // If two views in the layout shared an id, the search would return the first match in
            // child order, and the binding would point only at that one.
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

            id = R.id.tab_scrollview;
            HorizontalScrollView tabScrollview = ViewBindings.findChildViewById(rootView, id);
            if (tabScrollview == null) {
                break missingId;
            }

            // The last of the 79 checks. Reaching the return below means every id resolved, which
            // is what lets the constructor's @NonNull parameters hold.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, after all 79 lookups. A layout with
            // every id present but a different root class therefore fails with ClassCastException
            // rather than the missing-view message. The arguments must follow the constructor's
            // parameter order exactly.
            return new ActivityMapEditBusinessBinding((RelativeLayout) rootView, backLl, basicInfoLl,
                    bottomLl, businessAreaIv, businessAreaRequire, businessAreaRl, businessAreaTitle,
                    businessAreaTv, businessEnvironmentLl, businessEnvironmentRequire,
                    businessEnvironmentRl, businessEnvironmentTitle, businessEnvironmentUpload,
                    businessGradeIv, businessGradeRequire, businessGradeRl, businessGradeTitle,
                    businessGradeTv, businessHeatImagesUpload, businessHeatLl, businessHeatRequire,
                    businessHeatRl, businessHeatTitle, businessMainLabelIv, businessMainLabelLine,
                    businessMainLabelRequire, businessMainLabelRl, businessMainLabelTitle,
                    businessMainLabelTv, businessMap, businessOpenStoreAreaRequire,
                    businessOpenStoreAreaRl, businessOpenStoreAreaTitle, businessOpenStoreAreaTv,
                    businessRangeRequire, businessRangeRl, businessSubLabelIv, businessSubLabelLine,
                    businessSubLabelRequire, businessSubLabelRl, businessSubLabelTitle,
                    businessSubLabelTv, contentSv, developStatusRequire, developStatusRl,
                    developStatusTitle, developStatusTv, followPeopleRequire, followPeopleRequireIv,
                    followPeopleRequireTitle, followPeopleRl, followPeopleTv, headRl, indicatorView,
                    itemChangeRv, linearLayoutTabs, nameEt, nameRequire, nameRl, nameTitle,
                    openStoreAreaRv, openStoreNumberEt, openStoreNumberLine, openStoreNumberRequire,
                    openStoreNumberRl, openStoreNumberTitle, orgNameRequire, orgNameRl,
                    orgNameTitle, orgNameTv, peerBrandEt, peerBrandLine, peerBrandRequire,
                    peerBrandRl, peerBrandTitle, saveTv, subtitleText, tabScrollview, titleText);
        }
        // Reached only through a break. getResourceName returns the full name in
        // package:type/entry form, such as <package>:id/save_tv when save_tv is missing, which is
        // easier to match against the layout XML than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers need no null check on the result of
        // bind or inflate. An incomplete layout fails at the moment of binding rather than later,
        // at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
