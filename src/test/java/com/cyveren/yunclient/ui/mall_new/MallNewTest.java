package com.cyveren.yunclient.ui.mall_new;

import com.cyveren.yunclient.AppTest;

import org.junit.Before;

/** The life-service and Suning screens' tests: signed in as 13800000001. */
public abstract class MallNewTest extends AppTest {
    @Before
    public void signedIn() throws Exception {
        signIn("13800000001");
    }
}
