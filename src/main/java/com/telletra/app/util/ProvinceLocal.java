/*
 * Maps province-level region names to integer ids and back. getName and getLocalId each scan
 * values() in declaration order, and getProvinceList returns the names as a new list of strings in
 * that same order.
 */
package com.telletra.app.util;

import java.util.ArrayList;

public enum ProvinceLocal{
    BEIJING("北京",1),
    SHANGHAI("上海",2),
    HEBEI("河北省",3),
    HENAN("河南省",4),
    /**
     * Ids are not contiguous: 5, 9, 24 and 34 have no constant, so lookups of those miss.
     */
    SHANDONG("山东省",6),
    ANHUI("安徽省",7),
    SHANXI_2("陕西省",8),
    GUANGDONG("广东省",10),
    JIANGXI("江西省",11),
    YUNNAN("云南省",12),
    SHANXI_1("山西省",13),
    NEIMENGGU("内蒙古自治区",14),
    LIAONING("辽宁省",15),
    HEILONGJIANG("黑龙江省",16),
    JIANGSU("江苏省",17),
    SICHUAN("四川省",18),
    QINGHAI("青海省",19),
    HAINAN("海南省",20),
    GUIZHOU("贵州省",21),
    ZHEJIANG("浙江省",22),
    FUJIAN("福建省",23),
    GANSU("甘肃省",25),
    JILIN("吉林省",26),
    HUBEI("湖北省",27),
    HUNAN("湖南省",28),
    TIANJIN("天津",29),
    CHONGQING("重庆",30),
    NINGXIA("宁夏回族自治区",31),
    XINJIANG("新疆维吾尔自治区",32),
    XIZANG("西藏自治区",33),
    GUANGXI("广西壮族自治区",35);

    private String name;
    private int index;

    private ProvinceLocal(String name, int index){
        this.name = name;
        this.index = index;
    }

    /**
     * Returns the name of the first constant whose index matches, or null when none does; for
     * example, getName(10) gives 广东省 and getName(5) gives null.
     */
    public static String getName(int index) {
        ProvinceLocal[] values = ProvinceLocal.values();
        for (ProvinceLocal c : values) {
            if (c.getIndex() == index) {
                return c.name;
            }
        }
        return null;
    }
    /**
     * Matches by exact string equality on the stored name and returns 0 when nothing matches, a
     * value no constant uses; a null name also gives 0, because equals is called on the constant's
     * name.
     */
    public static int getLocalId(String name) {
        ProvinceLocal[] values = ProvinceLocal.values();
        for (ProvinceLocal c : values) {
            if (c.getName().equals(name)) {
                return c.index;
            }
        }
        return 0;
    }
    public String getName() {
        return name;
    }
    /**
     * The setters change the shared enum constant itself, so every later lookup in the process
     * sees the change.
     */
    public void setName(String name) {
        this.name = name;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Builds a new list on each call, so callers may modify it; its entries are literals, not
     * values read from the constants, so a name changed through setName does not show up here.
     */
    public static ArrayList getProvinceList(){
        ArrayList<String> provinceList = new ArrayList<>();
        provinceList.add("北京");
        provinceList.add("上海");
        provinceList.add("河北省");
        provinceList.add("河南省");
        provinceList.add("山东省");
        provinceList.add("安徽省");
        provinceList.add("陕西省");
        provinceList.add("广东省");
        provinceList.add("江西省");
        provinceList.add("云南省");
        provinceList.add("山西省");
        provinceList.add("内蒙古自治区");
        provinceList.add("辽宁省");
        provinceList.add("黑龙江省");
        provinceList.add("江苏省");
        provinceList.add("四川省");
        provinceList.add("青海省");
        provinceList.add("海南省");
        provinceList.add("贵州省");
        provinceList.add("浙江省");
        provinceList.add("福建省");
        provinceList.add("甘肃省");
        provinceList.add("吉林省");
        provinceList.add("湖北省");
        provinceList.add("湖南省");
        provinceList.add("天津");
        provinceList.add("重庆");
        provinceList.add("宁夏回族自治区");
        provinceList.add("新疆维吾尔自治区");
        provinceList.add("西藏自治区");
        provinceList.add("广西壮族自治区");
        return provinceList;
    }
}
