/*
 * Holds one landlord record as a plain mutable bean. Each private field is read through its getter
 * and replaced through its setter, with no checks, defaults or derived values in between. Scalar
 * values sit beside paired collections, where a List<String> such as agreement_urls or
 * title_certificate travels next to a List<FileBean> such as agreement_files or
 * title_certificate_files; the class never links or syncs the two lists of a pair. No state is
 * shared between instances and no call order is required, so a new bean reports null, 0 and false
 * until its setters run, and toString turns most fields into one debug string.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts at its type default:
 * references null, int and double zero, boolean false.
 */
public class LandlordBean {

    /**
     * A primitive boolean cannot be null, so a flag that was never set and one set to false both
     * read back as false.
     */
    private boolean additional;
    private String additional_memo;
    /**
     * Stored apart from agreement_urls; setting one list leaves the other untouched, so a caller
     * that needs both to describe the same documents must set both.
     */
    private List<FileBean> agreement_files;
    private List<String> agreement_urls;
    private String bank_account;
    private String bank_account_name;
    private String create_by;
    /**
     * Kept as text and never parsed, so it holds whatever format the caller supplies, and any
     * ordering by this value is a text ordering unless the caller parses it first.
     */
    private String create_time;
    /**
     * A general file list that sits next to the per-document file lists below; this class does not
     * merge them or keep them in step.
     */
    private List<FileBean> files;
    /**
     * An int, so 0 is returned both for a real id of 0 and for a bean whose id was never set, and
     * values above 2147483647 cannot be held.
     */
    private int id;
    private String id_number_back_url;
    private String id_number_front_url;
    private boolean identical;
    private boolean identical_user;
    /**
     * The field name itself starts with is_, which is why its accessor reads
     * isIs_exclusive_agreement.
     */
    private boolean is_exclusive_agreement;
    private boolean is_rent_divided;
    private String landlord_type;
    private String landlord_identity;
    /**
     * Plain strings paired with lease_contract_files; the two lists are set and read
     * independently.
     */
    private List<String> lease_contract;
    private List<FileBean> lease_contract_files;
    private String legal_person;
    private String legal_person_phone;
    private String license_url;
    private String memo;
    private String name;
    private String owner_id_number_back_url;
    private String owner_id_number_front_url;
    private String phone;
    /**
     * A single string, while relationship_proof_files and relationship_proof_urls beside it are
     * lists; all three are stored independently.
     */
    private String relationship_proof;
    private List<FileBean> relationship_proof_files;
    private List<String> relationship_proof_urls;
    /**
     * Stored as a string, so comparing two deadlines through this value compares text, not dates.
     */
    private String rent_deadline_date;
    /**
     * A double, so an amount such as 0.1 is held as the nearest binary value, and an amount of
     * 1500 prints as 1500.0 through toString.
     */
    private double rent_money;
    private String rent_name;
    private String rent_phone;
    /**
     * Plain strings paired with rental_contract_files; neither list is derived from the other.
     */
    private List<String> rental_contract;
    private List<FileBean> rental_contract_files;
    private String store_head;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real value of 0.
     */
    private int store_plan_id;
    private String tenant_number_back_url;
    private String tenant_number_front_url;
    private List<String> title_certificate;
    private List<FileBean> title_certificate_files;
    /**
     * A double like rent_money, with the same rounding of decimal amounts and 0.0 when unset.
     */
    private double transfer_fee;
    private List<String> urls;

    public boolean isAdditional() {
        return additional;
    }

    public void setAdditional(boolean additional) {
        this.additional = additional;
    }

    public String getAdditional_memo() {
        return additional_memo;
    }

