/*
 * Two-level holder: a top-level logistics String beside a DataBeanX, which wraps a list of
 * DataBean entries holding content and msgTime. Reaching an entry takes getData().getData(), and
 * either level may be null when it is not populated.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class WuLiu {
    private String logistics;
    private DataBeanX data;

    public String getLogistics() {
        return logistics;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * msgTime is kept as an unparsed String, and entries keep whatever order the list holds.
         */
        public static class DataBean {
            private String content;
            private String msgTime;

            public String getContent() {
                return content;
            }

            public String getMsgTime() {
                return msgTime;
            }
        }
    }
}
