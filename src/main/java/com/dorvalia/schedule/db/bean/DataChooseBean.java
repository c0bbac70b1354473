/*
 * Carries a list selection as a Serializable value: dataList holds the items, and chooseMap marks
 * which list positions are selected.
 */
package com.dorvalia.schedule.db.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 列表选择的结果：每个位置是否选中，以及列表数据
 */
public class DataChooseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keyed by index into dataList; a position with no entry gives null from get, not false.
     */
    private HashMap<Integer, Boolean> chooseMap;
    private List<String> dataList;

    public HashMap<Integer, Boolean> getChooseMap() {
        return chooseMap;
    }

    public void setChooseMap(HashMap<Integer, Boolean> chooseMap) {
        this.chooseMap = chooseMap;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
