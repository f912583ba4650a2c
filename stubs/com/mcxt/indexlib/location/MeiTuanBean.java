// Stand-in for com.mcxt.indexlib (location.MeiTuanBean): one city row, indexed by the pinyin of
// its name.
package com.mcxt.indexlib.location;

import com.mcxt.indexlib.indexbar.bean.BaseIndexPinyinBean;

public class MeiTuanBean extends BaseIndexPinyinBean {
    private String city;

    public String getCity() {
        return city;
    }

    public MeiTuanBean setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
