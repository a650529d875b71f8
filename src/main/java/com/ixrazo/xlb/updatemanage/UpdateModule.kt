/*
 * Checks for, downloads and installs a newer APK on behalf of JavaScript. JavaScript first sets
 * the download URL. checkLocalApk then compares a HEAD request's Content-Length with the APK in
 * the app's external Downloads directory, and a saved JSON version with the installed versionName.
 * downloadApk and stopDownload drive DownloadService through intents, and installApk opens the
 * system installer on the saved file. The URL, file paths and HTTP client are per-instance state
 * shared by these methods, while the companion object publishes the latest instance's context.
 */
package com.ixrazo.xlb.updatemanage

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.util.Log
import com.ReactNativeBlobUtil.Utils.FileProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@ReactModule(name = UpdateModule.NAME)
class UpdateModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  /**
   * 创建OkHttpClient实例，用于网络请求
   * 配置连接和读取超时为30秒
   */
  private val client = OkHttpClient.Builder()
    .connectTimeout(30, TimeUnit.SECONDS)    // 设置连接超时时间为30秒
    .readTimeout(30, TimeUnit.SECONDS)       // 设置读取超时时间为30秒
    .build()

  companion object {
    const val NAME = "UpdateModule"

    // Written in init by each new instance, so it holds the context of the most recently created
    // module; @Volatile makes that write visible to other threads, and the private setter keeps
    // writes inside this class.
    @Volatile
    var reactContextRef: ReactApplicationContext? = null
      private set
  }

  /**
   * APK文件的下载地址
   * 用于从网络下载最新版本的应用程序
   */
   private var apkDownloadUrl = ""
  /**
   * APK文件的本地保存路径
   * 在应用私有目录的Download文件夹下保存APK文件
   */
  private var outputFile =File(
    reactContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"xlb-prod.apk")
 /**
  * APK文件的信息
  * 用于记录APK文件的信息
  */
 private var infoFile =File(
   reactContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"apk_version.json")

  init {
    reactContextRef = reactContext
  }
  override fun getName(): String {
    return NAME
  }
  /**
   * APK信息数据类
   * @property version 远程APK版本号
   * @property fileSize 远程APK文件大小（字节）
   * @property ignored 是否忽略此版本的标记（true表示忽略）
   */
 data class ApkInfo(
    val version: String,
    val fileSize: Long,
    val ignored: Boolean
  )

  /**
   * 获取远程APK文件的信息
   *
   * 该方法通过HTTP HEAD请求从OSS（对象存储服务）获取APK的版本信息、文件大小和忽略标记
   * HEAD请求只获取响应头，不下载文件内容
   *
   * 请求的URL会自动添加时间戳参数 (_t) 以防止缓存
   *
   * @return ApkInfo 包含版本号、文件大小和忽略标记的数据类对象
   *         - version: 从HTTP头 x-oss-meta-version 获取的版本号
   *         - fileSize: 从HTTP头 Content-Length 获取的文件大小（字节）
   *         - ignored: 从HTTP头 x-oss-meta-ignored 获取的忽略标记
   * 不抛出异常，请求失败或发生异常时返回默认值 ApkInfo("", 0, true)
   *
   * @see ApkInfo 返回的数据结构
   * @see OkHttpClient 用于执行HTTP请求
   */
 private fun getRemoteApkInfo(): ApkInfo {
    /**
     * Blocks the calling thread on the HEAD request; a URL that cannot be parsed makes
     * Request.Builder.url throw, and the catch turns that into the same ignored default as a
     * failed response.
     */
    return try {
      // 添加时间戳防止缓存
      val requestUrl = "$apkDownloadUrl?_t=${System.currentTimeMillis()}"

      // 构建HEAD请求，仅获取响应头，不下载文件内容
      val request = Request.Builder()
        .url(requestUrl)
        .addHeader("Cache-Control", "no-cache")    // 禁用缓存
        .addHeader("Pragma", "no-cache")          // 兼容旧版HTTP/1.0
        .head()
        .build()

      // 执行同步HTTP请求并获取响应
      val response = client.newCall(request).execute()

      // 检查请求是否成功，失败时返回默认值
      if (!response.isSuccessful) {
        response.close()
        return ApkInfo("", 0, true)
      }

      // 从OSS响应头中获取自定义的版本信息
      val version = response.header("x-oss-meta-version") ?: ""
      // 从标准HTTP头中获取文件大小
      val fileSize = response.header("Content-Length")?.toLongOrNull() ?: 0L
      // 从OSS响应头中获取忽略标记，只有明确为"true"才视为忽略
      val ignored = response.header("x-oss-meta-ignored") == "true"

      response.close()

      // 返回解析后的APK信息
      ApkInfo(version, fileSize, ignored)
    } catch (e: Exception) {
      Log.e("UpdateModule", "getRemoteApkInfo error $e")
      // 发生异常时返回默认值，忽略标记设为true
      ApkInfo("", 0, true)
    }
  }
  /**
   * 获取已保存的下载信息
   * @return 包含版本信息的JSONObject，如果文件不存在或读取失败则返回null
   */
