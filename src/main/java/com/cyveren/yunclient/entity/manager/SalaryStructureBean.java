/*
 * Holds a set of paired band fields: an int count and a float rate for each band name. Callers
 * fill them through the setters and read them through the getters. Nothing in the class computes a
 * rate from the counts or checks that the rates add up.
 */
package com.cyveren.yunclient.entity.manager;

/**
 * 管家_薪资详情_收入结构
 */

public class SalaryStructureBean {

    /**
     * Counts are ints that default to 0 and rates are floats that default to 0.0f. The two are not
     * linked: setting eightAndTenNum to 3 leaves eightAndTenNumRate at its old value.
     */
    private int eightAndTenNum;
    /**
     * A float keeps about 7 significant digits, so a value such as 1/3 is stored as 0.33333334.
     * Sums of several rates may not give an exact round figure.
     */
    private float sixAndEightNumRate;
    private int tenAndFifteenNum;
    private int fourAndSixNum;
    private int twoAndFourNum;
    /**
     * It is paired with twentyFiveNumRate in the same way as the other count/rate pairs. Fields
     * are declared in mixed order, but the accessors below follow the declaration order.
     */
    private int twentyFiveNum;
    private float tenAndFifteenNumRate;
    private float twoAndFourNumRate;
    private float eightAndTenNumRate;
    private float twentyFiveNumRate;
    private int sixAndEightNum;
    private float fifteenAndTwentyFiveNumRate;
    private int fifteenAndTwentyFiveNum;
    private float fourAndSixNumRate;

    /**
     * Returns the stored count, with no recount from any data.
     */
    public int getEightAndTenNum() {
        return eightAndTenNum;
    }

    public void setEightAndTenNum(int eightAndTenNum) {
        this.eightAndTenNum = eightAndTenNum;
    }

    public float getSixAndEightNumRate() {
        return sixAndEightNumRate;
    }

    public void setSixAndEightNumRate(float sixAndEightNumRate) {
        this.sixAndEightNumRate = sixAndEightNumRate;
    }

    public int getTenAndFifteenNum() {
        return tenAndFifteenNum;
    }

    public void setTenAndFifteenNum(int tenAndFifteenNum) {
        this.tenAndFifteenNum = tenAndFifteenNum;
    }

    public int getFourAndSixNum() {
        return fourAndSixNum;
    }

    public void setFourAndSixNum(int fourAndSixNum) {
        this.fourAndSixNum = fourAndSixNum;
    }

    public int getTwoAndFourNum() {
        return twoAndFourNum;
    }

    public void setTwoAndFourNum(int twoAndFourNum) {
        this.twoAndFourNum = twoAndFourNum;
    }

    public int getTwentyFiveNum() {
        return twentyFiveNum;
    }

    public void setTwentyFiveNum(int twentyFiveNum) {
        this.twentyFiveNum = twentyFiveNum;
    }

    public float getTenAndFifteenNumRate() {
        return tenAndFifteenNumRate;
    }

    /**
     * Accepts any float, including negative values or values above any expected total, without a
     * check.
     */
    public void setTenAndFifteenNumRate(float tenAndFifteenNumRate) {
        this.tenAndFifteenNumRate = tenAndFifteenNumRate;
    }

    public float getTwoAndFourNumRate() {
        return twoAndFourNumRate;
    }

    public void setTwoAndFourNumRate(float twoAndFourNumRate) {
        this.twoAndFourNumRate = twoAndFourNumRate;
    }

    public float getEightAndTenNumRate() {
        return eightAndTenNumRate;
    }

    public void setEightAndTenNumRate(float eightAndTenNumRate) {
        this.eightAndTenNumRate = eightAndTenNumRate;
    }

    public float getTwentyFiveNumRate() {
        return twentyFiveNumRate;
    }

    public void setTwentyFiveNumRate(float twentyFiveNumRate) {
        this.twentyFiveNumRate = twentyFiveNumRate;
    }

    public int getSixAndEightNum() {
        return sixAndEightNum;
    }

    public void setSixAndEightNum(int sixAndEightNum) {
        this.sixAndEightNum = sixAndEightNum;
    }

    public float getFifteenAndTwentyFiveNumRate() {
        return fifteenAndTwentyFiveNumRate;
    }

    public void setFifteenAndTwentyFiveNumRate(float fifteenAndTwentyFiveNumRate) {
        this.fifteenAndTwentyFiveNumRate = fifteenAndTwentyFiveNumRate;
    }

    /**
     * Stored count only. It is kept apart from fifteenAndTwentyFiveNumRate, which changes only
     * through its own setter.
     */
    public int getFifteenAndTwentyFiveNum() {
        return fifteenAndTwentyFiveNum;
    }

    public void setFifteenAndTwentyFiveNum(int fifteenAndTwentyFiveNum) {
        this.fifteenAndTwentyFiveNum = fifteenAndTwentyFiveNum;
    }

    public float getFourAndSixNumRate() {
        return fourAndSixNumRate;
    }

    public void setFourAndSixNumRate(float fourAndSixNumRate) {
        this.fourAndSixNumRate = fourAndSixNumRate;
    }
}
