/*
 * Sectioned-list row: the boolean constructor makes a header, the other makes a content row
 * holding an EducationBean list and a type, which header rows leave at 0.
 */
package com.cyveren.yunclient.entity.renzi;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

public class SectionEducation extends SectionEntity<List<Statistic.EducationBean>> {
    private int type;

    public int getType() {
        return type;
    }

    public SectionEducation(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionEducation(int type, List<Statistic.EducationBean> t) {
        super(t);
        this.type = type;
    }
}
