/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.cyveren.yunclient.entity.renzi;

public class PayBannerList {
}
