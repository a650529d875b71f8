/*
 * Shows either a video or a swipeable set of images handed over in the launching intent, and saves
 * the item on screen when the save button is tapped. init reads the intent extras and starts the
 * ExoPlayer when a video is flagged. It then switches to the ViewPager whenever image URLs are
 * present, wiring a page listener that keeps imagePosition and the counter text in step. onClick
 * uses imagePosition to save the current image through Glide and DownloadPhotoUtil. Without an
 * image list, it registers a lifecycle observer that runs the video download on a single
 * background thread. The player is paused on stop, resumed on start and released on destroy.
 */
package com.ixrazo.xlb.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.utils.DownloadPhotoUtil;
import com.ixrazo.xlb.widget.HackyViewPager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.quaderel.mvplibrary.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageShowActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    ViewPager mViewPager;
    private int imagePosition;
    private  int total;
    /**
     * init replaces this list with the intent extra, which is null when the extra is missing;
     * onClick relies on that null to pick the video download instead of an image.
     */
    private List<String> imgUrls = new ArrayList<>(); //图片的地址
    private TextView numberTv;
    private String videoUrl;
    private boolean videoFlag;
    private PlayerView videoView;
    private ExoPlayer player;
    /**
     * One worker thread, so video downloads run one after another in submission order; onDestroy
     * shuts it down.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor(); // 用于管理线程
    /**
     * Only the latest submission is kept, so onStop can cancel just that task.
     */
    private Future<?> taskFuture; // 存储后台任务的 Future 对象
    private LifecycleObserver downloadObserver;
    private static final int PERMISSION_REQUEST_CODE = 1; // 权限请求码

    private File downloadFile;

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }


    private void init() {
        mViewPager = (HackyViewPager) findViewById(R.id.iv_photo);
        numberTv = (TextView) findViewById(R.id.number_tv);
        videoView = (PlayerView) findViewById(R.id.videoView);
        // The player is built even when no video is shown, so onDestroy always has a player to
        // release.
        player = new ExoPlayer.Builder(this).build();
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.save_tv).setOnClickListener(this);
        Intent intent = getIntent();
        // Zero-based index into imgUrls; onPageSelected keeps it current and the save button reads
        // it.
        imagePosition = intent.getIntExtra("position",0);
        videoUrl = intent.getStringExtra("videoUrl");
        videoFlag = intent.getBooleanExtra("videoFlag",false);
        imgUrls = intent.getStringArrayListExtra("imgUrls");
        if(videoFlag) {//开启了视频播放
            Log.i("TAG", "-----------videoUrl-------------------" +videoUrl);
            // The video is only set up when the flag is on and the URL is non-empty; otherwise the
            // visibility from the layout stays.
            if (!TextUtils.isEmpty(videoUrl)) {
                videoView.setPlayer(player);
                // 使用现成的视频文件路径
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
                player.setMediaItem(mediaItem);
                player.prepare();
                player.play();
                mViewPager.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the video block, so when both a video and images arrive, the pager is shown
        // and the video view hidden.
        if (imgUrls!=null&&! imgUrls.isEmpty()){
            Log.i("TAG", "-----------imgUrls-------size------------" +imgUrls.size());
            mViewPager.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            mViewPager.setAdapter(new SamplePagerAdapter());
            mViewPager.setCurrentItem(imagePosition);
            // The counter appears only for two or more images, and total is set only here; for
            // example position 2 with 5 images shows "3/5".
            if (imgUrls.size()>1) {
                total = imgUrls.size();
                // Clamps the first counter text when the position lies past the list: with 3
                // images, position 5 shows "3/3".
                if (imagePosition > imgUrls.size()) {
                    numberTv.setText(total + "/" +total );
                }else {
                    numberTv.setText((imagePosition + 1) + "/" + total);
                }
                numberTv.setVisibility(View.VISIBLE);
            } else {
                numberTv.setVisibility(View.GONE);
            }

            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    imagePosition = position;
                    Log.i("TAG", "imagePosition: ---" + "onPageSelected" + "--" + imagePosition);
                    // The page index is zero-based, so page 0 shows "1/total".
                    numberTv.setText((position + 1) + "/" + total);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
        }
    }

    /**
     * 设置各个控件的点击监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_ll) {
            finish();
        }
        if (view.getId() == R.id.save_tv) {
            // A non-null list means image mode, so the current page's URL is saved; otherwise the
            // video URL is downloaded.
            if (imgUrls != null) {
                downloadImage(imgUrls.get(imagePosition));
            }else {
                // 加载 MP4 到内部存储
                downloadMP4(videoUrl);

            }
        }

    }
    /**
     * 保存图片到本地
     * @param imageUrl
     */
    private void  downloadImage(String imageUrl) {
        // Glide decodes the URL to a bitmap and calls onResourceReady on the main thread, then the
        // bitmap goes to DownloadPhotoUtil.requestPermission for saving.
        Glide.with(ImageShowActivity.this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // 保存图片到本地
                        DownloadPhotoUtil.requestPermission(ImageShowActivity.this,bitmap);

                    }
                });
    }
    /**
     * 保存视频到本地
     * @param videoUrl
     */
    private void  downloadMP4(String videoUrl) {
        // 绑定到当前 Activity 的生命周期
        if (downloadObserver != null) {
            // Drops the observer from an earlier tap so only one observer reacts to later start
            // and stop events.
            getLifecycle().removeObserver(downloadObserver);
        }
        downloadObserver = new LifecycleObserver() {
            // An observer added while the activity is already started gets ON_START at once, so a
            // tap starts the download immediately. Each tap replaces the previous observer, and
            // the current one submits again on every later start.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void onStart() {
                // 开始任务
                taskFuture = executor.submit(() -> {
                    try {
                        // Runs on the executor thread; exceptions thrown from this call are caught
                        // below and only logged.
                        DownloadPhotoUtil.requestPermissionMP4(ImageShowActivity.this, videoUrl, new DownloadPhotoUtil.DownloadListener() {
                            @Override
                            public void onProgress(int downloaded, int total) {
                                Log.e("onProgress", "downloadedBytes" + downloaded);
                            }

                            // The Toast is posted to the main looper so it is shown on the UI
                            // thread whichever thread calls onComplete.
                            @Override
                            public void onComplete(String filePath) {
                                // 下载完成后，回到主线程
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    // 在这里更新 UI
                                    Toast.makeText(ImageShowActivity.this, "下载成功：" + filePath, Toast.LENGTH_LONG).show();
                                });
                            }

                            @Override
                            public void onError(String errorMessage) {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                });
                            }
                        });
                    } catch (Exception e) {
                        Log.e("ImageShowActivity", "Error: " + e.getMessage());
                    }
                });
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void onStop() {
                // 取消任务
                if (taskFuture != null && !taskFuture.isDone()) {
                    taskFuture.cancel(true); // 取消后台线程中的任务
                }
            }
        };
        getLifecycle().addObserver(downloadObserver);
    }    /**
     * 适配器
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The adapter is only attached when imgUrls is non-empty, so this count is at least
            // one.
            return imgUrls.size();
        }

        @Override
        public View instantiateItem(final ViewGroup container, int position) {
            final PhotoView photoView = new PhotoView(container.getContext());
            // Each page gets its own PhotoView and attacher; update is called after Picasso
            // finishes so the zoom handling matches the loaded image.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);

            //用Picasso来加载图片
            Picasso.with(container.getContext()).load(imgUrls.get(position)).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    attacher.update();
                }

                @Override
                public void onError() {

                }
            });

            // The view itself is the page key: it is added here, compared by identity in
            // isViewFromObject and removed in destroyItem.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop: playback resumes whenever the activity becomes visible again.
        if (player != null) {
            player.play();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is only paused here and plays again in onStart; it is released in onDestroy.
        if (player != null) {
            player.pause();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止线程池
        executor.shutdown();
        if (player != null) {
            // 释放资源
            player.release();
        }

    }



}
