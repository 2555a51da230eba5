/*
 * The outer class has no members of its own; only the nested AnnouncementBean carries data, with
 * author, subject, message, a read count and attachment lists.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class SelectOne {

    public static class AnnouncementBean {
        /**
         * attachmentFile holds one string, while attachmentFiles and fileNames are lists; nothing
         * here ties the two lists' lengths or order together.
         */
        private String attachmentFile;
        private List<String> attachmentFiles;
        private String author;
        /**
         * createTime is a long, so values beyond the int range parse without loss.
         */
        private long createTime;
        private String depName;
        private List<String> fileNames;
        private String head;
        private String message;
        private int readCount;
        private String subject;

        public String getAttachmentFile() {
            return attachmentFile;
        }

        public List<String> getAttachmentFiles() {
            return attachmentFiles;
        }

        public String getAuthor() {
            return author;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDepName() {
            return depName;
        }

        public List<String> getFileNames() {
            return fileNames;
        }

        public String getHead() {
            return head;
        }

        public String getMessage() {
            return message;
        }

        public int getReadCount() {
            return readCount;
        }

        public String getSubject() {
            return subject;
        }
    }
}
