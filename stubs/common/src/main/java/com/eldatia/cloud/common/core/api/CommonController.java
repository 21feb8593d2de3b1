package com.eldatia.cloud.common.core.api;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): base of the controllers.
 */
public abstract class CommonController {
}
