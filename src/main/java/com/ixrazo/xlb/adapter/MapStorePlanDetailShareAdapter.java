/*
 * Binds each share record of a point's detail to one list row: client name, a valid or expired
 * badge, view count, validity period, sharer, share time, and optional exploration time, result
 * and videos. It then decides which of three action buttons to show. That choice uses two pieces
 * of adapter state set from outside, the system parameter bean and the login user id, plus the
 * user name read through MySPTool. setSystemParamBean and updateKmsUserId redraw every row, while
 * setKmsUserId only stores the id for later binds. The validity period is divided by 60 with
 * integer division, so 150 shows as "2小时".
 */
package com.ixrazo.xlb.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailShareBean;
import com.ixrazo.xlb.bean.SystemParamBean;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.CustomUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 地图-点位详情-分享内容-适配器
 */

public class MapStorePlanDetailShareAdapter extends BaseQuickAdapter<MapStorePlanDetailShareBean, BaseViewHolder> {
    /**
     * Held per instance, so each adapter uses the listener that was set on it.
     */
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * Stores the listener used by the row buttons; each tap passes the view, the row's bean and
     * one of the action strings "stopShareBtn", "explorationBtn" or "copyLinkBtn".
     */
    public void setOnItemClickListener(OnItemChildClickListener onItemClickListener) {
        this.onItemChildClickListener = onItemClickListener;
    }
    /**
     * Permission settings read in convert; while this is null, convert skips the whole
     * button-visibility block and sets none of the three buttons.
     */
    private SystemParamBean systemParamBean;
    public void setSystemParamBean(SystemParamBean systemParamBean) {
        this.systemParamBean = systemParamBean;
        notifyDataSetChanged();

    }

    /**
     * Id of the logged-in user as a decimal string; when the mode is neither null nor NO_LIMIT it
     * goes through Integer.parseInt, which throws NumberFormatException for a non-numeric value.
     */
    private String kmsUserId;
    /**
     * Stores the id without redrawing, so rows already bound keep their buttons until they are
     * bound again.
     */
    public void setKmsUserId(String kmsUserId) {
        this.kmsUserId = kmsUserId;
    }
    /**
     * Stores the id and redraws every row so the permission check reruns with it.
     */
    public void updateKmsUserId(String kmsUserId) {
        this.kmsUserId = kmsUserId;
        notifyDataSetChanged();
    }

