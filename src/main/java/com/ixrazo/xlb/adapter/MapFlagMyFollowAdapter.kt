/*
 * Gives a ViewPager2 in the given activity two fixed pages: MyFollowStorePlanV2Frament at position
 * 0 and MyFollowBusinessPlanV2Frament at position 1.
 */
package com.ixrazo.xlb.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrazo.xlb.fragment.MyFollowBusinessPlanV2Frament
import com.ixrazo.xlb.fragment.MyFollowStorePlanV2Frament

class MapFlagMyFollowAdapter(fragmentActivity: AppCompatActivity) :
    FragmentStateAdapter(fragmentActivity) {

    val fragments = mutableListOf<Fragment>(
        MyFollowStorePlanV2Frament(),
        MyFollowBusinessPlanV2Frament(),
    )

    /**
     * Returns the instance built with the adapter rather than a new one; a position outside 0..1
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
