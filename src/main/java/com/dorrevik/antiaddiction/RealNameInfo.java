package com.dorrevik.antiaddiction;

/**
 * This is a plain holder with no validation. Every field may be null.
 */
public class RealNameInfo {
    /**
     * Birthday and the other fields are kept as free strings, and no format is enforced here.
     */
    public String birthday;
    public String gender;
    public String company;
    public String email;
    public String name;
    public String address;
    public String nationality;
    public String phone;
    /**
     * An instance is passed to submitRealName during login, or to commitRealName later.
     */
    public String idNumber;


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
