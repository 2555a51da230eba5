/*
 * Hosts a mall web page in a WebView and picks the mall home or a product detail page from the
 * launching intent's type and skuId extras. initData clears the cache and history, configures the
 * WebView through initWebView, registers JsInterface under the name AndroidWebView, then loads the
 * chosen URL. The chrome client drives the progress bar and the title label. Back handling, from
 * both the hardware key and img_back, steps through WebView history before finishing the activity.
 * The webViewClient keeps link clicks inside the WebView and sends URLs containing "tel" to the
 * dialer.
 */
package com.cyveren.yunclient.ui.shop

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cyveren.yunclient.R
import com.cyveren.yunclient.ui.activity.mall.goods.ShopCartActivity
import com.cyveren.yunclient.ui.base.BaseActivity
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil

import kotlinx.android.synthetic.main.activity_shop_web.*

class ShopWebActivity : BaseActivity() {

    // Consumes every back press: it steps back in WebView history while there is any, otherwise it
    // finishes; other keys return false and are reported as not handled.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv_detail.canGoBack()) {
                wv_detail.goBack()
            } else
                finish()
            return true
        }
        return false
    }


    var type: Int = 0
    internal var Url: String = "http://www.mall.example:7070/suningMall/#/"
    internal var productUrl: String =
        "http://www.mall.example:7070/suningMall/#/pages/proddetail/ProdDetail"
    var skuId: String? = null


    override fun setContentView() {
        setContentView(R.layout.activity_shop_web)
    }

    // Bridge object exposed to page scripts under the name AndroidWebView; its one method opens
    // ShopCartActivity with the context given at construction, which here is the activity itself.
    class JsInterface(val context: Context) {
        var mContext: Context
        /**
         * 从JELLY_BEAN_MR1开始，
         * 需要在JS调用的方法前面添加@JavascriptInterface，否则无法调用。
         */
        @JavascriptInterface
        fun showInfoFromJs() {
            val mainIntent = Intent(mContext, ShopCartActivity::class.java)
            mContext.startActivity(mainIntent)
        }

        init {
            this.mContext = context
        }
    }

    override fun initData(savedInstance: Bundle?) {
        //清除WebView缓存
        wv_detail.clearCache(true)
        //清除WebView的历史记录
        wv_detail.clearHistory()

        // Type 0, which is also the default when the extra is absent, selects the mall home; any
        // other value selects the product detail page for skuId.
        type = intent.getIntExtra("type", 0)
        skuId = intent.getStringExtra("skuId")

        // Settings and clients are applied before loadUrl below, so the first page already runs
        // with JavaScript and reports progress and title to the chrome client.
        initWebView()
        // Android webview与js 的交互（Android与HTML5交互）
        wv_detail.addJavascriptInterface(JsInterface(this), "AndroidWebView")

        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
        if (type == 0) {
            wv_detail.loadUrl("https://www.mall.example/suningMall/#/?uid=" + uid + "&cid=" + cid)
        } else {
            wv_detail.loadUrl(" https://www.mall.example/suningMall/#/pages/proddetail/ProdDetail?id=" + skuId +"&uid="+uid+"&cid="+cid )
        }

        img_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (wv_detail.canGoBack()) {
                    wv_detail.goBack()
                    // Updates the title from the history's current item straight after stepping
                    // back; onReceivedTitle updates it again when the page reports its title.
                    getWebTitle()
                } else
                    finish()
            }
        })
    }

    private fun initWebView() {

        // Starts at 100% scale with overview mode and a wide viewport so pages fit the screen
        // width; pinch zoom is allowed but the on-screen zoom buttons are hidden.
        wv_detail.setInitialScale(100)
        wv_detail.getSettings().setLoadWithOverviewMode(true)
        wv_detail.getSettings().setSupportZoom(true)
        wv_detail.getSettings().setBuiltInZoomControls(true)
        wv_detail.getSettings().setDisplayZoomControls(false)
/*
 * 设置webview支持加载本地存储。
 */
        wv_detail.getSettings().setAppCacheEnabled(true)
        // LOAD_DEFAULT uses the cache according to HTTP headers; because initData clears the cache
        // first, each launch starts with an empty cache.
        wv_detail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
/*
 * 设置自适应屏幕大小。
 */
        wv_detail.getSettings().setUseWideViewPort(true)

        wv_detail.getSettings().setBlockNetworkImage(false)

        // DOM storage and JavaScript are both turned on; the JsInterface bridge can only be called
        // from script when JavaScript is enabled.
        wv_detail.getSettings().setDomStorageEnabled(true)
        wv_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        wv_detail.getSettings().setTextZoom(100)
        wv_detail.getSettings().setJavaScriptEnabled(true)
        wv_detail.getSettings().setGeolocationEnabled(true)
        wv_detail.getSettings().setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许https页面加载http的混合内容
            wv_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        wv_detail.setWebChromeClient(object : WebChromeClient() {
            override
            fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    progress.visibility = View.GONE
                } else {
                    progress.setProgress(newProgress)
                }
            }

            override
            fun onReceivedTitle(view:WebView?, title:String?) {
                super.onReceivedTitle(view, title)
                // Reads the title from the history's current item rather than the title argument,
                // so the same method serves here and after a back step.
                getWebTitle()
            }
        })

        // Uses the webViewClient property declared below; Kotlin runs property initializers at
        // construction, before initData, so it is already set when this runs.
        wv_detail.setWebViewClient(webViewClient)
    }


    // The String overload loads every clicked URL itself and returns true, keeping navigation in
    // this WebView; the WebResourceRequest overload handles only URLs containing "tel" and leaves
    // the rest to the WebView.
    private val webViewClient = object : WebViewClient() {
        //当点击界面某一个网络链接后，会走此方法
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            //加载当前点击的网络转接
            url?.let { view?.loadUrl(it) }!!

            return true
        }

        // 拦截URL Android 5.0以上
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            //拦截 url
            val mutil = request?.url.toString()
            //处理用户的拨打电话
            if (mutil.contains("tel")) {
                // Takes the text after the last slash as the dial target: a URL ending in /12345
                // yields 12345, and one with no slash yields the whole string, since lastIndexOf
                // returns -1 and the substring starts at 0.
                val mobile = mutil.substring(mutil.lastIndexOf("/") + 1)
                Log.e("mobile----------->", mobile)
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse(mobile)
                intent.data = data
                // The dialer starts only when CALL_PHONE is already granted; otherwise the
                // permission is requested with request code 1 and the method still returns true,
                // so the page does not navigate.
                if (ActivityCompat.checkSelfPermission(
                        this@ShopWebActivity,
                        android.Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    this@ShopWebActivity.startActivity(intent)
                    return true
                } else {
                    ActivityCompat.requestPermissions(
                        this@ShopWebActivity, arrayOf(android.Manifest.permission.CALL_PHONE), 1)
                }
            }

            // Non-tel URLs return false here, so the WebView loads them itself.
            return mutil.contains("tel")
        }


    }

    // copyBackForwardList returns a snapshot; the label changes only when a current item exists,
    // so before anything has loaded it keeps its old text.
    fun getWebTitle(){
        var webBackForWardList:WebBackForwardList = wv_detail.copyBackForwardList()
        var currentItem:WebHistoryItem? = webBackForWardList.getCurrentItem()
        if (currentItem != null)
        {
            tv_title.setText(currentItem.getTitle());
        }

    }
}
