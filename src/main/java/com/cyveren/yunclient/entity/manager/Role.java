/*
 * Holds four independent boolean flags named zb, tj, xz and sb, each exposed through an is-getter
 * and a setter.
 */
package com.cyveren.yunclient.entity.manager;

public class Role {

    /**
     * These are primitive booleans, so a new Role starts with all four flags false until a setter
     * changes them.
     */
    private boolean zb;
    private boolean tj;
    private boolean xz;
    private boolean sb;

    public boolean isZb() {
        return zb;
    }

    public void setZb(boolean zb) {
        this.zb = zb;
    }

    public boolean isTj() {
        return tj;
    }

    public void setTj(boolean tj) {
        this.tj = tj;
    }

    public boolean isXz() {
        return xz;
    }

    public void setXz(boolean xz) {
        this.xz = xz;
    }

    public boolean isSb() {
        return sb;
    }

    public void setSb(boolean sb) {
        this.sb = sb;
    }
}
