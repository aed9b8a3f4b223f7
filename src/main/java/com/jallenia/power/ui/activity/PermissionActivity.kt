/*
 * This screen shows whether two permissions are on: storage access, and the special access checked
 * by SpecialPermissionUtil. onResume refreshes both labels every time, so a change made in system
 * settings shows on return. A tap acts only while its label shows the disabled text: storage is
 * requested at runtime behind a loading dialog, and the other opens settings. Both label strings
 * get a trailing " >" when ThemeConfig.isNewStyle() is true.
 */
package com.jallenia.power.ui.activity

import android.Manifest
import android.widget.ImageView
import android.widget.TextView
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityPermissionBinding
import com.jallenia.power.ui.main.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogHelper
import unnamed.RuntimePermissions
import unnamed.SpecialPermissionUtil
import unnamed.ThemeConfig

/**
 *权限
 */
class PermissionActivity  : AdBaseActivity<BaseViewModel<*>,ActivityPermissionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_permission
    }

    override fun initDataObserver() {

    }


    override fun initView() {
        // 沉浸式状态栏
        if (ThemeConfig.isNewStyle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }
        tvEnabled = mDataBinding.tvEnabled
        tvEnableds = mDataBinding.tvEnableds
        ivBack = mDataBinding.ivBack
        setClickListener()
        setLoadingVisibleFrom(false)
    }

    override fun loadData() {

    }

    /**
     * 监听
     */
    private fun setClickListener() {
        //返回
        ivBack.setOnClickListener {
            finish()
        }
        //存储
        tvEnableds.setOnClickListener {
            // The label text stands in for the permission state, so this relies on onResume having
            // set it.
            if (tvEnableds.text == disabledText){
                val dialogLoading = DialogHelper.createLoadingDialog(
                    this,
                    2
                )
                RuntimePermissions.init(this)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .request { allGranted, _, _ ->
                        dialogLoading.dismiss()
                        // On grant the label flips at once. On refusal only the loading dialog
                        // closes.
                        if (allGranted) {
                            showToast("已获取该权限")
                            tvEnableds.text = enabledText
                        }
                    }
            }
        }
        //清理
        tvEnabled.setOnClickListener {
            if (tvEnabled.text == disabledText){
                // No result is read here; the label updates in onResume when the user comes back
                // from settings.
                SpecialPermissionUtil.openSettings(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //存储权限
        tvEnableds.text = if (RuntimePermissions.isGranted(
             this@PermissionActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) enabledText else disabledText
        //清理权限
        tvEnabled.text = if (SpecialPermissionUtil.isEnabled(this)) enabledText else disabledText
    }

    /**
     * Property initializers run at construction, so isNewStyle() is read once per instance, before
     * initView or onResume use these strings.
     */
    private val enabledText = if (ThemeConfig.isNewStyle()) {"已开启 >"} else {"已开启"}
    private val disabledText =  if (ThemeConfig.isNewStyle()) {"未开启 >"} else {"未开启"}
    lateinit var tvEnabled : TextView
    lateinit var tvEnableds : TextView
    lateinit var ivBack : ImageView
}
