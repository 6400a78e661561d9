package com.belveren.Models;

/**
 * Element type of CustomerDetailModel's "customer_history"; no member of it is read anywhere.
 */
public class CustomerHistory {
}
