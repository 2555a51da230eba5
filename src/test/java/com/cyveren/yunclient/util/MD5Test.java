package com.cyveren.yunclient.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MD5Test {
    /** The password screens send this digest, 32 lower-case hex digits with leading zeros kept. */
    @Test
    public void encryptionGivesLowerCaseHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.encryption("123456"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", MD5.encryption("a"));
    }
}
