package cn.telvebex.gamecommunity.request;

import java.util.LinkedHashMap;

/**
 * Parameters of one request, sent in the order they were put. A null value is not sent.
 */
public class RequestParams extends LinkedHashMap<String, String> {

}
