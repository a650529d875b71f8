/*
 * Renders the activity timeline of a business detail page, one row per dynamics entry, with three
 * layouts chosen by the entry's type. Follow-up records show a memo and attached files. Audit
 * records show the operation and approval opinion. Every other type is shown as a field change
 * with old and new values. convert reads each entry's data as a map by key, fills the author,
 * avatar and time views, and toggles the three detail rows and the comment block so a recycled row
 * shows no parts from another type. Attached files go to a nested FileAdapter.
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
import com.ixrazo.xlb.bean.MapBusinessDetailDynamicsBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailDynamicsBean;
import com.ixrazo.xlb.utils.FileNameUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapBusinessDetailDynamicsAdapter extends BaseQuickAdapter<MapBusinessDetailDynamicsBean, BaseViewHolder> {

    /**
     * Static, so one listener is shared by every instance of this adapter.
     */
    private static OnItemChildClickListener onItemChildClickListener;

    private Context mContext;

    /**
     * Rebuilt on every FOLLOW_RECORD bind and handed to that row's FileAdapter, so each row's
     * adapter gets its own list.
     */
    private List<FileBean> filesList;

    public void setOnItemClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public MapBusinessDetailDynamicsAdapter(Context mContext,List<MapBusinessDetailDynamicsBean> list) {
        // Every entry uses the same follow-content layout. The three type branches in convert only
        // fill and show or hide its parts.
        super(R.layout.item_store_plan_detail_dynamics_follow_content, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MapBusinessDetailDynamicsBean item) {
        TextView headTv = helper.getView(R.id.head_tv);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView typeTv = helper.getView(R.id.type_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView followDetailTv = helper.getView(R.id.follow_detail_tv);

        TextView oneLeftTv = helper.getView(R.id.one_left_tv);
        TextView oneRightTv = helper.getView(R.id.one_right_tv);
        LinearLayout oneLl = helper.getView(R.id.one_ll);

        TextView twoLeftTv = helper.getView(R.id.two_left_tv);
        TextView twoRightTv = helper.getView(R.id.two_right_tv);
        LinearLayout twoLl = helper.getView(R.id.two_ll);

        LinearLayout threeLl = helper.getView(R.id.three_ll);
        LinearLayout commentLl = helper.getView(R.id.comment_ll);

        TextView threeLeftTv = helper.getView(R.id.three_left_tv);
        TextView threeRightTv = helper.getView(R.id.three_right_tv);

        RecyclerView fileRv = helper.getView(R.id.file_rv);
        // A layout manager is set on each bind because the nested list belongs to a recycled row.
        fileRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // Values are read by key and cast, so each must be a String (and files a List of Map), or
        // the cast throws ClassCastException.
        Map<String, Object> dataMap = ViewUtils.objectToMap(item.getData());
        String type = item.getType();
        String create_time = item.getCreate_time();

        // Follow-up branch: builds the file list, shows the comment block and memo, and hides all
        // three detail rows.
        if (!TextUtils.isEmpty(type) && "FOLLOW_RECORD".equals(type)) {
            String createByStr = (String) dataMap.get("create_by");
            String memoStr = (String) dataMap.get("memo");
            List<Map> filesListObj = (List<Map>) dataMap.get("files");
            filesList = new ArrayList<>();
            if (null != filesListObj && !filesListObj.isEmpty()) {
                // Each file map becomes a FileBean. A missing or empty name becomes an empty
                // string, and a name that FileNameUtils reports as encoded is replaced with its
                // decoded form.
                for (Map fileObj : filesListObj) {
                    String name = (String) fileObj.get("name");
                    if (!TextUtils.isEmpty(name)) {
                        if (FileNameUtils.isEncodedFileName(name)) {
                            name = FileNameUtils.decodeFileName(name);
                        }
                    } else {
                        name = "";
                    }

                    String suffix_type = (String) fileObj.get("suffix_type");
                    String urlStr = (String) fileObj.get("url");
                    FileBean fileBean = new FileBean();
                    fileBean.setName(name);
                    fileBean.setSuffix_type(suffix_type);
                    fileBean.setUrl(urlStr);
                    filesList.add(fileBean);
                }
            }

            commentLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(createByStr)) {
                // Names longer than five characters are cut to the first five plus an ellipsis,
                // e.g. a seven-character name shows five characters then "...".
                if(createByStr.length() > 5) {
                    nameTv.setText(createByStr.substring(0,5) + "...");
                }
                else {
                    nameTv.setText(createByStr);
                }

                // The avatar shows only the last two characters when the name is longer than
                // three. Shorter names are shown whole, e.g. abcd gives cd and abc gives abc.
                if (createByStr.length() > 3) {
                    headTv.setText(createByStr.substring(createByStr.length() - 2));
                } else {
                    headTv.setText(createByStr);
                }
                // A new random colour is picked on every bind, so the same author's avatar can
                // change colour as rows scroll back into view.
                setRandomBackground(headTv);
            } else {
                // Both views are cleared so a recycled row does not show the previous entry's
                // author.
                nameTv.setText("");
                headTv.setText("");
            }

            if (!TextUtils.isEmpty(memoStr)) {
                followDetailTv.setText(memoStr);
                followDetailTv.setVisibility(View.VISIBLE);
            } else {
                followDetailTv.setVisibility(View.GONE);
            }

            typeTv.setText(" · 跟进");

            // The layout may have been bound as an audit or change row before, so all three detail
            // rows are hidden explicitly.
            oneLl.setVisibility(View.GONE);
            twoLl.setVisibility(View.GONE);
            threeLl.setVisibility(View.GONE);

            if (null != filesList && !filesList.isEmpty()) {
                // 复用的列表已有分割线时不再重复添加
                if (fileRv.getItemDecorationCount() == 0) {
                    fileRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white),
                            16));
                }
                // A fresh FileAdapter replaces whatever adapter an earlier bind attached to this
                // nested list.
                fileRv.setAdapter(new FileAdapter(mContext, filesList));

                fileRv.setVisibility(View.VISIBLE);
            } else {
                Log.i("TAG", "--------FOLLOW_RECORD----FileAdapter----files---null--");

                // With no files the nested list is hidden rather than left showing another entry's
                // files.
                fileRv.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(type) && "AUDIT_RECORD".equals(type)) {
            commentLl.setVisibility(View.GONE);

            String createByStr = (String) dataMap.get("create_by");
            String model_stateStr = (String) dataMap.get("model_state");
            String memoStr = (String) dataMap.get("memo");

            if (!TextUtils.isEmpty(createByStr)) {
                // Unlike follow-ups, audit and change rows show the full author name without the
                // five-character cut.
                nameTv.setText(createByStr);

                if (createByStr.length() > 3) {
                    headTv.setText(createByStr.substring(createByStr.length() - 2));
                } else {
                    headTv.setText(createByStr);
                }
                setRandomBackground(headTv);
            } else {
                nameTv.setText("");
                headTv.setText("");
            }
            typeTv.setText(" · 操作");

            oneLeftTv.setText("操作:");
            if (!TextUtils.isEmpty(model_stateStr)) {
                oneRightTv.setText(model_stateStr);
            } else {
                oneRightTv.setText("-");
            }

            twoLeftTv.setText("审批意见:");
            if (!TextUtils.isEmpty(memoStr)) {
                twoRightTv.setText(memoStr);
            } else {
                twoRightTv.setText("-");
            }

            // Here the memo appears in row two, so the follow detail text and row three are
            // hidden.
            oneLl.setVisibility(View.VISIBLE);
            twoLl.setVisibility(View.VISIBLE);

            followDetailTv.setVisibility(View.GONE);
            threeLl.setVisibility(View.GONE);
        } else {
            commentLl.setVisibility(View.GONE);

            String createByStr = (String) dataMap.get("create_by");
            String field_nameStr = (String) dataMap.get("field_name");
            String before_changeStr = (String) dataMap.get("before_change");
            String after_changeStr = (String) dataMap.get("after_change");

            if (!TextUtils.isEmpty(createByStr)) {
                nameTv.setText(createByStr);

                if (createByStr.length() > 3) {
                    headTv.setText(createByStr.substring(createByStr.length() - 2));
                } else {
                    headTv.setText(createByStr);
                }
                setRandomBackground(headTv);
            } else {
                nameTv.setText("");
                headTv.setText("");
            }
            typeTv.setText(" · 变更");

            oneLeftTv.setText("变更字段：");
            if (!TextUtils.isEmpty(field_nameStr)) {
                oneRightTv.setText(field_nameStr);
            } else {
                oneRightTv.setText("-");
            }

            twoLeftTv.setText("原值：");
            if (!TextUtils.isEmpty(before_changeStr)) {
                twoRightTv.setText(before_changeStr);
            } else {
                twoRightTv.setText("-");
            }

            threeLeftTv.setText("新值：");

            oneLl.setVisibility(View.VISIBLE);
            twoLl.setVisibility(View.VISIBLE);
            // All three rows are visible in this branch because the change layout uses the third
            // row for the new value.
            threeLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(after_changeStr)) {
                threeRightTv.setText(after_changeStr);
            } else {
                threeRightTv.setText("-");
            }

            followDetailTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(create_time)) {
            timeTv.setText(" · " + create_time);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View v, MapStorePlanDetailDynamicsBean item, String message);
    }

    /**
     * Chooses uniformly among six avatar backgrounds with a new Random on each call. A null view
     * is skipped after the choice is made.
     */
    private void setRandomBackground(View view) {
        int[] drawableResources = {
                R.drawable.map_store_plan_detail_approve_item_name_node_blue_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_green_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_purple_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_sky_blue_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_read_bg,
                R.drawable.map_store_plan_detail_approve_item_name_node_yellow_bg
        };

        Random random = new Random();
        int randomIndex = random.nextInt(drawableResources.length);
        int randomDrawableResource = drawableResources[randomIndex];

        if(null !=view) {
            view.setBackground(ContextCompat.getDrawable(mContext, randomDrawableResource));
        }
    }
}
