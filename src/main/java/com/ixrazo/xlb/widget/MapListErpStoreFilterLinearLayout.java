/*
 * A store-status filter: a header row that, when tapped, opens a drop-down popup of seven status
 * checkboxes with reset and confirm buttons. Each checkbox change is copied into a matching
 * boolean field by a shared listener, and the confirm button builds its result from those
 * booleans, not from the checkboxes. Header taps, the confirm button and the popup's dismiss
 * listener all keep one shown/hidden flag, the arrow icon and the header label in step. Confirming
 * sends the selected status codes to the registered status listener as a list of strings.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.List;

public class MapListErpStoreFilterLinearLayout extends LinearLayout {

    /**
     * Arrow icon in the header, switched between its up and down images as the popup opens and
     * closes.
     */
    private ImageView spinner_arrow;
    private TextView tvReset;
    private TextView tvOk;
    private LayoutInflater layoutInflater;
    private TextView spinner_text;

    /**
     * The drop-down popup; it stays null until the first header tap creates it.
     */
    private PopupWindow spinner_body;
    private CheckBox storeWaitDeliverCB;
    private CheckBox storeConstructionCB;
    private CheckBox storeWaitBusinessCB;
    private CheckBox storeInBusinessCB;
    private CheckBox storeClosedStoreCB;
    private CheckBox storeCancelledCB;
    private CheckBox storeWaitCloseBusinessCB;
    /**
     * These flags mirror the checkboxes above one for one, written only by CheckBoxListener; the
     * confirm button and setSpinnerText read them.
     */
    private boolean cbStoreWaitDeliver;
    private boolean cbStoreConstruction;
    private boolean cbStoreWaitBusiness;
    private boolean cbStoreInBusiness;
    private boolean cbStoreClosedStore;
    private boolean cbStoreCancelled;
    private boolean cbStoreWaitCloseBusiness;

    private View spinner_body_view;
    private View spinner_header;
    /**
     * True while the popup is taken as shown; the header tap uses it to choose between opening and
     * closing.
     */
    private boolean isListShow = false;

    private OnClickStatusListener onClickStatusListener;

    /**
     * This overloads View.setOnClickListener with a different parameter type rather than
     * overriding it; it sets the receiver of the confirmed status list.
     */
    public void setOnClickListener(OnClickStatusListener onClickStatusListener) {
        this.onClickStatusListener = onClickStatusListener;
    }

    public MapListErpStoreFilterLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public MapListErpStoreFilterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapListErpStoreFilterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all constructors; only the header is added as a child, while the body view is held
     * for the popup.
     */
    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        // Inflated with a null root, so the header gets its layout params here before addView.
        spinner_header = layoutInflater.inflate(R.layout.window_list_store_plane_filter_header, null);
        spinner_header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner_body_view = layoutInflater.inflate(R.layout.window_list_erpstore_filter_content, null);

        spinner_text = (TextView) spinner_header.findViewById(R.id.text);
        spinner_text.setText("门店状态");
        spinner_arrow = (ImageView) spinner_header.findViewById(R.id.arrow);

        storeWaitDeliverCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_wait_deliver);
        storeConstructionCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_construction);
        storeWaitBusinessCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_wait_business);
        storeInBusinessCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_in_business);
        storeClosedStoreCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_closed_store);
        storeCancelledCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_cancelled);
        storeWaitCloseBusinessCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_wait_close_business);

        // One listener instance serves all seven boxes and tells them apart by view id.
        CheckBoxListener checkBoxListener = new CheckBoxListener();
        storeWaitDeliverCB.setOnCheckedChangeListener(checkBoxListener);
        storeConstructionCB.setOnCheckedChangeListener(checkBoxListener);
        storeWaitBusinessCB.setOnCheckedChangeListener(checkBoxListener);
        storeInBusinessCB.setOnCheckedChangeListener(checkBoxListener);
        storeClosedStoreCB.setOnCheckedChangeListener(checkBoxListener);
        storeCancelledCB.setOnCheckedChangeListener(checkBoxListener);
        storeWaitCloseBusinessCB.setOnCheckedChangeListener(checkBoxListener);

        tvReset = spinner_body_view.findViewById(R.id.tv_reset);
        tvOk = spinner_body_view.findViewById(R.id.tv_save);
        // Unchecking each box fires CheckBoxListener, which clears the matching flag; reset does
        // not notify the status listener or close the popup.
        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                storeWaitDeliverCB.setChecked(false);
                storeConstructionCB.setChecked(false);
                storeWaitBusinessCB.setChecked(false);
                storeInBusinessCB.setChecked(false);
                storeClosedStoreCB.setChecked(false);
                storeCancelledCB.setChecked(false);
                storeWaitCloseBusinessCB.setChecked(false);
            }
        });

        // Codes are added in a fixed order whatever the order of ticking: ticking the cancelled
        // box, then the in-business box, gives ["OPENED", "CANCELLED"]. With nothing ticked, an
        // empty list is still sent.
        tvOk.setOnClickListener(v -> {
            List<String> tempList = new ArrayList<>();
            if (cbStoreWaitDeliver) {
                tempList.add("TO_BE_DELIVERED");
            }
            if (cbStoreConstruction) {
                tempList.add("BUILDING");
            }
            if (cbStoreWaitBusiness) {
                tempList.add("TO_BE_OPENED");
            }
            if (cbStoreInBusiness) {
                tempList.add("OPENED");
            }
            if (cbStoreClosedStore) {
                tempList.add("CLOSED");
            }
            if (cbStoreCancelled) {
                tempList.add("CANCELLED");
            }
            if (cbStoreWaitCloseBusiness) {
                tempList.add("TO_BE_CLOSED");
            }

            onClickStatusListener.onClick(tempList);

            // After notifying, the header label is recomputed from the flags and the popup is
            // closed, leaving isListShow false for the next header tap.
            setSpinnerText();
            spinner_arrow.setImageResource(R.drawable.spinner_down);
            spinner_body.dismiss();
            isListShow = false;
        });

        spinner_header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "当前列表展开状态: " + isListShow);
                // The first tap builds the popup and shows it at once, so this branch always ends
                // in the shown state.
                if (spinner_body == null) {
                    spinner_body = new PopupWindow(spinner_body_view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
                    // Runs when the popup closes for any reason, including a touch outside it, so
                    // the arrow, label and flag stay in step even without a header tap.
                    spinner_body.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setSpinnerText();
                            spinner_arrow.setImageResource(R.drawable.spinner_down);
                            isListShow = false;
                        }
                    });
                    // A background drawable is set so that touches outside the focusable popup
                    // dismiss it.
                    spinner_body.setBackgroundDrawable(new ColorDrawable());
                    spinner_body.setTouchable(true);
                    spinner_body.setFocusable(true);
                    spinner_body.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    spinner_body.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
                    spinner_body.showAsDropDown(v, 0, 0);
                    spinner_text.setText("门店状态");
                    spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                    spinner_arrow.setImageResource(R.drawable.spinner_upward);
                    isListShow = true;
                } else {
                    Log.i("TAG", "spinner_body != null当前列表展开状态: " + isListShow);
                    if (!isListShow) {
                        setSpinnerText();
                        // setSpinnerText has just picked a colour from the flags; this line
                        // overrides it with the highlight colour while the popup is open.
                        spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                        spinner_arrow.setImageResource(R.drawable.spinner_upward);
                        spinner_body.showAsDropDown(v, 0, 0);
                        isListShow = true;
                    } else {
                        setSpinnerText();
                        // This sets the normal colour over the one setSpinnerText chose; the
                        // dismiss on the next line also runs the dismiss listener, which calls
                        // setSpinnerText again.
                        spinner_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                        spinner_arrow.setImageResource(R.drawable.spinner_down);
                        spinner_body.dismiss();
                        isListShow = false;
                    }
                }
            }
        });

        addView(spinner_header);
    }

    /**
     * Shows the second label in the highlight colour if at least one flag is set, and the default
     * label in the normal colour when none are.
     */
    private void setSpinnerText() {
        if (cbStoreWaitDeliver
                || cbStoreConstruction
                || cbStoreWaitBusiness
                || cbStoreInBusiness
                || cbStoreClosedStore
                || cbStoreCancelled
                || cbStoreWaitCloseBusiness) {
            spinner_text.setText("多个筛选");
            spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
        } else {
            spinner_text.setText("门店状态");
            spinner_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
        }
    }

    /**
     * Generic item callback with a public field and setter; nothing else here reads the field.
     */
    public interface onSpinnerItemClickListener<T> {
        void onSpinnerItemClick(T bean);
    }

    public onSpinnerItemClickListener onSpinnerItemClickListener;

    public void setOnSpinnerItemClickListener(onSpinnerItemClickListener listener) {
        this.onSpinnerItemClickListener = listener;
    }

    /**
     * Receives the status codes chosen at confirm time.
     */
    public interface OnClickStatusListener {
        void onClick(List<String> statuses);
    }

    /**
     * Dismisses the popup if it is showing before the base cleanup runs.
     */
    @Override
    public void destroyDrawingCache() {
        if (spinner_body != null && spinner_body.isShowing()) {
            spinner_body.dismiss();
        }
        super.destroyDrawingCache();
    }

    /**
     * Copies each checkbox's new state into its flag by view id: checking the in-business box sets
     * cbStoreInBusiness to true and unchecking sets it back to false. A view id not listed here
     * changes no flag.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (buttonView.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = true;
                } else if (buttonView.getId() == R.id.cb_construction) {
                    cbStoreConstruction = true;
                } else if (buttonView.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = true;
                } else if (buttonView.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = true;
                } else if (buttonView.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = true;
                } else if (buttonView.getId() == R.id.cb_cancelled) {
                    cbStoreCancelled = true;
                } else if (buttonView.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = true;
                }
            } else {
                if (buttonView.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = false;
                } else if (buttonView.getId() == R.id.cb_construction) {
                    cbStoreConstruction = false;
                } else if (buttonView.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = false;
                } else if (buttonView.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = false;
                } else if (buttonView.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = false;
                } else if (buttonView.getId() == R.id.cb_cancelled) {
                    cbStoreCancelled = false;
                } else if (buttonView.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = false;
                }
            }
        }
    }
}
