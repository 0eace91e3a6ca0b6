/*
 * Shows a bottom-sheet dialog that walks the user through four cascading tabs, province, city,
 * district and school, each shown as a RecyclerView list of SchoolInfoEntity rows. The starting
 * selection comes from the fragment arguments. Selecting a tab either renders a cached list, or
 * starts a background request through submitTask and shows the loading view. The matching success
 * handler then caches the result and renders it if that tab is still current. Picking a row stores
 * its id and name, clears the lower levels when the value changed, and moves to the next tab;
 * confirm hands the selection to the host activity and dismisses.
 */
package com.valvotro.opencourse.userinfo.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syverex.la.center.modules.entity.SchoolEntity;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.global.di.DaggerSchoolDialogComponent;
import com.syverex.la.global.request.AreaTypeRequest;
import com.syverex.la.global.request.ParentAreaRequest;
import com.syverex.la.global.entity.AreaEntity;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.kernal.util.StackTraces;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.ui.widget.GravityDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is the click listener for the four tab views and the cancel and confirm buttons;
 * clicks on list rows are handled by ViewHolder instead.
 */
public class SelectSchoolDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by create() and onCreate(). The school type uses the literal key
     * "schoolType" in both places, so the two must change together.
     */
    private final static String ARG_PROVINCE_NAME = "pName";
    private final static String ARG_PROVINCE_ID = "pId";
    private final static String ARG_CITY_NAME = "cName";
    private final static String ARG_CITY_ID = "cId";
    private final static String ARG_DISTRICT_NAME = "dName";
    private final static String ARG_DISTRICT_ID = "dId";
    private final static String ARG_SCHOOL_NAME = "sName";
    private final static String ARG_SCHOOL_ID = "sId";

    /**
     * Passed through getAreaList to onGetAreasSuccess and onGetAreasFail, where they pick which
     * cache receives the result; fetchAreas itself receives only the parent id.
     */
    private final static String AREA_CODE_PROVINCE = "province";
    private final static String AREA_CODE_CITY = "city";
    private final static String AREA_CODE_DISTRICT = "district";
    /**
     * Passed unchanged as the second argument of fetchAreasByType. create() without a type, and
     * onCreate when the key is absent, both fall back to SCHOOL_TYPE_ALL.
     */
    public final static int SCHOOL_TYPE_ALL = 1;
    public final static int SCHOOL_TYPE_COOPERATOR = 2;

    /**
     * Set by DaggerSchoolDialogComponent in onCreate, which runs before onActivityCreated selects
     * the first tab and so triggers the first request.
     */
    @Inject
    ParentAreaRequest mAreaManager;
    @Inject
    AreaTypeRequest mSchoolManager;

    /**
     * The host activity receives the chosen ids and names on confirm. An activity that implements
     * both this and OnSchoolSelectCallBack gets both calls, this one first.
     */
    public interface OnSchoolSelectListener {
        void onSchoolSelected(String provinceId, String provinceName,
                              String cityId, String cityName,
                              String districtId, String districtName,
                              String schoolId, String schoolName);
    }

    /**
     * Adds the chosen school's grade list. It is null when the school id came from the arguments
     * and was found in the loaded list without the user clicking a school row.
     */
    public interface OnSchoolSelectCallBack {
        void onSchoolSelected(String provinceId, String provinceName,
                              String cityId, String cityName,
                              String districtId, String districtName,
                              String schoolId, String schoolName,
                              List<Integer> grades);
    }

    /**
     * Sentinel compared by identity, not contents, in onTabSelected: a cache entry that is this
     * exact instance is neither fetched again nor rendered.
     */
    private final static List<SchoolInfoEntity> LOADING = new ArrayList<>(0);

    public static SelectSchoolDialogFragment create(String provinceId, String provinceName,
                                                    String cityId, String cityName,
                                                    String districtId, String districtName,
                                                    String schoolId, String schoolName) {
        return create(provinceId, provinceName, cityId, cityName, districtId, districtName,
                schoolId, schoolName, SCHOOL_TYPE_ALL);
    }

    /**
     * Any id or name may be null. A null id marks that level as unchosen, which checkTabSelectable
     * uses to block the later tabs; a non-null school id makes the dialog try to open on the
     * school tab.
     */
    public static SelectSchoolDialogFragment create(String provinceId, String provinceName,
                                                    String cityId, String cityName,
                                                    String districtId, String districtName,
                                                    String schoolId, String schoolName,
                                                    int schoolType) {
        SelectSchoolDialogFragment fragment = new SelectSchoolDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PROVINCE_ID, provinceId);
        args.putString(ARG_PROVINCE_NAME, provinceName);
        args.putString(ARG_CITY_ID, cityId);
        args.putString(ARG_CITY_NAME, cityName);
        args.putString(ARG_DISTRICT_ID, districtId);
        args.putString(ARG_DISTRICT_NAME, districtName);
        args.putString(ARG_SCHOOL_ID, schoolId);
        args.putString(ARG_SCHOOL_NAME, schoolName);
        args.putInt("schoolType", schoolType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Caches keyed by parent id: cities by province id, districts by city id, schools by district
     * id. A successful fetch adds an entry and a failed one removes it, so a missing key triggers
     * a new request the next time that tab is selected. Revisiting an already loaded parent reuses
     * its list without a request.
     */
    private HashMap<String, List<SchoolInfoEntity>> mCities = new HashMap<>();
    private HashMap<String, List<SchoolInfoEntity>> mDistricts = new HashMap<>();
    private HashMap<String, List<SchoolInfoEntity>> mSchools = new HashMap<>();
    /**
     * Null until the province fetch succeeds, and reset to null when it fails.
     */
    private List<SchoolInfoEntity> mProvinces;
    private int mSchoolType = SCHOOL_TYPE_ALL;
    private ViewGroup mTabContainer;
    private RecyclerView mProvinceList;
    private RecyclerView mCityList;
    private RecyclerView mDistrictList;
    private RecyclerView mSchoolList;
    private View mLoading;

    /**
     * Resource id of the visible tab, or 0 before any tab has been selected. ViewHolder.bind,
     * ViewHolder.onClick and the success handlers read it to decide which selection and which list
     * they act on.
     */
    private int mCurrentTab;
    /**
     * Current selection per level. A null id means that level is unchosen; choosing a different
     * value at one level nulls the ids below it in ViewHolder.onClick.
     */
    private String mSelectedProvinceId;
    private String mSelectedProvinceName;
    private String mSelectedCityId;
    private String mSelectedCityName;
    private String mSelectedDistrictId;
    private String mSelectedDistrictName;
    private String mSelectedSchoolId;
    private String mSelectedSchoolName;
    private List<Integer> mSelectedGradeList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies the arguments into the selection fields so the opening state matches what
        // create() received. Injection follows so the request objects exist before any tab is
        // selected.
        Bundle args = getArguments();
        if (args != null) {
            mSelectedProvinceId = (String) args.get(ARG_PROVINCE_ID);
            mSelectedProvinceName = (String) args.get(ARG_PROVINCE_NAME);
            mSelectedCityId = (String) args.get(ARG_CITY_ID);
            mSelectedCityName = (String) args.get(ARG_CITY_NAME);
            mSelectedDistrictId = (String) args.get(ARG_DISTRICT_ID);
            mSelectedDistrictName = (String) args.get(ARG_DISTRICT_NAME);
            mSelectedSchoolId = (String) args.get(ARG_SCHOOL_ID);
            mSelectedSchoolName = (String) args.get(ARG_SCHOOL_NAME);
            mSchoolType = args.getInt("schoolType", SCHOOL_TYPE_ALL);
        }
        DaggerSchoolDialogComponent.create().inject(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // All four lists use vertical layout managers with fixed size. The render methods switch
        // the visibility of the four lists and the loading view so that only one shows at a time.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_school, null);

        mTabContainer = (ViewGroup) contentView.findViewById(R.id.tab_container);
        mProvinceList = (RecyclerView) contentView.findViewById(R.id.list_province);
        mProvinceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mProvinceList.setHasFixedSize(true);
        mCityList = (RecyclerView) contentView.findViewById(R.id.list_city);
        mCityList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mCityList.setHasFixedSize(true);
        mDistrictList = (RecyclerView) contentView.findViewById(R.id.list_district);
        mDistrictList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mDistrictList.setHasFixedSize(true);
        mSchoolList = (RecyclerView) contentView.findViewById(R.id.list_school);
        mSchoolList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mSchoolList.setHasFixedSize(true);
        mLoading = contentView.findViewById(R.id.loading);

        contentView.findViewById(R.id.tab_province).setOnClickListener(this);
        contentView.findViewById(R.id.tab_city).setOnClickListener(this);
        contentView.findViewById(R.id.tab_district).setOnClickListener(this);
        contentView.findViewById(R.id.tab_school).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        // Anchors the dialog at the bottom of the screen with full width and wrapped height.
        return new GravityDialog(getContext(), contentView, Gravity.BOTTOM, R.style.BottomPopupDialogAnimation,
                0.6f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);

        // Only when no tab has been selected on this instance yet. Opening on the school tab also
        // needs mSelectedDistrictId: without it, checkTabSelectable rejects the school tab, shows
        // the district toast, and mCurrentTab stays 0.
        if (mCurrentTab == 0) {
            if (mSelectedSchoolId != null) {
                selectTab(R.id.tab_school);
            } else {
                selectTab(R.id.tab_province);
            }
        }
    }

    /**
     * Drops the view references. The success handlers check these fields for null, so a reply that
     * arrives after the view is gone only fills the cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTabContainer = null;
        mProvinceList = null;
        mCityList = null;
        mDistrictList = null;
        mSchoolList = null;
        mLoading = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tab_city:
            case R.id.tab_district:
            case R.id.tab_province:
            case R.id.tab_school:
                selectTab(id);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            // Confirm succeeds only when a school name is set. The host activity is told through
            // whichever interfaces it implements, and the dialog closes even if it implements
            // neither.
            case R.id.btn_confirm:
                if (mSelectedSchoolName != null) {
                    FragmentActivity act = getActivity();
                    if (act != null && (act instanceof OnSchoolSelectListener)) {
                        OnSchoolSelectListener l = (OnSchoolSelectListener) act;
                        l.onSchoolSelected(mSelectedProvinceId, mSelectedProvinceName,
                                mSelectedCityId, mSelectedCityName,
                                mSelectedDistrictId, mSelectedDistrictName,
                                mSelectedSchoolId, mSelectedSchoolName);
                    }

                    if (act != null && (act instanceof OnSchoolSelectCallBack)) {
                        OnSchoolSelectCallBack l = (OnSchoolSelectCallBack) act;
                        l.onSchoolSelected(mSelectedProvinceId, mSelectedProvinceName,
                                mSelectedCityId, mSelectedCityName,
                                mSelectedDistrictId, mSelectedDistrictName,
                                mSelectedSchoolId, mSelectedSchoolName,
                                mSelectedGradeList);
                    }
                    dismiss();
                } else {
                    // An adapter on the school list with zero rows means the district has no
                    // schools; any other case means no school has been chosen yet. Without a
                    // context the text stays empty.
                    String toast = "";
                    if (getContext() != null) {
                        if (mSchoolList != null
                                && mSchoolList.getAdapter() != null
                                && mSchoolList.getAdapter().getItemCount() == 0) {
                            toast = getContext().getString(R.string.has_no_school_select);
                        } else {
                            toast = getContext().getString(R.string.toast_school_required);
                        }
                    }

                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Choosing the current tab again does nothing, so its list is not re-rendered. Otherwise the
     * tab changes only when checkTabSelectable approves it, and mCurrentTab is set before
     * onTabSelected so the render and bind code already see the new tab.
     */
    private void selectTab(int tabId) {
        if (mCurrentTab == tabId) {
            return;
        }

        if (checkTabSelectable(tabId)) {
            mCurrentTab = tabId;
            onTabSelected(tabId);
        }
    }

    /**
     * Enforces the order province, city, district, school: each tab needs the id of the level
     * above it, and a rejected tab shows a toast naming the missing level. An unknown id returns
     * false with no toast.
     */
    private boolean checkTabSelectable(int tabId) {
        switch (tabId) {
            case R.id.tab_city:
                if (mSelectedProvinceId == null) {
                    Toast.makeText(getContext(), R.string.toast_province_required, Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            case R.id.tab_district:
                if (mSelectedCityId == null) {
                    Toast.makeText(getContext(), R.string.toast_city_required, Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            case R.id.tab_province:
                return true;
            case R.id.tab_school:
                if (mSelectedDistrictId == null) {
                    Toast.makeText(getContext(), R.string.toast_district_required, Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
        }
        return false;
    }

    /**
     * A missing cache entry starts the fetch and shows the loading view; a cached list renders at
     * once. For example, selecting the city tab with province id P and no mCities entry for P
     * calls getAreaList("city", P). When that succeeds, onGetCitiesSuccess stores the list under P
     * and renders it if the city tab is still current and P is still the selected province.
     */
    private void onTabSelected(int tabId) {
        updateTabState(tabId);

        switch (tabId) {
            case R.id.tab_province:
                if (mProvinces == null) {
                    getAreaList(AREA_CODE_PROVINCE, "");
                    renderLoading();
                } else if (mProvinces != LOADING) {
                    renderProvinceList(mProvinces);
                }
                break;
            case R.id.tab_city:
                List<SchoolInfoEntity> city = mCities.get(mSelectedProvinceId);
                if (city == null) {
                    getAreaList(AREA_CODE_CITY, mSelectedProvinceId);
                    renderLoading();
                } else if (city != LOADING) {
                    renderCityList(city);
                }
                break;
            case R.id.tab_district:
                List<SchoolInfoEntity> district = mDistricts.get(mSelectedCityId);
                if (district == null) {
                    getAreaList(AREA_CODE_DISTRICT, mSelectedCityId);
                    renderLoading();
                } else if (district != LOADING) {
                    renderDistrictList(district);
                }
                break;
            case R.id.tab_school:
                List<SchoolInfoEntity> school = mSchools.get(mSelectedDistrictId);
                if (school == null) {
                    getSchoolList(mSelectedDistrictId);
                    renderLoading();
                } else if (school != LOADING) {
                    renderSchoolList(school);
                }
                break;
        }
    }

    /**
     * Marks as selected only the child whose id equals tabId and clears all the others, so the tab
     * views in the container must carry the same ids the switches use.
     */
    private void updateTabState(int tabId) {
        if (mTabContainer == null) {
            return;
        }

        int itemCount = mTabContainer.getChildCount();
        View child;
        for (int i = 0; i < itemCount; i++) {
            child = mTabContainer.getChildAt(i);
            child.setSelected(child.getId() == tabId);
        }
    }

    /**
     * Hides all four lists and shows only the loading view. It needs the views created in
     * onCreateDialog to still exist.
     */
    private void renderLoading() {
        mProvinceList.setVisibility(View.GONE);
        mCityList.setVisibility(View.GONE);
        mDistrictList.setVisibility(View.GONE);
        mSchoolList.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    private void renderProvinceList(List<SchoolInfoEntity> items) {
        mProvinceList.setVisibility(View.VISIBLE);
        mCityList.setVisibility(View.GONE);
        mDistrictList.setVisibility(View.GONE);
        mSchoolList.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);

        // dataChanged is true only when the adapter is new or receives a different list instance,
        // so rendering the same cached list twice keeps the current choice. When the list changed
        // and the stored province id is absent, the first row becomes the selection; for example,
        // a null id with rows [A, B] selects A. A found id is scrolled into view instead.
        boolean dataChanged;
        if (mProvinceList.getAdapter() != null) {
            SchoolAdapter adapter = (SchoolAdapter) mProvinceList.getAdapter();
            dataChanged = adapter.setSchoolInfos(items);
        } else {
            mProvinceList.setAdapter(new SchoolAdapter(items));
            dataChanged = true;
        }

        int pos = findPosition(mSelectedProvinceId, items);
        if (dataChanged && items.size() > 0 && pos < 0) {
            mSelectedProvinceId = items.get(0).getId();
            mSelectedProvinceName = items.get(0).getName();
        } else if (pos >= 0) {
            mProvinceList.scrollToPosition(pos);
        }
    }

    private void renderCityList(List<SchoolInfoEntity> items) {
        mProvinceList.setVisibility(View.GONE);
        mCityList.setVisibility(View.VISIBLE);
        mDistrictList.setVisibility(View.GONE);
        mSchoolList.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);

        // Same rule for cities: a new list without the stored city id selects its first row, and a
        // city that is found is scrolled into view.
        boolean dataChanged;
        if (mCityList.getAdapter() != null) {
            SchoolAdapter adapter = (SchoolAdapter) mCityList.getAdapter();
            dataChanged = adapter.setSchoolInfos(items);
        } else {
            mCityList.setAdapter(new SchoolAdapter(items));
            dataChanged = true;
        }

        int pos = findPosition(mSelectedCityId, items);
        if (dataChanged && items.size() > 0 && pos < 0) {
            mSelectedCityId = items.get(0).getId();
            mSelectedCityName = items.get(0).getName();
        } else if (pos >= 0) {
            mCityList.scrollToPosition(pos);
        }
    }

    private void renderDistrictList(List<SchoolInfoEntity> items) {
        mProvinceList.setVisibility(View.GONE);
        mCityList.setVisibility(View.GONE);
        mDistrictList.setVisibility(View.VISIBLE);
        mSchoolList.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);

        // Same rule for districts, which is also how a district gets chosen before the school tab
        // is allowed.
        boolean dataChanged;
        if (mDistrictList.getAdapter() != null) {
            SchoolAdapter adapter = (SchoolAdapter) mDistrictList.getAdapter();
            dataChanged = adapter.setSchoolInfos(items);
        } else {
            mDistrictList.setAdapter(new SchoolAdapter(items));
            dataChanged = true;
        }

        int pos = findPosition(mSelectedDistrictId, items);
        if (dataChanged && items.size() > 0 && pos < 0) {
            mSelectedDistrictId = items.get(0).getId();
            mSelectedDistrictName = items.get(0).getName();
        } else if (pos >= 0) {
            mDistrictList.scrollToPosition(pos);
        }
    }

    /**
     * A null list skips this check. It is shown as empty through the adapter and changes no
     * selection.
     */
    private void renderSchoolList(List<SchoolInfoEntity> items) {
        //没有学校数据
        if (items != null && items.size() == 0) {
            // mCurrentTab is the school tab at this point, so the switch goes through and the
            // district list is rendered from the cache, or fetched if the district came only from
            // the arguments.
            selectTab(R.id.tab_district);
            Toast.makeText(getContext(), R.string.toast_school_no_data, Toast.LENGTH_SHORT).show();
            return;
        }

        mProvinceList.setVisibility(View.GONE);
        mCityList.setVisibility(View.GONE);
        mDistrictList.setVisibility(View.GONE);
        mSchoolList.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);

        boolean dataChanged;
        if (mSchoolList.getAdapter() != null) {
            SchoolAdapter adapter = (SchoolAdapter) mSchoolList.getAdapter();
            dataChanged = adapter.setSchoolInfos(items);
        } else {
            mSchoolList.setAdapter(new SchoolAdapter(items));
            dataChanged = true;
        }

        int pos = findPosition(mSelectedSchoolId, items);
        // Unlike the area levels, taking the first row as the default also takes its grades, so
        // confirm reports grades that match the default school.
        if (items != null) {
            if (dataChanged && items.size() > 0 && pos < 0) {
                mSelectedSchoolId = items.get(0).getId();
                mSelectedSchoolName = items.get(0).getName();
                mSelectedGradeList = items.get(0).getGrades();
            } else if (pos >= 0) {
                mSchoolList.scrollToPosition(pos);
            }
        }
    }

    /**
     * Linear scan that returns the index of the first row whose id equals targetId. It returns -1
     * when targetId or data is null or no row matches; for example, id B in [A, B, C] gives 1.
     */
    private int findPosition(String targetId, List<SchoolInfoEntity> data) {
        int result = -1;
        if (targetId != null && data != null) {
            final int size = data.size();
            for (int i = 0; i < size; i++) {
                if (targetId.equals(data.get(i).getId())) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Stores the list even when the tab has changed or the view is gone, so the next visit to the
     * province tab renders it without a fetch.
     */
    private void onGetProvincesSuccess(List<SchoolInfoEntity> data) {
        mProvinces = data;
        if (mCurrentTab == R.id.tab_province && mProvinceList != null) {
            renderProvinceList(mProvinces);
        }
    }

    /**
     * Clearing the cache makes the next selection of the province tab send the request again.
     */
    private void onGetProvincesFailed() {
        mProvinces = null;
    }

    /**
     * The list is cached under the province id it was requested for. It is rendered only if the
     * city tab is showing and that id is still the selected one, compared with ==; a reply for an
     * earlier province only fills the cache.
     */
    private void onGetCitiesSuccess(String provinceId, List<SchoolInfoEntity> data) {
        mCities.put(provinceId, data);
        if (mCurrentTab == R.id.tab_city && mSelectedProvinceId == provinceId && mCityList != null) {
            renderCityList(data);
        }
    }

    private void onGetCitiesFailed(String provinceId) {
        mCities.remove(provinceId);
    }

    /**
     * Same rule one level down: cached under the requesting city id, and rendered only while the
     * district tab shows that same city.
     */
    private void onGetDistrictsSuccess(String cityId, List<SchoolInfoEntity> data) {
        mDistricts.put(cityId, data);
        if (mCurrentTab == R.id.tab_district && mSelectedCityId == cityId && mDistrictList != null) {
            renderDistrictList(data);
        }
    }

    private void onGetDistrictsFailed(String cityId) {
        mDistricts.remove(cityId);
    }

    /**
     * Cached under the requesting district id, and rendered only while the school tab shows that
     * district; an empty list then leads back to the district tab through renderSchoolList.
     */
    private void onGetSchoolsSuccess(String districtId, List<SchoolInfoEntity> data) {
        mSchools.put(districtId, data);
        if (mCurrentTab == R.id.tab_school && mSelectedDistrictId == districtId && mSchoolList != null) {
            renderSchoolList(data);
        }
    }

    private void onGetSchoolsFailed(String districtId) {
        mSchools.remove(districtId);
    }

    /**
     * Each row is a single TextView, because the item layout's root is cast directly. The row
     * carries its entity in the view tag, so the click handler reads the row's data from the tag
     * rather than from an adapter position.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mSchoolInfoText;

        public ViewHolder(View itemView) {
            super(itemView);
            mSchoolInfoText = (TextView) itemView;
            mSchoolInfoText.setOnClickListener(this);
        }

        public void bind(SchoolInfoEntity item) {
            mSchoolInfoText.setText(item.getName());
            mSchoolInfoText.setTag(item);
            boolean selected = false;
            // The same holder class serves all four lists, so mCurrentTab decides which selection
            // id highlights the row.
            switch (mCurrentTab) {
                case R.id.tab_province:
                    if (mSelectedProvinceId != null && mSelectedProvinceId.equals(item.getId())) {
                        selected = true;
                    }
                    break;
                case R.id.tab_city:
                    if (mSelectedCityId != null && mSelectedCityId.equals(item.getId())) {
                        selected = true;
                    }
                    break;
                case R.id.tab_district:
                    if (mSelectedDistrictId != null && mSelectedDistrictId.equals(item.getId())) {
                        selected = true;
                    }
                    break;
                case R.id.tab_school:
                    if (mSelectedSchoolId != null && mSelectedSchoolId.equals(item.getId())) {
                        selected = true;
                    }
                    break;
            }
            mSchoolInfoText.setSelected(selected);
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag == null || !(tag instanceof SchoolInfoEntity)) {
                return;
            }
            SchoolInfoEntity school = (SchoolInfoEntity) tag;
            String selectedId = school.getId();
            String selectedName = school.getName();

            // A row without an id cannot be chosen, since a null id means "unchosen" everywhere
            // else.
            if (selectedId == null) {
                return;
            }

            switch (mCurrentTab) {
                case R.id.tab_province:
                    // A different province clears the lower ids, the school name and the grades.
                    // This blocks the lower tabs until they are chosen again, and the list is
                    // redrawn to move the highlight. City and district names are left as they
                    // were; only the ids gate the tabs.
                    boolean provinceChanged = !TextUtils.equals(mSelectedProvinceId, selectedId);

                    mSelectedProvinceId = selectedId;
                    mSelectedProvinceName = selectedName;
                    if (provinceChanged) {
                        mSelectedCityId = null;
                        mSelectedDistrictId = null;
                        mSelectedSchoolId = null;
                        mSelectedSchoolName = null;
                        mSelectedGradeList = null;
                        if (mProvinceList.getAdapter() != null) {
                            mProvinceList.getAdapter().notifyDataSetChanged();
                        }
                    }

                    selectTab(R.id.tab_city);
                    break;
                case R.id.tab_city:
                    // A changed city clears the district and school selection and redraws the
                    // list, then moves to the district tab, which loads the districts for the new
                    // city id.
                    boolean cityChanged = !TextUtils.equals(mSelectedCityId, selectedId);

                    mSelectedCityId = selectedId;
                    mSelectedCityName = selectedName;
                    if (cityChanged) {
                        mSelectedDistrictId = null;
                        mSelectedSchoolId = null;
                        mSelectedSchoolName = null;
                        mSelectedGradeList = null;
                        if (mCityList.getAdapter() != null) {
                            mCityList.getAdapter().notifyDataSetChanged();
                        }
                    }

                    selectTab(R.id.tab_district);
                    break;
                case R.id.tab_district:
                    // A changed district clears the school selection, so the school list for the
                    // new district picks its first row as the default.
                    boolean districtChanged = !TextUtils.equals(mSelectedDistrictId, selectedId);

                    mSelectedDistrictId = selectedId;
                    mSelectedDistrictName = selectedName;
                    if (districtChanged) {
                        mSelectedSchoolId = null;
                        mSelectedSchoolName = null;
                        mSelectedGradeList = null;
                        if (mDistrictList.getAdapter() != null) {
                            mDistrictList.getAdapter().notifyDataSetChanged();
                        }
                    }
                    selectTab(R.id.tab_school);
                    break;
                case R.id.tab_school:
                    // Choosing a school stays on the school tab; confirm then reports this row's
                    // id, name and grades.
                    boolean schoolChanged = !TextUtils.equals(mSelectedSchoolId, selectedId);
                    mSelectedSchoolId = selectedId;
                    mSelectedSchoolName = selectedName;
                    mSelectedGradeList = school.getGrades();
                    if (schoolChanged && mSchoolList.getAdapter() != null) {
                        mSchoolList.getAdapter().notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Wraps the list of one tab. A null list is replaced by an empty one, so getItemCount and
     * binding never see null.
     */
    private class SchoolAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<SchoolInfoEntity> mSchoolInfos;

        public SchoolAdapter(List<SchoolInfoEntity> schoolInfos) {
            mSchoolInfos = schoolInfos == null ? new ArrayList<SchoolInfoEntity>() : schoolInfos;
        }

        /**
         * Returns whether the adapter switched to a different list instance, compared by identity;
         * the render methods use this to decide whether the default first-row selection may apply.
         * A null input becomes a new empty list, which always counts as a change.
         */
        public boolean setSchoolInfos(List<SchoolInfoEntity> schoolInfos) {
            if (schoolInfos == null) {
                schoolInfos = new ArrayList<>();
            }
            if (mSchoolInfos != schoolInfos) {
                mSchoolInfos = schoolInfos;
                notifyDataSetChanged();
                return true;
            }
            return false;
        }

        public List<SchoolInfoEntity> getSchoolList() {
            return mSchoolInfos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_info, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(mSchoolInfos.get(position));
        }

        @Override
        public int getItemCount() {
            return mSchoolInfos != null ? mSchoolInfos.size() : 0;
        }
    }

    /**
     * Hands the callback to TaskFacade as both of its last two arguments, along with a task name
     * taken from the call site and this class's name.
     */
    public final <T> TaskBuilder<T> submitTask(BaseProgressCallback<T> callback) {
        return TaskFacade.request(getDefaultTaskName(), getClass().getName(), callback, callback);
    }

    /**
     * Reads the caller location at depth 4 of the current thread's stack trace, so the resulting
     * name depends on how many frames lie between the requesting method and this one.
     */
    public String getDefaultTaskName() {
        return StackTraces.getCallerLocation(Thread.currentThread().getStackTrace(), 4);
    }

    /**
     * onSuccess converts each SchoolEntity into a SchoolInfoEntity with id, name, pinyin and
     * grades, and passes the result under the district id captured when the request was made. A
     * null or empty response gives an empty list, which sends the user back to the district tab.
     */
    private void getSchoolList(final String districtId) {
        submitTask(new BaseProgressCallback<List<SchoolEntity>>() {
            @Override
            public HttpResponse3<List<SchoolEntity>> onBackground() {
                return mSchoolManager.fetchAreasByType(districtId, mSchoolType);
            }

            @Override
            public void onSuccess(HttpResponse3<List<SchoolEntity>> response) {
                super.onSuccess(response);
                List<SchoolEntity> rawList = response.data();
                List<SchoolInfoEntity> models = new ArrayList<>();
                if (rawList != null && rawList.size() != 0) {
                    for (SchoolEntity entity : rawList) {
                        SchoolInfoEntity model = new SchoolInfoEntity();
                        model.setId(entity.schoolId);
                        model.setName(entity.schoolName);
                        model.setPinyin(entity.pinyin);
                        // Sorts the grade list in place into ascending Integer order, and the same
                        // list is stored on the model. A school with null grades keeps null grades.
                        if (entity.grades != null) {
                            Collections.sort(entity.grades);
                        }
                        model.setGrades(entity.grades);

                        models.add(model);
                    }
                }

                onGetSchoolsSuccess(districtId, models);
            }

            @Override
            public void onFailure(HttpResponse3 response) {
                // The cache entry is removed before the base callback runs, so the next visit to
                // the school tab fetches again.
                onGetSchoolsFailed(districtId);
                super.onFailure(response);
            }
        });
    }

    /**
     * @param areaCode 区域级别：province、city 或 district
     * @param parentId 上级区域 id
     */
    private void getAreaList(final String areaCode, final String parentId) {
        // One request path serves all three area levels. Only parentId is sent to fetchAreas, and
        // areaCode stays with the callback to route the result.
        submitTask(new BaseProgressCallback<List<AreaEntity>>() {
            @Override
            public HttpResponse3<List<AreaEntity>> onBackground() {
                return mAreaManager.fetchAreas(parentId);
            }

            @Override
            public void onSuccess(HttpResponse3<List<AreaEntity>> response) {
                super.onSuccess(response);
                List<AreaEntity> rawList = response.data();
                // With null data no handler runs, so neither the cache nor the view changes.
                if (rawList == null) {
                    return;
                }
                List<SchoolInfoEntity> models = new ArrayList<>();
                for (AreaEntity entity : rawList) {
                    SchoolInfoEntity model = new SchoolInfoEntity();
                    model.setId(entity.id);
                    model.setName(entity.areaName);
                    models.add(model);
                }

                onGetAreasSuccess(areaCode, parentId, models);
            }

            @Override
            public void onFailure(HttpResponse3 response) {
                onGetAreasFail(areaCode, parentId);
                super.onFailure(response);
            }
        });
    }

    /**
     * @param areaCode 区域级别：province、city 或 district
     * @param parentId 上级区域 id
     */
    private void onGetAreasSuccess(String areaCode, String parentId, List<SchoolInfoEntity> models) {
        // Routes a result by level. City and district lists are cached under parentId, while the
        // province list has a single slot; a null or unknown code is ignored.
        if (areaCode == null) {
            return;
        }
        switch (areaCode) {
            case AREA_CODE_PROVINCE:
                onGetProvincesSuccess(models);
                break;
            case AREA_CODE_CITY:
                onGetCitiesSuccess(parentId, models);
                break;
            case AREA_CODE_DISTRICT:
                onGetDistrictsSuccess(parentId, models);
                break;
            default:
                break;
        }
    }

    /**
     * @param areaCode 区域级别：province、city 或 district
     * @param parentId 上级区域 id
     */
    private void onGetAreasFail(String areaCode, String parentId) {
        if (areaCode == null) {
            return;
        }
        // Mirrors the success routing, so each failure removes exactly the cache slot that a
        // success would have filled.
        switch (areaCode) {
            case AREA_CODE_PROVINCE:
                onGetProvincesFailed();
                break;
            case AREA_CODE_CITY:
                onGetCitiesFailed(parentId);
                break;
            case AREA_CODE_DISTRICT:
                onGetDistrictsFailed(parentId);
                break;
            default:
                break;
        }
    }
}
