/*
 * Lists FileBean entries, each with an icon chosen from the category ViewUtils.fileFormat returns
 * for its suffix, and its name decoded by FileNameUtils when encoded. Tapping a row recomputes the
 * category. Pictures open in ImageShowActivity as a one-item URL list, and videos open there with
 * a video flag. Any other category is sent as an ACTION_VIEW intent on the URL. An empty URL or a
 * missing handling app shows a short toast instead of opening anything.
 */
package com.ixrazo.xlb.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.map.ImageShowActivity;
import com.ixrazo.xlb.utils.FileNameUtils;
import com.ixrazo.xlb.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    private List<FileBean> mFileBeans;
    private Context mContext;
    /**
     * Written on every bind with the latest row's category; the click handler uses its own local
     * value instead.
     */
    private String fileFormat;

    /**
     * Keeps the caller's list, so changes to it appear after the caller notifies the adapter.
     */
    public FileAdapter(Context context, List<FileBean> fileBeans) {
        this.mContext = context;
        this.mFileBeans=fileBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_plan_detail_landlord_file_content, parent, false);
        //实例化ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        //返回ViewHolder
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        String suffix_type = mFileBeans.get(position).getSuffix_type();
        String name = mFileBeans.get(position).getName();
        String url = mFileBeans.get(position).getUrl();
        String ref_img = mFileBeans.get(position).getRef_img();
        String transform_url = mFileBeans.get(position).getTransform_url();
        Log.i("TAG", "---Suffix_type----"+suffix_type+"--mFileBeans.get(position)----"+ mFileBeans.get(position));
        Log.i("TAG", "---Suffix_type----"+suffix_type+"--name----"+name);
        Log.i("TAG", "---Suffix_type----"+suffix_type+"--url----"+url);

        // Known categories map to their own icons; an empty suffix or any unrecognized category
        // gets the unknown-file icon.
        if (!TextUtils.isEmpty(suffix_type)) {
            fileFormat = ViewUtils.fileFormat(suffix_type);
            if ("picture".equals(fileFormat)) {
                holder.fileIv.setImageResource(R.drawable.file_pic_iv);
            } else if ("video".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_vido_iv);
            } else if ("audio".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_music);
            } else if ("pdf".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_pdf_iv);
            } else if ("ppt".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_ppt_iv);
            } else if ("word".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_word_iv);
            } else if ("excel".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_excel_iv);
            } else {
                holder.fileIv.setImageResource(R.drawable.file_unknown_iv);
            }
        } else {
            holder.fileIv.setImageResource(R.drawable.file_unknown_iv);
        }
        // An empty name leaves the text view unchanged.
        if (!TextUtils.isEmpty(name)) {
            Log.i("TAG", "----------------fileName---------------------------" + name);
            // Only names that FileNameUtils recognizes as encoded are decoded; others are shown as
            // they are.
            if (FileNameUtils.isEncodedFileName(name)) {
                name = FileNameUtils.decodeFileName(name);
            }
            Log.i("TAG", "----------------fileNameEncode---------------------------" + name);
            holder.fileNameTv.setText(name);
        }
        // position is captured at bind time, so the click reads the bean at that index when
        // tapped.
        holder.contentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The category comes from the bean's suffix at click time, not from the icon
                 // chosen at bind.
                 String fileFormat = ViewUtils.fileFormat(mFileBeans.get(position).getSuffix_type());
                if ("picture".equals(fileFormat)) {
                    if (!TextUtils.isEmpty(url)){
                        // The viewer gets a list of exactly one URL under "imgUrls".
                        List<String> imgUrls = new ArrayList<>();
                        imgUrls.add(url);
                        Intent intent=new Intent(mContext, ImageShowActivity.class);
                        intent.putStringArrayListExtra("imgUrls",(ArrayList<String>)imgUrls);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext,"图片地址为空，无法打开", Toast.LENGTH_SHORT).show();
                    }
                } else if ("video".equals(fileFormat)){
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent=new Intent(mContext, ImageShowActivity.class);
                        // Videos use the same viewer, switched by "videoFlag" with the address
                        // under "videoUrl".
                        intent.putExtra("videoFlag", true);
                        intent.putExtra("videoUrl", url);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext,"视频地址为空，无法打开", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Every category other than picture and video, the unknown one included, goes
                    // to whatever app handles the URL.
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets mContext start the intent even when it is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, "没有可用的浏览器应用", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext,"无效的链接", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFileBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView fileIv;
        private TextView fileNameTv;
        private LinearLayout contentLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            fileIv = itemView.findViewById(R.id.file_iv);
            fileNameTv = itemView.findViewById(R.id.file_name_tv);
        }
    }
}
