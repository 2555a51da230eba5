package com.cyveren.yunclient.widget.navigation;

/**
 * 导航的起点/终点
 */
public class Location {
}
