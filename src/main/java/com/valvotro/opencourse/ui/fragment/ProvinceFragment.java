/*
 * Lets the user pick a province from a pinned-section list whose second row is filled by a
 * location lookup over HTTP. onViewCreated builds the rows and starts locateCityName, whose result
 * or failure goes to onLoctationFound, which rewrites that row. A tap stores the chosen text and
 * finishes the activity. onDestroy then posts the stored text on the EventBus with the tag
 * "PROVINCE".
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.adapter.ProvinceAdapter;
import com.valvotro.opencourse.ui.widget.PinnedSectionListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ProvinceFragment extends BaseFragment {
    /**
     * Requested with GET in locateCityName, which reads the "province" field of the JSON reply.
     */
    private static final String GetAddrUrl = "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json";

    @ViewInject(R.id.listView)
    PinnedSectionListView mListView;

    private ProvinceAdapter mAdapter;
    /**
     * Indexes 0 and 2 hold items built with 1. Index 1 is the location row, which onLoctationFound
     * replaces in place, and the province array follows from index 3.
     */
    private ArrayList<ProvinceAdapter.ProvinceItem> mItems;
    /**
     * Selected text, delivered only from onDestroy.
     */
    private String mText;
    /**
     * Set only when the lookup name matched a province entry; until then, taps on row 1 are
     * ignored.
     */
    private boolean mFoundLoction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pinned_section_listview, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mItems = new ArrayList<>();
        mItems.add(new ProvinceAdapter.ProvinceItem(1, getString(R.string.auto_loction)));
        mItems.add(new ProvinceAdapter.ProvinceItem(0, getString(R.string.auto_loction_finding)));
        mItems.add(new ProvinceAdapter.ProvinceItem(1, getString(R.string.all)));
        String[] province = getResources().getStringArray(R.array.province);
        for (String str : province) {
            mItems.add(new ProvinceAdapter.ProvinceItem(0, str));
        }
        mAdapter = new ProvinceAdapter(mItems);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 1 is selectable only after a matching location was found, and the text from
                // setSelection must be non-empty before the screen closes.
                if (position != 1 || mFoundLoction) {
                    String text = mAdapter.setSelection(position);
                    if (!TextUtils.isEmpty(text)) {
                        mText = text;
                        getActivity().finish();
                    }
                }
            }
        });
        locateCityName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The choice is posted when the fragment is destroyed, which follows finish() from the
        // tap. Nothing is posted when no row was picked.
        if (!TextUtils.isEmpty(mText)) {
            EventBus.getDefault().post(mText, "PROVINCE");
        }
    }

    private void onLoctationFound(String provinceName) {
        // The lookup reply can arrive after the fragment is detached, when getResources and
        // getString would throw, so it returns first.
        if (getActivity() == null) {
            return;
        }
        String[] province = getResources().getStringArray(R.array.province);
        if (!TextUtils.isEmpty(provinceName)) {
            boolean contain = false;
            for (String s : province) {
                // Matching is a substring test in either direction, so a reply that adds or drops
                // text around an array entry still counts. The row then shows the reply's name,
                // not the array entry.
                if (provinceName.contains(s) || s.contains(provinceName)) {
                    contain = true;
                    break;
                }
            }
            if (contain) {
                mFoundLoction = true;
                mItems.set(1, new ProvinceAdapter.ProvinceItem(0, provinceName));
            } else {
                mItems.set(1, new ProvinceAdapter.ProvinceItem(0, getString(R.string.auto_loction_fail)));
            }
        } else {
            mItems.set(1, new ProvinceAdapter.ProvinceItem(0, getString(R.string.auto_loction_fail)));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void locateCityName() {
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET,
                GetAddrUrl,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A reply that is not JSON, or that lacks "province", leaves the name
                        // null, which onLoctationFound shows as a failed lookup.
                        String provinceName = null;
                        try {
                            JSONObject obj = new JSONObject(responseInfo.result);
                            provinceName = obj.getString("province");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onLoctationFound(provinceName);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure takes the same path as an empty name.
                        onLoctationFound(null);
                    }
                });
    }
}
