/*
 * Binds each entry of a store plan's activity timeline into one row, reading the entry's fields
 * from a map built by ViewUtils.objectToMap and choosing the layout by the entry's type. Follow
 * records show state, time, result and memo, and attach a nested vertical list of FileBean
 * attachments through FileAdapter. Audit records show an operation and an opinion. Every other
 * type is shown as a field change with its old and new values. Each branch sets the visibility of
 * commentLl, threeLl and the memo text itself, because a recycled row keeps whatever the previous
 * bind left there.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailDynamicsBean;
import com.ixrazo.xlb.utils.FileNameUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapStorePlanDetailDynamicsAdapter extends BaseQuickAdapter<MapStorePlanDetailDynamicsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The field is static, so every instance of this adapter shares one listener, and each call to
     * the setter replaces it for all of them.
     */
    private static OnItemChildClickListener onItemChildClickListener;
    /**
     * Holds the attachments of the row currently being bound; it is rebuilt on each follow-record
     * bind instead of being kept per item.
     */
    private List<FileBean> filesList;

    public void setOnItemClickListener(OnItemChildClickListener onItemChildClickListener) {
        MapStorePlanDetailDynamicsAdapter.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * The adapter keeps this context for inflating nested lists, reading colors and loading
     * drawables.
     */
    public MapStorePlanDetailDynamicsAdapter(Context mContext, List<MapStorePlanDetailDynamicsBean> data) {
        super(R.layout.item_store_plan_detail_dynamics_follow_content, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapStorePlanDetailDynamicsBean item) {
        //---控件--------
        TextView headTv = helper.getView(R.id.head_tv);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView typeTv = helper.getView(R.id.type_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView followDetailTv = helper.getView(R.id.follow_detail_tv);
        TextView oneLeftTv = helper.getView(R.id.one_left_tv);
        TextView oneRightTv = helper.getView(R.id.one_right_tv);
        TextView twoLeftTv = helper.getView(R.id.two_left_tv);
        TextView twoRightTv = helper.getView(R.id.two_right_tv);
        LinearLayout threeLl = helper.getView(R.id.three_ll);

        LinearLayout commentLl = helper.getView(R.id.comment_ll);
        TextView threeLeftTv = helper.getView(R.id.three_left_tv);
        TextView threeRightTv = helper.getView(R.id.three_right_tv);
        RecyclerView fileRv = helper.getView(R.id.file_rv);
        // A new vertical manager is attached on every bind, replacing whatever the recycled view
        // held.
        fileRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        //--------- 赋值---------
        Map<String, Object> dataMap = ViewUtils.objectToMap(item.getData());
        String type = item.getType();
        String create_time = item.getCreate_time();
        //跟进记录
        if (!TextUtils.isEmpty(type) && "FOLLOW_RECORD".equals(type)) {
            String create_by = (String) dataMap.get("create_by");
            String memo = (String) dataMap.get("memo");
            String follow_time = (String) dataMap.get("follow_time");
            String state = (String) dataMap.get("state");
            String result = (String) dataMap.get("result");
            //----------files--start--------
            List<Map<String, Object>> files = (List<Map<String, Object>>) dataMap.get("files");
            // The list is reset first so a follow record without files never shows the previous
            // row's attachments.
            filesList = null;
            if (files != null && !files.isEmpty()) {
                filesList = new ArrayList<>();
                for (Map<String, Object> file : files) {
                    String name = (String) file.get("name");
                    if (!TextUtils.isEmpty(name)) {
                        // Only names that FileNameUtils reports as encoded are decoded; other
                        // names pass through unchanged.
                        boolean encodedFileName = FileNameUtils.isEncodedFileName(name);
                        if (encodedFileName) {
                            name = FileNameUtils.decodeFileName(name);
                        }
                    } else {
                        // A missing name becomes an empty string, so FileBean never holds a null
                        // name.
                        name = "";
                    }
                    String suffix_type = (String) file.get("suffix_type");
                    String url = (String) file.get("url");

                    FileBean fileBean = new FileBean();
                    fileBean.setName(name);
                    fileBean.setSuffix_type(suffix_type);
                    fileBean.setUrl(url);
                    filesList.add(fileBean);
                }
            }
            commentLl.setVisibility(View.VISIBLE);

            // Names longer than five characters are cut to five plus an ellipsis, so "ABCDEFG"
            // shows as "ABCDE...".
            if (!TextUtils.isEmpty(create_by)) {
                if (create_by.length() > 5) {
                    String substring = create_by.substring(0, 5);
                    nameTv.setText(substring + "...");
                } else {
                    nameTv.setText(create_by);
                }
                // The avatar shows the last two characters, so "ABCDEFG" gives "FG". For a
                // one-character name, Math.max keeps the start at 0 and the whole name is shown.
                String head = create_by.substring(Math.max(0, create_by.length() - 2));
                headTv.setText(head);
                setRandomBackground(headTv);
            } else {
                nameTv.setText("");
                headTv.setText("");
            }
            if (!TextUtils.isEmpty(memo)) {
                followDetailTv.setText(memo);
                followDetailTv.setVisibility(View.VISIBLE);
            } else {
                followDetailTv.setVisibility(View.GONE);
            }

            typeTv.setText(" · 跟进");
            oneLeftTv.setText("跟进状态:");
            // "FINISH" and "CLOSE" get their own labels; any other non-empty state falls into the
            // in-progress label, and an empty state shows "-".
            if (!TextUtils.isEmpty(state)) {
                if ("FINISH".equals(state)) {
                    oneRightTv.setText("完成");
                } else if ("CLOSE".equals(state)) {
                    oneRightTv.setText("关闭");
                } else {
                    oneRightTv.setText("跟进中");
                }

            } else {
                oneRightTv.setText("-");
            }

            twoLeftTv.setText("跟进时间:");
            if (!TextUtils.isEmpty(follow_time)) {
                twoRightTv.setText(follow_time);
            } else {
                twoRightTv.setText("-");
            }
            threeLeftTv.setText("跟进结果:");
            // The result row stays visible in both cases, showing "-" when there is no result.
            if (!TextUtils.isEmpty(result)) {
                threeRightTv.setText(result);
                threeLl.setVisibility(View.VISIBLE);
            } else {
                threeRightTv.setText("-");
                threeLl.setVisibility(View.VISIBLE);
            }

            if (filesList != null && !filesList.isEmpty()) {
                int dividerColor = mContext.getResources().getColor(R.color.white);
                // Views are recycled, so without this count check every rebind would add another
                // divider on top of the existing ones.
                if (fileRv.getItemDecorationCount() == 0) {
                    fileRv.addItemDecoration(new DividerItemDecoration(dividerColor, 16));
                }
                FileAdapter fileAdapter = new FileAdapter(mContext, filesList);
                fileRv.setAdapter(fileAdapter);
                fileRv.setVisibility(View.VISIBLE);
            } else {
                Log.i("TAG", "--------FOLLOW_RECORD----FileAdapter----files---null--");
                // Clearing the adapter stops a recycled row from showing the previous row's
                // attachments while it is hidden.
                fileRv.setAdapter(null);
                fileRv.setVisibility(View.GONE);
            }


            //附件部分-end----------------------
        } else if (!TextUtils.isEmpty(type) && "AUDIT_RECORD".equals(type)) {
            //审批记录
            commentLl.setVisibility(View.GONE);
            // Unlike follow records, the creator name is shown in full here, without the
            // five-character cut.
            String create_by = (String) dataMap.get("create_by");
            String model_state = (String) dataMap.get("model_state");
            String memo = (String) dataMap.get("memo");

            if (!TextUtils.isEmpty(create_by)) {
                nameTv.setText(create_by);
                String head = create_by.substring(Math.max(0, create_by.length() - 2));
                headTv.setText(head);
                setRandomBackground(headTv);
            } else {
                nameTv.setText("");
                headTv.setText("");
            }
            typeTv.setText(" · 操作");
            oneLeftTv.setText("操作:");
            if (!TextUtils.isEmpty(model_state)) {
                oneRightTv.setText(model_state);
            } else {
                oneRightTv.setText("-");
            }
            twoLeftTv.setText("审批意见:");
            if (!TextUtils.isEmpty(memo)) {
                twoRightTv.setText(memo);
            } else {
                twoRightTv.setText("-");
            }
            // Audit rows never use the memo text or the third row, so both are hidden.
            followDetailTv.setVisibility(View.GONE);
            threeLl.setVisibility(View.GONE);
        } else {
            //变更记录
            commentLl.setVisibility(View.GONE);
            // This branch also takes null, empty and unrecognized types, rendering them as field
            // changes.
            String create_by = (String) dataMap.get("create_by");
            String field_name = (String) dataMap.get("field_name");
            String before_change = (String) dataMap.get("before_change");
            String after_change = (String) dataMap.get("after_change");
            if (!TextUtils.isEmpty(create_by)) {
                nameTv.setText(create_by);
                String head = create_by.substring(Math.max(0, create_by.length() - 2));
                headTv.setText(head);
                setRandomBackground(headTv);
            } else {
                nameTv.setText("");
                headTv.setText("");
            }
            typeTv.setText(" · 变更");
            oneLeftTv.setText("变更字段：");
            if (!TextUtils.isEmpty(field_name)) {
                oneRightTv.setText(field_name);
            } else {
                oneRightTv.setText("-");
            }

            twoLeftTv.setText("原值：");
            if (!TextUtils.isEmpty(before_change)) {
                // A value wrapped in brackets, such as "[1,2]", is shown as "-". A lone "[" is
                // only one character long, so it fails the length check and is shown as it is.
                if ((before_change != null && before_change.length() > 1 && before_change.charAt(0) == '[' && before_change.charAt(before_change.length() - 1) == ']')
                        || before_change == null) {
                    //值被'['和']'包裹时显示'-'
                    twoRightTv.setText("-");
                } else {
                    twoRightTv.setText(before_change);
                }

            } else {
                twoRightTv.setText("-");
            }
            threeLeftTv.setText("新值：");
            // The third row is made visible again here because an audit bind on this recycled view
            // may have hidden it.
            threeLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(after_change)) {
                if ((after_change != null && after_change.length() > 1 && after_change.charAt(0) == '[' && after_change.charAt(after_change.length() - 1) == ']')
                        || after_change == null) {
                    //值被'['和']'包裹时显示'-'
                    threeRightTv.setText("-");
                } else {
                    threeRightTv.setText(after_change);
                }
            } else {
                threeRightTv.setText("-");
            }
            followDetailTv.setVisibility(View.GONE);
        }
        // The time is only written when present; with an empty value the view keeps its previous
        // text.
        if (!TextUtils.isEmpty(create_time)) {
            timeTv.setText(" · " + create_time);
        }
    }

    /**
     * Picks one of the six bundled colored backgrounds with a new Random on each call, so the
     * avatar color can change each time the row is rebound.
     */
    private void setRandomBackground(View view) {
        int[] backgrounds = {R.drawable.map_store_plan_detail_approve_item_name_node_blue_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_green_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_purple_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_sky_blue_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_read_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_yellow_bg};
        Random random = new Random();
        int randomIndex = random.nextInt(backgrounds.length);
        int randomBackgroundResource = backgrounds[randomIndex];
        // The null check only guards the drawable assignment; the random index is drawn first
        // either way.
        if (view != null) {
            view.setBackground(ContextCompat.getDrawable(mContext, randomBackgroundResource));
        }
    }

    /**
     * The third parameter is a free-form string that callers pass with the view and the item.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, MapStorePlanDetailDynamicsBean item, String extra);
    }
}
