/*
 * Carries an employee's id, name, role and image in public Serializable fields.
 */
package com.belveren.Models;

import java.io.Serializable;

public class EmployeeModel implements Serializable {

    public Long id;
    public String name;
    public String role;
    public String image;

}
