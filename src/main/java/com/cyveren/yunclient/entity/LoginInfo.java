package com.cyveren.yunclient.entity;

/**
 * Wraps an int code, a msg string and a DataBean carrying a token, an int corporate_num and a
 * UserInfo value. UserInfo is a separate type from the UserInfos database entity.
 */
public class LoginInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private int corporate_num;
        private UserInfo user_info;

        public String getToken() {
            return token;
        }

        public int getCorporate_num() {
            return corporate_num;
        }

        public UserInfo getUser_info() {
            return user_info;
        }
    }
}
