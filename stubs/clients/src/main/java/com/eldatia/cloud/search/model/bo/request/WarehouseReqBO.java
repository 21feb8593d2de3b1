package com.eldatia.cloud.search.model.bo.request;

import stubs.clients.PassThrough;

/**
 * Stand-in for the search service's API module (com.eldatia.cloud.search): a query for the warehouse shop near a
 * place (fields passed through, see PassThrough).
 */
public class WarehouseReqBO extends PassThrough {
}
