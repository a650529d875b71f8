/*
 * Keeps two views scrolled to the same position: once two targets are set, a scroll on either is
 * copied to the other through paired scroll-change listeners, and a shared flag stops each copy
 * from echoing back.
 */
package com.ixrazo.xlb.syncscrollview

import android.content.Context
import android.util.Log
import android.view.View

class SyncScrollView(context: Context):View(context){
  private var mainScrollView: View? = null
  private var sideScrollView: View? = null
  /**
   * Set while one view is being moved to mirror the other; scrollTo on the partner fires its
   * listener synchronously, and that listener sees the flag and returns instead of scrolling the
   * first view back.
   */
  private var isSyncing = false

  fun setScrollTargets(main: View, side: View) {
    Log.d("SyncScroll", "Setting scroll targets")
    // Detaches listeners from any previous pair before the new views replace them, so a rebind
    // does not leave the old views mirroring each other.
    cleanup()

    mainScrollView = main
    sideScrollView = side

    mainScrollView?.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
      if (!isSyncing && sideScrollView != null) {
        isSyncing = true
        sideScrollView?.scrollTo(scrollX, scrollY)
        isSyncing = false
      }
    }

    sideScrollView?.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
      if (!isSyncing && mainScrollView != null) {
        isSyncing = true
        mainScrollView?.scrollTo(scrollX, scrollY)
        isSyncing = false
      }
    }
  }

  fun cleanup() {
    mainScrollView?.setOnScrollChangeListener(null)
    sideScrollView?.setOnScrollChangeListener(null)
  }
}
