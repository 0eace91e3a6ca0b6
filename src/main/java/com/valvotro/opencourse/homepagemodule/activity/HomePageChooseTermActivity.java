/*
 * Lets the user pick a school term from a grid. bindView builds the adapter over the presenter's
 * term list, registers the no-data state and asks the presenter to load terms; the results come
 * back through notifyTermChange. Each cell highlights the term whose id matches the one read from
 * AccountManager. Tapping that same term shows a toast and closes the screen, while tapping any
 * other term hands it to selectTerm. Every close goes through the finish override and its exit
 * animation.
 */
package com.valvotro.opencourse.homepagemodule.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.control.ErrorStateConstants;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.main.modules.home.homepage.TermContract;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.TermEntity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 学段选择界面
 */
public class HomePageChooseTermActivity extends MstNewBaseViewActivity implements TermContract.TermView {

    @BindView(R.id.gv_term)
    GridView mGvTerm;
    @Inject
    TermContract.TermPresenter chooseTermPresenter;

    private CommonAdapter<TermEntity> mAdapter;
    /**
     * Id of the already chosen term, read once in initView; it stays 0 until then.
     */
    int termId = 0;



    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        initView();
        initAboveView();
        chooseTermPresenter.loadTerms();
    }

    private void initView() {
        // Read only here, so the highlight and the same-term check use the value from when the
        // screen was built.
        termId = AccountManager.getTermIdNo(mContext);
        mAdapter = new CommonAdapter<TermEntity>(this, chooseTermPresenter.getTerms() , R.layout.item_station) {
            @Override
            public void convert(ViewHolder holder, final TermEntity termEntity) {
                // Null entries are skipped, so they get no text, colors or click listener.
                if (termEntity == null) {
                    return;
                }
                //当前已选择的TermId
                if (termEntity.getTermId() == termId) {
                    holder.setBackgroundResource(R.id.tv_station_name, R.drawable.bg_term_select);
                    holder.setTextColor(R.id.tv_station_name, getResources().getColor(R.color.color_6eb92b));
                } else {
                    holder.setBackgroundResource(R.id.tv_station_name, R.drawable.bg_term_unselect);
                    holder.setTextColor(R.id.tv_station_name, getResources().getColor(R.color.color_333333));
                }

                // TextUtils.isEmpty treats both null and empty names as missing, so such a term
                // still gets a placeholder label.
                if (TextUtils.isEmpty(termEntity.getTermName())) {
                    holder.setText(R.id.tv_station_name, "未知学段");
                } else {
                    holder.setText(R.id.tv_station_name, termEntity.getTermName());
                }
                holder.setOnClickListener(R.id.tv_station_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing the current term needs no request, so the screen only confirms
                        // and closes.
                        if (termId == termEntity.getTermId()) {
                            ToastUtil.show(mContext, "已经成功切换到" + termEntity.getTermName());
                            finish();
                            return;
                        }
                        // Any other term goes to the presenter together with this activity.
                        chooseTermPresenter.selectTerm(HomePageChooseTermActivity.this, termEntity);
                    }
                });
            }
        };
        mGvTerm.setAdapter(mAdapter);
    }


    /**
     * The view binding attaches this method only to the back view, so the id check passes for
     * every click it receives.
     */
    @OnClick(R.id.back)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

  private void initAboveView() {
      // Builds the empty state from a copy of the shared no-data config with the
      // term_list_error_reload title, registered under no_data.
      getAboveControl().registerConfig("no_data", ErrorStateConstants.noDataState.copy().withTitle(AppContext.getString(R.string.term_list_error_reload)));
  }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing uses the leave-from-bottom exit animation and 0
        // for the enter animation.
        overridePendingTransition(0, R.anim.activity_leave_from_bottom);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_home_page_select_term;
    }

    @Override
    public void notifyTermChange(@NotNull ArrayList<TermEntity> termList) {
        // No null check is needed while loadTerms is only called after initView in bindView.
        mAdapter.setmDataList(termList);

    }
}
