/*
 * Serializable payload: learn card details plus a separate count field.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class AllLessonCardData  implements Serializable{
    public List<LearnCardEntity> cardDetailVO;
    public int count;
}
