/*
 * Wraps lists of Classfy as entries of the adapter library's SectionEntity, each built either as a
 * header row or as a content row.
 */
package com.cyveren.yunclient.entity.mall;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;

public class ClassfySection extends SectionEntity<ArrayList<Classfy>> {


    public ClassfySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClassfySection(ArrayList<Classfy> list) {
        super(list);
    }
}
