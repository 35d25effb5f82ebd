package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.util.List;

/**
 * Holds a list of items, bound by ItemHolderListAccessor.
 */
public class ItemHolder extends BaseModel {

    List items;
}
