/*
 * Holds one salary summary record plus a list of row records, as plain getter/setter holders with
 * no calculation, validation or copying. All numeric fields are primitive doubles that start at
 * 0.0, and String and List fields start as null. Nothing ties the summary to the rows or a sum to
 * its parts, so every value is only what a caller last set. A caller, such as a deserializer or a
 * view, fills it through the setters and reads it back through the getters. Method names follow
 * JavaBean form, so the property names match the field names exactly, including the underscored
 * ones.
 */
package com.cyveren.yunclient.entity.manager;

import java.util.List;

/**
 * 管家控制台_薪资汇总与明细
 */

public class SalaryList {

    /**
     * Stays null until setAll is called. The getter hands back this same object, so changes made
     * through it are seen by every later reader of this instance.
     */
    private AllBean all;

    /**
     * Stays null until setList is called, and an empty list is stored as given. Nothing checks
     * that the rows add up to the totals in all.
     */
    private List<ListBean> list;

    /**
     * Returns null on a fresh instance, so check for it before reading any total from the result.
     */
    public AllBean getAll() {
        return all;
    }

    /**
     * Replaces the whole summary object, and null is accepted without a check.
     */
    public void setAll(AllBean all) {
        this.all = all;
    }

    /**
     * Returns the stored reference itself, not a copy. Adding or removing elements through it
     * changes what the next caller of getList sees.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object, so later edits the caller makes to that list show up here
     * too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Summary record: doubles plus four String fields (departmentName, startTime, idNo, mobile).
     * It has no methods beyond the accessors, so no total is ever worked out from the other fields
     * inside it.
     */
    public static class AllBean {

        /**
         * A primitive double cannot be null, so a value that was never set reads as 0.0, the same
         * as a real zero. Code that must tell "absent" from "zero" cannot do so from this field.
         */
        private double addHouseEnterprisePaymentSum;
        private double addHousePersonalPaymentSum;
        private double addSocialEnterprisePaymentSum;
        private double addSocialPersonalPaymentSum;
        /**
         * Stored on its own terms. Setting the individual enterprise or personal components leaves
         * this value as it was.
         */
        private double allShebaoSum;
        private double dbEnterprisePayment;
        private double dbPersonalPayment;
        /**
         * Free text with no checks, and null until set.
         */
        private String departmentName;
        /**
         * Not kept in step with the per-item enterprise fields. For example, on a fresh instance,
         * setting ylaoEnterprisePayment to 100 and zfEnterprisePayment to 50 still leaves this at
         * 0.0 until it is set directly.
         */
        private double enterprisePaymentSum;
        /**
         * Held separately from totalPayAmount and personalTaxSum, and no subtraction between them
         * is done here. Whatever relation the values have must already hold in the data that is
         * set.
         */
        private double finalPayAmount;
        private double gsEnterprisePayment;
        private double gsPersonalPayment;
        private double houseFundBase;
        private double personalTaxSum;
        private double salaryBase;
        private double socialEnterprisePaymentSum;
        private double socialPersonalPaymentSum;
        private double socialSecurityBase;
        /**
         * A String, stored without parsing or format checks. The row type has no such field and
         * keeps salaryYearMonth as a double instead.
         */
        private String startTime;
        private double syeEnterprisePayment;
        private double syePersonalPayment;
        private double syuEnterprisePayment;
        private double syuPersonalPayment;
        private double totalPayAmount;
        private double ylaoEnterprisePayment;
        private double ylaoPersonalPayment;
        private double yliaoEnterprisePayment;
        private double yliaoPersonalPayment;
        private double zfEnterprisePayment;
        private double zfPersonalPayment;
        /**
         * idNo and mobile are stored exactly as given, with no format check. Only the summary type
         * carries them; ListBean has neither.
         */
        private String idNo;
        private String mobile;

        /**
         * Named with underscores, so the bean property is "payment_sum" and not camelCase.
         * Anything that maps by property name uses this exact spelling, and renaming the field or
         * its accessors changes that key.
         */
        private double payment_sum;

        /**
         * These underscored sums sit beside the camelCase fields such as zfEnterprisePayment and
         * socialPersonalPaymentSum. Nothing copies or adds values between the two groups.
         */
        private double zf_payment_sum;
        private double social_payment_sum;
        private double add_payment_sum;
        /**
         * Separate from socialPersonalPaymentSum and addSocialPersonalPaymentSum, with no link
         * kept between them.
         */
        private double personalPaymentSum;

