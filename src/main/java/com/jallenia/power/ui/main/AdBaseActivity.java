/*
 * Sits between BaseActivity and the feature screens. When either ad switch is on, it registers the
 * screen with EventBus for the screen's lifetime. It shows or hides the transition overlay and the
 * ad views by id, and it can swallow the back key. Views are looked up again on every call, so
 * each switch acts on whichever ids the current layout holds. Its only state is the main-thread
 * handler and two flags.
 */
package com.jallenia.power.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cssf.superpower.R;
import com.jallenia.ad.SQAdBridge;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the feature screens: a non-null ad bridge, a main-thread handler, and switches for the screen's
 * transition overlay, ad container and back key (each does nothing on a screen without that view).
 * Java, so that Kotlin screens can call getAdBridge() and see mHandler over Activity's package-private field.
 */
public abstract class AdBaseActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends BaseActivity<VM, DB> {
    /**
     * Bound to the main looper, so anything a screen posts here runs on the UI thread.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean backHeld;
    private boolean backgroundStatic;

    @NonNull
    @Override
    public SQAdBridge getAdBridge() {
        return super.getAdBridge();
    }

    /** The screens that override these (PowerDetail, PowerInspect) are the ones with @Subscribe methods. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy repeats this test, so both switches must give the same answer at create and at
        // destroy for register and unregister to pair up.
        if (isAdEnabled() || shouldShowAd()) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (isAdEnabled() || shouldShowAd()) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public boolean isAdEnabled() {
        return false;
    }

    public boolean shouldShowAd() {
        return false;
    }

    /** The transition overlay: cl_splash, else ll_splash (null when the screen has neither). */
    public View getSplashLayout() {
        View splash = findViewById(R.id.cl_splash);
        // cl_splash wins when a layout has both ids.
        return splash != null ? splash : findViewById(R.id.ll_splash);
    }

    public void setSplashVisible(boolean visible) {
        setVisible(getSplashLayout(), visible);
    }

    public void setLoadingVisibleFrom(boolean visible) {
        setSplashVisible(visible);
    }

    public void setAdVisible(boolean visible) {
        // Every id that is present gets set, and setVisible skips ids missing from the layout.
        for (int id : new int[]{R.id.ad_container, R.id.ad_content_layout, R.id.ad_frame, R.id.ad_frame_layout}) {
            setVisible(findViewById(id), visible);
        }
    }

    private static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isBackgroundStatic() {
        return backgroundStatic;
    }

    public void setBackgroundStatic(boolean backgroundStatic) {
        this.backgroundStatic = backgroundStatic;
    }

    /**
     * Boolean, not boolean: PowerSaveActivity's own var allowBack has the setter setAllowBack(boolean). As there,
     * allowBack true holds the back key while the screen works; false leaves it free.
     */
    public void setAllowBack(Boolean allow) {
        backHeld = allow;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While back is held, the press is consumed here and never reaches super. Any other key,
        // or back while free, gets the default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK && backHeld) || super.onKeyDown(keyCode, event);
    }
}
