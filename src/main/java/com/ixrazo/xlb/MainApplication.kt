/*
 * Sets up the React Native host for the app process and, on first launch, installs JS bundles
 * shipped as a compressed tar archive in assets. onCreate runs copyAssetsBundle before
 * loadReactNative, so once extraction has succeeded getJSBundleFile can return the extracted
 * index.bundle.js; otherwise the host falls back to the default bundle location. reactHost is
 * built from the same reactNativeHost, so the package list, bundle path and architecture flags are
 * defined in one place. onCreate also initialises the network layer, enlarges the CursorWindow
 * size through reflection and registers the default refresh header and footer creators.
 */
package com.ixrazo.xlb

import android.database.CursorWindow
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.ixrazo.xlb.exoplayermodule.ExoPlayerManagerPackage
import com.ixrazo.xlb.feishu.RNFeishuLoginPackage
import com.ixrazo.xlb.keyeventlistener.KeyEventListerPackage
import com.ixrazo.xlb.keyeventlistener.NativeKeyboardAdjustPackage
import com.ixrazo.xlb.map.PushNativeMapPackage
import com.ixrazo.xlb.nativehotupdate.NativeHotUpdatePackage
import com.ixrazo.xlb.network.NetworkRequiredInfo
import com.ixrazo.xlb.onepass.RNAliOnepassPackage
import com.ixrazo.xlb.openwechat.OpenWeChatPackage
import com.ixrazo.xlb.reactscan.ScanpdaPackage
import com.ixrazo.xlb.screenshot.RNBrigeManagerPackage
import com.ixrazo.xlb.screenshot.ScreenshotPackage
import com.ixrazo.xlb.syncscrollview.SyncScrollViewPackage
import com.ixrazo.xlb.thirdPush.ThirdPushPackage
import com.ixrazo.xlb.umeng.DplusReactPackage
import com.ixrazo.xlb.updatemanage.UpdatePackage
import com.ixrazo.xlb.utils.BrotliUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wechatlib.WeChatLibPackage
import com.quaderel.mvplibrary.BaseApplication
import com.quaderel.mvplibrary.network.NetworkApi
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Field

class MainApplication : BaseApplication(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this){

          override fun getPackages(): List<ReactPackage> {
              // PackageList provides the autolinked packages, and apply appends to that same list,
              // so every hand-written package here is registered in addition to them.
              return PackageList(this).packages.apply {
                  add(WeChatLibPackage())
                  add(NativeHotUpdatePackage())
                  add(PushNativeMapPackage())
                  add(SyncScrollViewPackage())
                  add(RNAliOnepassPackage())
                  add(DplusReactPackage())
                  add(OpenWeChatPackage())
                  add(ScanpdaPackage())
                  add(NativeKeyboardAdjustPackage())
                  add(RNFeishuLoginPackage())
                  add(KeyEventListerPackage())
                  add(RNBrigeManagerPackage())
                  add(ExoPlayerManagerPackage())
                  add(ScreenshotPackage())
                  add(UrlSchemePackage())
                  add(AppPackage())
                  //升级
                  add(UpdatePackage())
                  //三方推送
                  add(ThirdPushPackage())
              }
          }

          // With developer support turned off below, the bundle comes from getJSBundleFile rather
          // than a development server, so this name matters only for locating the module inside
          // that bundle.
          override fun getJSMainModuleName(): String = "index"

          override val isNewArchEnabled: Boolean = true
          override val isHermesEnabled: Boolean = true

          //优先使用解压后的 index.bundle.js
          override fun getJSBundleFile(): String? {
              // The path is relative to filesDir, the same directory copyAssetsBundle extracts
              // into, so the archive must contain exactly this relative path for the override to
              // take effect.
              val subFile = File(filesDir, "rn-bundles/host-app-xlb/generated/android/index.bundle.js")
              // A missing or zero-length file, for example one left by an interrupted extraction,
              // is treated as absent and the super implementation's bundle is used instead.
              if (subFile.exists() && subFile.length() > 0) {
                  return subFile.absolutePath
              }
              return super.getJSBundleFile()
          }
          override fun getUseDeveloperSupport(): Boolean = false

      }

  /**
   * The getter passes reactNativeHost, so the packages, bundle file and Hermes/new-architecture
   * flags above also apply to this host.
   */
  override val reactHost: ReactHost
      get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // Must come before loadReactNative so the extracted bundle is already on disk before React
    // Native starts.
    copyAssetsBundle()
    ReactNativeApplicationEntryPoint.loadReactNative(this)
    NetworkApi.init(NetworkRequiredInfo(this))
    try {
        // sCursorWindowSize is a private static field of CursorWindow, so the target passed to set
        // is null. If the field is absent or cannot be accessed, the exception is caught and the
        // platform default remains.
        val field: Field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
        field.isAccessible = true
        field.set(
            null,
            100 * 1024 * 1024
        ) //the 100MB is the new size
    } catch (e: java.lang.Exception) {
    }
      // Both creator lambdas ignore their context and layout arguments and build the view with the
      // application itself as context.
      SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> ClassicsHeader(this) }
      SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> ClassicsFooter(this) }
  }

  private fun handleUncaughtException(thread: Thread, e: Throwable) {
      Log.e("CrashHandler", "Uncaught exception", e)
  }

  // 复制并解压 rn-bundles.tar.br 文件
  private fun copyAssetsBundle() {
      // The marker is written only after a successful extraction, and its mere presence skips the
      // whole routine. A newer archive in assets is therefore not extracted while the marker is
      // still present.
      val flag = File(filesDir, ".installed")
      if (flag.exists()) {
          // 已经解压过，直接返回
          Log.d("copyAssetsBundle", "has existed")
          return
      }
      Log.d("copyAssetsBundle", "开始同步解压流程")
      try {
          // 复制rn-bundles.tar.br文件到内部存储
          val assetManager = assets
          // The asset is copied to a real file first because BrotliUtils.decompressTarBrFile is
          // given File arguments, with filesDir as the output root.
          val sourceTarFile = File(filesDir, "rn-bundles.tar.br")

          // 确保目录存在
          sourceTarFile.parentFile?.mkdirs()

          // 复制文件
          assetManager.open("rn-bundles.tar.br").use { input ->
              FileOutputStream(sourceTarFile).use { output ->
                  input.copyTo(output)
              }
          }

          // 解压成功后删除压缩包
          if (BrotliUtils.decompressTarBrFile(sourceTarFile, filesDir)) {
              sourceTarFile.delete()
          } else {
              Log.e("copyAssetsBundle", "decompress failed")
              return
          }
          // 先创建目录确保存在
          flag.parentFile?.mkdirs()
          // 写入完成标记
          flag.writeText(System.currentTimeMillis().toString())

          Log.i("RNBundleCopy", "✅ 子包已同步安装到本地: ${filesDir.absolutePath}")

      }  catch (e: Exception) {
          // Any I/O error leaves the marker unwritten, so installation is retried on the next
          // process start.
          Log.e("copyAssetsBundle","copyAssetsBundle error $e");
      }
  }
}
