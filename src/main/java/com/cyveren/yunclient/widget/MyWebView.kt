package com.cyveren.yunclient.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The context must be fixed before WebView's constructor runs, so it comes from the companion
 * rather than an instance member.
 */
class MyWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(getFixedContext(context), attrs) {
    companion object {
        // On API 21 and 22 the WebView gets a context built from a default configuration
        fun getFixedContext(context: Context): Context {
            return if (21 <= Build.VERSION.SDK_INT && 22 >= Build.VERSION.SDK_INT) {
                // A blank Configuration discards the caller's own configuration values for this
                // context.
                context.createConfigurationContext(Configuration())
            } else context

        }
    }
}
