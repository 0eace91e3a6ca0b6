/*
 * Lets the user pick a site from stations grouped by zone. bindView first has the injected
 * presenter read the launching intent, because the title's site name, the zone list and the
 * current site id are all read from the presenter afterwards. It then builds a list of zones, each
 * holding a grid of station buttons with its own nested adapter. A station tap calls the
 * presenter's selectSite. The presenter reports back through notifySitesChanaged, which swaps the
 * list data, and setSiteSuccess, which saves the chosen site and closes the screen. Every exit
 * goes through the overridden finish, so the leave animation always plays.
 */
package com.valvotro.opencourse.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.main.modules.home.homepage.SiteContract;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.entity.StationZoneData;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class SelectStationActivity extends MstNewBaseViewActivity implements SiteContract.SiteView {
    @BindView(R.id.lv_staion)
    ListView mLvStation;

    @BindView(R.id.title)
    TextView mTvTitle;

    @Inject
    SiteContract.SitePresenter chooseStationPresenter;

    private CommonAdapter<StationZoneData> mZoneAdapter;

    /**
     * Shows the login prompt when a guest taps a station.
     */
    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_select_station;
    }

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        chooseStationPresenter.handleIntent(getIntent());
        mTvTitle.setText(getResources().getString(R.string.str_curret_site, chooseStationPresenter.getSiteName()));
        // Both divider calls together remove the line between zone rows.
        mLvStation.setDividerHeight(0);
        mLvStation.setDivider(null);
        mLvStation.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mZoneAdapter = new CommonAdapter<StationZoneData>(SelectStationActivity.this, chooseStationPresenter.getZones(), R.layout.item_zone_station) {
            @Override
            public void convert(ViewHolder holder, final StationZoneData zone) {
                if (zone == null) {
                    return;
                }
                // A row with item type 1 shows only the notice block. Any other type hides the
                // notice and shows the station block only when the zone has at least one site. A
                // null or empty site list therefore yields a row with both blocks hidden.
                if (zone.itemType == 1) {
                    holder.setVisible(R.id.ll_station, false);
                    holder.setVisible(R.id.ll_station_notic, true);
                } else {
                    holder.setVisible(R.id.ll_station_notic, false);
                    if (zone.siteInfoList == null || zone.siteInfoList.size() == 0) {
                        holder.setVisible(R.id.ll_station, false);
                    } else {
                        holder.setVisible(R.id.ll_station, true);
                        // An empty zone name falls back to a fixed placeholder label. The same
                        // label is used below for unnamed stations.
                        if (TextUtils.isEmpty(zone.zoneName)) {
                            holder.setText(R.id.tv_zone_name, "未知地区");
                        } else {
                            holder.setText(R.id.tv_zone_name, zone.zoneName);
                        }
                        // A new grid adapter is built each time this row is converted, wrapping
                        // the zone's own site list.
                        holder.setAdapter(R.id.gv_station, new CommonAdapter<SchoolInfoEntity>(SelectStationActivity.this, zone.siteInfoList, R.layout.item_station) {
                            @Override
                            public void convert(ViewHolder holder, final SchoolInfoEntity itemStationInfo) {
                                if (itemStationInfo == null) {
                                    return;
                                }
                                // The station whose id equals the presenter's current site id gets
                                // the selected background and text colour. All other stations get
                                // the unselected pair.
                                if (chooseStationPresenter.getSiteId().equals(itemStationInfo.getId())) {
                                    holder.setBackgroundResource(R.id.tv_station_name, R.drawable.bg_term_select);
                                    holder.setTextColor(R.id.tv_station_name,getResources().getColor(R.color.color_6eb92b));
                                    if (TextUtils.isEmpty(itemStationInfo.getName())) {
                                        holder.setText(R.id.tv_station_name, "未知地区");
                                    } else
                                        holder.setText(R.id.tv_station_name, itemStationInfo.getName());
                                } else {
                                    holder.setBackgroundResource(R.id.tv_station_name, R.drawable.bg_term_unselect);
                                    holder.setTextColor(R.id.tv_station_name,getResources().getColor(R.color.color_333333));
                                    if (TextUtils.isEmpty(itemStationInfo.getName())) {
                                        holder.setText(R.id.tv_station_name, "未知地区");
                                    } else
                                        holder.setText(R.id.tv_station_name, itemStationInfo.getName());
                                }
                                holder.setOnClickListener(R.id.tv_station_name,new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AnalyticsEvents.trackSubstationClick(SelectStationActivity.this);
                                        // A guest gets only the login prompt: no tracking beyond
                                        // the click and no site change.
                                        if (TourLoginPromptImpl.isGuest()) {
                                            mLoginBizHelper.showTourLoginPrompt(SelectStationActivity.this);
                                            return;
                                        }
                                        // Picking the current site again skips the presenter,
                                        // shows the success toast and closes the screen. Only a
                                        // different id calls selectSite.
                                        if (chooseStationPresenter.getSiteId().equals(itemStationInfo.getId())) {
                                            ToastUtil.show(SelectStationActivity.this, R.string.str_set_site_success);
                                            finish();
                                        } else
                                            chooseStationPresenter.selectSite(itemStationInfo.getId());
                                    }
                                });
                            }
                        });
                    }
                }
            }
        };
        mLvStation.setAdapter(mZoneAdapter);
        chooseStationPresenter.setLoading(true);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back)
            finish();
    }

    @Override
    public void finish() {
        super.finish();
        // This exit animation runs on every finish, including the ones after a successful or
        // repeated site choice. The 0 means the screen underneath enters with no animation.
        overridePendingTransition(0, R.anim.activity_leave_from_bottom);
    }

    @Override
    public void notifySitesChanaged(@NotNull ArrayList<StationZoneData> zoneDatas) {
        // Hands the new zone list to the outer adapter. Each row's grid adapter is created anew
        // when that row is converted.
        mZoneAdapter.setmDataList(zoneDatas);
    }

    @Override
    public void setSiteSuccess(@NotNull SchoolInfoEntity entity) {
        AnalyticsEvents.trackSubstationChangeOK(this);
        ToastUtil.show(this, R.string.str_set_site_success);
        // The chosen id and name are saved before the "SET_SITE_SUCCESS" event is posted with
        // value 0. Anything reacting to the event can therefore already read the new site from
        // AccountManager.
        AccountManager.setSiteId(mContext,entity.getId());
        AccountManager.setSiteName(mContext,entity.getName());
        EventBus.getDefault().post(0,"SET_SITE_SUCCESS");
        finish();
    }


}
