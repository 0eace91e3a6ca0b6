/*
 * Draws a TextView's content rotated about its centre by the "rotate" attribute from the android
 * namespace, which the constructor reads once and which defaults to -45 degrees.
 */
package com.valvotro.opencourse.rotateview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {
	private static final String NAMESPACE = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULTVALUE_DEGREES = -45;
    private static final String ATTR_ROTATE = "rotate";
    private int degrees;
    

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取旋转的角度
		degrees = attrs.getAttributeIntValue(NAMESPACE, ATTR_ROTATE, DEFAULTVALUE_DEGREES);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (null != canvas){
            //旋转画布
            canvas.save();
            // Pivoting on the measured centre turns the text in place, and Canvas.rotate turns
            // clockwise for positive degrees, so the default -45 turns it counterclockwise.
            canvas.rotate(degrees, getMeasuredWidth()/2,getMeasuredHeight()/2);
            super.onDraw(canvas);
            //恢复画布
            canvas.restore();
		}
	}

}
