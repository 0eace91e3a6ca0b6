/*
 * Unchecked exception carrying a scene string and an optional data object. The constructor's text
 * is stored as the scene and is not passed to the superclass.
 */
package com.syverex.la.kernal.lf.exception;

public class ShowSceneException  extends LfRuntimeException{
    private Object data;
    private String scene;

    /**
     * Leaves data null, so getData returns null for exceptions built this way.
     */
    public ShowSceneException(String msg){
        scene = msg;
    }

    public ShowSceneException(String msg,Object obj){
        scene = msg;
        this.data = obj;
    }

    public Object getData() {
        return data;
    }

    public String getScene() {
        return scene;
    }
}
