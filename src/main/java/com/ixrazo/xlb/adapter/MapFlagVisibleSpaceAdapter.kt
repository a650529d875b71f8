/*
 * Gives a ViewPager2 five fixed pages: store plan, business plan, ERP store, competitor and
 * collaborative. The list sets both the page count and the fragment class at each position.
 */
package com.ixrazo.xlb.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrazo.xlb.fragment.BusinessPlanV2Frament
import com.ixrazo.xlb.fragment.CollaborativeV2Frament
import com.ixrazo.xlb.fragment.CompetitorV2Frament
import com.ixrazo.xlb.fragment.ErpStoreV2Frament
import com.ixrazo.xlb.fragment.StorePlanV2Frament

class MapFlagVisibleSpaceAdapter(fragmentActivity: AppCompatActivity) :
    FragmentStateAdapter(fragmentActivity) {

    val fragments = mutableListOf<Fragment>(
        StorePlanV2Frament(),
        BusinessPlanV2Frament(),
        ErpStoreV2Frament(),
        CompetitorV2Frament(),
        CollaborativeV2Frament(),
    )

    override fun createFragment(position: Int): Fragment {
        // Each call swaps the slot for a new instance of the same class through reflection, so
        // every page class needs an accessible no-argument constructor.
        fragments[position] = fragments[position].javaClass.getDeclaredConstructor().newInstance()
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
