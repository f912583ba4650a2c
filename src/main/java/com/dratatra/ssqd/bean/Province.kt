package com.dratatra.ssqd.bean

/**
 * One province of assets/area.txt, with its cities and their counties; keys are the division codes.
 */
class Province(val key: Int = 0, val value: String = "", val citys: List<CitysBean>? = null) {

    /**
     * A city of the province; countys lists its counties and stays null when none are given.
     */
    class CitysBean(val key: Int = 0, val value: String = "", val countys: List<CountysBean>? = null) {

        class CountysBean(val key: Int = 0, val value: String = "")
    }
}
