/*
 * Supplies four pages to the pager; the fragments are built once with the adapter, and
 * createFragment hands back the stored one for each position.
 */
package com.ixrazo.xlb.utils.test

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TestAdapter(fragmentActivity: AppCompatActivity) : FragmentStateAdapter(fragmentActivity) {

    val fragments = mutableListOf(
        TestFrament(),TestFrament(),TestFrament(),TestFrament()
    )

    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = fragments.size
}
