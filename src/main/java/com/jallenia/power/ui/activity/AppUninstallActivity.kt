/*
 * Shows installed apps in a vertical list, each row filled by view id with the app's icon and
 * name. The list is a copy of ProcessInfoProvider's appList, taken once when the view is set up.
 */
package com.jallenia.power.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityAppUninstallBinding
import com.jallenia.power.model.FileBean
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.ProcessInfoProvider

/** The installed apps; a tap asks the system to uninstall that app. */
class AppUninstallActivity : AdBaseActivity<BaseViewModel<*>, ActivityAppUninstallBinding>() {
    override fun getLayoutId() = R.layout.activity_app_uninstall

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        val apps = ProcessInfoProvider.getInstance().appList.toMutableList()
        val adapter = object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.layout_app_uninstall, apps) {
            override fun convert(holder: BaseViewHolder, item: FileBean) {
                holder.setImageDrawable(R.id.iv_icon, item.icon).setText(R.id.tv_name, item.name)
            }
        }
        // The tapped position indexes apps, the list the adapter was built from. A package: URI
        // with ACTION_DELETE opens the system's uninstall prompt for that app.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + apps[position].apkPackageName)))
        }
        mDataBinding.rcvApps.layoutManager = LinearLayoutManager(this)
        mDataBinding.rcvApps.adapter = adapter
    }

    override fun initDataObserver() {
    }
}
