/*
 * Serializable term record with its subjects that doubles as a TermAdapter item, exposing its name
 * as the display text and its termSelected flag as the selection state.
 */
package com.syverex.la.study.modules.growmap.entity;

import android.support.annotation.Keep;

import com.syverex.la.study.modules.growmap.TermAdapter;

import java.io.Serializable;
import java.util.List;

@Keep
public class MapTermEntity implements TermAdapter.TermItem, Serializable {
    public String termId;
    public String termName;
    public boolean termSelected;


    public List<MapSubjectEntity> subjectDTOs;

    @Override
    public String getTermText() {
        return termName;
    }

    @Override
    public boolean isSelected() {
        return termSelected;
    }

}
