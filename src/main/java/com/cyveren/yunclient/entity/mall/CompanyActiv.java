/*
 * A read-only record with id, name, picture, money, exchange count and package strings, plus two
 * integer codes.
 */
package com.cyveren.yunclient.entity.mall;

public class CompanyActiv {
    private String id;
    private String name;
    private String pic;
    /**
     * Money is kept as text, so parse it before doing arithmetic.
     */
    private String money;
    private String exchange_sum;
    private String packages;
    /**
     * Both int codes default to 0 when absent, so a 0 cannot be told apart from a missing value.
     */
    private int get_type;
    private int allow_status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getMoney() {
        return money;
    }

    public String getExchange_sum() {
        return exchange_sum;
    }

    public String getPackages() {
        return packages;
    }

    public int getGet_type() {
        return get_type;
    }

    public int getAllow_status() {
        return allow_status;
    }
}
