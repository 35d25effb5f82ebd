/*
 * TextCallback that also receives a loaded list through onLoaded.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

public abstract class ListCallback extends TextCallback {

  public abstract void onLoaded(List list);
  
}
