package com.cyveren.yunclient.entity;

/**
 * Declares a class with no fields or methods of its own.
 */
public class PackageList {

}
