/*
 * Exposes SyncScrollView to JavaScript as the native view "SyncScroll" with one command; the
 * command's arguments carry two React view tags, which are resolved to native views and passed to
 * the view's setScrollTargets to link their scrolling.
 */
package com.ixrazo.xlb.syncscrollview

import android.util.Log
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper

class SyncScrollViewManager : SimpleViewManager<SyncScrollView>() {

  override fun getName(): String = "SyncScroll"

  override fun createViewInstance(context: ThemedReactContext): SyncScrollView {
    return SyncScrollView(context)
  }

  override fun getCommandsMap(): Map<String, Int> {
    // JavaScript dispatches the command by the name syncScrollViews, which maps to id 1.
    return mapOf("syncScrollViews" to 1)
  }

  @Deprecated("Deprecated in Java")
  override fun receiveCommand(root: SyncScrollView, commandId: Int, args: ReadableArray?) {
    try {
      Log.d("SyncScroll", "Received command: $commandId")
      if(args == null || args.size()  == 0 )  {
        Log.w("SyncScroll", "Empty command arguments")
        return
      }
      // Expects args[0] to be a map such as { smartTableMainTag: 12, smartTableSlideTag: 14 },
      // with both keys present as integers.
      val params = args.getMap(0)
      if (params == null) {
        Log.w("SyncScroll", "Invalid command parameters")
        return
      }
      val mainTag = params.getInt("smartTableMainTag")
      val sideTag = params.getInt("smartTableSlideTag")
      Log.d("SyncScroll", "Main tag: $mainTag, Side tag: $sideTag")

      val context = root.context as? ReactContext ?: run {
        Log.e("SyncScroll", "Context is not ReactContext")
        return
      }

      // Picks the UIManager that owns the root view's tag, so lookup goes through the renderer
      // that created this view; resolveView then finds each tag there.
      val uiManager = UIManagerHelper.getUIManager(context, root.id)
      Log.e("SyncScroll",uiManager.toString())
      val mainView = uiManager?.resolveView(mainTag)
      val sideView = uiManager?.resolveView(sideTag)
      Log.e("SyncScroll",mainView.toString())
      Log.e("SyncScroll",sideView.toString())
      // If either tag fails to resolve, any existing link is left unchanged.
      if (mainView != null && sideView != null) {
        root.setScrollTargets(mainView, sideView)
      }
    } catch (e: Exception) {
      Log.e("SyncScroll", "Command execution failed: ${e.message}")
      e.printStackTrace()
    }
  }
}
