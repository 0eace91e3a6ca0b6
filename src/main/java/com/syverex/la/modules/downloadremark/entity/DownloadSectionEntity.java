package com.syverex.la.modules.downloadremark.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Group header row carrying a section id, title and videoEntrance. As an AbstractExpandableItem of
 * ChildDownloadEntity it holds the child lesson rows that it expands to show.
 */
public class DownloadSectionEntity extends AbstractExpandableItem<ChildDownloadEntity> implements MultiItemEntity {

    private String videoEntrance = "0";
    private String sectionId;
    private String sectionTitle;

    /**
     * The constructor always assigns videoEntrance, so the "0" initializer never survives; passing
     * null stores null.
     */
    public DownloadSectionEntity(String sectionId, String sectionTitle, String mVideoEntrance) {
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.videoEntrance = mVideoEntrance;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getVideoEntrance() {
        return videoEntrance;
    }

    /**
     * Both getLevel and getItemType return 0, against 1 for child rows.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
