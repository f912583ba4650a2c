/*
 * Declares the three setup hooks a screen implements: UI, data and listeners.
 */
package com.dratatra.ssqd.base;

public interface BaseInterface {

    /**
     * 初始化ui
     */
    void initUi();


    /**
     * 初始化数据
     */
    void initData();

    /**
     * 添加监听
     */
    void addListeners();

}
