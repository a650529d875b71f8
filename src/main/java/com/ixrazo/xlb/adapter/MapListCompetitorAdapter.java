/*
 * Shows competitor entries in a RecyclerView, followed by one footer row that reports the paging
 * state. The caller passes the first page and a hasMore flag. Later pages are appended through
 * updateList, which stores the new flag and rebinds every row. Each data row is bound from the
 * entry at the same position. The footer always takes the last position and uses hasMore, the list
 * size and PAGE_COUNT to pick between hidden, loading and no-more states. A delayed task on the
 * main thread hides the no-more footer and sets fadeTips, which callers read through isFadeTips.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.MapListCompetitorDetail;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class MapListCompetitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MapListCompetitorDetail> itemList;
    private OnItemListener onItemListener;

    private int normalType = 0;  //普通布局
    private int footType = 1;  //脚布局
    private boolean hasMore = true; //上拉加载新数据
    private boolean fadeTips = false;  //隐藏提示条
    private int lastVisibleItem;  //最后一个可见的item

    /**
     * Compared against getItemCount, which includes the footer, so the footer only appears once
     * there are at least 9 entries.
     */
    private final int PAGE_COUNT = 10;  //假设每页10条数据

    /**
     * Bound to the main looper, so the delayed footer task runs on the UI thread and may change
     * views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the position that was bound to the tapped row, not one looked up again at click
     * time.
     */
    public interface OnItemListener {
        void onItem(int position);
    }

    public MapListCompetitorAdapter(Context context, List<MapListCompetitorDetail> itemList, OnItemListener onItemListener, boolean hasMore) {
        this.lastVisibleItem = 0;
        this.context = context;
        this.itemList = itemList;
        this.onItemListener = onItemListener;
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still yields 1 and shows the footer
        // alone.
        return itemList.size() + 1;
    }

    /**
     * 获取除了脚布局的数据长度
     * */
    public int getRealLastPosition() {
        // This also equals the footer's position, since data rows fill positions 0 to size-1.
        return itemList.size();
    }

    //判断当前item是否显示脚布局
    @Override
    public int getItemViewType(int position) {
        // Example: 3 entries give a count of 4, so position 3 is the footer and positions 0 to 2
        // are data rows.
        if (position == getItemCount()-1){
            return footType;
        }
        return normalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type chosen here fixes the holder class that onBindViewHolder tests with
        // instanceof.
        if (viewType == normalType)
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_list_competitor_content, parent, false));
        else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_search_content_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            // Each field comes from the entry at this position, so that entry must not be null.
            String name=itemList.get(position).getName();
            String address=itemList.get(position).getAddress();
            String open_date=itemList.get(position).getOpen_date();
            List<FileBean> files=itemList.get(position).getFiles();
            // Only the first file's URL is loaded. With no files, a null entry or an empty URL,
            // any pending load is cleared and the default drawable is shown.
            Glide.with(context).clear(((NormalHolder) holder).storeIv);
            ((NormalHolder) holder).storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img);
            if(files!=null&&!files.isEmpty()) {
                FileBean fileBean=files.get(0);
                if(fileBean!=null) {
                    String url = fileBean.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(context)
                                .load(url)
                                .placeholder(R.drawable.map_marker_detail_erp_store_img)
                                .error(R.drawable.map_marker_detail_erp_store_img)
                                .into(((NormalHolder) holder).storeIv);

                        ((NormalHolder) holder).storeIv.setCornerRadius(16);
                    }
                }
            }

            ((NormalHolder) holder).storeIv.setCornerRadius(16);

            // An empty address hides the view, so a reused row does not keep the previous entry's
            // address.
            if(!TextUtils.isEmpty(address)) {
                ((NormalHolder) holder).addressTv.setText(address);
                ((NormalHolder) holder).addressTv.setVisibility(View.VISIBLE);
            }else{
                ((NormalHolder) holder).addressTv.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(open_date)) {
                ((NormalHolder) holder).openTimeTv.setText(String.format("开业时间：%s",open_date));
                ((NormalHolder) holder).openTimeTv.setVisibility(View.VISIBLE);
            }else{
                ((NormalHolder) holder).openTimeTv.setVisibility(View.GONE);
            }

            // With an empty name, nameTv keeps whatever text the reused holder showed last.
            if(!TextUtils.isEmpty(name))
                ((NormalHolder) holder).nameTv.setText(name);

            ((NormalHolder) holder).contentLl.setOnClickListener(v -> onItemListener.onItem(position));

        } else if(holder instanceof FootHolder) {
            // Counts include the footer. 8 entries give 9, which is below 10, so the tips and
            // progress bar are hidden. 9 entries give 10, so the footer is shown.
            if(getItemCount() < PAGE_COUNT){
                ((FootHolder) holder).tips.setVisibility(View.GONE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.GONE);
            }else{
                ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.VISIBLE);
                // hasMore comes from the constructor, from the last updateList call, or from the
                // delayed task below setting it back to true.
                if (hasMore) {
                    fadeTips = false;
                    if(itemList.size() > 0){
                        ((FootHolder) holder).tips.setText("正在加载更多...");
                    }
                } else {
                    if(itemList.size() > 0){
                        ((FootHolder) holder).tips.setText("没有更多数据了");
                        // After 500 ms the footer hides itself and hasMore returns to true. A
                        // later bind of the footer then shows the loading text unless updateList
                        // passes false again.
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

    class NormalHolder extends RecyclerView.ViewHolder{

        RelativeLayout contentLl;
        RadiusImageView storeIv;
        TextView nameTv;
        TextView addressTv;
        TextView openTimeTv;

        public NormalHolder(View itemView) {
            super(itemView);
            contentLl=itemView.findViewById(R.id.content_ll);
            storeIv=itemView.findViewById(R.id.store_iv);
            nameTv=itemView.findViewById(R.id.name_tv);
            addressTv=itemView.findViewById(R.id.address_tv);
            openTimeTv=itemView.findViewById(R.id.open_time_tv);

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
     * True only after the delayed no-more task has run. It goes back to false when the footer is
     * bound while hasMore is true.
     */
    public boolean isFadeTips(){
        return fadeTips;
    }

    /**
     * 清空数据
     * */
    public void resetDatas() {
        // The list reference is replaced without a change notification. Rows reflect it on the
        // next notifyDataSetChanged, for example from updateList.
        itemList = new ArrayList<>();
    }

    /**
     * 更新加载新的数据
     * */
    public void updateList(List<MapListCompetitorDetail> list,boolean hasMore) {
        // New entries go after the existing ones. A null list adds nothing, but hasMore is still
        // stored and every row is still rebound.
        if(list != null)
            itemList.addAll(list);

        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

}
