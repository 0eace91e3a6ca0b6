/*
 * Map node for a connecting line, reporting item type 0 and holding a LineType value that the
 * constructor always sets.
 */
package com.syverex.la.study.modules.growmap.bean;

public class LinePoint implements MapNode {

    @LineType
    private int lineType = 1;

    public LinePoint(@LineType int lineType) {
        this.lineType = lineType;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public int getLineType() {
        return lineType;
    }
}
