/*
 * Carries one page index, set by the constructor and read through getPage.
 */
package com.cyveren.yunclient.entity.event;

public class ChangeOrderIndex {

    private int page;

    public ChangeOrderIndex(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
