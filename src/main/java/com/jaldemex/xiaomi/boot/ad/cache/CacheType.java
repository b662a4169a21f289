/*
 * Integer codes for three cache tiers: main is 1, second is 2 and third is 3.
 */
package com.jaldemex.xiaomi.boot.ad.cache;

/**
 * 缓存类型
 */
public class CacheType {

    public static final int CACHE_TYPE_MAIN = 1;
    public static final int CACHE_TYPE_SECOND = 2;
    public static final int CACHE_TYPE_THIRD = 3;

}
