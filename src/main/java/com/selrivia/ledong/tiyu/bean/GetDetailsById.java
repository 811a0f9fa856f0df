/*
 * Holds one detail record as a tree of plain beans. The top object carries a boolean result, an
 * int code and one DataBean. DataBean holds a single UserEventBean, a list of BaseUserEventBean
 * rows and two lists of Step1FileBean entries. No accessor computes, checks or copies anything:
 * each getter returns the field as stored and each setter overwrites it. A tree is therefore built
 * empty through the implicit no-argument constructors and filled by setter calls, in any order.
 * All five classes implement Serializable, so a whole tree can go through Java serialization as
 * long as the runtime values in its Object fields and lists are serializable too.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM computes one from each
 * class's members. Adding, removing or retyping a field changes that value, and bytes written
 * before the change then fail to read back with an InvalidClassException.
 */
public class GetDetailsById implements Serializable {

    /**
     * Defaults to false, and code to 0, until their setters run. A freshly built instance
     * therefore cannot be told apart from one whose setters were given false and 0.
     */
    private boolean result;
    /**
     * This int code is a separate field from the String code inside UserEventBean. The nested
     * class is static, so neither accessor sees the other's value.
     */
    private int code;
    /**
     * Stays null until setData is called, so a caller chaining getData().getUser_event() gets a
     * NullPointerException unless it checks this level first.
     */
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean reference that was stored, not a copy, so changes made through it
     * are seen by every other holder of this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, which detaches the whole nested tree; no check or copy is made.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing GetDetailsById and can be
     * created and serialized on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * A single nested record, unlike the three list fields below. All four fields start null,
         * and each is set independently of the others.
         */
        private UserEventBean user_event;
        /**
         * The list fields are declared by interface, so any List implementation can be stored. For
         * Java serialization the concrete list class must itself be serializable, as ArrayList is.
         */
        private List<BaseUserEventBean> base_user_event;
        /**
         * step1_file and step2_file share the element type Step1FileBean, so one piece of code
         * that reads that type can handle either list.
         */
        private List<Step1FileBean> step1_file;
        private List<Step1FileBean> step2_file;

        public UserEventBean getUser_event() {
            return user_event;
        }

        public void setUser_event(UserEventBean user_event) {
            this.user_event = user_event;
        }

        public List<BaseUserEventBean> getBase_user_event() {
            return base_user_event;
        }

        public void setBase_user_event(List<BaseUserEventBean> base_user_event) {
            this.base_user_event = base_user_event;
        }

        /**
         * Returns the stored list itself, or null if none was ever set. Adding or removing
         * elements through the returned list changes this bean's contents directly.
         */
        public List<Step1FileBean> getStep1_file() {
            return step1_file;
        }

        /**
         * Stores the caller's list reference without copying, so later edits the caller makes to
         * that list also show up here.
         */
        public void setStep1_file(List<Step1FileBean> step1_file) {
            this.step1_file = step1_file;
        }

        /**
         * Despite the element type's name, this returns the second list, which is a separate field
         * from step1_file. Setting one never touches the other.
         */
        public List<Step1FileBean> getStep2_file() {
            return step2_file;
        }

        /**
         * Passing the same list object to both setStep1_file and setStep2_file makes the two
         * fields share it, so an edit through either getter changes both.
         */
        public void setStep2_file(List<Step1FileBean> step2_file) {
            this.step2_file = step2_file;
        }

        /**
         * A flat holder of sixty-eight fields with only get and set accessors. Nothing derives one
         * field from another, so fields that look related agree only if the code filling them
         * keeps them in step.
         */
        public static class UserEventBean implements Serializable{

