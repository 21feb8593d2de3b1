package com.eldatia.redpacket.api.module.request.cloud;

import stubs.clients.PassThrough;

/**
 * Stand-in for the red-packet service's API module (com.eldatia.redpacket.api.module): the cloud red packet to
 * look up (fields passed through, see PassThrough).
 */
public class CloudRedPacketParam extends PassThrough {
}
