/*
 * Supplies the activity's default ViewModelProvider.Factory, read each time the function is
 * invoked rather than at construction.
 */
package com.ixrazo.xlb.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
