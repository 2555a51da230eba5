/*
 * Shows a web bill-payment page in a WebView for the current user and lets that page drive the
 * native screen. initData picks the start URL from the user id and the "SearchOrder" extra,
 * configures the WebView, and installs a client that keeps links on the start page's host and
 * scheme inside the WebView while handing every other link to the system. JsInterface is exposed
 * to page scripts as "AndroidWebView"; through it a page can open PayPhoneActivity, show or hide
 * the title bar, or close the screen. The url field is shared by the loader, the share button and
 * isStartPageOrigin.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ShareUtil;

public class LifePayActivity extends BaseActivity {
	WebView webview;
	RelativeLayout rel_title;
	ProgressBar progressbar;

	private String url;
	/**
	 * When true, back leaves the activity at once instead of first walking back through the
	 * WebView history.
	 */
	private boolean close;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_web);
	}
	@Override
	protected void initData(Bundle bundle) {
		initTitle("生活缴费");
		String uid = AppContext.getInstance().getUserId_2();
		Log.e("类型UID",uid);
		Intent intent = getIntent();
		// The user id is sent as the uid query parameter. The "SearchOrder" extra swaps the index
		// page for the payment-record page, and the chosen value is also what the share button
		// sends and what link origins are compared against.
		url = "https://www.lifepay.example/app/index.html?uid="+AppContext.getInstance().getUserId_2();
		if(intent.getBooleanExtra("SearchOrder",false)){
			url = "https://www.lifepay.example/app/paymentRecord.html?uid="+AppContext.getInstance().getUserId_2();
		}
		close = intent.getBooleanExtra("close",false);

		if(intent.getBooleanExtra("canShare", false)){
			((TextView)findViewById(R.id.title_right_tv)).setText("分享");
			findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
			findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The share title and content extras are read at click time, and the link
					// shared is the start URL, not the page currently shown.
					ShareUtil.show(mContext,getIntent().getStringExtra("shareTitle"),getIntent().getStringExtra("shareContent"),url);
				}
			});
			// A non-empty shareTitle also freezes this title, because onProgressChanged only
			// rewrites the title when shareTitle is empty.
			if(!TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))){
				((TextView)findViewById(R.id.title)).setText("版本详情");
			}
		}

		// The check is strictly greater than 21, so API 21 itself keeps the WebView's default
		// mixed-content mode.
		if (Build.VERSION.SDK_INT > 21) {
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		WebSettings settings = webview.getSettings();
		webview.getSettings().setBlockNetworkImage(false);
		settings.setJavaScriptEnabled(true);

		//支持缩放，默认为true。是下面那个的前提。
		settings.setSupportZoom(true);
		//设置内置的缩放控件。若为false，则该WebView不可缩放
		settings.setBuiltInZoomControls(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		// enable navigator.geolocation
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		// enable Web Storage: localStorage, sessionStorage
		settings.setDomStorageEnabled(true);
		webview.requestFocus();
		// Page JavaScript reaches JsInterface through the global object name "AndroidWebView".
		// Only the methods annotated with @JavascriptInterface are callable from the page.
		webview.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
		settings.setDisplayZoomControls(false);
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the host and the scheme decide. If the start page is https on some host, a
				// link to another https path on that host stays in the WebView. An http link on
				// the same host, or any link with no host such as a tel: link, goes to ACTION_VIEW
				// instead.
				if (isStartPageOrigin(url)) {
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						Log.e("LifePayActivity", "no handler for " + url);
					}
				}
				// Both branches return true, so the WebView never follows a link by itself.
				// Same-origin pages load only through the explicit loadUrl above.
				return true;
			}
		});
		webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is shown again on the first progress callback of each load and hidden at
				// 100, so every navigation shows its own progress.
				if(progressbar.getVisibility()==View.GONE){
					progressbar.setVisibility(View.VISIBLE);
				}
				if(TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))){
					mTitle.setText("Loading...");
				}
				progressbar.setProgress(newProgress);

				// When loading completes, the title becomes the page's own title, or falls back to
				// the fixed title if the page has none.
				if (newProgress == 100) {
					progressbar.setVisibility(View.GONE);
					if(TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))){
						mTitle.setText(TextUtils.isEmpty(view.getTitle()) ? "生活缴费" : view.getTitle());
					}
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		webview.loadUrl(url);
	}
	@Override
	public void onBackPressed() {
		// With close set, or with no history left, back falls through to the normal activity back
		// handling.
		if (!close && webview.canGoBack()) {
			webview.goBack();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Host and scheme are compared case-insensitively; port and path are ignored. A null target or
	 * url, or a start URL with no host or scheme, returns false, which makes every link external.
	 */
	private boolean isStartPageOrigin(String target) {
		if (target == null || url == null) {
			return false;
		}
		Uri start = Uri.parse(url);
		Uri next = Uri.parse(target);
		return start.getHost() != null
				&& start.getHost().equalsIgnoreCase(next.getHost())
				&& start.getScheme() != null
				&& start.getScheme().equalsIgnoreCase(next.getScheme());
	}

	/**
	 * The WebView calls these methods on its own background thread, not the UI thread. That is why
	 * backBtnControl posts its view change with runOnUiThread.
	 */
	private class JsInterface {

		private Context mContext;

		public JsInterface(Context context) {
			this.mContext = context;
		}

		@JavascriptInterface
		public void showInfoFromJs(String payphone) {
			Log.e("类型payphone",payphone);
			Bundle bundle = new Bundle();
			bundle.putString("payPhone",payphone);
			bundle.putString("type","4");
			gotoActivity(PayPhoneActivity.class, bundle);
			finish();
		}

		/**
		 * 1显示0隐藏
		 *
		 * @param state
		 */
		@JavascriptInterface
		public void backBtnControl(final int state) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					rel_title.setVisibility(state==1?View.VISIBLE:View.GONE);
				}
			});
		}
		@JavascriptInterface
		public void backBtnMethod(int flag){
			// Only flag 2 closes the screen; any other value is ignored.
			if(flag == 2){
				LifePayActivity.this.finish();
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after the base class's onDestroy, so it must not be touched
		// once this has run.
		webview.destroy();
	}
}
