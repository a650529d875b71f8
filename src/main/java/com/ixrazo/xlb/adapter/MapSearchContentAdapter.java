/*
 * Shows map search results, each with an icon chosen from its type and state, a name in which
 * every occurrence of the current search keyword is colored, and an address. updateList stores the
 * keyword, copies the new results into the held list and redraws. setItemList instead swaps the
 * list reference without redrawing. Icons for storePlan, businessPlan, erpStore and storeSite come
 * from bundled drawables, while any other type loads its URL through Glide. Row taps report the
 * position to OnItemListener.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.SearchContentDetail;

import java.util.List;

public class MapSearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<SearchContentDetail> itemList;
    private OnItemListener onItemListener;
    /**
     * Text to highlight in names; when it is empty, no highlighting is done.
     */
    private String keyWord = "";

    public MapSearchContentAdapter(Context context, List<SearchContentDetail> itemList, OnItemListener onItemListener) {
        this.context = context;
        this.itemList =itemList;
        this.onItemListener =onItemListener;
    }

    /**
     * list------get set
     * @return
     */
    public List<SearchContentDetail> getItemList(){
        return itemList;
    }
    /**
     * Replaces the reference without notifying, so the caller must trigger a refresh for the
     * change to appear.
     */
    public void setItemList(List<SearchContentDetail> list){
        this.itemList =list;
    }

    /**
     * 获取条目个数
     * @return
     */
    @Override
    public int getItemCount() {
        return itemList.size();
    }


    /**
     * 视图创建
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_search_v2_content, parent, false);
        return new NormalHolder(viewItem);
    }

    /**
     * 数据绑定
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Before choosing an icon, bind resets the icon view: it cancels any pending Glide load
        // and restores the background and scale type captured in NormalHolder. This is needed
        // because only the URL branch below changes those values. Bind then fills the name and
        // address.
        String name = itemList.get(position).getName();
        String address = itemList.get(position).getAddress();
        String type = itemList.get(position).getType();
        String state = itemList.get(position).getState();
        String url = itemList.get(position).getUrl();

        //按类型和状态选择图标
        Glide.with(context).clear(((NormalHolder) holder).typeIv);
        ((NormalHolder) holder).typeIv.setBackground(((NormalHolder) holder).defaultBg);
        ((NormalHolder) holder).typeIv.setScaleType(((NormalHolder) holder).defaultScaleType);
        if (!TextUtils.isEmpty(type)){
            // For storePlan, INIT and FIRST_AUDIT share one marker, SECOND_AUDIT and STORE_BUILD
            // share another, and any other non-empty state takes the fallback marker; an empty
            // state skips setting an image.
            if ("storePlan".equals(type)){
                if (!TextUtils.isEmpty(state)){
                    if ("INIT_PRE".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_two_iv);
                    }else if ("INIT".equals(state) || "FIRST_AUDIT".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_four_iv);
                    }else if ("SECOND_AUDIT".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_three_iv);
                    }else if ("STORE_BUILD".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_three_iv);
                    }else if ("STORE_SIGN".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_one_iv);
                    }else {
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_five_iv);
                    }
                }
            }else if ("businessPlan".equals(type)){
                // Same shape as storePlan but with the business markers: INIT_PRE, INIT or
                // FIRST_AUDIT, and SECOND_AUDIT each have one, and every other non-empty state
                // takes the remaining marker.
                if (!TextUtils.isEmpty(state)){
                    if ("INIT_PRE".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_business_marker_one_iv);
                    }else if ("INIT".equals(state) || "FIRST_AUDIT".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_business_marker_three_iv);
                    }else if ("SECOND_AUDIT".equals(state)){
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_business_marker_four_iv);
                    }else {
                        ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_business_marker_two_iv);
                    }
                }
            }else if ("erpStore".equals(type)){
                ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_one_iv);
            }else if ("storeSite".equals(type)){
                // resId stays 0 when the state matches no case, and setImageResource(0) leaves the
                // view with no image. For example, PENDING_FIRST_AUDIT maps to the same marker as
                // INIT.
                int resId = 0;
                // A missing state is switched on as an empty one, so it gets no drawable either.
                switch (state == null ? "" : state){
                    case "OPENED":
                    case "STORE_DOUBLE_SIGNED":
                        resId = R.drawable.map_marker_three_iv;
                        break;
                    case "FIRST_AUDIT":
                    case "STORE_SIGNED":
                        resId = R.drawable.map_marker_two_iv;
                        break;
                    case "INIT":
                    case "PENDING_FIRST_AUDIT":
                        resId = R.drawable.map_marker_four_iv;
                        break;
                    case "TERMINATED":
                    case "CLOSED":
                        resId = R.drawable.map_marker_five_iv;
                        break;
                    case "SECOND_AUDIT":
                    case "PENDING_CONSTRUCTION":
                    case "PENDING_SECOND_AUDIT":
                        resId = R.drawable.map_marker_six_iv;
                        break;
                    case "CONSTRUCTING":
                    case "COMPLETE_CONSTRUCT":
                        resId = R.drawable.map_marker_seven_iv;
                        break;
                }
                ((NormalHolder) holder).typeIv.setImageResource(resId);
            }else {
                // Any other type is treated as a brand icon. With a URL it gets the frame
                // background, stretches to fit and loads through Glide, with both the original and
                // the resized image cached on disk; without a URL it shows the default brand
                // marker.
                if (!TextUtils.isEmpty(url)){
                    ((NormalHolder) holder).typeIv.setBackgroundResource(R.drawable.map_maker_url_default_bg);
                    ((NormalHolder) holder).typeIv.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.map_maker_url_default)
                            .error(R.drawable.map_maker_url_default)
                            .into(((NormalHolder) holder).typeIv);
                }else{
                    ((NormalHolder) holder).typeIv.setImageResource(R.drawable.map_marker_brand_default);
                }
            }
        }

        // Names pass through changeKeyWord so that matches are colored. Null or empty names are
        // set to empty text so that a recycled row's old name does not remain; the address below
        // follows the same rule.
        if (!TextUtils.isEmpty(name)){
            ((NormalHolder) holder).nameTv.setText(changeKeyWord(name));
        }else {
            ((NormalHolder) holder).nameTv.setText("");
        }

        if (!TextUtils.isEmpty(address)){
            ((NormalHolder) holder).addressTv.setText(address);
        }else {
            ((NormalHolder) holder).addressTv.setText("");
        }

        ((NormalHolder) holder).contentLl.setOnClickListener(v -> {
            //回调
            onItemListener.onItem(position);
        });
    }

    /**
     * 关键词变色
     * @param content
     * @return
     */
    private SpannableString changeKeyWord(String content) {
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(keyWord)) {
            return spannableString;
        }
        // Matching is case-sensitive and non-overlapping, because each search restarts at the end
        // of the last match. For content abcab and keyword ab, spans cover 0 to 2 and 3 to 5, and
        // the third search from 5 returns -1; for aaa and aa, only 0 to 2 is colored.
        int location = -1;
        location = content.indexOf(keyWord);
        while (location != -1) {
            int end = location + keyWord.length();
            // A new span object is made for each match, because setting the same span instance
            // again would move it rather than add a second one.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1A6AFF"));
            spannableString.setSpan(colorSpan, location, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            location = content.indexOf(keyWord, end);
        }
        return spannableString;
    }

    // 适配器对外提供的 更新数据源的方法
    public void updateList(List<SearchContentDetail> list, String key){
        // The keyword is stored before the refresh so that the rebinding rows highlight with it.
        keyWord = key;
        // Copies into the held list instead of replacing it, so a reference to that list obtained
        // elsewhere, such as from getItemList, sees the new results; a null list just leaves it
        // empty.
        if(itemList != null){
            itemList.clear();
        }
        if(list != null){
            itemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 子项类
     */
    class NormalHolder extends RecyclerView.ViewHolder{
        LinearLayout contentLl;
        TextView nameTv,addressTv;
        ImageView typeIv;
        /**
         * Background and scale type as inflated from the layout, kept so that each bind can undo
         * what the URL branch changes.
         */
        Drawable defaultBg;
        ImageView.ScaleType defaultScaleType;
        public NormalHolder(View itemView) {
            super(itemView);
            contentLl =itemView.findViewById(R.id.content_ll);
            nameTv =itemView.findViewById(R.id.name_tv);
            addressTv =itemView.findViewById(R.id.address_tv);
            typeIv =itemView.findViewById(R.id.type_iv);
            defaultBg =typeIv.getBackground();
            defaultScaleType =typeIv.getScaleType();
        }
    }

    /**
     * 条目点击监听
     */
    public interface OnItemListener{
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItem(int position);
    }

}
