/*
 * Holds one page of challenge records as parsed from the server, with every value kept as a
 * string. @Keep keeps the classes and their field names from being shrunk or renamed, and the
 * name-based parsing relies on those names.
 */
package com.syverex.la.training.modules.challenges;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ChallengesRecordEntity {

    public String totalItems;
    public String totalPages;
    public List<ChallengeRecord> resultList;

    @Keep
    public static class ChallengeRecord {
        public String chapterId;
        /**
         * 练习耗时
         */
        public String costTime;
        /**
         * 练习名称
         */
        public String title;
        /**
         * 练习日期
         */
        public String practiceDate;
        /**
         * 练习正确率
         */
        public String rightRate;
        /**
         * 跳转的服务端页面地址
         */
        public String url;
        /**
         * 具体某小节某一次挑战的id
         */
        public String exerciseId;
        /**
         * 同步学习场景
         */
        public String scenario;
        /**
         * These four ids, together with chapterId, exerciseId and scenario, are copied into the
         * web page query when a record is tapped.
         */
        public String sectionId;
        public String subjectId;
        public String textbookId;
        public String termId;
    }
}
