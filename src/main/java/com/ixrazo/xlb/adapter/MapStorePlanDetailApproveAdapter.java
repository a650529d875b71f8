/*
 * Renders an approval flow in a RecyclerView, with one row for each MapStorePlanDetailApproveBean.
 * getItemViewType maps each bean's node_type string to one of four view types, and
 * onCreateViewHolder inflates the matching layout into one of four holder classes.
 * onBindViewHolder then fills the holder from the bean's first user entry, audit_state,
 * create_time and read flag. Approve rows also build a strip of image thumbnails that open
 * ImageShowActivity when tapped, plus a nested list of attached files driven by
 * FileStorePlanApproveAdapter. The adapter keeps the caller's list by reference, and updateList
 * appends to that list and refreshes every row.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailApproveBean;
import com.ixrazo.xlb.bean.UserResDtos;
import com.ixrazo.xlb.map.ImageShowActivity;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.CircleProgressView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Rows are told apart by the integer view types below; each holder class caches the child views of
 * one layout so binding does not repeat findViewById.
 */
public class MapStorePlanDetailApproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference from the constructor and never copied, so it must be non-null and, for
     * updateList, mutable.
     */
    private List<MapStorePlanDetailApproveBean> itemList;
    private OnItemListener onItemListener;
    /**
     * The four view type codes are distinct values 0 to 3; getItemViewType returns them and
     * onCreateViewHolder compares against them, so both must change together.
     */
    private int startType = 0;
    private int copyType = 1;
    private int approveType = 2;
    private int endType = 3;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MapStorePlanDetailApproveAdapter(Context context, List<MapStorePlanDetailApproveBean> itemList) {
        mContext = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        // Assumes itemList is non-null; the count always matches the stored list, including rows
        // appended by updateList.
        return itemList.size();
    }

    //判断节点类型
    @Override
    public int getItemViewType(int position) {
        // Maps START to 0, APPROVE to 2 and END to 3; any other non-empty node_type (for example a
        // copy node) falls to copyType, 1. A null or empty node_type, or an empty list, yields
        // startType.
        if (itemList != null && !itemList.isEmpty()) {
            String node_type = itemList.get(position).getNode_type();
            if (!TextUtils.isEmpty(node_type)) {
                if ("START".equals(node_type)) {
                    return startType;
                } else if ("APPROVE".equals(node_type)) {
                    return approveType;
                } else if ("END".equals(node_type)) {
                    return endType;
                } else {
                    return copyType;
                }
            } else {
                return startType;
            }
        }
        return startType;
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent, which
     * RecyclerView requires. An unrecognised code falls back to the start layout, so a holder is
     * always returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == startType) {
            return new StartHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_plan_detail_approve_content_start, parent, false));
        } else if (viewType == copyType) {
            return new CopyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_plan_detail_approve_content_copy, parent, false));
        } else if (viewType == approveType) {
            return new ApproveHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_plan_detail_approve_content_approve, parent, false));
        } else if (viewType == endType) {
            return new EndHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_plan_detail_approve_content_end, parent, false));
        } else {
            return new StartHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_plan_detail_approve_content_start, parent, false));
        }
    }
    /**
     * Reads the bean fields once, then branches on the holder's runtime class rather than on the
     * view type, casting in each branch. Any field a branch does not set keeps the value from
     * whichever row the recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        //节点人员
        List<UserResDtos> user_res_dtos = itemList.get(position).getUser_res_dtos();
        //申请时间
        String create_time = itemList.get(position).getCreate_time();
        //审批状态
        String audit_state = itemList.get(position).getAudit_state();
        //抄送是否已读
        boolean read = itemList.get(position).isRead();

        // Start rows: the first user is treated as the applicant, and only the first element of
        // user_res_dtos is read.
        if (viewHolder instanceof StartHolder) {
            if (user_res_dtos != null && !user_res_dtos.isEmpty()) {
                // Only the row at adapter position 0 hides startLine; start rows further down show
                // it.
                if (position == 0) {
                    ((StartHolder) viewHolder).startLine.setVisibility(View.GONE);
                } else {
                    ((StartHolder) viewHolder).startLine.setVisibility(View.VISIBLE);
                }
                //发起人姓名
                String name = user_res_dtos.get(0).getName();
                Log.i("TAG", "------nameTv-------" + name);
                // The head badge shows at most the last two characters of the name; for a
                // five-character name "ABCDE", substring(3) gives "DE", while a two-character name
                // is shown whole.
                if (!TextUtils.isEmpty(name)) {
                    ((StartHolder) viewHolder).nameTv.setText(name);
                    if (name.length() > 2) {
                        ((StartHolder) viewHolder).headTv.setText(name.substring(name.length() - 2));
                    } else {
                        ((StartHolder) viewHolder).headTv.setText(name);
                    }
                    // A new colour is chosen on every bind, so the same person's badge can change
                    // colour when the row is rebound.
                    setRandomBackground(((StartHolder) viewHolder).headTv);
                }
            }
            // PASS and INIT share the same icon and green text; REFUSE and CANCEL each get their
            // own icon with red text. Any other non-empty state shows the waiting icon and hides
            // statusTv. An empty state touches none of these views.
            if (!TextUtils.isEmpty(audit_state)) {
                if ("PASS".equals(audit_state) || "INIT".equals(audit_state)) {
                    ((StartHolder) viewHolder).headStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_pass_iv);
                    ((StartHolder) viewHolder).statusTv.setText("已申请");
                    ((StartHolder) viewHolder).statusTv.setTextColor(mContext.getResources().getColor(R.color.color_map_store_plan_detail_text_green));
                    ((StartHolder) viewHolder).headStatusIv.setVisibility(View.VISIBLE);
                    ((StartHolder) viewHolder).statusTv.setVisibility(View.VISIBLE);
                } else if ("REFUSE".equals(audit_state)) {
                    ((StartHolder) viewHolder).headStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_reject_iv);
                    ((StartHolder) viewHolder).statusTv.setText("已驳回");
                    ((StartHolder) viewHolder).statusTv.setTextColor(mContext.getResources().getColor(R.color.color_map_red));
                    ((StartHolder) viewHolder).headStatusIv.setVisibility(View.VISIBLE);
                    ((StartHolder) viewHolder).statusTv.setVisibility(View.VISIBLE);
                } else if ("CANCEL".equals(audit_state)) {
                    ((StartHolder) viewHolder).headStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_withdraw_iv);
                    ((StartHolder) viewHolder).statusTv.setText("已撤回");
                    ((StartHolder) viewHolder).statusTv.setTextColor(mContext.getResources().getColor(R.color.color_map_red));
                    ((StartHolder) viewHolder).headStatusIv.setVisibility(View.VISIBLE);
                    ((StartHolder) viewHolder).statusTv.setVisibility(View.VISIBLE);
                } else {
                    ((StartHolder) viewHolder).headStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_wait_approve_iv);
                    ((StartHolder) viewHolder).headStatusIv.setVisibility(View.VISIBLE);
                    ((StartHolder) viewHolder).statusTv.setVisibility(View.GONE);
                }
            }
            // Both time views are set VISIBLE explicitly because a recycled holder may arrive with
            // them hidden by an earlier row that had no create_time.
            if (!TextUtils.isEmpty(create_time)) {
                ((StartHolder) viewHolder).nearTimeTv.setText(ViewUtils.timeAgo(create_time));
                ((StartHolder) viewHolder).detailTimeTv.setText(ViewUtils.timeFormat(create_time));
                ((StartHolder) viewHolder).nearTimeTv.setVisibility(View.VISIBLE);
                ((StartHolder) viewHolder).detailTimeTv.setVisibility(View.VISIBLE);
            } else {
                ((StartHolder) viewHolder).nearTimeTv.setVisibility(View.GONE);
                ((StartHolder) viewHolder).detailTimeTv.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof CopyHolder) {
            // Copy rows show only the first user's name; the comment value is read but not
            // displayed in this branch.
            if (user_res_dtos != null && !user_res_dtos.isEmpty()) {
                //抄送人姓名
                String name = user_res_dtos.get(0).getName();
                //抄送人意见
                String comment = user_res_dtos.get(0).getComment();
                if (!TextUtils.isEmpty(name)) {
                    ((CopyHolder) viewHolder).copyNameTv.setText(name);
                }
            }
            // The read flag chooses between the two read-state labels on every bind, so this text
            // is never left over from a previous row.
            if (read) {
                ((CopyHolder) viewHolder).copyReadTv.setText("已读");
            } else {
                ((CopyHolder) viewHolder).copyReadTv.setText("未读");
            }
            // Same show/hide rule for the two time views as in start rows.
            if (!TextUtils.isEmpty(create_time)) {
                ((CopyHolder) viewHolder).copyNearTimeTv.setText(ViewUtils.timeAgo(create_time));
                ((CopyHolder) viewHolder).copyDetailTimeTv.setText(ViewUtils.timeFormat(create_time));
                ((CopyHolder) viewHolder).copyNearTimeTv.setVisibility(View.VISIBLE);
                ((CopyHolder) viewHolder).copyDetailTimeTv.setVisibility(View.VISIBLE);
            } else {
                ((CopyHolder) viewHolder).copyNearTimeTv.setVisibility(View.GONE);
                ((CopyHolder) viewHolder).copyDetailTimeTv.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof ApproveHolder) {
            // Approve rows take name, comment, files and picture_files from the first user only;
            // all of the content below, except the time views, is skipped when there is no user.
            if (user_res_dtos != null && !user_res_dtos.isEmpty()) {
                //审批人姓名
                String name = user_res_dtos.get(0).getName();
                //审批人意见
                String comment = user_res_dtos.get(0).getComment();
                Log.e("ApproveHolder", ">>" + name);
                //上传附件
                List<FileBean> files = user_res_dtos.get(0).getFiles();
                //上传图片
                List<FileBean> picture_files = user_res_dtos.get(0).getPicture_files();

                // Same two-character badge rule as start rows; for example a three-character name
                // "ABC" shows "BC".
                if (!TextUtils.isEmpty(name)) {
                    ((ApproveHolder) viewHolder).approveNameTv.setText(name);
                    if (name.length() > 2) {
                        ((ApproveHolder) viewHolder).approveHeadTv.setText(name.substring(name.length() - 2));
                    } else {
                        ((ApproveHolder) viewHolder).approveHeadTv.setText(name);
                    }
                    setRandomBackground(((ApproveHolder) viewHolder).approveHeadTv);
                }
                // Status mapping mirrors the start row: PASS or INIT is green, REFUSE and CANCEL
                // are red, and other values show the waiting icon with statusTv hidden.
                if (!TextUtils.isEmpty(audit_state)) {
                    if ("PASS".equals(audit_state) || "INIT".equals(audit_state)) {
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_pass_iv);
                        ((ApproveHolder) viewHolder).approveStatusTv.setText("已申请");
                        ((ApproveHolder) viewHolder).approveStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_map_store_plan_detail_text_green));
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setVisibility(View.VISIBLE);
                        ((ApproveHolder) viewHolder).approveStatusTv.setVisibility(View.VISIBLE);
                    } else if ("REFUSE".equals(audit_state)) {
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_reject_iv);
                        ((ApproveHolder) viewHolder).approveStatusTv.setText("已驳回");
                        ((ApproveHolder) viewHolder).approveStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_map_red));
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setVisibility(View.VISIBLE);
                        ((ApproveHolder) viewHolder).approveStatusTv.setVisibility(View.VISIBLE);
                    } else if ("CANCEL".equals(audit_state)) {
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_withdraw_iv);
                        ((ApproveHolder) viewHolder).approveStatusTv.setText("已撤回");
                        ((ApproveHolder) viewHolder).approveStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_map_red));
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setVisibility(View.VISIBLE);
                        ((ApproveHolder) viewHolder).approveStatusTv.setVisibility(View.VISIBLE);
                    } else {
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setImageResource(R.drawable.map_store_plan_detail_approve_item_wait_approve_iv);
                        ((ApproveHolder) viewHolder).approveHeadStatusIv.setVisibility(View.VISIBLE);
                        ((ApproveHolder) viewHolder).approveStatusTv.setVisibility(View.GONE);
                    }
                }

                // The opinion text is hidden when the comment is empty, so a recycled row never
                // shows an earlier approver's comment.
                if (!TextUtils.isEmpty(comment)) {
                    ((ApproveHolder) viewHolder).approveOpinionTv.setText(comment);
                    ((ApproveHolder) viewHolder).approveOpinionTv.setVisibility(View.VISIBLE);
                } else {
                    ((ApproveHolder) viewHolder).approveOpinionTv.setVisibility(View.GONE);
                }
                ((ApproveHolder) viewHolder).containerLl.removeAllViews();
                // The container was emptied just above so that a recycled holder does not keep
                // thumbnails from the previous row. imageUrlList is created once per bind and is
                // shared by every thumbnail's click listener in this row.
                if (picture_files != null && !picture_files.isEmpty()) {
                    List<String> imageUrlList = new ArrayList<>();

                    // One thumbnail is added to the container for every element of picture_files,
                    // whatever its suffix type.
                    for (int i = 0; i < picture_files.size(); i++) {
                        //设置图片文件
                        String fileType = ViewUtils.fileFormat(picture_files.get(i).getSuffix_type());
                        // Only entries that ViewUtils.fileFormat classifies as picture contribute
                        // their URL to the list handed to the viewer.
                        if ("picture".equals(fileType)) {
                            imageUrlList.add(picture_files.get(i).getUrl());
                        }

                        final RadiusImageView imageView = new RadiusImageView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        // LayoutParams sizes are in pixels, so each thumbnail is a fixed 147 by
                        // 147 pixel square with a 16 pixel right margin, independent of screen
                        // density.
                        params.width = 147;
                        params.height = 147;
                        params.setMargins(0, 0, 16, 0); // 设置间距

                        imageView.setLayoutParams(params);

                        // Glide loads asynchronously into the view; the same drawable is shown
                        // while loading and when the load fails.
                        Glide.with(mContext).load(picture_files.get(i).getUrl())
                                .placeholder(R.drawable.map_marker_detail_erp_store_img)
                                .error(R.drawable.map_marker_detail_erp_store_img).into(imageView);
                        // 设置圆角
                        imageView.setCornerRadius(12);
                        // The tag holds a picture's index in imageUrlList, because the anonymous
                        // listener cannot capture a loop variable that is not effectively final.
                        imageView.setTag("picture".equals(fileType) ? imageUrlList.size() - 1 : i);
                        // The listener reads the tag at click time rather than capturing a value,
                        // and passes that index together with the whole URL list so the viewer can
                        // open on the tapped picture.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = (int) v.getTag();
                                Intent intent = new Intent(mContext, ImageShowActivity.class);
                                intent.putExtra("position", position);
                                // The cast is valid because imageUrlList was created as an
                                // ArrayList above.
                                intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imageUrlList);
                                mContext.startActivity(intent);
                            }
                        });

                        // 添加到LinearLayout
                        ((ApproveHolder) viewHolder).containerLl.addView(imageView);

                    }
                }

                //附加文件
                if (files != null && !files.isEmpty()) {
                    ((ApproveHolder) viewHolder).fileRv.setVisibility(View.VISIBLE);
                    // Decorations accumulate on a RecyclerView, so the count check keeps a
                    // recycled holder from gaining an extra divider on each bind; the adapter, by
                    // contrast, is replaced on every bind.
                    if (((ApproveHolder) viewHolder).fileRv.getItemDecorationCount() == 0) {
                        ((ApproveHolder) viewHolder).fileRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.color_map_store_plan_detail_approve_opinion_bg), 8));
                    }
                    ((ApproveHolder) viewHolder).fileRv.setAdapter(new FileStorePlanApproveAdapter(mContext, files));
                } else {
                    ((ApproveHolder) viewHolder).fileRv.setVisibility(View.GONE);
                }
                //意见内容
                if (TextUtils.isEmpty(comment) && files == null) {
                    ((ApproveHolder) viewHolder).approveOpinionLl.setVisibility(View.GONE);
                } else {
                    ((ApproveHolder) viewHolder).approveOpinionLl.setVisibility(View.VISIBLE);
                }
            }
            // Same show/hide rule for the two time views as in the other row types.
            if (!TextUtils.isEmpty(create_time)) {
                ((ApproveHolder) viewHolder).approveNearTimeTv.setText(ViewUtils.timeAgo(create_time));
                ((ApproveHolder) viewHolder).approveDetailTimeTv.setText(ViewUtils.timeFormat(create_time));
                ((ApproveHolder) viewHolder).approveNearTimeTv.setVisibility(View.VISIBLE);
                ((ApproveHolder) viewHolder).approveDetailTimeTv.setVisibility(View.VISIBLE);
            } else {
                ((ApproveHolder) viewHolder).approveNearTimeTv.setVisibility(View.GONE);
                ((ApproveHolder) viewHolder).approveDetailTimeTv.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof EndHolder) {
            // End rows show the first user's name, or a fixed system label when that name is
            // empty; nothing changes when user_res_dtos is null or empty.
            if (user_res_dtos != null && !user_res_dtos.isEmpty()) {
                //节点人员姓名
                String name = user_res_dtos.get(0).getName();
                //节点人员意见
                String comment = user_res_dtos.get(0).getComment();
                if (!TextUtils.isEmpty(name)) {
                    ((EndHolder) viewHolder).endNameTv.setText(name);
                } else {
                    ((EndHolder) viewHolder).endNameTv.setText("系统");
                }
            }
        }
    }


    /**
     * Picks one of the six badge drawables at random and sets it as the view's background; a null
     * view is ignored.
     */
    private void setRandomBackground(View view) {
        // 定义背景资源的整数数组
        int[] backgrounds = {
                R.drawable.map_store_plan_detail_approve_item_name_node_blue_bg, // 淘气蓝
                R.drawable.map_store_plan_detail_approve_item_name_node_green_bg, // 活泼绿
                R.drawable.map_store_plan_detail_approve_item_name_node_purple_bg, // 紫气紫
                R.drawable.map_store_plan_detail_approve_item_name_node_sky_blue_bg, // 天空蓝
                R.drawable.map_store_plan_detail_approve_item_name_node_read_bg,  // 嫣红
                R.drawable.map_store_plan_detail_approve_item_name_node_yellow_bg  // 明亮黄
        };

        // 随机选择一个背景资源
        Random random = new Random();
        // nextInt(6) returns 0 to 5, so every entry can be chosen with equal chance; for example 3
        // selects the fourth drawable.
        int randomIndex = random.nextInt(backgrounds.length);
        int randomBackgroundResource = backgrounds[randomIndex];

        // 使用ContextCompat.getDrawable确保兼容性
        if (view != null) {
            // ContextCompat.getDrawable resolves the drawable through the adapter's context.
            view.setBackground(ContextCompat.getDrawable(mContext, randomBackgroundResource));
        }
    }

    /**
     * Appends to the stored list instead of replacing it, so calling it twice with the same items
     * shows them twice. Because the list is shared by reference, the caller's original list grows
     * too.
     */
    public void updateList(List<MapStorePlanDetailApproveBean> items) {
        if (items != null) {
            itemList.addAll(items);
        }
        // Runs even when items is null, causing a full rebind of every row; all rows are treated
        // as changed, so no item animations run.
        notifyDataSetChanged();
    }

    /**
     * Callback contract that receives the adapter position of a row.
     */
    public interface OnItemListener {
        void onItem(int position);
    }

    /**
     * Holder for start rows; it caches every view the start layout might contain, although
     * onBindViewHolder reads only startLine, headTv, headStatusIv, nameTv, statusTv and the two
     * time views.
     */
    class StartHolder extends RecyclerView.ViewHolder {
        View startLine;
        TextView headTv, nameTv, statusTv, nearTimeTv, detailTimeTv;
        RelativeLayout systemRl;
        TextView systemTv, copyNameTv, numberReadTv, systemNearTimeTv, systemDetailTimeTv;
        CircleProgressView numberReadProgressView;
        ImageView headStatusIv;

        public StartHolder(@NonNull View itemView) {
            super(itemView);
            startLine = itemView.findViewById(R.id.start_line);
            headTv = itemView.findViewById(R.id.head_tv);
            headStatusIv = itemView.findViewById(R.id.head_status_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            statusTv = itemView.findViewById(R.id.status_tv);
            nearTimeTv = itemView.findViewById(R.id.near_time_tv);
            detailTimeTv = itemView.findViewById(R.id.detail_time_tv);

            systemRl = itemView.findViewById(R.id.system_rl);
            systemTv = itemView.findViewById(R.id.system_tv);
            copyNameTv = itemView.findViewById(R.id.copy_name_tv);
            numberReadTv = itemView.findViewById(R.id.number_read_tv);
            numberReadProgressView = itemView.findViewById(R.id.number_read_progress_view);
            systemNearTimeTv = itemView.findViewById(R.id.system_near_time_tv);
            systemDetailTimeTv = itemView.findViewById(R.id.system_detail_time_tv);
        }
    }

    /**
     * Holder for copy rows, caching name, read-state and the two time views from the copy layout.
     */
    class CopyHolder extends RecyclerView.ViewHolder {
        TextView copyNameTv, copyReadTv, copyNearTimeTv, copyDetailTimeTv;

        public CopyHolder(@NonNull View itemView) {
            super(itemView);
            copyNameTv = itemView.findViewById(R.id.copy_name_tv);
            copyReadTv = itemView.findViewById(R.id.copy_read_tv);
            copyNearTimeTv = itemView.findViewById(R.id.copy_near_time_tv);
            copyDetailTimeTv = itemView.findViewById(R.id.copy_detail_time_tv);
        }
    }

    /**
     * Holder for approve rows. It is a non-static inner class, which lets the constructor use the
     * adapter's mContext.
     */
    class ApproveHolder extends RecyclerView.ViewHolder {
        TextView approveHeadTv, approveNameTv, approveStatusTv, passOnNameTv, approveOpinionTv;
        TextView approveNearTimeTv, approveDetailTimeTv;
        ImageView approveHeadStatusIv;
        LinearLayout passOnLl, approveOpinionLl, containerLl;
        HorizontalScrollView mHorizontalScrollView;
        RecyclerView fileRv;

        public ApproveHolder(@NonNull View itemView) {
            super(itemView);
            approveHeadTv = itemView.findViewById(R.id.approve_head_tv);
            approveNameTv = itemView.findViewById(R.id.approve_name_tv);
            approveHeadStatusIv = itemView.findViewById(R.id.approve_head_status_iv);
            approveStatusTv = itemView.findViewById(R.id.approve_status_tv);

            passOnLl = itemView.findViewById(R.id.pass_on_ll);
            passOnNameTv = itemView.findViewById(R.id.pass_on_name_tv);

            approveOpinionTv = itemView.findViewById(R.id.approve_opinion_tv);
            approveNearTimeTv = itemView.findViewById(R.id.approve_near_time_tv);
            approveDetailTimeTv = itemView.findViewById(R.id.approve_detail_time_tv);
            approveOpinionLl = itemView.findViewById(R.id.approve_opinion_ll);
            mHorizontalScrollView = itemView.findViewById(R.id.horizontal_sv);
            containerLl = itemView.findViewById(R.id.container);
            fileRv = itemView.findViewById(R.id.file_rv);
            // The layout manager is set once per holder so that onBindViewHolder only needs to
            // swap the nested adapter; the file list is laid out vertically and not reversed.
            fileRv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        }
    }

    /**
     * Holder for end rows; its single text view comes from the id system_one_tv in the end layout.
     */
    class EndHolder extends RecyclerView.ViewHolder {
        private TextView endNameTv;

        public EndHolder(@NonNull View itemView) {
            super(itemView);
            endNameTv = itemView.findViewById(R.id.system_one_tv);
        }
    }
}