private fun getSavedDownloadInfo(): JSONObject? {
    return try {
      // A missing file and unreadable or non-JSON content both give null, which checkLocalApk
      // treats as having no saved download.
      if (!infoFile.exists()) return null
      JSONObject(infoFile.readText())
    } catch (e: Exception) {
      Log.e("UpdateModule", "getSavedDownloadInfo error: $e")
      null
    }
  }

  /**
   * Each file is deleted on its own, so a missing APK does not stop the version JSON from being
   * removed; the result of delete() is not checked.
   */
  private fun clearFile(){
    try {
      if(outputFile.exists()){
        outputFile.delete()
      }
      if(infoFile.exists()){
        infoFile.delete()
      }
    } catch (e: Exception) {
      Log.e("UpdateModule", "clearFile error $e")
    }
  }

  @ReactMethod
  fun clearApk(promise: Promise) {
      try {
        // clearFile catches its own exceptions, so this resolves true whenever the call returns,
        // whether or not the files were removed.
        clearFile()
        promise.resolve(true)
      } catch (e: Exception) {
        promise.resolve(false)
      }
  }
  /**
   * 检查本地是否有可用的已下载APK
   *
   * 判断依据包括：
   * 1. 本地是否存在保存的APK版本信息
   * 2. 保存的版本是否与当前版本相同（相同时清理已下载的APK）
   * 3. 本地APK文件是否存在且大小与远程文件一致
   *
   * @param promise Promise对象，用于异步返回结果
   *                - true: 本地有完整可用的APK
   *                - false: 无保存信息、版本与当前相同、文件不完整或发生异常
   */
  @ReactMethod
  fun checkLocalApk(promise: Promise) {
    // The remote request runs before the saved-info check, so every call goes to the network.
    // Example: a 52,428,800-byte local APK with Content-Length 52428800 counts as complete, but if
    // the request fails fileSize is 0 and only an existing empty file would match.
    try {
      // 从本地存储中获取之前保存的下载信息（版本号等）
      val savedInfo = getSavedDownloadInfo()
      // 获取远程APK的最新信息（版本号、大小、是否被忽略）
      val remoteInfo = getRemoteApkInfo()
      // 本地APK存在且大小与远程文件一致时视为完整
      val isComplete = outputFile.exists() && outputFile.length() == remoteInfo.fileSize
      if (savedInfo == null) {
        // 本地没有保存任何版本信息
        promise.resolve(false)
        return
      }

      val currentVersion = reactContext.packageManager.getPackageInfo(reactContext.packageName, 0).versionName ?: ""

      // 已下载的版本与当前版本相同时，清理本地APK
      if (savedInfo.optString("version") == currentVersion) {
        // A saved version equal to the installed one means that APK is already installed: a
        // complete file is deleted along with its JSON, an incomplete one stays, and both cases
        // resolve false.
        if (isComplete) {
          clearFile()
        }
        promise.resolve(false)
        return
      }
      // Reached only when the saved version differs from the installed one, so true needs a local
      // file whose length equals the remote Content-Length.
      promise.resolve(isComplete)
    } catch (e: Exception) {
      // 发生异常时记录错误日志，并返回false
      Log.e("UpdateModule", "checkLocalApk error $e")
      promise.resolve(false)
    }
  }

  @ReactMethod
  fun getLocalApkSizeInMB(promise: Promise) {
        try {
          val sizeInBytes = if (outputFile.exists()) outputFile.length() else 0L

          val sizeInMB = sizeInBytes.toDouble() / (1024 * 1024)

          // Rounds to two decimals: 12,345,678 bytes is 11.7737 MB, which times 100 rounds to 1177
          // and gives 11.77; a missing file gives 0.0.
          val roundedSizeInMB = Math.round(sizeInMB * 100) / 100.0

          promise.resolve(roundedSizeInMB)
        } catch (e: Exception) {
          Log.e("UpdateModule", "getLocalApkSizeInMB error $e")
          promise.resolve(0.0)
        }

  }

  /**
   * 下载 APK 文件
   *
   * 启动下载服务下载 APK：
   * 1. 正在下载时不重复启动
   * 2. 下载地址为空时不启动
   *
   * @param promise 用于异步操作的 Promise 对象，返回状态文字：
   *   - "正在下载中" - 已有下载任务
   *   - "下载地址为空" - URL为空
   *   - "开始下载" - 已启动下载服务
   *   - "启动下载失败: 错误信息" - 启动服务时出错
   */
  @ReactMethod
  fun downloadApk(promise: Promise) {
    // DownloadService.isDownloading() guards against starting a second download, and every outcome
    // resolves with a status string rather than rejecting.
    if (DownloadService.isDownloading()) {
      Log.d("UpdateModule", "downloadApk 正在下载中")
      promise.resolve("正在下载中")
      return
    }
    if (apkDownloadUrl.isEmpty()) {
      promise.resolve("下载地址为空")
      return
    }
    try {
      val intent = Intent(reactContext, DownloadService::class.java).apply {
        action = "com.ixrazo.xlb.START_DOWNLOAD"
        putExtra("download_url", apkDownloadUrl)
      }
      // From API 26, a service started from the background must go through startForegroundService;
      // older versions use startService with the same intent, which carries the URL as the
      // download_url extra.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        reactContext.startForegroundService(intent)
      } else {
        reactContext.startService(intent)
      }
      promise.resolve("开始下载")
    } catch (e: Exception) {
      Log.e("UpdateModule", "downloadApk error: $e")
      promise.resolve("启动下载失败: ${e.message}")
    }
  }
  /**
   * 停止下载任务
   *
   * 发送停止下载的指令到下载服务
   *
   * @param promise 用于异步操作的 Promise 对象
   *   - 成功：resolve(true) - 停止请求已发送
   *   - 失败：resolve(false) - 发送停止指令时出错
   */
  @ReactMethod
  fun stopDownload(promise: Promise) {
    // Sends STOP_DOWNLOAD through startService; true only means the intent went out without an
    // exception, not that the download has ended.
    try {
      val intent = Intent(reactContext, DownloadService::class.java).apply {
        action = "com.ixrazo.xlb.STOP_DOWNLOAD"
      }
      reactContext.startService(intent)
      promise.resolve(true)
    } catch (e: Exception) {
      Log.e("UpdateModule", "stopDownload error: $e")
      promise.resolve(false)
    }
  }


