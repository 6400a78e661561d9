package com.belveren.Models;

/**
 * Type of CustomerDetailModel's "customer_detail"; no member of it is read anywhere.
 */
public class CustomerDetail {
}
