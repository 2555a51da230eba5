/*
 * Carries a single int page that is fixed at construction and can't be changed.
 */
package com.cyveren.yunclient.entity.event;

public class ChangeShouhou {

    private int page;

    public ChangeShouhou(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
