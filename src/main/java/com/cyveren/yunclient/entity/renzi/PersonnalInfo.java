/*
 * Holds one record made of three status strings (head, msg, code), one DataBean with a person's
 * personal, job, education, payroll and document-image values, and seven lists of field
 * descriptors. Each descriptor list has its own class, but every one of those classes has the same
 * five members. Nothing here computes or validates: every member is a private field with a plain
 * getter and setter, so the object is filled through setters and then read back. Unset String and
 * List members read null and unset int and double members read 0, so a reader cannot tell a real
 * zero from a value that was never set.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class PersonnalInfo {

    /**
     * head, msg and code are Strings, so checks on them need equals rather than ==, because two
     * equal strings built at run time are usually distinct objects.
     */
    private String head;
    private String msg;
    /**
     * code is text, not a number. Comparing it with an int needs Integer.parseInt first, which
     * throws NumberFormatException both on non-numeric text and on null.
     */
    private String code;
    /**
     * A single nested object that stays null until setData is called, so a chain such as
     * getData().getName() throws NullPointerException on a record without data.
     */
    private DataBean data;
    /**
     * Each of the seven lists holds its own bean type even though the types have the same members.
     * The compiler therefore rejects a List<Field0Bean> passed to setField1, and code that treats
     * them alike has to be written once per type.
     */
    private List<Field1Bean> field1;
    private List<Field0Bean> field0;
    private List<Field7Bean> field7;
    private List<Field6Bean> field6;
    private List<Field3Bean> field3;
    private List<Field2Bean> field2;
    private List<Field4Bean> field4;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the live DataBean rather than a copy, so calling its setters edits this record in
     * place.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object's field1. Every list getter in this class behaves the same way.
     */
    public List<Field1Bean> getField1() {
        return field1;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null makes getField1 return null again.
     */
    public void setField1(List<Field1Bean> field1) {
        this.field1 = field1;
    }

    public List<Field0Bean> getField0() {
        return field0;
    }

    public void setField0(List<Field0Bean> field0) {
        this.field0 = field0;
    }

    public List<Field7Bean> getField7() {
        return field7;
    }

    public void setField7(List<Field7Bean> field7) {
        this.field7 = field7;
    }

    public List<Field6Bean> getField6() {
        return field6;
    }

    public void setField6(List<Field6Bean> field6) {
        this.field6 = field6;
    }

    public List<Field3Bean> getField3() {
        return field3;
    }

    public void setField3(List<Field3Bean> field3) {
        this.field3 = field3;
    }

    public List<Field2Bean> getField2() {
        return field2;
    }

    public void setField2(List<Field2Bean> field2) {
        this.field2 = field2;
    }

    public List<Field4Bean> getField4() {
        return field4;
    }

    public void setField4(List<Field4Bean> field4) {
        this.field4 = field4;
    }

    /**
     * A flat set of one person's values. Most members are Strings, including birthday, entry_time,
     * joinwork_time, graduation_time and age, so no format is enforced, and sorting or arithmetic
     * on them needs parsing by the caller. Only social_security_base and house_fund_base are
     * double, and only department_id, post_grade_id and post_id are int.
     */
    public static class DataBean {

        private String personal_photo;
        /**
         * A double holds the nearest binary fraction, so adding 0.1 and 0.2 yields
         * 0.30000000000000004. Display code that needs exact cents has to round any total built
         * from these bases.
         */
        private double social_security_base;
        /**
         * Same double behaviour as social_security_base. An unset value reads 0.0, which cannot be
         * told apart from a real base of zero.
         */
        private double house_fund_base;
        /**
         * The picture, photo and identity illumination members are plain Strings; this class does
         * not load, check or decode what they hold.
         */
        private String leave_pic;
        private String academic_degree_pic;
        private String joinwork_time;
        private String nation;
        private String emp_status;
        private String education_degree;
        private String political_status;
        private String post_name;
        private String domicile_place;
        private String education_pic;
        private String sex;
        private String mobile;
        /**
         * age is a String that is neither computed from birthday nor checked against it, so the
         * two can disagree. Integer.parseInt is needed before any numeric comparison, for example
         * to test whether "30" is at least 18.
         */
        private String age;
        private String graduation_school;
        private String status;
        private String major;
        private String corporate_name;
        /**
         * Kept as a String, which preserves leading zeros and any non-digit characters that an int
         * or long would drop or reject.
         */
        private String id_no;
        private String grade_name;
        private String graduation_time;
        private String name;
        private String birthday;
        /**
         * As a String it also keeps digit runs longer than the 19 digits a long can hold, and
         * keeps leading zeros such as "0012".
         */
        private String salary_card_num;
        private String employee_no;
        private String identity_frontal_illumination;
        private String marital_status;
        private String identity_reverse_illumination;
        private String entry_time;
        private String salary_card_bank;
        private String house_fund_no;
        private String social_security_no;
        /**
         * An unset int reads 0, so a record whose department was never filled reports department
         * 0, and a lookup keyed on this id cannot tell that from a real id 0.
         */
        private int department_id;
        private String department_name;
        /**
         * Stored beside grade_name with no link between them. Setting one never updates the other,
         * so both have to be set together to stay consistent.
         */
        private int post_grade_id;
        private String emergency_contact;
        private String emergency_contact_phone;
        private String email;
        private String job_property;
        private String home_address;
        /**
         * post_id and post_name are independent in the same way as department_id and
         * department_name, and an unset post_id reads 0.
         */
        private int post_id;

        public String getPersonal_photo() {
            return personal_photo;
        }

        public void setPersonal_photo(String personal_photo) {
            this.personal_photo = personal_photo;
        }

        public double getSocial_security_base() {
            return social_security_base;
        }

        public void setSocial_security_base(double social_security_base) {
            this.social_security_base = social_security_base;
        }

        public double getHouse_fund_base() {
            return house_fund_base;
        }

        public void setHouse_fund_base(double house_fund_base) {
            this.house_fund_base = house_fund_base;
        }

        public String getLeave_pic() {
            return leave_pic;
        }

        public void setLeave_pic(String leave_pic) {
            this.leave_pic = leave_pic;
        }

        public String getAcademic_degree_pic() {
            return academic_degree_pic;
        }

        public void setAcademic_degree_pic(String academic_degree_pic) {
            this.academic_degree_pic = academic_degree_pic;
        }

        public String getIdentity_frontal_illumination() {
            return identity_frontal_illumination;
        }

        public void setIdentity_frontal_illumination(String identity_frontal_illumination) {
            this.identity_frontal_illumination = identity_frontal_illumination;
        }

        public String getEmployee_no() {
            return employee_no;
        }

        public void setEmployee_no(String employee_no) {
            this.employee_no = employee_no;
        }

        public String getSalary_card_num() {
            return salary_card_num;
        }

        public void setSalary_card_num(String salary_card_num) {
            this.salary_card_num = salary_card_num;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getJoinwork_time() {
            return joinwork_time;
        }

        public void setJoinwork_time(String joinwork_time) {
            this.joinwork_time = joinwork_time;
        }

        public String getEmp_status() {
            return emp_status;
        }

        public void setEmp_status(String emp_status) {
            this.emp_status = emp_status;
        }

        public String getEducation_degree() {
            return education_degree;
        }

        public void setEducation_degree(String education_degree) {
            this.education_degree = education_degree;
        }

        public String getPolitical_status() {
            return political_status;
        }

        public void setPolitical_status(String political_status) {
            this.political_status = political_status;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public String getDomicile_place() {
            return domicile_place;
        }

        public void setDomicile_place(String domicile_place) {
            this.domicile_place = domicile_place;
        }

        public String getEducation_pic() {
            return education_pic;
        }

        public void setEducation_pic(String education_pic) {
            this.education_pic = education_pic;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGraduation_school() {
            return graduation_school;
        }

        public void setGraduation_school(String graduation_school) {
            this.graduation_school = graduation_school;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public void setCorporate_name(String corporate_name) {
            this.corporate_name = corporate_name;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGraduation_time() {
            return graduation_time;
        }

        public void setGraduation_time(String graduation_time) {
            this.graduation_time = graduation_time;
        }

        public String getIdentity_reverse_illumination() {
            return identity_reverse_illumination;
        }

        public void setIdentity_reverse_illumination(String identity_reverse_illumination) {
            this.identity_reverse_illumination = identity_reverse_illumination;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getSalary_card_bank() {
            return salary_card_bank;
        }

        public void setSalary_card_bank(String salary_card_bank) {
            this.salary_card_bank = salary_card_bank;
        }

        public String getHouse_fund_no() {
            return house_fund_no;
        }

        public void setHouse_fund_no(String house_fund_no) {
            this.house_fund_no = house_fund_no;
        }

        public String getSocial_security_no() {
            return social_security_no;
        }

        public void setSocial_security_no(String social_security_no) {
            this.social_security_no = social_security_no;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public int getPost_grade_id() {
            return post_grade_id;
        }

        public void setPost_grade_id(int post_grade_id) {
            this.post_grade_id = post_grade_id;
        }

        public String getEmergency_contact() {
            return emergency_contact;
        }

        public void setEmergency_contact(String emergency_contact) {
            this.emergency_contact = emergency_contact;
        }

        public String getEmergency_contact_phone() {
            return emergency_contact_phone;
        }

        public void setEmergency_contact_phone(String emergency_contact_phone) {
            this.emergency_contact_phone = emergency_contact_phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getJob_property() {
            return job_property;
        }

        public void setJob_property(String job_property) {
            this.job_property = job_property;
        }

        public String getHome_address() {
            return home_address;
        }

        public void setHome_address(String home_address) {
            this.home_address = home_address;
        }

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }
    }

    /**
     * Describes one field through two Strings (name and fieldName) and three ints (updateType,
     * type and mustType). The class attaches no meaning to the int codes; they are only stored and
     * returned.
     */
    public static class Field1Bean {

        /**
         * The three int codes default to 0, so a descriptor built without calling their setters
         * carries 0 for each.
         */
        private int updateType;
        private String name;
        /**
         * name and fieldName are separate Strings with no link between them, and nothing here
         * checks that fieldName matches any member of DataBean.
         */
        private String fieldName;
        private int type;
        private int mustType;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMustType() {
            return mustType;
        }

        public void setMustType(int mustType) {
            this.mustType = mustType;
        }
    }

    /**
     * Has the same five members and accessors as Field1Bean but is a separate class, so the two
     * cannot be mixed in one typed list. A change to the member set has to be repeated in all
     * seven descriptor classes.
     */
    public static class Field0Bean {

        private int updateType;
        private String name;
        private String fieldName;
        private int type;
        private int mustType;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMustType() {
            return mustType;
        }

        public void setMustType(int mustType) {
            this.mustType = mustType;
        }
    }

    /**
     * Repeats the Field1Bean shape for the field7 list. It shares no base class or interface with
     * the other descriptor classes, so no single typed method can accept all seven.
     */
    public static class Field7Bean {

        private int updateType;
        private String name;
        private String fieldName;
        private int type;
        private int mustType;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMustType() {
            return mustType;
        }

        public void setMustType(int mustType) {
            this.mustType = mustType;
        }
    }

    /**
     * equals and hashCode are not overridden, so List.contains and List.remove match Field6Bean
     * items by identity. Two descriptors with identical values still count as different.
     */
    public static class Field6Bean {

        private int updateType;
        private String name;
        private String fieldName;
        private int type;
        private int mustType;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMustType() {
            return mustType;
        }

        public void setMustType(int mustType) {
            this.mustType = mustType;
        }
    }

    /**
     * Only the implicit no-argument constructor exists, so an instance starts with null Strings
     * and zero ints until each setter is called. All members stay mutable afterwards.
     */
    public static class Field3Bean {

        private int updateType;
        private String name;
        private String fieldName;
        private int type;
        private int mustType;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMustType() {
            return mustType;
        }

        public void setMustType(int mustType) {
            this.mustType = mustType;
        }
    }

    /**
     * Implements no interface, including Serializable, so writing it with ObjectOutputStream
     * throws NotSerializableException.
     */
    public static class Field2Bean {

        private int updateType;
        private String name;
        private String fieldName;
        private int type;
        private int mustType;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMustType() {
            return mustType;
        }

        public void setMustType(int mustType) {
            this.mustType = mustType;
        }
    }

    /**
     * toString is not overridden, so logging an instance prints the class name and a hash code
     * rather than name or fieldName.
     */
    public static class Field4Bean {

        private int updateType;
        private String name;
        private String fieldName;
        private int type;
        private int mustType;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMustType() {
            return mustType;
        }

        public void setMustType(int mustType) {
            this.mustType = mustType;
        }
    }
}
