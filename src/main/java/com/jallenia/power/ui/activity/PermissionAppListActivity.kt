/*
 * Shows a list of apps for one permission. `initView` reads the title, the tips and the package
 * names from the `permissionData` bundle extra. It wraps each package name in a
 * `PermissionAppModel` and hands that list to the adapter. Tapping a row opens the system details
 * screen for that package, and tapping the title closes the screen.
 */
package com.jallenia.power.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssf.superpower.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityPermissionAppListBinding
import com.jallenia.power.model.PermissionAppModel
import com.jallenia.power.ui.adapter.PermissionAppAdapter

class PermissionAppListActivity :
    BaseActivity<BaseViewModel<*>, ActivityPermissionAppListBinding>() {

    private lateinit var permissionAppAdapter: PermissionAppAdapter
    /**
     * The adapter is built on this same list, and click positions index into it, so list order
     * must match row order.
     */
    private val permissionApps = mutableListOf<PermissionAppModel>()


    private fun onAppItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        permissionApps[position].packageName.openAppSettings(this)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_app_list

    }

    override fun initView() {
        // If the extra is missing, the title and tips are set to null and the list stays empty, so
        // no rows show.
        val data = intent.getBundleExtra("permissionData")
        mViewBind.tvTitle.text = data?.getString("permissionTitle")
        mViewBind.tvTips.text = data?.getString("permissionTips")
        data?.getStringArrayList("appPermissionList")?.forEach {
            permissionApps.add(PermissionAppModel(it))
        }
        permissionAppAdapter = PermissionAppAdapter(permissionApps)
        // `position` is the tapped row, and `onAppItemClick` uses it to pick the package name from
        // `permissionApps`.
        permissionAppAdapter.setOnItemClickListener { adapter, view, position->
            onAppItemClick(adapter, view, position)
        }
        mViewBind.rvAppList.adapter = permissionAppAdapter

        mViewBind.tvTitle.setOnClickListener {
            onBackClick(it)
        }
    }

    override fun initDataObserver() {
    }

    /**
     * Opens the system details screen of the app with this package name, if any activity can handle it.
     */
    fun String.openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // For a package `com.example.app` this yields `package:com.example.app`, the form the
        // details screen expects.
        intent.data = Uri.parse("package:$this")
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
