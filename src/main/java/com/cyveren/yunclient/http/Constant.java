/*
 * Holds the server hosts and the URLs derived from them, all computed once when the class
 * initializes. Every HOST_ constant, NEW_JAVA included, reads the same system property,
 * "yunclient.server". When that property is set, all hosts become that one value, and the derived
 * URLs differ only by their suffixes.
 */
package com.cyveren.yunclient.http;

public class Constant {
    public static final String HOST_IMAGE = System.getProperty("yunclient.server", "http://img.service.example");
    public static final String HOST_JAVA = System.getProperty("yunclient.server", "http://www.service.example");
    /**
     * The default here ends in a slash, unlike the other hosts, so appending "/..." to it would
     * give a double slash.
     */
    public static final String HOST_JAVA2 = System.getProperty("yunclient.server", "https://partner.service.example/");
    public static final String HOST_PHP = System.getProperty("yunclient.server", "http://www.service.example:7070");

    public static final String NEW_JAVA = System.getProperty("yunclient.server", "http://192.168.1.186:8080");


    public static final String PRE_PIC = HOST_IMAGE + "/serverimages/";
    /**
     * Prefixes an external document viewer whose src query points under HOST_PHP. Callers append
     * the file path.
     */
    public static final String PRE_FUJIAN = "https://view.officeapps.live.com/op/view.aspx?src=" + HOST_PHP + "/appproject/app.php/:8888/";

        /**
         * PROJECT_NAME is a compile-time constant, so it is already inlined in the concatenations
         * above and below, whatever the declaration order.
         */
        public static final String PROJECT_NAME = "appproject";

    /**
     * The trailing slash matters because Retrofit requires a base URL to end in "/" when it has a
     * path.
     */
    public static final String BASE_URL = HOST_PHP + "/" + PROJECT_NAME + "/app.php/";

    /**
     * Holds the same value as BASE_URL.
     */
    public static final String BASE_URL5 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/";
    public static final String BASE_URL2 = HOST_JAVA + "/";
    /**
     * Payment callback URLs come in AliPay/WechatPay pairs that share one prefix and differ only
     * in the final segment. BASE_OILPAY and BASE_LIVE_PAY below hold the same value.
     */
    public static final String BASE_PAY_ALIPAY = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/wz_notifyurl";
    public static final String BASE_PAY_WECHAT = HOST_PHP + "/" + PROJECT_NAME + "/app.php/WechatPay/notifyurl";
    public static final String BASE_PAY_OILCARD = HOST_PHP + "/" + PROJECT_NAME + "/app.php/WechatPay/oilnotifyurl";

    public static final String BASE_PAY_ALIPAY1 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/mobilenotifyurl";
    public static final String BASE_PAY_WECHAT1 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/WechatPay/mobilenotifyurl";

    public static final String BASE_PAY_ALIPAY2 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/didinotifyurl";
    public static final String BASE_PAY_WECHAT2 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/WechatPay/didinotifyurl";

    public static final String BASE_PAY_ALIPAY3 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/meituannotifyurl";
    public static final String BASE_PAY_WECHAT3 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/WechatPay/meituannotifyurl";

    public static final String BASE_PAY_ALIPAY4 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/tuniunotifyurl";
    public static final String BASE_PAY_WECHAT4 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/WechatPay/tuniunotifyurl";

    public static final String BASE_PAY_ALIPAY5 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/ticketnotifyurl";
    public static final String BASE_PAY_WECHAT5 = HOST_PHP + "/" + PROJECT_NAME + "/app.php/WechatPay/ticketnotifyurl";

    public static final String BASE_OILPAY = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/oilnotifyurl";
    public static final String BASE_LIVE_PAY = HOST_PHP + "/" + PROJECT_NAME + "/app.php/AliPay/oilnotifyurl";


    /**
     * These pages use a fixed https host, so the system property does not change them.
     */
    public static final String PAY_OIL_URL=	"https://www.service.example/appproject/importHtml/html/fuelCard/index.html";
    public static final String PAY_OIL_RECORD_URL=	"https://www.service.example/appproject/importHtml/html/fuelCard/record.html";
    public static final String PAY_PHONE_BILL_URL=	"https://www.service.example/appproject/importHtml/html/rechargePhone/index.html";
    public static final String PAY_PHONE_BILL_RECORD_URL=	"https://www.service.example/appproject/importHtml/html/rechargePhone/record.html";


}
