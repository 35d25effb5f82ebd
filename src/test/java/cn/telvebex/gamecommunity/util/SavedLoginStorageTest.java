package cn.telvebex.gamecommunity.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedLoginStorageTest {

    @Test
    public void encryptedValueComesBack() throws Exception {
        String hex = CryptoUtil.encryptToHex("用户 token".getBytes("UTF-8"));
        assertEquals("用户 token", CryptoUtil.decryptToString(CryptoUtil.hexToBytes(hex)));
    }

    @Test
    public void savedValueSurvivesANewStorage() {
        StorageEditor editor = new KeyValueStorage(RuntimeEnvironment.getApplication()).openEditor();
        editor.putString("last_logged_user_id", "A1B2");
        editor.commit();
        StorageReader reader = new KeyValueStorage(RuntimeEnvironment.getApplication()).openReader();
        assertEquals("A1B2", reader.getString("last_logged_user_id", null));
        reader.close();
    }
}
