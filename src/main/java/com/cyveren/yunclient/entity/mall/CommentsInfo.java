/*
 * Holds a list of image strings, and the setter stores the caller's list reference, not a copy.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class CommentsInfo {
    private List<String> commentImgs;

    public List<String> getCommentImgs() {
        return commentImgs;
    }

    public void setCommentImgs(List<String> commentImgs) {
        this.commentImgs = commentImgs;
    }
}