            /**
             * Typed int, while user_id and the county, rural and village ids below are Strings.
             * Comparing this id with any of those needs an explicit conversion on one side.
             */
            private int id;
            private String user_id;
            private String unit_name;
            private String address;
            private String contact_name;
            private String contact_phone;
            /**
             * is_del is text, not a boolean or int, so any test on it compares strings. Put the
             * constant on the left of equals, because is_del is null until set and calling equals
             * on it would throw.
             */
            private String is_del;
            private String project_name;
            private String proposal;
            /**
             * end_status, step1_status and current_status are ints defaulting to 0, so an unset
             * status reads the same as a status explicitly set to 0.
             */
            private int end_status;
            private int event_type_id;
            /**
             * create_time is a String while update_time is an Object, so the two cannot be
             * compared or sorted without first converting both to a common type.
             */
            private String create_time;
            /**
             * Typed Object, like ok_time, show_end_time, start_time, end_time and several fields
             * further down. Any value can be stored, so readers must test with instanceof or cast,
             * and a wrong cast fails with ClassCastException in the reader, not in the setter.
             */
            private Object update_time;
            private int step1_status;
            /**
             * A plain int with no bounds; the setter accepts negative numbers as readily as
             * positive ones.
             */
            private int vote_num;
            private Object ok_time;
            private Object show_end_time;
            private String mechanism;
            private String skill;
            private String legal_person;
            private Object start_time;
            private Object end_time;
            private String level;
            private String job_name;
            private String language_name;
            private String language_degree;
            private String current_address;
            private String history_level;
            private String unit_introduce;
            private String project_introduce;
            private String type_name;
            /**
             * This String code is distinct from the outer class's int code. getCode returns a
             * String here and an int on GetDetailsById, so code moving between the two levels must
             * not assume one type.
             */
            private String code;
            private String apply_address;
            private String subsidy_file_url;
            /**
             * step1_status_details and end_status_details are separate ints from step1_status and
             * end_status. No setter updates one from another, so each pair can hold different
             * numbers.
             */
            private int step1_status_details;
            private int end_status_details;
            private Object office_address;
            private String id_number;
            private Object id_number_img;
            private Object phone;
            /**
             * Stored exactly as given; nothing computes it from user_date or any other field, so
             * the two can disagree.
             */
            private int age;
            private String sex;
            private String nation;
            private String user_img;
            private String user_date;
            /**
             * county_id, rural_id and village_id pair with county_name, rural_name and
             * village_name only by naming. Each is set on its own, so an id and its name can be
             * out of step.
             */
            private String county_id;
            private String rural_id;
            private String village_id;
            private Object venue_name;
            private Object scale;
            private Object invest;
            private Object match_introduce;
            private Object certificate_img;
            private String user_name;
            private Object coach_name;
            private Object file1;
            private Object file2;
            private Object unit_address;
            /**
             * user_num and step_num are plain ints with no range check. step_num here is also
             * independent of step_num on each Step1FileBean, and nothing checks that they match.
             */
            private int user_num;
            private int step_num;
            private String county_name;
            private String rural_name;
            private String village_name;
            /**
             * Any int passes through this setter; no set of allowed values is enforced here.
             */
            private int step2_button_status;
            /**
             * step1_status_name, end_status_name and current_status_name are text kept beside the
             * int statuses. Setting an int status leaves its name untouched, so the pair agree
             * only if both setters are called.
             */
            private String step1_status_name;
            private String end_status_name;
            private int current_status;
            private String current_status_name;

            /**
             * Every accessor in this class is a direct field read or write with no side effects,
             * so calling them repeatedly or in any order gives the same state.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContact_name() {
                return contact_name;
            }

            public void setContact_name(String contact_name) {
                this.contact_name = contact_name;
            }

            public String getContact_phone() {
                return contact_phone;
            }

            public void setContact_phone(String contact_phone) {
                this.contact_phone = contact_phone;
            }

            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getProposal() {
                return proposal;
            }

            public void setProposal(String proposal) {
                this.proposal = proposal;
            }

            public int getEnd_status() {
                return end_status;
            }

            public void setEnd_status(int end_status) {
                this.end_status = end_status;
            }

            public int getEvent_type_id() {
                return event_type_id;
            }

            public void setEvent_type_id(int event_type_id) {
                this.event_type_id = event_type_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * Returns whatever object was stored, or null. The declared type tells callers nothing
             * about the runtime class.
             */
            public Object getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(Object update_time) {
                this.update_time = update_time;
            }

            public int getStep1_status() {
                return step1_status;
            }

            public void setStep1_status(int step1_status) {
                this.step1_status = step1_status;
            }

            public int getVote_num() {
                return vote_num;
            }

            public void setVote_num(int vote_num) {
                this.vote_num = vote_num;
            }

            public Object getOk_time() {
                return ok_time;
            }

            public void setOk_time(Object ok_time) {
                this.ok_time = ok_time;
            }

