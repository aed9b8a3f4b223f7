/*
 * Builds the security tab, where each entry opens a check or inspection screen only after storage
 * access is granted. Every click handler calls checkStoragePermission and passes itself as the
 * callback. If access is missing, the permission request runs and the same handler is called again
 * once the user grants it. The uninstall entry also needs usage-access permission, and the host
 * activity is expected to supply the feed ad.
 */
package com.jallenia.power.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.cssf.superpower.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.FragmentSecureBinding
import com.jallenia.power.ui.activity.AppUninstallActivity
import com.jallenia.power.ui.activity.SecureCheckActivity
import com.jallenia.power.ui.activity.SecureJumpInspectActivity
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil

import unnamed.PermissionGuideDialog
import unnamed.PermissionHelper
import unnamed.PermissionTipDialog
import unnamed.ReasonScope
import unnamed.StorageRationaleDialog
import unnamed.ToastUtil
import unnamed.ViewEffects

class SecureFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSecureBinding>() {
	companion object {
		/**
		 * The arguments bundle is empty, so the fragment's behaviour depends on no arguments.
		 */
		fun newInstance(): SecureFragment {
			val fragment = SecureFragment()
			val bundle = Bundle()
			fragment.arguments = bundle
			return fragment
		}
	}

	// Returns the current grant state; the request result only arrives asynchronously, and then
	// onGranted runs once the user grants it
	private fun checkStoragePermission(activity: FragmentActivity, onGranted: () -> Unit): Boolean {
		// Both read and write storage must be granted. The two index lookups below depend on this
		// order and count.
		val requestPermissions = arrayListOf(
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		)
		var isGranted = PermissionHelper.isGranted(activity, requestPermissions[0]) && PermissionHelper.isGranted(
			activity,
			requestPermissions[1]
		)
		if (!isGranted) {
			// A tip dialog is shown while the system request is pending and is dismissed in the
			// result callback, whatever the outcome.
			val showStorageDialog = PermissionTipDialog.show(activity, 2)
			PermissionHelper.init(activity)
				.permissions(requestPermissions)
				.onExplainReason { allScope, deniedList ->
					showRationale(activity, requestPermissions, allScope, deniedList)
				}
				.request { allGranted, _, _ ->
					showStorageDialog.dismiss()
					if (allGranted) {
						isGranted = true
						onGranted()
					} else {
						ToastUtil.show("请授予存储权限")
					}
				}
		}
		return isGranted
	}

	/**
	 * Builds the explanation from the full permission list rather than only the denied ones, and
	 * hands it to the scope to display.
	 */
	private fun showRationale(
		activity: FragmentActivity,
		permissions: ArrayList<String>,
		scope: ReasonScope,
		deniedList: List<String>
	) {
		val explanation = StorageRationaleDialog(activity, permissions)
		scope.showReasonDialog(explanation)
	}

	private fun onSecureCheckClick(view: View) {
		val activity = requireActivity()
		// Passes itself as the grant callback, so a first click without access only requests it.
		// After the grant, the handler runs again and performs the navigation.
		if (checkStoragePermission(activity) { onSecureCheckClick(view) }) {
			val intent = Intent(requireContext(), SecureCheckActivity::class.java)
			// Every screen opened here gets a "jump" extra. This one and the second inspection
			// entry send 2, and the first inspection entry sends 1.
			intent.putExtra("jump", 2)
			startActivity(intent)
		}
	}

	private fun onUninstallClick(view: View) {
		val activity = requireActivity()
		if (checkStoragePermission(activity) { onUninstallClick(view) }) {
			// Navigation goes ahead only when CommonUtil.isFastClick() returns true. Otherwise the
			// click does nothing, even with both permissions granted.
			if (CommonUtil.isFastClick()) {
				if (CommonUtil.checkUsagePermission()) {
					val intent = Intent(requireContext(), AppUninstallActivity::class.java)
					startActivity(intent)
				} else {
					// Without usage access, a guide dialog is shown, and its confirm action opens
					// the same uninstall screen that the granted branch opens.
					PermissionGuideDialog.showDialog(
						false,
						"应用使用情况",
						requireContext(),
						{
							val intent = Intent(requireContext(), AppUninstallActivity::class.java)
							startActivity(intent)
						},
						null
					)
				}
			}
		}
	}

	private fun onJumpInspectTwoClick(view: View) {
		val activity = requireActivity()
		if (checkStoragePermission(activity) { onJumpInspectTwoClick(view) }) {
			val intent = Intent(requireContext(), SecureJumpInspectActivity::class.java)
			intent.putExtra("jump", 2)
			startActivity(intent)
		}
	}

	private fun onJumpInspectOneClick(view: View) {
		val activity = requireActivity()
		if (checkStoragePermission(activity) { onJumpInspectOneClick(view) }) {
			val intent = Intent(requireContext(), SecureJumpInspectActivity::class.java)
			intent.putExtra("jump", 1)
			startActivity(intent)
		}
	}

	override fun getLayoutId() = R.layout.fragment_secure

	override fun initView() {
		// Only the first inspection title gets the touch effect. The other entries get plain click
		// listeners.
		ViewEffects.attach(mDataBinding.jumpInspectOneTitle)
		mDataBinding.jumpInspectOneTitle.setOnClickListener {
			onJumpInspectOneClick(it)
		}
		mDataBinding.jumpInspectTwoLayout.setOnClickListener {
			onJumpInspectTwoClick(it)
		}

		mDataBinding.secureCheckLayout.setOnClickListener {
			onSecureCheckClick(it)
		}

		mDataBinding.uninstallLayout.setOnClickListener {
			onUninstallClick(it)
		}
	}

	override fun onVisibleLazy() {

	}

	//广告相关
	override fun loadFeedAd() {
		// The host activity must be an AdBaseActivity, or this cast throws ClassCastException. The
		// feed is placed into this fragment's adFrameLayout.
		val baseActivity = requireActivity() as AdBaseActivity<*, *>
		baseActivity.adBridge.startFeed(requireActivity(), mDataBinding.adFrameLayout)
	}

	override fun initObserver() {

	}


}
