/*
 * Wraps an int code and a list of messages. Each message has a title, a start time, a text, a file
 * string and a list of PicsBean entries that each hold one picture string. No field in this file
 * is assigned, so lists read null until filled.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class MessageInfoBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String start_time;
        private String message;
        /**
         * file is one String, while pictures come as a list, so a message can have several
         * pictures but only one file value.
         */
        private String file;
        private List<PicsBean> pics;

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getMessage() {
            return message;
        }

        public String getFile() {
            return file;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public static class PicsBean {
            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
