package com.eldatia.cloud.mobile.account.api.model.bo.request;

import stubs.clients.PassThrough;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): a combined (balance
 * + other) payment request (fields passed through, see PassThrough).
 */
public class ApplyCombinedPaymentReqBO extends PassThrough {
}
