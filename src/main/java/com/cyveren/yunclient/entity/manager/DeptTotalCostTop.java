/*
 * Holds one department row of cost figures: an integer id plus text fields for a number, name,
 * total cost, average cost, a rate with a color, a second rate-and-color pair, and an average-cost
 * label. Each field has a plain getter and setter with no checks or conversion. Any parsing of the
 * text values is left to callers.
 */
package com.cyveren.yunclient.entity.manager;

public class DeptTotalCostTop {

    /**
     * This is the only numeric field; it is 0 until set, while every String field here starts as
     * null.
     */
    private int department_id;

    private String num;
    private String department_name;
    private String totalCost;
    private String avgCost;
    private String rate;
    private String color;

    /**
     * rateSame and colorSame are declared further down, after these accessors, which Java allows
     * for fields used inside methods.
     */
    public String getRateSame() {
        return rateSame;
    }

    public void setRateSame(String rateSame) {
        this.rateSame = rateSame;
    }

    public String getColorSame() {
        return colorSame;
    }

    public void setColorSame(String colorSame) {
        this.colorSame = colorSame;
    }

    /**
     * This second rate has its own color, set separately from rate and color.
     */
    private String rateSame;
    private String colorSame;

    public String getAvgCostName() {
        return avgCostName;
    }

    public void setAvgCostName(String avgCostName) {
        this.avgCostName = avgCostName;
    }

    private String avgCostName;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(String avgCost) {
        this.avgCost = avgCost;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
