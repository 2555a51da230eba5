/*
 * Declares a Retrofit service interface with no endpoint methods.
 */
package com.cyveren.yunclient.http.service;

public interface BlogService {
}
