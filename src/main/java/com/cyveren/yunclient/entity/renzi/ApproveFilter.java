/*
 * Section item for the com.chad adapter library's SectionEntity. The first constructor builds a
 * header row carrying a title; the second builds a content row holding a list of
 * ApproveFilterInner options.
 */
package com.cyveren.yunclient.entity.renzi;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

public class ApproveFilter extends SectionEntity<List<ApproveFilterInner>> {

    /**
     * Passes isHeader and header straight to SectionEntity and stores no list for this row.
     */
    public ApproveFilter(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ApproveFilter(List<ApproveFilterInner> t) {
        super(t);
    }
}
