/*
 * Three fixed constants; the enum declares no fields or methods.
 */
package cn.telvebex.gamecommunity.util;

/**
 * 提供联网时网络类型的说明
 */
public enum NetworkType {
    WIFI, CMWAP, CMNET
}
