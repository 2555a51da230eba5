/*
 * Wraps one contract record with a response message and code: the outer object carries msg, code
 * and a ContractBean, and the nested class holds the contract's type, states, parties, times,
 * keyword settings and file addresses. Everything is stored exactly as set and returned unchanged,
 * with no parsing of states, times or addresses. An unset contract reads null, so code that reads
 * getContract must check for that before using any field of it.
 */
package com.cyveren.yunclient.entity.renzi;

public class AgreementContent {

    /**
     * msg : SUCCESS
     * code : 0
     */

    private String msg;
    /**
     * code is text rather than a number, so checks against it must use equals; a code that was
     * never set reads null, not an empty string.
     */
    private String code;
    /**
     * getContract returns this same instance, so edits made through it are visible to every reader
     * of this object.
     */
    private ContractBean contract;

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

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    /**
     * Static nested class, so a ContractBean can be built on its own and attached later through
     * setContract.
     */
    public static class ContractBean {
        /**
         * contract_type : PECT
         * start_time : 1506009600
         * sign_state : UNSIGN
         * sign_method : SERIES
         * id : 30
         * contract_state : DRAFTING
         * sign1_keyword :
         * keyword1_strategy : 1
         * party2_name :
         * party1_sign_time : 1516174477
         * party2_sign_time : 1517546081
         * create_time : 1513099160
         * end_time : 1508601600
         * typeName : 日常考勤
         * entry_time : 1516286792
         */

        private String contract_desc;
        /**
         * contract_type, sign_state, sign_method and contract_state are free strings with no enum
         * behind them; any value, including one not listed above, is kept as set.
         */
        private String contract_type;
        /**
         * Time fields are long and are not converted here; one never set reads 0, which a reader
         * must handle before treating it as a real time.
         */
        private long start_time;
        private String sign_state;
        private String sign_method;
        /**
         * Phone, name and URL fields for both parties take any text; nothing checks their format,
         * and each reads null when unset.
         */
        private String party1_phone;
        private String party2_phone;
        private String download_url;
        /**
         * id is an int, so an unset id reads 0 and cannot be told apart from a record whose id
         * really is 0.
         */
        private int id;
        /**
         * The accessors keep this spelling, getLeval_file_url and setLeval_file_url, so renaming
         * the field means renaming both.
         */
        private String leval_file_url;
        private String party1_name;
        private String contract_state;
        private String sign1_keyword;
        /**
         * keyword1_strategy has no range check; any int set, negative included, is returned
         * unchanged, and it is stored apart from sign1_keyword.
         */
        private int keyword1_strategy;
        private String party2_name;
        private long party1_sign_time;
        private long party2_sign_time;
        private long create_time;
        private String doc_title;
        private long end_time;
        private String typeName;
        private String viewpdf_url;
        private long entry_time;

        /**
         * Accessors keep the underscored field names and appear in a different order from the
         * fields; each pair reads or writes only its own field.
         */
        public long getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(long entry_time) {
            this.entry_time = entry_time;
        }

        /**
         * viewpdf_url and download_url are separate fields; setting one leaves the other as it
         * was.
         */
        public String getViewpdf_url() {
            return viewpdf_url;
        }

        public void setViewpdf_url(String viewpdf_url) {
            this.viewpdf_url = viewpdf_url;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getDoc_title() {
            return doc_title;
        }

        public void setDoc_title(String doc_title) {
            this.doc_title = doc_title;
        }

        /**
         * party1_sign_time and party2_sign_time are held separately, so nothing here requires one
         * to follow the other.
         */
        public long getParty2_sign_time() {
            return party2_sign_time;
        }

        public void setParty2_sign_time(long party2_sign_time) {
            this.party2_sign_time = party2_sign_time;
        }

        public String getParty2_name() {
            return party2_name;
        }

        public void setParty2_name(String party2_name) {
            this.party2_name = party2_name;
        }

        /**
         * end_time is never compared with start_time here, so any pair of values is accepted.
         */
        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public long getParty1_sign_time() {
            return party1_sign_time;
        }

        public void setParty1_sign_time(long party1_sign_time) {
            this.party1_sign_time = party1_sign_time;
        }

        public String getContract_desc() {
            return contract_desc;
        }

        public void setContract_desc(String contract_desc) {
            this.contract_desc = contract_desc;
        }

        public String getContract_type() {
            return contract_type;
        }

        public void setContract_type(String contract_type) {
            this.contract_type = contract_type;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getSign_state() {
            return sign_state;
        }

        public void setSign_state(String sign_state) {
            this.sign_state = sign_state;
        }

        public String getSign_method() {
            return sign_method;
        }

        public void setSign_method(String sign_method) {
            this.sign_method = sign_method;
        }

        public String getParty1_phone() {
            return party1_phone;
        }

        public void setParty1_phone(String party1_phone) {
            this.party1_phone = party1_phone;
        }

        public String getParty2_phone() {
            return party2_phone;
        }

        public void setParty2_phone(String party2_phone) {
            this.party2_phone = party2_phone;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLeval_file_url() {
            return leval_file_url;
        }

        public void setLeval_file_url(String leval_file_url) {
            this.leval_file_url = leval_file_url;
        }

        public String getParty1_name() {
            return party1_name;
        }

        public void setParty1_name(String party1_name) {
            this.party1_name = party1_name;
        }

        public String getContract_state() {
            return contract_state;
        }

        public void setContract_state(String contract_state) {
            this.contract_state = contract_state;
        }

        public String getSign1_keyword() {
            return sign1_keyword;
        }

        public void setSign1_keyword(String sign1_keyword) {
            this.sign1_keyword = sign1_keyword;
        }

        public int getKeyword1_strategy() {
            return keyword1_strategy;
        }

        public void setKeyword1_strategy(int keyword1_strategy) {
            this.keyword1_strategy = keyword1_strategy;
        }
    }
}