        public double getAddHouseEnterprisePaymentSum() {
            return addHouseEnterprisePaymentSum;
        }

        public void setAddHouseEnterprisePaymentSum(double addHouseEnterprisePaymentSum) {
            this.addHouseEnterprisePaymentSum = addHouseEnterprisePaymentSum;
        }

        public double getAddHousePersonalPaymentSum() {
            return addHousePersonalPaymentSum;
        }

        public void setAddHousePersonalPaymentSum(double addHousePersonalPaymentSum) {
            this.addHousePersonalPaymentSum = addHousePersonalPaymentSum;
        }

        public double getAddSocialEnterprisePaymentSum() {
            return addSocialEnterprisePaymentSum;
        }

        public void setAddSocialEnterprisePaymentSum(double addSocialEnterprisePaymentSum) {
            this.addSocialEnterprisePaymentSum = addSocialEnterprisePaymentSum;
        }

        public double getAddSocialPersonalPaymentSum() {
            return addSocialPersonalPaymentSum;
        }

        public void setAddSocialPersonalPaymentSum(double addSocialPersonalPaymentSum) {
            this.addSocialPersonalPaymentSum = addSocialPersonalPaymentSum;
        }

        public double getAllShebaoSum() {
            return allShebaoSum;
        }

        public void setAllShebaoSum(double allShebaoSum) {
            this.allShebaoSum = allShebaoSum;
        }

        public double getDbEnterprisePayment() {
            return dbEnterprisePayment;
        }

        public void setDbEnterprisePayment(double dbEnterprisePayment) {
            this.dbEnterprisePayment = dbEnterprisePayment;
        }

        public double getDbPersonalPayment() {
            return dbPersonalPayment;
        }

