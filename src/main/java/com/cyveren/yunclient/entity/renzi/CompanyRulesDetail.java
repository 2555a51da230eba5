/*
 * Carries one DataBean with a text body, creation time, department name, file name and path, head,
 * name, read count and title. DataBean is exposed through a getter only, and no field in this file
 * is assigned.
 */
package com.cyveren.yunclient.entity.renzi;

public class CompanyRulesDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String create_time;
        private String department_name;
        private String file_name;
        private String file_path;
        private String head;
        private String name;
        /**
         * read_count is an int, so when it is never set it reads as 0 rather than null.
         */
        private int read_count;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public int getRead_count() {
            return read_count;
        }

        public String getTitle() {
            return title;
        }
    }
}
