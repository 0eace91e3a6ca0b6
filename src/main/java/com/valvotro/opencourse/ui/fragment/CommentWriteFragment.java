/*
 * Lets the user pick one lesson of the current course, choose a score and write up to 200
 * characters, then posts the comment with VideoHttp.sendCommentMain. The lesson picker comes from
 * SubjectAdapter.mItems, which is copied into three parallel lists of labels, comment statuses and
 * ids when the view is created. Only a lesson with status 0 can be picked. A successful post sets
 * that lesson's commentStatus to 1 in SubjectAdapter.mItems. It then finishes the activity and
 * sets CommentFragment.mResumeNeedRefresh to 1, so the list reloads. For card type 2, the screen
 * first waits on a second request, AccountHttp.GradeAdd. The fragment is registered on EventBus
 * from onCreate until onDestroy.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.ui.adapter.LessonInfoAdapter;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class CommentWriteFragment extends BaseFragment {

    private  ListView mListView;
    private  ImageView mImageViewArrow;
    private  TextView mTextViewCount;
    private  TextView mTextViewTitle;
    private  RelativeLayout mRelativeGood;
    private  RelativeLayout mRelativeNormal;
    private  RelativeLayout mRelativeBad;
    /**
     * Score sent with the comment: 5, 3 or 1 depending on the chosen rating row.
     */
    private int mScore;
    private  EditText clEdit;

	private  LessonInfoAdapter lessonAdapter;
    private  String mLessonId;
	/**
	 * Index into SubjectAdapter.mItems of the lesson the success callback marks as commented; it
	 * is set from the "CurrentIndex" argument and again whenever a lesson is picked.
	 */
	public static int mCurrentIndex=0;
	/**
	 * These lists use the lesson count only as initial capacity; onViewCreated fills them so the
	 * same index refers to the same lesson in each list and in the picker rows.
	 */
	ArrayList<String> arrLessons = new ArrayList<String>(SubjectAdapter.mItems.size());
	ArrayList<Integer> arrCommentStatus = new ArrayList<Integer>(SubjectAdapter.mItems.size());
    ArrayList<String> arrLessonId = new ArrayList<String>(SubjectAdapter.mItems.size());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commentwrite, container, false);
        ViewUtils.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must contain "LessonName", "LessonId" and "CurrentIndex"; an empty name
        // means no lesson is preset.
        String LessonName = getArguments().getString("LessonName");

        mTextViewTitle = (TextView) view.findViewById(R.id.tv_id);
        clEdit = (EditText) view.findViewById(R.id.editdata);
        mLessonId = getArguments().getString("LessonId");
        mCurrentIndex = getArguments().getInt("CurrentIndex");

		// The prompt text doubles as a sentinel: the finish button compares the title with this
		// same string and refuses to send until a lesson is picked.
		if (LessonName.length() == 0)
		{
			LessonName=getString(R.string.comment_select_course);
			mTextViewTitle.setTextColor(Color.rgb(0xff, 0x5f, 0x3f));
			mTextViewTitle.setFocusable(true);
			mTextViewTitle.setFocusableInTouchMode(true);
			mTextViewTitle.requestFocus();
			mTextViewTitle.requestFocusFromTouch();
		}

		if (null != SubjectAdapter.mItems)
		{
			for (int i=0;i<SubjectAdapter.mItems.size();i++)
			{
				// Each label is sortName, two spaces and title, so a lesson with sortName "3" and
				// title "Intro" shows as "3  Intro".
				arrLessons.add(i,SubjectAdapter.mItems.get(i).sortName+"  "+SubjectAdapter.mItems.get(i).title);
				arrCommentStatus.add(i, SubjectAdapter.mItems.get(i).commentStatus);
                arrLessonId.add(i,SubjectAdapter.mItems.get(i).id);
			}
		}

        mRelativeGood = (RelativeLayout) view.findViewById(R.id.ll_good);
        mRelativeNormal = (RelativeLayout) view.findViewById(R.id.ll_normal);
        mRelativeBad = (RelativeLayout) view.findViewById(R.id.ll_bad);
        mTextViewCount = (TextView) view.findViewById(R.id.tv_count);
        mListView = (ListView) view.findViewById(R.id.listview);
        mImageViewArrow=(ImageView) view.findViewById(R.id.image_arrow);
		
		 lessonAdapter = new LessonInfoAdapter(getActivity(),arrLessons,arrCommentStatus);
		 mListView.setAdapter(lessonAdapter);
		 mListView.setOnItemClickListener(itemlListener);

		mTextViewTitle.setText(LessonName);
		// The flag is cleared on entry, so only a post from this screen can set it back to 1.
		CommentFragment.mResumeNeedRefresh=0;

        // The default score of 5 is the same as choosing the good row.
        mScore = 5;
        
        
        
        clEdit.addTextChangedListener(new TextWatcher() {  
            @Override  
            public void onTextChanged(CharSequence s, int start, int before,  
                    int count) {  
                // Text over 200 characters is replaced by its first 200. The setText call runs
                // this watcher again, and at 200 characters nothing more happens.
                if (s.toString().length() > 200) {  
                	clEdit.setText(s.toString().substring(0, 200)); 
                }  
            }  
            @Override  
            public void beforeTextChanged(CharSequence s, int start, int count,  
                    int after) {  
            }  
            @Override  
            public void afterTextChanged(Editable s) {  
            	// Shows how many characters remain; for example 37 typed characters display "163".
            	mTextViewCount.setText("" + (200 - s.toString().length())); 
            }  
        });  
        
        
        
    }

	/**
	 * True while no post is pending. It is cleared just before sending, and each path of the
	 * callbacks sets it back, which blocks double taps on finish.
	 */
	private boolean mEnterOnlyOne = true;
	
    /**
     * These handlers are bound by the ViewUtils.inject call in onCreateView.
     */
    @OnClick({R.id.back, R.id.tv_finish,R.id.tv_id, R.id.image_arrow,R.id.ll_good,R.id.ll_normal,R.id.ll_bad,R.id.frame_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                getActivity().finish();
                break;
            }
            case R.id.tv_finish:
            {
                String strTitle = mTextViewTitle.getText().toString();
                if(strTitle.equalsIgnoreCase(getString(R.string.comment_select_course)))
                {
                	T.showShort(getActivity(), R.string.comment_select_course);
                    break;
                }
                String realname = AccountManager.getName(getActivity());

                String content = clEdit.getText().toString();

                String lessonid = mLessonId;

                // Content must be at least 5 characters, so "good" (4) is rejected before any
                // request.
                if (content.length() < 5) {
                    T.showShort(getActivity(),R.string.comment_input_content);
                    break;
                }
                if(!mEnterOnlyOne)
                	return;
                mEnterOnlyOne = false;

                // The score goes out as text, for example "5".
                VideoHttp.sendCommentMain(realname,"" + mScore, content, lessonid, new H.CallBack("data")
                {
                    @Override
                    public void onResult(boolean success, int respCode, String result, String... strings) {
                        if(success)
                        {
                            // The activity may be gone by the time the response arrives. In that
                            // case the lesson is still marked and the guard is released.
                            if(getActivity()==null)
                            {
                                SubjectAdapter.mItems.get(mCurrentIndex).commentStatus = 1;
                                CommentFragment.mResumeNeedRefresh = 1;
                                mEnterOnlyOne = true;
                                return;
                            }
                            // Marking the lesson as commented makes the picker show it as already
                            // commented. CommentFragment's check for an open lesson also counts
                            // it.
                            SubjectAdapter.mItems.get(mCurrentIndex).commentStatus = 1;
                            //评论送成长值
                            if(Utils.getCardTypeNo(AccountManager.getCardType(getActivity())).intValue() == 2)
                            {
                                // For card type 2, finishing and resetting the flags happen in
                                // this nested callback instead of right away.
                                AccountHttp.GradeAdd(4,10,"addnumber",new H.CallBack("data")
                                {
                                    @Override
                                    public void onResult(boolean success, int respCode, String result, String... strings)
                                    {
                                        if(getActivity()==null)
                                        {
                                            CommentFragment.mResumeNeedRefresh = 1;
                                            mEnterOnlyOne = true;
                                            return;
                                        }
                                        if(success)
                                        {
                                            // strings[0] is the "data" value named in this
                                            // callback.
                                            Constant.getTotalValue(getActivity(), strings[0]);

                                            // The running comment grade total grows by the same 10
                                            // on each successful grant.
                                            Constant.GRADE_CURRENT_COMMENT += 10;

                                            T.showShort(getActivity(), getString(R.string.comment_succeed)+getString(R.string.comment_addten));

                                            CommentFragment.mResumeNeedRefresh = 1;
                                        }else
                                        {
                                            T.showShort(getActivity(),R.string.comment_succeed);
                                        }
                                        // The activity finishes whether or not the grade grant
                                        // succeeded; only the message differs.
                                        getActivity().finish();
                                        CommentFragment.mResumeNeedRefresh = 1;
                                        mEnterOnlyOne = true;
                                    }
                                });
                            }else
                            {
                                T.showShort(getActivity(),R.string.comment_succeed);
                                getActivity().finish();
                                CommentFragment.mResumeNeedRefresh = 1;
                                mEnterOnlyOne = true;
                            }
                        }
                        else
                        {
                            // After a failed post the guard is released, so the user can retry
                            // with the same text.
                            if(getActivity()==null)
                            {
                                mEnterOnlyOne = true;
                                return;
                            }
                        T.showShort(getActivity(),R.string.comment_failed);
                        mEnterOnlyOne = true;
                        }
                        
                    }
                });

                break;
            }

            case R.id.tv_id:
            case R.id.image_arrow:
            {
				// Opening the picker also hides the soft keyboard so it does not cover the lesson
				// rows.
				if(mListView.getVisibility()!=View.VISIBLE)
				{
					mListView.setVisibility(View.VISIBLE);
					mImageViewArrow.setImageResource(R.drawable.common_bth_2_s);
					//不弹出软件盘
					InputMethodManager inputManager = (InputMethodManager) clEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
					inputManager.hideSoftInputFromWindow(clEdit.getWindowToken(), 0);
				}
				else
				{
					mListView.setVisibility(View.INVISIBLE);
					mImageViewArrow.setImageResource(R.drawable.common_bth_2_s);
				}
                break;
            }
            case R.id.ll_good:
            {
            	mRelativeBad.setBackgroundResource(R.drawable.common_bth_2_s);
                mRelativeNormal.setBackgroundResource(R.drawable.common_bth_2_s);
                mRelativeGood.setBackgroundResource(R.drawable.common_bth_2_s);
                mScore = 5;
                break;
            }
            case R.id.ll_normal:
            {
                mRelativeBad.setBackgroundResource(R.drawable.common_bth_2_s);
                mRelativeGood.setBackgroundResource(R.drawable.common_bth_2_s);
                mRelativeNormal.setBackgroundResource(R.drawable.common_bth_2_s);
                mScore = 3;
                break;
            }
            case R.id.ll_bad:
            {
                mRelativeBad.setBackgroundResource(R.drawable.common_bth_2_s);
                mRelativeGood.setBackgroundResource(R.drawable.common_bth_2_s);
                mRelativeNormal.setBackgroundResource(R.drawable.common_bth_2_s);
                mScore = 1;
                break;
            }
			// Tapping the bottom area closes the picker without changing the chosen lesson.
			case R.id.frame_bottom:
			{
				mListView.setVisibility(View.INVISIBLE);
				mImageViewArrow.setImageResource(R.drawable.common_bth_2_s);
				break;
			}
            default:
                break;
        }
    }

    /**
     * Reacts to the picked row's status: 2 shows the not-watched message, 1 the already-commented
     * message, and only 0 selects the lesson. Selecting updates mCurrentIndex, mLessonId and the
     * title, which turns black and so no longer matches the prompt that blocks sending.
     */
    private AdapterView.OnItemClickListener itemlListener=new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {
					int commState = arrCommentStatus.get(position);
					String str=arrLessons.get(position);  
					if(commState==2)
					{
						T.showShort(getActivity(), R.string.mobile_nowatech_cannot);
					}
					if(commState==0)
					{
						mCurrentIndex = position;
						mTextViewTitle.setText(str);
						mListView.setVisibility(View.INVISIBLE);
						mImageViewArrow.setImageResource(R.drawable.common_bth_2_s);
	                    mLessonId = arrLessonId.get(position);

						mTextViewTitle.setTextColor(Color.BLACK);
					}
					if(commState==1)
					{
						//学完已点评
						T.showShort(getActivity(), R.string.mobile_has_comment);
					}
                    lessonAdapter.notifyDataSetChanged();
                }
            };
}
