package com.eldatia.cloud.common.core.service;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): province and area data.
 */
public class AreaDataService {
}
