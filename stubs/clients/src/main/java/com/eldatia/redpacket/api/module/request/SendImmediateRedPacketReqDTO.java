package com.eldatia.redpacket.api.module.request;

import stubs.clients.PassThrough;

/**
 * Stand-in for the red-packet service's API module (com.eldatia.redpacket.api.module): a red-packet request built
 * by the order service's callers (fields passed through, see PassThrough).
 */
public class SendImmediateRedPacketReqDTO extends PassThrough {
}
