/*
 * Downloads an APK in a foreground Android service and can resume a partial download after an
 * interruption. It keeps a JSON side file holding the version, URL and byte counts, and reports
 * progress both in a notification and as a React Native "downloadProgress" event. A start intent
 * calls startForeground and then startDownload, which runs on its own thread. That thread sends a
 * HEAD request to get the size and version, compares them with the saved progress, then issues a
 * GET (ranged when resuming) and copies the body to disk. One of the three terminal handlers then
 * clears the shared isDownloading flag and stops the service. The shouldStop flag is set by the
 * stop action or by onDestroy and is polled by the copy loop.
 */
package com.ixrazo.xlb.updatemanage

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.ReactNativeBlobUtil.Utils.FileProvider
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixrazo.xlb.R

import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

/**
 * A started-only service that does the whole download on a worker thread; the service ends through
 * stopSelf, called from the stop action or from one of the completion, failure or cancel handlers.
 */
class DownloadService : Service() {

    companion object {
        const val ACTION_START_DOWNLOAD = "com.ixrazo.xlb.START_DOWNLOAD"
        const val ACTION_STOP_DOWNLOAD = "com.ixrazo.xlb.STOP_DOWNLOAD"
        const val EXTRA_DOWNLOAD_URL = "download_url"
        const val CHANNEL_ID = "apk_download_channel"
        const val NOTIFICATION_ID = 1001
        const val TAG = "DownloadService"

        // 静态标志位，表示是否正在下载
        @Volatile
        private var isDownloading = false

        /**
         * Exposes the companion-level flag to other code in the process; it is set by the worker
         * thread and cleared by every terminal handler and by onDestroy.
         */
        fun isDownloading(): Boolean = isDownloading
    }

    /**
     * One client serves both the HEAD and GET requests; a read that stalls past 30 seconds throws
     * inside the copy loop and lands in startDownload's catch branch, which records partial
     * progress.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Replaced by each start intent; besides building both requests, it is written into the info
     * file so a later resume can detect a changed URL.
     */
    private var apkDownloadUrl: String = ""
    /**
     * Both files get fixed names in onCreate, so a partial APK and its progress record survive
     * across separate runs of the service.
     */
    private lateinit var outputFile: File
    private lateinit var infoFile: File
    private var notificationManager: NotificationManager? = null
    /**
     * Reset to false when the worker thread begins and checked once for every buffer read.
     */
    private var shouldStop = false

    // 数据类
    data class ApkInfo(
        val version: String,
        val fileSize: Long,
        val ignored: Boolean
    )

    // 下载进度数据类
    data class DownloadProgress(
        val version: String,           // 版本号
        val totalSize: Long,           // 远程总大小
        val downloadedSize: Long,      // 已下载大小
        val downloadUrl: String,       // 下载URL
        val lastUpdateTime: Long       // 最后更新时间
    )

