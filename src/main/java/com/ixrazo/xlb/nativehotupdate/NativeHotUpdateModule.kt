/*
 * Exposes a React Native module that downloads hot-update content into app storage, restarts the
 * app and launches APK installs. downloadRemote fetches a Brotli-compressed tar into rn-bundles,
 * and extractAndRename then turns it into a "<name>tmp" folder and renames that folder over
 * "<name>". downloadRouter fetches a zip into the cache and unzips it into app-router. Both
 * downloads run on new threads and share downloadingPaths under synchronized blocks, so a second
 * request for the same temporary path is turned away while the first is still running. Version
 * checks read localVersion.json from the bundle folder.
 */
package com.ixrazo.xlb.nativehotupdate

import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ixrazo.xlb.utils.BrotliUtils
import com.jakewharton.processphoenix.ProcessPhoenix
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import org.json.JSONObject

@ReactModule(name = NativeHotUpdateModule.NAME)
class NativeHotUpdateModule(private val reactContext: ReactApplicationContext) : 
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Keys are temp-file paths of downloads in progress. An entry is added before the worker thread
   * starts and removed in that thread's finally block, so it is cleared whether the download
   * succeeds or throws.
   */
  @Volatile
  private var downloadingPaths = mutableMapOf<String, Boolean>()

  override fun getName() = NAME

  companion object {
    const val NAME = "NativeHotUpdate"
  }

  // 通用下载工具
  private fun downloadFile(downloadUrl: String, destFile: File): String {
    // Returns a status string instead of throwing. Callers compare it with the exact success
    // string below, so any other text, such as an HTTP code or an exception, counts as failure and
    // is passed on to JavaScript.
    try {
      val url = URL(downloadUrl)
      val connection = url.openConnection() as HttpURLConnection
      connection.connectTimeout = 10000 // 10秒连接超时
      connection.readTimeout = 10000    // 10秒读取超时
      
        // 检查响应码
        val responseCode = connection.responseCode
        // Any status other than 200, for example 404, returns the error text before anything is
        // written to destFile.
        if (responseCode != 200) {
          Log.e("NativeHotUpdateModule", "downloadFile errorCode ${responseCode} errorUrl ${downloadUrl}")
          return "downloadFile errorCode ${responseCode} errorUrl ${downloadUrl}"
        }

        // 读取输入流并写入文件
        connection.inputStream.use { input ->
          destFile.parentFile?.let { parentDir ->
            if (!parentDir.exists()) {
              // Parent folders are created so that a first download into a missing rn-bundles
              // folder still works.
              parentDir.mkdirs()
            }
          }
          // FileOutputStream truncates an existing file, so a leftover temp file from an earlier
          // attempt is overwritten.
          FileOutputStream(destFile).use { output ->
            input.copyTo(output)
          }
        }
        // This exact string is the success marker that downloadRemote and downloadRouter test with
        // ==, so it must stay in step with both of them.
        return "下载成功"
    } catch (e: Exception) {
      Log.e("NativeHotUpdateModule", "downloadFile error " + e)
      return "downloadFile fail " + e
    }
  }

  @ReactMethod
  fun rnRestartApp() {
    // Restarts the whole app process through ProcessPhoenix. No promise is taken because the
    // calling JavaScript context does not outlive the restart.
    ProcessPhoenix.triggerRebirth(reactApplicationContext)
  }

  @ReactMethod
  fun installApk(filePath: String, promise: Promise) {
    try {
      val file = File(filePath)
      val intent = Intent(Intent.ACTION_VIEW)
      
      // The authority must match a FileProvider declared as "<packageName>.fileprovider" whose
      // paths cover filePath. Otherwise getUriForFile throws and the promise is rejected with
      // INSTALL_ERROR.
      val uri = FileProvider.getUriForFile(
        reactApplicationContext, 
        "${reactApplicationContext.packageName}.fileprovider", 
        file
      )
  
      intent.setDataAndType(uri, "application/vnd.android.package-archive")
      // The read grant lets the installer open the content URI. NEW_TASK is needed because
      // startActivity is called on an application context, not an Activity.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  
      reactApplicationContext.startActivity(intent)
      // Resolves once the installer screen is launched, not when installation finishes.
      promise.resolve(true)
    } catch (e: Exception) {
      Log.e("HotUpdate", "installApk error " + e)
      promise.reject("INSTALL_ERROR", e.message)
    }
  }

  /**
   * Reads rn-bundles/<remoteName>/localVersion.json and returns its "version". A missing file, bad
   * JSON or a missing key all give null.
   */
  private fun getRemoteVersion(remoteName: String): String? {
    try {
      val remoteLoadInfoPath = reactContext.filesDir.toString() + "/rn-bundles/" + remoteName + "/localVersion.json"
      val file = File(remoteLoadInfoPath)

      if (!file.exists()) {
        return null
      }

      val jsonString = file.readText().trim()
      val jsonObject = JSONObject(jsonString)
      return jsonObject.getString("version")
    } catch (e: Exception) {
      Log.e("NativeHotUpdateModule", "getRemoteVersion error " + e)
      return null
    }
  }

  @ReactMethod
  fun checkRemoteVersion(remoteVersion: String, remoteName: String, promise: Promise) {
    try {
      val localVersion = getRemoteVersion(remoteName)
      // True means an update is needed. For example, local "1.0.2" against remote "1.0.3" gives
      // true, and a missing local version (null) always gives true, so a first install downloads.
      promise.resolve(localVersion != remoteVersion)
    } catch (e: Exception) {
      promise.resolve(false)
      Log.e("NativeHotUpdateModule", "checkRemoteVersion error " + e)
    }
  }

  @ReactMethod
  fun downloadRemote(remoteUrl: String, remoteName: String, promise: Promise) {
    try {
      val bundlesDir = reactContext.filesDir.toString() + "/rn-bundles"
      // tarBrzPath and tarBrz name the same file. The string form serves as the key in
      // downloadingPaths.
      val tarBrzPath = bundlesDir + "/" + remoteName + "tmp.tar.br"
      val tarBrz = File(bundlesDir, remoteName + "tmp.tar.br")

      // 同步检查下载状态
      synchronized(downloadingPaths) {
        // A second call for the same remoteName while one is running is rejected here, whereas
        // downloadRouter resolves in the same case.
        if (downloadingPaths[tarBrzPath] == true) {
          promise.reject("正在下载中")
          return
        }
        downloadingPaths[tarBrzPath] = true
      }

      // Network and extraction work runs off the bridge thread. Every outcome resolves with a
      // status string, so JavaScript must inspect the text rather than rely on rejection.
      Thread {
        try {
          Log.d("NativeHotUpdate", remoteName + "触发下载")
          val downloadResult = downloadFile(remoteUrl, tarBrz)

          if (downloadResult == "下载成功") {
            if (extractAndRename(remoteName)) {
              promise.resolve(downloadResult)
            } else {
              // On failure, both the compressed file and any intermediate "<name>tmp.tar" are
              // removed so the next attempt starts clean.
              val tarFile = File(bundlesDir, remoteName + "tmp.tar")
              if (tarBrz.exists()) tarBrz.delete()
              if (tarFile.exists()) tarFile.delete()
              promise.resolve("解压失败")
            }
          } else {
            if (tarBrz.exists()) tarBrz.delete()
            promise.resolve(downloadResult)
          }
        } catch (e: Exception) {
          if (tarBrz.exists()) tarBrz.delete()
          val tarFile = File(bundlesDir, remoteName + "tmp.tar")
          if (tarFile.exists()) tarFile.delete()
          promise.resolve("downloadRemote thread ${remoteName} 下载失败")
          Log.e("NativeHotUpdateModule", "downloadRemote error " + e)
        } finally {
          synchronized(downloadingPaths) { downloadingPaths.remove(tarBrzPath) }
        }
      }.start()
    } catch (e: Exception) {
      // Reached only if setup before the thread throws, such as a failure to create or start the
      // thread.
      promise.resolve("downloadRemote ${remoteName} 下载失败")
      Log.e("NativeHotUpdateModule", "downloadRemote error " + e)
    }
  }

