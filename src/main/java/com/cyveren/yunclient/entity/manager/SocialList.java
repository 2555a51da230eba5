/*
 * Carries one social list result as plain data: an AllBean holding identity strings, contribution
 * bases and paired enterprise and personal amounts, plus a list whose element type is left open.
 * No method computes, checks or links anything. Each getter returns exactly what the matching
 * setter last stored. An unset object field reads null and an unset double reads 0.0, so callers
 * may fill and read the values in any order.
 */
package com.cyveren.yunclient.entity.manager;

import java.util.List;

public class SocialList {

    /**
     * Null until setAll is called; getAll then hands back that same AllBean instance, so a change
     * made through it is seen by every holder of this SocialList.
     */
    private AllBean all;

    /**
     * With a wildcard element type, code reading getList sees each element only as Object and must
     * cast it, and the compiler refuses to add anything but null through this reference.
     */
    private List<?> list;

    public AllBean getAll() {
        return all;
    }

    /**
     * Stores the reference as given and makes no copy, so later edits to the passed AllBean show
     * through here; passing null clears it.
     */
    public void setAll(AllBean all) {
        this.all = all;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setList was never called; an empty
     * list and a null list stay distinct.
     */
    public List<?> getList() {
        return list;
    }

    /**
     * Any List is accepted, so a list of strings and a list of maps both fit; the element type is
     * fixed only by whoever calls this.
     */
    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an AllBean can be created on its own without a SocialList and
     * attached later through setAll. Its fields are pairs of enterprise and personal amounts under
     * one prefix, sums, bases and a few strings, and none of them is derived from the others.
     */
    public static class AllBean {
        /**
         * Each amount is a double, so a value such as 0.1 is held only approximately, and a total
         * rebuilt by adding parts may differ from a stored sum in the last digits.
         */
        private double addHouseEnterprisePaymentSum;
        private double addHousePersonalPaymentSum;
        private double addSocialEnterprisePaymentSum;
        private double addSocialPersonalPaymentSum;
        /**
         * Sums such as add_payment_sum, payment_sum, social_payment_sum and zf_payment_sum are
         * separate stored values; setting a part never changes a sum.
         */
        private double add_payment_sum;
        private double allShebaoSum;
        /**
         * Pairs of this form, one Enterprise and one Personal field per prefix, run through db,
         * gs, sye, syu, ylao, yliao and zf; each half is set and read on its own.
         */
        private double dbEnterprisePayment;
        private double dbPersonalPayment;
        /**
         * String fields such as departmentName, idNo and mobile take any text with no format check
         * and read null when never set.
         */
        private String departmentName;
        private double enterprisePaymentSum;
        private double gsEnterprisePayment;
        private double gsPersonalPayment;
        /**
         * houseFundBase and socialSecurityBase sit beside the amounts, but nothing here multiplies
         * a base into any payment.
         */
        private double houseFundBase;
        private String idNo;
        private String mobile;
        private double payment_sum;
        private double payment_sum_addPerson;
        private double personalPaymentSum;
        private double personalTaxSum;
        private double socialEnterprisePaymentSum;
        private double socialPersonalPaymentSum;
        private double socialSecurityBase;
        private double social_payment_sum;
        /**
         * startTime is kept as text, so comparing two start times means parsing them first; string
         * order matches time order only when the format is fixed-width.
         */
        private String startTime;
        private double syeEnterprisePayment;
        private double syePersonalPayment;
        private double syuEnterprisePayment;
        private double syuPersonalPayment;
        private double ylaoEnterprisePayment;
        private double ylaoPersonalPayment;
        private double yliaoEnterprisePayment;
        private double yliaoPersonalPayment;
        private double zfEnterprisePayment;
        private double zfPersonalPayment;
        private double zf_payment_sum;

        /**
         * getPayment_sum_addPerson and getPersonalTaxSum come before the other accessors but
         * behave the same: a plain read of the stored double, 0.0 if never set.
         */
        public double getPayment_sum_addPerson() {
            return payment_sum_addPerson;
        }

        public void setPayment_sum_addPerson(double payment_sum_addPerson) {
            this.payment_sum_addPerson = payment_sum_addPerson;
        }

        public double getPersonalTaxSum() {
            return personalTaxSum;
        }

        public void setPersonalTaxSum(double personalTaxSum) {
            this.personalTaxSum = personalTaxSum;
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

        /**
         * Under JavaBeans naming, getAdd_payment_sum and setAdd_payment_sum expose a property
         * named add_payment_sum, underscore included.
         */
        public double getAdd_payment_sum() {
            return add_payment_sum;
        }

        public void setAdd_payment_sum(double add_payment_sum) {
            this.add_payment_sum = add_payment_sum;
        }

        /**
         * allShebaoSum is independent of every other sum; no code here adds the social and house
         * amounts into it.
         */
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

        public double getEnterprisePaymentSum() {
            return enterprisePaymentSum;
        }

        public void setEnterprisePaymentSum(double enterprisePaymentSum) {
            this.enterprisePaymentSum = enterprisePaymentSum;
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
         * payment_sum is stored apart from payment_sum_addPerson and from enterprisePaymentSum and
         * personalPaymentSum; reading it never combines them.
         */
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

        public double getSocial_payment_sum() {
            return social_payment_sum;
        }

        public void setSocial_payment_sum(double social_payment_sum) {
            this.social_payment_sum = social_payment_sum;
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

        /**
         * zf_payment_sum is set independently of zfEnterprisePayment and zfPersonalPayment, so a
         * caller that changes either part must also set this sum if the two are to agree.
         */
        public double getZf_payment_sum() {
            return zf_payment_sum;
        }

        public void setZf_payment_sum(double zf_payment_sum) {
            this.zf_payment_sum = zf_payment_sum;
        }
    }
}
