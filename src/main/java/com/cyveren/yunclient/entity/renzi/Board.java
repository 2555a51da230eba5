/*
 * Holds one page of items, each with an id, a long creation time, a status and a subject. Board
 * itself has no members and only groups the nested PageInfoBean and its ListBean. Apart from
 * status, nothing here assigns the fields.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class Board {

    public static class PageInfoBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private long create_time;
            private int status;
            private String subject;

            public int getId() {
                return id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The only setter in this file, so status is the one item field a caller can change in
             * place.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getSubject() {
                return subject;
            }
        }
    }
}
