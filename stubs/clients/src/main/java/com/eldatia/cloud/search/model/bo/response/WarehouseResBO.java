package com.eldatia.cloud.search.model.bo.response;

import stubs.clients.PassThrough;

/**
 * Stand-in for the search service's API module (com.eldatia.cloud.search): the warehouse shop near a place (fields
 * passed through, see PassThrough).
 */
public class WarehouseResBO extends PassThrough {
}
