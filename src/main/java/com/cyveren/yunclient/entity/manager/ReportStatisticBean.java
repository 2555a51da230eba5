/*
 * Models a report statistics response made of a text message and code, a summary of employee
 * totals, a smaller two-value summary, a list of named groups holding share entries, and a list of
 * named counts with two scale values. The outer class and its four nested static types are plain
 * holders. Their accessors store and return references exactly as given, without checks. Because
 * the nested types are static, each can be created on its own, with no outer ReportStatisticBean
 * instance.
 */
package com.cyveren.yunclient.entity.manager;

import java.util.List;

public class ReportStatisticBean {

    /**
     * msg and code are both text, and nothing here interprets the code value.
     */
    private String msg;
    private String code;

    /**
     * These stay null until set, since no defaults are created, so readers of nested beans must
     * handle null.
     */
    private EmpDataBean empData;

    private EmpDataFirstBean empDataFirst;
    /**
     * getData and setData share this reference directly; the list is neither copied nor wrapped,
     * so a change made through either side shows in the other.
     */
    private List<DataBean> data;
    private List<EmpDataSecondBean> empDataSecond;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public EmpDataBean getEmpData() {
        return empData;
    }

    public void setEmpData(EmpDataBean empData) {
        this.empData = empData;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public EmpDataFirstBean getEmpDataFirst() {
        return empDataFirst;
    }

    public void setEmpDataFirst(EmpDataFirstBean empDataFirst) {
        this.empDataFirst = empDataFirst;
    }

    public List<EmpDataSecondBean> getEmpDataSecond() {
        return empDataSecond;
    }

    public void setEmpDataSecond(List<EmpDataSecondBean> empDataSecond) {
        this.empDataSecond = empDataSecond;
    }

    /**
     * This setter sits apart from its getter and stores the given list itself, null included.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Employee totals by category (overall, entry, contract, become, formal, leave and vacation),
     * each kept as text, so callers parse them before doing arithmetic.
     */
    public static class EmpDataBean {
        private String total;
        private String entryTotal;
        private String contractTotal;
        private String becomeTotal;
        private String formalTotal;
        private String leaveTotal;
        private String vacationTotal;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getVacationTotal() {
            return vacationTotal;
        }

        public void setVacationTotal(String vacationTotal) {
            this.vacationTotal = vacationTotal;
        }

        public String getLeaveTotal() {
            return leaveTotal;
        }

        public void setLeaveTotal(String leaveTotal) {
            this.leaveTotal = leaveTotal;
        }

        public String getFormalTotal() {
            return formalTotal;
        }

        public void setFormalTotal(String formalTotal) {
            this.formalTotal = formalTotal;
        }

        public String getBecomeTotal() {
            return becomeTotal;
        }

        public void setBecomeTotal(String becomeTotal) {
            this.becomeTotal = becomeTotal;
        }

        public String getContractTotal() {
            return contractTotal;
        }

        public void setContractTotal(String contractTotal) {
            this.contractTotal = contractTotal;
        }

        public String getEntryTotal() {
            return entryTotal;
        }

        public void setEntryTotal(String entryTotal) {
            this.entryTotal = entryTotal;
        }
    }

    /**
     * Holds only a formal total and an overall total, a smaller set than EmpDataBean, both as
     * text.
     */
    public static class EmpDataFirstBean {
        private String formalTotal;
        private String total;

        public String getFormalTotal() {
            return formalTotal;
        }

        public void setFormalTotal(String formalTotal) {
            this.formalTotal = formalTotal;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * A named group with a list of annular entries; the list is null until setAnnular is called.
     */
    public static class DataBean {
        private String name;
        private List<AnnularBean> annular;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AnnularBean> getAnnular() {
            return annular;
        }

        public void setAnnular(List<AnnularBean> annular) {
            this.annular = annular;
        }

        /**
         * One entry, with name and nameinfo as text and count and percentage as floats.
         */
        public static class AnnularBean {

            private String name;
            /**
             * Unlike the String counts elsewhere in this file, count and percentage are primitive
             * floats, so an unset value reads as 0.0f rather than null.
             */
            private float count;
            private String nameinfo;
            private float percentage;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public float getCount() {
                return count;
            }

            public void setCount(float count) {
                this.count = count;
            }

            public String getNameinfo() {
                return nameinfo;
            }

            public void setNameinfo(String nameinfo) {
                this.nameinfo = nameinfo;
            }

            public float getPercentage() {
                return percentage;
            }

            public void setPercentage(float percentage) {
                this.percentage = percentage;
            }
        }
    }

    /**
     * A named count with sameScale and ringScale values, all kept as text, so a caller must parse
     * them before any numeric comparison.
     */
    public static class EmpDataSecondBean {

        private String name;
        private String count;
        private String sameScale;
        private String ringScale;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSameScale() {
            return sameScale;
        }

        public void setSameScale(String sameScale) {
            this.sameScale = sameScale;
        }

        public String getRingScale() {
            return ringScale;
        }

        public void setRingScale(String ringScale) {
            this.ringScale = ringScale;
        }
    }
}
