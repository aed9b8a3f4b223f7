/*
 * Shows a battery detail screen: an estimated remaining time split into hours and minutes,
 * estimates of that time for five activities, and a list of apps ranked by how long they were on
 * screen since boot. initView binds the views. loadData then fills the estimate, the battery text
 * and the activity list, and calls getAppUsageList. That method collects usage stats on the IO
 * dispatcher and hands the sorted list to the ranking adapter on the main thread. The battery text
 * is written by loadData and again by registerBatteryStatusEventBus, and both choose their text
 * from the same layout and text-mode flags.
 */
package com.jallenia.power.ui.activity

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterPowerRank
import com.jallenia.power.databinding.ActivityPowerDetailBinding
import com.jallenia.power.model.PowerRankModel
import com.jallenia.power.receiver.BatteryBroadCastReceiver
import com.jallenia.power.ui.main.AdBaseActivity
import com.didichuxing.doraemonkit.util.BatteryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Formatter
import unnamed.BatteryTextMode
import unnamed.BatteryTimeEstimator
import unnamed.DeviceLayoutFlags

/**
 * Both lists use AdapterPowerRank: the activity list is fixed once loadData runs, while the
 * ranking list starts empty and is filled later from a background coroutine.
 */
class PowerDetailActivity : AdBaseActivity<BaseViewModel<*>, ActivityPowerDetailBinding>() {

    //剩余可用时长
    lateinit var tvHours: TextView
    lateinit var tvMinutes: TextView
    lateinit var tvSave: TextView
    /**
     * Unlike the other views this one is nullable, so every write to it goes through a safe call.
     */
    private var tvBattery: TextView? = null
    lateinit var rcvRemainingAvailable: RecyclerView
    lateinit var adapterAvailable: AdapterPowerRank
    /**
     * Holds the five activity entries built in loadData; their rank is always 0L and this list is
     * never sorted.
     */
    lateinit var dataAvailable: MutableList<PowerRankModel>
    //消耗排行Rcv
    lateinit var rcvPowerRank: RecyclerView
    lateinit var adapterPowerRank: AdapterPowerRank
    /**
     * Created empty in loadData; ranked entries arrive later through adapterPowerRank.data on the
     * main thread.
     */
    lateinit var dataPowerRank: MutableList<PowerRankModel>

    lateinit var ivBack : ImageView

    override fun getLayoutId() = R.layout.activity_power_detail
    override fun initView() {
        // loadData reads these lateinit views, so they must be assigned before it runs; reading
        // one earlier throws UninitializedPropertyAccessException.
        rcvRemainingAvailable = mDataBinding.rcvRemainingAvailable
        tvBattery = mDataBinding.tvBattery
        rcvPowerRank = mDataBinding.rcvPowerRank
        ivBack = mDataBinding.ivBack
        tvSave = mDataBinding.tvSave
        tvHours = mDataBinding.tvHours
        tvMinutes = mDataBinding.tvMinutes
        setAllowBack(false)
    }

    /**
     * 待机{@link standbyRatio}
     * 通话(打电话){@link phoneRatio}
     * 听音乐{@link musicRatio}
     * 看电影{@link movieRatio}
     * 玩游戏{@link gameRatio}
     */
    private val standbyRatio = 1.2
    private val phoneRatio = 0.8
    private val musicRatio = 0.7
    private val movieRatio = 0.6
    private val gameRatio = 0.4
    @SuppressLint("SetTextI18n")
    override fun loadData() {
        ivBack.setOnClickListener(this::finishOnBackClick)
        tvSave.setOnClickListener(this::openPowerSave)

        // The value is split by 60 into hours and minutes, so it is handled as a count of minutes;
        // for example 135 gives 2 and 15.
        val rank: Long = BatteryTimeEstimator.getRemainingTimeForTomorrow(false)
        tvHours.text = (rank / 60).toString()
        tvMinutes.text = (rank % 60).toString()

        // With the right-side flag the text is the receiver's current battery string alone;
        // otherwise it is either a fixed used-today label or a label followed by that string.
        tvBattery?.text = if (DeviceLayoutFlags.DeviceLayout_Flags_BatteryInfo_Show_Right()) {
            BatteryBroadCastReceiver.getInstance().getBatteryNow().trim()
        } else {
            when(BatteryTextMode.showUsedToday()) {
                true ->  "今日已使用"
                false -> {
                    "可用时长  |  剩余电量" + BatteryBroadCastReceiver.getInstance().getBatteryNow().trim()
                }
            }
        }

        // Applies the receiver's last stored status at once instead of waiting for the next event;
        // when no status has been stored yet, nothing is applied.
        if (BatteryBroadCastReceiver.getInstance().statusBattery != null){
            registerBatteryStatusEventBus(BatteryBroadCastReceiver.getInstance().statusBattery!!)
        }

        // Each ratio scales the remaining minutes and toInt truncates the result: with 135
        // minutes, standby gives 162.0, shown as 2 hours 42 minutes, and music gives 94.5, shown
        // as 1 hour 34 minutes.
        val standby = rank * standbyRatio
        val phone = rank * phoneRatio
        val music = rank * musicRatio
        val movie = rank * movieRatio
        val game = rank * gameRatio
        //数据
        dataAvailable = mutableListOf<PowerRankModel>(
            PowerRankModel(
                icon = ContextCompat.getDrawable(this, R.drawable.ic_power_detail_standby),
                name = "待机",
                use =  "${standby.toInt() / 60}小时${(standby.toInt() % 60)}分钟",
                rank = 0L,
            ),
            PowerRankModel(
                icon = ContextCompat.getDrawable(this, R.drawable.ic_power_detail_phone),
                name = "打电话",
                use =  "${phone.toInt() / 60}小时${(phone.toInt() % 60)}分钟",
                rank = 0L,
            ),
            PowerRankModel(
                icon = ContextCompat.getDrawable(this, R.drawable.ic_power_detail_music),
                name = "听音乐",
                use =  "${music.toInt() / 60}小时${(music.toInt() % 60)}分钟",
                rank = 0L,
            ),
            PowerRankModel(
                icon = ContextCompat.getDrawable(this, R.drawable.ic_power_detail_movie),
                name = "看电影",
                use =  "${movie.toInt() / 60}小时${(movie.toInt() % 60)}分钟",
                rank = 0L,
            ),
            PowerRankModel(
                icon = ContextCompat.getDrawable(this, R.drawable.ic_power_detail_game),
                name = "玩游戏",
                use =  "${game.toInt() / 60}小时${(game.toInt() % 60)}分钟",
                rank = 0L,
            ),)
        dataPowerRank = mutableListOf()

        //初始化Adapter
        adapterAvailable = AdapterPowerRank(this, dataAvailable)
        //配置Adapter
        rcvRemainingAvailable.adapter = adapterAvailable
        //初始化Adapter
        adapterPowerRank = AdapterPowerRank(this, dataPowerRank)
        //配置Adapter
        rcvPowerRank.adapter = adapterPowerRank

        // Returns at once; the ranking list is filled later by the coroutine it starts.
        getAppUsageList()
    }

