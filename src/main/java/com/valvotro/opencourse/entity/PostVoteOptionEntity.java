/*
 * Vote option that pairs its text with a boxed Integer, which can be null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PostVoteOptionEntity implements Serializable {
    public String optionText;
    public Integer intOption;

}
