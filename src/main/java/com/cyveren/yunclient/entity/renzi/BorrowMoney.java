/*
 * Wraps one borrowing request in a single BorrowMoneyBean field. The inner class carries employee,
 * user, approver, department and corporate ids, the department name, a picture name, work text,
 * reviewer and copy lists, and the borrow type, amount and borrow and return days. Every value,
 * including the amount and the days, is a String stored and returned as given, with no parsing or
 * validation. The outer field reads null until setBorrowMoneyBean is called.
 */
package com.cyveren.yunclient.entity.renzi;

public class BorrowMoney {

    /**
     * borrowMoneyBean : {"employeeId":"1","userId":"1","approverId":"6","departmentId":"1","departmentName":"研发部","corporateId":"1","pic":"3123.jpg","workContent":"dgfdhdfnddgg","reviewedUserIds":"","copyUserIds":"","borrtype":"应急借款","borrowmoney":"10000","borrowday":"2017-01-22","backday":"2017-01-22"}
     */

    private BorrowMoneyBean borrowMoneyBean;

    /**
     * Returns the same instance set earlier, so changes made through it show in this BorrowMoney
     * as well.
     */
    public BorrowMoneyBean getBorrowMoneyBean() {
        return borrowMoneyBean;
    }

    public void setBorrowMoneyBean(BorrowMoneyBean borrowMoneyBean) {
        this.borrowMoneyBean = borrowMoneyBean;
    }

    /**
     * Declared as an inner class, not a static one, so each BorrowMoneyBean keeps a reference to a
     * BorrowMoney and must be created through an existing one, as in outer.new BorrowMoneyBean();
     * creating it alone from outside does not compile.
     */
    public class BorrowMoneyBean {
        /**
         * employeeId : 1
         * userId : 1
         * approverId : 6
         * departmentId : 1
         * departmentName : 研发部
         * corporateId : 1
         * pic : 3123.jpg
         * workContent : dgfdhdfnddgg
         * reviewedUserIds :
         * copyUserIds :
         * borrtype : 应急借款
         * borrowmoney : 10000
         * borrowday : 2017-01-22
         * backday : 2017-01-22
         */

        private String employeeId;
        private String userId;
        private String approverId;
        private String departmentId;
        private String departmentName;
        private String corporateId;
        private String pic;
        private String workContent;
        /**
         * reviewedUserIds and reviewedUserNames, like copyUserIds and copyUserNames, are
         * independent strings; setting the ids leaves the names untouched, so callers must keep
         * each pair in step.
         */
        private String reviewedUserIds;
        private String reviewedUserNames;
        private String copyUserIds;
        private String copyUserNames;

        public String getReviewedUserIds() {
            return reviewedUserIds;
        }

        public void setReviewedUserIds(String reviewedUserIds) {
            this.reviewedUserIds = reviewedUserIds;
        }

        public String getReviewedUserNames() {
            return reviewedUserNames;
        }

        public void setReviewedUserNames(String reviewedUserNames) {
            this.reviewedUserNames = reviewedUserNames;
        }

        public String getCopyUserNames() {
            return copyUserNames;
        }

        public void setCopyUserNames(String copyUserNames) {
            this.copyUserNames = copyUserNames;
        }

        /**
         * These four fields are declared after the methods above but are ordinary members of the
         * same object. borrowmoney holds the amount as text, so sums and comparisons need parsing
         * first: as strings, "10000" sorts before "9000".
         */
        private String borrtype;
        private String borrowmoney;
        /**
         * borrowday and backday are text as well; nothing checks their format or that backday does
         * not come before borrowday.
         */
        private String borrowday;
        private String backday;

        public String getBorrtype() {
            return borrtype;
        }

        public void setBorrtype(String borrtype) {
            this.borrtype = borrtype;
        }

        public String getBorrowmoney() {
            return borrowmoney;
        }

        public void setBorrowmoney(String borrowmoney) {
            this.borrowmoney = borrowmoney;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getApproverId() {
            return approverId;
        }

        public void setApproverId(String approverId) {
            this.approverId = approverId;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getCorporateId() {
            return corporateId;
        }

        public void setCorporateId(String corporateId) {
            this.corporateId = corporateId;
        }

        /**
         * pic is held as a String, not image data.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCopyUserIds() {
            return copyUserIds;
        }

        public void setCopyUserIds(String copyUserIds) {
            this.copyUserIds = copyUserIds;
        }

        public String getBorrowday() {
            return borrowday;
        }

        public void setBorrowday(String borrowday) {
            this.borrowday = borrowday;
        }

        public String getBackday() {
            return backday;
        }

        public void setBackday(String backday) {
            this.backday = backday;
        }

        /**
         * workContent takes free text of any length and reads null when unset.
         */
        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

    }
}
