/*
 * Lets the user drill down from province to city to county in an indexed, sectioned list, then
 * saves the chosen names through CityHelper and returns RESULT_OK. initUi builds a header of quick
 * picks and a level-dependent click listener, then shows the province list and starts location.
 * The field level (0 to 2) is shared state: item clicks raise it and rebuild the list through
 * initDatasBefore and initDatas, while the overridden finish lowers it to step back a level
 * instead of closing. The selected and located arrays hold province, city and county names, and
 * the located quick pick copies located into selected.
 */
package com.dratatra.ssqd.citypicker;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.base.YiBaseActivity;
import com.dratatra.ssqd.bean.Province;
import com.dratatra.ssqd.permissions.OnPermissionCallback;
import com.dratatra.ssqd.permissions.RxPermissionsUtil;
import com.dratatra.ssqd.tools.LocationUtils;
import com.mcxt.indexlib.indexbar.bean.BaseIndexPinyinBean;
import com.mcxt.indexlib.indexbar.widget.IndexBar;
import com.mcxt.indexlib.location.CommonAdapter;
import com.mcxt.indexlib.location.HeaderRecyclerAndFooterWrapperAdapter;
import com.mcxt.indexlib.location.MeiTuanBean;
import com.mcxt.indexlib.location.MeituanAdapter;
import com.mcxt.indexlib.location.MeituanHeaderBean;
import com.mcxt.indexlib.location.MeituanTopHeaderBean;
import com.mcxt.indexlib.location.OnItemClickListener;
import com.mcxt.indexlib.location.ViewHolder;
import com.mcxt.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:城市选择
 */
public class CitySelectActivity extends YiBaseActivity {
    private Context mContext;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;

    /**
     * Header beans followed by body beans, in adapter order; the same list object is given to the
     * suspension decoration and the index bar, and initDatas refills it.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    private List<MeituanHeaderBean> mHeaderDatas;
    /**
     * Still null when the adapter is built in initUi; initDatas replaces it with a fresh list for
     * each level.
     */
    private List<MeiTuanBean> mBodyDatas;
    private MeituanAdapter mAdapter;
    /**
     * Wraps mAdapter so the quick-pick header sits above the body rows.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    //已选
    private final String[] selected = new String[3];

    //定位
    private final String[] located = new String[3];

    //省市区
    private ArrayList<Province> provinces;
    /**
     * Cities of the province last picked at level 0; read again when finish steps back to level 1.
     */
    private List<Province.CitysBean> cities;
    private List<Province.CitysBean.CountysBean> counties;

    /**
     * The overridden finish only closes the screen when this is 0, so every path that should close
     * must reset it first.
     */
    private int level = 0;//0省级  1市级  2区县级

    public CitySelectActivity() {
        super(R.layout.activity_meituan);
    }

