/*
 * A mutable holder for a user's identity details, kept as public strings that can be set directly
 * or through setters. Nothing is checked or converted, so a value that is never set stays null.
 * AntiAddictionSdk passes it to BusinessContext at login and again when a real-name commit is
 * made.
 */
package com.dorrevik.antiaddiction;

public class RealNameInfo {
    public String birthday;
    public String gender;
    public String company;
    public String email;
    public String name;
    public String address;
    public String nationality;
    public String phone;
    public String idNumber;
    /**
     * 证件类型、认证状态、年龄、是否成年、实名结果标识（pi），随 api/init 上报；可为 null
     */
    public String certificateType, verifyStatus, age, isAdult, pi;

    /** 姓名即 name，证件号码即 idNumber */
    public String getRealName() { return name; }

    /**
     * Returns the same field as getIdNumber, so setIdNumber changes both.
     */
    public String getCertificateNo() { return idNumber; }

    /**
     * certificateType, verifyStatus, age, isAdult and pi have getters but no setters, so they are
     * set only through the public fields. Age and isAdult are strings, not numbers.
     */
    public String getCertificateType() { return certificateType; }

    public String getVerifyStatus() { return verifyStatus; }

    public String getAge() { return age; }

    public String getIsAdult() { return isAdult; }

    public String getPi() { return pi; }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * Returns the same field as getRealName.
     */
    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
