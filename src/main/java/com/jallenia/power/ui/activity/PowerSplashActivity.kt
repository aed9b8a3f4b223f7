/*
 * Runs the splash screen. On start it closes duplicate launcher copies, makes the status bar
 * transparent, loops a progress bar and calls SplashAdManager.preload with itself as the
 * SplashCallbacks. The callbacks drive the flow: showAgreement starts SplashAdManager.init only
 * after the user agrees, and showSplashAd opens MainActivity once the splash finishes. onDestroy
 * releases the manager.
 */
package com.jallenia.power.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import com.cssf.superpower.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityPowerSplashBinding
import com.jallenia.power.dialog.AgreementDialog
import com.jallenia.power.ui.main.MainActivity
import com.jallenia.power.util.ProcessInfoProvider
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SplashAdManager
import unnamed.SplashCallbacks

class PowerSplashActivity : BaseActivity<BaseViewModel<*>, ActivityPowerSplashBinding>(), SplashCallbacks {
    private var progressAnimator: ObjectAnimator? = null
    override fun showSplashAd() {
        // The callback navigates only if adBridge is non-null. On finish it opens MainActivity and
        // finishes this activity, so Back cannot return to the splash.
        adBridge?.startColdLaunchSplash(
            activity = this,
            container = mDataBinding.splashAdContainer,
            onFinished = {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()

            }
        )
    }

    private fun showProgressLoading() {
        // 协程1 - 进度条动效
        launch {
            var currentProgress = 0
            // Runs until the coroutine is cancelled, adding one every 100 ms and wrapping after
            // 100: at 100 it resets to 0 and writes 1, so one full sweep takes about 10 seconds.
            while (true) {
                currentProgress = mDataBinding.progressBar.progress
                if (currentProgress >= 100) {
                    currentProgress = 0
                }
                mDataBinding.progressBar.progress = ++currentProgress

                withContext(Dispatchers.Main) {
                    delay(100)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_power_splash;
    }

    override fun initDataObserver() {

    }

    override fun initVar() {

    }

    override fun initView() {
        // 检查是否不是应用初始启动
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            // A launcher MAIN intent on an activity that is not the task root means the task is
            // already running, so this copy closes instead of starting the flow again.
            finish()
            return
        }
        ImmersionBar.with(this).transparentStatusBar().init()
        showProgressLoading()
        SplashAdManager.preload(application, this)
    }

    override fun onDestroy() {
        progressAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        // This pairs with the preload call in initView.
        SplashAdManager.release()
        super.onDestroy()
    }

    override fun showAgreement() {
        val agreementDialog = AgreementDialog(this, true)
        agreementDialog.setOnAgreeListener {
            ProcessInfoProvider.getInstance().bindActivity(this)
            // The manager is initialised only inside the agree listener, so nothing starts if the
            // user declines.
            SplashAdManager.init(application, this)
        }
        agreementDialog.show(supportFragmentManager, "agreement")
    }

    override fun onAdLoaded() {

    }

    override fun onAdFailed() {

    }

}
