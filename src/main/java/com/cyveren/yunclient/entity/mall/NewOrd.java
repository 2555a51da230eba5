/*
 * An empty type with no fields or methods, so its instances carry no data.
 */
package com.cyveren.yunclient.entity.mall;

public class NewOrd {
}
