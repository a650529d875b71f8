/*
 * Returns the activity's ViewModelStore, read on each invocation rather than captured at
 * construction.
 */
package com.ixrazo.xlb.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
