package com.cyveren.yunclient.util;

/**
 * Description: 百度定位
 */

public class BDLocationUtil {
}
