package com.eldatia.redpacket.api.module.request.cloud;

import stubs.clients.PassThrough;

/**
 * Stand-in for the red-packet service's API module (com.eldatia.redpacket.api.module): a cloud red packet to
 * create (fields passed through, see PassThrough).
 */
public class CloudRedPacketByCreateParam extends PassThrough {
}
