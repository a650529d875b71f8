/*
 * Builds a task filter control: a header showing a summary label and an arrow, and a popup panel
 * of five check boxes plus reset and OK buttons. Three boxes pick task statuses and two pick a
 * visibility option that allows only one to be checked at a time. CheckBoxListener mirrors each
 * box into a boolean field, and OK and setSpinnerText read those booleans, not the boxes. The
 * popup is built on the first header tap and toggled afterwards, with isListShow tracking its
 * state. OK turns the booleans into a status list and two flags, passes them to
 * onClickStatusListener and closes the panel.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :任务筛选器
 */
public class MapListStorePlaneFilterLinearLayout extends LinearLayout {


    private View spinner_header;
    private View spinner_body_view;
    private TextView spinner_text;
    private ImageView spinner_arrow;

    private CheckBox statusFollowingCB;  //跟进中处理
    private CheckBox statusFinishCB;  //已完成
    private CheckBox statusCloseCB;  //已关闭
    private CheckBox lookAllowCB;  //关注人允许查看
    private CheckBox lookNotAllowCB;  //关注人不允许查看
    private TextView tvReset;
    private TextView tvOk;
    private PopupWindow spinner_body;

    private LayoutInflater layoutInflater;

    private boolean isListShow = false;

    public MapListStorePlaneFilterLinearLayout.onSpinnerItemClickListener onSpinnerItemClickListener;

    /**
     * Mirrors of the five check boxes, kept in step by CheckBoxListener; all start false, matching
     * unchecked boxes.
     */
    private boolean cbStatusFollowing = false;
    private boolean cbStatusFinish = false;
    private boolean cbStatusClose = false;
    private boolean cbLookAllow = false;
    private boolean cbLookNotAllow = false;

    /**
     * Receives the OK result; it must be set before OK is pressed, since the OK handler calls it
     * directly.
     */
    private MapListStorePlaneFilterLinearLayout.OnClickStatusListener onClickStatusListener;

    /**
     * Overloads View.setOnClickListener by parameter type; it registers the OK-result listener and
     * attaches no click handler to this view.
     */
    public void setOnClickListener(MapListStorePlaneFilterLinearLayout.OnClickStatusListener listener) {
        this.onClickStatusListener = listener;
    }

    public MapListStorePlaneFilterLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public MapListStorePlaneFilterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapListStorePlaneFilterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates header and panel, looks up the boxes and buttons, wires their listeners and adds
     * the header; the popup window is deferred to the first header tap.
     */
    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        spinner_header = layoutInflater.inflate(R.layout.window_list_store_plane_filter_header, null);
        spinner_header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner_body_view = layoutInflater.inflate(R.layout.window_list_store_plane_filter_content, null);
        spinner_text = (TextView) spinner_header.findViewById(R.id.text);
        spinner_arrow = (ImageView) spinner_header.findViewById(R.id.arrow);
        statusFollowingCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_following);
        statusFinishCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_finish);
        statusCloseCB = (CheckBox) spinner_body_view.findViewById(R.id.cb_close);
        lookAllowCB = spinner_body_view.findViewById(R.id.cb_look_allow);
        lookNotAllowCB = spinner_body_view.findViewById(R.id.cb_look_not_allow);


        // One listener instance serves all five boxes and tells them apart by view id.
        CheckBoxListener checkBoxListener = new CheckBoxListener();
        statusFollowingCB.setOnCheckedChangeListener(checkBoxListener);
        statusFinishCB.setOnCheckedChangeListener(checkBoxListener);
        statusCloseCB.setOnCheckedChangeListener(checkBoxListener);
        lookAllowCB.setOnCheckedChangeListener(checkBoxListener);
        lookNotAllowCB.setOnCheckedChangeListener(checkBoxListener);


        tvReset = spinner_body_view.findViewById(R.id.tv_reset);
        tvOk = spinner_body_view.findViewById(R.id.tv_save);

        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setChecked(false) goes through CheckBoxListener, which clears the matching
                // boolean; nothing is reported and the label only refreshes when the panel closes.
                statusFollowingCB.setChecked(false);
                statusFinishCB.setChecked(false);
                statusCloseCB.setChecked(false);
                lookAllowCB.setChecked(false);
                lookNotAllowCB.setChecked(false);
            }
        });

        tvOk.setOnClickListener(v -> {
            // Statuses are added in a fixed order: following and close checked gives [FOLLOW,
            // CLOSE], and nothing checked gives an empty list.
            List<String> statusList = new ArrayList<>();
            if (cbStatusFollowing) {
                statusList.add("FOLLOW");
            }
            if (cbStatusFinish) {
                statusList.add("FINISH");
            }

            if (cbStatusClose) {
                statusList.add("CLOSE");
            }

            // Flag mapping: only the allow box checked gives (true, true), only the not-allow box
            // gives (true, false), neither gives (false, false); both cannot be checked at once.
            boolean lookAllow = false;
            boolean lookNotAllow = false;
            if (cbLookAllow || cbLookNotAllow) {
                lookAllow = true;
                if (cbLookAllow) {
                    lookNotAllow = true;
                } else if (cbLookNotAllow) {
                    lookNotAllow = false;
                }
            }


            onClickStatusListener.onClick(statusList, lookAllow, lookNotAllow);
            // The label is set here, and the dismiss below fires onDismiss, which sets it again.
            setSpinnerText();

            spinner_arrow.setImageResource(R.drawable.spinner_down);
            spinner_body.dismiss();
            isListShow = false;
        });

        spinner_header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "当前列表展开状态: " + isListShow);
                {
                    // The first tap builds a full-width popup sized to its content; the last
                    // constructor argument makes it focusable.
                    if (spinner_body == null) {
                        spinner_body = new PopupWindow(spinner_body_view, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
                        // Any dismissal, including the one in the OK handler, refreshes the label
                        // and arrow and clears isListShow. Closing without OK keeps the checked
                        // boxes but reports nothing.
                        spinner_body.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                setSpinnerText();
                                spinner_arrow.setImageResource(R.drawable.spinner_down);
                                isListShow = false;
                            }
                        });
                        spinner_body.setBackgroundDrawable(new ColorDrawable());
                        spinner_body.setTouchable(true);
                        spinner_body.setFocusable(true);
                        spinner_body.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                        spinner_body.setSoftInputMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
                        spinner_body.showAsDropDown(v, 0, 0);


                        // While the panel is open the label is blue whatever filters are set.
                        spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                        spinner_arrow.setImageResource(R.drawable.spinner_upward);
                        isListShow = true;
                    } else {
                        Log.i("TAG", "spinner_body != null" + "当前列表展开状态: " + isListShow);
                        if (!isListShow) {
                            setSpinnerText();
                            spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                            spinner_arrow.setImageResource(R.drawable.spinner_upward);
                            spinner_body.showAsDropDown(v, 0, 0);
                            isListShow = true;
                        } else {
                            // The dismiss below fires onDismiss, which calls setSpinnerText again,
                            // so the final label color follows the filter state, not the normal
                            // color set on the next line.
                            setSpinnerText();
                            spinner_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                            spinner_arrow.setImageResource(R.drawable.spinner_down);
                            spinner_body.dismiss();
                            isListShow = false;
                        }
                    }
                }

            }
        });
        addView(spinner_header);
    }

    /**
     * Even one checked filter switches the label to 多个筛选 in blue; with none checked it shows 全部筛选
     * in the normal color.
     */
    private void setSpinnerText() {
        if (!cbStatusFollowing && !cbStatusFinish && !cbStatusClose && !cbLookAllow && !cbLookNotAllow) {
            spinner_text.setText("全部筛选");
            spinner_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
        } else {
            spinner_text.setText("多个筛选");
            spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
        }
    }

    public void setOnSpinnerItemClickListener(onSpinnerItemClickListener onSpinnerItemClickListener) {
        this.onSpinnerItemClickListener = onSpinnerItemClickListener;
    }

    @Override
    public void destroyDrawingCache() {
        // Dismissing here fires onDismiss, which refreshes the label and clears isListShow.
        if (spinner_body != null && spinner_body.isShowing()) {
            spinner_body.dismiss();
        }
        super.destroyDrawingCache();
    }

    public interface onSpinnerItemClickListener<T> {
        void onSpinnerItemClick(T t);
    }

    public interface OnClickStatusListener {
        void onClick(List<String> taskList, boolean cbLookAllow, boolean cbLookNotAllow);
    }

    /**
     * Keeps the booleans equal to the boxes. Checking one visibility box unchecks the other. That
     * uncheck re-enters this method with isChecked false and clears its boolean, and the
     * assignment after it sets the same value again.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (buttonView.getId() == R.id.cb_following) {
                    cbStatusFollowing = true;
                } else if (buttonView.getId() == R.id.cb_finish) {
                    cbStatusFinish = true;
                } else if (buttonView.getId() == R.id.cb_close) {
                    cbStatusClose = true;
                } else if (buttonView.getId() == R.id.cb_look_allow) {
                    cbLookAllow = true;
                    lookNotAllowCB.setChecked(false);
                    cbLookNotAllow = false;
                } else if (buttonView.getId() == R.id.cb_look_not_allow) {
                    cbLookNotAllow = true;
                    lookAllowCB.setChecked(false);
                    cbLookAllow = false;
                }
            } else {
                if (buttonView.getId() == R.id.cb_following) {
                    cbStatusFollowing = false;
                } else if (buttonView.getId() == R.id.cb_finish) {
                    cbStatusFinish = false;
                } else if (buttonView.getId() == R.id.cb_close) {
                    cbStatusClose = false;
                } else if (buttonView.getId() == R.id.cb_look_allow) {
                    cbLookAllow = false;
                } else if (buttonView.getId() == R.id.cb_look_not_allow) {
                    cbLookNotAllow = false;
                }
            }
        }
    }
}
