package com.zomato.library.payments.paymentdetails;

import java.io.Serializable;

/**
 * A banner group of the payment methods page ("banners_group"); the ordering module's ZBanner
 * adds the fields that its screens read.
 */
public class ZBanner implements Serializable {
}
