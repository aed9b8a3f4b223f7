/*
 * Starts the splash sequence. If the saved agreement flag is missing, it keeps the callbacks and
 * asks them to show the agreement; otherwise it goes to init, which keeps them and shows the
 * splash ad. Both paths hold the callbacks until release clears them.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.jallenia.power.dialog.AgreementDialog

object SplashAdManager {
    private var callbacks: SplashCallbacks? = null

    /** First start (agreement not yet accepted): asks for the agreement; otherwise starts at once. */
    fun preload(app: Application, callbacks: SplashCallbacks) {
        if (app.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean(AgreementDialog.KEY_AGREED, false)) {
            init(app, callbacks)
        } else {
            this.callbacks = callbacks
            callbacks.showAgreement()
        }
    }

    /** The ad stand-in needs no setup: the splash ad is shown at once. */
    fun init(app: Application, callbacks: SplashCallbacks) {
        this.callbacks = callbacks
        callbacks.showSplashAd()
    }

    fun release() {
        callbacks = null
    }
}
