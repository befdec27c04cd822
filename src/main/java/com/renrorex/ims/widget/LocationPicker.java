/*
 * Presents a bottom popup for picking a province, city and district from a LocationBean tree, and
 * reports the chosen names to a SelectionListener. The picker also offers a search box, a row of
 * hot-city tags and a device-location shortcut. The constructor indexes the tree into cityMap
 * (province to cities) and areaMap (province and city pair to districts). createPopup must run
 * next: it inflates the header and popup views, wires the listeners in initViews, and shows the
 * province list. One regionList serves all three levels, pickerStage records which level it is
 * showing, and the province, city and area TextViews double as the current selection that later
 * clicks read back.
 */
package com.renrorex.ims.widget;

import app.util.LocationUtil;
import app.util.PinyinUtils;
import app.util.ViewUtils;

import kotlin.Unit;

import dialog.PopupDialog;
import dialog.DialogClickListener;
import dialog.DialogDismissListener;
import dialog.DialogCustomView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.project.LocationBean;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocationPicker {
    private List<LocationBean> locations;
    /**
     * Keyed by a RegionKey built from the province and city names; the value is that city's
     * district list, which may be null or empty.
     */
    private HashMap<RegionKey, List<LocationBean.AreaBean>> areaMap = new HashMap();
    /**
     * Holds an entry for every province, even when its city list is null or empty, so a lookup
     * miss means the name is not a province of the tree.
     */
    private HashMap<String, List<LocationBean.CityBean>>cityMap = new HashMap();
    private PopupDialog popup;
    /**
     * Province names in the order of locations; showProvinceList re-sorts them by pinyin on each
     * display.
     */
    private List<String> provinceNames = new ArrayList<>();
    private RegionAdapter regionAdapter;//列表适配器
    private Context context;
    /**
     * Set by every click path; onRegionChildClick switches on it to decide whether a tapped row is
     * a province, city or district, and any other value makes a tap do nothing.
     */
    private int pickerStage = 0;//阶段[0:只选省 1:只选省与市 2: 三级都选]
    private ClearEditText searchEdit;//搜索框
    private RecyclerView searchList;//搜索列表
    private SearchAdapter searchAdapter;//搜索适配器
    private LinearLayout searchResultLayout;//搜索结果布局
    private TextView locateButton;//定位按钮
    private Drawable expandedIcon;
    private Drawable collapsedIcon;
    private TextView relocateButton;//重新定位按钮
    private Drawable checkedIcon;
    private TextView provinceText;//省
    private TextView cityText;//市
    private TextView areaText;//区
    private TextView hintText;//提示
    private TextView titleText;//列表标题;
    private View cityPanel;//市栏
    private View areaPanel; //区栏
    private TextView recentLabel;//最近访问标签
    private RelativeLayout recentLayout;//最近访问布局
    private View headerView;//列表头部布局
    /**
     * These three defaults are what the locate button reports until onLocationFound replaces them.
     */
    private String selectedProvince = "广东省";//选择的省
    private String selectedCity = "深圳市";//选择的市
    private String selectedArea = "南山区";//选择的区
    private SelectionListener listener;//区域选择监听器
    private TagsFlowLayout hotCityTags;//热门城市标签
    /**
     * False when a province's first city is named 市辖区. In that case the city level is skipped,
     * districts come from the (province, "市辖区") key, and a district pick reports an empty city.
     */
    private boolean showCityLevel = true;//是否显示城市级别
    private HotCityAdapter hotCityAdapter;
    /**
     * Filled in initData with fixed names and null regions; onHotCityClick uses only the name,
     * looked up in cityMap.
     */
    private List<HotCity> hotCities = new ArrayList<>();
    private View popupView;
    /**
     * Checked together by hasAllPermissions each time a location result arrives.
     */
    private final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * locations must be non-null because initData iterates it at once; context is kept for
     * resources, permission checks and inflation.
     */
    public LocationPicker(Context context, List<LocationBean> locations) {
        this.context = context;
        this.locations = locations;
        initData();
    }

    /**
     * Stores the three names, then checks them against the tree. If the province is unknown, all
     * three are kept as given. If the province has no cities, city and area are cleared. A
     * matching city with no districts clears the area. A matching city and district returns with
     * everything kept. Example: province P with cities [C1 with districts D1, D2] and input (P,
     * C1, D2) returns unchanged; the same province with C1 having no districts gives (P, C1, "").
     */
    private void applySelection(String province, String city, String area) {
        selectedProvince = province;
        selectedCity = city;
        selectedArea = area;
        //市
        if (provinceNames.contains(province)) {
            List<LocationBean.CityBean> cityBeans = cityMap.get(selectedProvince);
            if (ViewUtils.isEmpty(cityBeans)) {
                selectedCity = "";
                selectedArea = "";
                return;
            }
            for (LocationBean.CityBean cityBean : cityBeans) {
                if (TextUtils.equals(selectedCity, cityBean.getCityName())) {
                    List<LocationBean.AreaBean> areaBeans = cityBean.getAreaList();
                    // The loop continues after clearing, so later cities are still scanned, though
                    // only one can match the city name.
                    if (ViewUtils.isEmpty(areaBeans)) {
                        selectedArea = "";
                        continue;
                    }
                    for (LocationBean.AreaBean areaBean : areaBeans) {
                        if (TextUtils.equals(selectedArea, areaBean.getAreaName())) {
                            return;
                        }
                    }
                }
            }
        }

    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    private boolean hasAllPermissions(String[] permissions) {
        for (String perm : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds both lookup maps in one pass over locations. A repeated (province, city) pair
     * overwrites the earlier district list.
     */
    @SuppressLint("CheckResult")
    private void initData() {
        for (int i = 0; i < locations.size(); i++) {
            final String provinceName = locations.get(i).getName();
            provinceNames.add(provinceName);
            final List<LocationBean.CityBean> cityBeans = locations.get(i).getCityList();
            // The province is stored even with a null city list, so later cityMap lookups return
            // null rather than miss.
            cityMap.put(provinceName,cityBeans);
            if (!ViewUtils.isEmpty(cityBeans)) {
                for (int j = 0; j < cityBeans.size(); j++) {
                    final LocationBean.CityBean cityBean = locations.get(i).getCityList().get(j);
                    final String cityName = cityBean.getCityName();
                    // RegionKey hashes and compares both names, so province and city names must be
                    // non-null here.
                    RegionKey key = new RegionKey(provinceName, cityName);
                    areaMap.put(key, cityBean.getAreaList());
                }
            }
        }
        // Loaded once and reused: checkedIcon goes on the left of a chosen label, expandedIcon on
        // its right, and collapsedIcon on the left of a label still waiting for a choice.
        checkedIcon = context.getResources().getDrawable(R.drawable.left_side_line_shape);
        collapsedIcon = context.getResources().getDrawable(R.drawable.triangle_bottom);
        expandedIcon = context.getResources().getDrawable(R.drawable.triangle_top);
        // Fixed tag entries; their null regions are never read in this class.
        hotCities.add(new HotCity("Australia",null));
        hotCities.add(new HotCity("Canada",null));
        hotCities.add(new HotCity("Malaysia",null));
        hotCities.add(new HotCity("Singapore",null));
        hotCities.add(new HotCity("United States of America",null));
    }

    /**
     * 一级区域子项点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onRegionChildClick(BaseQuickAdapter adapter, View view, int position) {
        ViewUtils.hideKeyboard(context,searchEdit);
        // Each case handles one level: 0 handles provinces, 1 handles cities, 2 handles districts.
        // position indexes the adapter's item data.
        switch (pickerStage) {
            case 0:
                final String province = regionAdapter.getData().get(position).name;
                List<LocationBean.CityBean> cityBeanList = cityMap.get(province);
                // A province without cities, or the 其他 entry, ends the pick at province level. The
                // listener gets (province, "", "") or 其他 for all three, the header collapses to
                // the province label, and the popup closes with the province list ready for the
                // next open.
                if (ViewUtils.isEmpty(cityBeanList) || "其他".equals(province)) {
                    if (listener != null) {
                        if ("其他".equals(province)) {
                            listener.onLocationSelected("其他", "其他", "其他");
                        } else {
                            listener.onLocationSelected(province, "", "");
                        }
                    }
                    provinceText.setText(province);
                    provinceText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                    provinceText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                    cityPanel.setVisibility(View.GONE);
                    areaPanel.setVisibility(View.GONE);
                    areaText.setVisibility(View.GONE);
                    cityText.setVisibility(View.GONE);
                    showProvinceList();
                    dismissPopup();
                    return;
                }
                searchResultLayout.setVisibility(View.GONE);
                //显示市列表
                cityPanel.setVisibility(View.VISIBLE);
                // Tapping the already-chosen province keeps the city and area labels, so an
                // earlier choice stays visible.
                if (!province.equals(provinceText.getText().toString())) {
                    //不为当前选中的省才刷新列表
                    areaPanel.setVisibility(View.GONE);
                    areaText.setVisibility(View.GONE);
                    cityText.setText(R.string.location_picker_city);
                    areaText.setText(R.string.location_picker_area);
                    cityText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                    areaText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                }
                provinceText.setText(province);
                provinceText.setTextColor(context.getResources().getColor(R.color.theme_color));
                provinceText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                cityText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                // Safe to read index 0 because the empty case returned above. A first city named
                // 市辖区 means the city level is skipped and the stage jumps straight to 2.
                String cityName = cityBeanList.get(0).getCityName();
                showCityLevel = !"市辖区".equals(cityName);
                if (showCityLevel) {
                    cityText.setVisibility(View.VISIBLE);
                    pickerStage = 1;//更改阶段
                    showCityList(cityMap.get(province));
                } else {
                    cityText.setVisibility(View.GONE);
                    pickerStage = 2;//更改阶段
                    //显示区列表
                    areaText.setVisibility(View.VISIBLE);
                    areaText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                    areaText.setText(R.string.location_picker_area);
                    areaText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                    // Uses the province label just set, so the key matches how initData stored the
                    // district list.
                    RegionKey areaKey = new RegionKey(provinceText.getText().toString(), "市辖区");
                    showAreaList(areaMap.get(areaKey));
                }
                break;
            case 1:
                // Advanced before checking districts; the empty-district branch below drops it
                // back to 1.
                pickerStage = 2;//更改阶段
                String city = regionAdapter.getData().get(position).name;
                // Resets the area label only when a different city is picked, so re-tapping the
                // same city keeps the chosen district.
                if (!city.equals(cityText.getText().toString())) {
                    //当前选择的市与上次选择的市不一致时
                    areaText.setText(R.string.location_picker_area);
                    areaText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                }
                cityText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                cityText.setTextColor(context.getResources().getColor(R.color.theme_color));
                cityText.setText(city);
                // The key is built from the province label, so that label must still hold the
                // province name when the city is tapped.
                RegionKey areaKey = new RegionKey(provinceText.getText().toString(), city);
                List<LocationBean.AreaBean> areaList = areaMap.get(areaKey);
                // A city without districts ends the pick here. The listener gets an empty area,
                // the city list stays on screen, and the popup closes.
                if (ViewUtils.isEmpty(areaList)) {
                    if (listener != null) {
                        listener.onLocationSelected(provinceText.getText().toString(), cityText.getText().toString(), "");
                    }
                    pickerStage = 1;
                    cityText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                    areaText.setVisibility(View.GONE);
                    areaPanel.setVisibility(View.GONE);
                    showCityList(cityMap.get(provinceText.getText().toString()));
                    dismissPopup();
                    return;
                }
                areaText.setVisibility(View.VISIBLE);
                areaText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                areaPanel.setVisibility(View.VISIBLE);
                showAreaList(areaList);//显示区列表
                break;
            // The stage is left at 2, so after reopening, another district tap reports again with
            // the same province and city.
            case 2:
                String areaName = regionAdapter.getData().get(position).name;
                areaText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                areaText.setText(areaName);
                if (listener != null) {
                    // The city is reported only when the city level exists; for 市辖区 provinces it
                    // is sent as an empty string.
                    listener.onLocationSelected(provinceText.getText().toString(), showCityLevel ? cityText.getText().toString() : "", areaText.getText().toString());
                }
                // Rebinds all rows so the check marks follow the new area label, since
                // RegionAdapter.convert compares each row against the three labels.
                regionAdapter.notifyDataSetChanged();
                dismissPopup();
                break;
        }
    }

    /**
     * 热门城市点击事件
     *
     * @param view
     * @param position
     * @return
     */
    private Unit onHotCityClick(View view, Integer position) {
        ViewUtils.hideKeyboard(context,searchEdit);
        searchResultLayout.setVisibility(View.GONE);
        provinceText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
        provinceText.setTextColor(context.getResources().getColor(R.color.theme_color));
        cityText.setText(R.string.location_picker_city);
        // The tag name is used as the province label and as the cityMap key.
        provinceText.setText(hotCities.get(position).name);

        cityPanel.setVisibility(View.VISIBLE);
        cityText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
        cityText.setVisibility(View.VISIBLE);
        pickerStage = 1;
        areaText.setVisibility(View.GONE);
        cityText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
        // showCityList skips a null list, so a tag name that is not a province leaves the current
        // rows shown while the stage is still set to 1.
        showCityList(cityMap.get(hotCities.get(position).name));
        // The click callback expects a Unit result, so null is returned.
        return null;
    }
    /**
     * Called by LocationUtil with the located names. The work is posted to recentLayout so the
     * views are touched on the UI thread.
     */
    private void onLocationFound(String province,String city,String area){
        recentLayout.post(new Runnable() {
            @Override
            public void run() {
                // The permission and GPS toasts are only hints; the names passed in are still
                // applied below.
                if (!hasAllPermissions(locationPermissions)) {
                    ToastUtils.showToast(R.string.location_permission_hint);
                } else {
                    if (!ViewUtils.isGpsEnabled(context)) {
                        ToastUtils.showToast(R.string.gps_closed_hint);
                    }
                }
                // An all-empty result clears the stored selection, so the locate button would then
                // report three empty strings. The button is re-enabled only in the other branch.
                if (province.isEmpty() && city.isEmpty() && area.isEmpty()) {
                    selectedArea = "";
                    selectedCity = "";
                    selectedProvince = "";
                } else {
                    applySelection(province, city, area);
                    locateButton.setEnabled(true);
                }
                // Picks the label from the stored names: relocate text when all are empty, then
                // the first non-empty pair in the order city+area, province+city, province+area,
                // then any single name. Example: (P, C, "") gives "P C"; ("", "", D) gives "D".
                String btnText = selectedArea.isEmpty() && selectedCity.isEmpty() && selectedProvince.isEmpty() ? context.getString(R.string.reLocate) : (!selectedCity.isEmpty() && !selectedArea.isEmpty()) ? selectedCity + " " + selectedArea : (!selectedProvince.isEmpty() && !selectedCity.isEmpty()) ? selectedProvince + " " + selectedCity : (!selectedProvince.isEmpty() && !selectedArea.isEmpty()) ? selectedProvince + " " + selectedArea : (!selectedCity.isEmpty()) ? selectedCity : !selectedArea.isEmpty() ? selectedArea : selectedProvince;

                //定位完成,更改按钮状态
                locateButton.setText(btnText);
            }
        });
    }
    /**
     * headerView must already be inflated, because the search result layout, hot tags, locate
     * buttons and title are looked up in it; createPopup does this first.
     */
    private void initViews(View view) {
        RecyclerView regionList = view.findViewById(R.id.region_list);
        searchResultLayout = headerView.findViewById(R.id.search_result_layout);
        provinceText = view.findViewById(R.id.province_text);
        cityText = view.findViewById(R.id.city_text);
        areaText = view.findViewById(R.id.area_text);
        areaPanel = view.findViewById(R.id.area_panel);
        cityPanel = view.findViewById(R.id.city_panel);
        searchEdit = view.findViewById(R.id.search_edit);
        searchList = view.findViewById(R.id.search_list);
        hotCityTags = headerView.findViewById(R.id.hotCityTag);
        hotCityAdapter = new HotCityAdapter(hotCities);
        hotCityTags.setAdapter(hotCityAdapter);
        recentLabel = headerView.findViewById(R.id.recent_label);//最近访问标签
        recentLayout = headerView.findViewById(R.id.recent_visit_layout);//最近访问布局
        locateButton = headerView.findViewById(R.id.location_text);//定位当前位置按钮
        relocateButton = headerView.findViewById(R.id.location_refresh_text);//重新定位按钮
        hintText = headerView.findViewById(R.id.hint_text);//提示
        titleText = headerView.findViewById(R.id.title_text);//标题

        // The recent-visit row is hidden here and nothing in this class shows it again.
        recentLabel.setVisibility(View.GONE);//默认隐藏最近访问
        recentLayout.setVisibility(View.GONE);

        regionAdapter = new RegionAdapter();
        regionList.setAdapter(regionAdapter);
        regionList.setLayoutManager(new LinearLayoutManager(context));

        searchAdapter = new SearchAdapter();
        // Shown by searchAdapter whenever a search yields no results.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText(R.string.nothing_found);
        searchAdapter.setEmptyView(emptyView);
        searchList.setAdapter(searchAdapter);
        searchList.setLayoutManager(new LinearLayoutManager(context));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching rescans the whole tree on every edit; clearing the text just hides the
                // result list.
                String inputText = s.toString();
                if (TextUtils.isEmpty(inputText)) {
                    searchList.setVisibility(View.GONE);
                    return;
                }
                searchList.setVisibility(View.VISIBLE);
                final List<SearchResult> newList = new ArrayList<>();
                for (LocationBean bean : locations) {
                    // Typing exactly 其他 produces one result and stops the scan.
                    if (inputText.equals("其他")) {
                        newList.add(new SearchResult("其他", "", ""));
                        break;
                    }
                    // The flags are per province. Once a district in a province matches, no later
                    // city in that province can match by name, and any hit suppresses the
                    // province-level result.
                    Boolean areaFlag = false;
                    Boolean cityFlag = false;
                    if (bean.getCityList() != null) {
                        for (LocationBean.CityBean cityBean : bean.getCityList()) {
                            if (cityBean.getAreaList() != null) {
                                for (LocationBean.AreaBean areaBean : cityBean.getAreaList()) {
                                    // Case-insensitive substring match. When the input is exactly
                                    // one of the suffixes 省, 市, 区 or 县, a name counts only if that
                                    // character's first occurrence is not its last character.
                                    // Example: input 区 does not match 南山区, because indexOf gives
                                    // 2, which equals length 3 minus 1.
                                    if (!TextUtils.isEmpty(areaBean.getAreaName()) && areaBean.getAreaName().toLowerCase().contains(inputText.toLowerCase()) && (!inputText.equals("省") && !inputText.equals("市") && !inputText.equals("区") && !inputText.equals("县")|| areaBean.getAreaName().indexOf(inputText) != areaBean.getAreaName().length() - 1)) {//如果地区名字中含有查询到的内容的字符串
                                        areaFlag = true;
                                        // A district under 市辖区 is listed with an empty city so its
                                        // display text shows only the province.
                                        newList.add(new SearchResult(bean.getName(), cityBean.getCityName().equals("市辖区") ? "" : cityBean.getCityName(), areaBean.getAreaName()));
                                    }
                                }
                            }
                            // City names equal to 市辖区 are never offered as results.
                            if (!areaFlag && !TextUtils.isEmpty(cityBean.getCityName()) && cityBean.getCityName().toLowerCase().contains(inputText.toLowerCase()) && !cityBean.getCityName().equals("市辖区")&& (!inputText.equals("省") && !inputText.equals("市") && !inputText.equals("区") && !inputText.equals("县")|| cityBean.getCityName().indexOf(inputText) != cityBean.getCityName().length() - 1)){
                                cityFlag = true;
                                newList.add(new SearchResult(bean.getName(), cityBean.getCityName(), ""));
                            }

                        }
                    }
                    if (!cityFlag && !areaFlag && !TextUtils.isEmpty(bean.getName()) && bean.getName().toLowerCase().contains(inputText.toLowerCase()) && (!inputText.equals("省") && !inputText.equals("市") && !inputText.equals("区") && !inputText.equals("县")|| bean.getName().indexOf(inputText) != bean.getName().length() - 1)) {//如果省名中含有查询到的内容的字符串
                        newList.add(new SearchResult(bean.getName(), "", ""));
                    }
                }
                // Sorted with the Chinese collator on the display text, so district results order
                // by district name because the area comes first in that text.
                Collections.sort(newList, searchComparator);
                searchAdapter.setNewData(newList);
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchResultLayout.setVisibility(View.GONE);
                //隐藏键盘
                ViewUtils.hideKeyboard(context,searchEdit);
                // Clearing the box triggers afterTextChanged, which hides the result list.
                searchEdit.setText("");
                SearchResult searchResult = searchAdapter.getData().get(position);
                // A district result completes the pick. The listener is called and the popup
                // closed first, then the labels and district list are set so the next open shows
                // this selection.
                if (!searchResult.areaName.isEmpty()) {
                    pickerStage = 2;//更改阶段
                    // A district found under 市辖区 has an empty city, which turns the city level
                    // off.
                    showCityLevel = !searchResult.cityName.isEmpty();
                    if (listener != null) {
                        listener.onLocationSelected(searchResult.provinceName, searchResult.cityName, searchResult.areaName);
                    }
                    dismissPopup();
                    //选择状态都显示区
                    provinceText.setText(searchResult.provinceName);
                    provinceText.setTextColor(context.getResources().getColor(R.color.theme_color));
                    if (!searchResult.cityName.isEmpty()) {
                        areaPanel.setVisibility(View.VISIBLE);
                        cityText.setVisibility(View.VISIBLE);
                        cityText.setText(searchResult.cityName);
                        cityText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                        showAreaList(areaMap.get(new RegionKey(searchResult.provinceName, searchResult.cityName)));
                    } else {
                        areaPanel.setVisibility(View.GONE);
                        cityText.setVisibility(View.GONE);
                        showAreaList(areaMap.get(new RegionKey(provinceText.getText().toString(), "市辖区")));
                    }
                    cityPanel.setVisibility(View.VISIBLE);
                    areaText.setVisibility(View.VISIBLE);
                    areaText.setText(searchResult.areaName);
                    provinceText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                    areaText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                    cityText.setTextColor(context.getResources().getColor(R.color.theme_color));
                    areaText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                    return;
                } else if (!searchResult.cityName.isEmpty()) {
                    pickerStage = 2;//更改阶段
                    List<LocationBean.AreaBean> areaBeans = areaMap.get(new RegionKey(searchResult.provinceName, searchResult.cityName));
                    provinceText.setText(searchResult.provinceName);
                    provinceText.setTextColor(context.getResources().getColor(R.color.theme_color));
                    provinceText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                    cityPanel.setVisibility(View.VISIBLE);
                    cityText.setVisibility(View.VISIBLE);
                    cityText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                    cityText.setText(searchResult.cityName);
                    showCityLevel = true;
                    if (ViewUtils.isEmpty(areaBeans)) {
                        cityText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                        if (listener != null) {
                            listener.onLocationSelected(searchResult.provinceName, searchResult.cityName, "");
                        }
                        pickerStage = 1;
                        areaPanel.setVisibility(View.GONE);
                        areaText.setVisibility(View.GONE);
                        showCityList(cityMap.get(searchResult.provinceName));
                        dismissPopup();
                    } else {
                        cityText.setTextColor(context.getResources().getColor(R.color.theme_color));
                        areaText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                        areaText.setText(R.string.location_picker_area);
                        areaText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                        areaPanel.setVisibility(View.VISIBLE);
                        areaText.setVisibility(View.VISIBLE);
                        showAreaList(areaBeans);
                    }
                    return;
                } else {
                    List<LocationBean.CityBean> list = cityMap.get(searchResult.provinceName);
                    provinceText.setText(searchResult.provinceName);
                    provinceText.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, expandedIcon, null);
                    //点击其他省
                    if (ViewUtils.isEmpty(list) || searchResult.provinceName.equals("其他")) {
                        pickerStage = 0;
                        if (listener != null) {
                            if (searchResult.provinceName.equals("其他")) {
                                listener.onLocationSelected(searchResult.provinceName, "其他", "其他");
                            } else {
                                listener.onLocationSelected(searchResult.provinceName, "", "");
                            }
                        }
                        //要清空搜索会原布局
                        searchResultLayout.setVisibility(View.VISIBLE);
                        provinceText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                        cityPanel.setVisibility(View.GONE);
                        areaPanel.setVisibility(View.GONE);
                        cityText.setVisibility(View.GONE);
                        areaText.setVisibility(View.GONE);
                        showProvinceList();
                        dismissPopup();
                        return;
                    } else {
                        provinceText.setTextColor(context.getResources().getColor(R.color.titleGrayColor));
                        // Index 0 is safe because the empty-list case took the branch above.
                        showCityLevel = !"市辖区".equals(list.get(0).getCityName());//是有级别城市
                        areaPanel.setVisibility(View.GONE);
                        cityPanel.setVisibility(View.VISIBLE);
                        if (!showCityLevel) {
                            pickerStage = 2;
                            //无市级别
                            cityText.setVisibility(View.GONE);
                            areaText.setVisibility(View.VISIBLE);
                            areaText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                            areaText.setText(R.string.location_picker_area);
                            areaText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                            showAreaList(areaMap.get(new RegionKey(provinceText.getText().toString(), "市辖区")));
                        } else {
                            pickerStage = 1;
                            //有市级别
                            cityText.setText(R.string.location_picker_city);
                            cityText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                            cityText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                            cityText.setVisibility(View.VISIBLE);
                            areaText.setVisibility(View.GONE);
                            showCityList(list);
                        }
                    }
                }
            }

        });

        // Added after the adapter is attached, so the header scrolls as the first row of the
        // region list.
        regionAdapter.addHeaderView(headerView);
        relocateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.hideKeyboard(context,searchEdit);
                //重新定位按钮
                locateButton.setEnabled(false);
                locateButton.setText(R.string.Locating);
                // Waits one second, then starts locating on the main thread; if startLocating
                // returns false, the button text goes back to relocate and a permission hint is
                // shown.
                io.reactivex.Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                boolean locating = LocationUtil.getInstance().startLocating(context, 2000L, 50.0F, (province, city, area) -> onLocationFound(province, city, area));
                                if (!locating) {
                                    locateButton.setText(R.string.reLocate);
                                    ToastUtils.showToast(R.string.location_permission_hint);
                                }
                            }
                        });


            }
        });
        // Reports the stored selected names as they are (the defaults until a location arrives),
        // then resets the picker to the province level and closes.
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.hideKeyboard(context,searchEdit);
                if (listener != null) {
                    listener.onLocationSelected(selectedProvince, selectedCity, selectedArea);
                }

                pickerStage = 0;
                provinceText.setText(R.string.location_picker_province);
                provinceText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                provinceText.setCompoundDrawablesWithIntrinsicBounds(collapsedIcon, null, null, null);
                cityPanel.setVisibility(View.GONE);
                areaPanel.setVisibility(View.GONE);
                cityText.setVisibility(View.GONE);
                areaText.setVisibility(View.GONE);
                showProvinceList();
                dismissPopup();
            }

        });
        // Row taps arrive as child clicks because RegionAdapter registers item_region_view as a
        // clickable child.
        regionAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onRegionChildClick(adapter, view1, position);
        });
        hotCityAdapter.setOnItemChildClickListener((view1, pos) -> onHotCityClick(view1, pos));

    }


    /**
     * Renders any level's names as the region list. Each name gets an initial and a pinyin, the
     * rows are sorted by pinyin ignoring case, and only the first row of each initial keeps it.
     * Example: sorted initials A, A, B display as A, blank, B.
     */
    private void showIndexedItems(List<String> names) {
        List<RegionItem> regionItems = new ArrayList<>();
        for (int i = 0, j = names.size(); i < j; i++) {
            RegionItem regionItem = new RegionItem();
            regionItem.name = names.get(i);
            //重庆市使用固定的首字母和拼音
            if (TextUtils.equals(regionItem.name,"重庆市")){
                regionItem.initial = "C";
                regionItem.pinyin = "ChongQinShi";
            }else{
                // Takes the first character, so PinyinUtils must return a non-empty initials
                // string for every name.
                regionItem.initial = PinyinUtils.toPinyinInitials(names.get(i)).substring(0, 1).toUpperCase();
                regionItem.pinyin = PinyinUtils.toPinyin(names.get(i));
            }
            regionItems.add(regionItem);
        }
        Collections.sort(regionItems, new PinyinComparator());
        List<String> initialList = new ArrayList<>();
        // Records the last row whose pinyin is qita, so that row can be moved to the end after
        // sorting.
        int qatIndex = -1;
        for (int i = 0, j = regionItems.size(); i < j; i++) {
            RegionItem regionItem = regionItems.get(i);
            if (regionItem.pinyin.equalsIgnoreCase("qita")) {
                qatIndex = i;
            }
            // The qita row keeps its initial even when that letter was already shown, because it
            // will stand alone at the bottom.
            if (initialList.contains(regionItem.initial) && !regionItem.pinyin.equalsIgnoreCase("qita")) {
                regionItem.initial = "";
            } else {
                initialList.add(regionItem.initial);
            }
        }
        //将其它从列表中移除，并添加到末尾
        if (qatIndex > -1) {
            RegionItem qatItem = regionItems.remove(qatIndex);
            // Adding at index size appends, placing the row after every other one.
            regionItems.add(regionItems.size(), qatItem);
        }
        regionAdapter.setNewData(regionItems);
    }

    private void showAreaList(List<LocationBean.AreaBean> areaBeans) {
        // A null list leaves both the title and the current rows unchanged.
        if (areaBeans==null){

            return;
        }
        // 区列表标题
        titleText.setText(R.string.choose_area);
        List<String> areaNames = new ArrayList<>();
        for (int i = 0, j = areaBeans.size(); i < j; i++) {
            areaNames.add(areaBeans.get(i).getAreaName());
        }
        showIndexedItems(areaNames);
    }

    private void showCityList(List<LocationBean.CityBean> cityBeans) {
        // The title changes even for a null list, while the rows stay as they were.
        titleText.setText(R.string.choose_city);
        if (cityBeans!=null) {
            List<String> cityNames = new ArrayList<>();
            for (int i = 0, j = cityBeans.size(); i < j; i++) {
                cityNames.add(cityBeans.get(i).getCityName());
            }
            showIndexedItems(cityNames);

        }

    }

    private void showProvinceList() {
        titleText.setText(R.string.choose_province);
        showIndexedItems(provinceNames);
    }

    /**
     * 重新选择关闭回调
     */
    public void dismissPopup() {
        // Closes only a showing popup, but onDismissed is called either way, even if createPopup
        // never ran.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        // May be null; every call site checks before notifying.
        this.listener = listener;
    }

    /**
     * 显示弹窗
     */
    public void showPopup() {
        // Does nothing before createPopup has built the dialog.
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
    }

    /**
     * Builds the views and dialog from scratch on each call, keeping the maps and the stored
     * selection. Order matters: headerView is inflated before initViews reads from it, and the
     * province list is loaded only after the adapter exists.
     */
    public void createPopup() {
        popupView = LayoutInflater.from(context).inflate(R.layout.location_picker_layout, null);
        headerView = LayoutInflater.from(context).inflate(R.layout.location_header_layout, null);
        initViews(popupView);
        popup = PopupDialog.newDialog(context).setContentHolder(new DialogCustomView(popupView))
                .setCancelable(true).setGravity(Gravity.BOTTOM)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View view) {
                        // Header tabs let the user step back to a level: each tab recolors the
                        // labels so the active one is red and sets pickerStage to match the list
                        // shown.
                        switch (view.getId()) {
                            case R.id.area_text:
                                ViewUtils.hideKeyboard(context,searchEdit);
                                pickerStage = 2;
                                searchResultLayout.setVisibility(View.GONE);
                                provinceText.setTextColor(context.getResources().getColor(R.color.theme_color));
                                cityText.setTextColor(context.getResources().getColor(R.color.theme_color));
                                areaText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                                String province = provinceText.getText().toString();
                                // A hidden city label means the 市辖区 case, so districts are fetched
                                // under that city name.
                                String city = cityText.getVisibility() == View.GONE ? "市辖区" : cityText.getText().toString();
                                List<LocationBean.AreaBean> areaList = areaMap.get(new RegionKey(province, city));
                                showAreaList(areaList);
                                break;
                            case R.id.city_text:
                                ViewUtils.hideKeyboard(context,searchEdit);
                                provinceText.setTextColor(context.getResources().getColor(R.color.theme_color));
                                cityText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                                areaText.setTextColor(context.getResources().getColor(R.color.theme_color));
                                searchResultLayout.setVisibility(View.GONE);
                                showCityList(cityMap.get(provinceText.getText().toString()));
                                pickerStage = 1;
                                break;
                            case R.id.province_text:
                                ViewUtils.hideKeyboard(context,searchEdit);
                                provinceText.setTextColor(context.getResources().getColor(R.color.titleRedColor));
                                cityText.setTextColor(context.getResources().getColor(R.color.theme_color));
                                areaText.setTextColor(context.getResources().getColor(R.color.theme_color));
                                // Only the province level shows the search result area in the
                                // header again.
                                searchResultLayout.setVisibility(View.VISIBLE);
                                showProvinceList();
                                pickerStage = 0;
                                break;

                            case R.id.delete_text:
                                ViewUtils.hideKeyboard(context,searchEdit);
                                dismissPopup();
                                break;
                        }

                    }
                })
                .setAnimationStyle(2131231019)
                .setOnDismissListener(new DialogDismissListener() {
                    @Override
                    public void onDismiss(PopupDialog dialog) {
                        if (listener != null) {
                            listener.onDismissed();
                        }
                    }
                }).create();
        showPopup();
        showProvinceList();

    }

    /**
     * Chinese-locale collation used to order search results.
     */
    Collator collator = Collator.getInstance(Locale.CHINA);//升序排序器(中文按拼音)
    Comparator<SearchResult> searchComparator = new Comparator<SearchResult>() {
        @Override
        public int compare(SearchResult r1, SearchResult r2) {
            return collator.compare(r1.getDisplayText(), r2.getDisplayText());
        }
    };

    /**
     * Renders rows of any level. convert marks a row selected when its name equals any of the
     * three labels, so a city sharing a province's name would also show as selected.
     */
    private class RegionAdapter extends BaseQuickAdapter<RegionItem, BaseViewHolder> {

        public RegionAdapter() {
            super(R.layout.location_picker_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegionItem item) {
            boolean isSelected = item.name.equals(provinceText.getText()) || item.name.equals(cityText.getText()) || item.name.equals(areaText.getText());
            helper.setText(R.id.item_initial, item.initial)
                    .setText(R.id.city_text, item.name)
                    .setGone(R.id.item_check_mark, isSelected)
                    .setTextColor(R.id.city_text, mContext.getResources().getColor(isSelected ? R.color.titleRedColor : R.color.titleGrayColor))
                    .addOnClickListener(R.id.item_region_view);
        }
    }

    /**
     * Reuses the region row layout but hides the initial column, showing only the composed display
     * text.
     */
    private class SearchAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {

        public SearchAdapter() {
            super(R.layout.location_picker_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchResult item) {
            helper.setText(R.id.city_text, item.getDisplayText()).setGone(R.id.item_initial, false);
        }
    }

    /**
     * equals and hashCode use both names, so keys built separately from the same strings find the
     * same areaMap entry. Both names must be non-null. The sum hash makes (a, b) and (b, a)
     * collide, and equals then tells them apart.
     */
    public static class RegionKey {
        String city;
        String province;

        public RegionKey(String province, String city) {
            this.city = city;
            this.province = province;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj instanceof RegionKey) {
                RegionKey key = (RegionKey) obj;
                if (key.province.equals(province) && key.city.equals(city)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (province.hashCode() + city.hashCode());
        }
    }

    /**
     * name is the shown text; initial is blanked for all but the first row of a letter, and pinyin
     * drives sorting.
     */
    private class RegionItem {
        String name; //地区名称
        public String initial; //地区名称首字母
        public String pinyin;//地区名称拼音
    }

    /**
     * One search hit; empty cityName or areaName marks a level that did not match.
     */
    private class SearchResult {
        public String provinceName;
        public String cityName;
        public String areaName;

        public SearchResult(String provinceName, String cityName, String areaName) {
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.areaName = areaName;
        }

        /**
         * Example: (广东省, 深圳市, 南山区) gives "南山区 - 广东省，深圳市", and (广东省, "", "") gives just "广东省".
         */
        public String getDisplayText() {
            String resultText = provinceName;
            if (!cityName.isEmpty()) {
                resultText += "，" + cityName;
            }
            if (!areaName.isEmpty()) {
                resultText = areaName + " - " + resultText;
            }
            return resultText;
        }
    }

    /**
     * Orders rows by their pinyin strings ignoring case; the pinyin must be non-null.
     */
    public class PinyinComparator implements Comparator<RegionItem> {

        @Override
        public int compare(RegionItem lhs, RegionItem rhs) {
            return lhs.pinyin.compareToIgnoreCase(rhs.pinyin);
        }
    }

    public static class HotCity {
        String name;
        RegionKey region;

        public HotCity(String name, RegionKey region) {
            this.name = name;
            this.region = region;
        }
    }

    /**
     * Binds each hot city's name into a tag view and makes that view clickable.
     */
    private static class HotCityAdapter extends BaseTagAdapter<HotCity> {

        HotCityAdapter(List<HotCity> data) {
            super(data);
        }

        @Override
        public void bindView(TagViewHolder holder, HotCity o, int position) {
            holder.setText(R.id.tv_name, o.name)
                    .setBackgroundRes(2131297573, R.drawable.bg_issue_ffffff)
                    .addClickableView(2131297573);
        }
    }


    /**
     * Area and city are empty strings for levels not chosen, and the 其他 entry is reported as 其他 at
     * all three levels. onDismissed follows a dismissPopup call or the dialog's own dismissal.
     */
    public interface SelectionListener {
        void onLocationSelected(String province, String city, String area);

        void onDismissed();
    }
}
