/*
 * Callback interface that signals an add-to-cart action has succeeded.
 */
package com.cyveren.yunclient.widget.addCart;

public interface IAddShopListener {
    void addSucess();
}
