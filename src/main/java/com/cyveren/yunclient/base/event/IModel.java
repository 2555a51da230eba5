package com.cyveren.yunclient.base.event;

/**
 * Base of the MVP models.
 */
public class IModel {
}
