/*
 * Lists store plans in a RecyclerView, followed by one footer row that reports the paging state.
 * The caller supplies the first page and a hasMore flag, then appends later pages with updateList,
 * which stores the flag and rebinds every row. Each data row maps the plan's approval state to a
 * label with a coloured background and its follow state to an icon. It also loads the first
 * attached image with Glide and shows or hides the business name, view marker, follower and follow
 * time. The footer always sits at the last position and uses hasMore, the list size and PAGE_COUNT
 * to pick its state. A delayed main-thread task hides the no-more text and sets fadeTips, which
 * isFadeTips exposes. resetDatas swaps in an empty list and rebinds.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.MapListStorePlanDetail;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class MapListStorePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MapListStorePlanDetail> itemList;
    private OnItemListener onItemListener;

    private int normalType = 0;  //普通布局
    private int footType = 1;  //脚布局
    private boolean hasMore = true; //上拉加载新数据
    private boolean fadeTips = false;  //隐藏提示条
    private int lastVisibleItem;  //最后一个可见的item

    /**
     * Compared with getItemCount, which includes the footer, so the footer appears only from 9
     * entries upward.
     */
    private final int PAGE_COUNT = 10;  //假设每页10条数据

    /**
     * Tied to the main looper, so the delayed footer task runs where view changes are allowed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Called with the position captured when the row was bound.
     */
    public interface OnItemListener {
        void onItem(int position);
    }

    public MapListStorePlanAdapter(Context context, List<MapListStorePlanDetail> itemList, OnItemListener onItemListener, boolean hasMore) {
        this.lastVisibleItem = 0;
        this.context = context;
        this.itemList = itemList;
        this.onItemListener = onItemListener;
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer. An empty list yields 1, and position 0 is then the footer.
        return itemList.size() + 1;
    }

    /**
     * 获取除了脚布局的数据长度
     * */
    public int getRealLastPosition() {
        // Also the footer's index, because data rows fill positions 0 to size-1.
        return itemList.size();
    }

    //判断当前item是否显示脚布局
    @Override
    public int getItemViewType(int position) {
        // Example: 10 entries give a count of 11, so position 10 is the footer and positions 0 to
        // 9 are plans.
        if (position == getItemCount()-1){
            return footType;
        }
        return normalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the holder class, and onBindViewHolder checks it with instanceof.
        if (viewType == normalType)
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_store_plan_content, parent, false));
        else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_search_content_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            itemList.get(position).getId();
            // Every value is read from the entry at this position, so the entry must not be null.
            String state=itemList.get(position).getState();
            String name=itemList.get(position).getName();
            String follow_state=itemList.get(position).getFollow_state();
            String address=itemList.get(position).getAddress();
            String business_plan_name=itemList.get(position).getBusiness_plan_name();
            String follow_by=itemList.get(position).getFollow_by();
            String follow_time=itemList.get(position).getFollow_time();
            List<FileBean> files=itemList.get(position).getFiles();

            // An empty or unlisted state leaves statusTv with the text and background of the
            // holder's previous binding.
            if(!TextUtils.isEmpty(state)) {
                // The constant comes first in each equals call. INIT and FIRST_AUDIT produce the
                // same label and the yellow background.
                if ("INIT_PRE".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("制单");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
                } else if ("INIT".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("待审批");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if ("FIRST_AUDIT".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("待审批");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if ("SECOND_AUDIT".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("审批通过");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                }else if ("REJECT".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("否决");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg);
                }else if ("STORE_BUILD".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("已单签");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                }else if ("STORE_SIGN".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("已双签");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_red_bg);
                }
            }

            // Only FOLLOW, FINISH and CLOSE set an icon. Any other value keeps the icon the reused
            // holder already showed.
            if(!TextUtils.isEmpty(follow_state)) {
                if (follow_state.equals("FOLLOW")) {
                    ((NormalHolder) holder).followStatusIv.setImageResource(R.drawable.follow_status_in_iv);
                } else if (follow_state.equals("FINISH")) {
                    ((NormalHolder) holder).followStatusIv.setImageResource(R.drawable.follow_status_finish_iv);
                } else if (follow_state.equals("CLOSE")) {
                    ((NormalHolder) holder).followStatusIv.setImageResource(R.drawable.follow_status_close_iv);
                }
            }

            // Only the first file's URL is loaded. With no files or an empty URL, the image view
            // keeps the default store drawable set below.
            Glide.with(context).clear(((NormalHolder) holder).storeIv);
            ((NormalHolder) holder).storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img);
            // Only files.get(0) is read, so a null first element would throw here.
            if(files!=null&&!files.isEmpty()) {
                String url = files.get(0).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(context)
                            .load(url)
                            .placeholder(R.drawable.map_marker_detail_erp_store_img)
                            .error(R.drawable.map_marker_detail_erp_store_img)
                            .into(((NormalHolder) holder).storeIv);

                    ((NormalHolder) holder).storeIv.setCornerRadius(16);
                }
            }

            // Empty business plan names hide the view, so a recycled row cannot show the previous
            // plan's name.
            if(!TextUtils.isEmpty(business_plan_name)) {
                ((NormalHolder) holder).businessNameTv.setText(business_plan_name);
                ((NormalHolder) holder).businessNameTv.setVisibility(View.VISIBLE);
            }else{
                ((NormalHolder) holder).businessNameTv.setVisibility(View.GONE);
            }

            // The view marker is shown or hidden from the entry's boolean on every bind, so a
            // reused row never carries over the old visibility.
            if(itemList.get(position).isAllow_look()) {
                ((NormalHolder) holder).lookTv.setVisibility(View.VISIBLE);
            }else{
                ((NormalHolder) holder).lookTv.setVisibility(View.GONE);
            }

            // The follower name is shown with a prefix and hidden when empty.
            if(!TextUtils.isEmpty(follow_by)) {
                ((NormalHolder) holder).followNameTv.setText(String.format("跟进人：%s",follow_by));
                ((NormalHolder) holder).followNameTv.setVisibility(View.VISIBLE);
            }else{
                ((NormalHolder) holder).followNameTv.setVisibility(View.GONE);
            }

            // The follow time follows the same rule: shown with a prefix, hidden when empty.
            if(!TextUtils.isEmpty(follow_time)) {
                ((NormalHolder) holder).followTimeTv.setText(String.format("最近跟进时间：%s",follow_time));
                ((NormalHolder) holder).followTimeTv.setVisibility(View.VISIBLE);
            }else{
                ((NormalHolder) holder).followTimeTv.setVisibility(View.GONE);
            }

            // An empty name or address skips setText, so these views keep the text from the
            // previous binding.
            if(!TextUtils.isEmpty(name))
                ((NormalHolder) holder).nameTv.setText(name);

            if(!TextUtils.isEmpty(address))
                ((NormalHolder) holder).addressTv.setText(address);

            ((NormalHolder) holder).contentLl.setOnClickListener(v -> onItemListener.onItem(position));

        } else if(holder instanceof FootHolder) {
            // The count includes the footer. With 8 plans the count is 9, which is below 10, so
            // the footer is hidden. With 9 plans the count is 10, so it shows.
            if(getItemCount() < PAGE_COUNT){
                ((FootHolder) holder).tips.setVisibility(View.GONE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.GONE);
            }else{
                ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.VISIBLE);
                // hasMore may be true because the delayed task below reset it, even after
                // updateList passed false.
                if (hasMore) {
                    fadeTips = false;
                    if(itemList.size() > 0){
                        ((FootHolder) holder).tips.setText("正在加载更多...");
                    }
                } else {
                    // This branch needs a count of at least 10, so itemList holds at least 9
                    // entries here.
                    if(itemList.size() > 0){
                        ((FootHolder) holder).tips.setText("没有更多数据了");
                        // After 500 ms the footer hides itself, fadeTips becomes true, and hasMore
                        // becomes true again. The next footer bind shows the loading text unless
                        // updateList passes false.
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                ((FootHolder) holder).tips.setVisibility(View.GONE);
                                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.GONE);
                                fadeTips=true;
                                hasMore = true;
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    /**
     * Looks up each row view once, when the holder is created, so binding reuses the references.
     */
    class NormalHolder extends RecyclerView.ViewHolder{

        LinearLayout contentLl;
        TextView statusTv;
        TextView nameTv;
        TextView addressTv;
        TextView businessNameTv;
        TextView lookTv;
        ImageView followStatusIv;
        RadiusImageView storeIv;
        TextView followNameTv;
        TextView followTimeTv;

        public NormalHolder(View itemView) {
            super(itemView);
            contentLl=itemView.findViewById(R.id.content_ll);
            statusTv=itemView.findViewById(R.id.status_tv);
            nameTv=itemView.findViewById(R.id.name_tv);
            addressTv=itemView.findViewById(R.id.address_tv);
            businessNameTv=itemView.findViewById(R.id.business_name_tv);
            lookTv=itemView.findViewById(R.id.look_tv);
            followStatusIv=itemView.findViewById(R.id.follow_status_iv);
            storeIv=itemView.findViewById(R.id.store_iv);
            followNameTv=itemView.findViewById(R.id.follow_name_tv);
            followTimeTv=itemView.findViewById(R.id.follow_time_tv);

        }
    }

    class FootHolder extends RecyclerView.ViewHolder{

        private TextView tips; //显示的提示信息
        private ProgressBar pb_footer_progressBar; //进度条

        public FootHolder(View view) {
            super(view);
            tips = (TextView) view.findViewById(R.id.tv_footer);
            pb_footer_progressBar = (ProgressBar) view.findViewById(R.id.pb_footer_progressBar);
        }
    }

    /**
     * Becomes true only after the delayed no-more task has run. It resets to false whenever the
     * footer binds while hasMore is true.
     */
    public boolean isFadeTips(){
        return fadeTips;
    }

    /**
     * 清空数据
     * */
    public void resetDatas() {
        // Swaps in a new list rather than clearing the old one, and notifies the change.
        itemList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 更新加载新的数据
     * */
    public void updateList(List<MapListStorePlanDetail> list,boolean hasMore) {
        // Entries are appended after the existing ones. A null list adds nothing, but the flag is
        // still stored and every row is rebound.
        if(list != null)
            itemList.addAll(list);

        this.hasMore = hasMore;
        // Rebinding every row also redraws the footer, so it reflects the new hasMore value.
        notifyDataSetChanged();
    }

}
