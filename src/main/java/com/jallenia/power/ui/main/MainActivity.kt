/*
 * Hosts four tab views and four fragments, paired by list index. A tab click marks only that tab
 * as selected and swaps the visible fragment in fl_container.
 */
package com.jallenia.power.ui.main

import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityMainBinding
import com.jallenia.power.ui.fragment.BatteryFragment
import com.jallenia.power.ui.fragment.MainFragment
import com.jallenia.power.ui.fragment.SecureFragment
import com.jallenia.power.ui.fragment.SettingsFragment

/** Home: four tabs, one fragment shown at a time (each added on its first selection). */
class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {
    /**
     * One instance per tab, kept for the activity's whole life.
     */
    private val fragments = listOf(
        MainFragment.newInstance(), BatteryFragment.newInstance(),
        SecureFragment.newInstance(), SettingsFragment.newInstance()
    )

    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        val tabs = mDataBinding.run { listOf(tabHome, tabBattery, tabSecure, tabSettings) }
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                tabs.forEach { it.isSelected = it == tab }
                select(index)
            }
        }
        // Runs the click path for the first tab, so on start the home fragment is added and its
        // tab selected.
        tabs[0].performClick()
    }

    private fun select(index: Int) {
        val tx = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i == index) {
                if (fragment.isAdded) tx.show(fragment) else tx.add(R.id.fl_container, fragment)
            } else if (fragment.isAdded) tx.hide(fragment)
        }
        // commitNow applies the transaction at once, so isAdded is already true when the next tab
        // click checks it.
        tx.commitNow()
    }

    override fun initDataObserver() {
    }
}
