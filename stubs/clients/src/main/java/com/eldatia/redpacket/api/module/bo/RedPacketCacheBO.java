package com.eldatia.redpacket.api.module.bo;

import stubs.clients.PassThrough;

/**
 * Stand-in for the red-packet service's API module (com.eldatia.redpacket.api.module): a cloud red packet (fields
 * passed through, see PassThrough).
 */
public class RedPacketCacheBO extends PassThrough {
}
