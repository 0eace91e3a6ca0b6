/*
 * Holds Gson Type objects for generic lists. Each anonymous TypeToken subclass keeps the element
 * type that erasure would otherwise drop, so a parser can build lists of the right entity.
 */
package com.syverex.la.study.constants;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.study.modules.growmap.RecentlyLearnInfo;
import com.syverex.la.study.modules.growmap.entity.ChapterEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * json解析泛型
 */
public interface TypeTokens {
    Type mapTermListType = new TypeToken<ArrayList<MapTermEntity>>() {}.getType();
    /**
     * Declared as List, unlike the other two, which name ArrayList.
     */
    Type chapterListType = new TypeToken<List<ChapterEntity>>() {}.getType();
    Type recentlyLearnListType = new TypeToken<ArrayList<RecentlyLearnInfo>>() {}.getType();
}