        public void setDbPersonalPayment(double dbPersonalPayment) {
            this.dbPersonalPayment = dbPersonalPayment;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        /**
         * Returns only the stored number and performs no summing.
         */
        public double getEnterprisePaymentSum() {
            return enterprisePaymentSum;
        }

        public void setEnterprisePaymentSum(double enterprisePaymentSum) {
            this.enterprisePaymentSum = enterprisePaymentSum;
        }

        /**
         * Returns the stored value unchanged. It is a binary double, so sums a caller builds from
         * such fields carry rounding: 0.1 + 0.2 gives 0.30000000000000004, and callers should
         * round before showing or comparing.
         */
        public double getFinalPayAmount() {
            return finalPayAmount;
        }

        public void setFinalPayAmount(double finalPayAmount) {
            this.finalPayAmount = finalPayAmount;
        }

        public double getGsEnterprisePayment() {
            return gsEnterprisePayment;
        }

        public void setGsEnterprisePayment(double gsEnterprisePayment) {
            this.gsEnterprisePayment = gsEnterprisePayment;
        }

        public double getGsPersonalPayment() {
            return gsPersonalPayment;
        }

        public void setGsPersonalPayment(double gsPersonalPayment) {
            this.gsPersonalPayment = gsPersonalPayment;
        }

        public double getHouseFundBase() {
            return houseFundBase;
        }

        public void setHouseFundBase(double houseFundBase) {
            this.houseFundBase = houseFundBase;
        }

        public double getPersonalTaxSum() {
            return personalTaxSum;
        }

        public void setPersonalTaxSum(double personalTaxSum) {
            this.personalTaxSum = personalTaxSum;
        }

        public double getSalaryBase() {
            return salaryBase;
        }

        public void setSalaryBase(double salaryBase) {
            this.salaryBase = salaryBase;
        }

        public double getSocialEnterprisePaymentSum() {
            return socialEnterprisePaymentSum;
        }

        public void setSocialEnterprisePaymentSum(double socialEnterprisePaymentSum) {
            this.socialEnterprisePaymentSum = socialEnterprisePaymentSum;
        }

        public double getSocialPersonalPaymentSum() {
            return socialPersonalPaymentSum;
        }

        public void setSocialPersonalPaymentSum(double socialPersonalPaymentSum) {
            this.socialPersonalPaymentSum = socialPersonalPaymentSum;
        }

        public double getSocialSecurityBase() {
            return socialSecurityBase;
        }

        public void setSocialSecurityBase(double socialSecurityBase) {
            this.socialSecurityBase = socialSecurityBase;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public double getSyeEnterprisePayment() {
            return syeEnterprisePayment;
        }

        public void setSyeEnterprisePayment(double syeEnterprisePayment) {
            this.syeEnterprisePayment = syeEnterprisePayment;
        }

        public double getSyePersonalPayment() {
            return syePersonalPayment;
        }

        public void setSyePersonalPayment(double syePersonalPayment) {
            this.syePersonalPayment = syePersonalPayment;
        }

        public double getSyuEnterprisePayment() {
            return syuEnterprisePayment;
        }

        public void setSyuEnterprisePayment(double syuEnterprisePayment) {
            this.syuEnterprisePayment = syuEnterprisePayment;
        }

        public double getSyuPersonalPayment() {
            return syuPersonalPayment;
        }

        public void setSyuPersonalPayment(double syuPersonalPayment) {
            this.syuPersonalPayment = syuPersonalPayment;
        }

        /**
         * Stored value only, and 0.0 if it was never set.
         */
        public double getTotalPayAmount() {
            return totalPayAmount;
        }

        public void setTotalPayAmount(double totalPayAmount) {
            this.totalPayAmount = totalPayAmount;
        }

        public double getYlaoEnterprisePayment() {
            return ylaoEnterprisePayment;
        }

        public void setYlaoEnterprisePayment(double ylaoEnterprisePayment) {
            this.ylaoEnterprisePayment = ylaoEnterprisePayment;
        }

        public double getYlaoPersonalPayment() {
            return ylaoPersonalPayment;
        }

        public void setYlaoPersonalPayment(double ylaoPersonalPayment) {
            this.ylaoPersonalPayment = ylaoPersonalPayment;
        }

        public double getYliaoEnterprisePayment() {
            return yliaoEnterprisePayment;
        }

        public void setYliaoEnterprisePayment(double yliaoEnterprisePayment) {
            this.yliaoEnterprisePayment = yliaoEnterprisePayment;
        }

        public double getYliaoPersonalPayment() {
            return yliaoPersonalPayment;
        }

        public void setYliaoPersonalPayment(double yliaoPersonalPayment) {
            this.yliaoPersonalPayment = yliaoPersonalPayment;
        }

        public double getZfEnterprisePayment() {
            return zfEnterprisePayment;
        }

        public void setZfEnterprisePayment(double zfEnterprisePayment) {
            this.zfEnterprisePayment = zfEnterprisePayment;
        }

        public double getZfPersonalPayment() {
            return zfPersonalPayment;
        }

        public void setZfPersonalPayment(double zfPersonalPayment) {
            this.zfPersonalPayment = zfPersonalPayment;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * The accessors for the underscored fields follow the same get/set form, which is what
         * exposes the underscore spellings as property names.
         */
        public double getAdd_payment_sum() {
            return add_payment_sum;
        }

        public void setAdd_payment_sum(double add_payment_sum) {
            this.add_payment_sum = add_payment_sum;
        }

        public double getPayment_sum() {
            return payment_sum;
        }

        public void setPayment_sum(double payment_sum) {
            this.payment_sum = payment_sum;
        }

        public double getPersonalPaymentSum() {
            return personalPaymentSum;
        }

        public void setPersonalPaymentSum(double personalPaymentSum) {
            this.personalPaymentSum = personalPaymentSum;
        }

        public double getSocial_payment_sum() {
            return social_payment_sum;
        }

        public void setSocial_payment_sum(double social_payment_sum) {
            this.social_payment_sum = social_payment_sum;
        }

        public double getZf_payment_sum() {
            return zf_payment_sum;
        }

        public void setZf_payment_sum(double zf_payment_sum) {
            this.zf_payment_sum = zf_payment_sum;
        }
    }

    /**
     * Row record. It shares most numeric fields with AllBean but has no idNo, mobile, startTime or
     * underscored sums, and it adds salaryYearMonth. Like the summary, it only stores values.
     */
    public static class ListBean {
        private double addHouseEnterprisePaymentSum;
        private double addHousePersonalPaymentSum;
        private double addSocialEnterprisePaymentSum;
        private double addSocialPersonalPaymentSum;
        private double allShebaoSum;
        private double dbEnterprisePayment;
        private double dbPersonalPayment;

        /**
         * Defaults to 0.0 like every double here, so a row missing this value reads as zero.
         */
        private double finalPayAmount;
        private double gsEnterprisePayment;
        private double gsPersonalPayment;
        private double houseFundBase;
        private double personalTaxSum;
        private double salaryBase;
        /**
         * Held as a double, so an integer value such as 123456 is stored exactly (doubles hold
         * whole numbers up to 2^53 exactly). Printing it through String.valueOf gives "123456.0",
         * so callers must format it themselves.
         */
        private double salaryYearMonth;
        private double socialEnterprisePaymentSum;
        private double socialPersonalPaymentSum;
        private double socialSecurityBase;
        private double syeEnterprisePayment;
        private double syePersonalPayment;
        private double syuEnterprisePayment;
        private double syuPersonalPayment;
        private double totalPayAmount;
        private double ylaoEnterprisePayment;
        private double ylaoPersonalPayment;
        private double yliaoEnterprisePayment;
        private double yliaoPersonalPayment;
        private double zfEnterprisePayment;
        private double zfPersonalPayment;
        /**
         * Declared after the other numeric fields, but its accessors come first. Field order has
         * no effect on behaviour.
         */
        private double enterprisePaymentSum;
        /**
         * Free text, null until set, with no checks.
         */
        private String departmentName;

        /**
         * Returns the stored value. It is not worked out from the row's enterprise components.
         */
        public double getEnterprisePaymentSum() {
            return enterprisePaymentSum;
        }

        public void setEnterprisePaymentSum(double enterprisePaymentSum) {
            this.enterprisePaymentSum = enterprisePaymentSum;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public double getAddHouseEnterprisePaymentSum() {
            return addHouseEnterprisePaymentSum;
        }

        public void setAddHouseEnterprisePaymentSum(double addHouseEnterprisePaymentSum) {
            this.addHouseEnterprisePaymentSum = addHouseEnterprisePaymentSum;
        }

        public double getAddHousePersonalPaymentSum() {
            return addHousePersonalPaymentSum;
        }

        public void setAddHousePersonalPaymentSum(double addHousePersonalPaymentSum) {
            this.addHousePersonalPaymentSum = addHousePersonalPaymentSum;
        }

        public double getAddSocialEnterprisePaymentSum() {
            return addSocialEnterprisePaymentSum;
        }

        public void setAddSocialEnterprisePaymentSum(double addSocialEnterprisePaymentSum) {
            this.addSocialEnterprisePaymentSum = addSocialEnterprisePaymentSum;
        }

        public double getAddSocialPersonalPaymentSum() {
            return addSocialPersonalPaymentSum;
        }

        public void setAddSocialPersonalPaymentSum(double addSocialPersonalPaymentSum) {
            this.addSocialPersonalPaymentSum = addSocialPersonalPaymentSum;
        }

        public double getAllShebaoSum() {
            return allShebaoSum;
        }

        public void setAllShebaoSum(double allShebaoSum) {
            this.allShebaoSum = allShebaoSum;
        }

        public double getDbEnterprisePayment() {
            return dbEnterprisePayment;
        }

        public void setDbEnterprisePayment(double dbEnterprisePayment) {
            this.dbEnterprisePayment = dbEnterprisePayment;
        }

        public double getDbPersonalPayment() {
            return dbPersonalPayment;
        }

        public void setDbPersonalPayment(double dbPersonalPayment) {
            this.dbPersonalPayment = dbPersonalPayment;
        }

        public double getFinalPayAmount() {
            return finalPayAmount;
        }

        public void setFinalPayAmount(double finalPayAmount) {
            this.finalPayAmount = finalPayAmount;
        }

        public double getGsEnterprisePayment() {
            return gsEnterprisePayment;
        }

        public void setGsEnterprisePayment(double gsEnterprisePayment) {
            this.gsEnterprisePayment = gsEnterprisePayment;
        }

        public double getGsPersonalPayment() {
            return gsPersonalPayment;
        }

        public void setGsPersonalPayment(double gsPersonalPayment) {
            this.gsPersonalPayment = gsPersonalPayment;
        }

        public double getHouseFundBase() {
            return houseFundBase;
        }

        public void setHouseFundBase(double houseFundBase) {
            this.houseFundBase = houseFundBase;
        }

        public double getPersonalTaxSum() {
            return personalTaxSum;
        }

        public void setPersonalTaxSum(double personalTaxSum) {
            this.personalTaxSum = personalTaxSum;
        }

        public double getSalaryBase() {
            return salaryBase;
        }

        public void setSalaryBase(double salaryBase) {
            this.salaryBase = salaryBase;
        }

        /**
         * Returns the raw double. Turning it into a whole number needs a cast such as (long),
         * which cuts off any fraction rather than rounding it.
         */
        public double getSalaryYearMonth() {
            return salaryYearMonth;
        }

        public void setSalaryYearMonth(double salaryYearMonth) {
            this.salaryYearMonth = salaryYearMonth;
        }

        public double getSocialEnterprisePaymentSum() {
            return socialEnterprisePaymentSum;
        }

        public void setSocialEnterprisePaymentSum(double socialEnterprisePaymentSum) {
            this.socialEnterprisePaymentSum = socialEnterprisePaymentSum;
        }

        public double getSocialPersonalPaymentSum() {
            return socialPersonalPaymentSum;
        }

        public void setSocialPersonalPaymentSum(double socialPersonalPaymentSum) {
            this.socialPersonalPaymentSum = socialPersonalPaymentSum;
        }

        public double getSocialSecurityBase() {
            return socialSecurityBase;
        }

        public void setSocialSecurityBase(double socialSecurityBase) {
            this.socialSecurityBase = socialSecurityBase;
        }


        public double getSyeEnterprisePayment() {
            return syeEnterprisePayment;
        }

        public void setSyeEnterprisePayment(double syeEnterprisePayment) {
            this.syeEnterprisePayment = syeEnterprisePayment;
        }

        public double getSyePersonalPayment() {
            return syePersonalPayment;
        }

        public void setSyePersonalPayment(double syePersonalPayment) {
            this.syePersonalPayment = syePersonalPayment;
        }

        public double getSyuEnterprisePayment() {
            return syuEnterprisePayment;
        }

        public void setSyuEnterprisePayment(double syuEnterprisePayment) {
            this.syuEnterprisePayment = syuEnterprisePayment;
        }

        public double getSyuPersonalPayment() {
            return syuPersonalPayment;
        }

        public void setSyuPersonalPayment(double syuPersonalPayment) {
            this.syuPersonalPayment = syuPersonalPayment;
        }

        /**
         * Stored value only. It is not derived from salaryBase or any other field of the row.
         */
        public double getTotalPayAmount() {
            return totalPayAmount;
        }

        public void setTotalPayAmount(double totalPayAmount) {
            this.totalPayAmount = totalPayAmount;
        }

        public double getYlaoEnterprisePayment() {
            return ylaoEnterprisePayment;
        }

        public void setYlaoEnterprisePayment(double ylaoEnterprisePayment) {
            this.ylaoEnterprisePayment = ylaoEnterprisePayment;
        }

        public double getYlaoPersonalPayment() {
            return ylaoPersonalPayment;
        }

        public void setYlaoPersonalPayment(double ylaoPersonalPayment) {
            this.ylaoPersonalPayment = ylaoPersonalPayment;
        }

        public double getYliaoEnterprisePayment() {
            return yliaoEnterprisePayment;
        }

        public void setYliaoEnterprisePayment(double yliaoEnterprisePayment) {
            this.yliaoEnterprisePayment = yliaoEnterprisePayment;
        }

        public double getYliaoPersonalPayment() {
            return yliaoPersonalPayment;
        }

        public void setYliaoPersonalPayment(double yliaoPersonalPayment) {
            this.yliaoPersonalPayment = yliaoPersonalPayment;
        }

        public double getZfEnterprisePayment() {
            return zfEnterprisePayment;
        }

        public void setZfEnterprisePayment(double zfEnterprisePayment) {
            this.zfEnterprisePayment = zfEnterprisePayment;
        }

        /**
         * As with every accessor in both types, there is no range check, so negative or NaN values
         * are stored and returned unchanged.
         */
        public double getZfPersonalPayment() {
            return zfPersonalPayment;
        }

        public void setZfPersonalPayment(double zfPersonalPayment) {
            this.zfPersonalPayment = zfPersonalPayment;
        }
    }
}
