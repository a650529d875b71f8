/*
 * Shows AMap POI search results as plain rows and colours every occurrence of the current keyword
 * in each title. updateList replaces the backing list's contents in place and stores the keyword,
 * so the highlighting follows the last call. Tapping a row passes that row's PoiItemV2 to the
 * listener, which may be null.
 */
package com.ixrazo.xlb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.ixrazo.xlb.R;

import java.util.List;

public class SearchPOIContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<PoiItemV2> itemList;
    private OnItemListener onItemListener;
    private String keyWord = "";

    public SearchPOIContentAdapter(Context context,List<PoiItemV2> itemList,OnItemListener onItemListener) {
        this.context = context;
        this.itemList = itemList;
        this.onItemListener = onItemListener;
    }

    @Override
    public int getItemCount() {
        // There is no footer row, so the count equals the list size.
        return itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_point_search_dialog_content_v2,parent,false);
        // Only one view type exists, so every row inflates the same layout.
        return new NormalHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            String name = itemList.get(position).getTitle();
            String address = itemList.get(position).getProvinceName()+itemList.get(position).getCityName()+itemList.get(position).getAdName()+itemList.get(position).getSnippet();

            if(!TextUtils.isEmpty(name)){
                ((NormalHolder) holder).nameTv.setText(changeKeyWord(name));
            }
            if(!TextUtils.isEmpty(address)){
                ((NormalHolder) holder).addressTv.setText(address);
            }

            ((NormalHolder) holder).contentLl.setOnClickListener(view -> {
                if(onItemListener != null){
                    onItemListener.onClickItem(itemList.get(position));
                }
            });
        ((NormalHolder) holder).contentLl.setBackgroundResource(R.color.transparent);
        ((NormalHolder) holder).mark_tv.setVisibility(View.GONE);
    }


    /**
     * The match is case-sensitive through indexOf. For keyword "ab" in "abcab", spans cover [0,2)
     * and [3,5). Each search resumes at endIndex, so matches never overlap: "aa" in "aaa" colours
     * only [0,2).
     */
    private SpannableString changeKeyWord(String originalText) {
        SpannableString spannableString = new SpannableString(originalText);
        // an empty keyword matches at every index without advancing
        if (TextUtils.isEmpty(keyWord)) {
            return spannableString;
        }
        int startIndex = originalText.indexOf(keyWord);

        while (startIndex != -1) {
            int endIndex = startIndex + keyWord.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either
            // edge.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1A6AFF")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = originalText.indexOf(keyWord, endIndex);
        }
        return spannableString;
    }



    /**
     * clear and addAll mutate the list handed to the constructor, so the caller's list changes
     * too. datas must be non-null for addAll. A null or empty keyword disables highlighting
     * through the isEmpty check.
     */
    public void updateList(List<PoiItemV2> datas,String keyWord) {
        this.keyWord = keyWord;
        itemList.clear();
        itemList.addAll(datas);
        notifyDataSetChanged();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLl;
        TextView nameTv;
        TextView mark_tv;
        TextView addressTv;
        ImageView typeIv;

        @SuppressLint("CutPasteId")
        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            nameTv = itemView.findViewById(R.id.poi_point_name_tv);
            mark_tv = itemView.findViewById(R.id.mark_tv);
            addressTv = itemView.findViewById(R.id.poi_point_address_tv);
            typeIv = itemView.findViewById(R.id.type_iv);
        }
    }


    public interface OnItemListener{
        void onClickItem(PoiItemV2 item);
    }

}
