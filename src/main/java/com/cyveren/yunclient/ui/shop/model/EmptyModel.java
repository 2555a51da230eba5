/*
 * Model subclass of IModel that adds no members of its own.
 */
package com.cyveren.yunclient.ui.shop.model;

import com.cyveren.yunclient.base.event.IModel;

public class EmptyModel extends IModel {
}
