/*
 * Holds a user's identity, contact details, company, role and token as strings in a Serializable
 * object. Values are set through the eight-argument constructor or the setters, with no checks on
 * any of them.
 */
package com.belveren.Models;

import java.io.Serializable;

public class SaveUser implements Serializable {

    public SaveUser() {
    }

    /**
     * All eight parameters are String, so swapping two in a call, such as mail and phone, compiles
     * and stores each value in the other's field.
     */
    public SaveUser(String id, String name, String surname, String mail, String phone, String company, String token, String role) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.mail = mail;
        this.phone = phone;
        this.company = company;
        this.token = token;
        this.role = role;
    }

    /**
     * id is a String, unlike the Long ids of the other models, so a numeric id must be turned into
     * text before it is stored here; the fields are package-private and reachable from the same
     * package.
     */
    String id;

    String name;

    String surname;

    String mail;

    String phone;

    String company;

    String token;

    String role;

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }

    public String getSurname() {
        return surname;
    }

    public String getToken() {
        return token;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
