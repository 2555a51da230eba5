/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.cyveren.yunclient.ui.shop.bean;

public class RecommendBean {
}
