package com.syverex.la.framework.model.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

/**
 * 搜索历史记录, 存在 DownloadDatabase 里
 * Rows are matched by "id", looked up by "content" and ordered by "createDate" (ms).
 */
public class SearchHistoryInfo {

    @Id(column = "id")
    private int id;

    @Column(column = "content")
    private String content;

    @Column(column = "createDate")
    private long createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
