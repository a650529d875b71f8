/*
 * Binds the inflated layout once and turns its views into final fields, so callers read them
 * without repeated lookups. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each required child by id and builds the instance only when all of them are found.
 * A missing view ends the lookup early and is reported by its resource name through an exception,
 * so a layout and its binding that drift apart fail on first use rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

/**
 * Typed references to the views of activity_map_store_warn: the back button and, for rent,
 * rent-to-sales ratio and payback period, a card with the plan value, the area average and the
 * over-ratio.
 */
public final class ActivityMapStoreWarnBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  /**
   * The fields follow the alphabetical order of their ids, which is also the order in which bind
   * looks them up, so the first missing id is the one reported.
   */
  @NonNull
  public final TextView paybackPeriodAverageValue;

  @NonNull
  public final RelativeLayout paybackPeriodCardRl;

  @NonNull
  public final TextView paybackPeriodOverValue;

  @NonNull
  public final TextView paybackPeriodValue;

  @NonNull
  public final TextView rentMoneyAverageValue;

  @NonNull
  public final RelativeLayout rentMoneyCardRl;

  @NonNull
  public final TextView rentMoneyOverValue;

  @NonNull
  public final TextView rentMoneyValue;

  @NonNull
  public final TextView rentSaleRatioAverageValue;

  @NonNull
  public final RelativeLayout rentSaleRatioCardRl;

  @NonNull
  public final TextView rentSaleRatioOverValue;

  @NonNull
  public final TextView rentSaleRatioValue;

  /**
   * Private: only bind creates instances, and only after every view was found, so no field is ever
   * null.
   */
  private ActivityMapStoreWarnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLl,
      @NonNull TextView paybackPeriodAverageValue, @NonNull RelativeLayout paybackPeriodCardRl,
      @NonNull TextView paybackPeriodOverValue, @NonNull TextView paybackPeriodValue,
      @NonNull TextView rentMoneyAverageValue, @NonNull RelativeLayout rentMoneyCardRl,
      @NonNull TextView rentMoneyOverValue, @NonNull TextView rentMoneyValue,
      @NonNull TextView rentSaleRatioAverageValue, @NonNull RelativeLayout rentSaleRatioCardRl,
      @NonNull TextView rentSaleRatioOverValue, @NonNull TextView rentSaleRatioValue) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.paybackPeriodAverageValue = paybackPeriodAverageValue;
    this.paybackPeriodCardRl = paybackPeriodCardRl;
    this.paybackPeriodOverValue = paybackPeriodOverValue;
    this.paybackPeriodValue = paybackPeriodValue;
    this.rentMoneyAverageValue = rentMoneyAverageValue;
    this.rentMoneyCardRl = rentMoneyCardRl;
    this.rentMoneyOverValue = rentMoneyOverValue;
    this.rentMoneyValue = rentMoneyValue;
    this.rentSaleRatioAverageValue = rentSaleRatioAverageValue;
    this.rentSaleRatioCardRl = rentSaleRatioCardRl;
    this.rentSaleRatioOverValue = rentSaleRatioOverValue;
    this.rentSaleRatioValue = rentSaleRatioValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML have no LayoutParams to become, so
   * the caller decides how the root is sized.
   */
  @NonNull
  public static ActivityMapStoreWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapStoreWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so that it returns the layout's own root. A
    // parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_map_store_warn, parent, false);
    // A true attachToParent needs a non-null parent. The root is then added here by hand, so bind
    // still receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapStoreWarnBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id which failed is still in scope after a
    // break.
    int id;
    // Each lookup sets id first and breaks out of this block on the first null, which skips every
    // later lookup and the constructor.
    missingId: {
      id = R.id.back_ll;
      // findChildViewById searches the views below rootView, so the root cannot match its own id.
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.payback_period_average_value;
      TextView paybackPeriodAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (paybackPeriodAverageValue == null) {
        break missingId;
      }

      id = R.id.payback_period_card_rl;
      RelativeLayout paybackPeriodCardRl = ViewBindings.findChildViewById(rootView, id);
      if (paybackPeriodCardRl == null) {
        break missingId;
      }

      id = R.id.payback_period_over_value;
      TextView paybackPeriodOverValue = ViewBindings.findChildViewById(rootView, id);
      if (paybackPeriodOverValue == null) {
        break missingId;
      }

      id = R.id.payback_period_value;
      TextView paybackPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (paybackPeriodValue == null) {
        break missingId;
      }

      id = R.id.rent_money_average_value;
      TextView rentMoneyAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (rentMoneyAverageValue == null) {
        break missingId;
      }

      id = R.id.rent_money_card_rl;
      RelativeLayout rentMoneyCardRl = ViewBindings.findChildViewById(rootView, id);
      if (rentMoneyCardRl == null) {
        break missingId;
      }

      id = R.id.rent_money_over_value;
      TextView rentMoneyOverValue = ViewBindings.findChildViewById(rootView, id);
      if (rentMoneyOverValue == null) {
        break missingId;
      }

      id = R.id.rent_money_value;
      TextView rentMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (rentMoneyValue == null) {
        break missingId;
      }

      id = R.id.rent_sale_ratio_average_value;
      TextView rentSaleRatioAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (rentSaleRatioAverageValue == null) {
        break missingId;
      }

      id = R.id.rent_sale_ratio_card_rl;
      RelativeLayout rentSaleRatioCardRl = ViewBindings.findChildViewById(rootView, id);
      if (rentSaleRatioCardRl == null) {
        break missingId;
      }

      id = R.id.rent_sale_ratio_over_value;
      TextView rentSaleRatioOverValue = ViewBindings.findChildViewById(rootView, id);
      if (rentSaleRatioOverValue == null) {
        break missingId;
      }

      id = R.id.rent_sale_ratio_value;
      TextView rentSaleRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (rentSaleRatioValue == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. rootView must be a LinearLayout or this
      // cast throws.
      return new ActivityMapStoreWarnBinding((LinearLayout) rootView, backLl,
          paybackPeriodAverageValue, paybackPeriodCardRl, paybackPeriodOverValue, paybackPeriodValue,
          rentMoneyAverageValue, rentMoneyCardRl, rentMoneyOverValue, rentMoneyValue,
          rentSaleRatioAverageValue, rentSaleRatioCardRl, rentSaleRatioOverValue, rentSaleRatioValue);
    }
    // getResourceName gives the full package:type/entry name of the failing id, such as one ending
    // in id/back_ll when the back button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException carrying that name rather than a null
    // return, so callers never see a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