    public void setAdditional_memo(String additional_memo) {
        this.additional_memo = additional_memo;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the returned reference changes this bean; the result is null if setAgreement_files was never
     * called.
     */
    public List<FileBean> getAgreement_files() {
        return agreement_files;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here too; passing null clears the field.
     */
    public void setAgreement_files(List<FileBean> agreement_files) {
        this.agreement_files = agreement_files;
    }

    public List<String> getAgreement_urls() {
        return agreement_urls;
    }

    public void setAgreement_urls(List<String> agreement_urls) {
        this.agreement_urls = agreement_urls;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Same rule as the other list getters: the live list comes back, or null when unset, so
     * callers must check for null before iterating.
     */
    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getId_number_back_url() {
        return id_number_back_url;
    }

    public void setId_number_back_url(String id_number_back_url) {
        this.id_number_back_url = id_number_back_url;
    }

    public String getId_number_front_url() {
        return id_number_front_url;
    }

    public void setId_number_front_url(String id_number_front_url) {
        this.id_number_front_url = id_number_front_url;
    }

    public boolean isIdentical() {
        return identical;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }

    public boolean isIdentical_user() {
        return identical_user;
    }

    public void setIdentical_user(boolean identical_user) {
        this.identical_user = identical_user;
    }

    /**
     * Named after the is_exclusive_agreement field, so the is prefix appears twice.
     */
    public boolean isIs_exclusive_agreement() {
        return is_exclusive_agreement;
    }

    public void setIs_exclusive_agreement(boolean is_exclusive_agreement) {
        this.is_exclusive_agreement = is_exclusive_agreement;
    }

    /**
     * Returns false both when the flag was cleared and when it was never set.
     */
    public boolean isIs_rent_divided() {
        return is_rent_divided;
    }

    public void setIs_rent_divided(boolean is_rent_divided) {
        this.is_rent_divided = is_rent_divided;
    }

    public String getLandlord_type() {
        return landlord_type;
    }

    public void setLandlord_type(String landlord_type) {
        this.landlord_type = landlord_type;
    }

    public String getLandlord_identity() {
        return landlord_identity;
    }

    public void setLandlord_identity(String landlord_identity) {
        this.landlord_identity = landlord_identity;
    }

    public List<String> getLease_contract() {
        return lease_contract;
    }

    public void setLease_contract(List<String> lease_contract) {
        this.lease_contract = lease_contract;
    }

    public List<FileBean> getLease_contract_files() {
        return lease_contract_files;
    }

    public void setLease_contract_files(List<FileBean> lease_contract_files) {
        this.lease_contract_files = lease_contract_files;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getLegal_person_phone() {
        return legal_person_phone;
    }

    public void setLegal_person_phone(String legal_person_phone) {
        this.legal_person_phone = legal_person_phone;
    }

    public String getLicense_url() {
        return license_url;
    }

    public void setLicense_url(String license_url) {
        this.license_url = license_url;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner_id_number_back_url() {
        return owner_id_number_back_url;
    }

    public void setOwner_id_number_back_url(String owner_id_number_back_url) {
        this.owner_id_number_back_url = owner_id_number_back_url;
    }

    public String getOwner_id_number_front_url() {
        return owner_id_number_front_url;
    }

    public void setOwner_id_number_front_url(String owner_id_number_front_url) {
        this.owner_id_number_front_url = owner_id_number_front_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelationship_proof() {
        return relationship_proof;
    }

    public void setRelationship_proof(String relationship_proof) {
        this.relationship_proof = relationship_proof;
    }

    public List<FileBean> getRelationship_proof_files() {
        return relationship_proof_files;
    }

    public void setRelationship_proof_files(List<FileBean> relationship_proof_files) {
        this.relationship_proof_files = relationship_proof_files;
    }

    public List<String> getRelationship_proof_urls() {
        return relationship_proof_urls;
    }

    public void setRelationship_proof_urls(List<String> relationship_proof_urls) {
        this.relationship_proof_urls = relationship_proof_urls;
    }

    public String getRent_deadline_date() {
        return rent_deadline_date;
    }

    public void setRent_deadline_date(String rent_deadline_date) {
        this.rent_deadline_date = rent_deadline_date;
    }

    /**
     * Returns 0.0 when the amount was never set, the same as a real zero amount.
     */
    public double getRent_money() {
        return rent_money;
    }

    public void setRent_money(double rent_money) {
        this.rent_money = rent_money;
    }

    public String getRent_name() {
        return rent_name;
    }

    public void setRent_name(String rent_name) {
        this.rent_name = rent_name;
    }

    public String getRent_phone() {
        return rent_phone;
    }

    public void setRent_phone(String rent_phone) {
        this.rent_phone = rent_phone;
    }

    /**
     * Hands back the stored list, so changes made through it alter this bean.
     */
    public List<String> getRental_contract() {
        return rental_contract;
    }

    public void setRental_contract(List<String> rental_contract) {
        this.rental_contract = rental_contract;
    }

    public List<FileBean> getRental_contract_files() {
        return rental_contract_files;
    }

    public void setRental_contract_files(List<FileBean> rental_contract_files) {
        this.rental_contract_files = rental_contract_files;
    }

    public String getStore_head() {
        return store_head;
    }

    public void setStore_head(String store_head) {
        this.store_head = store_head;
    }

    public int getStore_plan_id() {
        return store_plan_id;
    }

    public void setStore_plan_id(int store_plan_id) {
        this.store_plan_id = store_plan_id;
    }

    public String getTenant_number_back_url() {
        return tenant_number_back_url;
    }

    public void setTenant_number_back_url(String tenant_number_back_url) {
        this.tenant_number_back_url = tenant_number_back_url;
    }

    public String getTenant_number_front_url() {
        return tenant_number_front_url;
    }

    public void setTenant_number_front_url(String tenant_number_front_url) {
        this.tenant_number_front_url = tenant_number_front_url;
    }

    /**
     * Returns the live list or null; the matching title_certificate_files list is read separately
     * through getTitle_certificate_files.
     */
    public List<String> getTitle_certificate() {
        return title_certificate;
    }

    public void setTitle_certificate(List<String> title_certificate) {
        this.title_certificate = title_certificate;
    }

    public List<FileBean> getTitle_certificate_files() {
        return title_certificate_files;
    }

    public void setTitle_certificate_files(List<FileBean> title_certificate_files) {
        this.title_certificate_files = title_certificate_files;
    }

    public double getTransfer_fee() {
        return transfer_fee;
    }

    public void setTransfer_fee(double transfer_fee) {
        this.transfer_fee = transfer_fee;
    }

    /**
     * Returns the live urls list or null when unset, without copying.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Overrides Object.toString so logging the bean prints its field values instead of a class
     * name and hash code.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation: String fields are wrapped in single quotes so a
        // null one prints as 'null', numbers and booleans print bare, and each list prints through
        // List.toString, which calls each element's own toString, so a null list prints null and
        // an empty one []. For a new bean with only id set to 7, the result begins
        // LandlordBean{additional=false, additional_memo='null' and later contains id=7.
        return "LandlordBean{" +
                "additional=" + additional +
                ", additional_memo='" + additional_memo + '\'' +
                ", agreement_files=" + agreement_files +
                ", agreement_urls=" + agreement_urls +
                ", bank_account='" + bank_account + '\'' +
                ", bank_account_name='" + bank_account_name + '\'' +
                ", create_by='" + create_by + '\'' +
                ", create_time='" + create_time + '\'' +
                ", files=" + files +
                ", id=" + id +
                ", id_number_back_url='" + id_number_back_url + '\'' +
                ", id_number_front_url='" + id_number_front_url + '\'' +
                ", identical=" + identical +
                ", identical_user=" + identical_user +
                ", is_exclusive_agreement=" + is_exclusive_agreement +
                ", is_rent_divided=" + is_rent_divided +
                ", landlord_type='" + landlord_type + '\'' +
                ", lease_contract=" + lease_contract +
                ", lease_contract_files=" + lease_contract_files +
                ", legal_person='" + legal_person + '\'' +
                ", legal_person_phone='" + legal_person_phone + '\'' +
                ", license_url='" + license_url + '\'' +
                ", memo='" + memo + '\'' +
                ", name='" + name + '\'' +
                ", owner_id_number_back_url='" + owner_id_number_back_url + '\'' +
                ", owner_id_number_front_url='" + owner_id_number_front_url + '\'' +
                ", phone='" + phone + '\'' +
                ", relationship_proof='" + relationship_proof + '\'' +
                ", relationship_proof_files=" + relationship_proof_files +
                ", relationship_proof_urls=" + relationship_proof_urls +
                ", rent_deadline_date='" + rent_deadline_date + '\'' +
                ", rent_money=" + rent_money +
                ", rent_name='" + rent_name + '\'' +
                ", rent_phone='" + rent_phone + '\'' +
                ", rental_contract=" + rental_contract +
                ", rental_contract_files=" + rental_contract_files +
                ", store_head='" + store_head + '\'' +
                ", store_plan_id=" + store_plan_id +
                ", tenant_number_back_url='" + tenant_number_back_url + '\'' +
                ", tenant_number_front_url='" + tenant_number_front_url + '\'' +
                ", title_certificate=" + title_certificate +
                ", title_certificate_files=" + title_certificate_files +
                ", transfer_fee='" + transfer_fee + '\'' +
                ", urls=" + urls +
                '}';
    }
}
