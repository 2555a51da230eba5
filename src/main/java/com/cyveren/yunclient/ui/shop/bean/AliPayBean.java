/*
 * Empty class with no fields or methods, carrying no data.
 */
package com.cyveren.yunclient.ui.shop.bean;

public class AliPayBean {
}
