/*
 * Holds two parallel sets of public counters and an info string in one lazily created shared
 * instance. Callers read and write the fields directly; numbers start at zero and strings start
 * empty.
 */
package com.valvotro.opencourse.ui;

public class TemporaryDataForHotFix {

    public  int Tag1 =0;
    public  int code1=0;
    public int handlePatchVersion1=0;
    public int mode1=0;
    public String info1="";

    public  int Tag2 =0;
    public  int code2=0;
    public int handlePatchVersion2=0;
    public int mode2=0;
    public String info2="";

    private static TemporaryDataForHotFix instance = null;
    public static TemporaryDataForHotFix getInstance() {
       if (instance == null) {
            instance = new TemporaryDataForHotFix();
        }

        return instance;
    }
}
