/*
 * Creates a WebView in code as the whole content view and loads the intent's URL extra in
 * onCreate; a recreated activity loads the page again from the extra.
 */
package com.jallenia.base.view.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** Shows the page of the "url" extra. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // orEmpty turns a missing extra into an empty string instead of passing null.
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
