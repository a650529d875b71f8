/*
 * Builds a dropdown-style status filter: a header row is added to this layout, and tapping it
 * toggles a popup holding six checkboxes and reset/confirm buttons. One shared CheckBoxListener
 * copies each checkbox's state into a boolean flag. Confirm turns the flags into an audit-status
 * list and a develop-status list, passes both to the registered OnClickStatusListener, and closes
 * the popup. The isListShow flag, the header text and the arrow icon are kept in step by the
 * header click handler, the confirm handler and the popup's dismiss listener.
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

public class MapListBusinessPlaneFilterLinearLayout extends LinearLayout {
    public onSpinnerItemClickListener onSpinnerItemClickListener;
    private TextView spinner_text;
    private ImageView spinner_arrow;
    private PopupWindow spinner_body;
    private LayoutInflater layoutInflater;
    private View spinner_header;
    private View spinner_body_view;
    /**
     * True only while the popup is showing. The header click reads it to choose between showing
     * and dismissing, and confirm and onDismiss reset it to false.
     */
    private boolean isListShow = false;  //记录列表展开/收起状态
    private OnClickStatusListener onClickStatusListener;

    private CheckBox businessWaitAssessCB;
    private CheckBox businessReAssessPassCB;
    private CheckBox businessVetoCB;
    private CheckBox businessWaitDevelopCB;
    private CheckBox businessDevelopCompleteCB;
    private CheckBox businessDevelopingCB;

    /**
     * These flags mirror the checkboxes and are what confirm and setSpinnerText read. They start
     * false, so the header first reads as no filter.
     */
    private boolean cbBusinessWaitAssess;
    private boolean cbBusinessInitialAssessPass;// 初筛通过
    private boolean cbBusinessReAssessPass;
    private boolean cbBusinessVeto;
    private boolean cbBusinessWaitDevelop;
    private boolean cbBusinessDevelopComplete;
    private boolean cbBusinessDeveloping;

    private TextView tvReset;
    private TextView tvOk;


    /**
     * Every constructor calls initView, so the header and popup content exist whether the view is
     * built in code or inflated from XML.
     */
    public MapListBusinessPlaneFilterLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public MapListBusinessPlaneFilterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapListBusinessPlaneFilterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * This overloads View.setOnClickListener with a different parameter type. The confirm handler
     * calls the listener without a check, so it must be registered before confirm can be pressed.
     */
    public void setOnClickListener(OnClickStatusListener onClickStatusListener) {
        this.onClickStatusListener = onClickStatusListener;
    }
    /**
     * 初始化试图，填充标题，增加回调
     */
    private void initView(Context context) {
        // Both layouts are inflated with a null parent, so the header needs the explicit
        // MATCH_PARENT/WRAP_CONTENT params set on the next line.
        layoutInflater = LayoutInflater.from(context);

        spinner_header = layoutInflater.inflate(R.layout.window_list_store_plane_filter_header, null);
        spinner_header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The body view is inflated once and reused as the popup content, so checkbox states
        // persist between openings.
        spinner_body_view = layoutInflater.inflate(R.layout.window_list_business_plane_filter_content, null);

        spinner_text = (TextView) spinner_header.findViewById(R.id.text);
        spinner_arrow = (ImageView) spinner_header.findViewById(R.id.arrow);

        businessWaitAssessCB = spinner_body_view.findViewById(R.id.cb_wait_assess_business);
        businessReAssessPassCB = spinner_body_view.findViewById(R.id.cb_re_assess_pass_business);
        businessVetoCB = spinner_body_view.findViewById(R.id.cb_veto_business);
        businessWaitDevelopCB = spinner_body_view.findViewById(R.id.cb_wait_develop_business);
        businessDevelopCompleteCB = spinner_body_view.findViewById(R.id.cb_develop_complete_business);
        businessDevelopingCB = spinner_body_view.findViewById(R.id.cb_developing_business);


        // A single listener instance serves all six boxes and tells them apart by view id.
        CheckBoxListener checkBoxListener = new CheckBoxListener();


        businessWaitAssessCB.setOnCheckedChangeListener(checkBoxListener);
        businessReAssessPassCB.setOnCheckedChangeListener(checkBoxListener);
        businessVetoCB.setOnCheckedChangeListener(checkBoxListener);
        businessWaitDevelopCB.setOnCheckedChangeListener(checkBoxListener);
        businessDevelopCompleteCB.setOnCheckedChangeListener(checkBoxListener);
        businessDevelopingCB.setOnCheckedChangeListener(checkBoxListener);


        tvReset = spinner_body_view.findViewById(R.id.tv_reset);
        tvOk = spinner_body_view.findViewById(R.id.tv_save);

        // Each setChecked(false) on a checked box fires CheckBoxListener, which clears the
        // matching flag. Reset neither calls the status listener nor closes the popup, so it takes
        // effect only when confirm is pressed.
        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                businessWaitAssessCB.setChecked(false);
                businessReAssessPassCB.setChecked(false);
                businessVetoCB.setChecked(false);
                businessWaitDevelopCB.setChecked(false);
                businessDevelopCompleteCB.setChecked(false);
                businessDevelopingCB.setChecked(false);


            }
        });

        // Lists are built in a fixed order from the flags. For example, with wait-assess and veto
        // checked plus developing, the audit list is ["INIT","REJECT"] and the develop list is
        // ["DEVELOPING"]. With nothing checked, both lists are empty, not null. "INIT" can appear
        // in both lists, and its meaning depends on which list holds it.
        tvOk.setOnClickListener((View v) -> {
                List<String> auditStatusList = new ArrayList<>();
                if (cbBusinessWaitAssess) {
                    auditStatusList.add("INIT");
                }
                if (cbBusinessInitialAssessPass) {
                    auditStatusList.add("FIRST_AUDIT");
                }
                if (cbBusinessReAssessPass) {
                    auditStatusList.add("SECOND_AUDIT");
                }
                if (cbBusinessVeto) {
                    auditStatusList.add("REJECT");
                }


                List<String> developStatusList = new ArrayList<>();
                if (cbBusinessWaitDevelop) {
                    developStatusList.add("INIT");
                }
                if (cbBusinessDevelopComplete) {
                    developStatusList.add("FINISH");
                }
                if (cbBusinessDeveloping) {
                    developStatusList.add("DEVELOPING");
                }

                onClickStatusListener.onClick(auditStatusList,developStatusList);

                setSpinnerText();
                spinner_arrow.setImageResource(R.drawable.spinner_down);
                // Dismissing also fires the OnDismissListener attached when the popup was created,
                // which repeats the text, arrow and flag updates.
                spinner_body.dismiss();
                isListShow = false;
        });

        // The first tap builds the popup lazily; later taps reuse it and toggle it according to
        // isListShow.
        spinner_header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                Log.i("TAG", "当前列表展开状态: " + isListShow);
                if (spinner_body == null) {
                    // Passing true for focusable lets the popup take focus, and together with the
                    // background drawable below, a touch outside closes it.
                    spinner_body = new PopupWindow(spinner_body_view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
                    // Every close path (outside touch, back key, confirm, second header tap,
                    // destroyDrawingCache) ends here, so the arrow and isListShow are reset no
                    // matter how the popup closed.
                    spinner_body.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setSpinnerText();
                            spinner_arrow.setImageResource(R.drawable.spinner_down);
                            isListShow = false;
                        }
                    });
                    // 空ColorDrawable是必须的，否则点击PopupWindow外侧，PopupWindow不会消失
                    spinner_body.setBackgroundDrawable(new ColorDrawable());
                    spinner_body.setTouchable(true);
                    spinner_body.setFocusable(true);
                    spinner_body.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    spinner_body.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
                    // The popup is anchored directly below the tapped header with zero offsets.
                    spinner_body.showAsDropDown(v, 0, 0);
                    spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                    spinner_arrow.setImageResource(R.drawable.spinner_upward);
                    isListShow = true;
                } else {
                    Log.i("TAG", "spinner_body != null当前列表展开状态: " + isListShow);

                    if (!isListShow) {
                        setSpinnerText();
                        // While the popup is open the text is forced blue, overriding the color
                        // setSpinnerText chose on the line above.
                        spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                        spinner_arrow.setImageResource(R.drawable.spinner_upward);
                        spinner_body.showAsDropDown(v, 0, 0);
                        isListShow = true;
                    } else {
                        // Closing via the header: the text is set grey here, but dismiss then runs
                        // onDismiss, whose setSpinnerText call turns it blue again if any flag is
                        // set. The final color therefore follows the selection.
                        setSpinnerText();
                        spinner_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                        spinner_arrow.setImageResource(R.drawable.spinner_down);
                        spinner_body.dismiss();
                        isListShow = false;
                    }
                }
            }
        });
        /**
         * 这里注意要加上下面这句代码加载视图，填充自描写的Spinners
         */
        addView(spinner_header);
    }

    /**
     * The listener writes isChecked into the flag matching the box's id, and ignores any other id.
     * Changes only touch the flags; nothing is reported until confirm.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (buttonView.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = true;
                } else if (buttonView.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = true;
                } else if (buttonView.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = true;
                } else if (buttonView.getId() == R.id.cb_wait_develop_business) {
                    cbBusinessWaitDevelop = true;
                } else if (buttonView.getId() == R.id.cb_develop_complete_business) {
                    cbBusinessDevelopComplete = true;
                } else if (buttonView.getId() == R.id.cb_developing_business) {
                    cbBusinessDeveloping = true;
                }
            } else {
                if (buttonView.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = false;
                } else if (buttonView.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = false;
                } else if (buttonView.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = false;
                } else if (buttonView.getId() == R.id.cb_wait_develop_business) {
                    cbBusinessWaitDevelop = false;
                } else if (buttonView.getId() == R.id.cb_develop_complete_business) {
                    cbBusinessDevelopComplete = false;
                } else if (buttonView.getId() == R.id.cb_developing_business) {
                    cbBusinessDeveloping = false;
                }
            }
        }
    }

    /**
     * The status listener receives the audit list first and the develop list second. Both are new
     * lists on each confirm.
     */
    public interface OnClickStatusListener {
        void onClick(List<String> auditStatusList,List<String>  developStatusList);
    }

    /**
     * If any of the seven flags is set, the header shows "多个筛选" in blue, even for a single
     * selection. If none is set, it shows "全部筛选" in the normal color. For example, checking only
     * veto gives "多个筛选".
     */
    private void setSpinnerText() {
        if (!cbBusinessWaitAssess && !cbBusinessInitialAssessPass && !cbBusinessReAssessPass && !cbBusinessVeto
                && !cbBusinessWaitDevelop && !cbBusinessDevelopComplete && !cbBusinessDeveloping) {
            spinner_text.setText("全部筛选");
            spinner_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
        } else {
            spinner_text.setText("多个筛选");
            spinner_text.setTextColor(getResources().getColor(R.color.color_map_blue_text));
        }
    }

    /**
     * This stores the listener in the public field declared at the top of the class.
     */
    public void setOnSpinnerItemClickListener(MapListBusinessPlaneFilterLinearLayout.onSpinnerItemClickListener listener) {
        this.onSpinnerItemClickListener = listener;
    }

    /**
     * Before delegating, this closes the popup if it is showing, which also triggers onDismiss.
     */
    @Override
    public void destroyDrawingCache() {
        if (spinner_body != null && spinner_body.isShowing())
            spinner_body.dismiss();
        super.destroyDrawingCache();
    }

    /**
     * The callback receives a single int position.
     */
    public interface onSpinnerItemClickListener<T> {
        void onSpinnerItemClick(int position);
    }
}
