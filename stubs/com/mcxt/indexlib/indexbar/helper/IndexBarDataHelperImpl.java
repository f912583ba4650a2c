// Stand-in for com.mcxt.indexlib (indexbar.helper): turns item texts into pinyin, sets each item's
// index letter (A-Z, else "#") and sorts by pinyin with "#" last. Pinyin comes from Android's own
// ICU transliterator ("Han-Latin", android.icu.text.Transliterator, API 29+).
package com.mcxt.indexlib.indexbar.helper;

import android.icu.text.Transliterator;

import com.mcxt.indexlib.indexbar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexBarDataHelperImpl {
    private static Transliterator toPinyin;

    static synchronized String pinyin(String text) {
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return toPinyin.transliterate(text).replace(" ", "");
    }

    /** Sets the pinyin of every item that needs one. */
    public IndexBarDataHelperImpl convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return this;
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String target = bean.getTarget();
                bean.setBaseIndexPinyin(target == null ? "" : pinyin(target));
            }
        }
        return this;
    }

    /** Sets the index letter of every item that takes it from its pinyin. */
    public IndexBarDataHelperImpl fillIndexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return this;
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String py = bean.getBaseIndexPinyin();
                char first = py == null || py.isEmpty() ? '#' : py.charAt(0);
                bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
            }
        }
        return this;
    }

    /** Converts, tags and sorts the items in place: by letter, "#" last, then by pinyin. */
    public IndexBarDataHelperImpl sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) return this;
        convert(datas);
        fillIndexTag(datas);
        Collections.sort(datas, (a, b) -> {
            if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) return 0;
            boolean aHash = "#".equals(a.getBaseIndexTag());
            boolean bHash = "#".equals(b.getBaseIndexTag());
            if (aHash != bHash) return aHash ? 1 : -1;
            return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
        return this;
    }

    /** The distinct index letters of the items, in list order. */
    public List<String> getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas) {
        List<String> indexes = new ArrayList<>();
        if (datas == null) return indexes;
        for (BaseIndexPinyinBean bean : datas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexes.contains(tag)) indexes.add(tag);
        }
        return indexes;
    }
}
