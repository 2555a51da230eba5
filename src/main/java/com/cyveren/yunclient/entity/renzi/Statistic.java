/*
 * Holds one statistics or person record. It includes annular rows with a count and a percentage,
 * education and train lists that share EducationBean, and employee, other and personal key/value
 * lists that share PersonalBean. It extends BaseIndexPinyinBean and returns name from getTarget,
 * so whatever that base derives from its target is derived from the name. All fields come from
 * reflection such as Gson, and absent lists stay null.
 */
package com.cyveren.yunclient.entity.renzi;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.util.List;

public class Statistic extends BaseIndexPinyinBean {
    private List<AnnularBean> annular;
    private String department_name;
    /**
     * education and train share EducationBean, so one row type carries both school fields
     * (graduate_school, major_name) and course fields (training_course, training_unit); any field
     * a given row lacks stays null.
     */
    private List<EducationBean> education;
    private String emp_status;
    /**
     * employee, other and personal hold the same key/val pair type, so one renderer can show any
     * of the three.
     */
    private List<PersonalBean> employee;
    private String employee_id;
    private String head;
    private String job_property;
    private String name;
    private List<PersonalBean> other;
    private List<PersonalBean> personal;
    /**
     * post_id is an int and reads 0 when absent.
     */
    private int post_id;
    private String post_name;
    private String status;
    private List<EducationBean> train;

    public List<AnnularBean> getAnnular() {
        return annular;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public List<EducationBean> getEducation() {
        return education;
    }

    public String getEmp_status() {
        return emp_status;
    }

    public List<PersonalBean> getEmployee() {
        return employee;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getHead() {
        return head;
    }

    public String getJob_property() {
        return job_property;
    }

    public String getName() {
        return name;
    }

    public List<PersonalBean> getOther() {
        return other;
    }

    public List<PersonalBean> getPersonal() {
        return personal;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getStatus() {
        return status;
    }

    public List<EducationBean> getTrain() {
        return train;
    }

    /**
     * Overrides the base class's getTarget with name; a null name is passed on as null.
     */
    @Override
    public String getTarget() {
        return name;
    }

    public static class AnnularBean {
        private int count;
        private String name;
        private String nameinfo;
        /**
         * percentage is a float parsed from the JSON number as given; nothing here recomputes it
         * from count.
         */
        private float percentage;

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getNameinfo() {
            return nameinfo;
        }

        public float getPercentage() {
            return percentage;
        }
    }

    public static class EducationBean {
        private String at_time;
        private String education;
        private String end_time;
        private String graduate_school;
        private String graduate_time;
        private String major_name;
        private String start_time;
        private String status;
        private String training_course;
        private String training_instructors;
        private String training_unit;

        public String getAt_time() {
            return at_time;
        }

        public String getEducation() {
            return education;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGraduate_school() {
            return graduate_school;
        }

        public String getGraduate_time() {
            return graduate_time;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTraining_course() {
            return training_course;
        }

        public String getTraining_instructors() {
            return training_instructors;
        }

        public String getTraining_unit() {
            return training_unit;
        }
    }

    /**
     * Plain key/val pair of strings; both may be null when their keys are missing.
     */
    public static class PersonalBean {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }
}