            public Object getShow_end_time() {
                return show_end_time;
            }

            public void setShow_end_time(Object show_end_time) {
                this.show_end_time = show_end_time;
            }

            public String getMechanism() {
                return mechanism;
            }

            public void setMechanism(String mechanism) {
                this.mechanism = mechanism;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public String getLegal_person() {
                return legal_person;
            }

            public void setLegal_person(String legal_person) {
                this.legal_person = legal_person;
            }

            public Object getStart_time() {
                return start_time;
            }

            public void setStart_time(Object start_time) {
                this.start_time = start_time;
            }

            public Object getEnd_time() {
                return end_time;
            }

            public void setEnd_time(Object end_time) {
                this.end_time = end_time;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getLanguage_name() {
                return language_name;
            }

            public void setLanguage_name(String language_name) {
                this.language_name = language_name;
            }

            public String getLanguage_degree() {
                return language_degree;
            }

            public void setLanguage_degree(String language_degree) {
                this.language_degree = language_degree;
            }

            public String getCurrent_address() {
                return current_address;
            }

            public void setCurrent_address(String current_address) {
                this.current_address = current_address;
            }

            public String getHistory_level() {
                return history_level;
            }

            public void setHistory_level(String history_level) {
                this.history_level = history_level;
            }

            public String getUnit_introduce() {
                return unit_introduce;
            }

            public void setUnit_introduce(String unit_introduce) {
                this.unit_introduce = unit_introduce;
            }

            public String getProject_introduce() {
                return project_introduce;
            }

            public void setProject_introduce(String project_introduce) {
                this.project_introduce = project_introduce;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getApply_address() {
                return apply_address;
            }

            public void setApply_address(String apply_address) {
                this.apply_address = apply_address;
            }

            public String getSubsidy_file_url() {
                return subsidy_file_url;
            }

            public void setSubsidy_file_url(String subsidy_file_url) {
                this.subsidy_file_url = subsidy_file_url;
            }

            public int getStep1_status_details() {
                return step1_status_details;
            }

            public void setStep1_status_details(int step1_status_details) {
                this.step1_status_details = step1_status_details;
            }

            public int getEnd_status_details() {
                return end_status_details;
            }

            public void setEnd_status_details(int end_status_details) {
                this.end_status_details = end_status_details;
            }

            public Object getOffice_address() {
                return office_address;
            }

            public void setOffice_address(Object office_address) {
                this.office_address = office_address;
            }

            public String getId_number() {
                return id_number;
            }

            public void setId_number(String id_number) {
                this.id_number = id_number;
            }

            public Object getId_number_img() {
                return id_number_img;
            }

            public void setId_number_img(Object id_number_img) {
                this.id_number_img = id_number_img;
            }

            /**
             * phone is an Object while contact_phone is a String, so the two phone fields need
             * different handling when read.
             */
            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public String getUser_date() {
                return user_date;
            }

            public void setUser_date(String user_date) {
                this.user_date = user_date;
            }

            public String getCounty_id() {
                return county_id;
            }

            public void setCounty_id(String county_id) {
                this.county_id = county_id;
            }

            public String getRural_id() {
                return rural_id;
            }

            public void setRural_id(String rural_id) {
                this.rural_id = rural_id;
            }

            public String getVillage_id() {
                return village_id;
            }

            public void setVillage_id(String village_id) {
                this.village_id = village_id;
            }

            public Object getVenue_name() {
                return venue_name;
            }

            public void setVenue_name(Object venue_name) {
                this.venue_name = venue_name;
            }

            public Object getScale() {
                return scale;
            }

            public void setScale(Object scale) {
                this.scale = scale;
            }

            public Object getInvest() {
                return invest;
            }

            public void setInvest(Object invest) {
                this.invest = invest;
            }

            public Object getMatch_introduce() {
                return match_introduce;
            }

            public void setMatch_introduce(Object match_introduce) {
                this.match_introduce = match_introduce;
            }

            public Object getCertificate_img() {
                return certificate_img;
            }

            public void setCertificate_img(Object certificate_img) {
                this.certificate_img = certificate_img;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public Object getCoach_name() {
                return coach_name;
            }

            public void setCoach_name(Object coach_name) {
                this.coach_name = coach_name;
            }

            /**
             * file1 and file2 are untyped Objects, unlike the typed step1_file and step2_file
             * lists on DataBean. A caller cannot iterate them without first checking the runtime
             * type.
             */
            public Object getFile1() {
                return file1;
            }

            public void setFile1(Object file1) {
                this.file1 = file1;
            }

            public Object getFile2() {
                return file2;
            }

            public void setFile2(Object file2) {
                this.file2 = file2;
            }

            public Object getUnit_address() {
                return unit_address;
            }

            public void setUnit_address(Object unit_address) {
                this.unit_address = unit_address;
            }

            /**
             * A default of 0 is indistinguishable from an explicit 0, so a caller cannot use this
             * value to tell whether the field was ever filled.
             */
            public int getUser_num() {
                return user_num;
            }

            public void setUser_num(int user_num) {
                this.user_num = user_num;
            }

            public int getStep_num() {
                return step_num;
            }

            public void setStep_num(int step_num) {
                this.step_num = step_num;
            }

            public String getCounty_name() {
                return county_name;
            }

            public void setCounty_name(String county_name) {
                this.county_name = county_name;
            }

            public String getRural_name() {
                return rural_name;
            }

            public void setRural_name(String rural_name) {
                this.rural_name = rural_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public void setVillage_name(String village_name) {
                this.village_name = village_name;
            }

            public int getStep2_button_status() {
                return step2_button_status;
            }

            public void setStep2_button_status(int step2_button_status) {
                this.step2_button_status = step2_button_status;
            }

            public String getStep1_status_name() {
                return step1_status_name;
            }

            public void setStep1_status_name(String step1_status_name) {
                this.step1_status_name = step1_status_name;
            }

            public String getEnd_status_name() {
                return end_status_name;
            }

            public void setEnd_status_name(String end_status_name) {
                this.end_status_name = end_status_name;
            }

            public int getCurrent_status() {
                return current_status;
            }

            public void setCurrent_status(int current_status) {
                this.current_status = current_status;
            }

            public String getCurrent_status_name() {
                return current_status_name;
            }

            public void setCurrent_status_name(String current_status_name) {
                this.current_status_name = current_status_name;
            }
        }

        /**
         * One row of name, field, type and value, all Strings except the int id. value is kept as
         * text whatever type holds, so callers must interpret it themselves.
         */
        public static class BaseUserEventBean implements Serializable{

            private int id;
            private String name;
            private String field;
            private String type;
            /**
             * Stays null until set, so any conversion a caller bases on type must handle null
             * first.
             */
            private String value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getField() {
                return field;
            }

            public void setField(String field) {
                this.field = field;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Element type for both step file lists in DataBean. It carries two URL strings, url and
         * user_url, which are set independently and never checked against each other.
         */
        public static class Step1FileBean implements Serializable{

            private int event_type_file_id;
            private String name;
            private int step_num;
            private String user_url;
            /**
             * is_download and is_must are ints rather than booleans. Any truth test on them
             * depends on the values chosen by whoever sets them, and 0 is the default when unset.
             */
            private int is_download;
            private int is_must;
            /**
             * user_event_file_id is distinct from event_type_file_id. Both default to 0, so 0
             * cannot separate a real id from one that was never set.
             */
            private int user_event_file_id;
            private String url;

            /**
             * The accessors here follow a different order from the fields. Order affects neither
             * behaviour nor Java serialization, which matches fields by name.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getIs_download() {
                return is_download;
            }

            public void setIs_download(int is_download) {
                this.is_download = is_download;
            }

            public int getIs_must() {
                return is_must;
            }

            public void setIs_must(int is_must) {
                this.is_must = is_must;
            }

            public int getEvent_type_file_id() {
                return event_type_file_id;
            }

            public void setEvent_type_file_id(int event_type_file_id) {
                this.event_type_file_id = event_type_file_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStep_num() {
                return step_num;
            }

            public void setStep_num(int step_num) {
                this.step_num = step_num;
            }

            public String getUser_url() {
                return user_url;
            }

            public void setUser_url(String user_url) {
                this.user_url = user_url;
            }

            public int getUser_event_file_id() {
                return user_event_file_id;
            }

            public void setUser_event_file_id(int user_event_file_id) {
                this.user_event_file_id = user_event_file_id;
            }
        }
    }
}
