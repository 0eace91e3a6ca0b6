package com.valvotro.opencourse.homepagemodule.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.valvotro.opencourse.R;

public class FloatingButton extends AppCompatButton{
	private interface FloatButtonState {
		public static final int LEFT=0;
		public static final int RIGHT=1;
		public static final int MOVING_RIGHT=2;
		public static final int MOVING_LEFT=3;

    }
	static final String TAG = "FloatingButton";
	private ViewPropertyAnimator animator;

	private float floatButtonLeftPosition;
	private float floatButtonRightPosition;

	public FloatingButton(Context context,String key) {
		super(context);


		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int) context.getResources().getDimension(R.dimen.floating_btn_margin_height));
		params.setMargins(0,0,0,0);
		params.gravity= Gravity.BOTTOM | Gravity.RIGHT;
		setLayoutParams(params);
		setClickable(true);
		setFocusable(true);
		setBackgroundResource(R.drawable.invalid_name_2);

		setTextColor(context.getResources().getColor(R.color.white));
		setText(key);
		setTag(FloatButtonState.RIGHT);
		floatButtonLeftPosition=getX();
		int height=(int)context.getResources().getDimension(R.dimen.floating_btn_height);

		Log.d(TAG, "FloatingButton height = " + height);
		setHeight(height);
		int width=(int)context.getResources().getDimension(R.dimen.floating_btn_width);

		Log.d(TAG, "FloatingButton width = " + width);
		setWidth(width);
		floatButtonRightPosition=floatButtonLeftPosition+width+width;

		setTranslationX(floatButtonRightPosition);
	}


	public synchronized void showFloatButton(boolean show)
	{
		if (show&&(getTag().equals(FloatButtonState.MOVING_RIGHT)||getTag().equals(FloatButtonState.RIGHT))){

			if (animator!=null){
				animator.cancel();
				animator=null;
			}
			Float.valueOf(floatButtonLeftPosition);
			setTag(FloatButtonState.MOVING_LEFT);
		}

	}

}