/**
 * 安装 APK 文件
 *
 * 该方法通过 FileProvider 将 APK 文件转换为 URI，并触发应用安装界面
 *
 * 安装流程：
 * 1. 使用 FileProvider 创建文件 URI
 * 2. 配置 Intent 以打开安装界面
 * 3. 启动安装 Activity
 *
 * 发生异常时只记录日志
 */
@ReactMethod
fun installApk() {
      // Takes no promise, so JavaScript gets no result; the authority must match a FileProvider
      // declared in the manifest and outputFile must lie under its paths, otherwise getUriForFile
      // throws and only a log line results.
      try {
        // 创建安装 Intent，指定 ACTION_VIEW 操作
        val intent = Intent(Intent.ACTION_VIEW)

        // 使用 FileProvider 生成 content:// URI
        val uri = FileProvider.getUriForFile(
          reactContext,
          "${reactContext.packageName}.fileprovider",
          outputFile
        )

        // 设置数据 URI 和 MIME 类型，使系统能识别并处理 APK 文件
        intent.setDataAndType(uri, "application/vnd.android.package-archive")

        // 授予临时读取权限给安装程序
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // 设置新任务标志，当在非 Activity 上下文中启动时需要此标志
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 启动系统安装程序
        reactContext.startActivity(intent)

      } catch (e: Exception) {
        // 捕获并记录安装过程中的异常
        Log.e("UpdateModule", "installApk error $e")
      }
  }

  @ReactMethod
  fun getDownloadStatus(promise: Promise) {
    promise.resolve(DownloadService.isDownloading())
  }
/**
 * 设置下载APK的URL地址
 *
 * @param url APK文件的下载地址
 * @param promise 异步操作的Promise对象，用于返回操作结果
 */
@ReactMethod
fun setDownloadApkUrl(url: String,promise: Promise) {
    try {
      // The URL is kept only in this instance's memory and is read by getRemoteApkInfo and
      // downloadApk, so this must run before either; until then downloadApk resolves its empty-URL
      // message.
      apkDownloadUrl = url
      promise.resolve(true)
    } catch (e: Exception) {
      Log.e("UpdateModule", "setDownloadApkUrl error $e")
      promise.resolve(false)
    }

  }

 /**
  * NativeEventEmitter calls addListener and removeListeners on the module it wraps; these no-ops
  * exist only to accept those calls.
  */
 @ReactMethod
  fun addListener(eventName: String) {
  }

  @ReactMethod
  fun removeListeners(count: Int) {
  }

}
