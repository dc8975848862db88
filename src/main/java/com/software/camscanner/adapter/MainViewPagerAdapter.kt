/*
 * Supplies the three pages of a ViewPager. Positions 0, 1 and 2 each get a newly built home,
 * document and "me" fragment, and every fragment that getItem creates is also appended to the
 * adapter's own list.
 */
package com.software.camscanner.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.home.fragment.HomeFragment
import com.software.camscanner.my.fragment.MeFragment

class MainViewPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> DocFragment()
            2 -> MeFragment()
            else -> null!!
        }.also { fragments.add(it) }
    }
    override fun getCount(): Int {
        return 3
    }

    /**
     * Grows by one on every getItem call and is never trimmed, so a page that the state pager
     * rebuilds is added again.
     */
    val fragments = arrayListOf<Fragment>()
}
