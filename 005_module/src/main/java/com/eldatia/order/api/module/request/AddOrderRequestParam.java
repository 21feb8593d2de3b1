/*
 * Declares no members, so it serves only as a marker type.
 */
package com.eldatia.order.api.module.request;

public interface AddOrderRequestParam {
}
