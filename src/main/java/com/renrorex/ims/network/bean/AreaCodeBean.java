/*
 * Builds a list of phone area codes from a bundled JSON asset, with each entry's name, pinyin and
 * first letter, sorted by pinyin. It can also format a country label from a code.
 */
package com.renrorex.ims.network.bean;

import app.util.JsonAssetLoader;
import app.util.PinyinUtils;
import app.util.ViewUtils;

import com.renrorex.ims.cons.RenrorexApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

public class AreaCodeBean implements Serializable {
    public String name;
    public String fisrtSpell;
    public String name_py;
    public String code;

    /**
     * For example, name "A" and code "44" format to "A(+44)".
     */
    private final static String strFormat = "%s(+%s)";

    public static ArrayList<AreaCodeBean> getAreaCodeList() {
        ArrayList<AreaCodeBean> result = new ArrayList<>();

        // A null result becomes an empty array, so the method returns an empty list.
        JSONArray jsonArray = JsonAssetLoader.loadJsonArray("area_phone_code.json", RenrorexApplication.getInstance());
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        AreaCodeBean bean;

        for (int i = 0; i < jsonArray.length(); i++) {
            bean = new AreaCodeBean();
            bean.name = jsonArray.optJSONObject(i).optString(ViewUtils.nameKey());
            // Each entry needs a non-empty name, because substring(0, 1) throws on an empty one.
            bean.fisrtSpell = PinyinUtils.firstLetter(bean.name.substring(0, 1));
            bean.name_py = PinyinUtils.toPinyin(bean.name);
            bean.code = jsonArray.optJSONObject(i).optString("code");
            result.add(bean);
        }

        // Sorted by full pinyin, ignoring case.
        Collections.sort(result, new ComparatorPY());
        return result;
    }

    /**
     * Reloads and sorts the whole asset on every call, and uses the first entry whose code
     * matches. code must not be null.
     */
    public static String getCountryByCode(String code) {
        String country = null;
        // Used when no entry matches the code.
        String name = "中国";
        ArrayList<AreaCodeBean> areaCodeList = getAreaCodeList();
        for (int i = 0; i < areaCodeList.size(); i++) {
            if (code.equals(areaCodeList.get(i).code)) {
                name = areaCodeList.get(i).name;
                break;
            }
        }
        country = String.format(strFormat, name, code);
        return country;
    }

    public static class ComparatorPY implements Comparator<AreaCodeBean> {

        @Override
        public int compare(AreaCodeBean lhs, AreaCodeBean rhs) {
            return lhs.name_py.compareToIgnoreCase(rhs.name_py);
        }

    }
}
