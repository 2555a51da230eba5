package com.cyveren.yunclient.entity;

/**
 * Declares a generic class with type parameter T and no members.
 */
public class BaseSalaryInfo<T> {
}
