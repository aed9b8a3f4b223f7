/*
 * Base screen: onCreate binds the content view to getLayoutId() and then calls initVar, initView,
 * initDataObserver and loadData in that order, so every hook can already use mDataBinding. The
 * activity is itself a CoroutineScope backed by a main-thread scope that onDestroy cancels, so
 * coroutines launched from a screen stop with it. The ad bridge is built when the activity object
 * is constructed, before onCreate, and subclasses reach it through getAdBridge.
 */
package com.jallenia.base.base;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.ad.SQAdBridge;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.ToastUtil;

/**
 * A screen bound to getLayoutId(); its coroutines run on the main thread until it is destroyed.
 * Java, so that adBridge is a Java getter: AdBaseActivity narrows it to non-null and Kotlin screens can call
 * getAdBridge() (a getter overriding a Kotlin property cannot be called by name from Kotlin).
 */
public abstract class BaseActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends AppCompatActivity
        implements CoroutineScope {
    /**
     * MainScope runs on the main dispatcher; getCoroutineContext hands out its context, so launch
     * calls made on the activity join this scope.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private final SQAdBridge adBridge = new SQAdBridge(this);
    /** One binding under the two names the screens use. */
    protected DB mDataBinding;
    protected DB mViewBind;

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /** Nullable in type (PowerSplashActivity calls it with ?.) but always set. */
    @Nullable
    public SQAdBridge getAdBridge() {
        return adBridge;
    }

    public abstract int getLayoutId();

    public void initVar() {
    }

    public abstract void initView();

    public abstract void initDataObserver();

    public void loadData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so initVar through loadData may all read the binding.
        mDataBinding = mViewBind = DataBindingUtil.setContentView(this, getLayoutId());
        initVar();
        initView();
        initDataObserver();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so coroutines launched on this activity are stopped
        // before the platform finishes its teardown.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtil.INSTANCE.showToast(msg);
    }

    public void logError(String msg) {
        // The tag is the runtime subclass name, so each screen logs under its own class name
        // rather than BaseActivity.
        Log.e(getClass().getSimpleName(), msg);
    }
}
