/*
 * Plain holder for the ticketing-choice section: whether it shows, its text, its grade and display
 * grade, the price difference and the sub-class, all with non-null defaults.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.handle.PriceType;

/**
 * 抽象出票选择综合实体
 */
public class RecommendClassModel {
    /**
     * 是否显示出票选择布局
     */
    public boolean isShowRecommendClassContent = false;
    /**
     * 显示内容
     */
    public String recommendSubClassContent = "";
    /**
     * 等级
     */
    public int classGrade = 0;
    /**
     * 显示等级
     */
    public int classForDisplay = 0;
    /**
     * 差价
     */
    public PriceType price = new PriceType();
    /**
     * 子类型
     */
    public String subClass = "";

    public RecommendClassModel() {
    }
}
