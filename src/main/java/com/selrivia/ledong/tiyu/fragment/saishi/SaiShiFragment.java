/*
 * Reuses HuoDongFragment and overrides only its three hooks, returning the type "1", the word "开始"
 * and the name INTERFACE_UPDATE_SOSUO.
 */
package com.selrivia.ledong.tiyu.fragment.saishi;

//列表显示为赛事：与活动页相同，请求88的类型为"1"，详情页按报名时间判断能否报名
public class SaiShiFragment extends HuoDongFragment {
    /**
     * CanSaiActivity 在第一页搜索时调用的名称
     */
    public static final String INTERFACE_UPDATE_SOSUO = "赛事搜索";

    @Override
    String leiXing() {
        return "1";
    }

    @Override
    String zhuang() {
        return "开始";
    }

    @Override
    String souSuo() {
        return INTERFACE_UPDATE_SOSUO;
    }
}
