/*
 * Models a reply with an int code and a message wrapping a DataBean. The DataBean holds title,
 * bg_color, bg_height, bg_pic and btn_bg, plus four lists of block entries. PicsBean and
 * TwoBlockBean carry only pic and sku, while OneBlockBean and FourBlockBean add title and price.
 * All four are separate classes even where their fields match, so each list has its own element
 * type and entries can't be moved between lists without copying.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class AdvInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String bg_color;
        /**
         * bg_height is the only int among the top-level fields, so it reads 0 when absent, while
         * the string fields read null.
         */
        private int bg_height;
        private String bg_pic;
        private String btn_bg;
        private List<PicsBean> pics;
        private List<OneBlockBean> one_block;
        private List<TwoBlockBean> two_block;
        private List<FourBlockBean> four_block;

        public String getTitle() {
            return title;
        }

        public String getBg_color() {
            return bg_color;
        }

        public int getBg_height() {
            return bg_height;
        }

        public String getBg_pic() {
            return bg_pic;
        }

        public String getBtn_bg() {
            return btn_bg;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public List<OneBlockBean> getOne_block() {
            return one_block;
        }

        public List<TwoBlockBean> getTwo_block() {
            return two_block;
        }

        public List<FourBlockBean> getFour_block() {
            return four_block;
        }

        public static class PicsBean {
            private String pic;
            private String sku;

            public String getPic() {
                return pic;
            }

            public String getSku() {
                return sku;
            }
        }

        /**
         * OneBlockBean and FourBlockBean declare the same four fields, but as distinct types they
         * are not interchangeable in code.
         */
        public static class OneBlockBean {
            private String pic;
            private String title;
            /**
             * price is held as text, so it must be parsed before any numeric use.
             */
            private String price;
            private String sku;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getSku() {
                return sku;
            }
        }

        /**
         * TwoBlockBean matches PicsBean field for field, yet it is a separate type.
         */
        public static class TwoBlockBean {
            private String pic;
            private String sku;

            public String getPic() {
                return pic;
            }

            public String getSku() {
                return sku;
            }
        }

        public static class FourBlockBean {
            private String pic;
            private String title;
            private String price;
            private String sku;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getSku() {
                return sku;
            }
        }
    }
}
