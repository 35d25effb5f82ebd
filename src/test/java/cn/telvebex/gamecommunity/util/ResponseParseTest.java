package cn.telvebex.gamecommunity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.response.AchievementListResponse;
import cn.telvebex.gamecommunity.response.EndChallengeResponse;
import cn.telvebex.gamecommunity.response.LoginResponse;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.response.UserListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reply body becomes its model through CommonUtil.parseResponse, as the requests do it. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParseTest {

    private static Object parse(String xml) {
        return CommonUtil.parseResponse(xml.getBytes());
    }

    @Test
    public void loginReply() {
        LoginResponse r = (LoginResponse) parse("<loginResponse><status>0</status><message>ok</message>"
                + "<version>3</version><user><uid>10001</uid><name>Alice</name></user>"
                + "<categories><category><key>home</key><name>Home</name></category></categories>"
                + "<moduleList><module><moduleId>7</moduleId><key>rank</key></module></moduleList></loginResponse>");
        assertEquals(0, r.getStatus());
        assertEquals("ok", r.getMessage());
        assertEquals(3, r.getVersion());
        assertEquals("10001", r.getUser().getUid());
        assertEquals("Alice", r.getUser().getName());
        assertEquals("home", ((Category) r.getCategories().get(0)).getKey());
        assertEquals(7, ((Module) r.getModuleList().get(0)).getModuleId());
    }

    @Test
    public void userListReplyWithPaging() {
        UserListResponse r = (UserListResponse) parse("<userListResponse><status>0</status><totalRows>2</totalRows>"
                + "<pagecount>1</pagecount><currentPage>1</currentPage><users><user><uid>1</uid></user>"
                + "<user uid=\"2\"><name>Carol</name></user></users></userListResponse>");
        assertEquals(Long.valueOf(2), r.getTotalRows());
        assertEquals(Integer.valueOf(1), r.getPagecount());
        assertEquals(Integer.valueOf(1), r.getCurrentPage());
        assertEquals(2, r.getUsers().size());
        assertEquals("2", ((User) r.getUsers().get(1)).getUid());
    }

    @Test
    public void errorReply() {
        Response r = (Response) parse("<response><status>1004</status><message>token expired</message></response>");
        assertEquals(1004, r.getStatus());
        assertEquals("token expired", r.getMessage());
    }

    @Test
    public void unknownRootGivesNull() {
        assertNull(parse("<noSuchReply><status>0</status></noSuchReply>"));
    }

    @Test
    public void subclassSeesGrandparentKeys() {
        // endChallengeResponse registers no keys; message comes from "response" two classes up
        EndChallengeResponse r = (EndChallengeResponse) parse("<endChallengeResponse><message>c42</message></endChallengeResponse>");
        assertEquals("c42", r.getMessage());
    }

    @Test
    public void achievementWithIcon() {
        AchievementListResponse r = (AchievementListResponse) parse("<achievementListResponse><achievements>"
                + "<achievement><achievementId>a1</achievementId><iconUrl>http://localhost/i.png</iconUrl></achievement>"
                + "</achievements></achievementListResponse>");
        assertEquals("http://localhost/i.png", ((Achievement) r.getAchievements().get(0)).getIconUrl());
    }
}
