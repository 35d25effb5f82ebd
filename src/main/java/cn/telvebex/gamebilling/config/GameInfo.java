/*
 * Bean describing a game: a raw list of PayInfo billing codes plus name, vendor, type and service
 * phone strings. buildDescriptor registers it under "gameinfo" and maps six lowercase keys to
 * accessors, with PayInfo.class as the list's component class. Only gameType has a public setter;
 * the fields are package-private, so classes in this package can set them directly.
 */
package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.bean.BeanDescriptor;

import java.util.List;

public class GameInfo extends Bean {

  /**
   * Elements are PayInfo instances, as the component class in buildDescriptor shows; null until
   * set.
   */
  List consumerCodeList;
  String gameName;
  String cpName;
  String gameCpName;
  String gameType;
  String customerServiceTel;

  /**
   * 构造方法
   */
  public GameInfo() {
  }

  /**
   * The key strings are lowercase forms of the field names and must stay in step with what the SDK
   * matches against.
   */
  public static BeanDescriptor buildDescriptor() {
    BeanDescriptor gameInfoDescriptor = new GameInfoDescriptor(GameInfo.class, "gameinfo");
    gameInfoDescriptor.getFields().put("consumercodelist", new GameConsumerCodeAccessor(PayInfo.class));
    gameInfoDescriptor.getFields().put("gamename", new GameNameAccessor());
    gameInfoDescriptor.getFields().put("cpname", new CpNameAccessor());
    gameInfoDescriptor.getFields().put("gamecpname", new GameCpNameAccessor());
    gameInfoDescriptor.getFields().put("gametype", new GameTypeAccessor());
    gameInfoDescriptor.getFields().put("customerservicetel", new CustomerServiceTelAccessor());
    return gameInfoDescriptor;
  }

  /**
   * 返回计费编码列表（元素是PayInfo实例）
   */
  public List getConsumerCodeList() {
    return consumerCodeList;
  }

  /**
   * 设置游戏类型
   * 
   * @param gameType
   */
  public void setGameType(String gameType) {
    this.gameType = gameType;
  }

  /**
   * 返回游戏名称
   */
  public String getGameName() {
    return gameName;
  }

  /**
   * 返回游戏类型
   */
  public String getGameType() {
    return gameType;
  }

  /**
   * 返回厂商名称
   */
  public String getCpName() {
    return cpName;
  }

}