@ReactMethod
  fun downloadRouter(downloadUrl: String, promise: Promise) {
    // The router is unpacked into files/app-router, while the zip itself stays in cacheDir.
    val extractDir = File(reactContext.filesDir.toString() + "/app-router")
    val zipFile = File(reactContext.cacheDir, "router_tmp.zip")
    // The zip's path doubles as the in-flight key, so only one router download runs at a time,
    // whatever the URL.
    val tempDirPath = zipFile.absolutePath

    // 检查下载状态
    synchronized(downloadingPaths) {
      if (downloadingPaths[tempDirPath] == true) {
        promise.resolve("正在下载中")
        return
      }
      downloadingPaths[tempDirPath] = true
    }

    Thread {
      try {
        Log.d("NativeHotUpdate", "router download start " + downloadUrl)
        val downloadResult = downloadFile(downloadUrl, zipFile)

        if (downloadResult == "下载成功") {
          // 准备解压目录
          if (extractDir.exists()) {
            // The old router folder is removed before unzipping, so a failed unzip leaves
            // app-router empty or partly filled rather than holding the previous version.
            extractDir.deleteRecursively()
          }
          extractDir.mkdirs()

          // 开始解压
          val isUnzipSuccess = unzipRouter(zipFile, extractDir)
          // The zip is deleted whether or not unzipping succeeded.
          zipFile.delete()
          
          if (isUnzipSuccess) {
            promise.resolve("下载成功")
          } else {
            promise.resolve("下载失败: 解压失败")
          }
        } else {
          if (zipFile.exists()) zipFile.delete()
          promise.resolve(downloadResult)
        }
      } catch (e: Exception) {
        if (zipFile.exists()) zipFile.delete()
        Log.e("NativeHotUpdateModule", "downloadRouter error " + e)
        promise.resolve("下载失败: ${e.message}")
      } finally {
        synchronized(downloadingPaths) {
          downloadingPaths.remove(tempDirPath)
        }
      }
    }.start()
  }

  private fun unzipRouter(zipFile: File, destDir: File): Boolean {
    try {
      // Canonical paths resolve ".." segments, so an entry such as "../x" maps outside destRoot.
      val destRoot = destDir.canonicalPath
      ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipIn ->
        var entry = zipIn.nextEntry
        while (entry != null) {
          val file = File(destDir, entry.name)
          // 拒绝解压到目标目录之外的条目
          val filePath = file.canonicalPath
          // Accepts destRoot itself or anything under destRoot plus a separator. The separator
          // keeps a sibling such as "app-router2" from matching by prefix. The throw ends the
          // loop, and the catch returns false, leaving earlier entries in place.
          if (filePath != destRoot && !filePath.startsWith(destRoot + File.separator)) {
            throw SecurityException("zip entry outside target dir: " + entry.name)
          }
          if (entry.isDirectory) {
            if (!file.exists()) file.mkdirs()
          } else {
            file.parentFile?.let { if (!it.exists()) it.mkdirs() }
            FileOutputStream(file).use { outputStream ->
              zipIn.copyTo(outputStream)
            }
          }
          zipIn.closeEntry()
          entry = zipIn.nextEntry
        }
      }
      return true
    } catch (e: Exception) {
      Log.e("NativeHotUpdateModule", "unzipRouter error " + e)
      return false
    }
  }

  /**
   * Expects decompression to produce a folder named remoteName + "tmp". If that folder is absent,
   * renameTo fails and false is returned.
   */
  private fun extractAndRename(remoteName: String): Boolean {
    try {
      val bundlesDir = File(reactContext.filesDir.toString() + "/rn-bundles")
      val tarBrzFinal = File(bundlesDir, remoteName + "tmp.tar.br")
      val extractDirTarget = File(bundlesDir, remoteName)

      // 临时.tar.br文件不存在则失败
      if(!tarBrzFinal.exists()) {
        Log.e("NativeHotUpdateModule", "extractAndRename 没有临时"+tarBrzFinal.absolutePath+"文件")
        return false
      }
      
      // 解压brotli文件
      val decompressResult = BrotliUtils.decompressTarBrFile(tarBrzFinal, bundlesDir)
      if (!decompressResult) {
        Log.e("NativeHotUpdateModule", "extractAndRename 解压decompressBrotli br失败")
        return false
      }
      // The compressed file is removed here only after decompression succeeds. On failure,
      // downloadRemote deletes it instead.
      tarBrzFinal.delete()
      
      // 重命名删除旧版本文件
      if (extractDirTarget.exists()) {
        // The old folder must be gone for renameTo to move the new one into place. Between these
        // two steps, no folder exists for remoteName.
        extractDirTarget.deleteRecursively()
      }
      val newDir = File(bundlesDir, remoteName + "tmp")
      val renameResult = newDir.renameTo(extractDirTarget)
      
      if (renameResult) {
        Log.d("NativeHotUpdateModule", "extractAndRename 重命名成功")
      } else {
        Log.e("NativeHotUpdateModule", "extractAndRename 重命名失败")
      }
      return renameResult
    } catch (e: Exception) {
      Log.e("NativeHotUpdateModule", "extractAndRename " + e)
      return false
    }
  }

  @ReactMethod
  fun rnGetRemoteVersion(remoteName: String, promise: Promise) {
    try {
      val remoteVersion = getRemoteVersion(remoteName)
      // "local" means no readable downloaded version exists. An empty string is returned only if
      // an exception escapes here.
      promise.resolve(remoteVersion ?: "local")
    } catch(e: Exception) {
      Log.e("NativeHotUpdateModule", "rnGetRemoteVersion error " + e)
      promise.resolve("")
    }
  }
}