    override fun onCreate() {
        super.onCreate()
        /**
         * Both paths sit in the app-specific external Downloads directory, and they are assigned
         * before any onStartCommand can use them.
         */
        outputFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "xlb-prod.apk")
        infoFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk_version.json")
        createNotificationChannel()
    }

    /**
     * A null intent, or any action other than the two handled here, does nothing and returns
     * START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_DOWNLOAD -> {
                apkDownloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL) ?: ""
                // A start without a URL stops at once, before the service is ever promoted to the
                // foreground.
                if (apkDownloadUrl.isEmpty()) {
                    stopSelf()
                    return START_NOT_STICKY
                }

                // 检查是否正在下载
                if (isDownloading) {
                    Log.d(TAG, "Already downloading")
                    return START_NOT_STICKY
                }

                // 启动前台服务
                startForeground(NOTIFICATION_ID, createNotification(0, 0.0))

                // 开始下载
                startDownload()
            }
            ACTION_STOP_DOWNLOAD -> {
                // The worker thread notices the flag on its next buffer, saves the bytes written
                // so far and takes the cancel path.
                shouldStop = true
                stopSelf()
                return START_NOT_STICKY
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting shouldStop here makes a still-running worker thread exit at its next read;
        // isDownloading is cleared so that a later start is not rejected.
        shouldStop = true
        isDownloading = false
        Log.d(TAG, "Service destroyed")
    }

    /**
     * Binding is not supported; the service is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * On Android O and later, a low-importance channel must exist before notifying; the manager is
     * fetched on both branches because the update and cancel calls rely on it.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "APK下载",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "显示APK下载进度"
                setShowBadge(false)
            }
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager?.createNotificationChannel(channel)
        } else {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }

    /**
     * Below 100% the notification is ongoing and shows a determinate bar. At 100% or more it drops
     * the bar, becomes auto-cancel, and tapping it opens the package installer for outputFile
     * through a content URI. setOnlyAlertOnce keeps repeated updates from alerting again.
     */
    private fun createNotification(progress: Int, totalSizeMB: Double): Notification {
        val context = this
        // For example, progress 42 with 25.37 gives "正在下载 42% (25.37MB)"; any value of 100 or more
        // shows the finished text instead.
        val statusText = if (progress < 100) {
            "正在下载 $progress% (${totalSizeMB}MB)"
        } else {
            "下载完成，点击安装"
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("新版本下载")
            .setContentText(statusText)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(progress < 100)
            .setAutoCancel(progress >= 100)
            .setOnlyAlertOnce(true)

        // 只在下载中显示进度
        if (progress < 100) {
            builder.setProgress(100, progress, false)
        } else {
            // 下载完成，移除进度条，点击安装
            builder.setProgress(0, 0, false)
            // 点击通知时打开安装界面
            val installIntent = Intent(Intent.ACTION_VIEW)
            // The authority is built from the package name, and the URI comes from the
            // FileProvider class of ReactNativeBlobUtil.
            val authority = context.packageName + ".fileprovider"
            val apkUri = FileProvider.getUriForFile(context, authority, outputFile)
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            // The read grant lets the installer activity open the content URI; NEW_TASK is added
            // because the intent is started from outside an activity.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, installIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.setContentIntent(pendingIntent)
        }


        return builder.build()
    }

    private fun updateNotification(progress: Int, totalSizeMB: Double) {
        val notification = createNotification(progress, totalSizeMB)
        // Reusing NOTIFICATION_ID replaces the foreground notification instead of adding a second
        // one.
        notificationManager?.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Emits only when UpdateModule holds a context with an active React instance; otherwise the
     * event is dropped. Errors are logged and swallowed so that progress reporting never aborts
     * the download.
     */
    private fun sendProgressEvent(progress: Int, totalSizeMB: Double) {
        try {
            val reactContext = UpdateModule.reactContextRef
            if (reactContext == null) {
                Log.d(TAG, "ReactContext not available")
                return
            }

            if (!reactContext.hasActiveReactInstance()) {
                Log.d(TAG, "No active React instance")
                return
            }

            val emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            if (emitter != null) {
                val eventData = Arguments.createMap()
                eventData.putInt("progress", progress)
                eventData.putDouble("totalSize", totalSizeMB)
                emitter.emit("downloadProgress", eventData)
                Log.d(TAG, "Progress event sent: $progress%")
            }
        } catch (e: Exception) {
            Log.e(TAG, "sendProgressEvent error: $e")
        }
    }

    /**
     * Reads the version from the x-oss-meta-version header and the size from Content-Length. A
     * non-success status or any exception gives size 0, which startDownload treats as failure.
     */
    private fun getRemoteApkInfo(): ApkInfo {
        return try {
            // The timestamp query parameter and the no-cache headers keep an intermediate cache
            // from answering with stale metadata.
            val finalUrl = "$apkDownloadUrl?_t=${System.currentTimeMillis()}"

            val request = Request.Builder()
                .url(finalUrl)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Pragma", "no-cache")
                .head()
                .build()

            val response = client.newCall(request).execute()

            if (!response.isSuccessful) {
                response.close()
                ApkInfo("", 0, true)
            } else {
                val version = response.header("x-oss-meta-version") ?: ""
                // A missing or non-numeric Content-Length becomes 0, which also fails the
                // download.
                val fileSize = response.header("Content-Length")?.toLongOrNull() ?: 0L
                val ignoredValue = response.header("x-oss-meta-ignored")
                // Only the exact lowercase string "true" counts as set.
                val ignored = ignoredValue == "true"
                response.close()
                ApkInfo(version, fileSize, ignored)
            }
        } catch (e: Exception) {
            Log.e(TAG, "getRemoteApkInfo error $e")
            ApkInfo("", 0, true)
        }
    }

    /**
     * Returns null both when no file exists and when the file cannot be parsed, so a corrupt
     * record is treated like no record.
     */
    private fun getSavedDownloadInfo(): JSONObject? {
        return try {
            if (!infoFile.exists()) {
                null
            } else {
                val content = infoFile.readText()
                JSONObject(content)
            }
        } catch (e: Exception) {
            Log.e(TAG, "getSavedDownloadInfo error: $e")
            null
        }
    }

    /**
     * Each call rewrites the whole file as pretty-printed JSON. It always stores the current
     * apkDownloadUrl, and it stamps downloadTime with the moment of this save, which is read back
     * as lastUpdateTime.
     */
    private fun saveDownloadInfo(
        version: String?,
        totalSize: Long = 0,
        downloadedSize: Long = 0,
        isComplete: Boolean = false
    ) {
        try {
            val info = JSONObject().apply {
                put("version", version ?: "")
                put("downloadTime", System.currentTimeMillis())
                put("fileName", "xlb-prod.apk")
                put("totalSize", totalSize)
                put("downloadedSize", downloadedSize)
                put("downloadUrl", apkDownloadUrl)
                put("isComplete", isComplete)
            }

            FileWriter(infoFile).use { writer ->
                writer.write(info.toString(2))
            }

            Log.d(TAG, "Download info saved: version=$version, downloaded=$downloadedSize/$totalSize, complete=$isComplete")
        } catch (e: Exception) {
            Log.e(TAG, "Error saving download info: $e")
        }
    }

    /**
     * Keys missing from the JSON fall back to 0 or an empty string, so an incomplete record fails
     * the version and URL checks.
     */
    private fun getSavedDownloadProgress(): DownloadProgress? {
        return try {
            val info = getSavedDownloadInfo() ?: return null
            DownloadProgress(
                version = info.optString("version", ""),
                totalSize = info.optLong("totalSize", 0),
                downloadedSize = info.optLong("downloadedSize", 0),
                downloadUrl = info.optString("downloadUrl", ""),
                lastUpdateTime = info.optLong("downloadTime", 0)
            )
        } catch (e: Exception) {
            Log.e(TAG, "getSavedDownloadProgress error: $e")
            null
        }
    }

    /**
     * Removing both files forces the next attempt to start from byte 0; the results of delete are
     * ignored.
     */
    private fun clearFile() {
        try {
            if (outputFile.exists()) {
                outputFile.delete()
            }
            if (infoFile.exists()) {
                infoFile.delete()
            }
        } catch (e: Exception) {
            Log.e(TAG, "clearFile error $e")
        }
    }

    private fun startDownload() {
        Thread {
            try {
                isDownloading = true
                shouldStop = false

                // 确保目录存在
                outputFile.parentFile?.mkdirs()

                // 获取远程文件信息
                val remoteInfo = getRemoteApkInfo()
                // A size of 0 covers a failed HEAD request, an exception and a missing
                // Content-Length.
                if (remoteInfo.fileSize == 0L) {
                    Log.e(TAG, "无法获取远程文件信息")
                    onDownloadFailed("获取文件信息失败")
                    return@Thread
                }

                val remoteVersion = remoteInfo.version
                val totalSize = remoteInfo.fileSize

                // 获取保存的下载进度
                val savedProgress = getSavedDownloadProgress()
                var startPos = 0L

                // Resuming requires that the partial file and the record both exist, that the
                // version and URL match, and that the file length lies in 1..totalSize. For
                // example, with both versions at "1.2", a 3,000,000-byte file and a
                // 10,000,000-byte total, startPos becomes 3,000,000.
                if (outputFile.exists() && savedProgress != null) {
                    startPos = outputFile.length()

                    // 检查版本、URL和文件大小是否匹配
                    if (savedProgress.version != remoteVersion ||
                        savedProgress.downloadUrl != apkDownloadUrl ||
                        startPos <= 0 ||
                        startPos > totalSize) {
                        Log.d(TAG, "下载信息不匹配，重新下载")
                        clearFile()
                        startPos = 0
                    } else {
                        Log.d(TAG, "断点续传: 已下载 $startPos / $totalSize bytes")
                        // 更新保存的进度（可能因为意外退出导致不一致）
                        if (startPos != savedProgress.downloadedSize) {
                            saveDownloadInfo(remoteVersion, totalSize, startPos, false)
                        }
                    }
                } else {
                    // A file with no record cannot be checked against the remote version, so it is
                    // discarded.
                    if (outputFile.exists()) {
                        Log.d(TAG, "没有进度信息，重新下载")
                        clearFile()
                    }
                    startPos = 0
                }

                // 如果文件已经下载完整
                if (startPos == totalSize && startPos > 0) {
                    Log.d(TAG, "文件已下载完成")
                    saveDownloadInfo(remoteVersion, totalSize, totalSize, true)
                    // Bytes become MB rounded to two decimals: 26,600,000 / 1,048,576 ≈ 25.3677,
                    // times 100 rounds to 2537, which gives 25.37.
                    val totalSizeMB = Math.round(totalSize.toDouble() / (1024 * 1024) * 100) / 100.0
                    sendProgressEvent(100, totalSizeMB)
                    updateNotification(100, totalSizeMB)
                    onDownloadComplete()
                    return@Thread
                }

                val finalUrl = "$apkDownloadUrl?_t=${System.currentTimeMillis()}"

                val requestBuilder = Request.Builder()
                    .url(finalUrl)
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Pragma", "no-cache")

                if (startPos > 0) {
                    // The open-ended range asks only for the bytes after the ones already on disk.
                    requestBuilder.addHeader("Range", "bytes=$startPos-")
                }

                val request = requestBuilder.build()
                val response = client.newCall(request).execute()

                // Any 2xx status is accepted.
                if (response.code in 200..299 || response.code == 206) {
                    val responseBody = response.body
                    if (responseBody != null) {
                        val contentLength = response.header("Content-Length")?.toLongOrNull() ?: 0L
                        // On 206, Content-Length counts only the remaining bytes, so startPos is
                        // added back: 7,000,000 + 3,000,000 gives a total of 10,000,000. A plain
                        // 200 carries the whole file.
                        val actualTotalSize = if (response.code == 206) {
                            contentLength + startPos
                        } else {
                            contentLength
                        }

                        Log.d(TAG, "开始下载: 已有 $startPos bytes, 总共 $actualTotalSize bytes")

                        var currentDownloaded = startPos
                        var lastProgress = -1
                        var lastUpdateTime = 0L
                        var lastSaveTime = System.currentTimeMillis()

                        // 追加模式写入文件
                        FileOutputStream(outputFile, startPos > 0 && response.code == 206).use { fos ->
                            responseBody.byteStream().use { inputStream ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int

                                // Reads 8 KB chunks until the stream reports -1 at the end of the
                                // body.
                                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                    // 检查是否应该停止
                                    if (shouldStop) {
                                        // Saving before exiting keeps the partial file resumable
                                        // on the next start.
                                        Log.d(TAG, "下载被用户取消")
                                        // 保存当前进度
                                        saveDownloadInfo(remoteVersion, actualTotalSize, currentDownloaded, false)
                                        onDownloadCancelled()
                                        return@Thread
                                    }

                                    fos.write(buffer, 0, bytesRead)
                                    currentDownloaded += bytesRead

                                    val currentTime = System.currentTimeMillis()

                                    // For example, 5,000,000 of 10,000,000 bytes gives 50. Without
                                    // a usable total, progress stays at 0.
                                    val progress = if (actualTotalSize > 0) {
                                        ((currentDownloaded.toDouble() / actualTotalSize) * 100).toInt()
                                    } else {
                                        0
                                    }

                                    // 每1秒保存一次进度到文件
                                    if (currentTime - lastSaveTime >= 1000) {
                                        saveDownloadInfo(remoteVersion, actualTotalSize, currentDownloaded, false)
                                        lastSaveTime = currentTime
                                    }

                                    // 距上次更新满1秒且进度变化时更新通知
                                    if (currentTime - lastUpdateTime >= 1000 && progress != lastProgress) {
                                        Log.d(TAG, "Download progress: $progress% (${currentDownloaded}/${actualTotalSize})")
                                        val totalSizeMB = Math.round(actualTotalSize.toDouble() / (1024 * 1024) * 100) / 100.0
                                        sendProgressEvent(progress, totalSizeMB)
                                        updateNotification(progress, totalSizeMB)
                                        lastUpdateTime = currentTime
                                        lastProgress = progress
                                    }
                                }
                            }
                        }

                        Log.d(TAG, "downloadApk success: ${outputFile.absolutePath}")

                        // 下载完成，标记为完成
                        saveDownloadInfo(remoteVersion, actualTotalSize, actualTotalSize, true)

                        // 发送完成事件
                        val totalSizeMB = Math.round(actualTotalSize.toDouble() / (1024 * 1024) * 100) / 100.0
                        sendProgressEvent(100, totalSizeMB)
                        updateNotification(100, totalSizeMB)
                        onDownloadComplete()
                    } else {
                        Log.e(TAG, "downloadApk error: responseBody is null")
                        onDownloadFailed("下载失败: 响应体为空")
                    }
                } else {
                    Log.e(TAG, "downloadApk error: response code ${response.code}")
                    onDownloadFailed("下载失败: HTTP ${response.code}")
                }
            } catch (e: Exception) {
                // After an exception, progress is recorded from the file length checked against
                // fresh HEAD data. If that HEAD request fails, fileSize is 0 and nothing is saved.
                // An empty or missing file clears both files, and any other case leaves the record
                // unchanged.
                Log.e(TAG, "downloadApk error: $e")
                // 在异常时也保存当前进度
                try {
                    // 短暂延迟，确保前面保存的数据已经写入
                    Thread.sleep(100)

                    val currentDownloaded = if (outputFile.exists()) outputFile.length() else 0L
                    val remoteInfo = getRemoteApkInfo()
                    if (currentDownloaded > 0 && currentDownloaded < remoteInfo.fileSize) {
                        // 保存当前进度，标记为未完成
                        saveDownloadInfo(remoteInfo.version, remoteInfo.fileSize, currentDownloaded, false)
                        Log.d(TAG, "下载中断，已保存进度: $currentDownloaded/${remoteInfo.fileSize} bytes")
                    } else if (currentDownloaded == 0L) {
                        // 如果文件不存在或为空，清空进度记录
                        clearFile()
                    }
                    // 其他情况保持现有记录不变
                } catch (ex: Exception) {
                    Log.e(TAG, "保存进度失败: $ex")
                }
                onDownloadFailed("下载失败: ${e.message}")
            }
        }.start()
    }

    /**
     * STOP_FOREGROUND_DETACH keeps the finished notification and its install action visible after
     * the service stops.
     */
    private fun onDownloadComplete() {
        isDownloading = false
        stopForeground(STOP_FOREGROUND_DETACH)
        stopSelf()
    }

    /**
     * Failure removes the notification entirely but leaves the partial file and record as they
     * were.
     */
    private fun onDownloadFailed(message: String) {
        isDownloading = false
        notificationManager?.cancel(NOTIFICATION_ID)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Cancelling tears down the service the same way as a failure, and the progress saved just
     * before this call allows the download to be resumed later.
     */
    private fun onDownloadCancelled() {
        isDownloading = false
        notificationManager?.cancel(NOTIFICATION_ID)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
