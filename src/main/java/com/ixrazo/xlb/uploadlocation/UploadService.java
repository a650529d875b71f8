/*
 * Runs as a started service that periodically takes one location fix and posts it as JSON to a URL
 * supplied by the caller. onStartCommand reads the token, URL and transport list from the intent.
 * It then starts a silent looping MediaPlayer and schedules startLocation on a handler every five
 * minutes. startLocation checks permissions and power-save mode, then registers locationListener
 * with GPS or network. Each fix is shifted by gcj02towgs84, stored in mLongitude and mLatitude,
 * and sent by postHttp on a new thread, which unregisters the listener once the server answers.
 */
package com.ixrazo.xlb.uploadlocation;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.ixrazo.xlb.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadService extends Service {
    private LocationManager mLocationManager;
    private String mToken;
    private String mLongitude;
    private String mLatitude;
    private String postUrl;
    /**
     * Set to true in onCreate and never changed in this class, so startLocation always includes
     * the background-location permission in its check.
     */
    private Boolean versionLargerThen23;
    /**
     * Transport IDs from the TransportArr extra; postHttp joins them with commas, and a null list
     * gives an empty string.
     */
    private ArrayList<String> mTransportArr;
    private MediaPlayer mediaPlayer;
    /**
     * Registered by startLocation and removed by postHttp after a server response; the two
     * provider callbacks only log or do nothing.
     */
    private LocationListener locationListener = new LocationListener() {
        /**
         * 当某个位置提供者被用户关闭时的回调函数
         */
        @Override
        public void onProviderDisabled(String provider) {

        }

        /**
         * 当某个位置提供者被开启时的回调函数
         */
        @Override
        public void onProviderEnabled(String provider) {
            Log.e("code: ", "当前定位提供者" + provider);
        }


        @Override
        public void onLocationChanged(Location location) {
            //如果位置发生更变,更新位置信息
            Log.e("code: ", "获取定位成功");
            if (location != null) {
                // 对获取到的坐标进行坐标系转换后再上传
                mLongitude= String.valueOf(gcj02towgs84(location.getLatitude(), location.getLongitude())[0]);
                mLatitude= String.valueOf(gcj02towgs84(location.getLatitude(), location.getLongitude())[1]);
                // The upload blocks on the network, so it runs off the main thread; every fix that
                // arrives before postHttp removes the listener starts its own thread and request.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        postHttp();
                    }
                }).start();
            }
        }

    };



    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only driven through start requests handled in
        // onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        versionLargerThen23 = true;

        // Foreground status with notification id 1 is requested only on Android O and above; on
        // older versions the service runs as a plain started service.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = createForegroundNotification();
            notification.flags = Notification.FLAG_NO_CLEAR;
            startForeground(1, notification);
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//创建MediaPlayer播放器

        //获取一个实例来管理位置服务
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        //判断服务是否开启，不开启的提示用户开启
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Only a warning: creation continues, and startLocation can still fall back to the
            // network provider.
            Toast.makeText(this, "请打开定位，才可以上传车辆位置", Toast.LENGTH_SHORT).show();
        }

    }

    private void startLocation() {
        //判断是否获取位置权限
        boolean isPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // With the flag always true, isPermission is true only when both fine and background
        // location are denied, so either grant lets the method continue.
        if (versionLargerThen23) {
            isPermission = isPermission && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED;
        }
        if (isPermission) {
            Toast.makeText(this, "请打开定位，才可以上传车辆位置", Toast.LENGTH_LONG).show();
            return;
        }

        //判断是否开启省电模式
        PowerManager powerManger= (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // In power-save mode no updates are requested for this cycle; the handler loop still calls
        // again five minutes later.
        if (powerManger.isPowerSaveMode()) {
            Toast.makeText(this, "请关闭省电模式，才可以上传车辆位置", Toast.LENGTH_LONG).show();
            return;
        }

        //获取可用的位置提供器，优先使用gps
        List<String> providers = mLocationManager.getProviders(true);
        Log.i("提示", "无法获取该设备可用的定位工具"+providers);
        // Updates are requested at most every 3000 ms and 10 m of movement, GPS first and network
        // second; with neither enabled nothing is registered and no upload happens this cycle.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 10, locationListener);
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 10, locationListener);
        } else {
            Log.i("提示", "无法获取该设备可用的定位工具");
        }
    }

    /**
     * WGS84转GCj02
     *
     * @param lat 纬度
     * @param lon 经度
     * @return 转换后的 {经度, 纬度}
     */
    public static double[] gcj02towgs84(double lat, double lon) {
        // Points outside longitude 72.004 to 137.8347 or latitude 0.8293 to 55.8271 come back
        // unchanged but in {lon, lat} order, e.g. lat 48.85, lon 2.35 gives {2.35, 48.85}.
        if (outOfChina(lat, lon)) return new double[]{lon, lat};
        double pi = 3.14159265358979324;
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        // Raw offsets depend on the distance from longitude 105, latitude 35; after scaling they
        // are added to the input below.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // These two lines turn the raw offsets into degrees, dividing by radius terms that vary
        // with latitude through magic and sqrtMagic.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;

        // Longitude comes first in the result, matching how onLocationChanged indexes it.
        return new double[]{mgLon, mgLat};
    }


    private static boolean outOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }


    /**
     * Polynomial plus sine terms in x (longitude minus 105) and y (latitude minus 35); the result
     * is a raw latitude offset that gcj02towgs84 scales into degrees.
     */
    private static double transformLat(double x, double y) {
        double pi = 3.14159265358979324;
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }


    /**
     * Same structure as transformLat with its own coefficients, giving the raw longitude offset.
     */
    private static double transformLon(double x, double y) {
        double pi = 3.14159265358979324;
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Builds the notification passed to startForeground; on Android O and above it first registers
     * the high-importance channel that the builder names by id.
     */
    private Notification createForegroundNotification() {
        String NOTIFICATION_CHANNEL_ID = "NotificationLocationService";

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId =NOTIFICATION_CHANNEL_ID;
            String channelName = "上传车辆定位";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContentTitle("车辆定位上传");//设置通知标题
        notificationBuilder.setContentText("为保持车辆定位上传,请勿关闭此服务");//设置通知内容
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        notificationBuilder.setWhen(System.currentTimeMillis()); //设置发送时间

        Notification notification = notificationBuilder.build(); //构建成Notification对象

        return notification;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart with a null intent returns at once. Otherwise extras are reread on every start;
        // a missing TransportArr is null, which ArrayList2String turns into "".
        if (intent == null) {
            return Service.START_STICKY;
        }
        mToken = intent.getStringExtra("UserToken");
        postUrl = intent.getStringExtra("PostUrl");
        mTransportArr = intent.getStringArrayListExtra("TransportArr");

        // The Handler binds to the calling thread's looper, the main thread for onStartCommand, so
        // startLocation and its Toasts run there. The first run comes after 2000 ms, then every 5
        // * 60 * 1000 = 300000 ms; each start with an intent schedules one more such loop.
        Handler mHandler = new Handler();
        // 每隔5 min执行一次
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLocation();
                Log.e("code: ","=======播放成功========++++++++++++++");

                // Reposting the same Runnable keeps the loop going; nothing in this class stops
                // it.
                mHandler.postDelayed(this, 5 * 60 * 1000);
            }
        }, 2000);
        try {
            // Plays a bundled asset in a loop at volume 0, so nothing is heard; any exception,
            // such as a missing asset or setting a data source on a player already set up by an
            // earlier start, is caught and only printed.
            AssetFileDescriptor aFile = getAssets().openFd("foremusic.aac");//通过MediaPlayer的播放 进行资源引用
            mediaPlayer.setVolume(0f,0f);
            mediaPlayer.setLooping(true);//循环播放
            mediaPlayer.setDataSource(aFile.getFileDescriptor(),aFile.getStartOffset(),aFile.getLength());//设置播放器的音频来源
            mediaPlayer.prepare();//开始预加载资源
            mediaPlayer.start();//播放
        } catch (Exception e) {
            e.printStackTrace();
        }
         // START_STICKY asks the system to recreate the service after it is killed; such a restart
         // arrives with the null intent handled above.
         return Service.START_STICKY;

    }

    /**
     * Posts the latest mLatitude, mLongitude and joined transport IDs as JSON with the token in an
     * Access-Token header; it runs on the thread started in onLocationChanged and reads fields
     * written on the main thread.
     */
    private void postHttp() {

        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("latitude", mLatitude);
            jsonObject.put("longitude", mLongitude);
            // Coordinates go out as strings, in the form onLocationChanged stored them.
            jsonObject.put("transport_order_fids", ArrayList2String(mTransportArr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("请求参数",jsonObject.toString());
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request.Builder builder1 = new Request.Builder();
        builder1.url(postUrl);
        builder1.addHeader("Access-Token", mToken);
        builder1.addHeader("Content-Type", "application/json");
        builder1.post(body);
        Request request1 = builder1.build();

        try {
            // execute blocks until the server answers. The listener is removed after a response of
            // any status; an IOException skips removeUpdates, so the next fix triggers another
            // attempt.
            Response response = client.newCall(request1).execute();
            Log.d("sample-host.example", response.body().string());
            mLocationManager.removeUpdates(locationListener);
            response.body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins with commas: ["a", "b"] builds "a,b," and the substring drops the trailing comma to
     * give "a,b"; null or empty gives "".
     */
    public String ArrayList2String(ArrayList<String> arraylist) {
        String result = "";
        if (arraylist != null && arraylist.size() > 0) {
            for (String in : arraylist
            ) {
                result += (in + ",");
            }
            return result.substring(0, result.length() - 1);
        } else
            return "";

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only prints a marker to standard output.
        System.out.print("=======服务被注销========++++++++++++++");
    }

}