    /**
     * Every row uses the single layout item_store_plan_detail_share_content.
     */
    public MapStorePlanDetailShareAdapter(List<MapStorePlanDetailShareBean> list) {
        super(R.layout.item_store_plan_detail_share_content, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapStorePlanDetailShareBean item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        TextView status_tv = helper.getView(R.id.status_tv);
        TextView look_number_tv = helper.getView(R.id.look_number_tv);
        TextView valid_period_tv = helper.getView(R.id.valid_period_tv);
        TextView share_name_tv = helper.getView(R.id.share_name_tv);
        TextView share_time_tv = helper.getView(R.id.share_time_tv);
        TextView stop_share_tv = helper.getView(R.id.stop_share_tv);
        TextView exploration_clock_in_tv = helper.getView(R.id.exploration_clock_in_tv);
        TextView copy_link_tv = helper.getView(R.id.copy_link_tv);
        LinearLayout exploration_time_ll = helper.getView(R.id.exploration_time_ll);
        LinearLayout btn_rl = helper.getView(R.id.btn_rl);
        TextView exploration_time_tv = helper.getView(R.id.exploration_time_tv);
        LinearLayout exploration_result_ll = helper.getView(R.id.exploration_result_ll);
        TextView exploration_result_tv = helper.getView(R.id.exploration_result_tv);
        CustomUpload exploration_video_upload = helper.getView(R.id.exploration_video_upload);
        LinearLayout exploration_video_ll = helper.getView(R.id.exploration_video_ll);

        // 客户名称
        String client_name = item.getClient_name();
        // 状态
        boolean valid = item.isValid();
        // 次数
        int times = item.getTimes();
        // 有效期
        int valid_period = item.getValid_period();
        // 分享人
        String create_by = item.getCreate_by();
        // 分享时间
        String create_time = item.getCreate_time();
        // 勘探时间
        String look_time = item.getLook_time();
        // 勘探结果
        String look_result = item.getLook_result();
        // 勘探视频
        List<String> look_urls = item.getLook_urls();
        // The video strip is shown only for a non-null, non-empty URL list.
        if(look_urls != null && !look_urls.isEmpty()) {
            // 设置视频
            exploration_video_ll.setVisibility(View.VISIBLE);
            // Each URL becomes a FileBean holding only that url, kept in list order before being
            // handed to CustomUpload.
            List<FileBean> fileBeanList = new ArrayList<>();
            for (String url : look_urls) {
                FileBean f = new FileBean();
                f.setUrl(url);
                fileBeanList.add(f);
            }
            exploration_video_upload.setFiles(fileBeanList);
        } else {
            // 隐藏视频
            exploration_video_ll.setVisibility(View.GONE);
        }
        // systemParamBean 权限控制
        Log.i("UPDATE_SHARE_LIST", "convert: " + systemParamBean);
        if(systemParamBean != null) {
            // A row counts as the user's own only when it is still valid and the stored userName
            // is non-empty and equals create_by, so an expired share of the user's own is handled
            // like anyone else's.
            String currentKmsUserId = this.kmsUserId;// 当前登录用户的id
            // 是否是当前用户自己
            boolean isCurrentUser = item.isValid()
                    && !TextUtils.isEmpty(MySPTool.getString(mContext, "userName"))
                    && MySPTool.getString(mContext, "userName").equals(item.getCreate_by());
            // 是否有权限
            boolean isSystemParamBean = false;
            // 未配置模式或不限制时，所有人都有权限
            if(systemParamBean.getSurvey_check_mode() == null
                    || "NO_LIMIT".equals(systemParamBean.getSurvey_check_mode())) {
                isSystemParamBean = true;
            } else {
                // 1.判断是否配置了 查看勘探结果和分享权限人员 2.当前登录用户是否在这个配置的用户中
                if(!TextUtils.isEmpty(currentKmsUserId) &&
                        systemParamBean.getSurvey_check_user_ids() != null &&
                        !systemParamBean.getSurvey_check_user_ids().isEmpty() &&
                        systemParamBean.getSurvey_check_user_ids().contains(Integer.parseInt(currentKmsUserId))) {
                    // Reached only when the current id is non-empty, the configured list is
                    // non-empty, and the parsed id is in it; e.g. "42" against a list holding 42.
                    isSystemParamBean = true; // 有权限
                }
            }

            // Buttons are worked out only for the user's own valid rows, or for valid rows seen by
            // a user without permission. Invalid rows, and permitted users viewing another
            // person's share, fall to the else branch, which hides all three.
            if(isCurrentUser || (item.isValid() && !isSystemParamBean)) {
                // Stop-sharing shows only for the user's own share, even when the row entered
                // through the no-permission case.
                if(isCurrentUser) {
                    stop_share_tv.setVisibility(View.VISIBLE);
                } else {
                    stop_share_tv.setVisibility(View.GONE);
                }

                // 勘探 注意：有权限的人才能勘探
                if(isCurrentUser && (item.getLook_result() == null
                        || TextUtils.isEmpty(item.getLook_result()))
                        && isSystemParamBean
                        && !TextUtils.isEmpty(item.getClient_name())) {
                    // Check-in needs all four conditions: own row, no look result yet, permission,
                    // and a non-empty client name. For example, an own share whose result is
                    // already filled in hides it.
                    exploration_clock_in_tv.setVisibility(View.VISIBLE);
                } else {
                    exploration_clock_in_tv.setVisibility(View.GONE);
                }

                // 复制链接 最终始终隐藏
                if(!isSystemParamBean) {
                    copy_link_tv.setVisibility(View.VISIBLE);
                }
                copy_link_tv.setVisibility(View.GONE);

            } else {
                copy_link_tv.setVisibility(View.GONE);
                exploration_clock_in_tv.setVisibility(View.GONE);
                stop_share_tv.setVisibility(View.GONE);
            }
        }

        // 客户名称
        if(!TextUtils.isEmpty(client_name)) {
            name_tv.setText(client_name);
        }else {
            // Placeholder shown when the client name is null or empty.
            name_tv.setText("客户名称");
        }

        // 状态
        if(valid) {
            // The badge text and its background drawable switch together on the valid flag.
            status_tv.setText("生效中");
            status_tv.setBackgroundResource(R.drawable.map_store_plan_detail_share_item_text_blue_bg);
        }else {
            status_tv.setText("已失效");
            status_tv.setBackgroundResource(R.drawable.map_store_plan_detail_share_item_text_grey_bg);
        }

        // 次数
        look_number_tv.setText(String.valueOf(times));

        // 有效期
        valid_period_tv.setText(valid_period/60 + "小时");

        // 分享人
        if(!TextUtils.isEmpty(create_by)) {
            // An empty sharer leaves the view's existing text as it was; the share time below
            // behaves the same way.
            share_name_tv.setText(create_by);
        }

        // 分享时间
        if(!TextUtils.isEmpty(create_time)) {
            share_time_tv.setText(create_time);
        }

        // 勘探时间
        if(!TextUtils.isEmpty(look_time)) {
            exploration_time_tv.setText(look_time);
            // The time row is shown only with a non-empty time; otherwise the whole row is hidden,
            // not just the text.
            exploration_time_ll.setVisibility(View.VISIBLE);
        }else {
            exploration_time_ll.setVisibility(View.GONE);
        }

        // 勘探结果
        if(!TextUtils.isEmpty(look_result)) {
            exploration_result_tv.setText(look_result);
            exploration_result_ll.setVisibility(View.VISIBLE);
        }else {
            // With no result, the whole result row is hidden.
            exploration_result_ll.setVisibility(View.GONE);
        }

        // 结束分享
        stop_share_tv.setOnClickListener(new View.OnClickListener() {
            // The listeners are attached again on every bind, and each captures this row's item,
            // so a tap reports the bean bound at that time.
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so a listener set after
                // binding is still used.
                if(onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, item, "stopShareBtn");
                }
            }
        });

        // 开始勘探
        exploration_clock_in_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, item, "explorationBtn");
                }
            }
        });

        // 复制链接
        copy_link_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(v, item, "copyLinkBtn");
                }
            }
        });
    }

    /**
     * One callback serves all row buttons; the action string tells the caller which button was
     * pressed.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, MapStorePlanDetailShareBean item, String action);
    }
}
