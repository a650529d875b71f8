/*
 * Hosts the React Native root component, rendered through a Fabric-enabled delegate, and bridges
 * native signals to JavaScript. A launch or new intent that carries a URI is logged and passed to
 * UrlSchemeModule, the launch one after a one-second delay. Key-down events and
 * StorePlanMessageEvent posts from EventBus reach JS through the current React context's device
 * event emitter, and are dropped while no context exists. Two not-exported broadcast receivers
 * registered in onCreate toggle FLAG_SECURE and the soft input mode, and onDestroy unregisters
 * them along with the EventBus subscription. Bluetooth devices reported by HoldBluetooth
 * accumulate in mModuleArray.
 */
package com.ixrazo.xlb

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixrazo.xlb.BluetoothSaid.HoldBluetooth
import com.ixrazo.xlb.bean.eventbus.StorePlanMessageEvent
import com.ixrazo.xlb.umeng.RNUMConfigure
import com.ss.android.larksso.LarkSSO
import com.umeng.analytics.MobclickAgent
import com.quaderel.bluetoothlibrary.DeviceModule
import com.quaderel.mvplibrary.network.utils.ViewUtils
import org.devio.rn.splashscreen.SplashScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity: ReactActivity() {
  var networkChangeReceiver: NetworkChangeReceiver? = null
  var screenShotReceiver: ScreenShotReceiver? = null
  var keyboardReceiver: KeyBoardAdjustChangeReceiver? = null
  /**
   * Written only by NetworkChangeReceiver from the "isLister" extra, and set to false when a
   * received intent lacks that extra.
   */
  var isLister: Boolean = false
  private lateinit var mHoldBluetooth: HoldBluetooth
  /**
   * Entries are appended without checking for an existing MAC, so a device reported as started
   * twice is stored twice; updateMessyCode replaces only the first entry with a matching MAC.
   */
  private val mModuleArray: MutableList<DeviceModule> = ArrayList()
  /**
   * Fetches the HoldBluetooth singleton and registers a callback that writes into mModuleArray,
   * which is already initialised because property initialisers run before onCreate.
   */
  private fun initHoldBluetooth() {
    mHoldBluetooth = HoldBluetooth.getInstance()
    val updateList: HoldBluetooth.UpdateList =
      object : HoldBluetooth.UpdateList {
        override fun update(isStart: Boolean, deviceModule: DeviceModule) {
          println("sssss" + deviceModule.getMac())

          // Reports with isStart false are ignored here, so nothing is ever removed from the list
          // by this callback.
          if (isStart) {
            mModuleArray.add(deviceModule)
          }
        }

        override fun updateMessyCode(isStart: Boolean, deviceModule: DeviceModule) {
          // Removing and reinserting at index i keeps the device's position, so list order stays
          // the discovery order; break stops after the first match, and a MAC with no match is
          // dropped.
          for (i in mModuleArray.indices) {
            if (mModuleArray[i].getMac() == deviceModule.getMac()) {
              mModuleArray.removeAt(i)
              mModuleArray.add(i, deviceModule)
              break
            }
          }
        }
      }
    mHoldBluetooth.initHoldBluetooth(this, updateList)
  }
  /**
   * Emits the literal boolean false under the "scanSaid" event name to JavaScript listeners.
   */
  private fun sendScanSaidEvent(reactContext: ReactContext) {
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit("scanSaid", false)
  }
  /**
   * Returns the name of the main component registered from JavaScript. This is used to
   * schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "a608"
  /**
   * Returns the instance of the [ReactActivityDelegate].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      MainActivityDelegate(this, mainComponentName)
  override fun onCreate(savedInstanceState: Bundle?) {
    // 调试 URL Scheme 问题
    Log.d("MainActivity_URLScheme", "=== onCreate 开始调试 URL Scheme ===")
    Log.d("MainActivity_URLScheme", "Intent: ${intent}")
    Log.d("MainActivity_URLScheme", "Intent Action: ${intent?.action}")
    Log.d("MainActivity_URLScheme", "Intent Data: ${intent?.data}")
    Log.d("MainActivity_URLScheme", "Intent DataString: ${intent?.dataString}")
    Log.d("MainActivity_URLScheme", "Intent Categories: ${intent?.categories}")
    Log.d("MainActivity_URLScheme", "Intent Extras: ${intent?.extras}")
    
    // 处理 URL Scheme
    val uri = intent?.data
    if (uri != null) {
      Log.d("MainActivity_URLScheme", "🎯 通过 URL Scheme 启动!")
      Log.d("MainActivity_URLScheme", "URI: $uri")
      Log.d("MainActivity_URLScheme", "Scheme: ${uri.scheme}")
      Log.d("MainActivity_URLScheme", "Host: ${uri.host}")
      Log.d("MainActivity_URLScheme", "Path: ${uri.path}")
      Log.d("MainActivity_URLScheme", "Query: ${uri.query}")
      Log.d("MainActivity_URLScheme", "Fragment: ${uri.fragment}")
      
      // 解析查询参数
      uri.queryParameterNames?.forEach { paramName ->
        val paramValue = uri.getQueryParameter(paramName)
        Log.d("MainActivity_URLScheme", "Query Param: $paramName = $paramValue")
      }
      
      // 延迟传递给 JavaScript
      val uriString = uri.toString()
      // Captures the URI as a string and posts the hand-off to the main looper, so it runs one
      // second after onCreate rather than during it.
      android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
        Log.d("MainActivity_URLScheme", "延迟处理初始 URL Scheme: $uriString")
        UrlSchemeModule.handleInitialUrl(uriString)
      }, 1000) // 延迟1秒
    } else {
      Log.d("MainActivity_URLScheme", "❌ 不是通过 URL Scheme 启动")
    }
    
    //注册为订阅者
    EventBus.getDefault().register(this)
    // 透明状态栏
    ViewUtils.translucentStatusBar(this, true)
    // This is posted before show is called, so the splash is hidden 10000 ms later even if nothing
    // else hides it.
    Handler(Looper.getMainLooper()).postDelayed({ SplashScreen.hide(this@MainActivity) }, 10000)
    SplashScreen.show(this)
    //友盟设置，超过一定时间没移动客户端无数据，会被认为已退出
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
    MobclickAgent.setSessionContinueMillis(40000)
    // Passing null makes the activity ignore any saved instance state, so nothing is restored from
    // the bundle after recreation.
    super.onCreate(null)
    initHoldBluetooth()
    // 友盟分享
    RNUMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng")
    //键盘挤压
    val keyBoardFilter = IntentFilter()
    keyBoardFilter.addAction("change_keyboard_events")
    keyboardReceiver = KeyBoardAdjustChangeReceiver()
    // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver; only
    // broadcasts from within this app are delivered.
    ContextCompat.registerReceiver(this, keyboardReceiver, keyBoardFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    //防录屏
    val screenFilter = IntentFilter()
    screenFilter.addAction(SCREENSHOTENABLE_RECEIVER)
    screenFilter.addAction(SCREENSHOTENDISABLE_RECEIVER)
    screenShotReceiver = ScreenShotReceiver()
    ContextCompat.registerReceiver(this, screenShotReceiver, screenFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
  }
  /**
   * Does nothing when the React context is null, for example before the React instance has
   * started, so events sent then are lost rather than queued.
   */
  fun sendEvent(
      reactContext: ReactContext?,
      eventName: String,
      params: WritableMap
  ) {
    if (reactContext != null) {
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(eventName, params)
    }
  }
  
  /**
   * Only ACTION_DOWN is forwarded; for example, pressing Back sends one keyboardEvent with keyCode
   * 4 and nothing on release, and super still handles every event so default key behaviour
   * continues.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // 获取当前的 React 实例
    val reactInstanceManager = reactActivityDelegate.getCurrentReactContext()
    val params = Arguments.createMap().apply { 
      putInt("keyCode", event.keyCode)
    }
    if (event.action == KeyEvent.ACTION_DOWN) {
      sendEvent(reactInstanceManager, "keyboardEvent", params)
    }
    return super.dispatchKeyEvent(event)
  }
  
  override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
    // 可以在这里处理按键抬起事件
    return super.onKeyUp(keyCode, event)
  }
  /**
   * LarkSSO parses the activity's current intent on every resume, so an unchanged intent is parsed
   * again each time the activity returns to the foreground.
   */
  override fun onResume() {
    // 检查当前的 Intent
    super.onResume()
    Log.d("MainActivity_URLScheme", "=== onResume 检查当前 Intent ===")
    intent?.let { currentIntent ->
      Log.d("MainActivity_URLScheme", "Current Intent: $currentIntent")
      Log.d("MainActivity_URLScheme", "Current Intent Data: ${currentIntent.data}")
      
      currentIntent.data?.let { uri ->
        Log.d("MainActivity_URLScheme", "🎯 onResume 发现 URL Scheme: $uri")
      }
    }
    
    LarkSSO.inst().parseIntent(this, intent)
    MobclickAgent.onResume(this)
  }
  
  override fun onNewIntent(intent: Intent) {
    Log.d("MainActivity_URLScheme", "=== onNewIntent 开始调试 URL Scheme ===")
    Log.d("MainActivity_URLScheme", "New Intent: $intent")
    Log.d("MainActivity_URLScheme", "New Intent Action: ${intent.action}")
    Log.d("MainActivity_URLScheme", "New Intent Data: ${intent.data}")
    Log.d("MainActivity_URLScheme", "New Intent DataString: ${intent.dataString}")
    
    super.onNewIntent(intent)
    // onResume runs after onNewIntent, so replacing the stored intent here lets it see the new URI
    // instead of the launch one.
    setIntent(intent)
    
    // 处理新的 URL Scheme
    val uri = intent.data
    if (uri != null) {
      Log.d("MainActivity_URLScheme", "🎯 onNewIntent 收到 URL Scheme!")
      Log.d("MainActivity_URLScheme", "URI: $uri")
      Log.d("MainActivity_URLScheme", "Scheme: ${uri.scheme}")
      Log.d("MainActivity_URLScheme", "Host: ${uri.host}")
      Log.d("MainActivity_URLScheme", "Path: ${uri.path}")
      Log.d("MainActivity_URLScheme", "Query: ${uri.query}")
      
      // 解析查询参数
      uri.queryParameterNames?.forEach { paramName ->
        val paramValue = uri.getQueryParameter(paramName)
        Log.d("MainActivity_URLScheme", "Query Param: $paramName = $paramValue")
      }
      
      // 传递给 UrlSchemeModule
      UrlSchemeModule.handleNewIntent(intent)
    } else {
      Log.d("MainActivity_URLScheme", "❌ onNewIntent 没有 URL Scheme 数据")
    }
    
    LarkSSO.inst().parseIntent(this, intent)
  }
  
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Result data may be null, for example when the launched activity returns without a result
    // intent.
    LarkSSO.inst().parseIntent(this, data)
  }
  
  /**
   * Declared inner so onReceive can write the activity's isLister field.
   */
  inner class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (intent != null) {
        isLister = intent.getBooleanExtra("isLister", false)
      }
    }
  }
  
  override fun onPause() {
    super.onPause()
    MobclickAgent.onPause(this)
  }
  
  override fun onDestroy() {
    super.onDestroy()
    
    // Safely unregister receivers
    try {
      // Both calls share one try, so if the first unregister throws IllegalArgumentException the
      // second receiver is not unregistered.
      keyboardReceiver?.let { unregisterReceiver(it) }
      screenShotReceiver?.let { unregisterReceiver(it) }
    } catch (e: IllegalArgumentException) {
      // Receiver was not registered, ignore
      android.util.Log.w("MainActivity", "Receiver already unregistered", e)
    }
    
    // Safely unregister EventBus
    try {
      EventBus.getDefault().unregister(this)
    } catch (e: Exception) {
      android.util.Log.w("MainActivity", "EventBus already unregistered", e)
    }
  }
  /**
   * With no thread mode given, EventBus calls this on the posting thread; params are built before
   * the empty-message check, so an empty or null message returns without emitting.
   */
  @Subscribe
  fun onEvent(storePlanMessageEvent: StorePlanMessageEvent) {
    val message = storePlanMessageEvent.message
    val data = storePlanMessageEvent.map
    val isAdd = storePlanMessageEvent.isAdd
    val isStartApply = storePlanMessageEvent.isStartApply
    // 获取当前的 React 实例
    val reactInstanceManager = reactActivityDelegate.getCurrentReactContext()
    val params = Arguments.createMap().apply {
      putBoolean("isAdd",isAdd)
      putBoolean("isStartApply",isStartApply)
      putString("data",data)
    }
    if (TextUtils.isEmpty(message)) {
      return
    }
    // "businessPlanFollowRecord" only logs; only "shareExplorationBtn" emits
    // STORE_PLAN_EXPOLRATION with isAdd, isStartApply and data, and any other message is ignored.
    if ("businessPlanFollowRecord" == message) {
      Log.i("TAG", "---------businessPlanInitial--------onEvent---------")
    } else if ("shareExplorationBtn"==message) {
      Log.i("TAG", "---------businessPlanInitial--------onEvent---------")
      sendEvent(reactInstanceManager, "STORE_PLAN_EXPOLRATION",params)
    } 
  }
  inner class ScreenShotReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      // An intent with no action compares unequal to both constants, so it leaves the window flags
      // unchanged.
      if (SCREENSHOTENABLE_RECEIVER.equals(intent?.action ?: null)) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
      } else if (SCREENSHOTENDISABLE_RECEIVER.equals(intent?.action ?: null)) {
        // Setting FLAG_SECURE makes the system block screenshots and screen recording of this
        // window until the enable broadcast clears it.
        window.setFlags(
          WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE
        )
      }
    }
  }
  
  inner class KeyBoardAdjustChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // A broadcast without the "isAdjust" extra reads false and selects ADJUST_PAN.
      val isAdjust = intent.getBooleanExtra("isAdjust", false)
      Log.i("TAG", "当前选择$isAdjust")
      if (isAdjust) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      } else {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
      }
    }
  }
  /**
   * Delegate whose root view is rendered with Fabric.
   */
  inner class MainActivityDelegate(activity: Activity, mainComponentName: String) :
    ReactActivityDelegate(activity, mainComponentName) {
    /**
     * The root view opts into Fabric rendering before React attaches to it.
     */
    override fun createRootView(): ReactRootView =
      ReactRootView(context).apply { setIsFabric(true) }
  }
/**
 * These action strings are used both in the IntentFilter and in ScreenShotReceiver's comparisons,
 * so senders must broadcast exactly these values.
 */
companion object {
  private const val TAG = "MainActivity_URLScheme"

  val SCREENSHOTENABLE_RECEIVER = "SCREENSHOTENABLE"

  val SCREENSHOTENDISABLE_RECEIVER = "SCREENSHOTENDISABLE"

}
}
