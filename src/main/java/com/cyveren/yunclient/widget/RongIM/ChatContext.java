/*
 * Keeps one process-wide ChatContext that reads and writes the local user and group tables through
 * the generated DAOs from AppContext's session. It turns stored rows into RongIM UserInfo and
 * Group objects. init builds the instance with a Context and both DAOs, and getInstance hands that
 * instance back. Lookups match the id column with unique(), so each id is expected to have at most
 * one row.
 */
package com.cyveren.yunclient.widget.RongIM;

import android.content.Context;
import android.net.Uri;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.db.dao.GroupInfosDao;
import com.cyveren.yunclient.db.dao.UserInfosDao;
import com.cyveren.yunclient.db.dao.bean.GroupInfos;
import com.cyveren.yunclient.db.dao.bean.UserInfos;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class ChatContext {
    private static ChatContext mDemoContext;
    public Context mContext;
    private UserInfosDao mUserInfosDao;
    private GroupInfosDao mGroupInfosDao;

    /**
     * If init has not run, this falls back to the no-argument constructor, which leaves mContext
     * and both DAO fields null.
     */
    public static ChatContext getInstance() {
        if (mDemoContext == null) {
            mDemoContext = new ChatContext();
        }
        return mDemoContext;
    }

    private ChatContext() {
    }

    /**
     * The DAO fields are set only here, so init must run before any query or write method is
     * called.
     */
    private ChatContext(Context context) {
        mContext = context;
        mDemoContext = this;
        mUserInfosDao = AppContext.getDaoSession().getUserInfosDao();
        mGroupInfosDao = AppContext.getDaoSession().getGroupInfosDao();
    }

    public static void init(Context context) {
        mDemoContext = new ChatContext(context);
    }

    public void deleteUserInfos() {
        mUserInfosDao.deleteAll();
    }

    /**
     * Changes only the status of an existing row, since the other setters write back the values
     * they read. An unknown userid returns without touching the table.
     */
    public void updateUserInfos(String userid, String status) {
        UserInfos userInfos =  mUserInfosDao.queryBuilder().where(UserInfosDao.Properties.Userid.eq(userid)).unique();
        if (userInfos == null) {
            return;
        }
        userInfos.setStatus(status);
        userInfos.setUsername(userInfos.getUsername());
        userInfos.setPortrait(userInfos.getPortrait());
        userInfos.setUserid(userInfos.getUserid());
        mUserInfosDao.update(userInfos);
    }

    /**
     * Builds a fresh row from the SDK object, and insertOrReplace overwrites any row with the same
     * key. String.valueOf turns a null portrait Uri into the text "null".
     */
    public void insertOrReplaceUserInfo(UserInfo userinfo, String status){
        UserInfos userInfo = new UserInfos();
        userInfo.setStatus(status);
        userInfo.setUsername(userinfo.getName());
        userInfo.setPortrait(String.valueOf(userinfo.getPortraitUri()));
        userInfo.setUserid(userinfo.getUserId());
        mUserInfosDao.insertOrReplace(userInfo);
    }

    public void insertOrReplaceGroupInfo(Group groupinfo, String status){
        GroupInfos groupInfos = new GroupInfos();
        groupInfos.setStatus(status);
        groupInfos.setGroupName(groupinfo.getName());
        groupInfos.setPortrait(String.valueOf(groupinfo.getPortraitUri()));
        groupInfos.setGroupid(groupinfo.getId());
        mGroupInfosDao.insertOrReplace(groupInfos);
    }


    /**
     * Returns null for a null id or for an id with no row. getInstance never returns null, so the
     * second test reduces to the missing row. Otherwise it rebuilds a Group and parses the stored
     * portrait as a Uri.
     */
    public Group getGroupInfoByGid(String gid){
        if (gid == null){
            return null;
        }
        GroupInfos groupInfos = mGroupInfosDao.queryBuilder().where(GroupInfosDao.Properties.Groupid.eq(gid)).unique();
        if (groupInfos == null && ChatContext.getInstance() != null){
            return null;
        }
        return new Group(groupInfos.getGroupid(), groupInfos.getGroupName(), Uri.parse(groupInfos.getPortrait()));
    }

    public UserInfo getUserInfoById(String userId){
        if (userId == null){
            return null;
        }
        UserInfos userInfos = mUserInfosDao.queryBuilder().where(UserInfosDao.Properties.Userid.eq(userId)).unique();
        if (userInfos == null && ChatContext.getInstance() != null){
            return null;
        }
        return new UserInfo(userInfos.getUserid(), userInfos.getUsername(), Uri.parse(userInfos.getPortrait()));
    }

    /**
     * A null id is reported as present (true); any other id is present only when a row matches it.
     */
    public boolean hasUserId(String userId){
        if (userId == null){
            return true;
        }
        UserInfos userinfo = mUserInfosDao.queryBuilder().where(UserInfosDao.Properties.Userid.eq(userId)).unique();
        if (userinfo == null){
            return false;
        }else {
            return true;
        }
    }
}
