// Stand-in for com.mcxt.indexlib (indexbar.bean.BaseIndexPinyinBean): an index item whose letter
// comes from the pinyin of its target text, unless it brings its own tag (isNeedToPinyin false).
package com.mcxt.indexlib.indexbar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text whose pinyin sorts and indexes this item. */
    public abstract String getTarget();
}
