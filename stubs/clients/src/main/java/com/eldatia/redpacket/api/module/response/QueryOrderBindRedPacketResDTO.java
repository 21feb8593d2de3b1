package com.eldatia.redpacket.api.module.response;

import stubs.clients.PassThrough;

/**
 * Stand-in for the red-packet service's API module (com.eldatia.redpacket.api.module): the red packets bound to an
 * order (fields passed through, see PassThrough).
 */
public class QueryOrderBindRedPacketResDTO extends PassThrough {
}
