/*
 * Holds one string constant used as a stored-preference key.
 */
package com.cyveren.yunclient.config;

public class PrefConst {
    public static final String PREFERENCE_RenziJson = "pref_renzi_json";
}
