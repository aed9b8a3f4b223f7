/*
 * Builds the settings tab: it shows the version label and wires single-click entries that open the
 * charging record, permission, service, policy and feedback screens. The service and policy pages
 * are web pages whose URL carries the app channel as the aliasCode parameter. A feed ad is loaded
 * into the tab each time onVisibleLazy runs.
 */
package com.jallenia.power.ui.fragment

import android.content.Intent
import android.os.Bundle

import com.cssf.superpower.R
import com.jallenia.ad.SQAdBridge
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.power.databinding.FragmentSettingsBinding
import com.jallenia.power.ui.activity.ChargingRecordActivity
import com.jallenia.power.ui.activity.FeedBackActivity
import com.jallenia.power.ui.activity.PermissionActivity

import com.didichuxing.doraemonkit.util.ToastUtils

import unnamed.AppInfo
import unnamed.ClickExt

class SettingsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSettingsBinding>() {
	companion object {
		fun newInstance(): SettingsFragment {
			val fragment = SettingsFragment()
			val bundle = Bundle()
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun getLayoutId() = R.layout.fragment_settings

	override fun initView() {
		// Joins the version name and channel, so version "1.2.0" on channel "abc" shows "V1.2.0
		// abc".
		mDataBinding.versionText.text = "V"+AppInfo.getVersionName()+" "+AppInfo.getChannel()

		// ClickExt's single-click wrapper is used for every entry here, unlike the plain listeners
		// in the security tab.
		ClickExt.setOnSingleClickListener(mDataBinding.mustChargingRecordAny) {
			ChargingRecordActivity.start(requireActivity())
		}

		ClickExt.setOnSingleClickListener(mDataBinding.mustSettingPermissionAny) {
			startActivity(Intent(requireActivity(), PermissionActivity::class.java))
		}

		ClickExt.setOnSingleClickListener(mDataBinding.mustSettingServiceAny) {
			val intent = Intent(requireActivity(), WebViewActivity::class.java)
			// The channel is inserted into the query as is, without URL encoding.
			intent.putExtra("url", "http://app-portal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.getChannel()}")
			startActivity(intent)
		}

		ClickExt.setOnSingleClickListener(mDataBinding.mustSettingPolicyAny) {
			val intent = Intent(requireActivity(), WebViewActivity::class.java)
			intent.putExtra("url", "http://app-portal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.getChannel()}")
			startActivity(intent)
		}

		ClickExt.setOnSingleClickListener(mDataBinding.mustSettingFeedbackAny) {
			startActivity(Intent(requireActivity(), FeedBackActivity::class.java))
		}

		ClickExt.setOnSingleClickListener(mDataBinding.mustSettingUpdateAny) {
			// Shows a fixed toast and runs no update check.
			ToastUtils.showShort("已是最新版本")
		}
	}

	//广告相关
	private val adBridge by lazy { SQAdBridge(requireActivity()) }
	/**
	 * The bridge is created on the first visible call, when an activity is attached. Later calls
	 * reuse it, so each one starts a new feed load into adFrame.
	 */
	override fun onVisibleLazy() {

		adBridge.startFeed(requireActivity(), mDataBinding.adFrame)

	}

	override fun initObserver() {
	}
}
