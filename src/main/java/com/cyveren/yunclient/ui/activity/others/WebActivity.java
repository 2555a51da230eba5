package com.cyveren.yunclient.ui.activity.others;

/**
 * General web page; extras "url", "close", "canShare", "shareTitle", "shareContent".
 */
public class WebActivity extends PersonalInfoImproveActivity {
}
