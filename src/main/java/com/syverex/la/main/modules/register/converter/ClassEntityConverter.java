/*
 * Turns each ClassEntity into a KeyValueEntity, keeping input order. The key is memClass as text,
 * and the value is that text followed by the suffix.
 */
package com.syverex.la.main.modules.register.converter;

import com.syverex.la.global.entity.ClassEntity;
import com.syverex.la.global.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassEntityConverter {

    public static ArrayList<KeyValueEntity> convertToKeyValues(List<ClassEntity> data, String classGradeSuffix) {
        ArrayList<KeyValueEntity> result = new ArrayList<>();
        KeyValueEntity keyValueEntity;
        for (ClassEntity entity : data) {
            keyValueEntity = new KeyValueEntity();
            // For memClass 3 and suffix "X" the pair is key "3", value "3X". An empty list gives
            // an empty result, and a null list throws on iteration.
            keyValueEntity.setKey("" + entity.memClass);
            keyValueEntity.setValue("" + entity.memClass + classGradeSuffix);
            result.add(keyValueEntity);
        }

        return result;
    }
}
