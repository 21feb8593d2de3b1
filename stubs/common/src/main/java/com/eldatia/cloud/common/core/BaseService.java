package com.eldatia.cloud.common.core;

import com.eldatia.cloud.common.logger.Logger;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): base of the services, with a logger.
 */
public abstract class BaseService {

    protected Logger logger = Logger.getLogger(getClass());
}
