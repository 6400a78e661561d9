/*
 * Pairs a type string, which starts as "new", with a User that starts null.
 */
package com.belveren.Models;

public class UserDetail {
    public String type="new";
    public User user=null;
}
