/*
 * Base fragment that inflates its layout into a binding, runs initView, initData and initObserver
 * once the view exists, and defers a second set of hooks to the first onResume at which it is not
 * hidden. lazyLoaded belongs to the fragment instance and is never reset, so those hooks run once
 * even if the view is destroyed and recreated. EventBus registration spans onViewCreated to
 * onDestroyView.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * A fragment whose view is the binding of getLayoutId(). The lazy hooks run once, at the first resume while not
 * hidden; while isEventBusEnabled() it is registered on EventBus as long as its view lives.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {
    lateinit var mDataBinding: DB
    val binding: DB get() = mDataBinding
    private var lazyLoaded = false

    open val isImmersive: Boolean get() = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {}

    open fun initObserver() {}

    open fun onLazyLoad() {}

    open fun lazyLoadData() {}

    open fun onVisibleLazy() {}

    open fun loadFeedAd() {}

    open fun isEventBusEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false: the fragment manager adds the returned root to the container
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initObserver()
        // isEventBusEnabled must give the same answer here and in onDestroyView, so that register
        // and unregister stay paired.
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden at its first resume skips the hooks and tries again at a later resume.
        if (lazyLoaded || isHidden) return
        lazyLoaded = true
        onLazyLoad()
        lazyLoadData()
        onVisibleLazy()
        loadFeedAd()
    }

    override fun onDestroyView() {
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
