package com.syverex.la.coursedetails.progress;

/**
 * A range of positions [start, end) made of whole pages of a PageSet. Written as "start-end", the
 * form PageSet.parseRanges reads.
 */
public class PageRange {
    public final int start;
    public final int end;

    public PageRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return start + "-" + end;
    }
}
