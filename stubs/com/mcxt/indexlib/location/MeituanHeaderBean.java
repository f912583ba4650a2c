// Stand-in for com.mcxt.indexlib (location.MeituanHeaderBean): a header row holding a list of city
// names, with its own group title and index-bar letter (no pinyin).
package com.mcxt.indexlib.location;

import com.mcxt.indexlib.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

public class MeituanHeaderBean extends BaseIndexPinyinBean {
    private final List<String> cityList;
    private final String suspensionTag;

    public MeituanHeaderBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