    @Override
    public void initUi() {
        // Defaults to 0, so the "全国" quick pick shows unless the caller passes a nonzero type.
        int type = getIntent().getIntExtra("type", 0);
        mContext = this;
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(mManager = new LinearLayoutManager(getContext()));

        mSourceDatas = new ArrayList<>();

        mHeaderDatas = new ArrayList<>();
        List<String> list = new ArrayList<>();
        if (type == 0) list.add("全国");
        list.add("定位中");
        // A single header bean holds all quick picks; with type 0 its list starts as ["全国",
        // "定位中"].
        mHeaderDatas.add(new MeituanHeaderBean(list, "定位城市", "定"));
        mSourceDatas.addAll(mHeaderDatas);
        mAdapter = new MeituanAdapter(getContext(), R.layout.meituan_item_select_city, mBodyDatas);

        //头部
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object headerData) {
                // Only meituan_item_header is registered below, but the top-header layout is also
                // bound if it is ever added.
                if (layoutId == R.layout.meituan_item_header) {
                    final MeituanHeaderBean meituanHeaderBean = (MeituanHeaderBean) headerData;
                    RecyclerView rv = holder.getView(R.id.rvCity);
                    CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.meituan_item_header_item, meituanHeaderBean.getCityList()) {
                        @Override
                        public void convert(ViewHolder holder, final String cityName) {
                            holder.setText(R.id.tvName, cityName);
                            // "全国" returns an intent with extra "quanguo" and saves nothing. The
                            // "定位中" placeholder is ignored until location replaces it. Any other
                            // entry is the located city, whose three names are copied and saved.
                            holder.getConvertView().setOnClickListener(v -> {
                                if (cityName.equals("全国")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("quanguo", "全国");
                                    // Without this reset, the overridden finish would step back a
                                    // level instead of closing.
                                    level = 0;
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else if (!cityName.equals("定位中")) {
                                    selected[0] = located[0];
                                    selected[1] = located[1];
                                    selected[2] = located[2];
                                    myFinish();
                                }
                            });
                        }
                    };
                    rv.setAdapter(adapter);
                    rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                } else if (layoutId == R.layout.meituan_item_header_top) {
                    holder.setText(R.id.tvCurrent, ((MeituanTopHeaderBean) headerData).getTxt());
                }
            }
        };
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header, mHeaderDatas.get(0));

        recyclerView.setAdapter(mHeaderAdapter);
        // The header view count passed excludes headers that already appear in mSourceDatas, so
        // section titles line up with adapter positions.
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(ContextCompat.getColor(mContext, android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mTvSideBarHint = findViewById(R.id.tv_side_bar);
        mIndexBar = findViewById(R.id.index_bar);

        // With no provinces the screen stays empty: no click listener, no list and no location
        // request.
        provinces = CityHelper.getInstance().getProvinces();
        if (provinces.size() == 0) return;

        mAdapter.setOnItemClickListener(new OnItemClickListener<MeiTuanBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MeiTuanBean meiTuanBean, int pos) {
                // Rows are matched to the current level's data by display name equality, then
                // selected stores the name at index level.
                switch (level) {
                    case 0:
                        for (int i = 0, j = provinces.size(); i < j; i++) {
                            if (provinces.get(i).getValue().equals(meiTuanBean.getCity())) {
                                selected[0] = meiTuanBean.getCity();
                                cities = provinces.get(i).getCitys();
                                if (cities != null && cities.size() != 0) {
                                    // Raised before initDatasBefore, which reads level to choose
                                    // which list to show.
                                    level++;
                                    initDatasBefore();
                                } else {
                                    // A province without cities ends the pick here, saving
                                    // whatever selected holds for city and county.
                                    myFinish();
                                }
                            }
                        }
                        break;
                    case 1:
                        for (int i = 0, j = cities.size(); i < j; i++) {
                            if (cities.get(i).getValue().equals(meiTuanBean.getCity())) {
                                selected[1] = meiTuanBean.getCity();
                                counties = cities.get(i).getCountys();
                                if (counties != null && counties.size() != 0) {
                                    level++;
                                    initDatasBefore();
                                } else {
                                    myFinish();
                                }
                            }
                        }
                        break;
                    case 2:
                        // The county level is always the last one, so a match always saves and
                        // closes.
                        for (int i = 0, j = counties.size(); i < j; i++) {
                            if (counties.get(i).getValue().equals(meiTuanBean.getCity())) {
                                selected[2] = meiTuanBean.getCity();
                                myFinish();
                            }
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, MeiTuanBean meiTuanBean, int position) {
                return false;
            }
        });
        // level is 0 here, so the province list is shown first.
        initDatasBefore();

        location();
    }

    /**
     * Saves the three names, resets level so the following finish really closes, and returns
     * RESULT_OK without a data intent.
     */
    public void myFinish() {
        CityHelper.getInstance().saveCityInfo(selected[0], selected[1], selected[2]);
        level = 0;
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Any call to finish above level 0 steps back one level. For example, from counties (level 2)
     * it returns to the current province's cities (level 1), reusing the stored cities list.
     */
    @Override
    public void finish() {
        if (level > 0) {
            level--;
            initDatasBefore();
        } else {
            super.finish();
        }
    }

    /**
     * Collects display names from the list for the current level; any other level yields an empty
     * list.
     */
    public void initDatasBefore() {
        String[] before;
        switch (level) {
            case 0:
                before = new String[provinces.size()];
                for (int i = 0, j = provinces.size(); i < j; i++) {
                    before[i] = provinces.get(i).getValue();
                }
                break;
            case 1:
                before = new String[cities.size()];
                for (int i = 0, j = cities.size(); i < j; i++) {
                    before[i] = cities.get(i).getValue();
                }
                break;
            case 2:
                before = new String[counties.size()];
                for (int i = 0, j = counties.size(); i < j; i++) {
                    before[i] = counties.get(i).getValue();
                }
                break;
            default:
                before = new String[0];
                break;
        }
        initDatas(before);
    }

    /**
     * Rebuilds the body rows from names, sorts them, updates both adapters, and refreshes the
     * index bar and decoration with the same header-then-body list.
     */
    private void initDatas(String[] datas) {
        mBodyDatas = new ArrayList<>();
        for (String data : datas) {
            MeiTuanBean cityBean = new MeiTuanBean();
            cityBean.setCity(data);
            mBodyDatas.add(cityBean);
        }

        // The index bar is reconfigured on every level change, using the same header offset as the
        // decoration.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
        // Sorted before the adapter gets the list, so rows, index letters and section titles share
        // one order.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        mAdapter.setDatas(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();

        // The list is cleared and refilled in place, so views holding it see the new level's
        // headers and body.
        mSourceDatas.clear();
        mSourceDatas.addAll(mHeaderDatas);
        mSourceDatas.addAll(mBodyDatas);
        mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSourceDatas);
    }

    public void location() {
        //权限
        RxPermissionsUtil.applyLocation(CitySelectActivity.this, new OnPermissionCallback() {
            @Override
            public void onGrant(String s) {
                // Each fix rebuilds the quick picks as "全国" followed by the located city, and
                // records province, city and district for later use.
                LocationUtils.core().startLocalService(aMapLocation -> {
                    mHeaderDatas.get(0).getCityList().clear();
                    mHeaderDatas.get(0).getCityList().add("全国");
                    mHeaderDatas.get(0).getCityList().add(aMapLocation.getCity());
                    located[0] = aMapLocation.getProvince();
                    located[1] = aMapLocation.getCity();
                    located[2] = aMapLocation.getDistrict();
                    // Refreshes the leading positions, which include the quick-pick header.
                    mHeaderAdapter.notifyItemRangeChanged(0, 3);
                });
            }

            @Override
            public void onDenied() {

            }
        }, CitySelectActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location service started in location so updates do not outlive the screen.
        LocationUtils.core().stopLocalService();
    }

    @Override
    public void initData() {
    }
}