    private fun openPowerSave(view: View) {
        val intent = Intent(this, PowerSaveActivity::class.java)
        intent.putExtra("adType", "full")
        startActivity(intent)
    }

    private fun finishOnBackClick(view: View?) {
        finish()
    }

    /**
     * The query window runs from boot to now, because currentTimeMillis minus elapsedRealtime
     * gives the wall-clock time of the last boot; stats come back aggregated into one entry per
     * package.
     */
    private fun getAppUsageList(){
        launch(Dispatchers.IO) {
            val ranked = mutableListOf<PowerRankModel>()
            // 获取 UsageStatsManager 实例
            val usageStatsManager = getSystemService(UsageStatsManager::class.java)
            // 获取应用使用情况列表
            val usageStatsList = usageStatsManager.queryAndAggregateUsageStats(
                System.currentTimeMillis() - SystemClock.elapsedRealtime(),
                System.currentTimeMillis()
            )
            for (each in usageStatsList.entries) {
                try{
                    // From Android Q the visible time is used, and earlier versions use foreground
                    // time; packages with zero time are skipped, and rank keeps the raw
                    // milliseconds so the sort compares exact durations.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (each.value.totalTimeVisible > 0) {
                            // Only on this branch is every minus sign in the formatted text
                            // replaced by 0.
                            ranked.add(
                                PowerRankModel(
                                    icon = packageManager.getApplicationIcon(each.value.packageName),
                                    name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(each.value.packageName, 0)).toString(), // 应用名称
                                    use = formatDuration(each.value.totalTimeVisible).replace("-","0"),
                                    rank = each.value.totalTimeVisible
                                )
                            )
                        }
                    } else{
                        if (each.value.totalTimeInForeground > 0) {
                            ranked.add(
                                PowerRankModel(
                                    icon = packageManager.getApplicationIcon(each.value.packageName),
                                    name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(each.value.packageName, 0)).toString(), // 应用名称
                                    use = formatDuration(each.value.totalTimeInForeground),
                                    rank = each.value.totalTimeInForeground
                                )
                            )
                        }
                    }
                }catch (e:Exception){
                    // getApplicationInfo throws NameNotFoundException for a package that is no
                    // longer installed; that entry is logged and skipped, and the loop goes on
                    // with the next package.
                    logError(" -> getAppUsageList()\npackage：${each.value.packageName}\n" +
                            "info：APP可能已经删除")
                }
            }
            // 按应用累计使用时长由大到小排序
            ranked.sortByDescending { it.rank }
            // The ranking is built and sorted on the IO thread; the adapter's list changes only on
            // the main thread, with its notification.
            withContext(Dispatchers.Main) {
                // Appends to whatever the adapter already holds, then redraws the whole list.
                adapterPowerRank.data.addAll(ranked)
                adapterPowerRank.notifyDataSetChanged()
            }
        }

        //更新适配器
        if(dataPowerRank.size<=0){
            // This check runs as soon as launch returns, not after the coroutine finishes, so it
            // usually sees the list still empty and only redraws it empty.
            adapterPowerRank.notifyDataSetChanged()
        }
    }

    /**
     * Hours are not wrapped at 24, so they can exceed two digits; for example 3,725,000 ms is 3725
     * s, giving 5 seconds, 62 % 60 = 2 minutes and 1 hour, so "01:02:05".
     */
    fun formatDuration(millis: Long):String{
        val seconds = millis / 1000 % 60
        val minutes = millis / 1000 / 60 % 60
        val hours = millis / 1000 / 3600
        val f = Formatter()
        return f.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }


    /**
     * As an EventBus subscriber it runs on the main thread for each posted BatteryUtils.Status,
     * and loadData also calls it directly. Unlike loadData, its right-side branch shows only the
     * numeric level, and its other branch adds a percent sign.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerBatteryStatusEventBus(it : BatteryUtils.Status){
        tvBattery?.text = if (DeviceLayoutFlags.DeviceLayout_Flags_BatteryInfo_Show_Right()) {
            it.level.toString()
        } else {
            when(BatteryTextMode.showUsedToday()) {
                true ->  "今日已使用"
                false -> {
                    "可用时长  |  剩余电量" + it.level.toString() + "%"
                }
            }
        }
    }

    override fun initDataObserver() {
    }
    override fun isAdEnabled(): Boolean {
        return true
    }

}
