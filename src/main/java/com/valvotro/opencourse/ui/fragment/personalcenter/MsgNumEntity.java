package com.valvotro.opencourse.ui.fragment.personalcenter;

import android.support.annotation.Keep;

import java.util.HashMap;

@Keep
public class MsgNumEntity {
    public HashMap<String,Integer> totals;
}
